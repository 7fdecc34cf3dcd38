/*
 * Stand-in for the Baidu map SDK: one leg of a transit plan, described by its tip.
 */
package com.baidu.mapapi.search;

public class MKLine {

	private String mTip;

	MKLine(String tip) {
		mTip = tip;
	}

	public String getTip() {
		return mTip;
	}
}
