/*
 * Wraps overridePendingTransition with the framework's paired slide and push animations; the first
 * resource animates the incoming screen and the second the outgoing one.
 */
package com.norrolio.arad.utils;

import android.app.Activity;

import com.norrolio.arad.R;

/**
 * 界面切换动画，在 startActivity 或 finish 之后调用
 */
public class AnimUtil {

	/** 新界面从右侧滑入 */
	public static void intentSlidIn(Activity activity) {
		activity.overridePendingTransition(R.anim.arad_slide_in_right, R.anim.arad_slide_out_left);
	}

	/** 返回时从左侧滑回 */
	public static void intentSlidOut(Activity activity) {
		activity.overridePendingTransition(R.anim.arad_slide_in_left, R.anim.arad_slide_out_right);
	}

	/** 新界面从底部推上 */
	public static void intentPushUp(Activity activity) {
		// intentPushDown uses the matching pair to reverse this.
		activity.overridePendingTransition(R.anim.arad_push_up_in, R.anim.arad_stay);
	}

	/** 界面向下退出 */
	public static void intentPushDown(Activity activity) {
		activity.overridePendingTransition(R.anim.arad_stay, R.anim.arad_push_down_out);
	}
}
