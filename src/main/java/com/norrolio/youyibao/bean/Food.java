package com.norrolio.youyibao.bean;

/**
 * The ordering page of a shop, read from the whole response; the other keys are ignored.
 */
public class Food {

	private String id;
	private String detail;

	public Food() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
