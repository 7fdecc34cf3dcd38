package com.norrolio.youyibao.event;

/**
 * Carries the index of the tab to switch to.
 */
public class HomeMoreClickEvent {

	private int index;

	public HomeMoreClickEvent(int index) {
		super();
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

}
