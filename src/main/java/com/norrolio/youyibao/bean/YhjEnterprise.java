/*
 * Pairs a merchant title with a list of YouHuiJDetail coupons, both set and read through plain
 * accessors. The list is kept as the same reference that was passed to setDataList.
 */
package com.norrolio.youyibao.bean;

import java.util.List;

/**
 * A merchant with the user's coupons.
 */
public class YhjEnterprise {

	private String title;
	private List<YouHuiJDetail> dataList;

	public YhjEnterprise() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<YouHuiJDetail> getDataList() {
		return dataList;
	}

	public void setDataList(List<YouHuiJDetail> dataList) {
		this.dataList = dataList;
	}
}
