package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the freight service's backend, which can't be had here: a small in-memory HTTP
 * server seeded from backend.json (stubs/data). It answers the endpoints of API.java in the
 * envelope the app reads ({"code":200,"msg":..,"data":..}; paged lists as {"data":[..],"total":n}),
 * with the rules the app's code implies, computed from the requests. Calls that need log-in and come
 * without a valid "token" header get HTTP 401.
 *
 * Started in-process by tests ({@link #start(int)} on a free loopback port), or as its own process
 * ({@link #main}): it prints its address, the SMS codes it sends (it stands in for the phone), and
 * reads operator commands from standard input.
 */
public class Backend {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    final JsonObject data;
    /** phone -> last SMS code sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    /** token -> user */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** uploaded file name -> bytes */
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public Backend(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/backend.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            sessions.put(u.get("token").getAsString(), u);
        }
        routes();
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

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + backend.url());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            System.out.println(backend.command(line.trim()));
        }
    }

    /** Operator commands typed on the console. */
    synchronized String command(String line) {
        return line.isEmpty() ? "" : "unknown command: " + line;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        get("v1/app/OssUrl", r -> {
            JsonObject oss = new JsonObject();
            oss.addProperty("oss_url", url() + "files/");
            return oss;
        });
        get("v1/app/Article/{type}", r -> {
            JsonObject article = data.getAsJsonObject("articles").getAsJsonObject(r.path("type"));
            if (article == null) throw new Fail("文章不存在");
            return article;
        });
        get("v1/app/Banner", r -> data.get("banners"));
        get("v1/app/CustomerServicePhone", r -> data.get("service_phone"));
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

        String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A refusal answered in the envelope with a non-200 code and a message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(400, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static class Route {
        String method;
        Pattern pattern;
        List<String> names = new ArrayList<>();
        boolean login;
        boolean raw;
        Handler handler;
    }

    void get(String path, Handler h) {
        route("GET", path, false, h);
    }

    void route(String method, String path, boolean login, Handler h) {
        Route route = new Route();
        route.method = method;
        route.login = login;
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
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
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
                        send(ex, 401, "{\"code\":401,\"msg\":\"请先登录\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                        return;
                    }
                    try {
                        result = route.handler.handle(r);
                    } catch (Fail f) {
                        JsonObject body = new JsonObject();
                        body.addProperty("code", f.code);
                        body.addProperty("msg", f.getMessage());
                        sendJson(ex, body);
                        return;
                    }
                }
                if (route.raw) {
                    sendJson(ex, (JsonElement) result);
                } else {
                    JsonObject body = new JsonObject();
                    body.addProperty("code", 200);
                    body.addProperty("msg", "成功");
                    body.add("data", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
                    sendJson(ex, body);
                }
                return;
            }
            send(ex, 404, "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
        }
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

    // ---------------------------------------------------------------- helpers for the rules

    int newId() {
        return ++nextId;
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static JsonObject page(List<JsonElement> all, Req r) {
        int page = Math.max(1, r.intParam("page_index", 1));
        int size = Math.max(1, r.intParam("page_size", 10));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
        JsonObject list = new JsonObject();
        list.add("data", items);
        list.addProperty("total", all.size());
        return list;
    }
}
