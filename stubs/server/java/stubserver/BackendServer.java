package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend server (Constants.URL = http://127.0.0.1:PORT/api, one act per
 * request; Constants.IMAGE_URL = http://127.0.0.1:PORT/img/). State is kept in memory as Jackson
 * trees, seeded from stubs/server/data.json; images come from stubs/server/img and from uploads.
 * Answers {"status":"200", ...}; refusals {"status":"202","msg":"..."}.
 */
public class BackendServer {

	/** 一个 act 的处理：返回 ObjectNode（JSON 内容）、String（HTML 页面）或 null */
	public interface Act {
		Object run(Req q) throws Exception;
	}

	/** 拒绝请求，回答 202 和提示文字 */
	public static class Fail extends RuntimeException {
		public Fail(String msg) {
			super(msg);
		}
	}

	/** 上传的文件 */
	public static class Part {
		public final String filename;
		public final byte[] bytes;

		Part(String filename, byte[] bytes) {
			this.filename = filename;
			this.bytes = bytes;
		}
	}

	/** 一次请求：参数（查询串与正文合并）和上传的文件 */
	public static class Req {
		public final Map<String, String> params = new HashMap<>();
		public final Map<String, Part> files = new HashMap<>();
		/** 请求里的本服务器地址（http://主机:端口），和 Constants.SERVER 一样 */
		public String server;

		/** 参数值，没有时为 "" */
		public String get(String name) {
			String v = params.get(name);
			return v == null ? "" : v;
		}
	}

	public static final ObjectMapper JSON = new ObjectMapper();

	private static BackendServer running;

	private final Map<String, Act> acts = new HashMap<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	/** 每个请求的查询串（URL 里 ? 之后的部分），供测试查看 */
	public final List<String> queries = Collections.synchronizedList(new ArrayList<>());
	private ObjectNode data;
	private File imgDir;
	private HttpServer http;

	private BackendServer() {
		new AccountActs(this);
		new HomeActs(this);
		new MerchantActs(this);
		new CardActs(this);
		new MessageActs(this);
		new NearbyActs(this);
		new MemberActs(this);
		new FindActs(this);
		reset();
	}

	public static synchronized BackendServer start() {
		if (running != null)
			return running;
		final BackendServer s = new BackendServer();
		try {
			int port = Integer.parseInt(System.getProperty("yyb.port", "8380"));
			s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		s.http.createContext("/api", ex -> s.serveApi(ex));
		s.http.createContext("/img/", ex -> s.serveImage(ex));
		s.http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			return t;
		}));
		// 在守护线程里启动，分发线程也就是守护线程，不会拖住测试的 JVM
		Thread starter = new Thread(() -> s.http.start());
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		running = s;
		return s;
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("stub server on 127.0.0.1:" + System.getProperty("yyb.port", "8380"));
		Thread.currentThread().join();
	}

	/** 从数据文件重新载入全部状态，丢掉上传的文件 */
	public synchronized void reset() {
		File file = new File(System.getProperty("yyb.data", "stubs/server/data.json"));
		try {
			data = (ObjectNode) JSON.readTree(file);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + file, e);
		}
		imgDir = new File(file.getAbsoluteFile().getParentFile(), "img");
		uploads.clear();
		queries.clear();
	}

	public ObjectNode data() {
		return data;
	}

	/** 登记一个 act */
	public void act(String name, Act handler) {
		acts.put(name, handler);
	}

	// ---- 数据的小工具 ----

	/** 顶层的一个列表，没有就建一个 */
	public ArrayNode list(String name) {
		JsonNode n = data.get(name);
		return n instanceof ArrayNode ? (ArrayNode) n : data.putArray(name);
	}

	/** 顶层的一个对象，没有就建一个 */
	public ObjectNode obj(String name) {
		JsonNode n = data.get(name);
		return n instanceof ObjectNode ? (ObjectNode) n : data.putObject(name);
	}

	/** 列表里 key 等于 value 的第一项，没有时为 null */
	public ObjectNode findBy(String list, String key, String value) {
		for (JsonNode n : list(list))
			if (n.path(key).asText().equals(value))
				return (ObjectNode) n;
		return null;
	}

	/** 列表里 key 等于 value 的所有项 */
	public List<ObjectNode> all(String list, String key, String value) {
		List<ObjectNode> out = new ArrayList<>();
		for (JsonNode n : list(list))
			if (n.path(key).asText().equals(value))
				out.add((ObjectNode) n);
		return out;
	}

	public ObjectNode find(String list, String id) {
		return findBy(list, "id", id);
	}

	/** 按 id 找，找不到就拒绝 */
	public ObjectNode need(String list, String id, String msg) {
		ObjectNode n = find(list, id);
		if (n == null)
			throw new Fail(msg);
		return n;
	}

	/** 列表里 key 的最大数字加一 */
	public String nextId(String list, String key) {
		long max = 0;
		for (JsonNode n : list(list))
			max = Math.max(max, n.path(key).asLong());
		return String.valueOf(max + 1);
	}

	/** 用户资料（不含密码） */
	public ObjectNode userJson(ObjectNode user) {
		ObjectNode u = user.deepCopy();
		u.remove("password");
		return u;
	}

	/** 用户是否持有这个商家的卡 */
	public boolean holdsCardOf(String uid, String pid) {
		for (ObjectNode uc : all("userCards", "uid", uid)) {
			ObjectNode card = find("cards", uc.path("tid").asText());
			if (card != null && card.path("pid").asText().equals(pid))
				return true;
		}
		return false;
	}

	/** 图片路径列表变成 [{id,title,image}] */
	public ArrayNode pics(JsonNode paths, String title) {
		ArrayNode out = JSON.createArrayNode();
		int i = 0;
		for (JsonNode p : paths)
			out.addObject().put("id", String.valueOf(++i)).put("title", title).put("image", p.asText());
		return out;
	}

	/** 分页：dataList 和 totalPage */
	public ObjectNode page(Req q, List<? extends JsonNode> rows) {
		int per = parseInt(q.get("rowCountPerPage"), 20);
		int cur = Math.max(1, parseInt(q.get("currentPage"), 1));
		ObjectNode r = JSON.createObjectNode();
		ArrayNode list = r.putArray("dataList");
		for (int i = (cur - 1) * per; i < rows.size() && i < cur * per; i++)
			list.add(rows.get(i));
		r.put("totalPage", (rows.size() + per - 1) / per);
		return r;
	}

	/** 商家到 (lng, lat) 的距离，千米；不知道坐标时为无穷大 */
	public static double km(JsonNode merchant, double lng, double lat) {
		double mx = merchant.path("mapx").asDouble(), my = merchant.path("mapy").asDouble();
		if (mx == 0 && my == 0 || Double.isNaN(lng) || Double.isNaN(lat) || lng == 0 && lat == 0)
			return Double.POSITIVE_INFINITY;
		double r1 = Math.toRadians(lat), r2 = Math.toRadians(my);
		double a = Math.pow(Math.sin((r2 - r1) / 2), 2)
				+ Math.cos(r1) * Math.cos(r2) * Math.pow(Math.sin(Math.toRadians(mx - lng) / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	/** 距离写进 JSON：两位小数，不知道时为 0 */
	public static double rangeOut(double km) {
		return Double.isInfinite(km) ? 0 : Math.round(km * 100) / 100.0;
	}

	public static double parseDouble(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	public static int parseInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** 保存上传的文件，返回 /img/ 下的路径 */
	public String saveUpload(Part p) {
		String path = "upload/" + (uploads.size() + 1) + "_" + p.filename.replaceAll("[^\\w.]", "_");
		uploads.put(path, p.bytes);
		return path;
	}

	// ---- HTTP ----

	private void serveApi(HttpExchange ex) throws IOException {
		Req q = new Req();
		q.server = "http://" + ex.getRequestHeaders().getFirst("Host");
		parseForm(ex.getRequestURI().getRawQuery(), q.params);
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/"))
			parseMultipart(body, type, q);
		else if (body.length > 0)
			parseForm(new String(body, StandardCharsets.ISO_8859_1), q.params);

		ObjectNode out = JSON.createObjectNode();
		Object result;
		synchronized (this) {
			queries.add(String.valueOf(ex.getRequestURI().getRawQuery()));
			try {
				Act act = acts.get(q.get("act"));
				if (act == null)
					throw new Fail("未知的请求：" + q.get("act"));
				result = act.run(q);
			} catch (Fail f) {
				result = null;
				out.put("status", "202").put("msg", f.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
				out.put("status", "202").put("msg", "服务器出错：" + e);
			}
		}
		if (result instanceof String) {
			send(ex, 200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (!out.has("status")) {
			out.put("status", "200");
			if (result != null)
				out.setAll((ObjectNode) result);
		}
		send(ex, 200, "application/json; charset=utf-8", JSON.writeValueAsBytes(out));
	}

	private void serveImage(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring("/img/".length());
		byte[] bytes;
		synchronized (this) {
			bytes = uploads.get(path);
			ObjectNode shop = path.matches("shop/\\w+\\.html") ? find("merchants", path.replaceAll("shop/|\\.html", "")) : null;
			if (shop != null) {
				// 商家网站：由商家资料生成的小页面
				bytes = ("<html><head><meta charset=\"utf-8\"><title>" + shop.path("title").asText() + "</title></head><body>"
						+ "<h3>" + shop.path("title").asText() + "</h3><p>" + shop.path("address").asText() + "</p><p>电话："
						+ shop.path("tel").asText() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
			}
		}
		File f = new File(imgDir, path);
		if (bytes == null && f.isFile())
			bytes = Files.readAllBytes(f.toPath());
		if (bytes == null) {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String type = bytes.length > 0 && bytes[0] == (byte) 0x89 ? "image/png"
				: path.endsWith(".html") ? "text/html; charset=utf-8" : "image/jpeg";
		send(ex, 200, type, bytes);
	}

	private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length);
		OutputStream os = ex.getResponseBody();
		os.write(bytes);
		os.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; )
			out.write(buf, 0, n);
		return out.toByteArray();
	}

	/** a=1&b=2，宽松解码：未编码的字符、单独的 % 都照收 */
	static void parseForm(String s, Map<String, String> into) {
		if (s == null)
			return;
		for (String pair : s.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			if (eq < 0)
				into.put(decode(pair), "");
			else
				into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
		}
	}

	static String decode(String s) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '+') {
				out.write(' ');
			} else if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0
					&& Character.digit(s.charAt(i + 2), 16) >= 0) {
				out.write(Character.digit(s.charAt(i + 1), 16) * 16 + Character.digit(s.charAt(i + 2), 16));
				i += 2;
			} else if (c < 256) {
				out.write(c);
			} else {
				int cp = s.codePointAt(i);
				byte[] u = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
				out.write(u, 0, u.length);
				i += Character.charCount(cp) - 1;
			}
		}
		return text(out.toByteArray());
	}

	/** UTF-8，不是合法 UTF-8 时按 ISO-8859-1 */
	static String text(byte[] b) {
		try {
			return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b)).toString();
		} catch (CharacterCodingException e) {
			return new String(b, StandardCharsets.ISO_8859_1);
		}
	}

	static void parseMultipart(byte[] body, String type, Req q) {
		Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
		if (!m.find())
			return;
		byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length + 2; // 跳过 CRLF（或结尾的 --）
			int next = indexOf(body, delim, start);
			int headEnd = indexOf(body, blank, start);
			if (next < 0 || headEnd < 0 || headEnd > next)
				break;
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
			String name = attr(head, "name"), filename = attr(head, "filename");
			if (name != null) {
				if (filename != null)
					q.files.put(name, new Part(filename, content));
				else
					q.params.put(name, text(content));
			}
			pos = next;
		}
	}

	private static String attr(String head, String key) {
		Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++)
				if (a[i + j] != b[j])
					continue outer;
			return i;
		}
		return -1;
	}
}
