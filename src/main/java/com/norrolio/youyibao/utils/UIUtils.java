/*
 * Small helpers for the sign-in state: one reads the shared user's id, and the other starts the
 * login screen.
 */
package com.norrolio.youyibao.utils;

import android.content.Context;
import android.content.Intent;

import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.ui.user.LoginActivity;

public class UIUtils {

	/** 是否已登录 */
	public static boolean isLoginIn() {
		return !StringUtils.isNull(AppHolder.getInstance().user.getId());
	}

	/** 打开登录界面 */
	public static void gotoLogin(Context context) {
		// Adds no new-task flag, so the context passed in should be an Activity.
		context.startActivity(new Intent(context, LoginActivity.class));
	}
}
