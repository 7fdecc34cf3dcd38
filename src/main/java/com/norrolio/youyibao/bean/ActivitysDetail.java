/*
 * Holds one offer's detail: id, title, the androidDetail text, a list of HomePage pictures, and
 * deposit and paragraph strings. It has plain getters and setters and makes no checks.
 */
package com.norrolio.youyibao.bean;

import java.util.List;

/**
 * An offer with its HTML detail and pictures (cardORActDetail state 1).
 */
public class ActivitysDetail {

	private String id;
	private String title;
	private String androidDetail;
	/**
	 * HomePage items, each with an image path and a title; null when never set.
	 */
	private List<HomePage> imgList;
	private String deposit;
	private String paragraph;

	public ActivitysDetail() {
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

	public String getAndroidDetail() {
		return androidDetail;
	}

	public void setAndroidDetail(String androidDetail) {
		this.androidDetail = androidDetail;
	}

	public List<HomePage> getImgList() {
		return imgList;
	}

	public void setImgList(List<HomePage> imgList) {
		this.imgList = imgList;
	}

	public String getDeposit() {
		return deposit;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public String getParagraph() {
		return paragraph;
	}

	public void setParagraph(String paragraph) {
		this.paragraph = paragraph;
	}
}
