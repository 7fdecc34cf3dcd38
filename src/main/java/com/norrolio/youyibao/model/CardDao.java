/*
 * Fetches a coupon card or a merchant activity, then drives claiming and collecting them against
 * Constants.URL. Each request carries its own code; onRequestSuccess parses code 0 into
 * cardDetail, 1 into activitysDetail and 2 into ordernum, and other codes leave state untouched.
 * Call order matters: optainCard, optainCardSuccess and collectCard read cardDetail,
 * collectSpecialOffers reads activitysDetail, and optainCardSuccess sends the ordernum from
 * optainCard's reply.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.ActivitysDetail;
import com.norrolio.youyibao.bean.CardDetail;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CardDao extends IDao {

	private CardDetail cardDetail;
	private ActivitysDetail activitysDetail;
	private String ordernum; // 领取优惠券时返回的凭证

	public CardDao(INetResult activity) {
		super(activity);
	}

	/**
	 * uid is sent here but not in requestActivityDetail, which sends state "1" instead of "0".
	 */
	public void requestCardDetail(String id, String uid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "cardORActDetail");
		params.put("id", id);
		params.put("uid", uid);
		params.put("state", "0");
		getRequestForCode(Constants.URL, params, 0);
	}

	public void requestActivityDetail(String id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "cardORActDetail");
		params.put("id", id);
		params.put("state", "1"); // 商家活动
		getRequestForCode(Constants.URL, params, 1);
	}

	public void optainCard() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "receiveCard");
		// The signed-in user's id goes in id, the card's in tid.
		params.put("id", AppHolder.getInstance().user.getId());
		params.put("tid", cardDetail.getId());
		params.put("state", "0"); // 第一步提交,生成凭证编号
		getRequestForCode(Constants.URL, params, 2);
	}

	public void optainCardSuccess() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "receiveCard");
		params.put("id", AppHolder.getInstance().user.getId());
		params.put("tid", cardDetail.getId());
		params.put("state", "1"); // 第二步提交,返回成功
		// Null until a code-2 reply has been parsed.
		params.put("ordernum", ordernum);
		getRequestForCode(Constants.URL, params, 3);
	}

	public void collectCard() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "addCollect");
		params.put("uid", AppHolder.getInstance().user.getId());
		params.put("id", cardDetail.getId());
		params.put("state", "0");
		getRequestForCode(Constants.URL, params, 4);
	}

	public void collectSpecialOffers() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "addCollect");
		params.put("uid", AppHolder.getInstance().user.getId());
		params.put("id", activitysDetail.getId());
		params.put("state", "1");
		getRequestForCode(Constants.URL, params, 5);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			JsonNode card = result.get("card");
			// Replaces any earlier card, so later calls act on the most recently fetched one.
			cardDetail = JsonUtil.node2pojo(card, CardDetail.class);

		} else if (requestCode == 1) {
			JsonNode activity = result.get("activity");
			activitysDetail = JsonUtil
					.node2pojo(activity, ActivitysDetail.class);
		} else if (requestCode == 2) {
			// Kept for the second claim step, which sends it back as ordernum.
			ordernum = result.get("ordernum").asText();
		}
	}

	/**
	 * Null until a code-0 reply has arrived.
	 */
	public CardDetail getCardDetail() {
		return cardDetail;
	}

	public ActivitysDetail getActivitysDetail() {
		return activitysDetail;
	}

}
