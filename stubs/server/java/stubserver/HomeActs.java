package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;

/**
 * Part of the stand-in backend (see BackendServer): the home feed of a city, a city's districts,
 * and the user's notices (list, read; MemberActs.cancelOperate deletes one).
 */
class HomeActs {
	private final BackendServer s;

	HomeActs(BackendServer s) {
		this.s = s;
		s.act("index", this::index);
		s.act("citysList", this::citysList);
		s.act("notice", this::notice);
	}

	/**
	 * 首页：cityId 城市名（空时不限），id 用户（可空），mapx 经度，mapy 纬度。
	 * 轮播是本市的活动，猜你喜欢是本市的卡和活动（state 5）按喜欢数排，推荐商家按远近排
	 */
	Object index(Req q) {
		String city = q.get("cityId");
		double lng = BackendServer.parseDouble(q.get("mapx")), lat = BackendServer.parseDouble(q.get("mapy"));
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ArrayNode carousel = r.putArray("carousel");
		r.set("types", s.list("homeTypes"));
		List<ObjectNode> like = new ArrayList<>();
		for (JsonNode c : s.list("cards")) {
			ObjectNode m = merchantIn(c, city);
			if (m != null)
				like.add(CardActs.cardItem(c).put("range", BackendServer.km(m, lng, lat)));
		}
		for (JsonNode a : s.list("activities")) {
			ObjectNode m = merchantIn(a, city);
			if (m == null)
				continue;
			carousel.addObject().put("id", a.path("id").asText()).put("title", a.path("title").asText())
					.put("image", a.path("image").asText());
			like.add(BackendServer.JSON.createObjectNode().put("id", a.path("id").asText()).put("state", "5")
					.put("title", a.path("title").asText()).put("summary", "有效期至" + a.path("expire").asText())
					.put("image", a.path("image").asText()).put("positive", a.path("love").asInt()).put("receive", 0)
					.put("deposit", a.path("deposit").asDouble()).put("range", BackendServer.km(m, lng, lat)));
		}
		like.sort(Comparator.comparingInt(o -> -o.path("positive").asInt()));
		ArrayNode likes = r.putArray("like");
		for (ObjectNode o : like)
			likes.add(o.put("range", BackendServer.rangeOut(o.path("range").asDouble())));
		List<ObjectNode> shops = new ArrayList<>();
		for (JsonNode m : s.list("merchants"))
			if (city.isEmpty() || city.equals(m.path("city").asText()))
				shops.add((ObjectNode) m);
		shops.sort(Comparator.comparingDouble(m -> BackendServer.km(m, lng, lat)));
		ArrayNode ps = r.putArray("ps");
		for (ObjectNode m : shops)
			ps.addObject().put("id", m.path("id").asText()).put("title", m.path("title").asText())
					.put("image", m.path("image").asText());
		r.put("info", unread(q.get("id")));
		r.put("iOSUrl", s.data().path("shareUrl").asText());
		return r;
	}

	/** 城市的区域：city 城市名；没有区域时拒绝 */
	Object citysList(Req q) {
		ObjectNode city = s.findBy("cities", "name", q.get("city"));
		if (city == null || city.path("districts").size() == 0)
			throw new Fail("该城市暂无区域信息");
		ObjectNode r = BackendServer.JSON.createObjectNode();
		r.set("dataList", city.path("districts"));
		return r;
	}

	/** 通知：带 id 时是这条通知（读了就算已读）和还没读的条数；否则是 uid 的通知列表，新的在前 */
	Object notice(Req q) {
		String uid = q.get("uid");
		s.need("users", uid, "请先登录");
		ObjectNode r = BackendServer.JSON.createObjectNode();
		if (!q.get("id").isEmpty()) {
			ObjectNode n = s.find("notices", q.get("id"));
			if (n == null || !uid.equals(n.path("uid").asText()))
				throw new Fail("通知不存在");
			n.put("flag", "1");
			r.putObject("notice").put("id", n.path("id").asText()).put("title", n.path("title").asText())
					.put("content", n.path("content").asText()).put("flag", "1").put("count", unread(uid));
			return r;
		}
		List<ObjectNode> rows = new ArrayList<>();
		for (ObjectNode n : s.all("notices", "uid", uid))
			rows.add(0, BackendServer.JSON.createObjectNode().put("id", n.path("id").asText())
					.put("title", n.path("title").asText()).put("flag", n.path("flag").asText()));
		return s.page(q, rows);
	}

	/** 用户还没读的通知条数 */
	private int unread(String uid) {
		return (int) s.all("notices", "uid", uid).stream().filter(n -> "0".equals(n.path("flag").asText())).count();
	}

	/** 卡或活动的商家，不在这个城市（非空时）就是 null */
	private ObjectNode merchantIn(JsonNode item, String city) {
		ObjectNode m = s.find("merchants", item.path("pid").asText());
		return m == null || !city.isEmpty() && !city.equals(m.path("city").asText()) ? null : m;
	}
}
