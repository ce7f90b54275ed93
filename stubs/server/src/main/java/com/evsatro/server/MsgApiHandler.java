/*
 * Part of the server stand-in (see StubServer): the paths of msg/base/MsgApiService.java and
 * msg/base/MsgApiKt.kt (the chat pages' checks, the bargain sessions of the Messages tab, ...).
 */
package com.evsatro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class MsgApiHandler {

    private MsgApiHandler() {
    }

    static void register(StubServer s) {
        customerService(s);
        complaints(s);
        moreForms(s);
        searchAndArticles(s);
        recycleSeats(s);
        goodsByNumbers(s);
        priceChanges(s);
        chat(s);
        bargainSessions(s);
        bargainBox(s);
        gathering(s);
        groupsAndCards(s);
        notices(s);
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
        // a text checked against the platform's sensitive words (those that take a trade off the platform)
        s.post("/api/content/ai/sensitive/verify", c -> {
            c.user();
            String text = c.need("text");
            JsonObject answer = new JsonObject();
            answer.addProperty("content", text);
            answer.addProperty("result", c.store.all("sensitiveWords").stream().anyMatch(word -> text.contains(Store.str(word, "word"))));
            return answer;
        });
    }

    // ---- the service accounts of a game

    private static void customerService(StubServer s) {
        s.post("app-client/v2/public/game/customer/imList", c -> c.filter(c.store.all("gameCustomers"), "gameId"));
    }

    // ---- complaints about a chat: filed with the messages picked from it, listed, cancelled, rated

    private static void complaints(StubServer s) {
        s.post("app-client/v2/public/complain/reason/list", c -> c.store.all("complaintReasons"));
        s.post("app-client/v2/public/complain/save", c -> {
            JsonObject user = c.user();
            JsonObject reason = c.store.find("complaintReasons", "reasonId", c.need("reasonId"));
            if (reason == null) {
                throw Call.fail("PARAM_ERROR", "投诉原因不存在");
            }
            if (!c.params().has("chatHistory") || c.params().getAsJsonArray("chatHistory").size() == 0) {
                throw Call.fail("PARAM_ERROR", "请选择聊天记录");
            }
            String now = now();
            JsonObject record = new JsonObject();
            record.addProperty("id", c.store.all("complaints").size() + 1);
            record.addProperty("createTime", now);
            record.add("description", c.params().get("description"));
            record.addProperty("scenes", c.need("scenes"));
            record.add("materialPic", c.params().get("materialPic"));
            record.add("chatHistory", c.params().get("chatHistory"));
            record.addProperty("chatHistorySize", c.params().getAsJsonArray("chatHistory").size());
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.str(user, "id"));
            row.addProperty("imUserId", c.need("imUserId"));
            row.add("imNickName", c.params().get("imNickName"));
            row.add("reasonId", reason.get("reasonId"));
            row.add("reasonText", reason.get("reasonText"));
            row.addProperty("status", "1");
            row.addProperty("commitTime", now);
            JsonArray records = new JsonArray();
            records.add(record);
            row.add("recordList", records);
            c.store.add("complaints", row);
            row.addProperty("complainNo", "TS" + now.replaceAll("\\D", "") + Store.str(row, "id"));
            return Store.str(row, "id");
        });
        s.post("app-client/v2/public/complain/list", c -> {
            String userId = Store.str(c.user(), "id");
            return c.store.all("complaints").stream().filter(row -> userId.equals(Store.str(row, "userId")))
                    .sorted(Comparator.comparing((JsonObject row) -> Store.str(row, "commitTime")).reversed())
                    .map(MsgApiHandler::complaint).collect(Collectors.toList());
        });
        s.get("app-client/v2/public/complain/detail", c -> complaint(ownComplaint(c)));
        // a complaint is cancelled while it is being handled
        s.get("app-client/v2/public/complain/cancel", c -> {
            JsonObject row = ownComplaint(c);
            if (!"1".equals(Store.str(row, "status")) && !"2".equals(Store.str(row, "status"))) {
                throw Call.fail("STATUS_ERROR", "投诉已结束，无法撤销");
            }
            row.addProperty("status", "4");
            row.addProperty("cancelTime", now());
            return null;
        });
        s.post("app-client/v2/public/complain/submit/evaluate", c -> {
            JsonObject row = ownComplaint(c);
            long score = c.num("evaluateScore", 0);
            if (!"3".equals(Store.str(row, "status")) || score < 1 || score > 5) {
                throw Call.fail("PARAM_ERROR", "请选择评分");
            }
            row.addProperty("evaluateScore", score);
            row.addProperty("solveProblem", Boolean.parseBoolean(c.opt("solveProblem")));
            return null;
        });
        // the messages one filing of a complaint carried
        s.get("app-client/v2/public/complain/getChatHistoryV2", c -> {
            for (JsonElement record : ownComplaint(c).getAsJsonArray("recordList")) {
                if (c.need("recordId").equals(Store.str(record.getAsJsonObject(), "id"))) {
                    return record.getAsJsonObject().get("chatHistory");
                }
            }
            return new JsonArray();
        });
        // the service account on duty for complaints
        s.get("app-client/v2/public/complain/customer", c -> {
            c.user();
            JsonObject cs = c.store.find("users", "role", "CUSTOMER_SERVICE");
            JsonObject answer = new JsonObject();
            answer.addProperty("username", Store.str(cs, "id"));
            answer.add("nickname", cs.get("nickname"));
            answer.add("headImage", cs.get("headImage"));
            return answer;
        });
    }

    private static String now() {
        return java.time.LocalDateTime.now().format(BaseApiHandler.TIME);
    }

    private static JsonObject ownComplaint(Call c) {
        JsonObject row = c.store.get("complaints", c.need("id"), "投诉");
        if (!Store.str(c.user(), "id").equals(Store.str(row, "userId"))) {
            throw Call.fail("NOT_FOUND", "投诉不存在");
        }
        return row;
    }

    private static JsonObject complaint(JsonObject row) {
        JsonObject answer = row.deepCopy();
        answer.addProperty("id", Store.str(row, "id"));
        for (JsonElement record : answer.getAsJsonArray("recordList")) {
            record.getAsJsonObject().remove("chatHistory");
        }
        return answer;
    }

    // ---- the games' articles (the groups a message search finds: groupsAndCards)

    private static void searchAndArticles(StubServer s) {
        s.post("/api/content/public/article/typeList", c -> c.store.all("gameArticleTypes"));
        s.post("/api/content/public/article/pcArticlePage/new", c -> c.page(c.filter(c.store.all("gameArticles"), "typeId").stream()
                .sorted(Comparator.comparing((JsonObject row) -> Store.str(row, "publishTime")).reversed())
                .map(MsgApiHandler::articleRow).collect(Collectors.toList())));
        // reading an article counts a view
        s.post("/api/content/public/article/pcArticleDetail/new", c -> {
            JsonObject article = c.store.get("gameArticles", c.need("id"), "资讯");
            article.addProperty("viewNumber", Store.num(article, "viewNumber") + 1);
            return article;
        });
        // the goods on sale of the article's game
        s.post("/api/content/public/article/pcPopularAccounts/new", c -> {
            String gameId = Store.str(c.store.get("gameArticles", c.need("id"), "资讯"), "gameId");
            return c.store.all("goods").stream()
                    .filter(goods -> gameId.equals(Store.str(goods, "gameId")) && "ON_SALE".equals(Store.str(goods, "status")))
                    .limit(3).collect(Collectors.toList());
        });
        // the other articles of its kind
        s.post("/api/content/public/article/pcRecommend/new", c -> {
            JsonObject article = c.store.get("gameArticles", c.need("id"), "资讯");
            return c.store.all("gameArticles").stream()
                    .filter(other -> Store.str(other, "typeId").equals(Store.str(article, "typeId")) && other != article)
                    .map(MsgApiHandler::articleRow).collect(Collectors.toList());
        });
    }

    // ---- the recycle merchants' seats of a game: accounts (category 6) or one category, and a chat with a seat

    static void recycleSeats(StubServer s) {
        s.get("/api/merchant/game/recycle/seat/list", c -> seats(c, "6"));
        s.get("/api/merchant/normal/recycle/seat/list", c -> seats(c, c.need("categoryId")));
        s.post("/api/merchant/normal/recycle/consult", MsgApiHandler::consultSeat);
    }

    // ---- goods by their numbers, for the cards a chat sends about them

    static void goodsByNumbers(StubServer s) {
        s.post("app-client/v2/public/goodsPublic/es/retrieve/goods", c -> {
            List<String> goodsNos = new java.util.ArrayList<>();
            c.params().getAsJsonArray("goodsNoList").forEach(goodsNo -> goodsNos.add(goodsNo.getAsString()));
            return c.store.all("goods").stream().filter(goods -> goodsNos.contains(Store.str(goods, "goodsNo"))).collect(Collectors.toList());
        });
    }

    private static List<JsonObject> seats(Call c, String categoryId) {
        return c.store.all("recycleSeats").stream()
                .filter(seat -> c.need("gameId").equals(Store.str(seat, "gameId")) && categoryId.equals(Store.str(seat, "categoryId")))
                .collect(Collectors.toList());
    }

    /** The group chat of the user with a seat's merchant (one a pair, kept), its id answered. */
    static Object consultSeat(Call c) {
        long userId = Store.num(c.user(), "id");
        JsonObject seat = c.store.get("recycleSeats", c.need("seatId"), "商家");
        for (JsonObject group : c.store.all("imGroups")) {
            if (Store.str(seat, "id").equals(Store.str(group, "seatId")) && group.getAsJsonArray("userIds").contains(new com.google.gson.JsonPrimitive(userId))) {
                return Store.str(group, "id");
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", "RG" + (c.store.all("imGroups").size() + 20250000));
        group.addProperty("name", Store.str(seat, "seatName"));
        group.addProperty("groupType", 0);
        group.add("seatId", seat.get("id"));
        JsonArray userIds = new JsonArray();
        userIds.add(userId);
        userIds.add(seat.get("merchantUserId"));
        group.add("userIds", userIds);
        JsonArray mgrUserIds = new JsonArray();
        mgrUserIds.add(seat.get("merchantUserId"));
        group.add("mgrUserIds", mgrUserIds);
        c.store.add("imGroups", group);
        return Store.str(group, "id");
    }

    private static JsonObject articleRow(JsonObject article) {
        JsonObject row = article.deepCopy();
        row.remove("content");
        return row;
    }

    // ---- a price change the seller made, confirmed by the buyer (with a coupon or none)

    private static void priceChanges(StubServer s) {
        // the coupons offered: OtherApiHandler (/api/activity/coupon/wait/select/list)
        s.post("/api/workorder/change-price-confirm", MsgApiHandler::confirmPriceChange);
        // also MsgApiKt.userOrderChangePriceConfirm (agency orders)
        s.post("/api/workorder/user/order/change-price-confirm", MsgApiHandler::confirmPriceChange);
    }

    private static Object confirmPriceChange(Call c) {
        String userId = Store.str(c.user(), "id");
        JsonObject change = c.store.find("priceChanges", "modifyOrderNo", c.need("modifyOrderNo"));
        JsonObject order = change == null ? null : c.store.find("orders", "orderId", Store.str(change, "orderId"));
        if (order == null || !userId.equals(Store.str(order, "buyerId"))) {
            throw Call.fail("NOT_FOUND", "改价单不存在");
        }
        if ("CONFIRMED".equals(Store.str(change, "status"))) {
            throw Call.fail("REPEAT_CONFIRM", "改价已确认");
        }
        java.math.BigDecimal price = new java.math.BigDecimal(Store.str(change, "newTransactionPrice"));
        if (!Boolean.parseBoolean(c.opt("noUseCoupon")) && c.opt("couponsCode") != null) {
            JsonObject coupon = c.store.find("coupons", "couponsCode", c.opt("couponsCode"));
            if (coupon == null || !userId.equals(Store.str(coupon, "userId")) || !"UNUSED".equals(Store.str(coupon, "status"))) {
                throw Call.fail("COUPON_ERROR", "优惠券不可用");
            }
            price = price.subtract(new java.math.BigDecimal(Store.str(coupon, "couponsValue"))).max(java.math.BigDecimal.ZERO);
            coupon.addProperty("status", "USED");
            order.addProperty("couponsCode", Store.str(coupon, "couponsCode"));
        }
        String amount = price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        order.addProperty("transactionPrice", amount);
        order.addProperty("totalFee", amount);
        change.addProperty("status", "CONFIRMED");
        return true;
    }

    // ---- the bargain sessions listed with the chats

    private static void bargainSessions(StubServer s) {
        // the user's sessions, newest first, 20 a page after offsetId
        s.post("app-client/v4/pz/bargain/im/message/box/list", c -> {
            String userId = Store.str(c.user(), "id");
            long offset = c.num("offsetId", Long.MAX_VALUE);
            List<JsonObject> sessions = c.store.all("bargainSessions").stream()
                    .filter(session -> userId.equals(Store.str(session, "userId")) && Store.num(session, "id") < offset
                            && !session.has("removed"))
                    .sorted(Comparator.comparingLong((JsonObject session) -> Store.num(session, "id")).reversed())
                    .limit(20).collect(Collectors.toList());
            return sessions.stream().map(session -> boxRow(c.store, session)).collect(Collectors.toList());
        });
        // every bargain session of the user read
        s.post("app-client/v4/pz/bargain/im/message/clear/sessions/un_reads", c -> {
            String userId = Store.str(c.user(), "id");
            c.store.all("bargainSessions").stream().filter(session -> userId.equals(Store.str(session, "userId")))
                    .forEach(session -> session.addProperty("unread", 0));
            return true;
        });
        // the sessions of one goods (sessionKey: its number) taken off the user's list
        s.post("app-client/v4/pz/bargain/im/remove/sessions", c -> {
            String userId = Store.str(c.user(), "id");
            String goodsNo = c.need("sessionKey");
            c.store.all("bargainSessions").stream()
                    .filter(session -> userId.equals(Store.str(session, "userId")) && goodsNo.equals(Store.str(session, "goodsNo")))
                    .forEach(session -> session.addProperty("removed", true));
            return true;
        });
    }

    // ---- inside a box: the sessions of one goods, who bargains in them, the seller's counter-offer settings

    private static void bargainBox(StubServer s) {
        // the given sessions of the user (searchRow: just that one), each with the other side's last words and offer
        s.post("app-client/v4/pz/bargain/im/message/box/details", c -> {
            String userId = Store.str(c.user(), "id");
            List<String> ids = new java.util.ArrayList<>();
            if (c.params().has("sessionIds")) {
                c.params().getAsJsonArray("sessionIds").forEach(id -> ids.add(id.getAsString()));
            }
            return c.page(c.store.all("bargainSessions").stream()
                    .filter(session -> userId.equals(Store.str(session, "userId")) && ids.contains(Store.str(session, "id"))
                            && !session.has("removed"))
                    .map(session -> detailRow(c.store, session)).collect(Collectors.toList()));
        });
        // the other side of each bargain, its uid encrypted as the app decrypts it (the uid secret setting)
        s.post("app-client/v4/pz/bargain/im/bargain/user/info/list", c -> {
            String userId = Store.str(c.user(), "id");
            JsonArray answer = new JsonArray();
            for (JsonElement id : c.params().getAsJsonArray("bargainIds")) {
                JsonObject bargain = c.store.find("bargains", "id", id.getAsString());
                if (bargain == null || !userId.equals(Store.str(bargain, "buyerId")) && !userId.equals(Store.str(bargain, "sellerId"))) {
                    continue;
                }
                boolean otherBuys = !userId.equals(Store.str(bargain, "buyerId"));
                JsonObject item = new JsonObject();
                item.addProperty("bargainId", Store.num(bargain, "id"));
                item.addProperty("buyer", otherBuys);
                item.addProperty("uid", encryptedUid(Store.str(bargain, otherBuys ? "buyerId" : "sellerId")));
                item.add("buyerInfo", bargainUser(c.store, Store.str(bargain, "buyerId")));
                item.add("sellerInfo", bargainUser(c.store, Store.str(bargain, "sellerId")));
                answer.add(item);
            }
            return answer;
        });
        // a session (isBox: every session of its goods) taken off the user's list
        s.post("app-client/v4/pz/bargain/im/delete/session", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject session = c.store.get("bargainSessions", c.need("sessionId"), "会话");
            boolean box = Boolean.parseBoolean(c.opt("isBox"));
            c.store.all("bargainSessions").stream().filter(row -> userId.equals(Store.str(row, "userId"))
                    && (box ? Store.str(session, "goodsNo").equals(Store.str(row, "goodsNo")) : row == session))
                    .forEach(row -> row.addProperty("removed", true));
            return true;
        });
        // the seller's settings for the offers on one goods: saved ones, else none switched on
        s.post("app-client/v4/pz/bargain/im/seller/getCounterOfferConfig", c -> {
            c.user();
            String goodsNo = c.opt("goodsNo");
            JsonObject saved = goodsNo == null ? null : c.store.find("counterOfferConfigs", "goodsNo", goodsNo);
            JsonObject config = saved != null ? saved.deepCopy() : new JsonObject();
            config.addProperty("goodsNo", goodsNo == null ? "" : goodsNo);
            return config;
        });
        s.post("app-client/v4/pz/bargain/im/seller/setCounterOfferConfig", c -> {
            JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
            if (goods == null || !Store.str(c.user(), "id").equals(Store.str(goods, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "商品不存在");
            }
            java.math.BigDecimal agree = new java.math.BigDecimal(c.opt("autoAgreePrice") == null ? "0" : c.opt("autoAgreePrice"));
            java.math.BigDecimal refuse = new java.math.BigDecimal(c.opt("autoRefusePrice") == null ? "0" : c.opt("autoRefusePrice"));
            boolean agreeOn = Boolean.parseBoolean(c.opt("autoAgreePriceSwitch"));
            if (agreeOn && agree.compareTo(new java.math.BigDecimal(Store.str(goods, "price"))) > 0) {
                throw Call.fail("PARAM_ERROR", "自动同意报价金额需小于等于商品价格");
            }
            if (agreeOn && Boolean.parseBoolean(c.opt("autoRefusePriceSwitch")) && agree.compareTo(refuse) < 0) {
                throw Call.fail("PARAM_ERROR", "自动同意报价金额需高于或等于自动拒绝报价金额");
            }
            JsonObject saved = c.store.find("counterOfferConfigs", "goodsNo", Store.str(goods, "goodsNo"));
            if (saved == null) {
                saved = c.store.add("counterOfferConfigs", new JsonObject());
            }
            for (String field : new String[]{"autoAgreePrice", "autoAgreePriceSwitch", "autoFirstCounterOfferSwitch",
                    "autoRefusePrice", "autoRefusePriceSwitch", "bargainSwitch", "goodsNo", "shareThisGoods", "shareAllGoods"}) {
                if (c.params().has(field)) {
                    saved.add(field, c.params().get(field));
                }
            }
            return true;
        });
    }

    private static JsonObject detailRow(Store store, JsonObject session) {
        JsonObject bargain = store.find("bargains", "id", Store.str(session, "bargainId"));
        JsonObject other = store.find("users", "id", Store.str(session, "otherUserId"));
        JsonObject row = new JsonObject();
        row.addProperty("sessionId", Store.str(session, "id"));
        row.addProperty("bargainId", Store.str(session, "bargainId"));
        row.add("portrait", other == null ? null : other.get("headImage"));
        store.all("bargainMessages").stream().filter(message -> Store.str(session, "id").equals(Store.str(message, "sessionId"))
                        && Store.str(session, "otherUserId").equals(Store.str(message, "fromUserId")) && "NORMAL_MSG".equals(Store.str(message, "type")))
                .reduce((first, second) -> second).ifPresent(message -> row.add("messageInfo", message.get("body")));
        if (bargain != null) {
            row.addProperty("price", Store.str(bargain, "buyerPrice"));
            row.addProperty("priceInfo", "出价¥" + Store.str(bargain, "buyerPrice"));
            row.addProperty("statusSort", "IN_PROGRESS".equals(Store.str(bargain, "status")) ? 0 : 1);
        }
        row.add("sentTime", session.get("sentTime"));
        row.add("createTime", session.get("sentTime"));
        row.addProperty("unreadMessageCount", Store.num(session, "unread"));
        return row;
    }

    /** One side of a bargain as the session rows show it (status 0: online, as the user's "online" says). */
    private static JsonObject bargainUser(Store store, String id) {
        JsonObject user = store.find("users", "id", id);
        JsonObject info = new JsonObject();
        info.addProperty("status", user != null && user.has("online") && user.get("online").getAsBoolean() ? 0 : 1);
        info.add("headImage", user == null ? null : user.get("headImage"));
        info.add("nickname", user == null ? null : user.get("nickname"));
        return info;
    }

    /**
     * A user id as the app's bargain lists carry it: AES/ECB/PKCS5 with the uid secret the app reads from
     * the setting pzLibrary.getDecryptUidSecret (Base64 key, Base64 text); without that setting, as it is.
     */
    static String encryptedUid(String id) {
        String secret = System.getProperty("pzLibrary.getDecryptUidSecret", System.getenv("PZLIBRARY_GETDECRYPTUIDSECRET"));
        if (secret == null || secret.isEmpty()) {
            return id;
        }
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    java.util.Base64.getMimeDecoder().decode(secret), "AES"));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(id.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject boxRow(Store store, JsonObject session) {
        JsonObject goods = store.find("goods", "goodsNo", Store.str(session, "goodsNo"));
        JsonObject row = new JsonObject();
        row.addProperty("sessionId", Store.str(session, "id"));
        row.addProperty("offsetId", Store.str(session, "id"));
        row.addProperty("bargainId", session.has("bargainId") ? Store.str(session, "bargainId") : Store.str(session, "id"));
        row.add("goodsNo", session.get("goodsNo"));
        row.addProperty("unreadMessageCount", Store.num(session, "unread"));
        row.add("sentTime", session.get("sentTime"));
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
            answer.addProperty("isRealName", "true".equals(Store.str(user, "isRealName")));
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

    /** The forms of the order cards other than the seller's payment information: each kept with its user, once. */
    private static void moreForms(StubServer s) {
        s.post("app-client/v2/accountSource/list", c -> c.store.all("accountSources"));
        s.post("app-client/v2/accountSource/commit", c -> {
            if (c.store.find("accountSources", "accountSource", c.need("accountSource")) == null) {
                throw Call.fail("PARAM_ERROR", "账号来源不存在");
            }
            c.need("sellerGameAccount");
            return form(c, "accountSourceInformation");
        });
        s.post("app-client/v2/group/order/buyerInfo/collect", c -> {
            c.need("buyerPhone");
            return form(c, "buyerInformation");
        });
        // the account a cancelled order's money goes back to
        s.post("app-client/v2/group/cancel/payment/information", c -> {
            c.need("sellerCollectAccount");
            return form(c, "cancelPaymentInformation");
        });
        // each side of an agency order confirms its information once
        s.post("app-client/v2/group/agency/order/info/confirm", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject order = c.store.find("orders", "orderId", c.need("orderId"));
            if (order == null || !userId.equals(Store.str(order, "buyerId")) && !userId.equals(Store.str(order, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            if (infoConfirmed(c.store, Store.str(order, "orderId"), userId)) {
                throw Call.fail("REPEAT_CONFIRM", "订单信息已确认");
            }
            JsonObject row = new JsonObject();
            row.addProperty("orderId", Store.str(order, "orderId"));
            row.addProperty("userId", userId);
            c.store.add("orderInfoConfirms", row);
            return null;
        });
    }

    static boolean infoConfirmed(Store store, String orderId, String userId) {
        return store.all("orderInfoConfirms").stream()
                .anyMatch(row -> orderId.equals(Store.str(row, "orderId")) && userId.equals(Store.str(row, "userId")));
    }

    private static Object form(Call c, String table) {
        String idToken = c.need("idToken");
        c.need("orderId");
        unused(c, idToken);
        JsonObject row = c.params().deepCopy();
        row.addProperty("userId", Store.str(c.user(), "id"));
        c.store.add(table, row);
        use(c, idToken);
        return null;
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

    // ---- groups and the service accounts' cards

    private static void groupsAndCards(StubServer s) {
        // groups by id, as the lists and chats name them (ids of no group are left out)
        s.post("app-client/v2/user/findGroups", c -> {
            c.user();
            JsonArray found = new JsonArray();
            if (c.params().has("groupIds")) {
                c.params().getAsJsonArray("groupIds").forEach(id -> {
                    JsonObject group = c.store.find("imGroups", "id", id.getAsString());
                    if (group != null) {
                        found.add(group);
                    }
                });
            }
            return found;
        });
        // the goods asked about in a group chat (groupId), and the latest work-order card of a chat (targetId)
        s.post("app-client/v2/list/group/user/consult/goods", c -> c.filter(c.store.all("groupConsultGoods"), "groupId"));
        s.get("/api/workorder/get/ticket/progress/latest/cards", c -> c.store.find("workOrderBacklogs", "targetId", c.opt("targetId")));
        // a user by phone, to be added to a new group
        s.post("app-client/v2/user/findUsersByPhone", c -> {
            c.user();
            JsonArray found = new JsonArray();
            JsonObject user = c.store.find("users", "phone", c.need("phone"));
            if (user != null) {
                found.add(user.get("id"));
            }
            return people(c.store, found);
        });
        // a group of the user, the chosen users and a service account, joined in the IM by its members
        s.post("app-client/v2/user/createGroup", c -> {
            c.user();
            JsonObject group = new JsonObject();
            group.addProperty("id", "CG" + (c.store.all("imGroups").size() + 20250000));
            group.addProperty("name", c.need("name"));
            group.addProperty("intro", c.opt("intro"));
            group.addProperty("portrait", c.opt("portrait"));
            group.addProperty("groupType", 0);
            JsonArray userIds = new JsonArray();
            c.params().getAsJsonArray("userIds").forEach(id -> userIds.add(Long.parseLong(id.getAsString())));
            JsonArray mgrUserIds = new JsonArray();
            mgrUserIds.add(Long.parseLong(c.need("userId")));
            userIds.addAll(mgrUserIds);
            group.add("userIds", userIds);
            group.add("mgrUserIds", mgrUserIds);
            c.store.add("imGroups", group);
            return group;
        });
        s.post("app-client/v2/user/group", c -> {
            c.user();
            JsonObject group = c.store.find("imGroups", "id", c.need("groupId"));
            if (group == null) {
                throw Call.fail("NOT_FOUND", "群聊不存在");
            }
            JsonObject answer = group.deepCopy();
            answer.add("users", people(c.store, group.getAsJsonArray("userIds")));
            answer.add("mgrUsers", people(c.store, group.getAsJsonArray("mgrUserIds")));
            return answer;
        });
        s.get("app-client/v2/user/csCard/{userId}", c -> {
            JsonArray one = new JsonArray();
            one.add(c.need("userId"));
            JsonArray found = people(c.store, one);
            if (found.size() == 0) {
                throw Call.fail("NOT_FOUND", "客服不存在");
            }
            return found.get(0);
        });
    }

    /** Users and service accounts by id, as the chat pages read them (UserEntity). */
    static JsonArray people(Store store, JsonArray ids) {
        JsonArray answer = new JsonArray();
        if (ids == null) {
            return answer;
        }
        for (JsonElement id : ids) {
            JsonObject user = store.find("users", "id", id.getAsString());
            JsonObject cs = user != null ? null : store.find("gameCustomers", "imId", id.getAsString());
            if (cs == null && user == null) {
                cs = store.find("agencyCustomers", "imId", id.getAsString());
            }
            if (user == null && cs == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id.getAsLong());
            row.add("nickname", user != null ? user.get("nickname") : cs.get("name"));
            row.add("headImage", user != null ? user.get("headImage") : cs.get("headImage"));
            row.addProperty("status", user != null && user.has("status") ? user.get("status").getAsInt() : 1);
            JsonObject from = user != null ? user : cs;
            row.addProperty("qq", Store.str(from, "qq"));
            row.addProperty("wx", Store.str(from, "wx"));
            answer.add(row);
        }
        return answer;
    }

    // ---- system notices, news and the deals list

    private static void notices(StubServer s) {
        s.post("app-client/v2/sys_msg/page", c -> {
            String userId = Store.str(c.user(), "id");
            String type = c.opt("sysMsgType");
            List<JsonObject> rows = c.store.all("sysMessages").stream()
                    .filter(row -> userId.equals(Store.str(row, "userId")))
                    .filter(row -> type == null || type.isEmpty() || type.equals(Store.str(row, "type")))
                    .sorted(Comparator.comparing((JsonObject row) -> Store.str(row, "createTime")).reversed())
                    .map(MsgApiHandler::notice).collect(Collectors.toList());
            return c.page(rows);
        });
        // opening a notice reads it
        s.post("app-client/v2/sys_msg/news/detail", c -> {
            JsonObject row = c.store.get("sysMessages", c.need("id"), "消息");
            if (!Store.str(c.user(), "id").equals(Store.str(row, "userId"))) {
                throw Call.fail("NOT_FOUND", "消息不存在");
            }
            row.addProperty("read", true);
            return notice(row);
        });
        s.post("app-client/v2/message/read", c -> {
            JsonObject row = c.store.get("sysMessages", c.need("id"), "消息");
            if (Store.str(c.user(), "id").equals(Store.str(row, "userId"))) {
                row.addProperty("read", true);
            }
            return true;
        });
        // every notice of the user read at once
        s.post("app-client/v2/message/read/all", c -> {
            String userId = Store.str(c.user(), "id");
            c.store.all("sysMessages").stream().filter(row -> userId.equals(Store.str(row, "userId")))
                    .forEach(row -> row.addProperty("read", true));
            return true;
        });
        s.post("app-client/v2/homepage/public/news/normal/page", c -> c.page(c.store.all("news").stream()
                .filter(row -> c.opt("type") == null || c.opt("type").equals(Store.str(row, "type")))
                .sorted(Comparator.comparing((JsonObject row) -> Store.str(row, "createTime")).reversed())
                .collect(Collectors.toList())));
        s.post("app-client/v2/homepage/public/news/detail", c -> c.store.get("news", c.need("id"), "资讯"));
        // the goods sold lately
        s.post("app-client/v2/homepage/public/transaction/page", c -> c.page(c.store.all("goods").stream()
                .filter(goods -> "SOLD".equals(Store.str(goods, "status")))
                .map(goods -> {
                    JsonObject row = new JsonObject();
                    row.add("goodsNo", goods.get("goodsNo"));
                    row.add("goodsImg", goods.get("goodsImg"));
                    row.add("title", goods.get("title"));
                    row.add("simpleMessage", goods.get("simpleMessage"));
                    row.add("price", goods.get("price"));
                    row.addProperty("transactionTime", goods.has("soldTime") ? Store.str(goods, "soldTime") : Store.str(goods, "createTime"));
                    return row;
                }).collect(Collectors.toList())));
    }

    private static JsonObject notice(JsonObject row) {
        JsonObject notice = new JsonObject();
        notice.add("id", row.get("id"));
        notice.add("title", row.get("title"));
        notice.add("detail", row.get("content"));
        notice.add("createTime", row.get("createTime"));
        notice.add("isRead", row.get("read"));
        notice.add("sysMsgType", row.get("type"));
        return notice;
    }
}
