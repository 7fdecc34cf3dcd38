/*
 * Application base class that builds the app config and device info, then fills every static field
 * of Arad in one pass during onCreate. Subclasses supply only the config through appConfig.
 * Because the Arad fields are set here, code must not use them before the application has been
 * created.
 */
package com.norrolio.arad;

import android.app.Application;
import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.norrolio.arad.db.Db;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public abstract class AradApplication extends Application {

	public AradApplicationConfig config;
	public DeviceInfo deviceInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		// Arad.app and the other statics are not yet assigned when this runs, so an appConfig
		// implementation should not read them.
		config = appConfig();
		deviceInfo = new DeviceInfo(this);

		Arad.app = this;
		Arad.http = new AsyncHttpClient() {
			/** 每个请求用自己的 HttpContext：共用一个时，同时发出的请求会读到别的请求已释放的连接而失败 */
			@Override
			protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
					String contentType, ResponseHandlerInterface responseHandler, Context context) {
				// Wrapping the given context in a new BasicHttpContext keeps its attributes
				// readable as defaults while each request writes to its own context.
				return super.sendRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
			}
		};
		// Preferences live in a private file named after the package.
		Arad.preferences = new Preferences(getSharedPreferences(getPackageName(), MODE_PRIVATE));
		Arad.bus = new EventBus();
		Arad.imageLoader = new Picasso.Builder(this).build();
		// The database file is opened or created here; Db creates each table lazily on first use.
		Arad.db = new Db(this, "arad.db");
	}

	/** 应用的配置，子类给出 */
	protected abstract AradApplicationConfig appConfig();
}
