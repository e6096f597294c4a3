/*
 * Holds one reminder row as plain text: each field is a String with a matching getter and setter,
 * and no method parses, checks or converts a value. A field never set reads as null, so a
 * comparison of the status or type code is safest written with the constant on the left of equals.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * One reminder of dynamic_remind (like / comment / @ on the user's posts).
 * All values are text; status and type are codes.
 */
public class DynamicRemind {

    private String a_id;
    private String d_id;
    private String user_id;
    private String nick_name;
    private String avatar_url;
    /**
     * Kept apart from avatar_url along with header_default; nothing here combines the three, so
     * any choice between them is made by the reader.
     */
    private String avatar_url_flag;
    private String header_default;
    /**
     * A single text value that this class never splits or resolves, unlike the ";"-joined paths
     * described on DynamicInfo.
     */
    private String img;
    private String msg;
    /**
     * Raw text with no date parsing, so its format is whatever was set.
     */
    private String add_time;
    private String status;
    private String type;

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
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

    public String getAvatar_url_flag() {
        return avatar_url_flag;
    }

    public void setAvatar_url_flag(String avatar_url_flag) {
        this.avatar_url_flag = avatar_url_flag;
    }

    public String getHeader_default() {
        return header_default;
    }

    public void setHeader_default(String header_default) {
        this.header_default = header_default;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the code as given; an unknown or null code is accepted without complaint.
     */
    public void setType(String type) {
        this.type = type;
    }
}
