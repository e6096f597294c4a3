/*
 * Gathers the profile values the app reads for a member into one flat bean: each field has a plain
 * getter and setter, and nothing is validated or converted. Because the same class serves several
 * answers, one instance may hold only some values; the rest stay null, or 0 for the two ints. It
 * is Serializable with no declared serialVersionUID, so its stream form depends on the whole field
 * list. Changing any field therefore breaks reading back instances that were serialized before the
 * change.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * A member's profile (personal_info, member_details, friend_list, search, mine_blacklist,
 * mine_invite, CPStatusFriend.cp_member). Nearly everything is text; only step and show are ints.
 */
public class MemberDetails implements Serializable {

    /**
     * Member id as text, so any numeric comparison must parse it first.
     */
    private String id;
    /**
     * Kept separately from id; nothing here derives one from the other.
     */
    private String yx_user_id;
    private String nick_name;
    private String gender;
    /**
     * yyyy-MM-dd text.
     */
    private String birthday;
    /**
     * Province, city and area are three separate text values; the bean does not check that the
     * city belongs to the province or the area to the city.
     */
    private String province;
    private String city;
    private String area;
    private String school;
    private String constellation;
    /**
     * Stored beside avatar_url_flag and header_default with no logic linking them; which one is
     * shown is decided by the reader.
     */
    private String avatar_url;
    private String avatar_url_flag;
    private String header_default;
    /**
     * self_info, other_info and a_self_info are three independent free-text fields; setting one
     * never touches the others.
     */
    private String self_info;
    private String other_info;
    private String a_self_info;
    /**
     * wechat, qq, tel and phone are separate contact values; nothing copies tel into phone or the
     * reverse.
     */
    private String wechat;
    private String qq;
    private String tel;
    private String phone;
    /**
     * Linked third-party account ids as text, each null until set.
     */
    private String wechat_id;
    private String qq_id;
    private String huawei_id;
    private String weibo_id;
    private String weibo_name;
    /**
     * The member's own invite code.
     */
    private String self_code;
    /**
     * A text flag, not a boolean, so a test must compare strings; "1".equals(null) is false, so a
     * missing value reads as not set.
     */
    private String is_vip;
    /**
     * Counts held as text: Integer.parseInt("12") gives 12, while null or non-numeric text throws
     * NumberFormatException, so parse defensively.
     */
    private String diamond;
    private String gift_num;
    /**
     * Each display text has a _red companion stored separately; nothing here keeps a pair in step.
     */
    private String vip_str;
    private String vip_str_red;
    private String write_letter_str;
    private String write_letter_str_red;
    /**
     * More text flags, compared as strings like is_vip above.
     */
    private String is_privilege;
    private String is_popups;
    private String is_couple;
    private String jump_flag;
    /**
     * Couple status plus two member ids and a type code, all text; the bean does not check that
     * cp_o_uid or cp_t_uid equals id.
     */
    private String cp_status;
    private String cp_o_uid;
    private String cp_t_uid;
    private String cp_type;
    /**
     * "min,max" in one string.
     */
    private String tendency_age;
    /**
     * tendency_area is a single text value, unlike tendency_age, which packs two bounds.
     */
    private String tendency_area;
    /**
     * friend_status and is_attention are text codes with no mapping in this class.
     */
    private String friend_status;
    private String is_attention;
    /**
     * Friend-request text in the apply list.
     */
    private String msg;
    /**
     * Blacklist rows carry the blocked member here.
     */
    private String by_user_id;
    /**
     * Money values as text; parsing with BigDecimal keeps them exact, so "10.50" stays 10.50
     * instead of picking up float rounding.
     */
    private String amount_balance;
    private String amount_frozen;
    private String all_money;
    /**
     * The remaining String fields are free-text profile answers, stored and returned as given.
     */
    private String growth_experience;
    private String recently_busy;
    private String future_want;
    private String features;
    private String been_to_city;
    private String like_music;
    private String like_movie;
    private String like_book;
    private String like_food;
    private String like_sports;
    private String like_pets;
    /**
     * Onboarding step: 0 -> custom step One, 1 -> Two, 2 -> Three, 3 -> done.
     */
    private int step;
    /**
     * Screen to show after registering: 1 One, 2 Two, 3 Three, 4 main.
     */
    private int show;

    public String getId() {
        return id;
    }

    /**
     * Setters store the value as given, with no trimming, null check or format check.
     */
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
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

    public String getHeader_default() {
        return header_default;
    }

    public void setHeader_default(String header_default) {
        this.header_default = header_default;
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

    public String getA_self_info() {
        return a_self_info;
    }

    public void setA_self_info(String a_self_info) {
        this.a_self_info = a_self_info;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public String getQq_id() {
        return qq_id;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    public String getHuawei_id() {
        return huawei_id;
    }

    public void setHuawei_id(String huawei_id) {
        this.huawei_id = huawei_id;
    }

    public String getWeibo_id() {
        return weibo_id;
    }

    public void setWeibo_id(String weibo_id) {
        this.weibo_id = weibo_id;
    }

    public String getWeibo_name() {
        return weibo_name;
    }

    public void setWeibo_name(String weibo_name) {
        this.weibo_name = weibo_name;
    }

    public String getSelf_code() {
        return self_code;
    }

    public void setSelf_code(String self_code) {
        this.self_code = self_code;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getVip_str() {
        return vip_str;
    }

    public void setVip_str(String vip_str) {
        this.vip_str = vip_str;
    }

    public String getVip_str_red() {
        return vip_str_red;
    }

    public void setVip_str_red(String vip_str_red) {
        this.vip_str_red = vip_str_red;
    }

    public String getWrite_letter_str() {
        return write_letter_str;
    }

    public void setWrite_letter_str(String write_letter_str) {
        this.write_letter_str = write_letter_str;
    }

    public String getWrite_letter_str_red() {
        return write_letter_str_red;
    }

    public void setWrite_letter_str_red(String write_letter_str_red) {
        this.write_letter_str_red = write_letter_str_red;
    }

    public String getIs_privilege() {
        return is_privilege;
    }

    public void setIs_privilege(String is_privilege) {
        this.is_privilege = is_privilege;
    }

    public String getIs_popups() {
        return is_popups;
    }

    public void setIs_popups(String is_popups) {
        this.is_popups = is_popups;
    }

    public String getIs_couple() {
        return is_couple;
    }

    public void setIs_couple(String is_couple) {
        this.is_couple = is_couple;
    }

    public String getJump_flag() {
        return jump_flag;
    }

    public void setJump_flag(String jump_flag) {
        this.jump_flag = jump_flag;
    }

    public String getCp_status() {
        return cp_status;
    }

    public void setCp_status(String cp_status) {
        this.cp_status = cp_status;
    }

    public String getCp_o_uid() {
        return cp_o_uid;
    }

    public void setCp_o_uid(String cp_o_uid) {
        this.cp_o_uid = cp_o_uid;
    }

    public String getCp_t_uid() {
        return cp_t_uid;
    }

    public void setCp_t_uid(String cp_t_uid) {
        this.cp_t_uid = cp_t_uid;
    }

    public String getCp_type() {
        return cp_type;
    }

    public void setCp_type(String cp_type) {
        this.cp_type = cp_type;
    }

    /**
     * Splitting on the comma gives the two bounds, so "18,25" yields 18 and 25; this class does no
     * splitting, so a value without a comma has to be handled by the reader.
     */
    public String getTendency_age() {
        return tendency_age;
    }

    public void setTendency_age(String tendency_age) {
        this.tendency_age = tendency_age;
    }

    public String getTendency_area() {
        return tendency_area;
    }

    public void setTendency_area(String tendency_area) {
        this.tendency_area = tendency_area;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBy_user_id() {
        return by_user_id;
    }

    public void setBy_user_id(String by_user_id) {
        this.by_user_id = by_user_id;
    }

    public String getAmount_balance() {
        return amount_balance;
    }

    public void setAmount_balance(String amount_balance) {
        this.amount_balance = amount_balance;
    }

    public String getAmount_frozen() {
        return amount_frozen;
    }

    public void setAmount_frozen(String amount_frozen) {
        this.amount_frozen = amount_frozen;
    }

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getGrowth_experience() {
        return growth_experience;
    }

    public void setGrowth_experience(String growth_experience) {
        this.growth_experience = growth_experience;
    }

    public String getRecently_busy() {
        return recently_busy;
    }

    public void setRecently_busy(String recently_busy) {
        this.recently_busy = recently_busy;
    }

    public String getFuture_want() {
        return future_want;
    }

    public void setFuture_want(String future_want) {
        this.future_want = future_want;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getBeen_to_city() {
        return been_to_city;
    }

    public void setBeen_to_city(String been_to_city) {
        this.been_to_city = been_to_city;
    }

    public String getLike_music() {
        return like_music;
    }

    public void setLike_music(String like_music) {
        this.like_music = like_music;
    }

    public String getLike_movie() {
        return like_movie;
    }

    public void setLike_movie(String like_movie) {
        this.like_movie = like_movie;
    }

    public String getLike_book() {
        return like_book;
    }

    public void setLike_book(String like_book) {
        this.like_book = like_book;
    }

    public String getLike_food() {
        return like_food;
    }

    public void setLike_food(String like_food) {
        this.like_food = like_food;
    }

    public String getLike_sports() {
        return like_sports;
    }

    public void setLike_sports(String like_sports) {
        this.like_sports = like_sports;
    }

    public String getLike_pets() {
        return like_pets;
    }

    public void setLike_pets(String like_pets) {
        this.like_pets = like_pets;
    }

    /**
     * A primitive int, so an answer without step reads as 0, the same value as the first
     * onboarding step; a missing value and a real 0 cannot be told apart.
     */
    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * A missing value reads as 0, which is outside the codes 1 to 4, so any switch on it needs a
     * branch for 0.
     */
    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
