/*
 * Describes a pairing of two users as strings. It holds a name, several counters, two parallel
 * user groups prefixed o_ and t_ (each with uid, yx_user_id and avatar_url), an is_keep_on code
 * and a list of CpStatusList entries. It has no logic: values are only set and read back, and any
 * field that is not set stays null. Numeric-looking values such as duration and now_few_days are
 * text, so callers must parse them.
 */
package com.tortedex.sevendayslovers.bean;

import java.util.List;

public class NewCpDetail {

    /**
     * cp_name : 印象派
     * duration : 93
     * lianxu : 93
     * now_few_days : 0
     * o_uid : 367
     * o_yx_user_id :
     * o_avatar_url : URL
     * t_uid : 307
     * t_yx_user_id :
     * t_avatar_url : URL
     * cp_status_list : [{"status":"0","task_status":"0"},{"status":"0","task_status":"0"},{"status":"0","task_status":"0"},{"status":"0","task_status":"0"},{"status":"0","task_status":"0"},{"status":"0","task_status":"0"},{"status":"0","task_status":"0"}]
     */

    private String cp_name;
    /**
     * duration, lianxu and now_few_days are numbers held as text; the sample gives 93, 93 and 0.
     * Integer.parseInt throws on an empty or null value.
     */
    private String duration;
    private String lianxu;
    private String now_few_days;
    private String o_uid;
    private String o_yx_user_id;
    private String o_avatar_url;
    private String t_uid;
    private String t_yx_user_id;
    private String t_avatar_url;
    /**
     * This field is not among the sample keys above and stays null when not set. Compare it with
     * the constant first, as in "x".equals(getIs_keep_on()), so a null value does not throw.
     */
    private String is_keep_on;//是否继续
    /**
     * The sample shows seven entries, each with status and task_status set to "0". Nothing in this
     * class enforces that count, so bounds checks belong to the caller.
     */
    private List<CpStatusList> cp_status_list;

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

    public String getLianxu() {
        return lianxu;
    }

    public void setLianxu(String lianxu) {
        this.lianxu = lianxu;
    }

    public String getNow_few_days() {
        return now_few_days;
    }

    public void setNow_few_days(String now_few_days) {
        this.now_few_days = now_few_days;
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

    public String getT_avatar_url() {
        return t_avatar_url;
    }

    public void setT_avatar_url(String t_avatar_url) {
        this.t_avatar_url = t_avatar_url;
    }

    public List<CpStatusList> getCp_status_list() {
        return cp_status_list;
    }

    public void setCp_status_list(List<CpStatusList> cp_status_list) {
        this.cp_status_list = cp_status_list;
    }

    public String getIs_keep_on() {
        return is_keep_on;
    }

    public void setIs_keep_on(String is_keep_on) {
        this.is_keep_on = is_keep_on;
    }
}
