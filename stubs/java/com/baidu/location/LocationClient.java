/*
 * Stand-in for the Baidu location SDK: the device position comes from the system properties
 * yyb.lat, yyb.lng and yyb.city (default Jinan). After start() or requestLocation() the fix is
 * posted to the registered listeners on the main thread, while the client is started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private Handler mHandler = new Handler(Looper.getMainLooper());
	private List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
	private LocationClientOption mOption = new LocationClientOption();
	private boolean mStarted;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		mListeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		mOption = option;
	}

	public void start() {
		mStarted = true;
		report();
	}

	public void stop() {
		mStarted = false;
	}

	public boolean isStarted() {
		return mStarted;
	}

	public void requestLocation() {
		report();
	}

	private void report() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// 已停止的客户端不再回调
				if (!mStarted) {
					return;
				}
				BDLocation location = new BDLocation(
						Double.parseDouble(System.getProperty("yyb.lat", "36.6579")),
						Double.parseDouble(System.getProperty("yyb.lng", "117.0037")),
						System.getProperty("yyb.city", "济南"),
						mOption.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
