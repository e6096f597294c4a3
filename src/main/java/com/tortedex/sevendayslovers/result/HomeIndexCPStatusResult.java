/*
 * Serializable holder of twenty-six String values, each with a plain getter and setter and nothing
 * else. Several fields come in prefixed pairs: cp_ and self_ identifiers and avatars, self_is_pcw
 * with cp_is_pcw, and o_ and t_ ids and flags. Single values such as matching_status, end_time and
 * now_time sit alongside them. Every value, including times and durations, stays text, so
 * comparing end_time with now_time or reading a flag needs parsing in the caller. With no
 * serialVersionUID declared, Java serialization derives one from the class shape, so adding,
 * removing or renaming a field changes it.
 */
package com.tortedex.sevendayslovers.result;

import java.io.Serializable;

public class HomeIndexCPStatusResult implements Serializable{

	/**
	 * A text flag with no allowed values defined here, so callers decide what counts as set.
	 */
	private String is_set;
	private String cp_id;
	private String cp_status;
	private String cp_name;
	private String cp_user_id;
	private String cp_yx_user_id;
	private String cp_avatar_url;
	private String self_user_id;
	private String self_yx_user_id;
	private String self_avatar_url;
	private String cp_duration;

	/**
	 * Paired with cp_is_pcw below, and both are plain text with no relation enforced between them.
	 */
	private String self_is_pcw;
	private String cp_is_pcw;

	private String nick_name;
	/**
	 * o_uid and t_uid are stored independently, and nothing checks that they differ or match the
	 * cp_ or self_ ids.
	 */
	private String o_uid;
	private String t_uid;
	private String gender;

	private String matching_status;

	/**
	 * end_time and now_time are both text, so any countdown between them is computed by callers
	 * after parsing.
	 */
	private String end_time;
	private String now_time;

	private String guoqi_time;

	private String o_flag;
	private String t_flag;

	/**
	 * Stored separately from school and age, so setting those two does not update age_school.
	 */
	private String age_school;
	private String school;
	private String age;

	/**
	 * The accessors are ordered differently from the fields, so match them by name rather than by
	 * position when editing.
	 */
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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getAge_school() {
		return age_school;
	}

	public void setAge_school(String age_school) {
		this.age_school = age_school;
	}

	public String getGuoqi_time() {
		return guoqi_time;
	}

	public void setGuoqi_time(String guoqi_time) {
		this.guoqi_time = guoqi_time;
	}

	public String getNow_time() {
		return now_time;
	}

	public void setNow_time(String now_time) {
		this.now_time = now_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getMatching_status() {
		return matching_status;
	}

	public void setMatching_status(String matching_status) {
		this.matching_status = matching_status;
	}

	public String getIs_set() {
		return is_set;
	}

	public void setIs_set(String is_set) {
		this.is_set = is_set;
	}

	public String getCp_id() {
		return cp_id;
	}

	public void setCp_id(String cp_id) {
		this.cp_id = cp_id;
	}

	public String getCp_status() {
		return cp_status;
	}

	public void setCp_status(String cp_status) {
		this.cp_status = cp_status;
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

	public String getCp_yx_user_id() {
		return cp_yx_user_id;
	}

	public void setCp_yx_user_id(String cp_yx_user_id) {
		this.cp_yx_user_id = cp_yx_user_id;
	}

	public String getCp_avatar_url() {
		return cp_avatar_url;
	}

	public void setCp_avatar_url(String cp_avatar_url) {
		this.cp_avatar_url = cp_avatar_url;
	}

	public String getSelf_user_id() {
		return self_user_id;
	}

	public void setSelf_user_id(String self_user_id) {
		this.self_user_id = self_user_id;
	}

	public String getSelf_yx_user_id() {
		return self_yx_user_id;
	}

	public void setSelf_yx_user_id(String self_yx_user_id) {
		this.self_yx_user_id = self_yx_user_id;
	}

	public String getSelf_avatar_url() {
		return self_avatar_url;
	}

	public void setSelf_avatar_url(String self_avatar_url) {
		this.self_avatar_url = self_avatar_url;
	}

	public String getCp_duration() {
		return cp_duration;
	}

	public void setCp_duration(String cp_duration) {
		this.cp_duration = cp_duration;
	}

	public String getSelf_is_pcw() {
		return self_is_pcw;
	}

	public void setSelf_is_pcw(String self_is_pcw) {
		this.self_is_pcw = self_is_pcw;
	}

	public String getCp_is_pcw() {
		return cp_is_pcw;
	}

	public void setCp_is_pcw(String cp_is_pcw) {
		this.cp_is_pcw = cp_is_pcw;
	}
}
