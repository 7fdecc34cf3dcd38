/*
 * Sends cancelOperate requests to Constants.URL and remembers which id was being cancelled, so the
 * caller can read it back through getCurrentId; the reply body is not parsed.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CancelDao extends IDao {

	private String currentId; // 将要取消的id

	public CancelDao(INetResult activity) {
		super(activity);
	}

	public void cancel(String type, String id) {
		// Set before sending, so a later call replaces the id of an earlier pending cancel.
		currentId = id;
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "cancelOperate");
		params.put("type", type);
		params.put("id", id);
		params.put("state", "0");
		getRequestForCode(Constants.URL, params, 10);
	}

	public void cancelTopCard(String state, String tid) {
		currentId = tid;
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "cancelOperate");
		// Fixed to type "0", with the caller's state instead of "0"; code 11 tells it apart from
		// cancel's code 10.
		params.put("type", "0");
		params.put("id", tid);
		params.put("state", state);
		getRequestForCode(Constants.URL, params, 11);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {

	}

	public String getCurrentId() {
		return currentId;
	}

}
