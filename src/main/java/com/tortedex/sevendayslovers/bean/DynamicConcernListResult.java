/*
 * Plain holder for one suggested user plus a client-only tick flag; the server fields are stored
 * unchanged, and the flag lives only in this object, so a freshly built list starts with every row
 * unticked.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * One suggested user of recommend_attention (shown when nobody is followed yet).
 */
public class DynamicConcernListResult {

    private String id;
    private String nick_name;
    private String avatar_url;
    /**
     * age_city is one text value; the class does not split it into parts.
     */
    private String age_city;
    /**
     * Client-side tick state; false until toggled.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAge_city() {
        return age_city;
    }

    public void setAge_city(String age_city) {
        this.age_city = age_city;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * Changes only this row; other rows keep their state, so any single-choice rule has to be
     * enforced by the caller.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
