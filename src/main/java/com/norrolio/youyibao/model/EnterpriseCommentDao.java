/*
 * Loads a merchant's comments and posts new ones with up to four photos. requestAllComment asks
 * only for page 1, 20 rows, and onRequestSuccess appends the parsed dataList to commentList;
 * writeComment sends a multipart post under code 1, whose reply is not parsed.
 */
package com.norrolio.youyibao.model;

import android.net.Uri;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Comment;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseCommentDao extends IDao {

	List<Comment> commentList = new ArrayList<Comment>();

	public EnterpriseCommentDao(INetResult activity) {
		super(activity);
	}

	public void requestAllComment(String id, String status) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "commentList");
		params.put("id", id);
		params.put("state", status);
		params.put("currentPage", 1 + "");
		params.put("rowCountPerPage", 20 + "");
		getRequestForCode(Constants.URL, params, 0);
	}

	public void writeComment(String id, String content, String star,
			String isOpen, InputStream img1, InputStream img2,
			InputStream img3, InputStream img4) {

		// Multipart params from the loopj client, able to carry stream parts.
		RequestParams params = new RequestParams();

		// The author id comes from the signed-in user in AppHolder.
		String uid = AppHolder.getInstance().user.getId();

		// Each photo is optional; a null stream leaves out its part, and part keys and file names
		// stay fixed, e.g. img3 always travels as image3 and photo3.jpg.
		if (img1 != null) {
			params.put("image1", img1, "photo1.jpg");
		}
		if (img2 != null) {
			params.put("image2", img2, "photo2.jpg");
		}
		if (img3 != null) {
			params.put("image3", img3, "photo3.jpg");
		}
		if (img4 != null) {
			params.put("image4", img4, "photo4.jpg");
		}

		// The text fields go into the query string (the content percent-encoded). Only the images
		// go in the request body.
		String url = Constants.URL + "?act=addComment&id=" + id + "&isOpen="
				+ isOpen + "&uid=" + uid + "&content=" + Uri.encode(content) + "&star="
				+ star;

		postRequest(url, params, 1);
	}

	@Override
	public void onRequestSuccess(JsonNode result, int requestCode)
			throws IOException {

		if (requestCode == 0) {
			JsonNode dataList = result.get("dataList");
			List<Comment> _commentList = JsonUtil.node2pojo(dataList,
					(new TypeReference<List<Comment>>() {
					}));
			// Appends without clearing, so repeated loads accumulate copies of page 1.
			if (_commentList != null) {
				commentList.addAll(_commentList);
			}
		}
	}

	public List<Comment> getCommentList() {
		return commentList;
	}

}
