/*
 * Holds a driver's name, title, company, year, content, image path and tel, all as strings with
 * plain getters and setters and no validation.
 */
package com.norrolio.youyibao.bean;

/**
 * A driver in the more list.
 */
public class Driver {

	private String name;
	private String title;
	private String company;
	/**
	 * Kept as a String, so the value is never checked as a number.
	 */
	private String year;
	private String content;
	private String image;
	/**
	 * Kept as text, so leading zeros and separators stay exactly as given.
	 */
	private String tel;

	public Driver() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
