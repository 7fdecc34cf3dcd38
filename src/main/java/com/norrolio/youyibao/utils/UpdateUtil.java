/*
 * Offers two update helpers. isNewer compares dotted version strings. checkVersion shows a dialog
 * whose download button opens the package URL with whichever app handles it.
 */
package com.norrolio.youyibao.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.norrolio.arad.utils.UIUtils;

/**
 * 版本更新：服务器有新版本时，提示更新说明，确定后交给浏览器下载安装包
 */
public class UpdateUtil {

	/** 版本号逐段按整数比较，如 1.10 比 1.9 新；某段不是数字时抛出 NumberFormatException */
	public static boolean isNewer(String version, String installed) {
		String[] a = version.split("\\."), b = installed.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			// Missing parts count as 0. For example, "1.0" equals "1", and isNewer("1.0.1", "1.0")
			// reaches i=2 with x=1 and y=0, so it returns true.
			int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (x != y)
				return x > y;
		}
		// Equal versions, including ones that differ only by trailing zero parts, do not count as
		// newer.
		return false;
	}

	public static void checkVersion(final Context context, FragmentManager fm, final String apkUrl, String verIntro) {
		UIUtils.showAlertDialog(fm, "发现新版本", verIntro, "下载", "以后再说", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Fires ACTION_VIEW on the URL and lets the system pick the app to handle it.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}
}
