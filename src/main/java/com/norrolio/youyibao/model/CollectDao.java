/*
 * Adds collections and pages through the user's collected cards, 20 rows per request.
 * requestCollectList resets to page 1 and empties collectList, requestNextCollectList moves one
 * page on, and each code-1 reply appends its cards and clears hasMore once the current page
 * reaches totalPage.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectDao extends IDao {
	/**
	 * 1-based number of the page last requested.
	 */
	private int currentPage = 1;
	private boolean hasMore = true;
	List<Card> collectList = new ArrayList<Card>();

	public CollectDao(INetResult activity) {
		super(activity);
	}

	public void collect(String id, String state) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "addCollect");
		params.put("id", id);
		params.put("state", state);
		params.put("uid", AppHolder.getInstance().user.getId());
		getRequestForCode(Constants.URL, params, 0);
	}

	public void _requestCollectList(int currentPage) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "collectList");

		params.put("id", AppHolder.getInstance().user.getId());
		params.put("currentPage", "" + currentPage);
		params.put("rowCountPerPage", "" + 20);

		getRequestForCode(Constants.URL, params, 1);

	}

	public void requestCollectList() {
		// Goes back to page 1 with an empty collectList.
		currentPage = 1;
		hasMore = true;
		collectList.clear();
		_requestCollectList(currentPage);
	}

	public void requestNextCollectList() {
		// Advances before sending, e.g. from page 1 to request page 2.
		currentPage++;
		_requestCollectList(currentPage);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		// Code 0 (collect) parses nothing from its reply.
		if (requestCode == 0) {

		} else if (requestCode == 1) {
			List<Card> _collectList = JsonUtil.node2pojo(result.get("dataList"),
					(new TypeReference<List<Card>>() {
					}));
			if (_collectList != null) {
				collectList.addAll(_collectList);
			}

			// E.g. with totalPage 3, replies for pages 1 and 2 keep hasMore true and page 3 sets
			// it false; only requestCollectList sets it true again.
			if (currentPage >= result.get("totalPage").asInt()) {
				hasMore = false;
			}

		}
	}

	public List<Card> getCollectList() {
		return collectList;
	}

	public boolean isHasMore() {
		return hasMore;
	}

}
