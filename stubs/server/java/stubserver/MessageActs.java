package stubserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;

/**
 * Part of the stand-in backend (see BackendServer): a user's questions to a merchant and their
 * threads. A question has parentId ""; replies carry its id. fr "1" is the user, "0" the merchant;
 * a question counts as resolved (status "1") once the merchant has replied.
 */
class MessageActs {
	private final BackendServer s;

	MessageActs(BackendServer s) {
		this.s = s;
		s.act("myMessage", this::myMessage);
		s.act("saveMessage", this::saveMessage);
		s.act("myMessageDetailAnd", this::myMessageDetailAnd);
		s.act("saveMessageDetail", this::saveMessageDetail);
	}

	/** 我对某商家的留言：userid，partnerid；新的在前 */
	Object myMessage(Req q) {
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ArrayNode list = r.putArray("list");
		for (ObjectNode m : s.all("messages", "parentId", "")) {
			if (!m.path("uid").asText().equals(q.get("userid")) || !m.path("pid").asText().equals(q.get("partnerid")))
				continue;
			String status = "0";
			for (ObjectNode reply : s.all("messages", "parentId", m.path("id").asText()))
				if ("0".equals(reply.path("fr").asText()))
					status = "1";
			list.insertObject(0).put("mId", m.path("id").asText()).put("createtime", m.path("createtime").asText())
					.put("content", m.path("content").asText()).put("status", status);
		}
		return r;
	}

	/** 新留言：userid，partnerid，content */
	Object saveMessage(Req q) {
		s.need("users", q.get("userid"), "请先登录");
		s.need("merchants", q.get("partnerid"), "商家不存在");
		add(q, "", "1");
		return null;
	}

	/** 一条留言的回复（留言本身由列表页带过去显示在上面）：id 留言 */
	Object myMessageDetailAnd(Req q) {
		ObjectNode root = s.find("messages", q.get("id"));
		if (root == null || !root.path("parentId").asText().isEmpty())
			throw new Fail("留言不存在");
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ArrayNode list = r.putArray("list");
		for (ObjectNode m : s.all("messages", "parentId", root.path("id").asText()))
			list.add(item(m));
		return r;
	}

	/** 回复：userid，partnerid，parentId 留言，content，from（fr） */
	Object saveMessageDetail(Req q) {
		s.need("users", q.get("userid"), "请先登录");
		ObjectNode root = s.find("messages", q.get("parentId"));
		if (root == null || !root.path("parentId").asText().isEmpty())
			throw new Fail("留言不存在");
		add(q, q.get("parentId"), q.get("from"));
		return null;
	}

	private void add(Req q, String parentId, String fr) {
		s.list("messages").addObject().put("id", s.nextId("messages", "id")).put("uid", q.get("userid"))
				.put("pid", q.get("partnerid")).put("parentId", parentId).put("content", q.get("content"))
				.put("fr", fr).put("createtime", BackendServer.now());
	}

	private ObjectNode item(ObjectNode m) {
		return BackendServer.JSON.createObjectNode().put("mId", m.path("id").asText())
				.put("createtime", m.path("createtime").asText()).put("content", m.path("content").asText())
				.put("fr", m.path("fr").asText());
	}
}
