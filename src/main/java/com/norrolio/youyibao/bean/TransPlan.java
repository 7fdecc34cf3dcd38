package com.norrolio.youyibao.bean;

/**
 * A route plan: its title and its steps or lines.
 */
public class TransPlan {

	private String title;
	private String content;

	public TransPlan() {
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
}
