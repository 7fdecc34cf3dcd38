/*
 * Loads the current user's bill list for a time and state (code 0) and adds a bill record (code
 * 1). Only the list reply is stored: its data node is kept raw for getData, and its dataList
 * replaces tallyList.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.TallyItem;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TallyDao extends IDao {

	/**
	 * Kept as the raw JsonNode from the reply's data key, so callers read its fields directly.
	 */
	JsonNode data;
	List<TallyItem> tallyList = new ArrayList<TallyItem>();

	public TallyDao(INetResult activity) {
		super(activity);
	}

	/**
	 * 记账首页
	 */
	public void requestAll(String time, String state) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "userBillList");
		params.put("id", AppHolder.getInstance().user.getId());
		params.put("time", time);
		params.put("state", state);
		// type is fixed at 1 for this listing.
		params.put("type", "1");

		getRequestForCode(Constants.URL, params, 0);
	}

	/**
	 * 添加记录
	 */
	public void jyb(String time, String money, String state, String content) {
		// The reply to an added record has no branch in onRequestSuccess, so tallyList shows the
		// new record only after another requestAll.
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "userBillAdd");
		params.put("id", AppHolder.getInstance().user.getId());
		params.put("money", money);
		params.put("time", time);
		params.put("state", state);
		params.put("content", content);

		getRequestForCode(Constants.URL, params, 1);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {

			this.data = result.get("data");

			List<TallyItem> _list = JsonUtil.node2pojo(
					result.get("dataList"), new TypeReference<List<TallyItem>>() {
					});
			// Unlike the other lists in these classes, this one is cleared before filling, so each
			// reply replaces the previous contents; a null parse keeps the old contents.
			if (_list != null) {
				tallyList.clear();
				tallyList.addAll(_list);
			}
		}
	}

	public JsonNode getData() {
		return data;
	}

	public List<TallyItem> getTallyList() {
		return tallyList;
	}

}
