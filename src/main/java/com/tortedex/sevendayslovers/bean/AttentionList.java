/*
 * Plain data holder for one user row of the follow and fan lists; each value is stored and
 * returned unchanged with no parsing or checks, and since every field is a String the whole row
 * can be written with Java serialization.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * One row of attention_list / fan_list.
 * is_attention is text ("1" = followed); all values stay null until set.
 */
public class AttentionList implements Serializable {

    private String id;
    private String user_id;
    private String nick_name;
    private String avatar_url;
    private String gender;
    /**
     * Kept as text, so callers compare strings, for example "1".equals(value), which is also false
     * for null.
     */
    private String is_attention;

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

    public String getIs_attention() {
        return is_attention;
    }

    /**
     * Setting it changes only this object; nothing here sends the change anywhere.
     */
    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }
}
