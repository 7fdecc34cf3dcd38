/*
 * Holds the signed-in user's profile with a plain getter and setter per field. Score and growing
 * are ints that start at 0. The id starts null, which is how a freshly built User reads as signed
 * out.
 */
package com.norrolio.youyibao.bean;

/**
 * The signed-in user, read from the whole response. An empty User (id null) is signed out.
 */
public class User {

	/**
	 * UIUtils.isLoginIn reads this id to decide whether someone is signed in, so clearing it
	 * changes the login state everywhere.
	 */
	private String id;
	private String realname;
	private String image;
	private String sex;
	private String birth;
	private int score;
	private int growing;

	public User() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getGrowing() {
		return growing;
	}

	public void setGrowing(int growing) {
		this.growing = growing;
	}
}
