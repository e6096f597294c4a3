/*
 * Holds one comment with its author, like state and a first batch of replies. Scalar values are
 * text except the reply count, and the replies sit in a list field. The list is stored and
 * returned as the same reference, so changing the returned list changes this object's replies.
 * Serializing a Review also writes the reply list, so that list and its elements must be
 * serializable at run time.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A top-level comment of review_list, with its first replies.
 */
public class Review implements Serializable {

    private String id;
    private String user_id;
    private String nick_name;
    private String avatar_url;
    private String gender;
    private String msg;
    private String add_time;
    /**
     * Like count as text; updating it after a local like means parsing "4" to 4, adding 1 and
     * storing "5", and is_zan must be set separately.
     */
    private String zan_num;
    /**
     * "1" when the current user liked it.
     */
    private String is_zan;
    /**
     * at_nick_name and at_user_id are independent text fields, null until set; nothing checks that
     * they refer to the same member.
     */
    private String at_nick_name;
    private String at_user_id;
    /**
     * Total number of replies, which can exceed review_reply_list.size().
     */
    private int review_reply_num;
    private List<ReviewReply> review_reply_list;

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

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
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

    public int getReview_reply_num() {
        return review_reply_num;
    }

    public void setReview_reply_num(int review_reply_num) {
        this.review_reply_num = review_reply_num;
    }

    /**
     * Returns null if no list was set. Comparing size() with review_reply_num shows what remains:
     * 2 shown of 5 means 3 more replies.
     */
    public List<ReviewReply> getReview_reply_list() {
        return review_reply_list;
    }

    public void setReview_reply_list(List<ReviewReply> review_reply_list) {
        this.review_reply_list = review_reply_list;
    }
}
