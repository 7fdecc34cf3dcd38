/*
 * Holds one coupon as six strings, each with a getter and setter. The amount, the count and the
 * dates are text, so sorting or adding them needs parsing first.
 */
package com.norrolio.youyibao.bean;

/**
 * A coupon. state "0" is not yet claimed.
 */
public class YouHuiJDetail {

	/**
	 * Its accessors keep the lower-case c, as getcId and setcId.
	 */
	private String cId;
	private String title;
	private String money;
	private String factNum;
	private String dates;
	private String state;

	public YouHuiJDetail() {
	}

	public String getcId() {
		return cId;
	}

	public void setcId(String cId) {
		this.cId = cId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getFactNum() {
		return factNum;
	}

	public void setFactNum(String factNum) {
		this.factNum = factNum;
	}

	public String getDates() {
		return dates;
	}

	public void setDates(String dates) {
		this.dates = dates;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
