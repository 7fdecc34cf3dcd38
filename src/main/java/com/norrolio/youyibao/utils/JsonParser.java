/*
 * Turns a dictation JSON result into plain text.
 */
package com.norrolio.youyibao.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音听写结果的解析
 */
public class JsonParser {

	/** 听写结果 {"ws":[{"cw":[{"w":"词"}, ...]}, ...]}：每个 ws 取第一个候选词，连成文字 */
	public static String parseIatResult(String json) {
		StringBuilder text = new StringBuilder();
		try {
			JSONArray ws = new JSONObject(json).getJSONArray("ws");
			for (int i = 0; i < ws.length(); i++) {
				// Takes only the first candidate of each cw entry. A malformed entry stops the
				// loop, but the text built up to that point is still returned. Bad input at the
				// top level returns an empty string.
				text.append(ws.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return text.toString();
	}
}
