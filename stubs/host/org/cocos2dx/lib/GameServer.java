// Stand-in for the game's server (app.gamesite.example:9448), which is not in this project: a
// small HTTP server on 127.0.0.1:9448 that answers the two requests the game makes from the
// settings below. stubs/hosts points the server's name at this machine.
package org.cocos2dx.lib;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class GameServer {
	/** The activity switch that randNumCo.php answers: "1" shows the activity buttons. */
	public static String activitySwitch = "1";
	/** The HTTP status that complain/link.php answers with. */
	public static int complainReply = 200;
	/** The contacts that complain/link.php answers; status 1 means they are set. */
	public static int complainStatus = 1;
	public static String phone = "4001234567";
	public static String qq = "123456789";
	public static String email = "help@gamesite.example";

	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9448), 0);
		server.createContext("/Exchange/randNumCo.php", exchange -> {
			exchange.getRequestBody().readAllBytes();
			answer(exchange, "POST".equals(exchange.getRequestMethod()) ? 200 : 405, activitySwitch);
		});
		server.createContext("/complain/link.php", exchange -> {
			try {
				answer(exchange, complainReply, new JSONObject().put("status", complainStatus).put("phone", phone)
						.put("QQ", qq).put("email", email).toString());
			} catch (JSONException e) {
				answer(exchange, 500, e.toString());
			}
		});
		server.start();
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
