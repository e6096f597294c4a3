/*
 * Holds one reply to a comment as a mutable bean: a JSON parser fills it through setters named
 * after the answer's snake_case keys, the client can set further fields afterwards, and views read
 * it through the getters. Every field is a String, so counts and times arrive as text, and any key
 * the answer leaves out stays null. It implements Serializable, and because all its fields are
 * Strings the whole object can be serialized as it is.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * A reply to a comment (review_reply_list, Review.review_reply_list).
 * at_user_id and reply_user_id are only written on the client.
 */
public class ReviewReply implements Serializable {

    /**
     * Written on the client from the add_review answer.
     */
    private String id;
    private String user_id;
    private String nick_name;
    private String avatar_url;
    private String gender;
    private String msg;
    private String add_time;
    /**
     * Like count kept as text; callers must parse it before doing arithmetic, and must expect null
     * when the answer has no such key.
     */
    private String zan_num;
    private String at_nick_name;
    private String at_user_id;
    private String reply_nick_name;
    private String reply_user_id;

    /**
     * Null until the client copies the new review id in, so reading it earlier yields null rather
     * than an id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getAt_nick_name() {
        return at_nick_name;
    }

    public void setAt_nick_name(String at_nick_name) {
        this.at_nick_name = at_nick_name;
    }

    public String getAt_user_id() {
        return at_user_id;
    }

    public void setAt_user_id(String at_user_id) {
        this.at_user_id = at_user_id;
    }

    public String getReply_nick_name() {
        return reply_nick_name;
    }

    public void setReply_nick_name(String reply_nick_name) {
        this.reply_nick_name = reply_nick_name;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(String reply_user_id) {
        this.reply_user_id = reply_user_id;
    }
}
