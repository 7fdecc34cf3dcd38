/*
 * Holds one card's detail as plain fields with getters and setters. The fields are id, pid, title,
 * content, the androidDetail text, the isCoupon and isMessage strings, a collect flag and a price.
 */
package com.norrolio.youyibao.bean;

/**
 * A card with its HTML detail (cardORActDetail state 0). price 0 means free.
 */
public class CardDetail {

	private String id;
	private String pid;
	private String title;
	private String content;
	private String androidDetail;
	private String isCoupon;
	private String isMessage;
	/**
	 * A primitive, so it is false unless set.
	 */
	private boolean collect;
	/**
	 * A primitive, so a price never set reads as 0 and looks the same as the free value.
	 */
	private double price;

	public CardDetail() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAndroidDetail() {
		return androidDetail;
	}

	public void setAndroidDetail(String androidDetail) {
		this.androidDetail = androidDetail;
	}

	public String getIsCoupon() {
		return isCoupon;
	}

	public void setIsCoupon(String isCoupon) {
		this.isCoupon = isCoupon;
	}

	public String getIsMessage() {
		return isMessage;
	}

	public void setIsMessage(String isMessage) {
		this.isMessage = isMessage;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
