/*
 * Holds a merchant's detail with a getter and setter per field and no checks. The rating is a
 * float, the comment switch a boolean and the two map coordinates doubles. A new object therefore
 * reads 0 stars, comments off and position 0,0.
 */
package com.norrolio.youyibao.bean;

/**
 * A merchant's detail. mapx is the longitude, mapy the latitude; 0 means not set.
 */
public class Partner {

	private String id;
	private String title;
	private String comments;
	private float star;
	private String tel;
	private String address;
	/**
	 * False by default, so comments stay off until setEnableComment(true) is called.
	 */
	private boolean enableComment;
	/**
	 * Both coordinates default to 0.0, which the class note treats as not set, so an object built
	 * without them has no position.
	 */
	private double mapx;
	private double mapy;
	private String shopUrl;

	public Partner() {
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

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public float getStar() {
		return star;
	}

	public void setStar(float star) {
		this.star = star;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public boolean isEnableComment() {
		return enableComment;
	}

	public void setEnableComment(boolean enableComment) {
		this.enableComment = enableComment;
	}

	public double getMapx() {
		return mapx;
	}

	public void setMapx(double mapx) {
		this.mapx = mapx;
	}

	public double getMapy() {
		return mapy;
	}

	public void setMapy(double mapy) {
		this.mapy = mapy;
	}

	public String getShopUrl() {
		return shopUrl;
	}

	public void setShopUrl(String shopUrl) {
		this.shopUrl = shopUrl;
	}
}
