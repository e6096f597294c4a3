/*
 * Holds one user of today's recommendation list as a mutable bean filled through setters named
 * after the answer's keys. Every value is a String, timing included, so code that schedules a
 * refresh must parse it and deal with null or non-numeric text, where Integer.parseInt would
 * throw.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * One recommended user of today_recommend.
 */
public class TodayRecommend {

    private String id;
    private String nick_name;
    private String avatar_url;
    private String gender;
    /**
     * Age and city arrive joined in one text value; the bean does not split them.
     */
    private String age_city;
    /**
     * Seconds the recommendation stays before new ones are fetched, as text (e.g. "30").
     */
    private String timing;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge_city() {
        return age_city;
    }

    public void setAge_city(String age_city) {
        this.age_city = age_city;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }
}
