// Stand-in for the freight service's backend (a server that is not here): the in-memory replacement's server and plumbing.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the freight service's backend, which can't be had here: a small in-memory HTTP
 * server seeded from backend.json (stubs/data). It answers the endpoints of API.java in the
 * envelope the app reads ({"code":200,"msg":..,"data":..}; paged lists as {"data":[..],"total":n}),
 * with the rules the app's code implies, computed from the requests. Calls that need log-in and come
 * without a valid "token" header get HTTP 401.
 *
 * The routes live by area: {@link Accounts}, {@link Orders}, {@link Wallet}, {@link Records}; the
 * public catalogue (articles, banners, regions, goods and vehicle lists) is here.
 *
 * Started in-process by tests ({@link #start(int)} on a free loopback port), or as its own process
 * ({@link #main}): it prints its address, the SMS codes it sends (it stands in for the phone), and
 * reads operator commands from standard input (see {@link #command}).
 */
public class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final String HELP = "commands: approve-driver <phone> | reject-driver <phone> | approve-peer <phone>"
            + " | reject-peer <phone> | handle-exception <order_code> <result> | issue-invoice <order_code> <image file>";

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    /** 全部数据：种子来自 backend.json，请求在此之上增删改 */
    final JsonObject data;
    /** phone -> last SMS code sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    /** token -> user */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** uploaded file name -> bytes */
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    final Accounts accounts;
    final Wallet wallet;
    final Records records;
    final Orders orders;

    public Backend(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/backend.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.has("token")) sessions.put(u.get("token").getAsString(), u);
        }
        drawBanners();
        routes();
        accounts = new Accounts(this);
        wallet = new Wallet(this);
        records = new Records(this);
        orders = new Orders(this);
    }

    /** The banners' pictures named in the data, drawn in their plain colour so that their URLs answer. */
    private void drawBanners() throws IOException {
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject();
            int[] pixels = new int[750 * 300];
            Arrays.fill(pixels, Integer.parseInt(s(banner, "color").substring(1), 16));
            BufferedImage image = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 750, 300, pixels, 0, 750);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            files.put(s(banner, "image_url"), png.toByteArray());
        }
    }

    /** Starts a backend on the given port (0: a free one). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL of this server, ending with "/", as the app's setting takes it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to a phone, as the phone would show it (for tests that run the backend in-process). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + backend.url());
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            System.out.println(backend.command(line.trim()));
        }
    }

    /** Operator commands typed on the console: the platform's reviews and its handling of exceptions and invoices. */
    public synchronized String command(String line) {
        String[] w = line.trim().split("\\s+", 3);
        String arg = w.length > 1 ? w[1] : "";
        String rest = w.length > 2 ? w[2] : "";
        switch (w[0]) {
            case "":
                return "";
            case "approve-driver":
                return accounts.reviewDriver(arg, true);
            case "reject-driver":
                return accounts.reviewDriver(arg, false);
            case "approve-peer":
                return accounts.reviewPeer(arg, true);
            case "reject-peer":
                return accounts.reviewPeer(arg, false);
            case "handle-exception":
                return orders.handleException(arg, rest);
            case "issue-invoice":
                return orders.issueInvoice(arg, rest);
            default:
                return "unknown command: " + line + "\n" + HELP;
        }
    }

    // ---------------------------------------------------------------- public catalogue

    private void routes() {
        open("GET", "v1/app/OssUrl", r -> {
            JsonObject oss = new JsonObject();
            oss.addProperty("oss_url", url() + "files/");
            return oss;
        });
        open("GET", "v1/app/Article/{type}", r -> {
            JsonObject article = data.getAsJsonObject("articles").getAsJsonObject(r.path("type"));
            if (article == null) throw new Fail("文章不存在");
            return article;
        });
        open("GET", "v1/app/Banner", r -> data.get("banners"));
        open("GET", "v1/app/Banner/{id}", r -> {
            JsonObject banner = row("banners", b -> r.path("id").equals(s(b, "id")));
            if (banner == null) throw new Fail("广告不存在");
            return banner;
        });
        open("GET", "v1/app/CustomerServicePhone", r -> data.get("service_phone"));
        open("GET", "v1/app/Region", r -> data.get("regions"));
        open("GET", "v1/app/GoodsType", r -> data.get("goods_types"));
        open("GET", "v1/app/PackType", r -> {
            JsonArray packs = new JsonArray();
            for (JsonElement p : data.getAsJsonArray("pack_types")) packs.add(pick(p.getAsJsonObject(), "id", "name"));
            return packs;
        });
        open("GET", "v1/app/VehicleInfo", r -> data.get("vehicle_info"));
        open("GET", "v1/app/AddedService", r -> {
            JsonArray services = data.getAsJsonObject("added_services").getAsJsonArray(String.valueOf(r.intParam("type", 0)));
            return services == null ? new JsonArray() : services;
        });
        open("GET", "v1/app/CostProportion", r -> costProportion(r.intParam("delivery_type", 0)));
        open("GET", "v1/app/OrderGuide", r -> data.get("order_guide"));
    }

    /** 平台按配送方式收取的服务费比例 {"is_use":1,"value":"5"} */
    JsonObject costProportion(int deliveryType) {
        JsonObject cost = data.getAsJsonObject("cost_proportion").getAsJsonObject(String.valueOf(deliveryType));
        if (cost == null) throw new Fail("配送方式错误");
        return cost;
    }

    // ---------------------------------------------------------------- helpers for the rules

    int newId() {
        return ++nextId;
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A table of the data (users, orders, addresses...), created empty on first use. */
    JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (p.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    JsonObject row(String table, Predicate<JsonObject> p) {
        List<JsonObject> found = rows(table, p);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The caller's own row of a table, by id and user_id; refused with msg otherwise. */
    JsonObject own(String table, JsonObject user, String id, String msg) {
        JsonObject found = row(table, o -> id != null && id.equals(s(o, "id")) && s(user, "id").equals(s(o, "user_id")));
        if (found == null) throw new Fail(msg);
        return found;
    }

    /** The user's rows of a table (by user_id). */
    List<JsonObject> mine(String table, JsonObject user) {
        return rows(table, o -> s(user, "id").equals(s(o, "user_id")));
    }

    JsonObject user(String id) {
        return id == null ? null : row("users", u -> id.equals(s(u, "id")));
    }

    /** Null-safe string of a primitive field. */
    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** A copy of the named fields (missing ones as null): the public view of a stored row. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** An array field as texts (numbers too), empty entries left out; empty when there is none. */
    static List<String> list(JsonObject o, String key) {
        List<String> values = new ArrayList<>();
        JsonElement a = o == null ? null : o.get(key);
        if (a != null && a.isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray()) {
                if (e.isJsonPrimitive() && !e.getAsString().isEmpty()) values.add(e.getAsString());
            }
        }
        return values;
    }

    /** Whether the array holds this text. */
    static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        }
        return false;
    }

    /** Number of a text, NaN when empty or not a number. */
    static double number(String v) {
        try {
            return empty(v) ? Double.NaN : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Number of a text, 0 when empty or not a number. */
    static double amount(String v) {
        double d = number(v);
        return Double.isNaN(d) ? 0 : d;
    }

    /** A positive amount, refused with msg otherwise. */
    static double positive(String v, String msg) {
        double d = number(v);
        if (!(d > 0)) throw new Fail(msg);
        return d;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Money as the app shows it: "12.50". */
    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** A number without trailing zeros: 2.0 gives "2", 1.50 gives "1.5". */
    static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    static boolean isPhone(String v) {
        return v != null && v.matches("1\\d{10}");
    }

    /** 138****0001 */
    static String hidePhone(String phone) {
        return isPhone(phone) ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Checks the SMS code last sent to the phone; a code serves once. */
    void checkCode(String phone, String code) {
        if (empty(code) || !code.trim().equals(smsCodes.get(phone))) throw new Fail("验证码错误");
        smsCodes.remove(phone);
    }

    double balance(JsonObject user) {
        return amount(s(user, "money"));
    }

    /** Changes the user's balance; money and total_money move together. */
    void addBalance(JsonObject user, double delta) {
        String v = money(round2(balance(user) + delta));
        user.addProperty("money", v);
        user.addProperty("total_money", v);
    }

    /** A bill line of the user (type as BillInfoBean reads it: 3, 4, 7 income; 1, 2, 5, 9 expense). */
    void bill(JsonObject user, int type, double amount, String title, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("id", String.valueOf(newId()));
        b.addProperty("user_id", s(user, "id"));
        b.addProperty("type", type);
        b.addProperty("money", money(amount));
        b.addProperty("title", title);
        b.addProperty("create_time", now());
        b.addProperty("remark", remark);
        table("bills").add(b);
    }

    /**
     * A notice to one user ("*": everyone). type 1 order notice, 3 system notice; push_type 1 to
     * the shipper, 2 to the driver; uuid the order it is about.
     */
    void notice(String to, int type, int pushType, String title, String content, String uuid) {
        JsonObject n = new JsonObject();
        n.addProperty("id", String.valueOf(newId()));
        n.addProperty("to", to);
        n.addProperty("type", type);
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("create_time", now());
        n.addProperty("push_type", pushType);
        n.addProperty("uuid", uuid);
        n.add("read", new JsonArray());
        table("notices").add(n);
    }

    static JsonObject page(List<? extends JsonElement> all, Req r) {
        int page = Math.max(1, r.intParam("page_index", 1));
        int size = Math.max(1, r.intParam("page_size", 10));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
        JsonObject list = new JsonObject();
        list.add("data", items);
        list.addProperty("total", all.size());
        return list;
    }

    // ---------------------------------------------------------------- plumbing

    /** A request with its path parameters, query, form or JSON fields, and the caller if logged in. */
    static class Req {
        final Map<String, String> pathParams = new HashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        JsonElement json;
        JsonObject user;
        final Map<String, byte[]> parts = new HashMap<>();

        String path(String name) {
            return pathParams.get(name);
        }

        /** The JSON body's object, empty when the body is no JSON object. */
        JsonObject form() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            JsonObject form = form();
            if (form.has(name) && !form.get(name).isJsonNull()) {
                JsonElement e = form.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        /** A field that must be filled in, refused with msg otherwise. */
        String need(String name, String msg) {
            String v = param(name);
            if (empty(v)) throw new Fail(msg);
            return v.trim();
        }

        /** A phone number field (as sent), refused with msg when it is none. */
        String phone(String name, String msg) {
            String v = param(name);
            if (!isPhone(v)) throw new Fail(msg);
            return v;
        }

        /** An ID card number field, trimmed. */
        String idCard(String name) {
            String v = need(name, "请输入正确的身份证号");
            if (!v.matches("\\d{17}[\\dXx]")) throw new Fail("请输入正确的身份证号");
            return v;
        }

        int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A JSON array field as texts (numbers too), empty entries left out. */
        List<String> list(String name) {
            return Backend.list(form(), name);
        }
    }

    /** A refusal answered in the envelope with a non-200 code and a message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        String method;
        Pattern pattern;
        List<String> names = new ArrayList<>();
        boolean login;
        boolean raw;
        Handler handler;
    }

    /** A route anyone may call. */
    void open(String method, String path, Handler h) {
        route(method, path, false, false, h);
    }

    /** A route that needs a logged-in caller (r.user). */
    void login(String method, String path, Handler h) {
        route(method, path, true, false, h);
    }

    /** A log-in route whose handler returns the whole body (the app reads it as a raw ResponseBody). */
    void raw(String method, String path, Handler h) {
        route(method, path, true, true, h);
    }

    private void route(String method, String path, boolean login, boolean raw, Handler h) {
        Route route = new Route();
        route.method = method;
        route.login = login;
        route.raw = raw;
        route.handler = h;
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            route.names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        route.pattern = Pattern.compile("/+" + regex.toString().replace("/", "/+"));
        routes.add(route);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file = files.get(path.substring("/files/".length()));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file,
                        path.endsWith(".png") ? "image/png" : "image/jpeg");
                return;
            }
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
                Req r = new Req();
                for (int i = 0; i < route.names.size(); i++) {
                    r.pathParams.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                readParams(ex, r);
                String token = ex.getRequestHeaders().getFirst("token");
                Object result;
                synchronized (this) {
                    r.user = token == null ? null : sessions.get(token);
                    if (route.login && r.user == null) {
                        send(ex, 401, GSON.toJson(envelope(401, "请先登录")).getBytes(StandardCharsets.UTF_8), "application/json");
                        return;
                    }
                    try {
                        result = route.handler.handle(r);
                    } catch (Fail f) {
                        sendJson(ex, envelope(400, f.getMessage()));
                        return;
                    }
                }
                if (route.raw) {
                    sendJson(ex, (JsonElement) result);
                } else {
                    JsonObject body = envelope(200, "成功");
                    body.add("data", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
                    sendJson(ex, body);
                }
                return;
            }
            send(ex, 404, GSON.toJson(envelope(404, "not found")).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(envelope(500, e.toString())).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    /** The reply envelope {"code":..,"msg":..}. */
    static JsonObject envelope(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return body;
    }

    private void readParams(HttpExchange ex, Req r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("application/json")) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: file parts go to r.parts, plain fields to r.params. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                r.parts.put(name.group(1), bytes);
            } else {
                r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
