package com.norrolio.youyibao.bean;

import java.util.List;

/**
 * A merchant in the nearby list with its cards. num counts the cards not shown.
 */
public class Enterprise {

	private String name;
	private String range;
	private int num;
	private List<Card> dataList;

	public Enterprise() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public List<Card> getDataList() {
		return dataList;
	}

	public void setDataList(List<Card> dataList) {
		this.dataList = dataList;
	}
}
