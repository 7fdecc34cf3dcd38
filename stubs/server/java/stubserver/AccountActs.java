package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Random;

import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;

/**
 * Part of the stand-in backend (see BackendServer): sign-in, register, SMS code, profile, password,
 * version check and the information pages.
 */
class AccountActs {
	private final BackendServer s;
	private final Random random = new Random();

	AccountActs(BackendServer s) {
		this.s = s;
		s.act("plogin", this::plogin);
		s.act("register", this::register);
		s.act("userSendRandomCode", this::userSendRandomCode);
		s.act("updateUser", this::updateUser);
		s.act("updateUserInfo", this::updateUserInfo);
		s.act("updatePwd", this::updatePwd);
		s.act("update", this::update);
		s.act("pabout", this::pabout);
	}

	/** 登录：username（手机号）、password */
	Object plogin(Req q) {
		ObjectNode u = s.findBy("users", "username", q.get("username"));
		if (u == null || !u.path("password").asText().equals(q.get("password")))
			throw new Fail("用户名或密码错误");
		return s.userJson(u);
	}

	/** 注册：username、password、randomCode（发到这个手机号的验证码）；返回新用户的 id */
	Object register(Req q) {
		if (s.findBy("users", "username", q.get("username")) != null)
			throw new Fail("该手机号已注册");
		checkCode(q.get("username"), q.get("randomCode"));
		String id = s.nextId("users", "id");
		s.list("users").addObject().put("id", id).put("username", q.get("username"))
				.put("password", q.get("password")).put("realname", "").put("sex", "M").put("birth", "")
				.put("image", "").put("score", 0).put("growing", 0);
		return BackendServer.JSON.createObjectNode().put("id", id);
	}

	/** 验证码：每次一个新的 6 位数，记在 codes 里（短信发给手机，不回给应用） */
	Object userSendRandomCode(Req q) {
		String code = String.valueOf(100000 + random.nextInt(900000));
		s.obj("codes").put(q.get("mobilePhone"), code);
		return null;
	}

	/** 核对发到这个手机号的验证码，用过即作废 */
	private void checkCode(String phone, String code) {
		if (code.isEmpty() || !code.equals(s.obj("codes").path(phone).asText()))
			throw new Fail("验证码不正确");
		s.obj("codes").remove(phone);
	}

	/** 完善资料：id 与各项资料，name 存为 realname */
	Object updateUser(Req q) {
		ObjectNode u = s.need("users", q.get("id"), "用户不存在");
		for (String k : new String[]{"sex", "birth", "email", "edu", "job", "salary", "interest", "events", "address", "photocard"})
			if (q.params.containsKey(k))
				u.put(k, q.get(k));
		if (q.params.containsKey("name"))
			u.put("realname", q.get("name"));
		return null;
	}

	/** 修改资料：id、sex、birth、realname，可带头像 image；返回整个用户 */
	Object updateUserInfo(Req q) {
		ObjectNode u = s.need("users", q.get("id"), "用户不存在");
		for (String k : new String[]{"sex", "birth", "realname"})
			if (q.params.containsKey(k))
				u.put(k, q.get(k));
		if (q.files.containsKey("image"))
			u.put("image", s.saveUpload(q.files.get("image")));
		return s.userJson(u);
	}

	/** 重设密码：id 是手机号，npwd 新密码，randomCode 发到这个手机号的验证码 */
	Object updatePwd(Req q) {
		ObjectNode u = s.findBy("users", "username", q.get("id"));
		if (u == null)
			throw new Fail("该手机号未注册");
		checkCode(q.get("id"), q.get("randomCode"));
		u.put("password", q.get("npwd"));
		return null;
	}

	/** 版本检查：数据文件里的最新版本，下载地址在本服务器的 /img/ 下 */
	Object update(Req q) {
		ObjectNode r = BackendServer.JSON.createObjectNode();
		ObjectNode v = r.putObject("version").setAll((ObjectNode) s.data().path("version"));
		v.put("url", q.server + "/img/" + v.path("url").asText());
		return r;
	}

	/** 信息页面（关于我们、用户协议……），按 state，HTML */
	Object pabout(Req q) {
		JsonNode page = s.obj("pages").get(q.get("state"));
		if (page == null)
			throw new Fail("页面不存在");
		String title = page.path("title").asText();
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
				+ "</h3>" + page.path("content").asText() + "</body></html>";
	}
}
