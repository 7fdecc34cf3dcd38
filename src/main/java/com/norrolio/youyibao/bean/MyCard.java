/*
 * Holds one card record as plain fields, each with a getter and setter, with no checks and no
 * derived values. Most fields are strings, so flags such as state, isCoupon and isMessage stay as
 * text, and so does the money amount. Only top is an int and range a double; both read zero until
 * they are set.
 */
package com.norrolio.youyibao.bean;

/**
 * A card of the user. top 1 means pinned; type "CHUZHIKA" is a stored-value card.
 */
public class MyCard {

	private String id;
	private String pid;
	private String code;
	private String title;
	private String image;
	/**
	 * An int, unlike the other flags, which are strings. A new card reads 0, so it counts as not
	 * pinned until setTop is called.
	 */
	private int top;
	/**
	 * Defaults to 0.0 when never set, and a reader cannot tell that apart from a real value of
	 * zero.
	 */
	private double range;
	private String state;
	private String isCoupon;
	private String isMessage;
	/**
	 * Kept as text, so the caller must parse it before doing any arithmetic on it.
	 */
	private String money;
	private String member;
	private String ercode;
	private String barcode;
	private String dialog;
	/**
	 * A plain string with no check against the known values, so a mistyped or differently cased
	 * type is stored as given.
	 */
	private String type;
	private String remark;
	private String front;
	private String side;

	public MyCard() {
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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public double getRange() {
		return range;
	}

	public void setRange(double range) {
		this.range = range;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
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

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getMember() {
		return member;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public String getErcode() {
		return ercode;
	}

	public void setErcode(String ercode) {
		this.ercode = ercode;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getDialog() {
		return dialog;
	}

	public void setDialog(String dialog) {
		this.dialog = dialog;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getFront() {
		return front;
	}

	public void setFront(String front) {
		this.front = front;
	}

	public String getSide() {
		return side;
	}

	public void setSide(String side) {
		this.side = side;
	}
}
