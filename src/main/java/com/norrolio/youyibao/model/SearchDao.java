/*
 * Fetches recommended search keywords from the searchClass action and appends them to keysList,
 * parsed as Notice objects from the reply's dataList.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.bean.Notice;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDao extends IDao {

	/**
	 * Never cleared, so calling getSearchRecomm again appends to earlier results.
	 */
	private List<Notice> keysList = new ArrayList<Notice>();

	public SearchDao(INetResult activity) {
		super(activity);
	}

	/**
	 * 获取推荐关键词
	 */
	public void getSearchRecomm() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "searchClass");

		getRequestForCode(Constants.URL, params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			List<Notice> _list = JsonUtil.node2pojo(
					result.get("dataList"), new TypeReference<List<Notice>>() {
					});
			// A null parse result leaves the list unchanged.
			if (_list != null) {
				keysList.addAll(_list);
			}
		}
	}

	public List<Notice> getKeysList() {
		return keysList;
	}

}
