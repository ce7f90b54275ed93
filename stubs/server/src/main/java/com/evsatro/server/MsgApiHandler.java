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
        gathering(s);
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

    // ---- the forms of the order cards (a card carries an idToken: each is submitted once)

    private static void gathering(StubServer s) {
        s.post("commons/public/idempotent/token-check", c -> {
            unused(c, c.need("idToken"));
            return true;
        });
        // what the seller filled in last, else the user's own name and phone
        s.get("app-client/v2/group/get/payment/information", c -> {
            JsonObject user = c.user();
            String userId = Store.str(user, "id");
            JsonObject last = c.store.all("paymentInformation").stream()
                    .filter(row -> userId.equals(Store.str(row, "userId")))
                    .reduce((first, second) -> second).orElse(null);
            JsonObject answer = new JsonObject();
            answer.add("realName", user.get("realName"));
            answer.add("linkPhone", last != null ? last.get("sellerPhone") : user.get("phone"));
            if (last != null) {
                answer.add("linkQq", last.get("sellerQq"));
                answer.add("linkWx", last.get("sellerWx"));
                answer.addProperty("collectAccountType", Store.str(last, "sellerCollectAccountType"));
                answer.add("collectAccount", last.get("sellerCollectAccount"));
                answer.add("bankName", last.get("bankName"));
            }
            return answer;
        });
        s.post("app-client/v2/group/payment/information", c -> {
            JsonObject row = c.params().deepCopy();
            String idToken = c.need("idToken");
            c.need("orderId");
            unused(c, idToken);
            row.addProperty("userId", Store.str(c.user(), "id"));
            c.store.add("paymentInformation", row);
            use(c, idToken);
            return null;
        });
    }

    private static void unused(Call c, String idToken) {
        if (c.store.find("usedIdTokens", "idToken", idToken) != null) {
            throw Call.fail("IDEMPOTENT_TOKEN_USED", "请勿重复提交");
        }
    }

    private static void use(Call c, String idToken) {
        JsonObject used = new JsonObject();
        used.addProperty("idToken", idToken);
        c.store.add("usedIdTokens", used);
    }
}
