/*
 * Holds one offer from a list: id, title, expire, love and image path, all as strings with plain
 * getters and setters.
 */
package com.norrolio.youyibao.bean;

/**
 * An offer in the activity list (cardORActList state 1).
 */
public class Activitys {

	private String id;
	private String title;
	private String expire;
	private String love;
	private String image;

	/**
	 * The no-argument constructor lets an empty object be made and then filled through the
	 * setters.
	 */
	public Activitys() {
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

	public String getExpire() {
		return expire;
	}

	public void setExpire(String expire) {
		this.expire = expire;
	}

	public String getLove() {
		return love;
	}

	public void setLove(String love) {
		this.love = love;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
