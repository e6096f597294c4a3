/*
 * Mutable holder of twelve String values, with a plain getter and setter for each and no method
 * that checks, converts or combines them. Every value stays a String, including ones named like
 * flags, counts or times. Callers must parse these values themselves and get null for anything
 * never set. The field names are snake_case and the accessors repeat them, so renaming a field and
 * its accessors also renames the bean property.
 */
package com.tortedex.sevendayslovers.result;

public class ChaoticDryResult {

	private String type;
	private String contact_type;
	private String diamond;
	/**
	 * This is named like a flag but stored as text, and the class defines no set of allowed
	 * values.
	 */
	private String is_vip;
	private String link;
	private String title;
	private String msg;
	private String diamond_use;
	private String is_free;
	private String contact;
	private String is_online;
	private String last_log_time;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContact_type() {
		return contact_type;
	}

	public void setContact_type(String contact_type) {
		this.contact_type = contact_type;
	}

	public String getDiamond() {
		return diamond;
	}

	public void setDiamond(String diamond) {
		this.diamond = diamond;
	}

	public String getIs_vip() {
		return is_vip;
	}

	public void setIs_vip(String is_vip) {
		this.is_vip = is_vip;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getDiamond_use() {
		return diamond_use;
	}

	public void setDiamond_use(String diamond_use) {
		this.diamond_use = diamond_use;
	}

	public String getIs_free() {
		return is_free;
	}

	public void setIs_free(String is_free) {
		this.is_free = is_free;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getIs_online() {
		return is_online;
	}

	public void setIs_online(String is_online) {
		this.is_online = is_online;
	}

	public String getLast_log_time() {
		return last_log_time;
	}

	public void setLast_log_time(String last_log_time) {
		this.last_log_time = last_log_time;
	}
}
