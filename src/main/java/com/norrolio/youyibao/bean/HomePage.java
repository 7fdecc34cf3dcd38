/*
 * A general item made of an id, a title, an image path, a state and a price. It is the element
 * type of the image lists in ActivitysDetail and Comment, and the row type for CategoryAdapter and
 * ProductAdapter.
 */
package com.norrolio.youyibao.bean;

/**
 * A plain image and title item: carousel pages, types, products, dishes.
 */
public class HomePage {

	private String id;
	private String title;
	private String image;
	private String state;
	/**
	 * A primitive, so items without a price read 0.0.
	 */
	private double price;

	public HomePage() {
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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
