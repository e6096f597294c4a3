/*
 * Mutable holder of sixteen String values and one VisitList list, each with a plain getter and
 * setter. Counts and read markers sit side by side, such as gift_num with gift_is_read, fan_num
 * with fan_is_read and jm_num with jm_is_read. Nothing here links a count to its marker or to the
 * size of a list. Values named like numbers or flags stay text, so callers parse or compare them.
 */
package com.tortedex.sevendayslovers.result;

import com.tortedex.sevendayslovers.bean.VisitList;

import java.util.List;

public class MineInfoResult {

	private String id;
	private String nick_name;
	private String is_vip;
	private String diamond;
	private String gender;
	private String avatar_url;
	/**
	 * avatar_url, avatar_url_flag and avatar_url_yt are three separate properties, so setting one
	 * leaves the others as they were.
	 */
	private String avatar_url_flag;
	private String avatar_url_yt;
	/**
	 * visit_num is independent of visit_list, so a visit_num of 5 and an empty visit_list can
	 * coexist, since nothing reconciles them.
	 */
	private String visit_num;
	private String gift_num;
	private String gift_is_read;
	private String attention_num;
	private String fan_num;
	private String fan_is_read;
	private String jm_num;
	private String jm_is_read;
	/**
	 * Null until setVisit_list runs, and the getter returns the stored reference, so changes to
	 * the returned list show through this object.
	 */
	private List<VisitList> visit_list;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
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

	public String getAvatar_url_yt() {
		return avatar_url_yt;
	}

	public void setAvatar_url_yt(String avatar_url_yt) {
		this.avatar_url_yt = avatar_url_yt;
	}

	public String getVisit_num() {
		return visit_num;
	}

	public void setVisit_num(String visit_num) {
		this.visit_num = visit_num;
	}

	public List<VisitList> getVisit_list() {
		return visit_list;
	}

	public void setVisit_list(List<VisitList> visit_list) {
		this.visit_list = visit_list;
	}

	public String getGift_num() {
		return gift_num;
	}

	public void setGift_num(String gift_num) {
		this.gift_num = gift_num;
	}

	public String getGift_is_read() {
		return gift_is_read;
	}

	public void setGift_is_read(String gift_is_read) {
		this.gift_is_read = gift_is_read;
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

	public String getFan_is_read() {
		return fan_is_read;
	}

	public void setFan_is_read(String fan_is_read) {
		this.fan_is_read = fan_is_read;
	}

	public String getJm_num() {
		return jm_num;
	}

	public void setJm_num(String jm_num) {
		this.jm_num = jm_num;
	}

	public String getJm_is_read() {
		return jm_is_read;
	}

	public void setJm_is_read(String jm_is_read) {
		this.jm_is_read = jm_is_read;
	}

}
