/*
 * Bundles a pairing's header data with a list of Dynamic entries. The header has a name, duration
 * and lianxu counters, and two parallel user groups prefixed o_ and t_, each with uid, yx_user_id,
 * nick_name and avatar_url. The class does nothing beyond getters and setters, so any matching of
 * list entries to the two users happens in callers. All scalar values are strings, and unset ones
 * stay null.
 */
package com.tortedex.sevendayslovers.bean;

import java.util.List;

public class PcwDetailDaysResult {

    /**
     * cp_name : 印象派
     * duration : 93
     * o_uid : 367
     * o_yx_user_id :
     * o_nick_name :
     * o_avatar_url : URL
     * t_uid : 307
     * t_yx_user_id :
     * t_nick_name :
     * t_avatar_url : URL
     * lianxu : 95
     * pcw_list : [{"id":"4","tip":"对方竟然说分手，我真的感觉好无助啊我该怎么办？","msg":"宝贝不要担心，因为我爱你呀","add_time":"1","user_id":"","nick_name":"我是用户nick_name","avatar_url":"","user_id2":"2","nick_name2":"用户名称1","avatar_url2":""},{"id":"4","tip":"1","msg":"3","add_time":"1","user_id":"1","nick_name":"我是用户nick_name","avatar_url":"","user_id2":"2","nick_name2":"用户名称2","avatar_url2":""}]
     */

    private String cp_name;
    /**
     * duration and lianxu are separate values; the sample gives 93 and 95, so neither is computed
     * from the other here.
     */
    private String duration;
    /**
     * The o_ and t_ groups mirror each other field for field, so code that handles one user can
     * read the other through the matching getter.
     */
    private String o_uid;
    private String o_yx_user_id;
    private String o_nick_name;
    private String o_avatar_url;
    private String t_uid;
    private String t_yx_user_id;
    private String t_nick_name;
    private String t_avatar_url;
    private String lianxu;
    /**
     * Sample items carry keys such as tip, msg and add_time, plus two user sets, the second
     * suffixed 2. The getter returns this list itself, or null if it was never set.
     */
    private List<Dynamic> pcw_list;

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

    public String getLianxu() {
        return lianxu;
    }

    public void setLianxu(String lianxu) {
        this.lianxu = lianxu;
    }

    public List<Dynamic> getPcw_list() {
        return pcw_list;
    }

    public void setPcw_list(List<Dynamic> pcw_list) {
        this.pcw_list = pcw_list;
    }
}
