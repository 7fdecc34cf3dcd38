/*
 * Holds a points item's id, title, credit, image, uc, ic and detail, all as strings with plain
 * getters and setters.
 */
package com.norrolio.youyibao.bean;

/**
 * A points-shop item (also an app-market entry). uc is the user's points, ic the item's cost.
 */
public class JiFen {

	private String id;
	private String title;
	private String credit;
	private String image;
	/**
	 * uc and ic are strings, so they must be parsed before they can be compared as numbers.
	 */
	private String uc;
	private String ic;
	private String detail;

	public JiFen() {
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

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUc() {
		return uc;
	}

	public void setUc(String uc) {
		this.uc = uc;
	}

	public String getIc() {
		return ic;
	}

	public void setIc(String ic) {
		this.ic = ic;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
