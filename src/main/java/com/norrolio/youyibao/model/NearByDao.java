/*
 * Builds the query maps for nearby cards, keyword search, activities and category data, and turns
 * each reply into lists that the screen reads through the getters. Every request goes to
 * Constants.URL with an integer code, and onRequestSuccess picks its branch by that code: 0 fills
 * cardList, 1 fills activitysList, 2 fills the shared area, shopType and sort lists on AppHolder,
 * and 10 fills enterpriseList. One currentPage and one hasMore serve all the paged lists, so a
 * first-page request must come before its requestNext counterpart. The filters set by setCategory,
 * setSort and setCity stay in force for every later card request.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Activitys;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.bean.Category;
import com.norrolio.youyibao.bean.Enterprise;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearByDao extends IDao {

	/**
	 * Filled by code 0 replies, which both requestSearch and the by-type requests produce; a reply
	 * while currentPage is 1 replaces its contents, and later pages append.
	 */
	private List<Card> cardList = new ArrayList<Card>();
	/**
	 * Filled by code 1 replies from the activity requests.
	 */
	private List<Activitys> activitysList = new ArrayList<Activitys>();
	/**
	 * Filled by code 10 replies from _requestNewCard; only requestNewCard clears it, because its
	 * reply branch always appends.
	 */
	private List<Enterprise> enterpriseList = new ArrayList<Enterprise>();

	/**
	 * Page counter shared by every paged request here; the first-page methods reset it to 1, the
	 * requestNext methods increment it before sending, and reply handling compares it to
	 * totalPage.
	 */
	private int currentPage = 1;
	/**
	 * 检索所有Card的条件
	 */
	private String category;
	/**
	 * sort and city work as filters alongside category; a null value is sent as an empty string,
	 * except city in _requestNewCard, which sends "0".
	 */
	private String sort;
	private String city;

	public NearByDao(INetResult activity) {
		super(activity);
	}

	/**
	 * Cleared once a reply's page reaches totalPage, for example currentPage 2 with totalPage 2;
	 * only the first-page request methods set it back to true.
	 */
	private boolean hasMore = true;

	/**
	 * 搜批批优惠
	 * 
	 * @param page
	 */
	private void _requestNewCard(String cityId, int page) {
		// Each null argument or filter becomes an empty string, so every key is still sent in the
		// query.
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "cardList");
		params.put("city", cityId == null ? "" : cityId);
		params.put("category", category == null ? "" : category);
		params.put("sort", sort == null ? "" : sort);
		params.put("scity", city == null ? "0" : city);
		// The current location goes out as mapx taken from latitude and mapy taken from longitude,
		// with rowCountPerPage fixed at 80.
		params.put("mapx", "" + AppHolder.getInstance().location.getLatitude());
		params.put("mapy", "" + AppHolder.getInstance().location.getLongitude());
		params.put("currentPage", "" + page);
		params.put("rowCountPerPage", "80");

		// Code 10 routes the reply to the enterpriseList branch.
		getRequestForCode(Constants.URL, params, 10);
	}

	/**
	 * 搜批批优惠
	 */
	public void requestNewCard(String cityId) {
		// Both cardList and enterpriseList are emptied before page 1, so a new query does not mix
		// with earlier results.
		currentPage = 1;
		hasMore = true;
		cardList.clear();
		enterpriseList.clear();
		_requestNewCard(cityId, 1);
	}

	/**
	 * 搜索
	 * 
	 * @param keyword
	 */
	public void requestSearch(String cityId, String keyword) {
		// Keyword search with state 0 that always asks for page 1 and leaves currentPage alone;
		// its reply uses code 0 like the by-type requests, so whether it replaces or appends to
		// cardList depends on currentPage as earlier calls left it.
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "cardORActList");
		params.put("cityId", cityId == null ? "" : cityId);
		params.put("state", "0");
		params.put("title", keyword);
		params.put("mapx", "" + AppHolder.getInstance().location.getLatitude());
		params.put("mapy", "" + AppHolder.getInstance().location.getLongitude());
		params.put("currentPage", "1");
		params.put("rowCountPerPage", "80");

		getRequestForCode(Constants.URL, params, 0);
	}

	/**
	 * 实时活动/最新优惠
	 * 
	 * @param page
	 */
	private void _requestAllActivity(String cityId, int page) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "cardORActList");
		params.put("cityId", cityId == null ? "" : cityId);
		// On the same cardORActList action, state 1 here selects activities, while the card
		// queries send state 0.
		params.put("state", "1");
		params.put("mapx", "" + AppHolder.getInstance().location.getLatitude());
		params.put("mapy", "" + AppHolder.getInstance().location.getLongitude());
		params.put("currentPage", "" + page);
		params.put("rowCountPerPage", "80");

		getRequestForCode(Constants.URL, params, 1);
	}

	/**
	 * 实时活动/最新优惠
	 */
	public void requestAllActivity(String cityId) {
		currentPage = 1;
		hasMore = true;
		activitysList.clear();
		_requestAllActivity(cityId, 1);
	}

	public void requestNextAllActivity(String cityId) {
		// Increments before sending, so after requestAllActivity has asked for page 1, the first
		// call asks for page 2; this method does not check isHasMore.
		currentPage++;
		_requestAllActivity(cityId, currentPage);
	}

	private void _requestCardByType(String cityId, String typeId, int page) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "cardORActList");
		// typeId is put in as id with no null check, unlike the other values.
		params.put("id", typeId);
		params.put("cityId", cityId == null ? "" : cityId);
		params.put("state", "0");
		params.put("category", category == null ? "" : category);
		params.put("sort", sort == null ? "" : sort);
		// Unlike _requestNewCard, a null city goes out here as an empty string.
		params.put("scity", city == null ? "" : city);
		params.put("mapx", "" + AppHolder.getInstance().location.getLatitude());
		params.put("mapy", "" + AppHolder.getInstance().location.getLongitude());
		params.put("currentPage", "" + page);
		params.put("rowCountPerPage", "80");

		getRequestForCode(Constants.URL, params, 0);
	}

	public void requestCardByType(String cityId, String typeId) {
		currentPage = 1;
		hasMore = true;
		// cardList is not cleared here; the code 0 branch of onRequestSuccess clears it when the
		// page-1 reply arrives.
		_requestCardByType(cityId, typeId, 1);
	}

	public void requestNextCardByType(String cityId, String typeId) {
		currentPage++;
		_requestCardByType(cityId, typeId, currentPage);
	}

	/**
	 * 获取所有分类信息
	 */
	public void requestCardTypes() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "categorys");
		// The city comes from the app-wide location rather than from a caller argument.
		params.put("city", AppHolder.getInstance().location.getCity());
		params.put("state", "1");

		getRequestForCode(Constants.URL, params, 2);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		// Code 0 replies come from requestSearch and from both by-type requests.
		if (requestCode == 0) {
			List<Card> _homeCard = JsonUtil.node2pojo(
					result.get("dataList"), new TypeReference<List<Card>>() {
					});

			if (currentPage == 1)
				cardList.clear();
			cardList.addAll(_homeCard);

			// For example, page 1 of totalPage 4 keeps hasMore true, and page 4 of 4 clears it.
			if (currentPage >= result.get("totalPage").asInt()) {
				hasMore = false;
			}
		} else if (requestCode == 1) {
			List<Activitys> _activitys = JsonUtil.node2pojo(
					result.get("dataList"), new TypeReference<List<Activitys>>() {
					});

			if (currentPage == 1)
				activitysList.clear();
			activitysList.addAll(_activitys);

			if (currentPage >= result.get("totalPage").asInt()) {
				hasMore = false;
			}
		} else if (requestCode == 2) {
			// Each of the three lists replaces its AppHolder counterpart only when node2pojo
			// returns a list; a null result leaves the previous values in place.
			List<Category> _citys = JsonUtil.node2pojo(
					result.get("citys"), new TypeReference<List<Category>>() {
					});
			if (_citys != null) {
				AppHolder.getInstance().area.clear();
				AppHolder.getInstance().area.addAll(_citys);
			}

			List<Category> _category = JsonUtil.node2pojo(
					result.get("categorys"), new TypeReference<List<Category>>() {
					});
			if (_category != null) {
				AppHolder.getInstance().shopType.clear();
				AppHolder.getInstance().shopType.addAll(_category);
			}

			List<Category> _sorts = JsonUtil.node2pojo(result.get("sorts"),
					new TypeReference<List<Category>>() {
					});
			if (_sorts != null) {
				AppHolder.getInstance().sort.clear();
				AppHolder.getInstance().sort.addAll(_sorts);
			}
		} else if (requestCode == 10) {
			List<Enterprise> _enterpriseList = JsonUtil.node2pojo(
					result.get("dataList"),
					new TypeReference<List<Enterprise>>() {
					});

			// Appends without a page-1 clear, because requestNewCard empties the list before
			// sending.
			enterpriseList.addAll(_enterpriseList);

			if (currentPage >= result.get("totalPage").asInt()) {
				hasMore = false;
			}
		}
	}

	public List<Card> getCardList() {
		return cardList;
	}

	public List<Activitys> getActivitysList() {
		return activitysList;
	}

	public List<Enterprise> getEnterpriseList() {
		return enterpriseList;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	/**
	 * These filters are read when the next card request builds its query, so they must be set
	 * before calling requestNewCard or requestCardByType.
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
