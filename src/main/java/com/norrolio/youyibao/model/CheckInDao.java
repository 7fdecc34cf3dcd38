/*
 * Posts a daily sign-in for the signed-in user and fetches their sign-in days, both keyed by the
 * user id from AppHolder. A code-0 reply writes the new score straight into the shared user
 * object; a code-1 reply appends the days to checkInDays.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInDao extends IDao {

	List<Integer> checkInDays = new ArrayList<Integer>();

	public CheckInDao(INetResult activity) {
		super(activity);
	}

	/**
	 * 签到
	 */
	public void checkIn() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "daysign");
		params.put("id", AppHolder.getInstance().user.getId());
		getRequestForCode(Constants.URL, params, 0);
	}

	/**
	 * 请求签到日期列表
	 */
	public void requestCheckInDays() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "daysignList");
		params.put("id", AppHolder.getInstance().user.getId());
		getRequestForCode(Constants.URL, params, 1);

	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {

		if (requestCode == 0) {
			// The score replaces the user's old one; asInt gives 0 when the value cannot be read
			// as a number.
			AppHolder.getInstance().user.setScore(result.get("score").asInt());
		} else if (requestCode == 1) {
			List<Integer> _allDays = JsonUtil.node2pojo(result.get("dataList"), (new TypeReference<List<Integer>>() {}));
			if (_allDays != null) {
				// Appends without clearing, so a second requestCheckInDays repeats every day in
				// the list.
				checkInDays.addAll(_allDays);
			}
		}
	}

	public List<Integer> getCheckInDays() {
		return checkInDays;
	}
}
