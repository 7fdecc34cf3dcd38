/*
 * Stand-in for the Baidu map SDK: the map engine. There is no engine to start here, so init
 * always succeeds and start, stop and destroy only keep the state.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	private boolean mStarted;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public void start() {
		mStarted = true;
	}

	public void stop() {
		mStarted = false;
	}

	public void destroy() {
		mStarted = false;
	}
}
