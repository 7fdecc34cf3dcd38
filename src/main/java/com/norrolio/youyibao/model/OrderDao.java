/*
 * Loads the user's orders with a given status in pages of 50 (code 0), and one order's detail
 * (code 1), from the same orderlist action, told apart by state 0 or 1. requestList starts from
 * page 1 with an empty list, and requestNextList asks for the next page. onRequestSuccess appends
 * each page and clears hasMore at the last one.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Order;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDao extends IDao {

	private Order order;

	private int currentPage = 1;
	private boolean hasMore = true;

	List<Order> orderList = new ArrayList<Order>();

	public OrderDao(INetResult activity) {
		super(activity);
	}

	private void _requestList(int currentPage, String status) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "orderlist");
		// For the list, id is the current user's id; requestDetail sends the order id under the
		// same key.
		params.put("id", AppHolder.getInstance().user.getId());
		params.put("status", status);
		params.put("state", "0");
		params.put("currentPage", "" + currentPage);
		params.put("rowCountPerPage", "50");
		getRequestForCode(Constants.URL, params, 0);
	}

	public void requestList(String status) {
		currentPage = 1;
		hasMore = true;
		orderList.clear();
		_requestList(currentPage, status);
	}

	public void requestNextList(String status) {
		// The status is not stored here, so callers pass the same status they gave requestList.
		currentPage++;
		_requestList(currentPage, status);
	}

	public void requestDetail(String id, String status) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "orderlist");
		params.put("id", id);
		params.put("status", status);
		// A detail request sends no paging values.
		params.put("state", "1");
		getRequestForCode(Constants.URL, params, 1);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			List<Order> _orderList = JsonUtil.node2pojo(
					result.get("dataList"), new TypeReference<List<Order>>() {
					});
			if (_orderList != null) {
				orderList.addAll(_orderList);
			}

			// For example, currentPage 3 with totalPage 3 sets hasMore to false.
			if (currentPage >= result.get("totalPage").asInt()) {
				hasMore = false;
			}
		} else if (requestCode == 1) {
			// Read from the orderlist key of the reply, the same name as the action.
			order = JsonUtil.node2pojo(
					result.get("orderlist"), Order.class);
		}
	}

	public List<Order> getOrderList() {
		return orderList;
	}

	public Order getOrder() {
		return order;
	}

	public boolean isHasMore() {
		return hasMore;
	}

}
