/*
 * Holds two String values, matching_time and sign_up_num. sign_up_num is named like a count but
 * kept as text, so callers must parse it.
 */
package com.tortedex.sevendayslovers.result;

public class MatchingResult {

	private String matching_time;
	private String sign_up_num;

	public String getMatching_time() {
		return matching_time;
	}

	public void setMatching_time(String matching_time) {
		this.matching_time = matching_time;
	}

	public String getSign_up_num() {
		return sign_up_num;
	}

	public void setSign_up_num(String sign_up_num) {
		this.sign_up_num = sign_up_num;
	}
}
