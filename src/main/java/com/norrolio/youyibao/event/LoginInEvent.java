/*
 * Carries two sign-in flags: whether the user signed in, and whether only the user's info should
 * be refreshed.
 */
package com.norrolio.youyibao.event;

public class LoginInEvent {

	private boolean  onlyUpdateUserInfo;
	boolean isSignIn;
	
	public LoginInEvent(boolean isSignIn , boolean onlyUpdateUserInfo) {
		this.isSignIn = isSignIn;
		this.onlyUpdateUserInfo = onlyUpdateUserInfo;
	}
	
	public boolean isOnlyUpdateUserInfo() {
		return onlyUpdateUserInfo;
	}

	public boolean isSignIn() {
		return isSignIn;
	}

}
