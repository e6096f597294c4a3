/*
 * Holds one visit record as strings: record and user ids, a time value, read, mask and flag
 * markers, display fields and a count. It only stores and returns values. No field is parsed or
 * checked, and unset fields stay null.
 */
package com.tortedex.sevendayslovers.bean;

public class NewVisitList {

    /**
     * id : 5
     * user_id : 61
     * add_time : 1481789292
     * is_read : 1
     * yx_user_id : xxx!fm!.com
     * avatar_url : URL
     * self_info : 简介
     * is_mask : 1是遮罩
     * is_flag : 1红旗
     * nick_name :
     * age_city : 20岁 · 上海市
     * all_num : 3
     */

    private String id;
    private String user_id;
    /**
     * Kept as a digit string, as in the sample. Parse it before any arithmetic or ordering,
     * because string comparison puts "9" after "10".
     */
    private String add_time;
    private String is_read;
    private String yx_user_id;
    private String avatar_url;
    private String self_info;
    /**
     * is_mask, is_flag and is_read are text markers. Test them with "1".equals(...), which also
     * handles null without throwing.
     */
    private String is_mask;
    private String is_flag;
    private String nick_name;
    /**
     * Holds display text that is already formatted. It is not derived here from separate age and
     * city fields.
     */
    private String age_city;
    /**
     * Holds a count as text, such as "3" in the sample. Parse it before summing or comparing.
     */
    private String all_num;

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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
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

    public String getSelf_info() {
        return self_info;
    }

    public void setSelf_info(String self_info) {
        this.self_info = self_info;
    }

    public String getIs_mask() {
        return is_mask;
    }

    public void setIs_mask(String is_mask) {
        this.is_mask = is_mask;
    }

    public String getIs_flag() {
        return is_flag;
    }

    public void setIs_flag(String is_flag) {
        this.is_flag = is_flag;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAge_city() {
        return age_city;
    }

    public void setAge_city(String age_city) {
        this.age_city = age_city;
    }

    public String getAll_num() {
        return all_num;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }
}
