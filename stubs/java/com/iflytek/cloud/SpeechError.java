/*
 * Stand-in for the iFlytek speech SDK: an error with its code and description.
 */
package com.iflytek.cloud;

public class SpeechError {

	private int mCode;
	private String mDescription;

	public SpeechError(int code, String description) {
		mCode = code;
		mDescription = description;
	}

	public String getPlainDescription(boolean withCode) {
		return withCode ? mDescription + "(错误码:" + mCode + ")" : mDescription;
	}
}
