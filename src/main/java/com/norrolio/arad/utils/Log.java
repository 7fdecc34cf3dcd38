/*
 * Sends debug messages to android.util.Log under the fixed tag Arad.
 */
package com.norrolio.arad.utils;

public class Log {

	private static final String TAG = "Arad";

	public static void d(String msg) {
		android.util.Log.d(TAG, msg);
	}
}
