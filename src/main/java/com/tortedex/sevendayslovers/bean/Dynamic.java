/*
 * Plain data holder for one post as received, plus a few client-side extras; every field is a
 * String or a list of beans, and each accessor stores or returns the value unchanged, without
 * parsing or checks. Code acting on a post reads data_type first, then the matching key, d_id or
 * pcw_id. Java serialization of a whole post also writes both nested lists, so it succeeds only
 * when the Topic and DynamicInfo elements are serializable as well.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A post (dynamic_list, new_dynamic_list, dynamic_details, punch_card_wall_list ...).
 * data_type "1" is a normal post keyed by d_id, "2" a punch-card post keyed by pcw_id.
 * is_personal "1" marks a profile-text pseudo post. Flags and counters are text.
 */
public class Dynamic implements Serializable {

    private String id;
    private String data_type;
    private String d_id;
    private String pcw_id;
    /**
     * user_id and yx_user_id are held side by side; nothing here derives one from the other, so
     * each must be set on its own.
     */
    private String user_id;
    private String yx_user_id;
    private String nick_name;
    private String gender;
    /**
     * birthday, city and area stay as received text; no date or place parsing happens in this
     * class.
     */
    private String birthday;
    private String city;
    private String avatar_url;
    /**
     * Image paths joined with ";", relative to the image host.
     */
    private String img;
    private String msg;
    /**
     * Unparsed text; sorting or formatting by time needs the caller to parse it first.
     */
    private String add_time;
    private String area;
    /**
     * Counters are text, so bumping one means parsing and writing back, e.g. "12" parsed to 12,
     * plus one, stored as "13" with setZan_num; Integer.parseInt on null or non-numeric text
     * throws, so check first.
     */
    private String zan_num;
    /**
     * "1" when the current user liked it.
     */
    private String is_zan;
    private String review_num;
    /**
     * The is_ values here are text codes like is_zan; compare them as strings, for example
     * "1".equals(value), which is also false for null.
     */
    private String is_attention;
    private String is_open;
    private String is_personal;
    private String is_top;
    private String is_user_top;
    private String is_essence;
    private String status;
    /**
     * title and t_id are independent fields; setting one leaves the other unchanged.
     */
    private String title;
    private String t_id;
    private String voice;
    /**
     * Text like the counters; parse it before using it as a number.
     */
    private String voice_time;
    /**
     * ct_id and the cp_ values are independent, each null until set; nothing here keeps them
     * consistent with each other.
     */
    private String ct_id;
    private String cp_id;
    private String cp_name;
    private String cp_user_id;
    private String cp_nick_name;
    private String cp_avatar_url;
    private String cp_task_content;
    /**
     * Written on the client after a friend request.
     */
    private String friend_status;
    /**
     * Held by reference: each getter returns the very list that was set, so edits made through it
     * are seen by every holder of this post.
     */
    private List<Topic> topic_list;
    /**
     * Null until set, like every field here; iterating it without a null check throws
     * NullPointerException.
     */
    private List<DynamicInfo> dynamic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getPcw_id() {
        return pcw_id;
    }

    public void setPcw_id(String pcw_id) {
        this.pcw_id = pcw_id;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    /**
     * Returns the joined string as stored; splitting on ";" gives the paths, e.g. "a.jpg;b.jpg"
     * yields "a.jpg" and "b.jpg". Check for null before splitting.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getIs_zan() {
        return is_zan;
    }

    /**
     * Replaces only the flag text; zan_num is not touched, so a like or unlike has to update both
     * to keep them in step.
     */
    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

    public String getReview_num() {
        return review_num;
    }

    public void setReview_num(String review_num) {
        this.review_num = review_num;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getIs_personal() {
        return is_personal;
    }

    public void setIs_personal(String is_personal) {
        this.is_personal = is_personal;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getIs_user_top() {
        return is_user_top;
    }

    public void setIs_user_top(String is_user_top) {
        this.is_user_top = is_user_top;
    }

    public String getIs_essence() {
        return is_essence;
    }

    public void setIs_essence(String is_essence) {
        this.is_essence = is_essence;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoice_time() {
        return voice_time;
    }

    public void setVoice_time(String voice_time) {
        this.voice_time = voice_time;
    }

    public String getCt_id() {
        return ct_id;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public String getCp_id() {
        return cp_id;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public String getCp_name() {
        return cp_name;
    }

    public void setCp_name(String cp_name) {
        this.cp_name = cp_name;
    }

    public String getCp_user_id() {
        return cp_user_id;
    }

    public void setCp_user_id(String cp_user_id) {
        this.cp_user_id = cp_user_id;
    }

    public String getCp_nick_name() {
        return cp_nick_name;
    }

    public void setCp_nick_name(String cp_nick_name) {
        this.cp_nick_name = cp_nick_name;
    }

    public String getCp_avatar_url() {
        return cp_avatar_url;
    }

    public void setCp_avatar_url(String cp_avatar_url) {
        this.cp_avatar_url = cp_avatar_url;
    }

    public String getCp_task_content() {
        return cp_task_content;
    }

    public void setCp_task_content(String cp_task_content) {
        this.cp_task_content = cp_task_content;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public List<Topic> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<Topic> topic_list) {
        this.topic_list = topic_list;
    }

    public List<DynamicInfo> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<DynamicInfo> dynamic) {
        this.dynamic = dynamic;
    }
}
