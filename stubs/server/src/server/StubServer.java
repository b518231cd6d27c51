// Stand-in for the app's backend (stubs/server): a small working replacement of the app's server
// (main host and question-bank host, both served here), written from the app's calls in
// base/net/NetService, and of the live library's service under live/ (Live, LiveWatch, LiveInteract, LiveRoom, LiveExam, LiveRecords, LiveConsole). The JDK's HTTP server and Gson; an in-memory store loaded from the JSON
// data file given at start; one route table; files that the data names served from files/ beside
// the data file (a string value "files/..." in a reply, or an HTML image's src, becomes a full URL of this server).
// Run: main(data file, port). Tests: start(dataFile, 0), baseUrl(), lastCode(phone), stop().
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** NONE: the token is not looked at. OPTIONAL: a sent token must be valid. REQUIRED: a valid token. */
    enum Auth { NONE, OPTIONAL, REQUIRED }

    interface Handler {
        /** A Call.Reply (sent in the envelope) or a Call.Raw (sent as it is). */
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Auth auth;
        final Handler handler;

        Route(String method, String path, Auth auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    final Store store;
    final Sessions sessions;
    final Path filesDir;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Account account;

    private StubServer(Path dataFile, int port) throws IOException {
        store = new Store(dataFile);
        sessions = new Sessions(Store.num(store.object("settings"), "tokenTtlSeconds", 7200) * 1000L);
        filesDir = dataFile.toAbsolutePath().getParent().resolve("files").normalize();
        account = new Account(this);
        new Media(this);
        new QuestionBank(this);
        new Oss(this);
        new Home(this);
        new Courses(this);
        new Orders(this);
        new Study(this);
        new My(this);
        Live live = new Live(this);
        LiveWatch watch = new LiveWatch(this, live);
        new LiveRoom(this, live, watch);
        new LiveExam(this, live, watch);
        new LiveInteract(this, live);
        new LiveRecords(this, live, watch);
        new LiveConsole(this, watch);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static StubServer start(Path dataFile, int port) throws IOException {
        return new StubServer(dataFile, port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to the phone (the server prints it too); null if none. */
    public String lastCode(String phone) {
        return account.lastCode(phone);
    }

    /** How long tokens issued from now on stay valid. */
    public synchronized void setTokenTtl(long millis) {
        sessions.ttlMillis = millis;
    }

    /** Makes every token issued so far expired, as if its time had run out. */
    public synchronized void expireTokens() {
        sessions.expireAll();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(Paths.get(args.length > 0 ? args[0] : "stubs/server/data.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8090);
        System.out.println("[server] listening on " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    void route(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        String base = baseUrl();
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            base = host == null ? baseUrl() : "http://" + host + "/";
            JsonObject params = new JsonObject();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                form(query, params);
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String bodyType = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.startsWith("{")) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                json.keySet().forEach(k -> params.add(k, json.get(k)));
            } else if (bodyType != null && bodyType.startsWith("application/x-www-form-urlencoded")) {
                form(body, params);
            }
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(method) && m.matches()) {
                    for (int i = 0; i < route.names.size(); i++) {
                        params.addProperty(route.names.get(i), decode(m.group(i + 1)));
                    }
                    // The live service (live/...) takes its token in the header "token".
                    Call call = new Call(params, base, ex.getRequestHeaders().getFirst(path.startsWith("live/") ? "token" : "xtoken"));
                    Object out;
                    synchronized (this) {
                        out = authorize(route.auth, call);
                        if (out == null) {
                            out = route.handler.handle(call);
                        }
                    }
                    send(ex, out, base);
                    return;
                }
            }
            if (method.equals("GET")) {
                Path file = filesDir.resolve(path.replaceFirst("^files/", "")).normalize();
                if (file.startsWith(filesDir) && Files.isRegularFile(file)) {
                    send(ex, new Call.Raw(200, contentType(file.toString()), Files.readAllBytes(file)), base);
                    return;
                }
            }
            System.out.println("[server] no route: " + method + " /" + path);
            send(ex, new Call.Raw(404, "text/plain", ("no route: " + method + " /" + path).getBytes(StandardCharsets.UTF_8)), base);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, new Call.Reply("500", "服务器错误: " + e, null), base);
        }
    }

    /** Null when the call may go on; else the reply that stops it (401 unknown token, 402 expired). */
    private Call.Reply authorize(Auth auth, Call call) {
        if (auth == Auth.NONE) {
            return null;
        }
        if (call.token != null && !call.token.isEmpty()) {
            Sessions.Session s = sessions.get(call.token);
            if (s == null) {
                return new Call.Reply("401", "登录已失效，请重新登录", null);
            }
            if (s.expired()) {
                return new Call.Reply("402", "登录已过期", null);
            }
            call.session = s;
            call.user = store.byId("users", s.userId);
        }
        if (auth == Auth.REQUIRED && call.user == null) {
            return new Call.Reply("401", "请先登录", null);
        }
        return null;
    }

    private static void send(HttpExchange ex, Object out, String base) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] bytes;
        if (out instanceof Call.Raw) {
            Call.Raw raw = (Call.Raw) out;
            status = raw.status;
            type = raw.contentType;
            bytes = raw.bytes;
            String range = ex.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
            if (status == 200 && m != null && m.matches() && Long.parseLong(m.group(1)) < bytes.length) {
                int from = Integer.parseInt(m.group(1));
                int to = m.group(2).isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(m.group(2)));
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                bytes = java.util.Arrays.copyOfRange(bytes, from, to + 1);
                status = 206;
            }
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        } else {
            Call.Reply reply = (Call.Reply) out;
            JsonObject json = new JsonObject();
            json.addProperty("code", reply.code);
            json.addProperty("msg", reply.msg);
            if (reply.data != null) {
                json.add("data", urls(reply.data, base));
            }
            bytes = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A copy of the reply data in which each string "files/..." (or an HTML image's src) is a URL of this server. */
    static JsonElement urls(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), urls(entry.getValue(), base));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(item -> copy.add(urls(item, base)));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("src=\"files/")) {
            return new JsonPrimitive(e.getAsString().replace("src=\"files/", "src=\"" + base + "files/"));
        }
        return e;
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".json")) return "application/json;charset=UTF-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html")) return "text/html;charset=UTF-8";
        return "application/octet-stream";
    }

    /** The fields of a query string or form body ("a=1&b=2") into params. */
    private static void form(String pairs, JsonObject params) {
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
