// Stands in for the app's backend server: configs, accounts, users' features, VIP products and orders, scenic-spot and POI search.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Every call is a POST of a JSON object to /api/...; the reply is {success, message, data}.
 * Accounts and orders live in memory for the life of one server; the data files are read from
 * stubs/backend/ under the working directory (the project base dir).
 */
public class BackendServer {

    private final Object configs = read("configs.json");
    private final List<Map<String, Object>> products = read("products.json");
    private final List<Map<String, Object>> spots = read("scenic_spots.json");
    private final List<Map<String, Object>> pois = read("pois.json");
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    /**
     * Serves on the loopback address until the returned server is stopped.
     */
    public static HttpServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", backend::handle);
        server.start();
        return server;
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(String file) {
        try {
            return (T) Json.parse(new String(Files.readAllBytes(Paths.get("stubs", "backend", file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> in = (Map<String, Object>) Json.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            reply.put("data", route(exchange.getRequestURI().getPath(), in, tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")))));
            reply.put("success", true);
        } catch (IllegalArgumentException refused) {
            reply.put("success", false);
            reply.put("message", refused.getMessage());
        }
        byte[] body = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * user is the logged-in user of the request's token, or null.
     */
    private Object route(String path, Map<String, Object> in, String user) {
        switch (path) {
            case "/api/config":
                return configs;
            case "/api/user/register":
                if (passwords.putIfAbsent(str(in, "userName"), str(in, "password")) != null) {
                    throw new IllegalArgumentException("该用户名已被注册");
                }
                // a new account is logged in at once
            case "/api/user/login":
                if (!str(in, "password").equals(passwords.get(str(in, "userName")))) {
                    throw new IllegalArgumentException("用户名或密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, str(in, "userName"));
                return map("userName", str(in, "userName"), "token", token, "features", features(str(in, "userName")));
            case "/api/user/features":
                return features(loggedIn(user));
            case "/api/user/cancel":
                if (!str(in, "password").equals(passwords.get(loggedIn(user)))) {
                    throw new IllegalArgumentException("密码错误");
                }
                passwords.remove(user);
                tokens.values().removeIf(user::equals);
                orders.values().removeIf(order -> user.equals(order.get("userName")));
                return null;
            case "/api/product/list":
                return products;
            case "/api/order/create":
                Map<String, Object> product = product(in.get("productId"));
                Map<String, Object> order = map("orderNo", UUID.randomUUID().toString(), "productId", product.get("id"),
                        "price", product.get("price"), "paid", false, "userName", loggedIn(user));
                orders.put((String) order.get("orderNo"), order);
                return order;
            case "/api/order/query":
                Map<String, Object> found = orders.get(str(in, "orderNo"));
                if (found == null || !found.get("userName").equals(loggedIn(user))) {
                    throw new IllegalArgumentException("订单不存在");
                }
                return found;
            case "/api/order/confirm":
                // called by the billing service once the payment is made (here: by its stand-in or a test)
                Map<String, Object> paid = orders.get(str(in, "orderNo"));
                if (paid == null) {
                    throw new IllegalArgumentException("订单不存在");
                }
                paid.put("paidTime", System.currentTimeMillis());
                paid.put("paid", true);
                return paid;
            case "/api/scenic/search":
                List<Map<String, Object>> hits = filter(spots, spot -> (str(in, "tag").isEmpty() || str(in, "tag").equals(spot.get("tag")))
                        && in.get("international").equals(spot.get("international")) && in.get("userUpload").equals(spot.get("userUpload"))
                        && str(spot, "title").contains(str(in, "keyword"))
                        && (num(in, "countryId") <= 0 || num(in, "countryId") == num(spot, "countryId")));
                return map("content", page(hits, in), "total", hits.size());
            case "/api/poi/search":
                return page(filter(pois, poi -> (str(poi, "name").contains(str(in, "keyword")) || str(poi, "address").contains(str(in, "keyword")))
                        && (str(in, "city").isEmpty() || str(in, "city").equals(poi.get("city")))), in);
        }
        throw new IllegalArgumentException("未知接口 " + path);
    }

    private static String loggedIn(String user) {
        if (user == null) {
            throw new IllegalArgumentException("请先登录");
        }
        return user;
    }

    private Map<String, Object> product(Object id) {
        return filter(products, p -> p.get("id").equals(id)).stream().findFirst().orElseThrow(() -> new IllegalArgumentException("商品不存在"));
    }

    /**
     * Each feature of a paid order's product runs from the payment for its term (for good if it
     * has none); a feature is listed, with the latest end of its terms, only while a term runs.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> features(String user) {
        Map<String, Long> ends = new LinkedHashMap<>();
        for (Map<String, Object> order : orders.values()) {
            if (!user.equals(order.get("userName")) || !Boolean.TRUE.equals(order.get("paid"))) {
                continue;
            }
            for (Map<String, Object> f : (List<Map<String, Object>>) product(order.get("productId")).get("productFeatures")) {
                long end = Boolean.TRUE.equals(f.get("limitExpireTime"))
                        ? Instant.ofEpochMilli(num(order, "paidTime")).atZone(ZoneOffset.UTC)
                        .plus(num(f, "expireLength"), ChronoUnit.valueOf(f.get("expireUnit") + "S")).toInstant().toEpochMilli()
                        : Long.MAX_VALUE;
                ends.merge(str(f, "feature"), end, Math::max);
            }
        }
        ends.values().removeIf(end -> end <= System.currentTimeMillis());
        return new LinkedHashMap<>(ends);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> items, Predicate<Map<String, Object>> test) {
        return items.stream().filter(test).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> hits, Map<String, Object> in) {
        int from = (int) Math.min(hits.size(), num(in, "pageIndex") * num(in, "pageSize"));
        return hits.subList(from, (int) Math.min(hits.size(), from + num(in, "pageSize")));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static String str(Map<String, Object> m, String key) {
        return m.get(key) == null ? "" : m.get(key).toString();
    }

    private static long num(Map<String, Object> m, String key) {
        return m.get(key) == null ? 0 : ((Number) m.get(key)).longValue();
    }
}
