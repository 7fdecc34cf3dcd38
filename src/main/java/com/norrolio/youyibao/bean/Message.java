/*
 * Holds one message row as five strings, each read and written only through its own getter and
 * setter. Nothing here parses or checks the values, so the time, status and sender flag keep
 * whatever text the caller sets.
 */
package com.norrolio.youyibao.bean;

/**
 * A message in the user's message list. fr "1" is from the user side.
 */
public class Message {

	private String mId;
	private String createtime;
	private String content;
	private String status;
	private String fr;

	public Message() {
	}

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFr() {
		return fr;
	}

	public void setFr(String fr) {
		this.fr = fr;
	}
}
