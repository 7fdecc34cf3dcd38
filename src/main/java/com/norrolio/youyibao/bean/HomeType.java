package com.norrolio.youyibao.bean;

import java.io.Serializable;

/**
 * A home grid entry or a district. A local entry (as "more") has localDrawable set
 * instead of an image. Handed to the grid pages in a Bundle, so it is Serializable.
 */
public class HomeType implements Serializable {

	private String id;
	private String name;
	private String image;
	private boolean selected;
	private int localDrawable;

	public HomeType() {
	}

	public HomeType(String id, String name, String image, boolean selected, int localDrawable) {
		this.id = id;
		this.name = name;
		this.image = image;
		this.selected = selected;
		this.localDrawable = localDrawable;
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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getLocalDrawable() {
		return localDrawable;
	}

	public void setLocalDrawable(int localDrawable) {
		this.localDrawable = localDrawable;
	}
}
