/*
 * Stand-in for the app's own server, which can't be had here (see README, "The server stand-in").
 * It answers the app's Retrofit calls on 127.0.0.1 from one in-memory Store filled from data.json.
 * Handlers: one file per API interface of the app (BaseApiHandler, LaunchApiHandler, ...); each
 * registers its paths exactly as the Retrofit annotations give them.
 */
package com.evsatro.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {

    /** Answers one call: the result goes into the envelope, a Call.Failure becomes its code and info. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> raw = new HashSet<>();
    public final Store store = new Store();
    /** Calls being answered now, and answered so far (tests wait on them). */
    public final AtomicInteger open = new AtomicInteger(), answered = new AtomicInteger();
    private HttpServer http;
    private boolean verbose;

    public StubServer() {
        BaseApiHandler.register(this);
        LaunchApiHandler.register(this);
        SignApiHandler.register(this);
        MainApiHandler.register(this);
        GoodsApiHandler.register(this);
        OtherApiHandler.register(this);
        ReactApiHandler.register(this);
        AuctionApiHandler.register(this);
        RechargeApiHandler.register(this);
        UserApiHandler.register(this);
        MsgApiHandler.register(this);
        OrderApiHandler.register(this);
        AccountDrApiHandler.register(this);
    }

    public void get(String path, Handler handler) {
        route("GET", path, handler, false);
    }

    public void post(String path, Handler handler) {
        route("POST", path, handler, false);
    }

    /** A POST answered with the result itself, not wrapped in the envelope (errors keep code and info). */
    public void postRaw(String path, Handler handler) {
        route("POST", path, handler, true);
    }

    /** A relative Retrofit path sits under the base URL's /api/; one that starts with "/" is taken as is. */
    private void route(String method, String path, Handler handler, boolean isRaw) {
        String key = method + " " + (path.startsWith("/") ? path : "/api/" + path);
        if (routes.put(key, handler) != null) {
            throw new IllegalStateException("route registered twice: " + key);
        }
        if (isRaw) {
            raw.add(key);
        }
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The API base URL to hand to the app (setting pz.api.url): http://127.0.0.1:PORT/api/ */
    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    private String match(String method, String path, Map<String, String> pathParams) {
        String key = method + " " + path;
        if (routes.containsKey(key)) {
            return key;
        }
        String[] parts = key.split("/");
        for (String candidate : routes.keySet()) {
            String[] pattern = candidate.split("/");
            if (!candidate.contains("{") || pattern.length != parts.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                } else {
                    same = pattern[i].equals(parts[i]);
                }
            }
            if (same) {
                pathParams.putAll(found);
                return candidate;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        open.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            answered.incrementAndGet();
            open.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("PUT".equals(exchange.getRequestMethod())) {
            // an upload of the OSS client (credentials from /api/commons/oss/sts): kept by its path
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            synchronized (store) {
                store.uploads.put(path, bytes);
            }
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
            send(exchange, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] upload;
        synchronized (store) {
            upload = store.uploads.get(path);
        }
        if (upload != null && "GET".equals(exchange.getRequestMethod())) {
            send(exchange, 200, "application/octet-stream", upload);
            return;
        }
        Map<String, String> pathParams = new HashMap<>();
        String key = match(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), pathParams);
        store.calls.add(exchange.getRequestMethod() + " " + path);
        JsonElement answer;
        try {
            if (key == null) {
                throw Call.fail("NOT_FOUND", "接口不存在：" + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            }
            Call call = new Call(store, exchange, pathParams);
            Object result;
            synchronized (store) {
                result = routes.get(key).handle(call);
            }
            if (result instanceof byte[]) {
                // a file (e.g. a bundle zip) goes out as its bytes
                send(exchange, 200, "application/octet-stream", (byte[]) result);
                return;
            }
            JsonElement json = result == null ? JsonNull.INSTANCE : Store.GSON.toJsonTree(result);
            answer = raw.contains(key) ? json : envelope("SUCCESS", "操作成功", json);
        } catch (Call.Failure failure) {
            answer = envelope(failure.code, failure.getMessage(), JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            answer = envelope("SYSTEM_ERROR", "服务器开小差了：" + e, JsonNull.INSTANCE);
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + answer);
        }
        send(exchange, key == null ? 404 : 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The envelope the app's BaseResponse reads. */
    static JsonObject envelope(String code, String info, JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("info", info);
        envelope.add("result", result);
        return envelope;
    }

    /** Runs the stand-in on its own: port from the setting pz.server.port (default: a free one). */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(Integer.getInteger("pz.server.port", 0));
        server.verbose = true;
        System.out.println("Server stand-in at " + server.apiUrl() + "  (start the app with -Dpz.api.url=" + server.apiUrl() + ")");
    }
}
