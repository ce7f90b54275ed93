/*
 * Part of the server stand-in (see StubServer): one request as the handlers read it, and the helpers
 * they share for parameters, login, paging and errors.
 */
package com.evsatro.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Call {

    /** An answer with an error code; its message is the info that the app shows. */
    public static final class Failure extends RuntimeException {
        public final String code;

        Failure(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    public static Failure fail(String code, String info) {
        return new Failure(code, info);
    }

    public final Store store;
    private final HttpExchange exchange;
    private final JsonElement body;
    private final JsonObject params = new JsonObject();

    Call(Store store, HttpExchange exchange, Map<String, String> pathParams) throws IOException {
        this.store = store;
        this.exchange = exchange;
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        addPairs(exchange.getRequestURI().getRawQuery());
        pathParams.forEach(params::addProperty);
        if (type.contains("x-www-form-urlencoded")) {
            addPairs(text);
            body = JsonNull.INSTANCE;
        } else {
            body = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        }
        // CommonRequest carries its payload in "action"; other calls post the payload itself
        JsonElement payload = body.isJsonObject() && body.getAsJsonObject().has("action")
                ? body.getAsJsonObject().get("action") : body;
        if (payload.isJsonObject()) {
            payload.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        }
    }

    private void addPairs(String pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.addProperty(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The request body as sent (JSON), JsonNull when there is none. */
    public JsonElement body() {
        return body;
    }

    /** Query, form and path parameters and the payload (CommonRequest's action, or the body), by name. */
    public JsonObject params() {
        return params;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A parameter as text, or null when it is missing or empty. */
    public String opt(String name) {
        String value = Store.str(params, name);
        return value == null || value.isEmpty() ? null : value;
    }

    /** A parameter that must be given: answered with PARAM_ERROR when it is missing. */
    public String need(String name) {
        String value = opt(name);
        if (value == null) {
            throw fail("PARAM_ERROR", "参数" + name + "不能为空");
        }
        return value;
    }

    public long num(String name, long orElse) {
        String value = opt(name);
        try {
            return value == null ? orElse : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw fail("PARAM_ERROR", "参数" + name + "格式不正确");
        }
    }

    /** The user whose token the request carries (header "token"), or null. */
    public JsonObject userOrNull() {
        return store.userOf(header("token"));
    }

    /** The logged-in user; without a valid token the call is answered NOT_LOGGED_IN. */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) {
            throw fail("NOT_LOGGED_IN", "请先登录");
        }
        return user;
    }

    /** Rows whose fields equal each of the given parameters that the request carries. */
    public List<JsonObject> filter(List<JsonObject> rows, String... fields) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean same = true;
            for (String field : fields) {
                String wanted = opt(field);
                same &= wanted == null || wanted.equals(Store.str(row, field));
            }
            if (same) {
                kept.add(row);
            }
        }
        return kept;
    }

    /**
     * One page as PageResponse reads it (records, total, totalPages, current, size), by the request's
     * page (from 1), pageSize (10), and sort/order: one names the field, the other ASC (else DESC).
     */
    public JsonObject page(List<JsonObject> rows) {
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : params;
        long page = Math.max(1, request.has("page") ? Store.num(request, "page") : num("page", 1));
        long size = Math.max(1, request.has("pageSize") ? Store.num(request, "pageSize") : num("pageSize", 10));
        String sort = Store.str(request, "sort");
        String order = Store.str(request, "order");
        boolean desc = !"ASC".equalsIgnoreCase(sort) && !"ASC".equalsIgnoreCase(order);
        String field = sort != null && !sort.matches("(?i)asc|desc|") ? sort
                : order != null && !order.matches("(?i)asc|desc|") ? order : null;
        List<JsonObject> sorted = new ArrayList<>(rows);
        if (field != null) {
            String camel = java.util.regex.Pattern.compile("_([a-z])").matcher(field).replaceAll(m -> m.group(1).toUpperCase());
            Comparator<JsonObject> byField = Comparator.comparing(row -> Store.str(row, camel),
                    Comparator.nullsFirst(Call::compareValues));
            sorted.sort(desc ? byField.reversed() : byField);
        }
        JsonObject result = new JsonObject();
        result.add("records", Store.GSON.toJsonTree(sorted.subList((int) Math.min(sorted.size(), (page - 1) * size),
                (int) Math.min(sorted.size(), page * size))));
        result.addProperty("total", sorted.size());
        result.addProperty("totalPages", (sorted.size() + size - 1) / size);
        result.addProperty("current", page);
        result.addProperty("size", size);
        return result;
    }

    private static int compareValues(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
