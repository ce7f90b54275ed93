/*
 * Part of the server stand-in (see StubServer): the paths of msg/base/MsgApiService.java and
 * msg/base/MsgApiKt.kt (the chat pages' checks, the bargain sessions of the Messages tab, ...).
 */
package com.evsatro.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class MsgApiHandler {

    private MsgApiHandler() {
    }

    static void register(StubServer s) {
        chat(s);
        bargainSessions(s);
    }

    // ---- the chat page

    private static void chat(StubServer s) {
        // whether the service account of a chat is still on duty; users and accounts of data.json
        // are, so the chat stays with them
        s.post("app-client/v2/user/user/chat/checkStaff", c -> {
            c.user();
            JsonObject answer = new JsonObject();
            answer.addProperty("currentCsStatus", true);
            answer.addProperty("newCsId", 0);
            return answer;
        });
    }

    // ---- the bargain sessions listed with the chats

    private static void bargainSessions(StubServer s) {
        // the user's sessions, newest first, 20 a page after offsetId
        s.post("app-client/v4/pz/bargain/im/message/box/list", c -> {
            String userId = Store.str(c.user(), "id");
            long offset = c.num("offsetId", Long.MAX_VALUE);
            List<JsonObject> sessions = c.store.all("bargainSessions").stream()
                    .filter(session -> userId.equals(Store.str(session, "userId")) && Store.num(session, "id") < offset)
                    .sorted(Comparator.comparingLong((JsonObject session) -> Store.num(session, "id")).reversed())
                    .limit(20).collect(Collectors.toList());
            return sessions.stream().map(session -> boxRow(c.store, session)).collect(Collectors.toList());
        });
    }

    private static JsonObject boxRow(Store store, JsonObject session) {
        JsonObject goods = store.find("goods", "goodsNo", Store.str(session, "goodsNo"));
        JsonObject row = new JsonObject();
        row.addProperty("sessionId", Store.str(session, "id"));
        row.addProperty("offsetId", Store.str(session, "id"));
        row.addProperty("bargainId", Store.str(session, "id"));
        row.add("goodsNo", session.get("goodsNo"));
        row.addProperty("unreadMessageCount", Store.num(session, "unread"));
        if (goods != null) {
            row.add("goodsTitle", goods.get("title"));
            row.add("goodsPrice", goods.get("price"));
            row.add("gameId", goods.get("gameId"));
            row.addProperty("buyer", !Store.str(goods, "sellerId").equals(Store.str(session, "userId")));
        }
        return row;
    }
}
