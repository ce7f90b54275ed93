/*
 * Part of the server stand-in (see StubServer): the one in-memory store, filled at start (and by
 * reset()) from data.json beside this class; the handlers read and change it. Tokens that it hands
 * out live here too.
 */
package com.evsatro.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    static final Gson GSON = new GsonBuilder().create();

    private JsonObject data;
    /** token -> id of the user it was handed to; the prefix tells the kind (see issue) */
    private final Map<String, String> tokens = new HashMap<>();
    /** phone -> the last SMS code sent to it */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** path -> the bytes of a file put to the stand-in (the OSS client's uploads), served back by GET */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The calls answered since the reset, in order: "GET /api/app-client/..." (method and path) */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    public Store() {
        reset();
    }

    /** Back to the contents of data.json, with no token and no SMS code. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("data.json of the server stand-in can't be read", e);
        }
        // the unpaid orders (those with a payEndTime in data.json) are due a quarter of an hour from now, as a new order is
        String due = java.time.LocalDateTime.now().plusMinutes(15).format(BaseApiHandler.TIME);
        for (String orders : new String[] {"orders", "serviceOrders", "rechargeOrders"}) {
            all(orders).stream().filter(row -> row.has("payEndTime")).forEach(row -> row.addProperty("payEndTime", due));
        }
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
        calls.clear();
    }

    /** A table of data.json (made empty when it has none). */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<>();
        table(table).forEach(row -> rows.add(row.getAsJsonObject()));
        return rows;
    }

    /** The first row whose field has the given value (compared as text), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : all(table)) {
            if (value != null && value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** The row with this id; an unknown id is answered NOT_FOUND with "<what>不存在". */
    public JsonObject get(String table, String id, String what) {
        JsonObject row = find(table, "id", id);
        if (row == null) {
            throw Call.fail("NOT_FOUND", what + "不存在");
        }
        return row;
    }

    /** Stores a new row; without an id it gets the next free number. */
    public JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject other : all(table)) {
                max = Math.max(max, num(other, "id"));
            }
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** The "config" object of data.json: settings the config endpoints hand out. */
    public JsonObject config() {
        return data.getAsJsonObject("config");
    }

    /** Hands out a new token of one kind ("tk" app login, "at"/"rt"/"id" auth tokens) for a user. */
    public String issue(String kind, JsonObject user) {
        String token = kind + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return token;
    }

    /** The user a token of that kind was handed to, or null. */
    public JsonObject owner(String kind, String token) {
        if (token == null || !token.startsWith(kind) || !tokens.containsKey(token)) {
            return null;
        }
        return find("users", "id", tokens.get(token));
    }

    public JsonObject userOf(String token) {
        return owner("tk", token);
    }

    public void revoke(String token) {
        tokens.remove(token);
    }

    public static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static long num(JsonObject row, String field) {
        String value = str(row, field);
        try {
            return value == null ? 0 : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
