/*
 * Holds two String values and a list of DiamondList items, each set and read through plain
 * accessors with no checks.
 */
package com.tortedex.sevendayslovers.result;

import com.tortedex.sevendayslovers.bean.DiamondList;

import java.util.List;

public class DiamondListResult {

	private String diamond;
	private String diamond_msg;
	/**
	 * Null until setList runs, and the setter stores the given reference as it is.
	 */
	private List<DiamondList> list;

	public String getDiamond() {
		return diamond;
	}

	public void setDiamond(String diamond) {
		this.diamond = diamond;
	}

	public List<DiamondList> getList() {
		return list;
	}

	public void setList(List<DiamondList> list) {
		this.list = list;
	}

	public String getDiamond_msg() {
		return diamond_msg;
	}

	public void setDiamond_msg(String diamond_msg) {
		this.diamond_msg = diamond_msg;
	}
}
