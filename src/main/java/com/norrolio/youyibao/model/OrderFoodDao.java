/*
 * Loads a dish or table detail, places an order for it and reports that payment succeeded. Both
 * detail requests share one reply branch, which replaces food and appends to the cookbook and
 * image lists. pay posts the order with food's id, so a detail reply must arrive first, and pay's
 * reply stores the order number that paySuccess sends. The calls therefore go in this order: a
 * detail request, then pay, then paySuccess.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Food;
import com.norrolio.youyibao.bean.HomePage;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFoodDao extends IDao {
	/**
	 * Starts as an empty Food, so getFood returns a non-null object before any detail reply
	 * replaces it.
	 */
	private Food food = new Food();

	private List<HomePage> cookbook = new ArrayList<HomePage>();

	private List<HomePage> imgs = new ArrayList<HomePage>();

	/**
	 * Set by the pay reply and read by paySuccess; null until pay has succeeded.
	 */
	String orderNum;

	public OrderFoodDao(INetResult activity) {
		super(activity);
	}

	/**
	 * 获取餐品详情
	 * 
	 * @param id
	 */
	public void requestFoodDetail(String id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "otherDetail");
		params.put("id", id);
		params.put("state", "0");

		getRequestForCode(Constants.URL, params, 0);
	}

	/**
	 * 查询桌台详情
	 * 
	 * @param id
	 */
	public void requestTableDetail(String id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "otherDetail");
		params.put("id", id);
		// On the same otherDetail action, state 1 marks a table and state 0 a dish; both replies
		// are parsed the same way.
		params.put("state", "1");

		getRequestForCode(Constants.URL, params, 1);
	}

	/**
	 * 付款
	 * 
	 * @param status
	 *            订单类型
	 * @param content
	 *            备注
	 * @param money
	 *            价格
	 */
	public void pay(String status, String content, String money) {
		// Sent as a POST with RequestParams rather than a query map, with act both in the body and
		// in the URL.
		RequestParams params = new RequestParams();
		params.put("act", "otherOrder");
		// food.getId() comes from the most recent detail reply.
		params.put("id", food.getId());
		params.put("uid", AppHolder.getInstance().user.getId());
		params.put("state", "0");
		params.put("status", status);
		params.put("content", content);
		params.put("money", money);

		postRequest(Constants.URL + "?act=otherOrder", params, 2);
	}

	/**
	 * 付款成功
	 */
	public void paySuccess() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "otherOrder");
		params.put("ordernum", orderNum);
		getRequestForCode(Constants.URL, params, 3);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0 || requestCode == 1) {
			// The whole reply object is mapped to Food, while its dataList and imgs arrays feed
			// the two lists.
			this.food = JsonUtil.node2pojo(result, Food.class);

			List<HomePage> homePages = JsonUtil.node2pojo(
					result.get("dataList"), new TypeReference<List<HomePage>>() {
					});
			if (homePages != null) {
				// Appends without clearing, so a second detail request adds to the lists filled by
				// the first.
				cookbook.addAll(homePages);
			}

			List<HomePage> _imgList = JsonUtil.node2pojo(
					result.get("imgs"), new TypeReference<List<HomePage>>() {
					});
			if (_imgList != null) {
				imgs.addAll(_imgList);
			}

		} else if (requestCode == 2) {
			// Keeps the order number that paySuccess sends; code 3 replies have no branch here.
			orderNum = result.get("ordernum").asText();
		}
	}

	public Food getFood() {
		return food;
	}

	public List<HomePage> getCookbook() {
		return cookbook;
	}

	public List<HomePage> getImgs() {
		return imgs;
	}
}
