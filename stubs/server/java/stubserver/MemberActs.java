package stubserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;

import stubserver.BackendServer.Req;

/**
 * Part of the stand-in backend (see BackendServer): the Member tab. A user's coupons are the
 * coupons whose uid is the user; one used in a payment gets used true.
 */
class MemberActs {
	private final BackendServer s;

	MemberActs(BackendServer s) {
		this.s = s;
		s.act("myCardCoupon", this::myCardCoupon);
	}

	/** 我的优惠券：id 用户，state 0 未用、1 已用；按商家分组 */
	Object myCardCoupon(Req q) {
		s.need("users", q.get("id"), "请先登录");
		boolean used = "1".equals(q.get("state"));
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ArrayNode list = r.putArray("list");
		Map<String, ArrayNode> shops = new HashMap<>();
		for (ObjectNode c : s.all("coupons", "uid", q.get("id"))) {
			if (c.path("used").asBoolean() != used)
				continue;
			String pid = c.path("pid").asText();
			if (!shops.containsKey(pid)) {
				ObjectNode m = s.find("merchants", pid);
				ObjectNode shop = list.addObject().put("title", m == null ? "" : m.path("title").asText());
				shops.put(pid, shop.putArray("dataList"));
			}
			shops.get(pid).add(coupon(c).put("factNum", "1张"));
		}
		return r;
	}

	/** 一张券（YouHuiJDetail） */
	static ObjectNode coupon(ObjectNode c) {
		return BackendServer.JSON.createObjectNode().put("cId", c.path("id").asText())
				.put("money", c.path("money").asText()).put("title", c.path("title").asText())
				.put("dates", c.path("dates").asText());
	}
}
