/*
 * Holds an order as seven strings, each with a getter and setter. Quantity, price and status are
 * text, not numbers, so totals or status tests must parse or compare the strings themselves.
 */
package com.norrolio.youyibao.bean;

/**
 * An order. status "1" can be refunded, "2" waits for the refund.
 */
public class Order {

	private String id;
	private String title;
	private String num;
	private String price;
	private String image;
	private String content;
	/**
	 * Null when never set, which matches neither "1" nor "2".
	 */
	private String status;

	public Order() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
