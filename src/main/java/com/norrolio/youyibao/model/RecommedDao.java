/*
 * Sends recommend and bind requests for the current user. Both use the recommend action with the
 * same fields and differ only in state 0 or 1 and in the request code. onRequestSuccess stores
 * nothing, so callers get no data from either reply.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RecommedDao extends IDao {

	public RecommedDao(INetResult activity) {
		super(activity);
	}

	/**
	 * 推荐
	 */
	public void recommed(String id, String name, String card, String remark) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "recommend");
		params.put("id", id);
		params.put("uid", AppHolder.getInstance().user.getId());
		params.put("card", card);
		params.put("remark", remark);
		// The name argument goes out under the mobile key.
		params.put("mobile", name);
		params.put("state", "0");

		getRequestForCode(Constants.URL, params, 0);
	}

	/**
	 * 绑定
	 */
	public void bind(String id, String name, String card, String remark) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "recommend");
		params.put("id", id);
		params.put("uid", AppHolder.getInstance().user.getId());
		params.put("card", card);
		params.put("remark", remark);
		params.put("mobile", name);
		// state 1 turns the same recommend action into a bind.
		params.put("state", "1");

		getRequestForCode(Constants.URL, params, 1);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
	}
}
