/*
 * Holds three flag-named String values, is_tel, is_wechat and is_qq. They are kept as text with no
 * defined true or false values, so callers compare the strings themselves.
 */
package com.tortedex.sevendayslovers.result;

public class MemberContactResult {

	private String is_tel;
	private String is_wechat;
	private String is_qq;

	public String getIs_tel() {
		return is_tel;
	}

	public void setIs_tel(String is_tel) {
		this.is_tel = is_tel;
	}

	public String getIs_wechat() {
		return is_wechat;
	}

	public void setIs_wechat(String is_wechat) {
		this.is_wechat = is_wechat;
	}

	public String getIs_qq() {
		return is_qq;
	}

	public void setIs_qq(String is_qq) {
		this.is_qq = is_qq;
	}
}
