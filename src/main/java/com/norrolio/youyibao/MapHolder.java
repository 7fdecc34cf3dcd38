/*
 * Keeps one map manager and initializes it with the app's key. Failure to initialize, and later
 * network or permission errors from the map SDK, are shown as long toasts through the inner
 * listener. Call initManager with a Context before using mBMapManager.
 */
package com.norrolio.youyibao;

import android.content.Context;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.norrolio.youyibao.utils.Constants;

/**
 * 用来执行地图相应的操作
 * 
 */
public class MapHolder {

	public BMapManager mBMapManager;

	public static MapHolder instance;

	public static MapHolder getInstance() {
		if (instance == null) {
			instance = new MapHolder();
		}
		return instance;
	}

	/**
	 * 初始化BMapManager
	 * 
	 */
	public void initManager(Context context) {
		// The manager is created only once, but init runs on every call, each time with a new
		// listener bound to the given context.
		if (mBMapManager == null) {
			mBMapManager = new BMapManager(context);
		}

		// 初始化应用key
		if (!mBMapManager.init(Constants.MAP_KEY, new MyGeneralListener(context))) {
			Toast.makeText(context, "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
		}

	}

	// 常用事件监听，用来处理通常的网络错误，授权验证错误等
	class MyGeneralListener implements MKGeneralListener {
		private Context context;

		public MyGeneralListener(Context context) {
			this.context = context;
		}

		@Override
		public void onGetNetworkState(int iError) {
			// Code 2 shows a network-error toast and code 3 a search-condition toast; any other
			// code is ignored.
			if (iError == 2) {
				Toast.makeText(context, "您的网络出错啦！", Toast.LENGTH_LONG).show();
			} else if (iError == 3) {
				Toast.makeText(context, "输入正确的检索条件！", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onGetPermissionState(int iError) {
			// Only code 300, a wrong authorization key, is reported.
			if (iError == 300) {
				// 授权Key错误：
				Toast.makeText(context, "请输入正确的授权Key！", Toast.LENGTH_LONG).show();
			}
		}

	}
}
