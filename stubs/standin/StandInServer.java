// Stands in for the app's PHP API and its Firebase Realtime Database on 127.0.0.1 (data from seed.json, kept in memory).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
	static final String[] USER = "first_name last_name username email number password total_play total_kill total_paid balance winning status fcm_key refer_by total_refer refer_earn device_id".split(" ");
	private final int port;
	private final JsonObject data;
	private HttpServer server;

	public StandInServer(int port, String seedJson) {
		this.port = port;
		data = JsonParser.parseString(seedJson).getAsJsonObject();
		if (!data.has("database")) data.add("database", new JsonObject());
	}

	public void start() {
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		new StandInServer(port, Files.readString(Path.of("stubs/standin/seed.json"))).start();
		System.out.println("Stand-in server listening on http://127.0.0.1:" + port + "/");
	}

	private synchronized void handle(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath(), out;
		// Firebase paths are answered only for GET, and the query string is dropped, so REST
		// parameters such as orderBy, limitToFirst or shallow, which Firebase applies, have no
		// effect here.
		boolean db = x.getRequestMethod().equals("GET") && path.endsWith(".json");
		if (db) {
			JsonElement n = data.get("database");
			for (String k : path.substring(1, path.length() - 5).split("/")) {
				if (!k.isEmpty()) n = n != null && n.isJsonObject() ? n.getAsJsonObject().get(k) : null;
			}
			out = String.valueOf(n);
		} else {
			out = reply(path, form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		}
		byte[] b = (out == null ? "Not Found" : out).getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", (db ? "application/json" : "text/plain") + "; charset=utf-8");
		x.sendResponseHeaders(out == null ? 404 : 200, b.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(b);
		}
	}

	private static Map<String, String> form(String body) {
		Map<String, String> f = new HashMap<>();
		for (String p : body.split("&")) {
			if (p.isEmpty()) continue;
			int i = p.indexOf('=');
			f.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
		}
		return f;
	}

	private String reply(String path, Map<String, String> f) {
		String type = g(f, "type");
		if (path.endsWith("forget.php")) return find("users", "email", g(f, "email")) != null ? "Password Reset Link Sent To Your Email" : "Email Is Not Registered";
		if (path.endsWith("joinludo.php")) return join(f, "ludo");
		if (f.containsKey("device_id")) return signUp(f);
		if (f.containsKey("table1")) {
			JsonObject o = new JsonObject();
			o.add("Table 1", table(g(f, "table1")));
			o.add("Table 2", table(g(f, "table2")));
			return o.toString();
		}
		if (f.containsKey("table")) {
			JsonArray a = new JsonArray();
			if (g(f, "table").matches("addmoney|withdraw")) all(g(f, "table"), "email", g(f, "email")).forEach(a::add);
			return a.size() == 0 ? "No Data Found" : a.toString();
		}
		if (type.equals("getdata")) return table("ludo").toString();
		if (type.matches("one|edit|pass")) return profile(type, f);
		if (type.matches("solo|duo|squad")) return join(f, "freefire");
		if (g(f, "refer_type").equals("claim")) return claim(g(f, "username"), g(f, "refer_code"));
		if (f.size() == 1 && f.containsKey("username")) {
			JsonArray a = new JsonArray();
			for (JsonObject r : all("referrals", "username", g(f, "username"))) {
				JsonObject o = new JsonObject();
				for (String k : new String[] {"date", "name", "status"}) o.addProperty(k, s(r, k));
				a.add(o);
			}
			return a.size() == 0 ? "No Referral Found" : a.toString();
		}
		return null;
	}

	private String signUp(Map<String, String> f) {
		String device = g(f, "device_id"), ref = g(f, "refer_code");
		if (!device.isEmpty() && find("users", "device_id", device) != null) return "Device Is Already Registered";
		if (find("users", "username", g(f, "username")) != null) return "Username Already Exists";
		if (find("users", "email", g(f, "email")) != null) return "Email Is Already Registered";
		if (find("users", "number", g(f, "number")) != null) return "Number Is Already Registered";
		JsonObject by = ref.isEmpty() ? null : find("users", "username", ref);
		if (!ref.isEmpty() && by == null) return "Invalid Promo Code";
		JsonObject u = new JsonObject();
		for (String k : USER) {
			u.addProperty(k, k.equals("status") ? "Active" : k.equals("refer_by") ? ref : k.matches("total_.*|balance|winning|refer_earn") ? "0" : g(f, k));
		}
		table("users").add(u);
		if (by == null) return "Data Insertion Success";
		JsonObject r = new JsonObject();
		r.addProperty("username", ref);
		r.addProperty("name", g(f, "username"));
		r.addProperty("date", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
		r.addProperty("status", "Claim");
		table("referrals").add(r);
		add(by, "total_refer", 1);
		return "Data Insertion And Update Success";
	}

	private String profile(String type, Map<String, String> f) {
		JsonObject u = find("users", "email", g(f, "email"));
		if (u == null) return "User Not Found";
		if (type.equals("one")) return u.toString();
		if (type.equals("pass")) {
			if (!s(u, "password").equals(g(f, "oldpass"))) return "Old Password Is Incorrect!";
			u.addProperty("password", g(f, "newpass"));
			return "Password Changed Successfully";
		}
		for (String k : new String[] {"first_name", "last_name", "number"}) u.addProperty(k, g(f, k));
		return "Profile Updated Successfully";
	}

	private String join(Map<String, String> f, String kind) {
		JsonObject m = find(kind, "id", g(f, "match_id"));
		if (m == null) return "Match Not Found";
		int entry = (int) d(f.getOrDefault("entry", "1"));
		if (d(s(m, "total_joiner")) + entry > d(s(m, "total_player"))) return "Match Is Full";
		JsonObject u = find("users", "email", g(f, "email"));
		if (u == null) return "User Not Found";
		double fee = d(g(f, "entry_fee")), balance = d(s(u, "balance")), paid = Math.min(balance, fee);
		if (balance + d(s(u, "winning")) < fee) return "Insufficient Balance";
		add(u, "balance", -paid);
		add(u, "winning", paid - fee);
		for (int i = 1; i <= entry; i++) {
			JsonObject j = new JsonObject();
			j.addProperty("type", kind);
			j.addProperty("email", g(f, "email"));
			j.addProperty("match_id", g(f, "match_id"));
			j.addProperty("name", g(f, i == 1 ? "name" : "name" + i));
			table("joiners").add(j);
		}
		add(m, "total_joiner", entry);
		return "Join Successfully";
	}

	private String claim(String username, String name) {
		JsonObject r = find("referrals", "username", username, "name", name);
		if (r == null || !s(r, "status").equals("Claim")) return "Already Claimed";
		r.addProperty("status", "Claimed");
		JsonObject u = find("users", "username", username);
		if (u != null) {
			add(u, "refer_earn", 10);
			add(u, "balance", 10);
		}
		return "done";
	}

	private JsonArray table(String name) {
		JsonElement t = data.get(name);
		if (t == null && name.matches("users|freefire|joiners|ludo|addmoney|withdraw|referrals")) data.add(name, t = new JsonArray());
		return t != null && t.isJsonArray() ? t.getAsJsonArray() : new JsonArray();
	}

	private List<JsonObject> all(String name, String... kv) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonElement e : table(name)) {
			boolean ok = true;
			for (int i = 0; i < kv.length; i += 2) ok &= s(e.getAsJsonObject(), kv[i]).equals(kv[i + 1]);
			if (ok) r.add(e.getAsJsonObject());
		}
		return r;
	}

	private JsonObject find(String name, String... kv) {
		List<JsonObject> r = all(name, kv);
		return r.isEmpty() ? null : r.get(0);
	}

	private static void add(JsonObject o, String k, double v) {
		double n = d(s(o, k)) + v;
		o.addProperty(k, n == (long) n ? Long.toString((long) n) : Double.toString(n));
	}

	private static String s(JsonObject o, String k) {
		return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
	}

	private static String g(Map<String, String> f, String k) {
		return f.getOrDefault(k, "");
	}

	private static double d(String v) {
		try {
			return Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
