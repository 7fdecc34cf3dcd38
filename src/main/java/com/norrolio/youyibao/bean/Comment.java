/*
 * Holds a comment's username, star rating, time text, content, and attached images as HomePage
 * items, with plain getters and setters.
 */
package com.norrolio.youyibao.bean;

import java.util.List;

/**
 * A user comment on a merchant.
 */
public class Comment {

	private String username;
	/**
	 * A float, so ratings with fractions fit; it is 0 when unset.
	 */
	private float star;
	private String time;
	private String content;
	/**
	 * A List<HomePage>, the type CategoryAdapter takes, so the images can be shown with it
	 * directly.
	 */
	private List<HomePage> imageList;

	public Comment() {
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public float getStar() {
		return star;
	}

	public void setStar(float star) {
		this.star = star;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<HomePage> getImageList() {
		return imageList;
	}

	public void setImageList(List<HomePage> imageList) {
		this.imageList = imageList;
	}
}
