/*
 * Fetches a merchant's detail page and collects the merchant. A code-0 reply fills three lists,
 * images, products and comments, and replaces partner; collectEnterprise then reads partner's id,
 * so it depends on a detail reply having arrived first. Code-1 replies are not parsed.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Comment;
import com.norrolio.youyibao.bean.HomePage;
import com.norrolio.youyibao.bean.Partner;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseDao extends IDao {
	List<HomePage> imgList = new ArrayList<HomePage>();
	List<HomePage> productList = new ArrayList<HomePage>();
	List<Comment> commentList = new ArrayList<Comment>();

	/**
	 * Null until the first detail reply; getPartner hides that by returning an empty Partner.
	 */
	Partner partner;

	public EnterpriseDao(INetResult activity) {
		super(activity);
	}

	public void requestEnterpriseDetail(String enterpriseId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "partnerDetail");
		// The viewer's id goes in uid, the merchant's in id.
		params.put("uid", AppHolder.getInstance().user.getId());
		params.put("id", enterpriseId);
		getRequestForCode(Constants.URL, params, 0);
	}

	public void collectEnterprise() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "addCollect");
		params.put("uid", AppHolder.getInstance().user.getId());
		// Reads the id of the partner from the last detail reply.
		params.put("id", partner.getId());
		params.put("state", "2"); // 1.活动，2企业
		getRequestForCode(Constants.URL, params, 1);

	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {
		if (requestCode == 0) {
			// 图片列表
			JsonNode imgListJdata = result.get("imgList");
			List<HomePage> _imgList = JsonUtil.node2pojo(imgListJdata,
					(new TypeReference<List<HomePage>>() {
					}));
			if (_imgList != null) {
				// Each list appends without clearing, so a second detail request duplicates its
				// entries.
				imgList.addAll(_imgList);
			}

			// 产品展示
			JsonNode productListJData = result.get("productList");
			List<HomePage> _productList = JsonUtil.node2pojo(productListJData,
					(new TypeReference<List<HomePage>>() {
					}));
			if (_productList != null) {
				productList.addAll(_productList);
			}
			// 评论
			JsonNode commentListJData = result.get("commentList");
			List<Comment> _commentList = JsonUtil.node2pojo(commentListJData,
					(new TypeReference<List<Comment>>() {
					}));
			if (_commentList != null) {
				commentList.addAll(_commentList);
			}
			// 商家资料
			JsonNode partnerJdata = result.get("partner");
			// Unlike the lists, partner is replaced rather than appended.
			partner = JsonUtil.node2pojo(partnerJdata, Partner.class);
		}
	}

	public List<HomePage> getImgList() {
		return imgList;
	}

	public List<HomePage> getProductList() {
		return productList;
	}

	public Partner getPartner() {
		// A fresh empty Partner on each call before any reply, so callers need no null check but
		// edits to it are not kept.
		return partner == null ? new Partner() : partner;
	}

	public List<Comment> getCommentList() {
		return commentList;
	}

}
