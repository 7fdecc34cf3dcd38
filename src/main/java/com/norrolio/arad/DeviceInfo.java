/*
 * Reads the app version and screen width from the Context given at construction; AradApplication
 * builds one with itself as that context.
 */
package com.norrolio.arad;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceInfo {

	private final Context context;

	public DeviceInfo(Context context) {
		this.context = context;
	}

	/** 应用的版本名，如 "1.0" */
	public String getVersionName() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package name yields "0" instead of an exception.
			return "0";
		}
	}

	/** 屏幕宽度 (px) */
	public int getScreenWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
