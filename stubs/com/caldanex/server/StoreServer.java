// Stand-in for the Caldanex book-store server (api.caldanex.com, image host a.cdn123.net, download
// and reading links): serves stubs/caldanex_catalogue.json, each answer computed from the request.
package com.caldanex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Started on a free port of 127.0.0.1; the app reaches it as its HTTP proxy (http.proxyHost and
 * http.proxyPort), so the URLs in the code stay as they are.
 */
public class StoreServer {
	private final HttpServer server;
	private final JsonObject catalogue;

	private StoreServer(String file) throws IOException {
		catalogue = JsonParser.parseString(
				new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts the server on the catalogue of stubs/ and points the proxy properties at it. */
	public static StoreServer start() throws IOException {
		StoreServer s = new StoreServer("stubs/caldanex_catalogue.json");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.port()));
		return s;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
		String path = uri.getPath();
		Map<String, String> q = query(uri.getRawQuery());
		try {
			if (host != null && host.startsWith("a.cdn123.net")) {
				byte[] image = image(path);
				send(ex, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
			} else if (host != null && host.startsWith("api.caldanex.com")) {
				JsonObject env = new JsonObject();
				JsonObject status = new JsonObject();
				JsonElement result;
				try {
					result = answer(path, q);
					status.addProperty("code", result == null ? 404 : 0);
					status.addProperty("msg", result == null ? "not found" : "");
				} catch (NumberFormatException e) {
					result = null;
					status.addProperty("code", 400);
					status.addProperty("msg", "bad parameter");
				}
				env.add("status", status);
				env.add("result", result);
				byte[] body = env.toString().getBytes(StandardCharsets.UTF_8);
				String enc = ex.getRequestHeaders().getFirst("Accept-Encoding");
				if (enc != null && enc.contains("gzip")) {
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					GZIPOutputStream gz = new GZIPOutputStream(bos);
					gz.write(body);
					gz.close();
					body = bos.toByteArray();
					ex.getResponseHeaders().add("Content-Encoding", "gzip");
				}
				send(ex, 200, "application/json; charset=utf-8", body);
			} else if (path.startsWith("/files/")) {
				file(ex, path);
			} else {
				String page = "<html><body><h1>" + host + path + "</h1></body></html>";
				send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * A cover (/img/b/{thumb} of a book or board) or icon (/img/nav/{icon}) of the catalogue: a
	 * plain PNG of one colour, from its path; null for others.
	 */
	private byte[] image(String path) throws IOException {
		List<String> known = new ArrayList<String>();
		for (JsonElement e : catalogue.getAsJsonArray("icons")) {
			known.add("/img/nav/" + e.getAsString());
		}
		for (String list : new String[] { "books", "boards" }) {
			for (JsonElement e : catalogue.getAsJsonArray(list)) {
				known.add("/img/b/" + str(e.getAsJsonObject(), "thumb"));
			}
		}
		if (!known.contains(path)) {
			return null;
		}
		BufferedImage image = new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 30; x++) {
			for (int y = 0; y < 40; y++) {
				image.setRGB(x, y, path.hashCode());
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	/** A book file /files/{id}.{txt|zip|rar}: the book's text (a .zip holds it as {id}.txt), with Content-Length and Range. */
	private void file(HttpExchange ex, String path) throws IOException {
		String name = path.substring("/files/".length());
		JsonObject book = book(Integer.parseInt(name.substring(0, name.indexOf('.'))));
		if (book == null) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		byte[] all = bookFile(book, name);
		String range = ex.getRequestHeaders().getFirst("Range");
		int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
		byte[] part = java.util.Arrays.copyOfRange(all, Math.min(from, all.length), all.length);
		if (range != null) {
			ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (all.length - 1) + "/" + all.length);
		}
		send(ex, range == null ? 200 : 206, "application/octet-stream", part);
	}

	private static byte[] bookFile(JsonObject book, String name) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= 200; i++) {
			sb.append(str(book, "name")).append(" 第").append(i).append("段。").append(str(book, "intro")).append('\n');
		}
		byte[] all = sb.toString().getBytes("GBK");
		if (name.endsWith(".zip")) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(bos);
			zip.putNextEntry(new ZipEntry(name.replace(".zip", ".txt")));
			zip.write(all);
			zip.close();
			all = bos.toByteArray();
		}
		return all;
	}

	private JsonElement answer(String path, Map<String, String> q) throws IOException {
		int p = num(q, "p", 1), psize = num(q, "psize", 20);
		JsonArray books = catalogue.getAsJsonArray("books");
		switch (path) {
		case "/hotbook": {
			JsonArray out = new JsonArray();
			for (JsonElement e : page(sorted(books, "viewcount", true), p, psize)) {
				JsonObject b = e.getAsJsonObject();
				JsonObject hot = new JsonObject();
				hot.addProperty("bookid", b.get("id").getAsLong());
				for (String key : new String[] { "name", "author", "intro", "nick", "thumb" }) {
					hot.add(key, b.get(key));
				}
				out.add(hot);
			}
			return out;
		}
		case "/search": {
			String word = q.getOrDefault("q", "");
			if (word.isEmpty()) {
				return null;
			}
			JsonArray hits = filter(books, b -> str(b, "name").contains(word) || str(b, "author").contains(word));
			JsonObject r = new JsonObject();
			r.addProperty("bookcount", hits.size());
			r.addProperty("linkcount", 0);
			r.add("matches", withLinks(page(hits, p, psize)));
			return r;
		}
		case "/book": {
			JsonObject b = book(num(q, "id", 0));
			return b == null ? null : withLinks(single(b)).get(0);
		}
		case "/category":
			return category(q, p, psize, books);
		case "/board": {
			JsonArray boards = catalogue.getAsJsonArray("boards");
			if (q.containsKey("boardid")) {
				JsonObject board = byId(boards, "id", num(q, "boardid", 0));
				return board == null ? null : listOf(ids(board.getAsJsonArray("books")), p, psize);
			}
			JsonArray list = new JsonArray();
			for (JsonElement e : page(boards, p, psize)) {
				JsonObject b = e.getAsJsonObject().deepCopy();
				b.addProperty("count", b.remove("books").getAsJsonArray().size());
				list.add(b);
			}
			JsonObject r = new JsonObject();
			r.addProperty("total", boards.size());
			r.add("boardlist", list);
			return r;
		}
		case "/top": {
			JsonArray tops = catalogue.getAsJsonArray("tops");
			if (!q.containsKey("topid")) {
				JsonArray out = new JsonArray();
				for (JsonElement t : tops) {
					JsonObject top = t.getAsJsonObject().deepCopy();
					for (JsonElement r : top.getAsJsonArray("toplist")) {
						r.getAsJsonObject().remove("books");
					}
					out.add(top);
				}
				return out;
			}
			for (JsonElement t : tops) {
				JsonObject rank = byId(t.getAsJsonObject().getAsJsonArray("toplist"), "id", num(q, "topid", 0));
				if (rank != null) {
					JsonElement order = rank.get("books");
					return listOf(order.isJsonArray() ? ids(order.getAsJsonArray())
							: sorted(books, order.getAsString(), true), p, psize);
				}
			}
			return null;
		}
		case "/rec":
		case "/rec/author":
		case "/rec/category": {
			JsonObject b = book(num(q, "bookid", 0));
			if (b == null) {
				return new JsonArray();
			}
			String key = path.equals("/rec/author") ? "author" : "cid";
			JsonArray out = new JsonArray();
			for (JsonElement e : filter(books, o -> o.get(key).equals(b.get(key)) && !o.equals(b))) {
				if (out.size() < num(q, "length", 6)) {
					out.add(e);
				}
			}
			return out;
		}
		case "/cmnt": {
			int bookid = num(q, "bookid", 0);
			JsonArray all = filter(catalogue.getAsJsonArray("comments"), c -> c.get("bookid").getAsInt() == bookid);
			JsonArray list = new JsonArray();
			for (JsonElement e : page(all, p, psize)) {
				JsonObject c = e.getAsJsonObject().deepCopy();
				c.addProperty("url", "http://comment.caldanex.com/book/" + bookid);
				list.add(c);
			}
			JsonObject r = new JsonObject();
			r.addProperty("total", all.size());
			r.add("cmntlist", list);
			return r;
		}
		case "/newbook":
			return listOf(sorted(books, "pubtime", true), p, psize);
		case "/netnovel/hot":
		case "/netnovel/update":
			return listOf(filter(books, b -> b.get("online").getAsInt() == 1), p, psize);
		case "/netnovel/category":
			if (q.containsKey("cid")) {
				int cid = num(q, "cid", 0);
				return listOf(filter(books, b -> b.get("online").getAsInt() == 1 && b.get("cid").getAsInt() == cid), p, psize);
			}
			return page(catalogue.getAsJsonArray("categories"), p, psize);
		case "/hotauthor": {
			if (q.containsKey("name")) {
				String name = q.get("name");
				return listOf(filter(books, b -> str(b, "author").equals(name)), p, psize);
			}
			JsonArray out = new JsonArray();
			for (JsonElement e : books) {
				JsonObject a = new JsonObject();
				a.add("name", e.getAsJsonObject().get("author"));
				if (!out.contains(a) && out.size() < num(q, "length", 10)) {
					out.add(a);
				}
			}
			return out;
		}
		case "/hotword": {
			JsonArray words = catalogue.getAsJsonArray("hotwords");
			JsonObject r = new JsonObject();
			r.addProperty("count", words.size());
			r.add("wordlist", page(words, p, psize));
			return r;
		}
		case "/tag": {
			if (q.containsKey("tagname")) {
				String tag = q.get("tagname");
				return listOf(filter(books, b -> b.getAsJsonArray("tags").contains(new Gson().toJsonTree(tag))), p, psize);
			}
			JsonArray tags = new JsonArray();
			for (JsonElement e : books) {
				for (JsonElement t : e.getAsJsonObject().getAsJsonArray("tags")) {
					JsonObject o = new JsonObject();
					o.add("name", t);
					if (!tags.contains(o)) {
						tags.add(o);
					}
				}
			}
			JsonObject r = new JsonObject();
			r.addProperty("count", tags.size());
			r.add("taglist", page(tags, p, psize));
			return r;
		}
		case "/chapter/list": {
			JsonObject b = book(num(q, "bookid", 0));
			if (b == null) {
				return null;
			}
			JsonArray chapters = new JsonArray();
			for (int n = 1; n <= 30; n++) {
				int i = num(q, "desc", 0) == 1 ? 31 - n : n;
				JsonObject c = new JsonObject();
				c.addProperty("id", b.get("id").getAsLong() * 1000 + i);
				c.addProperty("name", "第" + i + "章");
				chapters.add(c);
			}
			JsonObject r = new JsonObject();
			r.addProperty("count", chapters.size());
			r.add("chapterlist", page(chapters, p, psize));
			return r;
		}
		case "/chapter/content": {
			JsonObject r = new JsonObject();
			r.addProperty("content", "第" + (num(q, "chapterid", 0) % 1000) + "章 正文。");
			return r;
		}
		case "/ad":
			return new JsonArray();
		case "/account/info":
		case "/account/pay": {
			JsonObject r = new JsonObject();
			r.addProperty("balance", 0);
			r.addProperty("status", "unpaid");
			r.addProperty("paid", 0);
			return r;
		}
		case "/account/deposit": {
			JsonObject r = new JsonObject();
			r.addProperty("tradeinfo", "fee=" + q.get("fee") + "&platform=" + q.get("platform"));
			return r;
		}
		default:
			return null;
		}
	}

	private JsonElement category(Map<String, String> q, int p, int psize, JsonArray books) {
		JsonArray cats = catalogue.getAsJsonArray("categories");
		if (!q.containsKey("cid")) {
			return cats;
		}
		int cid = num(q, "cid", 0);
		JsonObject cat = byId(cats, "cid", cid);
		if (cat == null) {
			return null;
		}
		if (!q.containsKey("scid")) {
			JsonArray subs = new JsonArray();
			for (JsonElement s : cat.getAsJsonArray("desc")) {
				JsonObject sub = s.getAsJsonObject().deepCopy();
				sub.add("desc", new JsonArray());
				subs.add(sub);
			}
			return subs;
		}
		int scid = num(q, "scid", 0);
		JsonObject r = listOf(filter(books, b -> b.get("scid").getAsInt() == scid), p, psize);
		JsonObject sub = byId(cat.getAsJsonArray("desc"), "scid", scid);
		r.addProperty("name", sub == null ? "" : str(sub, "name"));
		return r;
	}

	/** {count, booklist} of one page. */
	private JsonObject listOf(JsonArray all, int p, int psize) {
		JsonObject r = new JsonObject();
		r.addProperty("count", all.size());
		r.add("booklist", page(all, p, psize));
		return r;
	}

	private JsonArray withLinks(JsonArray list) throws IOException {
		JsonArray out = new JsonArray();
		for (JsonElement e : list) {
			JsonObject b = e.getAsJsonObject().deepCopy();
			long id = b.get("id").getAsLong();
			JsonObject links = new JsonObject();
			for (String format : new String[] { "txt", "zip" }) {
				JsonObject link = new JsonObject();
				link.addProperty("url", "http://dl.caldanex.com/files/" + id + "." + format);
				link.addProperty("format", format);
				link.addProperty("size", (bookFile(b, id + "." + format).length + 1023) / 1024 + "K");
				JsonArray formatLinks = new JsonArray();
				formatLinks.add(link);
				links.add(format, formatLinks);
			}
			b.add("links", links);
			b.addProperty("read_url", "http://read.caldanex.com/book/" + id);
			b.addProperty("chapters_url", "http://read.caldanex.com/book/" + id + "/chapters");
			out.add(b);
		}
		return out;
	}

	private JsonObject book(int id) {
		return byId(catalogue.getAsJsonArray("books"), "id", id);
	}

	private JsonArray ids(JsonArray ids) {
		JsonArray out = new JsonArray();
		for (JsonElement id : ids) {
			JsonObject b = book(id.getAsInt());
			if (b != null) {
				out.add(b);
			}
		}
		return out;
	}

	private static JsonObject byId(JsonArray list, String key, int id) {
		for (JsonElement e : list) {
			if (e.getAsJsonObject().get(key).getAsInt() == id) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonArray filter(JsonArray list, Predicate<JsonObject> keep) {
		JsonArray out = new JsonArray();
		for (JsonElement e : list) {
			if (keep.test(e.getAsJsonObject())) {
				out.add(e);
			}
		}
		return out;
	}

	private static JsonArray sorted(JsonArray list, String key, boolean desc) {
		List<JsonElement> items = new ArrayList<JsonElement>();
		list.forEach(items::add);
		Comparator<JsonElement> order = Comparator.comparing(e -> e.getAsJsonObject().get(key).getAsString(),
				Comparator.comparing((String s) -> s.length()).thenComparing(s -> s));
		items.sort(desc ? order.reversed() : order);
		JsonArray out = new JsonArray();
		items.forEach(out::add);
		return out;
	}

	/** Page p (1-based) of psize items. */
	private static JsonArray page(JsonArray list, int p, int psize) {
		JsonArray out = new JsonArray();
		for (int i = Math.max(0, (p - 1) * psize); i < list.size() && i < p * psize; i++) {
			out.add(list.get(i));
		}
		return out;
	}

	private static JsonArray single(JsonObject o) {
		JsonArray a = new JsonArray();
		a.add(o);
		return a;
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsString() : "";
	}

	private static int num(Map<String, String> q, String key, int def) {
		String v = q.get(key);
		return v == null || v.isEmpty() ? def : Integer.parseInt(v);
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) {
					q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				}
			}
		}
		return q;
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().add("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}
}
