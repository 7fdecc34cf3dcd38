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
 * Part of the stand-in backend (see BackendServer): the Find tab (check-in, points mall, consultants,
 * apps, restaurants with food and table orders, the account book) and the photographed-card wallet
 * (its pin and delete, myCardTopOrDel without type, are served by MemberActs).
 */
class FindActs {
	/** 每次签到加的积分 */
	static final int SIGN_SCORE = 5;

	private final BackendServer s;

	FindActs(BackendServer s) {
		this.s = s;
		s.act("daysign", this::daysign);
		s.act("daysignList", this::daysignList);
		s.act("integral", this::integral);
		s.act("integralOrder", this::integralOrder);
		s.act("moreList", this::moreList);
		s.act("applist", q -> s.page(q, rows(s.list("apps"))));
		s.act("partnerList", this::partnerList);
		s.act("otherDetail", this::otherDetail);
		s.act("otherOrder", this::otherOrder);
		s.act("userBillList", this::userBillList);
		s.act("userBillAdd", this::userBillAdd);
		s.act("myCards", this::myCards);
		s.act("myCardDetail", this::myCardDetail);
		s.act("uploadCard", this::uploadCard);
	}

	/** 签到：id 用户；一天一次，加积分，返回新的积分 */
	Object daysign(Req q) {
		ObjectNode u = s.need("users", q.get("id"), "请先登录");
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		for (ObjectNode sign : s.all("signs", "uid", u.path("id").asText()))
			if (sign.path("date").asText().equals(today))
				throw new Fail("今天已经签到过了");
		s.list("signs").addObject().put("uid", u.path("id").asText()).put("date", today);
		u.put("score", u.path("score").asInt() + SIGN_SCORE);
		return BackendServer.JSON.createObjectNode().put("score", u.path("score").asInt());
	}

	/** 本月签到的日子：id 用户；dataList 是几号 */
	Object daysignList(Req q) {
		String month = new SimpleDateFormat("yyyy-MM-").format(new Date());
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ArrayNode days = r.putArray("dataList");
		for (ObjectNode sign : s.all("signs", "uid", q.get("id")))
			if (sign.path("date").asText().startsWith(month))
				days.add(Integer.parseInt(sign.path("date").asText().substring(8)));
		return r;
	}

	/** 积分商城的商品 */
	Object integral(Req q) {
		List<ObjectNode> rows = new ArrayList<>();
		for (JsonNode g : s.list("integrals")) {
			ObjectNode o = BackendServer.JSON.createObjectNode();
			for (String k : new String[]{"id", "title", "credit", "image"})
				o.put(k, g.path(k).asText());
			rows.add(o);
		}
		return s.page(q, rows);
	}

	/** state 1 详情（id 商品，uid；uc 用户的积分，ic 商品要的积分）；state 0 兑换，扣积分 */
	Object integralOrder(Req q) {
		ObjectNode g = s.need("integrals", q.get("id"), "商品不存在");
		ObjectNode u = s.find("users", q.get("uid"));
		int score = u == null ? 0 : u.path("score").asInt();
		if ("1".equals(q.get("state"))) {
			ObjectNode o = g.deepCopy();
			o.put("uc", String.valueOf(score)).put("ic", g.path("credit").asText());
			ObjectNode r = BackendServer.JSON.createObjectNode();
			r.set("integral", o);
			return r;
		}
		if (u == null)
			throw new Fail("请先登录");
		int credit = g.path("credit").asInt();
		if (score < credit)
			throw new Fail("您的积分不足");
		u.put("score", score - credit);
		s.list("integralOrders").addObject().put("id", s.nextId("integralOrders", "id")).put("uid", u.path("id").asText())
				.put("gid", g.path("id").asText()).put("credit", credit).put("time", BackendServer.now());
		return null;
	}

	/** 名录：state 1 法律顾问，0 代驾司机 */
	Object moreList(Req q) {
		return s.page(q, s.all("consultants", "state", q.get("state")));
	}

	/** 餐厅：state 0 可订餐的，其他值可订座的 */
	Object partnerList(Req q) {
		String kind = "0".equals(q.get("state")) ? "food" : "table";
		List<ObjectNode> rows = new ArrayList<>();
		for (JsonNode r : s.list("restaurants")) {
			if (!r.path(kind).asBoolean())
				continue;
			ObjectNode o = BackendServer.JSON.createObjectNode();
			for (String k : new String[]{"id", "title", "summary", "image"})
				o.put(k, r.path(k).asText());
			o.put("positive", r.path("positive").asInt()).put("deposit", r.path("deposit").asDouble());
			rows.add(o);
		}
		return s.page(q, rows);
	}

	/** 餐厅详情：id；detail 介绍，dataList 菜单，imgs 图片 */
	Object otherDetail(Req q) {
		ObjectNode r = s.need("restaurants", q.get("id"), "餐厅不存在");
		ObjectNode o = BackendServer.JSON.createObjectNode();
		o.put("id", r.path("id").asText()).put("detail", r.path("detail").asText());
		o.set("dataList", r.path("menu").deepCopy());
		o.set("imgs", s.pics(r.path("images"), r.path("title").asText()));
		return o;
	}

	/**
	 * 下单：id 餐厅，uid，status 0 订餐（content 为 菜id@份数, ...，按菜单算总价）或 1 订座（付定金），
	 * 返回 ordernum；付款后只带 ordernum 再来一次，订单记为已付
	 */
	Object otherOrder(Req q) {
		if (!q.params.containsKey("status")) {
			ObjectNode order = s.findBy("otherOrders", "ordernum", q.get("ordernum"));
			if (order == null)
				throw new Fail("订单不存在");
			order.put("paid", true);
			return null;
		}
		s.need("users", q.get("uid"), "请先登录");
		ObjectNode r = s.need("restaurants", q.get("id"), "餐厅不存在");
		double money = r.path("deposit").asDouble();
		if ("0".equals(q.get("status"))) {
			money = 0;
			for (String item : q.get("content").split(",")) {
				String[] dish = item.split("@");
				for (JsonNode m : r.path("menu"))
					if (dish.length == 2 && m.path("id").asText().equals(dish[0]))
						money += m.path("price").asDouble() * BackendServer.parseInt(dish[1], 0);
			}
			if (money <= 0)
				throw new Fail("请选择菜单");
		}
		String id = s.nextId("otherOrders", "id");
		String ordernum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
		s.list("otherOrders").addObject().put("id", id).put("ordernum", ordernum).put("uid", q.get("uid"))
				.put("rid", r.path("id").asText()).put("status", q.get("status")).put("content", q.get("content"))
				.put("money", money).put("paid", false).put("time", BackendServer.now());
		return BackendServer.JSON.createObjectNode().put("ordernum", ordernum);
	}

	/**
	 * 记账：id 用户，time 月份（yyyy-M），state 不空时只要这一类；新的日子在前。
	 * data 是这个月的合计：income 收入(0)，pay 支出(1)，lend 欠我(3)，owe 我欠(4)
	 */
	Object userBillList(Req q) {
		List<ObjectNode> rows = new ArrayList<>();
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ObjectNode data = r.putObject("data").put("income", 0.0).put("pay", 0.0).put("lend", 0.0).put("owe", 0.0);
		String[] keys = {"income", "pay", "", "lend", "owe"};
		for (ObjectNode b : s.all("bills", "uid", q.get("id"))) {
			if (!b.path("time").asText().startsWith(q.get("time") + "-"))
				continue;
			int state = BackendServer.parseInt(b.path("state").asText(), 2);
			if (state < keys.length && !keys[state].isEmpty())
				data.put(keys[state], data.path(keys[state]).asDouble() + b.path("money").asDouble());
			if (q.get("state").isEmpty() || q.get("state").equals(b.path("state").asText()))
				rows.add(b);
		}
		rows.sort(Comparator.comparingLong((ObjectNode b) -> -day(b.path("time").asText()))
				.thenComparingLong(b -> -b.path("id").asLong()));
		r.putArray("dataList").addAll(rows);
		return r;
	}

	/** 记一笔：id 用户，money，time（yyyy-M-d），state，content */
	Object userBillAdd(Req q) {
		s.need("users", q.get("id"), "请先登录");
		double money = BackendServer.parseDouble(q.get("money"));
		if (Double.isNaN(money))
			throw new Fail("金额不正确");
		s.list("bills").addObject().put("id", s.nextId("bills", "id")).put("uid", q.get("id"))
				.put("content", q.get("content")).put("money", money).put("time", q.get("time"))
				.put("state", q.get("state"));
		return null;
	}

	/** 卡包：id 用户；置顶的在前 */
	Object myCards(Req q) {
		List<ObjectNode> rows = new ArrayList<>();
		for (ObjectNode c : s.all("walletCards", "uid", q.get("id"))) {
			ObjectNode o = BackendServer.JSON.createObjectNode();
			for (String k : new String[]{"id", "title", "code"})
				o.put(k, c.path(k).asText());
			o.put("image", c.path("front").asText()).put("top", c.path("top").asInt());
			rows.add(o);
		}
		rows.sort(Comparator.comparingInt(o -> -o.path("top").asInt()));
		ObjectNode r = BackendServer.JSON.createObjectNode();
		r.putArray("dataList").addAll(rows);
		return r;
	}

	/** 卡包里的一张卡：id */
	Object myCardDetail(Req q) {
		ObjectNode r = BackendServer.JSON.createObjectNode();
		r.set("card", s.need("walletCards", q.get("id"), "卡不存在").deepCopy());
		return r;
	}

	/** 拍照存卡：id 用户，title，code，remark，照片 front、side（保存后在 /img/ 下） */
	Object uploadCard(Req q) {
		s.need("users", q.get("id"), "请先登录");
		if (!q.files.containsKey("front") || !q.files.containsKey("side"))
			throw new Fail("请上传卡片正反面");
		s.list("walletCards").addObject().put("id", s.nextId("walletCards", "id")).put("uid", q.get("id"))
				.put("title", q.get("title")).put("code", q.get("code")).put("remark", q.get("remark"))
				.put("front", s.saveUpload(q.files.get("front"))).put("side", s.saveUpload(q.files.get("side")))
				.put("top", 0);
		return null;
	}

	/** 列表原样 */
	private static List<ObjectNode> rows(ArrayNode list) {
		List<ObjectNode> rows = new ArrayList<>();
		for (JsonNode n : list)
			rows.add((ObjectNode) n);
		return rows;
	}

	/** "2026-12-5" 变成 20261205 */
	private static long day(String time) {
		String[] p = time.split("-");
		long d = 0;
		for (int i = 0; i < 3; i++)
			d = d * 100 + (i < p.length ? BackendServer.parseInt(p[i], 0) : 0);
		return d;
	}
}
