/*
 * Holds the framework's shared services as static fields so any class can reach them; each stays
 * null until AradApplication.onCreate assigns it.
 */
package com.norrolio.arad;

import com.loopj.android.http.AsyncHttpClient;
import com.norrolio.arad.db.Db;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

/**
 * 框架的全局入口，由 {@link AradApplication#onCreate()} 赋值
 */
public class Arad {

	public static AradApplication app;
	public static AsyncHttpClient http;
	public static Preferences preferences;
	public static EventBus bus;
	public static Picasso imageLoader;
	public static Db db;
}
