/*
 * Carries a money amount, an id and a count as a string, all fixed at construction with no
 * setters.
 */
package com.norrolio.youyibao.event;

public class UpdateEvent {

	private double money;
	private String id;
	private String count;

	public UpdateEvent(double money, String id, String count) {
		super();
		this.money = money;
		this.id = id;
		this.count = count;
	}

	public double getMoney() {
		return money;
	}

	public String getId() {
		return id;
	}

	public String getCount() {
		return count;
	}

}
