/*
 * Mutable holder of ten String values, with a getter and setter for each and no computation. The
 * fields are grouped as value and rate pairs: advanced_info with advanced_info_rate, task with
 * task_rate, and is_vip with vip_rate. success_rate sits next to them, but nothing here adds up
 * the rates or checks success_rate against them.
 */
package com.tortedex.sevendayslovers.result;

public class MatchingRateResult {

	private String matching_time;
	private String advanced_info;
	/**
	 * Rates are text, so summing them means parsing each one first, and a null rate fails in the
	 * caller.
	 */
	private String advanced_info_rate;

	private String task;
	private String task_rate;

	private String is_vip;
	private String vip_rate;

	private String success_rate;

	/**
	 * end_time and now_time are both text, and any time left between them is worked out by
	 * callers.
	 */
	private String end_time;

	private String now_time;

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

	public String getAdvanced_info() {
		return advanced_info;
	}

	public void setAdvanced_info(String advanced_info) {
		this.advanced_info = advanced_info;
	}

	public String getAdvanced_info_rate() {
		return advanced_info_rate;
	}

	public void setAdvanced_info_rate(String advanced_info_rate) {
		this.advanced_info_rate = advanced_info_rate;
	}

	public String getTask() {
		return task;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public String getTask_rate() {
		return task_rate;
	}

	public void setTask_rate(String task_rate) {
		this.task_rate = task_rate;
	}

	public String getIs_vip() {
		return is_vip;
	}

	public void setIs_vip(String is_vip) {
		this.is_vip = is_vip;
	}

	public String getVip_rate() {
		return vip_rate;
	}

	public void setVip_rate(String vip_rate) {
		this.vip_rate = vip_rate;
	}

	public String getSuccess_rate() {
		return success_rate;
	}

	public void setSuccess_rate(String success_rate) {
		this.success_rate = success_rate;
	}

	public String getMatching_time() {
		return matching_time;
	}

	public void setMatching_time(String matching_time) {
		this.matching_time = matching_time;
	}
}
