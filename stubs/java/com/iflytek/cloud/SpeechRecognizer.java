/*
 * Stand-in for the iFlytek speech SDK: the recognizer only keeps its parameters; the listening
 * is done by ui.RecognizerDialog.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

	private Map<String, String> mParams = new HashMap<String, String>();

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		return new SpeechRecognizer();
	}

	public void setParameter(String key, String value) {
		mParams.put(key, value);
	}

	public void cancel() {
	}

	public void destroy() {
		mParams.clear();
	}
}
