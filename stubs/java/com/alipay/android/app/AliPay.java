/*
 * Stand-in for the Alipay payment wrapper: there is no payment service here, so a payment never
 * completes; pay() answers payFaild on the main thread. Subclasses override the two callbacks.
 */
package com.alipay.android.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AliPay {

	private Handler mHandler = new Handler(Looper.getMainLooper());

	public AliPay(Activity activity) {
	}

	public void pay(String subject, String body, String price) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				payFaild("支付未完成");
			}
		});
	}

	public void paySuccess(String result) {
	}

	public void payFaild(String message) {
	}
}
