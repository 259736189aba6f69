// Stand-in for the app's server (not to be had here): serves the app's API from shop-data.json
// 应用服务器的替身: 读取数据文件, 真实地过滤、排序、分页、搜索, 收藏按用户保存在内存中
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer {
    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, List<String>> favs = new HashMap<>();   // 用户 -> 收藏的商品 id

    private ShopServer(int port, String dataPath) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataPath)), UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> u : db.getAsJsonObject("users").entrySet()) {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : u.getValue().getAsJsonObject().getAsJsonArray("favorites")) ids.add(e.getAsString());
            favs.put(u.getKey(), ids);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ShopServer start(int port) {
        return start(port, System.getProperty("shop.data", "stubs/server/shop-data.json"));
    }

    public static ShopServer start(int port, String dataPath) {
        try {
            return new ShopServer(port, dataPath);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("ShopServer: http://127.0.0.1:" + s.getPort() + "/");
    }

    // ---- 请求分发 ----
    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        long now = System.currentTimeMillis() / 1000;
        try {
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) q.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            if (q.containsKey("now")) now = Long.parseLong(q.get("now"));
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
            if (path.equals("download/app.apk")) {
                byte[] apk = new byte[db.getAsJsonObject("version").get("size").getAsInt()];
                for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i < 2 ? "PK".charAt(i) : i % 251);
                send(ex, 200, "application/octet-stream", apk);
            } else if (path.startsWith("pages/")) {
                String html = html(path.substring(6));
                if (html == null) send(ex, 404, "text/plain; charset=utf-8", "no such page".getBytes(UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
            } else {
                JsonObject r = api(path, q, base, now);
                if (r == null) sendJson(ex, 404, env(404, "no such api: " + path, null, now));
                else sendJson(ex, 200, r);
            }
        } catch (RuntimeException e) {   // 参数错误等
            sendJson(ex, 400, env(1, String.valueOf(e.getMessage()), null, now));
        }
    }

    private JsonObject api(String path, Map<String, String> q, String base, long now) {
        switch (path) {
            case "api/category/today": return ok(db.getAsJsonArray("categories"), now);
            case "api/home/modules": return ok(db.getAsJsonArray("modules"), now);
            case "api/home/float": return ok(db.get("float"), now);
            case "api/search/hot": return ok(db.getAsJsonArray("hot_words"), now);
            case "api/nine/nav": return ok(db.getAsJsonArray("nine_nav"), now);
            case "api/rank/category": return ok(db.getAsJsonArray("rank_categories"), now);
            case "api/search/category": return categoriesWith(Double.MAX_VALUE, now);
            case "api/nine/category": return categoriesWith(9.9, now);
            case "api/goods/list": return goodsList(q, now);
            case "api/home/pick": {
                List<JsonObject> all = goods().stream().filter(g -> g.has("pick")).collect(Collectors.toList());
                JsonObject r = page(all, q, now);
                JsonObject d = new JsonObject();
                d.add("list", r.get("data"));
                d.addProperty("saving", saving(r.getAsJsonArray("data")));
                r.add("data", d);
                return r;
            }
            case "api/coupon/times": {
                JsonObject d = new JsonObject();
                d.add("total_saving", db.getAsJsonArray("coupon_times"));
                return ok(d, now);
            }
            case "api/search/related": {
                String kw = q.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
                Set<String> words = new LinkedHashSet<>();
                List<String> all = new ArrayList<>();
                for (JsonElement h : db.getAsJsonArray("hot_words")) all.add(h.getAsJsonObject().get("name").getAsString());
                for (JsonObject g : goods()) all.add(str(g, "title"));
                for (String w : all) if (!kw.isEmpty() && words.size() < 10 && w.toLowerCase(Locale.ROOT).contains(kw)) words.add(w);
                JsonArray a = new JsonArray();
                words.forEach(a::add);
                return ok(a, now);
            }
            case "api/ddq": return ddq(now);
            case "api/editor/page": {
                JsonObject d = new JsonObject();
                d.addProperty("url", base + "pages/editor");
                d.add("title", db.getAsJsonObject("editor").get("title"));
                return ok(d, now);
            }
            case "api/pages": {
                JsonObject d = new JsonObject();
                for (String name : db.getAsJsonObject("pages").keySet()) d.addProperty(name, base + "pages/" + name);
                return ok(d, now);
            }
            case "api/user/info": {
                String user = user(q);
                JsonObject u = db.getAsJsonObject("users").getAsJsonObject(user), d = new JsonObject();
                d.addProperty("name", user);
                d.addProperty("logo", u != null && u.has("logo") ? str(u, "logo") : "");
                d.addProperty("saving", saving(favorites(user)));
                return ok(d, now);
            }
            case "api/user/favorites": return ok(favorites(user(q)), now);
            case "api/user/favorites/add": {
                String user = user(q);
                JsonObject g = find(q.getOrDefault("goods_id", ""));
                if (g == null) throw new IllegalArgumentException("no such goods: " + q.get("goods_id"));
                List<String> ids = favs.get(user);
                if (!ids.contains(str(g, "id"))) ids.add(str(g, "id"));
                return ok(favorites(user), now);
            }
            case "api/user/favorites/delete": {
                String user = user(q);
                for (String id : q.getOrDefault("ids", "").split(",")) {
                    JsonObject g = find(id.trim());
                    if (g != null) favs.get(user).remove(str(g, "id"));
                }
                return ok(favorites(user), now);
            }
            case "api/version": {
                JsonObject d = db.getAsJsonObject("version").deepCopy();
                d.addProperty("url", base + "download/app.apk");
                return ok(d, now);
            }
            default: return null;
        }
    }

    // ---- 商品 ----
    private List<JsonObject> goods() {   // 有效商品, 按 id 升序
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("goods")) if (valid(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        l.sort(Comparator.comparingDouble(g -> num(g, "id")));
        return l;
    }

    private JsonObject find(String id) {   // 按 id 或 goods_id 查找 (含失效商品)
        for (JsonElement e : db.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "id").equals(id) || str(g, "goods_id").equals(id)) return g;
        }
        return null;
    }

    private JsonObject goodsList(Map<String, String> q, long now) {
        String cid = q.getOrDefault("cid", ""), kw = q.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        String mp = q.getOrDefault("max_price", "");
        double max = mp.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(mp);
        Map<String, String> names = new HashMap<>();   // 分类名, 关键字也可按分类名找商品
        for (JsonElement c : db.getAsJsonArray("categories")) names.put(str(c.getAsJsonObject(), "cid"), str(c.getAsJsonObject(), "name"));
        List<JsonObject> l = goods().stream()
                .filter(g -> cid.isEmpty() || cid.equals("0") || str(g, "cid").equals(cid))
                .filter(g -> str(g, "title").toLowerCase(Locale.ROOT).contains(kw)
                        || names.getOrDefault(str(g, "cid"), "").toLowerCase(Locale.ROOT).contains(kw))
                .filter(g -> num(g, "price") <= max)
                .collect(Collectors.toList());
        switch (q.getOrDefault("sort", "0")) {
            case "1": l.sort(Comparator.comparingDouble(g -> -num(g, "sell_num"))); break;
            case "2": l.sort(Comparator.comparingDouble(g -> num(g, "price"))); break;
            case "3": l.sort(Comparator.comparingDouble(g -> -num(g, "price"))); break;
            case "4": l.sort(Comparator.comparingDouble(g -> -num(g, "id"))); break;
        }
        return page(l, q, now);
    }

    private JsonObject categoriesWith(double maxPrice, long now) {   // 有价格 <= maxPrice 商品的分类
        Set<String> cids = goods().stream().filter(g -> num(g, "price") <= maxPrice)
                .map(g -> str(g, "cid")).collect(Collectors.toSet());
        JsonArray a = new JsonArray();
        for (JsonElement c : db.getAsJsonArray("categories")) if (cids.contains(str(c.getAsJsonObject(), "cid"))) a.add(c);
        return ok(a, now);
    }

    // 咚咚抢: 按开始时间分场, 当前场 = 已开始的最后一场.
    // 开始时间 = 当天 0 点 (UTC+8, 按 now) + 商品的 start_hour 小时; start_hour >= 24 即次日
    private JsonObject ddq(long now) {
        long midnight = now - Math.floorMod(now + 8 * 3600, 86400);
        TreeMap<Long, JsonArray> rounds = new TreeMap<>();
        for (JsonObject g : goods()) {
            if (!g.has("start_hour")) continue;
            long t = midnight + g.get("start_hour").getAsLong() * 3600;
            JsonObject o = out(g);
            o.remove("start_hour");
            o.addProperty("start_time", t);
            rounds.computeIfAbsent(t, k -> new JsonArray()).add(o);
        }
        Long cur = rounds.floorKey(now);
        JsonObject d = new JsonObject();
        d.addProperty("current_round", String.valueOf(cur != null ? cur : rounds.isEmpty() ? 0 : rounds.firstKey()));
        d.addProperty("is_started", cur != null ? 1 : 0);
        d.add("banner", new JsonArray());
        JsonArray list = new JsonArray();
        rounds.forEach((t, gl) -> {
            JsonObject r = new JsonObject();
            r.addProperty("start_time", t);
            r.add("list", gl);
            list.add(r);
        });
        d.add("list", list);
        return ok(d, now);
    }

    // ---- 用户 ----
    private String user(Map<String, String> q) {
        String user = q.getOrDefault("user", "").trim();
        if (user.isEmpty()) throw new IllegalArgumentException("user required");
        favs.computeIfAbsent(user, k -> new ArrayList<>());
        return user;
    }

    private JsonArray favorites(String user) {
        JsonArray a = new JsonArray();
        for (String id : favs.get(user)) {
            JsonObject g = find(id);
            if (g != null) a.add(out(g));
        }
        return a;
    }

    private static long saving(JsonArray goods) {   // 有效商品的券额之和
        long sum = 0;
        for (JsonElement e : goods) if (e.getAsJsonObject().get("valid").getAsInt() == 1) sum += (long) num(e.getAsJsonObject(), "coupon_value");
        return sum;
    }

    // ---- 网页 ----
    private String html(String name) {
        boolean editor = name.equals("editor");
        JsonObject p = editor ? db.getAsJsonObject("editor") : db.getAsJsonObject("pages").getAsJsonObject(name);
        if (p == null) return null;
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(str(p, "title"))).append("</title></head><body><h1>").append(esc(str(p, "title"))).append("</h1>");
        for (JsonElement e : p.getAsJsonArray(editor ? "paragraphs" : "body")) sb.append("<p>").append(esc(e.getAsString())).append("</p>");
        if (editor) {
            sb.append("<ul>");
            for (JsonElement id : p.getAsJsonArray("goods")) {
                JsonObject g = find(id.getAsString());
                if (g != null) sb.append("<li data-id=\"").append(str(g, "id")).append("\">").append(esc(str(g, "title")))
                        .append(" ¥").append(str(g, "price")).append(" 券").append(str(g, "coupon_value")).append("元</li>");
            }
            sb.append("</ul>");
        }
        return sb.append("</body></html>").toString();
    }

    // ---- 小工具 ----
    private static JsonObject out(JsonObject g) {   // 返回给客户端的商品
        JsonObject o = g.deepCopy();
        o.remove("pick");
        o.addProperty("valid", valid(g) ? 1 : 0);
        return o;
    }

    private static boolean valid(JsonObject g) { return !g.has("valid") || g.get("valid").getAsInt() != 0; }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static double num(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsDouble() : 0; }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static JsonObject page(List<JsonObject> all, Map<String, String> q, long now) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int size = Integer.parseInt(q.getOrDefault("size", "20"));
        if (size <= 0) size = 20;
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) a.add(out(all.get(i)));
        JsonObject r = ok(a, now);
        r.addProperty("page", page);
        r.addProperty("size", size);
        r.addProperty("total", all.size());
        return r;
    }

    private static JsonObject ok(JsonElement data, long now) { return env(0, "ok", data, now); }

    private static JsonObject env(int status, String msg, JsonElement data, long now) {   // 列表的 size/total = 条数
        int n = data instanceof JsonArray ? ((JsonArray) data).size() : 0;
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        r.add("data", data);
        r.addProperty("page", 1);
        r.addProperty("size", n);
        r.addProperty("total", n);
        r.addProperty("server_time", now);
        return r;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
