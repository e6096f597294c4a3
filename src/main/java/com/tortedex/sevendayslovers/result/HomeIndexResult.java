/*
 * Holds a refresh String and a HomeIndex list, each stored and returned unchanged through plain
 * accessors.
 */
package com.tortedex.sevendayslovers.result;

import com.tortedex.sevendayslovers.bean.HomeIndex;

import java.util.List;

public class HomeIndexResult {

	private String refresh;
	private List<HomeIndex> list;

	public List<HomeIndex> getList() {
		return list;
	}

	public void setList(List<HomeIndex> list) {
		this.list = list;
	}

	public String getRefresh() {
		return refresh;
	}

	public void setRefresh(String refresh) {
		this.refresh = refresh;
	}
}
