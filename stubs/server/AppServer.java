// Stand-in for the app's server, which cannot be had here: a small HTTP server on this machine, at the
// address that Constant.BASEURL names, keeping its users in memory. Every call is a POST of form fields;
// every answer is JSON {"Status","Message","response":[{...}]} with numbers sent as strings, as the app reads it.
// Start it alone, after `mvn compile`, with: java -cp target/classes server.AppServer
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valronix.earndailymoney.utiles.Constant;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class AppServer {
    static final String WELCOME = "<html><body><h2>How to use</h2><p>Log in, open Task and watch the ads: each one viewed "
            + "or clicked as the screen asks adds to your balance. Extra Offer pays for up to 20 more videos a day. "
            + "Wallet shows what you have earned.</p></body></html>";

    static class User {
        String username, password;
        BigDecimal balance = BigDecimal.ZERO;
        int todayclick, todayview, todaycount, extravideo;
        LocalDate day = LocalDate.now();
    }

    private final Map<String, User> users = new HashMap<>();
    private final String basePath = URI.create(Constant.BASEURL).getPath();

    public static HttpServer start() throws IOException {
        URI base = URI.create(Constant.BASEURL);
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(base.getPath(), new AppServer()::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Server stand-in at " + Constant.BASEURL);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(basePath.length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] answer = (call.equals("welcome") ? WELCOME : answer(call, form(body))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (call.equals("welcome") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    String answer(String call, Map<String, String> fields) {
        String mobileno = fields.get("mobileno");
        User user = users.get(mobileno);
        if (call.equals("register")) {
            if (user != null) {
                return json("false", "This mobile no is already registered");
            }
            user = new User();
            user.username = fields.get("username");
            user.password = fields.get("password");
            users.put(mobileno, user);
            return json("true", "Registered successfully", "username", user.username, "mobileno", mobileno);
        }
        if (user == null) {
            return json("false", "This mobile no is not registered");
        }
        if (!user.day.equals(LocalDate.now())) {
            user.day = LocalDate.now();
            user.todayclick = user.todayview = user.todaycount = user.extravideo = 0;
        }
        switch (call) {
            case "login":
                if (!user.password.equals(fields.get("password"))) {
                    return json("false", "Wrong password");
                }
                return json("true", "Login successfully", "username", user.username, "mobileno", mobileno, "password", user.password);
            case "updatebalance":
                user.balance = user.balance.add(new BigDecimal(fields.get("value")));
                if ("Click".equals(fields.get("typeofad"))) {
                    user.todayclick++;
                } else {
                    user.todayview++;
                }
                user.todaycount++;
                return json("true", "Balance updated", "todayclick", "" + user.todayclick, "todayview", "" + user.todayview,
                        "todaycount", "" + user.todaycount);
            case "myearning":
                return json("true", "Your earning", "balance", user.balance.toPlainString(), "todayclick", "" + user.todayclick,
                        "todayview", "" + user.todayview, "todaycount", "" + user.todaycount, "extravideo", "" + user.extravideo);
            case "extravideocount":
                user.extravideo += Integer.parseInt(fields.get("value"));
                return json("true", "Extra video counted", "extravideo", "" + user.extravideo, "todayclick", "" + user.todayclick,
                        "todayview", "" + user.todayview);
            default:
                return json("false", "Unknown call " + call);
        }
    }

    // {"Status":status,"Message":message,"response":[{key:value,...}]} from the key, value pairs given
    static String json(String status, String message, String... pairs) {
        StringBuilder response = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            response.append(i == 0 ? "" : ",").append(quote(pairs[i])).append(':').append(quote(pairs[i + 1]));
        }
        return "{\"Status\":" + quote(status) + ",\"Message\":" + quote(message) + ",\"response\":[{" + response + "}]}";
    }

    static String quote(String text) {
        return "\"" + String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
