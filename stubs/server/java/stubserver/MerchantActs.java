package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;

/**
 * Part of the stand-in backend (see BackendServer): merchant page, products, reviews, favourites
 * and reports.
 */
class MerchantActs {
	private final BackendServer s;

	MerchantActs(BackendServer s) {
		this.s = s;
		s.act("partnerDetail", this::partnerDetail);
		s.act("addCollect", this::addCollect);
		s.act("productList", this::productList);
		s.act("productDetail", this::productDetail);
		s.act("commentList", this::commentList);
		s.act("addComment", this::addComment);
		s.act("feedback", this::feedback);
	}

	/** 商家页：id 商家，uid 用户（可空） */
	Object partnerDetail(Req q) {
		ObjectNode m = s.need("merchants", q.get("id"), "商家不存在");
		String pid = m.path("id").asText();
		ObjectNode r = BackendServer.JSON.createObjectNode();
		r.set("imgList", s.pics(m.path("images"), m.path("title").asText()));
		r.set("productList", products(pid));
		List<ObjectNode> comments = comments("pid", pid);
		ArrayNode list = r.putArray("commentList");
		double stars = 0;
		for (ObjectNode c : comments) {
			list.add(c);
			stars += c.path("star").asDouble();
		}
		r.putObject("partner").put("id", pid).put("title", m.path("title").asText())
				.put("comments", String.valueOf(comments.size()))
				.put("star", comments.isEmpty() ? 0 : Math.round(stars / comments.size() * 10) / 10.0)
				.put("tel", m.path("tel").asText()).put("address", m.path("address").asText())
				.put("enableComment", s.holdsCardOf(q.get("uid"), pid))
				.put("mapx", m.path("mapx").asDouble()).put("mapy", m.path("mapy").asDouble())
				.put("shopUrl", m.path("shopUrl").asText());
		return r;
	}

	/** 收藏：state 0 卡，1 活动，2 商家；每条收藏有自己的 cid */
	Object addCollect(Req q) {
		s.need("users", q.get("uid"), "请先登录");
		String state = q.get("state");
		String list = "0".equals(state) ? "cards" : "1".equals(state) ? "activities" : "2".equals(state) ? "merchants" : null;
		if (list == null)
			throw new Fail("收藏类型不对");
		s.need(list, q.get("id"), "收藏的内容不存在");
		for (ObjectNode c : s.all("collects", "uid", q.get("uid")))
			if (c.path("id").asText().equals(q.get("id")) && c.path("state").asText().equals(state))
				throw new Fail("已经收藏过了");
		String cid = s.nextId("collects", "cid");
		s.list("collects").addObject().put("cid", cid).put("uid", q.get("uid")).put("id", q.get("id"))
				.put("state", state).put("time", BackendServer.now());
		return BackendServer.JSON.createObjectNode().put("cid", cid);
	}

	/** 商家的产品：id 商家 */
	Object productList(Req q) {
		ObjectNode r = BackendServer.JSON.createObjectNode();
		r.set("dataList", products(q.get("id")));
		return r;
	}

	/** 产品详情：id 产品 */
	Object productDetail(Req q) {
		ObjectNode p = s.need("products", q.get("id"), "产品不存在");
		ObjectNode r = BackendServer.JSON.createObjectNode();
		r.put("id", p.path("id").asText()).put("title", p.path("title").asText())
				.put("star", p.path("star").asDouble()).put("androidDetail", p.path("androidDetail").asText());
		r.set("imageList", s.pics(p.path("images"), p.path("title").asText()));
		return r;
	}

	/** 评论：state 0 时 id 是商家，state 1 时 id 是用户（我的评论） */
	Object commentList(Req q) {
		return s.page(q, comments("1".equals(q.get("state")) ? "uid" : "pid", q.get("id")));
	}

	/** 写评论：id 商家，uid，content，star，isOpen（N 匿名），图片 image1..image4 */
	Object addComment(Req q) {
		s.need("merchants", q.get("id"), "商家不存在");
		s.need("users", q.get("uid"), "请先登录");
		ObjectNode c = s.list("comments").addObject();
		c.put("id", s.nextId("comments", "id")).put("pid", q.get("id")).put("uid", q.get("uid"))
				.put("isOpen", q.get("isOpen")).put("star", BackendServer.parseInt(q.get("star"), 0))
				.put("content", q.get("content")).put("time", BackendServer.now());
		ArrayNode images = c.putArray("images");
		for (int i = 1; i <= 4; i++)
			if (q.files.containsKey("image" + i))
				images.add(s.saveUpload(q.files.get("image" + i)));
		return null;
	}

	/** 举报商家：id 用户，reason，other */
	Object feedback(Req q) {
		s.list("feedbacks").addObject().put("id", s.nextId("feedbacks", "id")).put("uid", q.get("id"))
				.put("reason", q.get("reason")).put("other", q.get("other")).put("state", q.get("state"))
				.put("time", BackendServer.now());
		return null;
	}

	private ArrayNode products(String pid) {
		ArrayNode out = BackendServer.JSON.createArrayNode();
		for (ObjectNode p : s.all("products", "pid", pid))
			out.addObject().put("id", p.path("id").asText()).put("title", p.path("title").asText())
					.put("image", p.path("image").asText());
		return out;
	}

	/** key 为 pid（商家）或 uid（用户）的评论，新的在前，带显示用的 username 和 imageList */
	private List<ObjectNode> comments(String key, String value) {
		List<ObjectNode> out = new ArrayList<>();
		for (ObjectNode c : s.all("comments", key, value)) {
			ObjectNode u = s.find("users", c.path("uid").asText());
			String name = u == null ? "" : u.path("realname").asText();
			if (name.isEmpty() && u != null)
				name = u.path("username").asText().replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2");
			if ("N".equals(c.path("isOpen").asText()))
				name = "匿名用户";
			ObjectNode o = BackendServer.JSON.createObjectNode();
			o.put("id", c.path("id").asText()).put("username", name).put("star", c.path("star").asDouble())
					.put("time", c.path("time").asText()).put("content", c.path("content").asText());
			o.set("imageList", s.pics(c.path("images"), ""));
			out.add(o);
		}
		Collections.reverse(out);
		return out;
	}
}
