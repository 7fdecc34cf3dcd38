/*
 * A tree node: each entry has an id, name and img, and secondList holds child Category entries of
 * the same shape.
 */
package com.norrolio.youyibao.bean;

import java.util.List;

/**
 * A type, area or sort entry, with its second-level entries.
 */
public class Category {

	private String id;
	private String name;
	private String img;
	/**
	 * Null when never set; CategoryTypeAdapter treats a null list as empty.
	 */
	private List<Category> secondList;

	public Category() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public List<Category> getSecondList() {
		return secondList;
	}

	public void setSecondList(List<Category> secondList) {
		this.secondList = secondList;
	}
}
