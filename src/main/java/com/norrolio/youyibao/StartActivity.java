/*
 * Splash screen that runs three startup tasks at once: a location fix, an update check and an
 * optional auto-login. It opens the main screen after all three have reported. Each task sets its
 * own flag (blocation, bupdate, blogin) and then calls gotoMain, which proceeds only when all
 * three are true. Every success, failure and skip path of the update and login tasks sets its
 * flag. Results go into the shared AppHolder, and good location fixes are also saved to
 * preferences.
 */
package com.norrolio.youyibao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.norrolio.arad.Arad;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.http.HttpConfig;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.arad.utils.Log;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.utils.Constants;
import com.norrolio.youyibao.utils.UpdateUtil;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.IOException;

import org.apache.http.Header;

public class StartActivity extends Activity {

	public LocationClient mLocationClient = null;
	public MyLocationListenner myListener = new MyLocationListenner();
	
	/**
	 * Completion flags for the update check, the location fix and the login attempt; gotoMain
	 * needs all three.
	 */
	private boolean bupdate;
	private boolean blocation;
	private boolean blogin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.start_activity);

		mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a fix every 2000 ms until the listener stops the client after the first
		// non-null result.
		option.setScanSpan(2000);
		option.disableCache(true);// 禁止启用缓存定位
		mLocationClient.setLocOption(option);
		mLocationClient.start();// 调用此方法开始定位

		
		//初始化是否是只在WIFI下显示图片
		AppHolder.getInstance().isOnlyShowInWifi = Arad.preferences.getBoolean(Constants.P_wifi,false);
		// When nothing was saved, push defaults to on and wifi-only images to off.
		AppHolder.getInstance().isPush = Arad.preferences.getBoolean(Constants.P_push,true);
		
		// When wifi-only mode is on, it is turned off for this session if wifi is available now,
		// so images load. The saved preference is left unchanged.
		if(AppHolder.getInstance().isOnlyShowInWifi){
			if(AndroidUtil.isWifiNetworkAvailable(this)){
				AppHolder.getInstance().isOnlyShowInWifi = false;
			}else{
				AppHolder.getInstance().isOnlyShowInWifi = true;
			}
		}
		
		RequestParams params = new RequestParams();
		params.put("act", "update");
		params.put("type", "1");//1代表用户,0代表商家
		params.put("state", "2");//1代表IOS,2代表Android
		Arad.http.get(Constants.URL, params, new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseBody) {
						try {
							// If handleResult throws AradException, version parsing is skipped and
							// startup still continues below.
							JsonNode responseMsg = new HttpConfig().handleResult(responseBody);
							JsonNode node = responseMsg.get("version");
							// A missing field or parse error here is swallowed, leaving apkUrl
							// unset, so a bad update response never blocks startup.
							try{
								AppHolder.getInstance().version = node.get("version").asDouble();
								// version is stored in every case, but apkUrl and apkVerIntro are
								// set only when the server version is newer than the installed
								// version name.
								if (UpdateUtil.isNewer(node.get("version").asText(), Arad.app.deviceInfo.getVersionName())) {
									AppHolder.getInstance().apkUrl = node.get("url").asText();
									AppHolder.getInstance().apkVerIntro = responseMsg.findValue("remark").asText();
								}
							}catch(Exception e){
							}
							
						} catch (AradException e) {
						}
						
						// Set after either outcome, so a rejected response still lets startup go
						// on.
						bupdate = true;
						gotoMain();
					}
					

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseBody, Throwable error) {
						
						bupdate = true;
						gotoMain();
					}
				});
		
		// Auto-login defaults to on; when it is off, the login flag is set at once.
		boolean autologin = Arad.preferences.getBoolean(Constants.P_autologin, true);
		if (autologin) {
			autoLogin();
		} else {
			blogin = true;
			gotoMain();
		}
	}

	/**
	 * Every task callback calls this, and only the call that finds all three flags set opens the
	 * main screen. The splash then finishes, so Back does not return to it.
	 */
	private void gotoMain() {
		if (bupdate && blogin && blocation) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
			finish();
		}

	}

	/**
	 * Reads the saved credentials; an empty username or password skips the request and marks login
	 * done.
	 */
	private void autoLogin() {
		final String name = Arad.preferences.getString(Constants.P_username,
				"");
		final String password = Arad.preferences.getString(
				Constants.P_password, "");
		if (StringUtils.isNull(name) || StringUtils.isNull(password)) {
			blogin = true;
			gotoMain();
			return;
		}

		RequestParams params = new RequestParams();
		params.put("act", "plogin");
		params.put("username", name);
		params.put("password", password);
		params.put("state", "2");

		Arad.http.post(Constants.URL, params, new TextHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				blogin = true;
				gotoMain();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {

				try {
					Log.d(responseString);
					JsonNode responseMsg = new HttpConfig()
							.handleResult(responseString);
					// On success the parsed User replaces the default one in AppHolder. Each
					// failure path keeps the default user and still sets the flag.
					AppHolder.getInstance().user = JsonUtil.node2pojo(
							responseMsg, User.class);
					blogin = true;
					gotoMain();
					
				} catch (AradException e) {
					blogin = true;
					gotoMain();
				} catch (JsonParseException e) {
					blogin = true;
					gotoMain();
				} catch (IOException e) {
					blogin = true;
					gotoMain();
				}

			}
		});
	}
	
	@Override
	protected void onStart() {
		// Asks for an immediate fix when the client is already running, in addition to the
		// periodic scan.
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.requestLocation();
		} else
			Log.d("locClient is null or not started");

		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Stops location updates when this screen is destroyed.
		mLocationClient.stop();
		super.onDestroy();
	}

	/**
	 * 实现实位回调监听
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null results are ignored, so the location flag stays false until a non-null result
			// arrives.
			if (location != null) {

				AppHolder.getInstance().location.setLatitude(location.getLongitude());
				AppHolder.getInstance().location.setLongitude(location.getLatitude());
				AppHolder.getInstance().location.setCity(location.getCity());
				
				// GPS and network fixes are saved to preferences for later runs. Any other
				// location type replaces the in-memory values with the last saved ones, or with
				// built-in defaults when none were saved.
				if (location.getLocType() == BDLocation.TypeGpsLocation
						|| location.getLocType() == BDLocation.TypeNetWorkLocation) {
					
					Arad.preferences.putString(Constants.P_log, location.getLatitude()+"");
					Arad.preferences.putString(Constants.P_lat, location.getLongitude()+"");
					Arad.preferences.putString(Constants.P_city, location.getCity()+"");
					Arad.preferences.flush();
				} else {
					// 定位失败时使用上次保存的位置
					AppHolder.getInstance().location.setLongitude(Double.valueOf(Arad.preferences.getString(Constants.P_log, "36.670976")));
					AppHolder.getInstance().location.setLatitude(Double.valueOf(Arad.preferences.getString(Constants.P_lat, "117.029782")));
					AppHolder.getInstance().location.setCity(Arad.preferences.getString(Constants.P_city, "济南"));
				}
				
				// Stopping after the first non-null result keeps later periodic scans from calling
				// gotoMain again.
				mLocationClient.stop();
				blocation = true;
				gotoMain();
			}
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
			// POI results only stop the client; nothing is stored.
			if (poiLocation == null) {
				return;
			}
			if (poiLocation != null) {
				mLocationClient.stop();
			}
		}
	}
}
