/*
 * Requests two category lists from Constants.URL, act category with code 0 and act cates with code
 * 1, and onRequestSuccess maps each reply's dataList into typeList or categoryList. Both lists are
 * created once and only grow, so the getters return the same live lists.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.bean.Category;
import com.norrolio.youyibao.bean.HomePage;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryDao extends IDao {

	private List<HomePage> typeList = new ArrayList<HomePage>();
	private List<Category> categoryList = new ArrayList<Category>();

	public CategoryDao(INetResult activity) {
		super(activity);
	}

	public void requestAllType() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "category");
		getRequestForCode(Constants.URL, params, 0);
	}

	public void requestAllNewType() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "cates");
		getRequestForCode(Constants.URL, params, 1);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			JsonNode dataList = result.get("dataList");
			List<HomePage> _homePage = JsonUtil.node2pojo(dataList,
					(new TypeReference<List<HomePage>>() {
					}));
			// A null parse adds nothing; each repeat request appends again, so calling
			// requestAllType twice gives duplicate entries.
			if (_homePage != null) {
				typeList.addAll(_homePage);
			}
		} else if (requestCode == 1) {
			// Same path as code 0, parsed as Category instead of HomePage.
			List<Category> _category = JsonUtil.node2pojo(
					result.get("dataList"), (new TypeReference<List<Category>>() {
					}));
			if (_category != null) {
				categoryList.addAll(_category);
			}
		}
	}

	/**
	 * Returns the internal list itself, not a copy.
	 */
	public List<HomePage> getTypeList() {
		return typeList;
	}

	public List<Category> getCategoryList() {
		return categoryList;
	}

}
