package com.norrolio.youyibao.bean;

import com.norrolio.arad.indexableListView.widget.ContactItemInterface;

/**
 * A city in the city list. nickName is the Chinese name, fullName its pinyin, which files the
 * city under its first letter.
 */
public class CityItem implements ContactItemInterface {

	private String nickName;
	private String fullName;

	public CityItem(String nickName, String fullName) {
		super();
		this.nickName = nickName;
		this.fullName = fullName;
	}

	@Override
	public String getItemForIndex() {
		return fullName;
	}

	@Override
	public String getDisplayInfo() {
		return nickName;
	}

	public String getNickName() {
		return nickName;
	}

	public String getFullName() {
		return fullName;
	}
}
