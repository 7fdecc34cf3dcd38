package com.norrolio.arad;

import android.app.Application;

import com.loopj.android.http.AsyncHttpClient;
import com.norrolio.arad.db.Db;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public abstract class AradApplication extends Application {

	public AradApplicationConfig config;
	public DeviceInfo deviceInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		config = appConfig();
		deviceInfo = new DeviceInfo(this);

		Arad.app = this;
		Arad.http = new AsyncHttpClient();
		Arad.preferences = new Preferences(getSharedPreferences(getPackageName(), MODE_PRIVATE));
		Arad.bus = new EventBus();
		Arad.imageLoader = new Picasso.Builder(this).build();
		Arad.db = new Db(this, "arad.db");
	}

	/** 应用的配置，子类给出 */
	protected abstract AradApplicationConfig appConfig();
}
