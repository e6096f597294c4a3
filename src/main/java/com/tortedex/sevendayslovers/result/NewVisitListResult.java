/*
 * Holds a new_num String and a NewVisitList list, and new_num is neither derived from nor checked
 * against the list size.
 */
package com.tortedex.sevendayslovers.result;

import com.tortedex.sevendayslovers.bean.NewVisitList;

import java.util.List;

public class NewVisitListResult {

	private String new_num;
	private List<NewVisitList> list;

	public String getNew_num() {
		return new_num;
	}

	public void setNew_num(String new_num) {
		this.new_num = new_num;
	}

	public List<NewVisitList> getList() {
		return list;
	}

	public void setList(List<NewVisitList> list) {
		this.list = list;
	}
}
