/*
 * Holds two String values, with is_online and last_log_time kept as text rather than as a boolean
 * or time type, so callers must parse them.
 */
package com.tortedex.sevendayslovers.result;

public class DiamondOnlineStatusResult {

	private String is_online;
	private String last_log_time;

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
