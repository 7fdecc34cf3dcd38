/*
 * Fetches a single notice (code 0) or the current user's notice list 20 rows at a time (code 1),
 * and stores the results for the getters. requestList resets the page counter, hasMore and the
 * list; requestNextList then asks for the following pages, which onRequestSuccess appends.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Notice;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeDao extends IDao {
	private Notice notice;
	private int currentPage = 1;
	/**
	 * Set to false when a list reply's currentPage reaches totalPage.
	 */
	private boolean hasMore = true;

	List<Notice> noticeList = new ArrayList<Notice>();

	public NoticeDao(INetResult activity) {
		super(activity);
	}

	public void requestDetail(String id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "notice");
		params.put("id", id);
		params.put("state", "1");
		// The user id is read from AppHolder, so a user must be set there before this is called.
		params.put("uid", AppHolder.getInstance().user.getId());

		getRequestForCode(Constants.URL, params, 0);
	}

	/**
	 * The parameter shadows the field; requestList and requestNextList pass the field's value in.
	 */
	public void _requestList(int currentPage) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "notice");
		params.put("uid", AppHolder.getInstance().user.getId());
		params.put("currentPage", "" + currentPage);
		params.put("rowCountPerPage", "20");
		getRequestForCode(Constants.URL, params, 1);
	}

	public void requestList() {
		currentPage = 1;
		hasMore = true;
		noticeList.clear();
		_requestList(currentPage);
	}

	public void requestNextList() {
		// Increments before sending, so the first call after requestList asks for page 2.
		currentPage++;
		_requestList(currentPage);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			this.notice = JsonUtil.node2pojo(
					result.get("notice"), Notice.class);
		} else if (requestCode == 1) {
			List<Notice> _noticeList = JsonUtil.node2pojo(
					result.get("dataList"), new TypeReference<List<Notice>>() {
					});
			// Appends without clearing, because requestList empties the list before page 1 is
			// sent.
			if (_noticeList != null) {
				noticeList.addAll(_noticeList);
			}

			if (currentPage >= result.get("totalPage").asInt()) {
				hasMore = false;
			}
		}
	}

	public List<Notice> getNoticeList() {
		return noticeList;
	}

	public Notice getNotice() {
		return notice;
	}

}
