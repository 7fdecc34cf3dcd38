package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.BackendServer.Req;

/**
 * Part of the stand-in backend (see BackendServer): nearby merchants with their cards, a city's
 * filter lists, the categories and the recommended search keywords.
 */
class NearbyActs {
	private final BackendServer s;

	NearbyActs(BackendServer s) {
		this.s = s;
		s.act("cardList", this::cardList);
		s.act("categorys", this::categorys);
		s.act("category", this::category);
		s.act("cates", this::cates);
		s.act("searchClass", this::searchClass);
	}

	/**
	 * 附近的商家，各带自己的卡（Enterprise，num 是前两张之外的张数）：city 城市名（空时不限），
	 * category 类型，scity 区域 id（"0" 不限），sort 2 领取最多、3 最受喜欢、其他近的在前；
	 * mapx 经度，mapy 纬度
	 */
	Object cardList(Req q) {
		double lng = BackendServer.parseDouble(q.get("mapx")), lat = BackendServer.parseDouble(q.get("mapy"));
		String city = q.get("city"), scity = q.get("scity");
		List<ObjectNode> rows = new ArrayList<>();
		for (JsonNode m : s.list("merchants")) {
			if (!city.isEmpty() && !city.equals(m.path("city").asText()))
				continue;
			if (!scity.isEmpty() && !"0".equals(scity) && !scity.equals(m.path("district").asText()))
				continue;
			double km = BackendServer.km(m, lng, lat);
			ObjectNode e = BackendServer.JSON.createObjectNode();
			ArrayNode cards = BackendServer.JSON.createArrayNode();
			int receive = 0, positive = 0;
			for (ObjectNode c : s.all("cards", "pid", m.path("id").asText())) {
				if (!CardActs.ofType(s, c, q.get("category")))
					continue;
				cards.add(CardActs.cardItem(c).put("range", BackendServer.rangeOut(km)));
				receive += c.path("receive").asInt();
				positive += c.path("positive").asInt();
			}
			if (cards.size() == 0)
				continue;
			e.put("id", m.path("id").asText()).put("name", m.path("title").asText()).put("range", km)
					.put("num", Math.max(0, cards.size() - 2)).put("receive", receive).put("positive", positive);
			e.set("dataList", cards);
			rows.add(e);
		}
		String sort = q.get("sort");
		if ("2".equals(sort))
			rows.sort(Comparator.comparingInt(o -> -o.path("receive").asInt()));
		else if ("3".equals(sort))
			rows.sort(Comparator.comparingInt(o -> -o.path("positive").asInt()));
		else
			rows.sort(Comparator.comparingDouble(o -> o.path("range").asDouble()));
		for (ObjectNode e : rows) {
			e.put("range", BackendServer.rangeOut(e.path("range").asDouble()));
			e.remove("receive");
			e.remove("positive");
		}
		return s.page(q, rows);
	}

	/** 城市（名字）的筛选项：citys 区域，categorys 两级商家类型，sorts 排序；区域和类型以不筛选的"全部"开头 */
	Object categorys(Req q) {
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ArrayNode citys = r.putArray("citys");
		citys.addObject().put("id", "0").put("name", "全部区域");
		ObjectNode city = s.findBy("cities", "name", q.get("city"));
		if (city != null)
			citys.addAll((ArrayNode) city.path("districts"));
		ArrayNode types = r.putArray("categorys");
		types.addObject().put("id", "0").put("name", "全部分类");
		types.addAll(s.list("categories"));
		r.set("sorts", s.list("sorts"));
		return r;
	}

	/** 一级类型（HomePage）：state 1 的是活动 */
	Object category(Req q) {
		ObjectNode r = BackendServer.JSON.createObjectNode();
		r.set("dataList", s.list("types"));
		return r;
	}

	/** 两级分类 */
	Object cates(Req q) {
		ObjectNode r = BackendServer.JSON.createObjectNode();
		r.set("dataList", s.list("categories"));
		return r;
	}

	/** 推荐的搜索词（Notice.title） */
	Object searchClass(Req q) {
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ArrayNode list = r.putArray("dataList");
		for (JsonNode k : s.list("searchKeys"))
			list.addObject().put("title", k.asText());
		return r;
	}
}
