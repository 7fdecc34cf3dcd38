/*
 * Carries an unread notice count, fixed when the event is built.
 */
package com.norrolio.youyibao.event;

public class NoticeEvent {

	private int noticeUnRead;


	public NoticeEvent(int  noticeUnRead) {
		super();
		this.noticeUnRead = noticeUnRead;
	}


	public int getNoticeUnRead() {
		return noticeUnRead;
	}
	
	
}
