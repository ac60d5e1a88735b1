/*
 * Serves an in-memory JSON model over HTTP on the loopback address. handle decodes the form body,
 * and answer picks a reply by the last path segment while holding the object's lock, reading or
 * changing arrays seeded from a file. A name it does not know gets a 404 with an empty body.
 */
package rewardserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's reward server, which can't be had here: a small HTTP server on this
 * machine's loopback address. It answers each address that the app calls, chosen by the file name
 * at the end of the path, from its own state (users, works, payment methods, payments, coin
 * entries), kept in memory and seeded from a JSON file (stubs/seed.json, or another one).
 */
public class RewardServer {
    /** The message that the app compares to open its multiple-account alert. */
    static final String MULTIPLE_ACCOUNTS = "\u0995\u09be\u09a7\u09bf\u0995";

    private final JSONObject settings;
    private final JSONArray users, works, paymentMethods, payments, coinHistory;
    /** Each user's works, by user id. */
    private final Map<String, JSONArray> userWorks = new HashMap<>();
    private int nextId = 1;
    private HttpServer server;
    private String address;

    public RewardServer(Path seedFile) throws IOException, JSONException {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        settings = seed.getJSONObject("settings");
        users = seed.getJSONArray("users");
        works = seed.getJSONArray("works");
        paymentMethods = seed.getJSONArray("payment_methods");
        payments = seed.getJSONArray("payments");
        coinHistory = seed.getJSONArray("coin_history");
        for (int i = 0; i < payments.length(); i++) {
            payments.getJSONObject(i).put("id", String.valueOf(nextId++));
        }
        // Works that users already hold, from earlier days, where the seed gives any.
        JSONObject held = seed.optJSONObject("user_works");
        for (int i = 0; held != null && i < held.names().length(); i++) {
            userWorks.put(held.names().getString(i), held.getJSONArray(held.names().getString(i)));
        }
    }

    /** Starts listening on a free loopback port and returns the server's address. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        return address;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Object answer;
        try {
            synchronized (this) {
                answer = answer(path.substring(path.lastIndexOf('/') + 1), form);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String name, Map<String, String> form) throws JSONException {
        JSONObject user = user(form.getOrDefault("userid", form.getOrDefault("user_id", form.get("id"))));
        switch (name) {
            case "payment_method_list.php":
                return withAddress(paymentMethods);
            case "user_home_data.php":
            case "user_profile_data.php":
            case "wallet_data_get.php":
                return user == null ? refusal("status", "error") : userData(name, user);
            case "get_referralsco.php":
                return user == null ? refusal("status", "error") : new JSONObject().put("status", "success")
                        .put("available_commission", user.getString("available_commission"))
                        .put("hold_commission", user.getString("hold_commission"));
            case "payment_history.php":
                return user == null ? refusal("status", "error") : withAddress(ofUser(payments, user));
            case "coin_history.php":
                return user == null ? refusal("status", "error") : ofUser(coinHistory, user);
            case "refer_list.php":
                return user == null ? refusal("status", "error") : referrals(user);
            case "sync_works.php":
            case "get_user_works.php":
            case "work_break_timer.php":
            case "payment_request.php":
            case "refcoincollect_available.php":
                return user == null ? refusal("success", false) : change(name, user, form);
            default:
                return null;
        }
    }

    /** The answers that read a user's record. */
    private JSONObject userData(String name, JSONObject user) throws JSONException {
        JSONObject data = new JSONObject();
        for (String key : new String[]{"name", "number", "coins", "referral_code"}) {
            data.put(key, user.getString(key));
        }
        switch (name) {
            case "user_home_data.php":
                for (String key : new String[]{"update_url", "update_version", "normal_task_status", "notification_count",
                        "adstask", "notice_text", "telegram_bot_url", "work_video_link", "support_channel", "support_group"}) {
                    data.put(key, settings.getString(key));
                }
                data.put("account_status", user.getString("account_status"));
                data.put("minibot_task", user.getString("minibot_task"));
                break;
            case "user_profile_data.php":
                long withdrawn = 0;
                JSONArray mine = ofUser(payments, user);
                for (int i = 0; i < mine.length(); i++) {
                    withdrawn += mine.getJSONObject(i).getLong("coin");
                }
                data.put("uid", user.getString("id"));
                data.put("total_referral", String.valueOf(referrals(user).length()));
                data.put("total_withdraw", String.valueOf(withdrawn));
                data.put("is_premium", user.getString("is_premium"));
                data.put("support_channel", settings.getString("support_channel"));
                break;
        }
        return new JSONObject().put("status", "success").put("data", data);
    }

    /** The answers that change or list a user's works and coins. */
    private JSONObject change(String name, JSONObject user, Map<String, String> form) throws JSONException {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        JSONArray mine = userWorks.computeIfAbsent(user.getString("id"), id -> new JSONArray());
        long now = System.currentTimeMillis() / 1000;
        switch (name) {
            case "sync_works.php":
                for (int i = 0; i < mine.length(); i++) {
                    if (mine.getJSONObject(i).getString("date").equals(today)) {
                        return result(true, "Today's works are already given");
                    }
                }
                for (int i = 0; i < works.length(); i++) {
                    mine.put(new JSONObject(works.getJSONObject(i).toString())
                            .put("id", String.valueOf(nextId++)).put("end_time", "0").put("date", today));
                }
                return result(true, "Today's works are given");
            case "get_user_works.php":
                return result(true, "").put("data", mine);
            case "work_break_timer.php":
                if (user.getBoolean("multiple_accounts")) {
                    return result(false, MULTIPLE_ACCOUNTS);
                }
                for (int i = 0; i < mine.length(); i++) {
                    JSONObject work = mine.getJSONObject(i);
                    if (work.getString("id").equals(form.get("work_id"))) {
                        if (work.getLong("end_time") > now) {
                            return result(false, "This work is on a break; wait for the timer");
                        }
                        long endTime = now + work.getLong("time");
                        work.put("end_time", String.valueOf(endTime));
                        user.put("minibot_task", user.getInt("minibot_task") + work.getInt("task"));
                        return result(true, work.getInt("task") + " tasks added").put("new_end_time", endTime);
                    }
                }
                return result(false, "Work not found");
            case "payment_request.php":
                int coins = Integer.parseInt(form.get("coins"));
                if (coins > user.getInt("coins")) {
                    return result(false, "You don't have enough coins");
                }
                user.put("coins", user.getInt("coins") - coins);
                JSONObject payment = new JSONObject().put("id", String.valueOf(nextId++)).put("user_id", user.getString("id"));
                for (String key : new String[]{"payment_title", "payment_number", "img_url", "status", "date"}) {
                    payment.put(key, form.get(key));
                }
                payments.put(payment.put("coin", String.valueOf(coins)));
                addCoinEntry(user, "Payment request: " + form.get("payment_title"), -coins);
                return result(true, "Payment request sent");
            default: // refcoincollect_available.php
                int available = user.getInt("available_commission");
                if (available <= 0) {
                    return result(false, "No commission to collect");
                }
                user.put("coins", user.getInt("coins") + available).put("available_commission", 0);
                addCoinEntry(user, "Referral commission", available);
                return result(true, available + " coins collected");
        }
    }

    private void addCoinEntry(JSONObject user, String title, int amount) throws JSONException {
        String date = new SimpleDateFormat("MMMM dd, yyyy • hh:mm a", Locale.US).format(new Date());
        coinHistory.put(new JSONObject().put("user_id", user.getString("id")).put("title", title)
                .put("amount", (amount > 0 ? "+" : "") + amount).put("date", date));
    }

    private JSONObject user(String id) throws JSONException {
        for (int i = 0; id != null && i < users.length(); i++) {
            if (users.getJSONObject(i).getString("id").equals(id)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The entries of a list that belong to the user, newest first. */
    private JSONArray ofUser(JSONArray list, JSONObject user) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = list.length() - 1; i >= 0; i--) {
            JSONObject entry = list.getJSONObject(i);
            if (entry.getString("user_id").equals(user.getString("id"))) {
                result.put(entry);
            }
        }
        return result;
    }

    /** The users whose referrer is this user, as the referral list shows them. */
    private JSONArray referrals(JSONObject user) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < users.length(); i++) {
            JSONObject friend = users.getJSONObject(i);
            if (friend.getString("referrer").equals(user.getString("id"))) {
                result.put(new JSONObject().put("name", friend.getString("name"))
                        .put("number", friend.getString("number")).put("date", friend.getString("joined")));
            }
        }
        return result;
    }

    /** A copy of the list whose path-only image addresses point at this server. */
    private JSONArray withAddress(JSONArray list) throws JSONException {
        JSONArray result = new JSONArray(list.toString());
        for (int i = 0; i < result.length(); i++) {
            JSONObject entry = result.getJSONObject(i);
            if (entry.getString("img_url").startsWith("/")) {
                entry.put("img_url", address + entry.getString("img_url"));
            }
        }
        return result;
    }

    private static JSONObject refusal(String key, Object value) throws JSONException {
        return new JSONObject().put(key, value).put("message", "User not found");
    }

    private static JSONObject result(boolean success, String message) throws JSONException {
        return new JSONObject().put("success", success).put("message", message);
    }
}
