/*
 * Holds one gift record of the sent or received list as a mutable bean whose setters follow the
 * answer's snake_case keys. Every value, including the diamond amount and the time, is a String,
 * so a missing key leaves null and any numeric use needs parsing. Unlike the Serializable beans it
 * cannot be serialized as is.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * One row of self_gift_send_receive (gift sent or received).
 */
public class SelfGiftSendReceive {

    private String user_id;
    private String yx_user_id;
    private String nick_name;
    private String avatar_url;
    private String gift_name;
    private String gift_img;
    /**
     * Diamond amount as text; callers that add or compare amounts must parse it first and handle
     * null.
     */
    private String diamond;
    private String date_time;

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

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }
}
