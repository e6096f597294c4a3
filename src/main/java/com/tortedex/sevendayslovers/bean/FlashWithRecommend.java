/*
 * Serializable summary of a recommended user: ids, nickname, gender, birthday, location, school,
 * avatar fields and preference fields. All fifteen are Strings with plain getters and setters and
 * no parsing.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * <p>
 * 闪聊推荐用户信息
 */

public class FlashWithRecommend implements Serializable {

    /**
     * id : 25
     * gender : 2
     * birthday : 2017-08-12
     * province : 广西
     * city : 柳州市
     * header_default : 0
     * avatar_url : 405changata.png
     * avatar_url_flag : 2
     * cp_type : 2
     * tendency_age : 12,18
     * tendency_area : 四川
     */

    private String id;
    /**
     * yx_user_id, nick_name, school and school_date are not in the sample comment above; like
     * every field they read null until set.
     */
    private String yx_user_id;
    private String nick_name;
    /**
     * gender is a String, so compare it with text such as "2", not with an int.
     */
    private String gender;
    /**
     * birthday stays as the raw date text, e.g. 2017-08-12 in the sample, so computing an age
     * means parsing it first.
     */
    private String birthday;
    private String province;
    private String city;
    private String school;
    private String header_default;
    /**
     * The sample avatar_url holds only a file name, not a full url. avatar_url_flag and
     * header_default sit beside it as text values.
     */
    private String avatar_url;
    private String avatar_url_flag;
    private String cp_type;
    /**
     * tendency_age keeps two numbers in one String: splitting the sample 12,18 on the comma gives
     * 12 and 18, and nothing here splits or checks it.
     */
    private String tendency_age;
    private String tendency_area;
    private String school_date;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getHeader_default() {
        return header_default;
    }

    public void setHeader_default(String header_default) {
        this.header_default = header_default;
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

    public String getCp_type() {
        return cp_type;
    }

    public void setCp_type(String cp_type) {
        this.cp_type = cp_type;
    }

    public String getTendency_area() {
        return tendency_area;
    }

    public void setTendency_area(String tendency_area) {
        this.tendency_area = tendency_area;
    }

    public String getTendency_age() {
        return tendency_age;
    }

    public void setTendency_age(String tendency_age) {
        this.tendency_age = tendency_age;
    }

    public String getSchool_date() {
        return school_date;
    }

    public void setSchool_date(String school_date) {
        this.school_date = school_date;
    }
}
