/*
 * Holds one entry of the unveil-mask list as a mutable bean of thirteen Strings set through
 * setters named after the answer's keys. Ids, profile display text and the three flags all share
 * the plain String type, so nothing checks the flags' values on the way in. Comparisons written as
 * "1".equals(flag) stay safe when a key is missing and the field is null.
 */
package com.tortedex.sevendayslovers.result;

/**
 * One row of unveil_mask_list. is_mask / is_flag / is_read are text flags ("1" = yes).
 */
public class UnveilMaskListResult {

    private String id;
    private String user_id;
    private String yx_user_id;
    private String nick_name;
    private String avatar_url;
    private String gender;
    /**
     * Age and city come joined in one text value; the bean does not split them.
     */
    private String age_city;
    private String self_info;
    private String desc;
    /**
     * Time as text, so ordering rows by it relies on the answer's format rather than a parsed
     * date.
     */
    private String add_time;
    /**
     * Write "1".equals(is_read), not is_read.equals("1"); the second form throws when the answer
     * left the key out.
     */
    private String is_read;
    private String is_flag;
    /**
     * Same text-flag rule as is_read: compare with equals against "1" and treat null as not set.
     */
    private String is_mask;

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

    public String getAge_city() {
        return age_city;
    }

    public void setAge_city(String age_city) {
        this.age_city = age_city;
    }

    public String getSelf_info() {
        return self_info;
    }

    public void setSelf_info(String self_info) {
        this.self_info = self_info;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getIs_flag() {
        return is_flag;
    }

    public void setIs_flag(String is_flag) {
        this.is_flag = is_flag;
    }

    public String getIs_mask() {
        return is_mask;
    }

    public void setIs_mask(String is_mask) {
        this.is_mask = is_mask;
    }
}
