/*
 * Small working replacement for the chat server that the app posts to: an HTTP server on a
 * loopback port keeping its users and taught entries in memory. It tells the endpoints apart by
 * hex-encoding the last part of the request path and comparing it with Constants.Url. A get-answer
 * request with status "0" gets the answer taught for that exact question; with status "1" (drunk)
 * it gets one taught entry picked at random, whatever the question. Search compares both sides in
 * simplified characters, as teaching stores them. The app reaches it through the JVM's proxy
 * setting: http.proxyHost=127.0.0.1, http.proxyPort=its port.
 */
package chatserver;

import com.google.gson.Gson;
import com.privario.app.apputils.Constants;
import com.privario.app.apputils.HexDataUtils;
import com.spreada.utils.chinese.ZHConverter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class ChatServer {
	private final HttpServer server;
	private final Gson gson = new Gson();
	private final AtomicInteger nextId = new AtomicInteger(1);
	private final Random random = new Random();
	/** One shared store of taught entries, by key; user ids do not filter. */
	private final Map<String, Map<String, String>> entries = Collections
			.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());

	/** Starts on the given loopback port; 0 takes a free one. */
	public ChatServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String endpoint = HexDataUtils.stringToHexString(
				path.substring(path.lastIndexOf('/') + 1), Constants.CHARSET);
		Map<String, String> params = parseForm(new String(
				exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		Map<String, Object> reply = new HashMap<String, Object>();
		int status = 200;
		if (endpoint.equals(Constants.Url.ADD_USER)) {
			reply.put("user_id", String.valueOf(nextId.getAndIncrement()));
		} else if (endpoint.equals(Constants.Url.ADD_KNOWLEDGE)) {
			String key = String.valueOf(nextId.getAndIncrement());
			Map<String, String> entry = new HashMap<String, String>();
			entry.put("key", key);
			entry.put("question", params.get("question"));
			entry.put("answer", params.get("answer"));
			entry.put("expression", params.get("expression"));
			entries.put(key, entry);
			reply.put("key", key);
		} else if (endpoint.equals(Constants.Url.SEARCH_KNOWLEDGE)) {
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			String msg = params.get("msg") == null ? null
					: ZHConverter.convert(params.get("msg"), ZHConverter.SIMPLIFIED);
			synchronized (entries) {
				for (Map<String, String> entry : entries.values()) {
					String value = entry.get(params.get("field"));
					if (value != null && msg != null
							&& ZHConverter.convert(value, ZHConverter.SIMPLIFIED).contains(msg)) {
						found.add(entry);
					}
				}
			}
			reply.put("knowledgeList", found);
		} else if (endpoint.equals(Constants.Url.DELETE_KNOWLEDGE)) {
			if (params.get("key") == null || entries.remove(params.get("key")) == null) {
				status = 404;
				reply.put("error", "no entry with that key");
			} else {
				reply.put("key", params.get("key"));
			}
		} else if (endpoint.equals(Constants.Url.GET_ANSWER)) {
			Map<String, String> answer = null;
			synchronized (entries) {
				List<Map<String, String>> taught = new ArrayList<Map<String, String>>(entries.values());
				if ("1".equals(params.get("status"))) {
					if (!taught.isEmpty()) {
						answer = taught.get(random.nextInt(taught.size()));
					}
				} else {
					for (Map<String, String> entry : taught) {
						if (entry.get("question").equals(params.get("question"))) {
							answer = entry;
						}
					}
				}
			}
			if (answer == null) {
				status = 404;
				reply.put("error", "no answer");
			} else {
				reply.put("answer", answer.get("answer"));
				reply.put("expression", answer.get("expression"));
			}
		} else {
			status = 404;
			reply.put("error", "unknown endpoint");
		}
		byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parseForm(String form) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	/** Runs the server on its own: the port is the first argument, or a free one. */
	public static void main(String[] args) throws IOException {
		ChatServer chatServer = new ChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("chat server on 127.0.0.1:" + chatServer.getPort()
				+ "; start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="
				+ chatServer.getPort());
	}
}
