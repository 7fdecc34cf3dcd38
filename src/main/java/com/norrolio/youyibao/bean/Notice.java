/*
 * Holds a notice as four strings and an int count, each with a plain getter and setter. The flag
 * stays as text and the count starts at 0 until setCount is called. The class keeps no link
 * between the two.
 */
package com.norrolio.youyibao.bean;

/**
 * A notice; also a search keyword. flag "0" is unread, count the unread left.
 */
public class Notice {

	private String id;
	private String title;
	private String content;
	private String flag;
	private int count;

	public Notice() {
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
