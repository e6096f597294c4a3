/*
 * Holds one user's home-page profile as plain get/set properties: identity, membership, location,
 * verification and online flags, social counts, contact handles and a list of MaskListResult album
 * entries. Every scalar, including counts, ages and flags, is stored as a String, so any caller
 * doing arithmetic or boolean tests must parse the value itself and cope with null. No method
 * validates, converts or derives anything: each getter returns the field exactly as stored and
 * each setter overwrites it.
 */
package com.tortedex.sevendayslovers.result;

import java.util.List;

public class UserHomePageResult {

    /**
     * Unset fields stay null; nothing in this class supplies defaults, so a partially filled
     * instance is normal.
     */
    private String id;
    private String yx_user_id;
    private String vip;
    private String diamond;
    private String nick_name;
    private String gender;
    private String header_default;
    private String avatar_url;
    private String avatar_url_flag;
    private String birthday;
    /**
     * Kept apart from birthday; nothing here recomputes one from the other, so setting one leaves
     * the other unchanged.
     */
    private String age;
    private String province;
    private String city;
    private String area;
    private String self_info;
    private String other_info;
    /**
     * The is_ fields are flags held as strings; no allowed values are fixed in this class, so
     * callers must compare them against whatever values the data source writes.
     */
    private String is_mask;
    private String is_online;
    private String is_attention;
    private String is_edu;
    private String is_idcard;
    private String constellation;
    /**
     * A single combined string stored separately from age, constellation, city and is_edu; setting
     * those fields does not update it, nor the reverse.
     */
    private String age_cons_city_edu;
    /**
     * Counts kept as strings: a gift_num of "12" needs Integer.parseInt before it can be added to,
     * and a null or non-numeric value would make that parse throw.
     */
    private String gift_num;
    private String attention_num;
    private String fan_num;
    /**
     * Independent of album_list; nothing here keeps it equal to album_list.size().
     */
    private String album_num;
    private String self_code;
    private String wechat;
    private String qq;
    private String tel;
    private String weibo_id;
    private String is_black;
    private String online_remind;
    private String last_log_time;
    private String avatar_url_yt;
    /**
     * The only non-string field, holding the album entries as MaskListResult objects.
     */
    private List<MaskListResult> album_list;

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

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSelf_info() {
        return self_info;
    }

    public void setSelf_info(String self_info) {
        this.self_info = self_info;
    }

    public String getOther_info() {
        return other_info;
    }

    public void setOther_info(String other_info) {
        this.other_info = other_info;
    }

    public String getIs_mask() {
        return is_mask;
    }

    public void setIs_mask(String is_mask) {
        this.is_mask = is_mask;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public String getIs_edu() {
        return is_edu;
    }

    public void setIs_edu(String is_edu) {
        this.is_edu = is_edu;
    }

    public String getIs_idcard() {
        return is_idcard;
    }

    public void setIs_idcard(String is_idcard) {
        this.is_idcard = is_idcard;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getAge_cons_city_edu() {
        return age_cons_city_edu;
    }

    public void setAge_cons_city_edu(String age_cons_city_edu) {
        this.age_cons_city_edu = age_cons_city_edu;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(String attention_num) {
        this.attention_num = attention_num;
    }

    public String getFan_num() {
        return fan_num;
    }

    public void setFan_num(String fan_num) {
        this.fan_num = fan_num;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the returned list change
     * this object's album_list; it may also be null.
     */
    public List<MaskListResult> getAlbum_list() {
        return album_list;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up through getAlbum_list.
     */
    public void setAlbum_list(List<MaskListResult> album_list) {
        this.album_list = album_list;
    }

    public String getAlbum_num() {
        return album_num;
    }

    public void setAlbum_num(String album_num) {
        this.album_num = album_num;
    }

    public String getSelf_code() {
        return self_code;
    }

    public void setSelf_code(String self_code) {
        this.self_code = self_code;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWeibo_id() {
        return weibo_id;
    }

    public void setWeibo_id(String weibo_id) {
        this.weibo_id = weibo_id;
    }

    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public String getOnline_remind() {
        return online_remind;
    }

    public void setOnline_remind(String online_remind) {
        this.online_remind = online_remind;
    }

    public String getLast_log_time() {
        return last_log_time;
    }

    public void setLast_log_time(String last_log_time) {
        this.last_log_time = last_log_time;
    }

    public String getAvatar_url_yt() {
        return avatar_url_yt;
    }

    public void setAvatar_url_yt(String avatar_url_yt) {
        this.avatar_url_yt = avatar_url_yt;
    }
}
