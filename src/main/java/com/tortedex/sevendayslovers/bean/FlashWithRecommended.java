/*
 * Combines one recommendation result: the recommended user, a list of Dynamic entries, that user's
 * profile, a Countdown, ids and flags for two sides, and status values. The getters and setters
 * only store and return references, so the nested objects and the list are shared with whoever set
 * them.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 获取推荐用户信息
 */

public class FlashWithRecommended implements Serializable {


    /**
     * recommend : {"id":"","yx_user_id":"","nick_name":"","gender":"","birthday":"","province":"","city":"","school":"","header_default":"","avatar_url":"","avatar_url_flag":"","cp_type":"","tendency_age":"","tendency_area":""}
     * dynamic : [{"id":"","yx_user_id":"","nick_name":"","gender":"","birthday":"","province":"","city":"","school":"","header_default":"","avatar_url":"","interact_content":"","time":""}]
     * member_info : {"id":"","user_id":"","growth_experience":"","recently_busy":"","future_want":"","features":"","been_to_city":"","like_music":"","like_movie":"","like_book":"","like_food":"","like_sports":"","like_pets":"","self_info":""}
     * countdown : {"time":""}
     * status : 0
     * num : 0
     * cp_show_dialog : 1
     */
    private FlashWithRecommend recommend;
    /**
     * Null until set and never replaced by an empty list here, so a caller iterating it must check
     * for null first.
     */
    private List<Dynamic> dynamic;
    private FlashWithMemberInfo member_info;
    /**
     * Being Serializable, writing an instance also writes recommend, member_info, countdown and
     * each element of dynamic; a NotSerializableException results if any of those objects is not
     * serializable at runtime.
     */
    private Countdown countdown;
    /**
     * o_flag with o_uid, and t_flag with t_uid, form two parallel groups, one for each side,
     * matching the o_ and t_ naming in CPDetail.
     */
    private String o_flag;
    private String t_flag;
    private String o_uid;
    private String t_uid;
    /**
     * status and num are ints and read 0 when unset, the same as their sample values. cp_id and
     * cp_show_dialog are Strings and read null.
     */
    private int status;
    private int num;
    private String cp_id;
    private String cp_show_dialog;


    public FlashWithRecommend getRecommend() {
        return recommend;
    }

    public void setRecommend(FlashWithRecommend recommend) {
        this.recommend = recommend;
    }

    public List<Dynamic> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<Dynamic> dynamic) {
        this.dynamic = dynamic;
    }

    public FlashWithMemberInfo getMember_info() {
        return member_info;
    }

    public void setMember_info(FlashWithMemberInfo member_info) {
        this.member_info = member_info;
    }

    public Countdown getCountdown() {
        return countdown;
    }

    public void setCountdown(Countdown countdown) {
        this.countdown = countdown;
    }

    public String getO_flag() {
        return o_flag;
    }

    public void setO_flag(String o_flag) {
        this.o_flag = o_flag;
    }

    public String getT_flag() {
        return t_flag;
    }

    public void setT_flag(String t_flag) {
        this.t_flag = t_flag;
    }

    public String getO_uid() {
        return o_uid;
    }

    public void setO_uid(String o_uid) {
        this.o_uid = o_uid;
    }

    public String getT_uid() {
        return t_uid;
    }

    public void setT_uid(String t_uid) {
        this.t_uid = t_uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCp_id() {
        return cp_id;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public String getCp_show_dialog() {
        return cp_show_dialog;
    }

    public void setCp_show_dialog(String cp_show_dialog) {
        this.cp_show_dialog = cp_show_dialog;
    }
}
