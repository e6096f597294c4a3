/*
 * Holds a detail record for two users, marked by the o_ and t_ prefixes: a name, a duration, a
 * record count, and for each side a uid, a second id, a nickname and an avatar url, plus an
 * attention flag. All twelve fields are Strings with plain accessors, so numeric values go in and
 * come out as text.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * <p>
 * CP首页详情bean
 */

public class CPDetail {
    /**
     * o_uid : 2
     * o_yx_user_id : 392451
     * t_uid : 1
     * t_yx_user_id : 391771
     * is_attention : 1
     */

    private String cp_name;
    /**
     * duration and record_num are text, so a caller that needs arithmetic must parse them and
     * handle null or non-numeric values.
     */
    private String duration;
    private String record_num;
    /**
     * The o_ fields and the t_ fields are two parallel groups with the same shape. Code that shows
     * one user should read all four fields with the same prefix.
     */
    private String o_uid;
    private String o_yx_user_id;
    private String o_nick_name;
    private String o_avatar_url;
    private String t_uid;
    private String t_yx_user_id;
    private String t_nick_name;
    private String t_avatar_url;
    /**
     * is_attention is a String even though the sample value is 1, so compare it as text, e.g.
     * "1".equals(getIs_attention()), which also copes with null.
     */
    private String is_attention;

    public String getCp_name() {
        return cp_name;
    }

    public void setCp_name(String cp_name) {
        this.cp_name = cp_name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRecord_num() {
        return record_num;
    }

    public void setRecord_num(String record_num) {
        this.record_num = record_num;
    }

    public String getO_uid() {
        return o_uid;
    }

    public void setO_uid(String o_uid) {
        this.o_uid = o_uid;
    }

    public String getO_yx_user_id() {
        return o_yx_user_id;
    }

    public void setO_yx_user_id(String o_yx_user_id) {
        this.o_yx_user_id = o_yx_user_id;
    }

    public String getO_nick_name() {
        return o_nick_name;
    }

    public void setO_nick_name(String o_nick_name) {
        this.o_nick_name = o_nick_name;
    }

    public String getO_avatar_url() {
        return o_avatar_url;
    }

    public void setO_avatar_url(String o_avatar_url) {
        this.o_avatar_url = o_avatar_url;
    }

    public String getT_uid() {
        return t_uid;
    }

    public void setT_uid(String t_uid) {
        this.t_uid = t_uid;
    }

    public String getT_yx_user_id() {
        return t_yx_user_id;
    }

    public void setT_yx_user_id(String t_yx_user_id) {
        this.t_yx_user_id = t_yx_user_id;
    }

    public String getT_nick_name() {
        return t_nick_name;
    }

    public void setT_nick_name(String t_nick_name) {
        this.t_nick_name = t_nick_name;
    }

    public String getT_avatar_url() {
        return t_avatar_url;
    }

    public void setT_avatar_url(String t_avatar_url) {
        this.t_avatar_url = t_avatar_url;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }
}
