/*
 * Serializable holder of a String and a GiftListBean list. With no serialVersionUID declared, Java
 * derives one from the class shape, and serializing an instance needs each list element to be
 * serializable.
 */
package com.tortedex.sevendayslovers.result;

import com.tortedex.sevendayslovers.bean.GiftListBean;

import java.io.Serializable;
import java.util.List;

public class GiftListResult implements Serializable {

	private String diamond;
	private List<GiftListBean> list;

	public String getDiamond() {
		return diamond;
	}

	public void setDiamond(String diamond) {
		this.diamond = diamond;
	}

	public List<GiftListBean> getList() {
		return list;
	}

	public void setList(List<GiftListBean> list) {
		this.list = list;
	}
}
