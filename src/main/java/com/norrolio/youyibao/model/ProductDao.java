/*
 * Requests the product list for an id and appends the parsed dataList entries to typeList, which
 * getTypeList returns.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.bean.HomePage;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDao extends IDao {

	/**
	 * Never cleared in this class, so repeated requestAllProduct calls accumulate entries.
	 */
	private List<HomePage> typeList = new ArrayList<HomePage>();

	public ProductDao(INetResult activity) {
		super(activity);
	}

	/**
	 * 获取产品列表
	 * 
	 * @param id
	 */
	public void requestAllProduct(String id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "productList");
		params.put("id", id);

		// Code 0 is the only code this class sends or handles.
		getRequestForCode(Constants.URL, params, 0);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			List<HomePage> _homePage = JsonUtil.node2pojo(
					result.get("dataList"), new TypeReference<List<HomePage>>() {
					});
			// A null parse result leaves typeList unchanged.
			if (_homePage != null) {
				typeList.addAll(_homePage);
			}
		}
	}

	public List<HomePage> getTypeList() {
		return typeList;
	}
}
