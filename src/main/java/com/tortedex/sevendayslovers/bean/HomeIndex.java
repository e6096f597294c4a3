/*
 * Holds one profile entry as plain strings, with one field for each key in the sample block below
 * and a getter and setter for each. There is no logic or validation. Every value is kept as text,
 * including numeric ones such as id and age, so callers parse or compare it themselves. Fields
 * that are never set stay null.
 */
package com.tortedex.sevendayslovers.bean;

public class HomeIndex {

    /**
     * id : 9
     * yx_user_id : xxx!fm!.com
     * avatar_url : URL
     * avatar_url_yt : 原图
     * avatar_url_flag : 是否有审核（1无审核、2有审核审核中、3没过审核）
     * nick_name :
     * gender : 0女1男
     * self_info :
     * age : 26
     * city :
     * is_wechat : 0前台、1后台添加、2未添加
     * is_qq : 00前台、1后台添加、2未添加
     * is_tel : 0前台、1后台添加、2未添加
     * age_city_edu : 68年 · 本科 · 江苏
     */

    private String id;
    private String yx_user_id;
    private String avatar_url;
    private String avatar_url_yt;
    /**
     * Compare the flag codes as text, for example "2".equals(getAvatar_url_flag()). Using == on a
     * String compares references, not contents.
     */
    private String avatar_url_flag;
    private String nick_name;
    private String gender;
    private String self_info;
    /**
     * Age arrives as text such as "26". Integer.parseInt throws on an empty or null value, so
     * guard before converting.
     */
    private String age;
    private String city;
    /**
     * is_wechat, is_qq and is_tel each hold a status code as a string, so match them by text and
     * not as numbers.
     */
    private String is_wechat;
    private String is_qq;
    private String is_tel;
    /**
     * Holds display text that is already formatted, joining several parts with " · " separators as
     * in the sample. Nothing here splits it or rebuilds it from age or city.
     */
    private String age_city_edu;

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

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getAvatar_url_yt() {
        return avatar_url_yt;
    }

    public void setAvatar_url_yt(String avatar_url_yt) {
        this.avatar_url_yt = avatar_url_yt;
    }

    public String getAvatar_url_flag() {
        return avatar_url_flag;
    }

    public void setAvatar_url_flag(String avatar_url_flag) {
        this.avatar_url_flag = avatar_url_flag;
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

    public String getSelf_info() {
        return self_info;
    }

    public void setSelf_info(String self_info) {
        this.self_info = self_info;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIs_wechat() {
        return is_wechat;
    }

    public void setIs_wechat(String is_wechat) {
        this.is_wechat = is_wechat;
    }

    public String getIs_qq() {
        return is_qq;
    }

    public void setIs_qq(String is_qq) {
        this.is_qq = is_qq;
    }

    public String getIs_tel() {
        return is_tel;
    }

    public void setIs_tel(String is_tel) {
        this.is_tel = is_tel;
    }

    public String getAge_city_edu() {
        return age_city_edu;
    }

    public void setAge_city_edu(String age_city_edu) {
        this.age_city_edu = age_city_edu;
    }
}
