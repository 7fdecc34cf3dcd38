package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;

/**
 * Part of the stand-in backend (see BackendServer): card and activity details and lists, taking a
 * card (two steps), binding and recommending cards, a merchant's coupons.
 */
class CardActs {
	private final BackendServer s;

	CardActs(BackendServer s) {
		this.s = s;
		s.act("cardORActDetail", this::cardORActDetail);
		s.act("receiveCard", this::receiveCard);
		s.act("cardORActList", this::cardORActList);
		s.act("getCardCoupon", this::getCardCoupon);
		s.act("getConfirmCardCoupon", this::getConfirmCardCoupon);
		s.act("recommend", this::recommend);
	}

	/** 详情：state 0 卡（id 卡，uid），state 1 活动（id 活动） */
	Object cardORActDetail(Req q) {
		ObjectNode r = BackendServer.JSON.createObjectNode();
		if ("1".equals(q.get("state"))) {
			ObjectNode a = s.need("activities", q.get("id"), "活动不存在");
			ObjectNode o = r.putObject("activity");
			for (String k : new String[]{"id", "pid", "title", "androidDetail", "expire", "love", "deposit", "paragraph"})
				o.put(k, a.path(k).asText());
			o.set("imgList", s.pics(a.path("images"), a.path("title").asText()));
		} else {
			ObjectNode card = s.need("cards", q.get("id"), "卡不存在");
			ObjectNode o = card.deepCopy();
			o.put("collect", collected(q.get("uid"), "0", card.path("id").asText()));
			r.set("card", o);
		}
		return r;
	}

	/**
	 * 领卡：id 用户，tid 卡。state 0 开一张订单，返回 ordernum；state 1（免费卡马上，收费卡付款后）
	 * 凭 ordernum 把卡放进用户的卡包
	 */
	Object receiveCard(Req q) {
		String uid = q.get("id");
		s.need("users", uid, "请先登录");
		ObjectNode card = s.need("cards", q.get("tid"), "卡不存在");
		if (held(uid, q.get("tid")))
			throw new Fail("您已经领取过这张卡");
		if (!"1".equals(q.get("state"))) {
			String id = s.nextId("orders", "id");
			String ordernum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
			s.list("orders").addObject().put("id", id).put("ordernum", ordernum).put("uid", uid)
					.put("tid", q.get("tid")).put("title", card.path("title").asText())
					.put("image", card.path("image").asText()).put("price", card.path("price").asDouble())
					.put("num", 1).put("paid", false).put("time", BackendServer.now());
			return BackendServer.JSON.createObjectNode().put("ordernum", ordernum);
		}
		ObjectNode order = s.findBy("orders", "ordernum", q.get("ordernum"));
		if (order == null || !order.path("uid").asText().equals(uid) || !order.path("tid").asText().equals(q.get("tid")))
			throw new Fail("订单不存在");
		order.put("paid", true);
		card.put("receive", card.path("receive").asInt() + 1);
		return BackendServer.JSON.createObjectNode().put("id", addUserCard(uid, card, null,
				"CHUZHIKA".equals(card.path("type").asText()) ? card.path("price").asText() : "0"));
	}

	/**
	 * 列表：state 1 活动；state 0 卡，带 title 时按关键字搜，
	 * 否则按类型 id（及 category、scity、sort）。cityId 是城市名，空时不限
	 */
	Object cardORActList(Req q) {
		boolean search = !q.get("title").isEmpty();
		double lng = BackendServer.parseDouble(q.get("mapx"));
		double lat = BackendServer.parseDouble(q.get("mapy"));
		String city = q.get("cityId");
		List<ObjectNode> rows = new ArrayList<>();
		if ("1".equals(q.get("state"))) {
			for (JsonNode a : s.list("activities")) {
				ObjectNode m = s.find("merchants", a.path("pid").asText());
				if (m == null || !city.isEmpty() && !city.equals(m.path("city").asText()))
					continue;
				ObjectNode o = BackendServer.JSON.createObjectNode();
				for (String k : new String[]{"id", "pid", "title", "expire", "love", "image"})
					o.put(k, a.path(k).asText());
				o.put("range", BackendServer.km(m, lng, lat));
				rows.add(o);
			}
			rows.sort(Comparator.comparingDouble(o -> o.path("range").asDouble()));
		} else {
			String sort = q.get("sort");
			for (JsonNode c : s.list("cards")) {
				ObjectNode m = s.find("merchants", c.path("pid").asText());
				if (m == null || !city.isEmpty() && !city.equals(m.path("city").asText()))
					continue;
				if (search && !(c.path("title").asText().contains(q.get("title")) || m.path("title").asText().contains(q.get("title"))))
					continue;
				if (!search && (!ofType(s, c, q.get("id")) || !ofType(s, c, q.get("category"))))
					continue;
				String scity = q.get("scity");
				if (!scity.isEmpty() && !"0".equals(scity) && !scity.equals(m.path("district").asText()))
					continue;
				ObjectNode o = cardItem(c);
				o.put("range", BackendServer.km(m, lng, lat));
				rows.add(o);
			}
			if ("2".equals(sort))
				rows.sort(Comparator.comparingInt(o -> -o.path("receive").asInt()));
			else if ("3".equals(sort))
				rows.sort(Comparator.comparingInt(o -> -o.path("positive").asInt()));
			else
				rows.sort(Comparator.comparingDouble(o -> o.path("range").asDouble()));
		}
		for (ObjectNode o : rows)
			o.put("range", BackendServer.rangeOut(o.path("range").asDouble()));
		return s.page(q, rows);
	}

	/** 商家的优惠券：id 商家，userid；没人领的 state 0，自己领了的 state 1 */
	Object getCardCoupon(Req q) {
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ArrayNode list = r.putArray("list");
		for (ObjectNode c : s.all("coupons", "pid", q.get("id"))) {
			String owner = c.path("uid").asText();
			if (!owner.isEmpty() && !owner.equals(q.get("userid")))
				continue;
			list.addObject().put("cId", c.path("id").asText()).put("money", c.path("money").asText())
					.put("title", c.path("title").asText()).put("dates", c.path("dates").asText())
					.put("state", owner.isEmpty() ? "0" : "1");
		}
		return r;
	}

	/** 领优惠券：partner_id，cardcoupon_id，userid；券归这个用户，不再给别人 */
	Object getConfirmCardCoupon(Req q) {
		s.need("users", q.get("userid"), "请先登录");
		ObjectNode c = s.find("coupons", q.get("cardcoupon_id"));
		if (c == null || !c.path("pid").asText().equals(q.get("partner_id")))
			throw new Fail("优惠券不存在");
		if (!c.path("uid").asText().isEmpty())
			throw new Fail("该优惠券已被领取");
		c.put("uid", q.get("userid")).put("time", BackendServer.now());
		return null;
	}

	/**
	 * state 0 推荐卡包里的卡（id 卡包的卡，mobile，card 卡号，remark）给别人；
	 * state 1 绑定实体卡：id 卡，card 实体卡号，放进 uid 的卡包
	 */
	Object recommend(Req q) {
		String uid = q.get("uid");
		s.need("users", uid, "请先登录");
		if ("1".equals(q.get("state"))) {
			ObjectNode card = s.need("cards", q.get("id"), "卡不存在");
			if (held(uid, q.get("id")))
				throw new Fail("您已经有这张卡了");
			return BackendServer.JSON.createObjectNode().put("id", addUserCard(uid, card, q.get("card"), "0"));
		}
		s.list("recommends").addObject().put("id", s.nextId("recommends", "id")).put("uid", uid)
				.put("cardId", q.get("id")).put("mobile", q.get("mobile")).put("card", q.get("card"))
				.put("remark", q.get("remark")).put("time", BackendServer.now());
		return null;
	}

	/** 列表里的一张卡（Card） */
	static ObjectNode cardItem(JsonNode c) {
		ObjectNode o = BackendServer.JSON.createObjectNode();
		for (String k : new String[]{"id", "pid", "state", "title", "summary", "image"})
			o.put(k, c.path(k).asText());
		o.put("positive", c.path("positive").asInt()).put("receive", c.path("receive").asInt())
				.put("price", c.path("price").asDouble());
		return o;
	}

	/** 卡属于这个类型（二级类型或它的上级）；type 为空时都算 */
	static boolean ofType(BackendServer s, JsonNode card, String type) {
		if (type.isEmpty() || "0".equals(type))
			return true;
		String cat = card.path("category").asText();
		if (cat.equals(type))
			return true;
		ObjectNode parent = s.find("categories", type);
		if (parent != null)
			for (JsonNode sub : parent.path("secondList"))
				if (sub.path("id").asText().equals(cat))
					return true;
		return false;
	}

	private boolean held(String uid, String tid) {
		for (ObjectNode uc : s.all("userCards", "uid", uid))
			if (uc.path("tid").asText().equals(tid))
				return true;
		return false;
	}

	private boolean collected(String uid, String state, String id) {
		for (ObjectNode c : s.all("collects", "uid", uid))
			if (c.path("state").asText().equals(state) && c.path("id").asText().equals(id))
				return true;
		return false;
	}

	/** 卡进用户的卡包；code 为空时发一个新卡号；money 余额 */
	private String addUserCard(String uid, ObjectNode card, String code, String money) {
		String id = s.nextId("userCards", "id");
		long n = Long.parseLong(id);
		s.list("userCards").addObject().put("id", id).put("uid", uid).put("tid", card.path("id").asText())
				.put("code", code == null ? String.format("8800%08d", n) : code)
				.put("member", String.format("M%06d", n)).put("top", 0)
				.put("money", money)
				.put("time", BackendServer.now());
		return id;
	}
}
