/* Stand-in for the Fusion server, which cannot be had here: not the real server. */
package com.oblelio.fusionsdk.stub;

import com.oblelio.fusionsdk.helper.FusionConfigHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

/**
 * Serves the four actions on the port of fs_api_url: code 0 with the fields it got as data (login adds
 * user_id = channel_account and a fresh token), or code 1 when a field the action needs is empty.
 */
public class FusionServer implements HttpHandler {
	private final HttpServer mServer;

	public FusionServer() throws IOException {
		int port = new URL(FusionConfigHelper.getInstance().getSdkParam("fs_api_url")).getPort();
		mServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		mServer.createContext("/", this);
		mServer.start();
	}

	public void stop() {
		mServer.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String action = exchange.getRequestURI().getPath().substring(1);
		Map<String, String> fields = new HashMap<>();
		for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
			String[] kv = pair.split("=", 2);
			fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		Iterable<String> needed = action.equals("login") ? Arrays.asList("account", "uid", "token")
				: action.equals("pay_notify") ? Collections.singletonList("bill_no")
				: action.equals("check_sdk") ? fields.keySet() : Collections.<String>emptyList();
		JSONObject answer = new JSONObject();
		try {
			for (String key : needed) {
				if (fields.get(key) == null || fields.get(key).isEmpty()) {
					answer.put("code", 1).put("msg", key + " is empty");
				}
			}
			if (!answer.has("code")) {
				JSONObject data = new JSONObject(fields);
				if (action.equals("login")) {
					data.put("user_id", fields.get("channel") + "_" + fields.get("account"));
					data.put("token", UUID.randomUUID().toString());
				}
				answer.put("code", 0).put("msg", "ok").put("data", data);
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] out = answer.toString().getBytes("UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}
}
