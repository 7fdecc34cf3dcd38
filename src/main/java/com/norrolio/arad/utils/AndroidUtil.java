/*
 * Static helpers that check the network type and launch the dialer or a share chooser.
 */
package com.norrolio.arad.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class AndroidUtil {

	/** 当前是否连着 WIFI */
	public static boolean isWifiNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network counts as not on WIFI, and a connected mobile network also returns
		// false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** 打开拨号界面 */
	public static void dial(Context context, String phone) {
		// ACTION_DIAL only fills in the number; the user still places the call, so no call
		// permission is needed.
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	/** 用系统的分享选择器分享一段文字 */
	public static void shareText(Context context, String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser is always shown, and the title serves as both the subject and the chooser
		// heading.
		context.startActivity(Intent.createChooser(intent, title));
	}
}
