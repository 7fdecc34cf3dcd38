/*
 * Validates a JSON response. The constructor lets a subclass fill in the success codes, and
 * handleResult returns the root node only when its status field holds one of them. An instance
 * without a status key delegates to the application's configured HttpConfig.
 */
package com.norrolio.arad.http;

import com.fasterxml.jackson.databind.JsonNode;
import com.norrolio.arad.Arad;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.utils.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析接口返回的 JSON：根节点中 statusKey 的值在成功码列表里就返回根节点，否则抛出 AradException
 */
public class HttpConfig {

	private final String statusKey;
	private final List<String> successCodes = new ArrayList<String>();

	/** 与应用配置的解析方式相同 */
	public HttpConfig() {
		this(null);
	}

	public HttpConfig(String statusKey) {
		this.statusKey = statusKey;
		// This is a virtual call from the constructor, so subclass fields are not yet initialized
		// when handleInErrorCode runs.
		handleInErrorCode(successCodes);
	}

	/** 子类把表示成功的状态码加入列表 */
	public void handleInErrorCode(List<String> successCodes) {
	}

	public JsonNode handleResult(String responseBody) throws AradException {
		if (statusKey == null) {
			return Arad.app.config.httpConfig.handleResult(responseBody);
		}
		JsonNode root;
		try {
			root = JsonUtil.mapper.readTree(responseBody);
		} catch (IOException e) {
			throw new AradException("-1", "数据解析错误");
		}
		// Unparseable text and a missing status key both map to code -1.
		if (root == null || !root.has(statusKey)) {
			throw new AradException("-1", "数据解析错误");
		}
		String status = root.get(statusKey).asText();
		if (successCodes.contains(status)) {
			return root;
		}
		// Any other status becomes the exception code; the message is the msg field, or a default
		// failure text when it is absent.
		throw new AradException(status, root.path("msg").asText("请求失败"));
	}
}
