/*
 * Base for data access classes. It sends GET or POST requests through Arad.http, passes each
 * response body through the application's HttpConfig, and lets the subclass store the parsed JSON
 * in onRequestSuccess before telling the INetResult. Each request carries its own requestCode from
 * send to callback. Nothing is reported to a Fragment that is no longer added.
 */
package com.norrolio.arad.http;

import android.support.v4.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.norrolio.arad.Arad;
import com.norrolio.arad.error.AradException;

import org.apache.http.Header;

import java.io.IOException;
import java.util.Map;

/**
 * 数据访问的基类：发请求，解析成功的结果交给子类保存，再通知界面（已从界面移除的 Fragment 不再通知）
 */
public abstract class IDao {

	private final INetResult result;

	public IDao(INetResult activity) {
		this.result = activity;
	}

	/** 请求码为 0 */
	protected void getRequest(String url, Map<String, String> params) {
		getRequestForCode(url, params, 0);
	}

	protected void getRequestForCode(String url, Map<String, String> params, int requestCode) {
		// The map is wrapped in RequestParams, and the handler remembers requestCode so callbacks
		// can tell concurrent requests apart.
		Arad.http.get(url, new RequestParams(params), new Handler(requestCode));
	}

	protected void postRequest(String url, RequestParams params, int requestCode) {
		Arad.http.post(url, params, new Handler(requestCode));
	}

	/** 保存请求成功返回的数据 */
	public abstract void onRequestSuccess(JsonNode result, int requestCode) throws IOException;

	/** 界面是已移除的 Fragment（比如切走的标签页）时不再通知它 */
	private boolean gone() {
		return result instanceof Fragment && !((Fragment) result).isAdded();
	}

	private class Handler extends TextHttpResponseHandler {

		private final int requestCode;

		Handler(int requestCode) {
			this.requestCode = requestCode;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseBody) {
			try {
				// The subclass stores the data first, so the screen's onRequestSuccess finds it
				// already saved.
				onRequestSuccess(Arad.app.config.httpConfig.handleResult(responseBody), requestCode);
			} catch (AradException e) {
				if (!gone())
					result.onRequestFaild(e.getCode(), e.getMessage());
				return;
			} catch (IOException e) {
				// An IOException thrown while the subclass reads the node is reported as code -1.
				if (!gone())
					result.onRequestFaild("-1", "数据解析错误");
				return;
			}
			if (!gone())
				result.onRequestSuccess(requestCode);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
			if (gone()) {
				return;
			} else if (statusCode == 0) {
				result.onNoConnect();
			} else {
				result.onRequestFaild(String.valueOf(statusCode), "服务器错误");
			}
		}
	}
}
