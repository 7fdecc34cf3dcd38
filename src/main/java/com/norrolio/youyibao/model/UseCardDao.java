/*
 * Loads a card's detail by code, starts a recharge for a card, and then reports the recharge as
 * done. The reCharge reply stores an order number that reChargeSuccess sends back with the amount,
 * so reChargeSuccess has to follow a successful reCharge. The detail reply is parsed into myCard.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.MyCard;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UseCardDao extends IDao {

	private MyCard myCard;
	/**
	 * Set from the reCharge reply; null until then.
	 */
	private String ordernum;

	public UseCardDao(INetResult activity) {
		super(activity);
	}

	/**
	 * 卡片使用页面，礼品卡，折扣卡详情
	 * 
	 * @param cardId
	 */
	public void requestCardDetail(String cardId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "pCardDetail");
		// The card id goes out under the code key, with state 1.
		params.put("code", cardId);
		params.put("state", "1");
		getRequestForCode(Constants.URL, params, 0);
	}

	/**
	 * 充值等待
	 * 
	 * @param cardId
	 */
	public void reCharge(String cardId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "recharge");
		params.put("id", cardId);
		params.put("uid", AppHolder.getInstance().user.getId());
		params.put("state", "0");

		getRequestForCode(Constants.URL, params, 1);
	}

	/**
	 * 充值成功
	 * 
	 * @param money
	 *            充值金额
	 */
	public void reChargeSuccess(String money) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "recharge");
		params.put("state", "1");
		params.put("ordernum", ordernum);
		params.put("money", money);

		// Code 2 has no branch in onRequestSuccess, so nothing is stored from this reply.
		getRequestForCode(Constants.URL, params, 2);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			// Parsed from the card key of the reply.
			this.myCard = JsonUtil.node2pojo(
					result.get("card"), MyCard.class);
		} else if(requestCode == 1) {
			ordernum = result.get("ordernum").asText();
		}
	}

	public MyCard getMyCard() {
		return myCard;
	}
}
