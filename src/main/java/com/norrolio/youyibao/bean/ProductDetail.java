/*
 * Holds a product's title, its float rating, its detail text and a list of HomePage entries for
 * its images. Each field has a plain getter and setter. The list is kept as the same reference
 * that was passed to setImageList.
 */
package com.norrolio.youyibao.bean;

import java.util.List;

/**
 * A product, read from the whole response; the other keys are ignored.
 */
public class ProductDetail {

	private String title;
	private float star;
	private String androidDetail;
	private List<HomePage> imageList;

	public ProductDetail() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public float getStar() {
		return star;
	}

	public void setStar(float star) {
		this.star = star;
	}

	public String getAndroidDetail() {
		return androidDetail;
	}

	public void setAndroidDetail(String androidDetail) {
		this.androidDetail = androidDetail;
	}

	public List<HomePage> getImageList() {
		return imageList;
	}

	public void setImageList(List<HomePage> imageList) {
		this.imageList = imageList;
	}
}
