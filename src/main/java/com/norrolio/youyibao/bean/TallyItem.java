/*
 * Holds one account-book row: text content, an amount as a double, a time string and a state
 * string, each with a getter and setter. Because the amount is a double, sums over many rows can
 * carry binary rounding error.
 */
package com.norrolio.youyibao.bean;

/**
 * An account-book row. state "0" income, "1" pay, "3"/"4" debt (owed to me, owed by me).
 */
public class TallyItem {

	private String content;
	private double money;
	private String time;
	private String state;

	public TallyItem() {
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
