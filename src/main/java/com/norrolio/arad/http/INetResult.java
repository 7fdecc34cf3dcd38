/*
 * Callbacks IDao uses to report each request's outcome to a screen.
 */
package com.norrolio.arad.http;

/**
 * 网络请求结果的回调（在主线程）
 */
public interface INetResult {

	/** dao 已保存好数据之后调用 */
	void onRequestSuccess(int requestCode);

	void onRequestFaild(String errorCode, String errorMessage);

	void onNoConnect();
}
