/*
 * Holds one greeting row as seven text fields, each with a plain getter and setter. Nothing is
 * parsed, defaulted or checked, so unset values read as null. Unlike several sibling beans it does
 * not implement Serializable, so it cannot go through Java serialization as it stands.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * One row of greet_notes_list.
 */
public class GreetNotesList {

    private String user_id;
    /**
     * A second user id kept beside user_id; the two are independent and nothing here keeps them
     * consistent.
     */
    private String yx_user_id;
    private String nick_name;
    private String avatar_url;
    /**
     * Gender stays as text; no mapping to a label happens here.
     */
    private String gender;
    private String msg;
    private String add_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getYx_user_id() {
        return yx_user_id;
    }

    public void setYx_user_id(String yx_user_id) {
        this.yx_user_id = yx_user_id;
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
}
