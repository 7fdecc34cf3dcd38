/*
 * Stand-in for the iFlytek speech SDK: there is no speech service to set up, so this does nothing.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

	public static SpeechUtility createUtility(Context context, String params) {
		return new SpeechUtility();
	}
}
