/*
 * Holds three String values, diamond_contact, diamond and contact, through plain accessors that
 * store and return them unchanged, and each is null until set.
 */
package com.tortedex.sevendayslovers.result;

public class GetWechatTelQqResult {

	private String diamond_contact;
	private String diamond;
	private String contact;

	public String getDiamond_contact() {
		return diamond_contact;
	}

	public void setDiamond_contact(String diamond_contact) {
		this.diamond_contact = diamond_contact;
	}

	public String getDiamond() {
		return diamond;
	}

	public void setDiamond(String diamond) {
		this.diamond = diamond;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}
}
