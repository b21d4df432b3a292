package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend (test/start only): a JDK HTTP server on 127.0.0.1 that answers
 * every path the network layer calls. Requests are form posts; the user is the form's "uid", else
 * the uid in the "HEADER" header. Each answer is the app's envelope {"status", "msg", "result"}
 * computed by {@link Endpoints} from the request and the user's {@link UserState}; a business
 * refusal is {"status": code, "msg": text}. Paths under /api/ and from the host root are the same
 * endpoint. Outside addresses the app reads through its settings (WeChat's token and user-info API,
 * the public-IP lookup) are answered too.
 */
public class StubServer {

    /** A refusal the app handles: its status code and message. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One endpoint: the answer's payload from the request's fields and the user's state. */
    public interface Handler {
        Object handle(UserState user, Map<String, String> form);
    }

    /** The code that makes the app show the message and exit (a closed account). */
    public static final int ACCOUNT_CLOSED = 11007;

    private final Map<String, UserState> users = new ConcurrentHashMap<>();
    /** The number of uids given at sign-in, so each new one is unused. */
    private final AtomicInteger signedUp = new AtomicInteger();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;
    /** The config's tool switch: 1 sends the app to its tool shell, 0 to the walk main screen. */
    public volatile int toolSwitch;
    /** The newest build's version code that the update check knows. */
    public volatile int latestVersionCode = 2;

    public StubServer() {
        Endpoints.register(this);
    }

    /** Serves {@code path} (without the /api/ prefix or a leading slash) with {@code handler}. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The endpoints served, e.g. to check the app calls no other. */
    public Collection<String> paths() {
        return routes.keySet();
    }

    /** Starts on 127.0.0.1:{@code port} (0 picks a free port). */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The base URL to point the app at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The state of user {@code uid}, made on first use. */
    public UserState user(String uid) {
        return users.computeIfAbsent(uid == null ? "" : uid, UserState::new);
    }

    /** Every user the server keeps (the rank lists rank them). */
    Collection<UserState> users() {
        return users.values();
    }

    /**
     * Gives the not yet signed-in device's user {@code u} its own uid. The device keeps reaching
     * it without a uid until the config hands the uid over ({@link #handedOver}).
     */
    void signUp(UserState u) {
        if (!u.uid.isEmpty()) return;
        u.uid = "u" + (1000 + signedUp.incrementAndGet());
        users.put(u.uid, u);
    }

    /** The config has told the device its uid: the next device without one is a new user. */
    void handedOver(UserState u) {
        if (!u.uid.isEmpty()) users.remove("", u);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^api/", "");
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
        Handler handler = routes.get(path);
        if (handler == null) {
            send(exchange, 404, "{\"status\":404,\"msg\":\"no such endpoint: " + Json.escape(path) + "\"}");
            return;
        }
        String uid = form.get("uid");
        if (uid == null || uid.isEmpty()) uid = headerUid(exchange.getRequestHeaders().getFirst("HEADER"));
        UserState user = user(uid);
        String body;
        Endpoints.Raw raw = null;
        synchronized (user) {
            try {
                if (user.destroyed && !path.startsWith("sns/") && !path.startsWith("cityjson")) {
                    throw new ApiError(ACCOUNT_CLOSED, "账号已注销");
                }
                Object result = handler.handle(user, form);
                if (result instanceof Endpoints.Raw) {
                    raw = (Endpoints.Raw) result;
                    body = raw.text;
                } else {
                    Map<String, Object> envelope = new LinkedHashMap<>();
                    envelope.put("status", 200);
                    envelope.put("msg", "ok");
                    envelope.put("result", result);
                    body = Json.write(envelope);
                }
            } catch (ApiError e) {
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("status", e.code);
                envelope.put("msg", e.getMessage());
                body = Json.write(envelope);
            }
        }
        if (raw != null && raw.type != null) {
            send(exchange, 200, raw.type, raw.bytes != null ? raw.bytes : body.getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, body);
    }

    private static String headerUid(String header) {
        String uid = Endpoints.jsonField(header, "uid");
        return uid == null ? "" : uid;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server for the start runner: {@code port} (default 8080) on 127.0.0.1. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.url());
    }
}
