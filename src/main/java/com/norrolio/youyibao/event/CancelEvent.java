package com.norrolio.youyibao.event;

/**
 * Asks to cancel something by id. type "0" unpins a card, "1" removes a favourite, "3" deletes a
 * notice.
 */
public class CancelEvent {

	private String id;
	private String type;

	public CancelEvent(String id, String type) {
		super();
		this.id = id;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

}
