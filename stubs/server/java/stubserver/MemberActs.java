package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Part;
import stubserver.BackendServer.Req;

/**
 * Part of the stand-in backend (see BackendServer): the Member tab. The user's cards (userCards,
 * each pointing at a card by tid, with its balance money or its uses left count), pin and delete,
 * favourites, paying with a card and a coupon, topping up in two steps, the user's coupons (those
 * whose uid is the user; a used one gets used true), orders, consumption and refunds.
 */
class MemberActs {
	private final BackendServer s;

	MemberActs(BackendServer s) {
		this.s = s;
		s.act("userCards", this::userCards);
		s.act("myCardTopOrDel", this::myCardTopOrDel);
		s.act("cancelOperate", this::cancelOperate);
		s.act("collectList", this::collectList);
		s.act("pCardDetail", this::pCardDetail);
		s.act("useCard", this::useCard);
		s.act("recharge", this::recharge);
		s.act("dialogCardCoupon", this::dialogCardCoupon);
		s.act("myCardCoupon", this::myCardCoupon);
		s.act("orderlist", this::orderlist);
	}

	/** 我的卡：id 用户；带 mapx（经度）mapy（纬度）时算距离；classId 按卡的种类，title 按关键字；置顶的在前 */
	Object userCards(Req q) {
		s.need("users", q.get("id"), "请先登录");
		double lng = BackendServer.parseDouble(q.get("mapx")), lat = BackendServer.parseDouble(q.get("mapy"));
		String classId = q.get("classId");
		List<ObjectNode> rows = new ArrayList<>();
		for (ObjectNode uc : s.all("userCards", "uid", q.get("id"))) {
			ObjectNode o = myCard(uc);
			if (!classId.isEmpty() && !"0".equals(classId) && !classId.equals(card(uc).path("classId").asText()))
				continue;
			if (!o.path("title").asText().contains(q.get("title")))
				continue;
			o.put("range", BackendServer.rangeOut(BackendServer.km(s.find("merchants", o.path("pid").asText()), lng, lat)));
			rows.add(o);
		}
		rows.sort(Comparator.comparingInt(o -> -o.path("top").asInt()));
		ObjectNode r = BackendServer.JSON.createObjectNode();
		r.putArray("dataList").addAll(rows);
		return r;
	}

	/** 置顶（state 0，别的卡不再置顶）或删除（state 1）：id 卡；type 1 是会员卡，否则是卡包里的卡 */
	Object myCardTopOrDel(Req q) {
		String list = "1".equals(q.get("type")) ? "userCards" : "walletCards";
		ObjectNode card = s.need(list, q.get("id"), "卡不存在");
		if ("1".equals(q.get("state"))) {
			s.list(list).remove(indexOf(list, card));
		} else {
			for (ObjectNode other : s.all(list, "uid", card.path("uid").asText()))
				other.put("top", 0);
			card.put("top", 1);
		}
		return null;
	}

	/** 取消：type 0 取消置顶（state 1 会员卡，0 卡包的卡），1 取消收藏（id 是 cid），2 申请退款（订单），3 删除通知 */
	Object cancelOperate(Req q) {
		String type = q.get("type"), id = q.get("id");
		if ("0".equals(type)) {
			s.need("1".equals(q.get("state")) ? "userCards" : "walletCards", id, "卡不存在").put("top", 0);
		} else if ("1".equals(type)) {
			ObjectNode c = s.findBy("collects", "cid", id);
			if (c == null)
				throw new Fail("收藏不存在");
			s.list("collects").remove(indexOf("collects", c));
		} else if ("2".equals(type)) {
			ObjectNode order = s.need("orders", id, "订单不存在");
			if (!order.path("paid").asBoolean() || order.path("refund").asBoolean())
				throw new Fail("该订单不能退款");
			order.put("refund", true).put("refundTime", BackendServer.now());
		} else if ("3".equals(type)) {
			s.list("notices").remove(indexOf("notices", s.need("notices", id, "通知不存在")));
		} else {
			throw new Fail("操作类型不对");
		}
		return null;
	}

	/** 我的收藏：id 用户；卡的 state 是卡自己的（0-3），活动为 4，商家为 5；cid 是收藏的 id */
	Object collectList(Req q) {
		s.need("users", q.get("id"), "请先登录");
		List<ObjectNode> rows = new ArrayList<>();
		for (ObjectNode c : s.all("collects", "uid", q.get("id"))) {
			String state = c.path("state").asText();
			ObjectNode o;
			if ("0".equals(state)) {
				ObjectNode card = s.find("cards", c.path("id").asText());
				if (card == null)
					continue;
				o = CardActs.cardItem(card);
			} else {
				ObjectNode n = s.find("1".equals(state) ? "activities" : "merchants", c.path("id").asText());
				if (n == null)
					continue;
				o = BackendServer.JSON.createObjectNode().put("id", n.path("id").asText()).put("title", n.path("title").asText())
						.put("image", n.path("image").asText()).put("state", "1".equals(state) ? "4" : "5")
						.put("summary", n.path("1".equals(state) ? "expire" : "address").asText())
						.put("positive", n.path("love").asInt());
			}
			rows.add(o.put("cid", c.path("cid").asText()));
		}
		return s.page(q, rows);
	}

	/** 用卡的页面：code 卡号；二维码和条形码由卡号生成，存成图片 */
	Object pCardDetail(Req q) throws Exception {
		ObjectNode uc = s.findBy("userCards", "code", q.get("code"));
		if (uc == null)
			throw new Fail("卡不存在");
		if (!uc.has("ercode")) {
			uc.put("ercode", code(uc.path("code").asText(), BarcodeFormat.QR_CODE, 240, 240, "qr.png"));
			uc.put("barcode", code(uc.path("code").asText(), BarcodeFormat.CODE_128, 320, 120, "bar.png"));
		}
		ObjectNode o = myCard(uc);
		o.put("ercode", uc.path("ercode").asText()).put("barcode", uc.path("barcode").asText());
		ObjectNode r = BackendServer.JSON.createObjectNode();
		r.set("card", o);
		return r;
	}

	/**
	 * 付款：id 会员卡，money 消费金额，coupon 券（可空）。储值卡从余额扣除金额减去券面，券用掉；
	 * 计次卡用掉一次。记一条消费记录
	 */
	Object useCard(Req q) {
		ObjectNode uc = s.need("userCards", q.get("id"), "卡不存在");
		ObjectNode card = card(uc);
		double money = BackendServer.parseDouble(q.get("money"));
		String type = card.path("type").asText();
		double pay = money;
		ObjectNode coupon = null;
		if ("CHUZHIKA".equals(type)) {
			if (!(money > 0))
				throw new Fail("金额有误");
			if (!q.get("coupon").isEmpty()) {
				coupon = s.find("coupons", q.get("coupon"));
				if (coupon == null || !usable(coupon, uc, money))
					throw new Fail("优惠券不能使用");
				pay = money - coupon.path("money").asDouble();
			}
			double balance = uc.path("money").asDouble();
			if (pay > balance)
				throw new Fail("余额不足");
			uc.put("money", num(balance - pay));
			if (coupon != null)
				coupon.put("used", true);
		} else if ("JICIKA".equals(type)) {
			if (uc.path("count").asInt() < 1)
				throw new Fail("使用次数不足");
			uc.put("count", uc.path("count").asInt() - 1);
			money = pay = 0;
		} else {
			throw new Fail("该卡不能付款");
		}
		s.list("consumes").addObject().put("id", s.nextId("consumes", "id")).put("uid", uc.path("uid").asText())
				.put("ucid", uc.path("id").asText()).put("title", card.path("title").asText())
				.put("image", card.path("image").asText()).put("money", num(money))
				.put("coupon", coupon == null ? "0" : coupon.path("money").asText()).put("pay", num(pay))
				.put("time", BackendServer.now());
		return null;
	}

	/** 充值：state 0 为会员卡 id 开一张充值单，返回 ordernum；state 1 付款后凭 ordernum 把 money 加进余额 */
	Object recharge(Req q) {
		if (!"1".equals(q.get("state"))) {
			ObjectNode uc = s.need("userCards", q.get("id"), "卡不存在");
			if (!uc.path("uid").asText().equals(q.get("uid")) || !"CHUZHIKA".equals(card(uc).path("type").asText()))
				throw new Fail("该卡不能充值");
			String id = s.nextId("recharges", "id");
			String ordernum = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
			s.list("recharges").addObject().put("id", id).put("ordernum", ordernum).put("ucid", uc.path("id").asText())
					.put("paid", false).put("time", BackendServer.now());
			return BackendServer.JSON.createObjectNode().put("ordernum", ordernum);
		}
		ObjectNode order = s.findBy("recharges", "ordernum", q.get("ordernum"));
		double money = BackendServer.parseDouble(q.get("money"));
		if (order == null || order.path("paid").asBoolean())
			throw new Fail("充值单不存在");
		if (!(money > 0))
			throw new Fail("金额有误");
		ObjectNode uc = s.need("userCards", order.path("ucid").asText(), "卡不存在");
		uc.put("money", num(uc.path("money").asDouble() + money));
		order.put("paid", true).put("money", num(money));
		return null;
	}

	/** 付款时能用的券：id 用户，partner_id 商家，cardId 会员卡，umoney 消费金额；cardMoney 卡的余额 */
	Object dialogCardCoupon(Req q) {
		ObjectNode uc = s.need("userCards", q.get("cardId"), "卡不存在");
		double money = BackendServer.parseDouble(q.get("umoney"));
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ArrayNode list = r.putArray("list");
		for (ObjectNode c : s.all("coupons", "uid", q.get("id")))
			if (c.path("pid").asText().equals(q.get("partner_id")) && usable(c, uc, money))
				list.add(coupon(c));
		r.put("cardMoney", uc.path("money").asText());
		return r;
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

	/**
	 * 订单：state 0 列表，id 用户，status 0 我的订单（已付款的）、1 消费记录、2 退款流水；
	 * state 1 详情，id 订单或消费记录；订单 status 1 可退款，2 退款中
	 */
	Object orderlist(Req q) {
		String status = q.get("status");
		if ("1".equals(q.get("state"))) {
			ObjectNode o;
			if ("1".equals(status)) {
				ObjectNode c = s.need("consumes", q.get("id"), "记录不存在");
				o = row(c, c.path("pay").asText()).put("status", "0").put("content", "<p>消费金额：" + c.path("money").asText()
						+ "元</p><p>优惠券：" + c.path("coupon").asText() + "元</p><p>实付：" + c.path("pay").asText()
						+ "元</p><p>时间：" + c.path("time").asText() + "</p>");
			} else {
				ObjectNode c = s.need("orders", q.get("id"), "订单不存在");
				o = row(c, c.path("price").asText()).put("status", c.path("refund").asBoolean() ? "2" : "1")
						.put("content", "<p>订单号：" + c.path("ordernum").asText() + "</p><p>数量：" + c.path("num").asText()
								+ "</p><p>总价：" + c.path("price").asText() + "元</p><p>时间：" + c.path("time").asText() + "</p>");
			}
			ObjectNode r = BackendServer.JSON.createObjectNode();
			r.set("orderlist", o);
			return r;
		}
		s.need("users", q.get("id"), "请先登录");
		List<ObjectNode> rows = new ArrayList<>();
		if ("1".equals(status)) {
			for (ObjectNode c : s.all("consumes", "uid", q.get("id")))
				rows.add(0, row(c, c.path("pay").asText()));
		} else {
			for (ObjectNode c : s.all("orders", "uid", q.get("id")))
				if (c.path("paid").asBoolean() && (!"2".equals(status) || c.path("refund").asBoolean()))
					rows.add(0, row(c, c.path("price").asText()));
		}
		return s.page(q, rows);
	}

	// ---- 小工具 ----

	private ObjectNode card(ObjectNode uc) {
		return s.need("cards", uc.path("tid").asText(), "卡不存在");
	}

	/** 用户的一张卡（MyCard） */
	private ObjectNode myCard(ObjectNode uc) {
		ObjectNode card = card(uc);
		ObjectNode o = BackendServer.JSON.createObjectNode();
		for (String k : new String[]{"id", "code", "member", "money"})
			o.put(k, uc.path(k).asText());
		for (String k : new String[]{"pid", "title", "image", "state", "type", "isCoupon", "isMessage", "dialog"})
			o.put(k, card.path(k).asText());
		if ("JICIKA".equals(card.path("type").asText()))
			o.put("money", uc.path("count").asText("0"));
		return o.put("top", uc.path("top").asInt());
	}

	/** 券属于卡的主人和卡的商家，没用过，消费金额够 least */
	private boolean usable(ObjectNode c, ObjectNode uc, double money) {
		return c.path("uid").asText().equals(uc.path("uid").asText()) && !c.path("used").asBoolean()
				&& c.path("pid").asText().equals(card(uc).path("pid").asText()) && money >= c.path("least").asDouble();
	}

	/** 一张券（YouHuiJDetail） */
	private static ObjectNode coupon(ObjectNode c) {
		return BackendServer.JSON.createObjectNode().put("cId", c.path("id").asText())
				.put("money", c.path("money").asText()).put("title", c.path("title").asText())
				.put("dates", c.path("dates").asText());
	}

	/** 订单列表的一行（Order） */
	private static ObjectNode row(ObjectNode c, String price) {
		return BackendServer.JSON.createObjectNode().put("id", c.path("id").asText()).put("title", c.path("title").asText())
				.put("num", c.path("num").asText("1")).put("price", price).put("image", c.path("image").asText());
	}

	private int indexOf(String list, JsonNode n) {
		int i = 0;
		for (Iterator<JsonNode> it = s.list(list).elements(); it.hasNext(); i++)
			if (it.next() == n)
				return i;
		return -1;
	}

	/** 金额写成文字：200、155.5 */
	private static String num(double d) {
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	/** 卡号生成二维码或条形码的 PNG，存为上传的图片，返回路径 */
	private String code(String text, BarcodeFormat format, int w, int h, String name) throws Exception {
		BitMatrix m = new MultiFormatWriter().encode(text, format, w, h);
		BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < m.getWidth(); x++)
			for (int y = 0; y < m.getHeight(); y++)
				img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return s.saveUpload(new Part(name, out.toByteArray()));
	}
}
