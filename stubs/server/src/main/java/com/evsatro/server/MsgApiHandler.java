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

/**
 * Registers the chat pages' paths by calling one private method per area; all of them share the
 * call's store. Many handlers compare the user's id with fields of the row they fetch and throw a
 * NOT_FOUND failure when it matches neither side. Card forms pass an idToken: unused rejects a
 * token already in usedIdTokens before anything is written, and use records it afterwards, so the
 * same token sent twice fails the second time. Bargain actions first pass openBargain, which
 * checks that the bargain is still IN_PROGRESS, that the user is on the given side, that the
 * goods' price is unchanged and, when asked, that it is that side's turn. They then call
 * answerCards, settle and say in that order. say appends the message, sets the session's sentTime,
 * and raises its unread count when the sender is not the session's userId.
 */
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
        bargainCentre(s);
        gathering(s);
        workOrderCards(s);
        csEvaluations(s);
        serviceEvaluations(s);
        ticketsAndAnswers(s);
        groupsAndCards(s);
        notices(s);
        groupTrades(s);
        sellerOffers(s);
        sellerHelper(s);
        itemRecycle(s);
        recoverQuestions(s);
    }

    // ---- a trade's group chat: its order, the account's automatic rebind, urging the other side online

    private static void groupTrades(StubServer s) {
        // the order of a trade's group (imGroupId), answered empty for other groups; trades of a template run as task orders
        s.get("app-client/v2/group/orderStatus", c -> {
            c.user();
            JsonObject order = c.store.find("orders", "imGroupId", c.need("imGroupId"));
            if (order == null) {
                return null;
            }
            JsonObject status = new JsonObject();
            status.add("orderId", order.get("orderId"));
            status.add("orderNo", order.get("orderNo"));
            status.add("buyerId", order.get("buyerId"));
            status.add("sellerId", order.get("sellerId"));
            status.addProperty("orderStatus", OrderApiHandler.statusName(Store.str(order, "orderStatus")));
            status.addProperty("taskOrder", order.has("templateVersion"));
            status.addProperty("templateIdValid", order.has("templateVersion"));
            return status;
        });
        // the check report of a goods' account, which a trade's verification card shows
        s.get("/api/workorder/goods/check/report", c -> {
            c.user();
            JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
            if (goods == null) {
                throw Call.fail("NOT_FOUND", "商品不存在");
            }
            JsonObject report = new JsonObject();
            report.add("gameId", goods.get("gameId"));
            report.add("gameName", goods.get("gameIdName"));
            report.add("accountType", goods.get("goodsCatalogueId"));
            report.add("accountTypeName", goods.get("goodsCatalogueIdName"));
            report.add("subtitle", goods.get("subtitle"));
            report.add("detailsImages", goods.get("goodsImg"));
            report.add("onStandTime", goods.get("onStandTime"));
            return report;
        });
        // the rebind of the group's account: its own status (0 preparing, 2 rebinding) while one runs, else 1 (none, or by hand)
        s.get("/api/workorder/wangyi/autoBinding/autoBindingStatus", c -> {
            c.user();
            JsonObject rebind = c.store.find("rebinds", "groupId", c.need("groupId"));
            return rebind == null ? 1 : Store.num(rebind, "autoBindingStatus");
        });
        s.get("/api/workorder/wangyi/autoBinding/autoChangeBindingDetail", c -> ownRebind(c));
        // the automatic rebind given up for a reason (reasonType 1 to 4, 0 none given): customer service rebinds by hand
        s.post("/api/workorder/wangyi/autoBinding/manualChangeBinding", c -> {
            JsonObject rebind = ownRebind(c);
            rebind.addProperty("autoBindingStatus", 1);
            rebind.addProperty("manualReasonType", c.num("reasonType", 0));
            return true;
        });
        // what the rebind asks of a side at its node (the SMS sent, a code, the buyer's phone, the login password): each moves the
        // node on to its check
        rebindStep(s, "smsHasSend", null, "buyer:BUYER_BINDING_SMS_SENT,BUYER_BINDING_SMS_INVALID>BUYER_BINDING_SMS_VERIFYING",
                "seller:LOGIN_SMS_SENT,LOGIN_SMS_ERROR>LOGIN_SMS_VERIFYING",
                "seller:SELLER_BINDING_SMS_SENT,SELLER_BINDING_SMS_INVALID>SELLER_BINDING_SMS_VERIFYING");
        rebindStep(s, "verifyCodeSubmit", "verifyCode", "buyer:BUYER_BINDING_SENT,BUYER_BINDING_INVALID>BUYER_BINDING_VERIFYING",
                "seller:LOGIN_VERIFY_CODE_SENT,LOGIN_VERIFY_CODE_ERROR,LOGIN_ERROR>LOGIN_VERIFY_CODE_VERIFYING",
                "seller:SELLER_BINDING_SENT,SELLER_BINDING_INVALID>SELLER_BINDING_VERIFYING");
        rebindStep(s, "otherPhoneVerifyCodeSubmit", "phone", "buyer:SELLER_BINDING_BUYER_REGISTERED>SELLER_BINDING_BUYER_VALIDATING");
        rebindStep(s, "otherPasswordSubmit", "password", "seller:LOGIN_PASSWORD_ERROR>LOGIN_IN");
        // the other side of a trading task order urged online; the urges of a user are answered once the user opens the group
        s.post("app-client/v2/group/order/urgeOther", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject order = c.store.find("orders", "imGroupId", c.need("groupId"));
            if (order == null || !userId.equals(Store.str(order, "buyerId")) && !userId.equals(Store.str(order, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            if (!"PAY_SUCCESS".equals(Store.str(order, "orderStatus"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "当前订单状态不可催促");
            }
            JsonObject urge = new JsonObject();
            urge.addProperty("groupId", c.need("groupId"));
            urge.addProperty("userId", userId);
            urge.add("urgedId", order.get(userId.equals(Store.str(order, "buyerId")) ? "sellerId" : "buyerId"));
            urge.addProperty("createTime", now());
            c.store.add("partyUrges", urge);
            return true;
        });
        s.post("app-client/v2/group/order/urgeOther/recall", c -> {
            String userId = Store.str(c.user(), "id");
            List<JsonObject> urges = c.store.all("partyUrges").stream().filter(urge -> c.need("groupId").equals(Store.str(urge, "groupId"))
                    && userId.equals(Store.str(urge, "urgedId")) && !urge.has("recallTime")).collect(Collectors.toList());
            urges.forEach(urge -> urge.addProperty("recallTime", now()));
            return !urges.isEmpty();
        });
        // how often the user may still text the group's offline members to come online: five a day in a group, two of them by one user, 30 minutes apart
        s.get("/api/content/ai/customer/remind/online/query", c -> onlineReminders(c, c.need("groupId")));
        s.post("/api/content/ai/customer/remind/online", c -> {
            JsonObject left = onlineReminders(c, c.need("groupId"));
            if (Store.num(left, "remainCountForUser") <= 0) {
                throw Call.fail("PARAM_ERROR", "今日催促次数已用完");
            }
            if (left.has("lastSendTime") && java.time.LocalDateTime.parse(Store.str(left, "lastSendTime"), BaseApiHandler.TIME)
                    .isAfter(java.time.LocalDateTime.now().minusMinutes(30))) {
                throw Call.fail("PARAM_ERROR", "催促太快啦，请稍后再试");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("groupId", c.need("groupId"));
            sent.addProperty("userId", Store.str(c.user(), "id"));
            sent.addProperty("createTime", now());
            c.store.add("onlineReminders", sent);
            return true;
        });
    }

    private static JsonObject ownRebind(Call c) {
        String userId = Store.str(c.user(), "id");
        JsonObject rebind = c.store.find("rebinds", "orderNo", c.need("orderNo"));
        if (rebind == null || !userId.equals(Store.str(rebind, "buyerId")) && !userId.equals(Store.str(rebind, "sellerId"))) {
            throw Call.fail("NOT_FOUND", "换绑不存在");
        }
        return rebind;
    }

    /** A rebind path: its value (field) kept and the node's status moved, by moves "side:status,status>next". */
    private static void rebindStep(StubServer s, String path, String field, String... moves) {
        s.post("/api/workorder/wangyi/autoBinding/" + path, c -> {
            JsonObject rebind = ownRebind(c);
            String side = Store.str(c.user(), "id").equals(Store.str(rebind, "buyerId")) ? "buyer" : "seller";
            for (String move : moves) {
                String[] parts = move.split("[:>]");
                if (parts[0].equals(side) && java.util.Arrays.asList(parts[1].split(",")).contains(Store.str(rebind, "currentNodeStatus"))) {
                    if (field != null) {
                        rebind.addProperty(field, c.need(field));
                    }
                    rebind.addProperty("currentNodeStatus", parts[2]);
                    return true;
                }
            }
            throw Call.fail("STATUS_ERROR", "换绑进度已变更，请刷新后重试");
        });
    }

    private static JsonObject onlineReminders(Call c, String groupId) {
        String userId = Store.str(c.user(), "id");
        JsonObject group = c.store.find("imGroups", "id", groupId);
        if (group == null || !group.getAsJsonArray("userIds").contains(new com.google.gson.JsonPrimitive(Long.parseLong(userId)))) {
            throw Call.fail("NOT_FOUND", "群聊不存在");
        }
        String today = java.time.LocalDate.now().toString();
        List<JsonObject> sent = c.store.all("onlineReminders").stream()
                .filter(row -> groupId.equals(Store.str(row, "groupId")) && Store.str(row, "createTime").startsWith(today))
                .collect(Collectors.toList());
        List<JsonObject> mine = sent.stream().filter(row -> userId.equals(Store.str(row, "userId"))).collect(Collectors.toList());
        JsonObject left = new JsonObject();
        left.addProperty("remainCount", Math.max(0, 5 - sent.size()));
        left.addProperty("remainCountForUser", Math.max(0, Math.min(2 - mine.size(), 5 - sent.size())));
        if (!mine.isEmpty()) {
            left.add("lastSendTime", mine.get(mine.size() - 1).get("createTime"));
        }
        return left;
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
        // the help centre's questions, offered in a chat (type AUTO as a message, MENU in the robot's menu)
        s.post("app-client/v2/question/hot/list", c -> {
            c.need("type");
            JsonArray hot = new JsonArray();
            for (JsonObject classify : c.store.all("helpCenter")) {
                for (JsonElement question : classify.getAsJsonArray("questionList")) {
                    JsonObject row = new JsonObject();
                    row.add("questionId", question.getAsJsonObject().get("id"));
                    row.add("title", question.getAsJsonObject().get("title"));
                    hot.add(row);
                }
            }
            return hot;
        });
        // a member of a trade's group reported by another, for one of the kinds of violation
        s.get("/api/workorder/c2c/report/listType", c -> c.store.all("chatReportTypes"));
        s.post("/api/workorder/c2c/report/submit", c -> {
            JsonObject user = c.user();
            if (c.store.find("chatReportTypes", "value", c.need("type")) == null) {
                throw Call.fail("PARAM_ERROR", "请选择违规类型");
            }
            if (c.store.find("users", "id", c.need("userId")) == null) {
                throw Call.fail("NOT_FOUND", "被举报用户不存在");
            }
            JsonObject row = c.params().deepCopy();
            row.addProperty("reporterId", Store.str(user, "id"));
            row.addProperty("createTime", now());
            c.store.add("chatReports", row);
            return true;
        });
        // a question of a goods' consult label (labelId), and the seller's answer to it, once per card (idToken)
        s.get("app-client/v2/game/consult/label/inputDetail", c -> c.store.get("consultLabels", c.need("labelId"), "咨询项"));
        s.post("app-client/v2/game/consult/label/submit", c -> {
            String idToken = c.need("idToken");
            unused(c, idToken);
            JsonObject label = c.store.get("consultLabels", c.need("labelId"), "咨询项");
            JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
            if (goods == null || !Store.str(goods, "goodsNo").equals(Store.str(label, "goodsNo"))
                    || !Store.str(c.user(), "id").equals(Store.str(goods, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "商品不存在");
            }
            String value = c.need("value");
            if (value.startsWith("[")) {
                // the options picked, by name
                List<String> names = new java.util.ArrayList<>();
                com.google.gson.JsonParser.parseString(value).getAsJsonArray()
                        .forEach(option -> names.add(Store.str(option.getAsJsonObject(), "name")));
                value = String.join(",", names);
            }
            label.addProperty("value", value);
            c.store.all("consultFollows").stream().filter(follow -> Store.str(goods, "goodsNo").equals(Store.str(follow, "goodsNo")))
                    .forEach(follow -> follow.addProperty("reply", true));
            use(c, idToken);
            return null;
        });
        // a buyer asks a goods' label question: the label counts one more asker, the buyer follows the goods' answers
        s.post("app-client/v2/game/consult/label/buyerMessage", c -> {
            JsonObject user = c.user();
            JsonObject label = goodsLabel(c);
            label.addProperty("consultNum", Store.num(label, "consultNum") + 1);
            JsonObject follow = c.store.all("consultFollows").stream().filter(row -> Store.str(user, "id").equals(Store.str(row, "userId"))
                    && Store.str(label, "goodsNo").equals(Store.str(row, "goodsNo"))).findFirst().orElse(null);
            if (follow == null) {
                follow = new JsonObject();
                follow.add("userId", user.get("id"));
                follow.add("goodsNo", label.get("goodsNo"));
                follow.add("questions", new JsonArray());
                c.store.add("consultFollows", follow);
            }
            if (!follow.getAsJsonArray("questions").contains(label.get("questionPrompt"))) {
                follow.getAsJsonArray("questions").add(label.get("questionPrompt"));
            }
            follow.addProperty("reply", label.has("value"));
            return true;
        });
        // the price a buyer orders at from a price label: the seller's answer to it, else the goods' price
        s.post("app-client/goods/label/query/goods/labelPrice", c -> {
            JsonObject label = goodsLabel(c);
            JsonObject goods = GoodsApiHandler.goods(c);
            JsonObject answer = new JsonObject();
            answer.add("price", "PRICE".equals(Store.str(label, "labelType")) && label.has("value") ? label.get("value") : goods.get("price"));
            answer.add("compensation", goods.get("compensation"));
            return answer;
        });
        // the questions buyers ask of a goods (its labels), the most asked first: in a group, and with a service account
        s.get("/api/content/ai/customer/answer/topQuestions", c -> goodsQuestions(c).stream().map(label -> {
            JsonObject question = new JsonObject();
            question.add("questionId", label.get("id"));
            question.add("question", label.get("questionPrompt"));
            return question;
        }).collect(Collectors.toList()));
        s.post("app-client/v2/public/goodsPublic/getGoodsQuestion", c -> {
            JsonArray problems = new JsonArray();
            goodsQuestions(c).forEach(label -> {
                JsonObject problem = new JsonObject();
                problem.addProperty("questionId", Store.str(label, "id"));
                problem.add("title", label.get("questionPrompt"));
                problems.add(problem);
            });
            JsonObject answer = new JsonObject();
            answer.addProperty("goodsNo", c.need("goodsNo"));
            answer.add("goodsProblems", problems);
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
        // a buyer-seller group's last messages of the user, the newest last, reviewed against the same words before it goes out
        s.post("/api/content/ai/customer/review/message", c -> {
            c.user();
            JsonObject answer = new JsonObject();
            answer.addProperty("violation", c.params().getAsJsonArray("messages").asList().stream().anyMatch(message ->
                    c.store.all("sensitiveWords").stream().anyMatch(word -> Store.str(message.getAsJsonObject(), "content").contains(Store.str(word, "word")))));
            return answer;
        });
    }

    /** A label (labelId) of the goods asked about (goodsNo). */
    private static JsonObject goodsLabel(Call c) {
        JsonObject label = c.store.get("consultLabels", c.need("labelId"), "咨询项");
        if (!c.need("goodsNo").equals(Store.str(label, "goodsNo"))) {
            throw Call.fail("NOT_FOUND", "咨询项不存在");
        }
        return label;
    }

    private static List<JsonObject> goodsQuestions(Call c) {
        String goodsNo = c.need("goodsNo");
        return c.store.all("consultLabels").stream().filter(label -> goodsNo.equals(Store.str(label, "goodsNo")))
                .sorted(Comparator.comparingLong((JsonObject label) -> Store.num(label, "consultNum")).reversed()).collect(Collectors.toList());
    }

    /** A group the user is a member of. */
    static JsonObject ownGroup(Call c, String groupId) {
        JsonObject group = c.store.find("imGroups", "id", groupId);
        if (group == null || !group.getAsJsonArray("userIds").contains(new com.google.gson.JsonPrimitive(Store.num(c.user(), "id")))) {
            throw Call.fail("NOT_FOUND", "群聊不存在");
        }
        return group;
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
        if (!answer.has("evaluateScore")) {
            // not rated yet
            answer.addProperty("evaluateScore", 0);
        }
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
        // where the difference of a lowered price goes back to: the account the buyer gives, once
        s.post("/api/workorder/modify/order/buyer/submit/payment/account", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject change = c.store.find("priceChanges", "modifyOrderNo", c.need("modifyOrderNo"));
            JsonObject order = change == null ? null : c.store.find("orders", "orderId", Store.str(change, "orderId"));
            if (order == null || !userId.equals(Store.str(order, "buyerId"))) {
                throw Call.fail("NOT_FOUND", "改价单不存在");
            }
            if (change.has("refundAccount")) {
                throw Call.fail("REPEAT_SUBMIT", "请勿重复提交");
            }
            JsonObject account = new JsonObject();
            for (String field : new String[]{"paymentType", "paymentAccount", "realName"}) {
                account.addProperty(field, c.need(field));
            }
            change.add("refundAccount", account);
            return true;
        });
        // whether the buyer may pay a price change online now: it waits, on an order still trading
        s.get("/api/workorder/change-price-pay-confirm", c -> "WAIT_PAY".equals(Store.str(changePayment(c, c.need("modifyOrderNo")), "payStatus")));
        // the price the seller changed a goods to for this buyer (else its own), which the buyer orders at from the card
        s.post("app-client/v2/game/online/order/query/goods/orderUpdatePrice", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject goods = GoodsApiHandler.goods(c);
            JsonObject answer = new JsonObject();
            answer.add("price", goods.get("price"));
            answer.add("status", goods.get("status"));
            lastOffer(c, Store.str(goods, "goodsNo"), userId).ifPresent(o -> answer.add("price", o.get("latestPrice")));
            return answer;
        });
    }

    /** A price change that its buyer pays online (payment/pay's CHANGE_PRICE scene), as the payment reads an order: payer and pay status. */
    static JsonObject changePayment(Call c, String modifyOrderNo) {
        JsonObject change = c.store.find("priceChanges", "modifyOrderNo", modifyOrderNo);
        JsonObject order = change == null ? null : c.store.find("orders", "orderId", Store.str(change, "orderId"));
        if (order == null || !Store.str(c.user(), "id").equals(Store.str(order, "buyerId"))) {
            throw Call.fail("NOT_FOUND", "改价单不存在");
        }
        JsonObject payment = new JsonObject();
        payment.add("userId", order.get("buyerId"));
        payment.addProperty("payStatus", !"CONFIRMED".equals(Store.str(change, "status"))
                && "PAY_SUCCESS".equals(Store.str(order, "orderStatus")) ? "WAIT_PAY" : Store.str(change, "status"));
        return payment;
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
        // the user's sessions (the seller's row, which the buyer shares), newest first, 20 a page after offsetId
        s.post("app-client/v4/pz/bargain/im/message/box/list", c -> {
            String userId = Store.str(c.user(), "id");
            long offset = c.num("offsetId", Long.MAX_VALUE);
            List<JsonObject> sessions = c.store.all("bargainSessions").stream()
                    .filter(session -> (userId.equals(Store.str(session, "userId")) || userId.equals(Store.str(session, "otherUserId")))
                            && Store.num(session, "id") < offset && !session.has("removed") && kept(c, session))
                    .sorted(Comparator.comparingLong((JsonObject session) -> Store.num(session, "id")).reversed())
                    .limit(20).collect(Collectors.toList());
            return sessions.stream().map(session -> boxRow(c.store, session, userId)).collect(Collectors.toList());
        });
        // the sessions of one goods (sessionKey: its number) pinned to the top of the user's list, or no longer
        s.post("app-client/v4/pz/bargain/im/top/session", c -> {
            String userId = Store.str(c.user(), "id");
            String goodsNo = c.need("sessionKey");
            c.store.table("bargainTops").asList().removeIf(top -> userId.equals(Store.str(top.getAsJsonObject(), "userId"))
                    && goodsNo.equals(Store.str(top.getAsJsonObject(), "goodsNo")));
            if (Boolean.parseBoolean(c.opt("isTop"))) {
                JsonObject top = new JsonObject();
                top.addProperty("userId", userId);
                top.addProperty("goodsNo", goodsNo);
                c.store.add("bargainTops", top);
            }
            return true;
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
        // the other side of each bargain for the user, its uid encrypted as the app decrypts it (the uid secret setting)
        s.post("app-client/v4/pz/bargain/im/bargain/user/info/list", c -> {
            String userId = Store.str(c.user(), "id");
            JsonArray answer = new JsonArray();
            for (JsonElement id : c.params().getAsJsonArray("bargainIds")) {
                JsonObject bargain = c.store.find("bargains", "id", id.getAsString());
                if (bargain == null || !userId.equals(Store.str(bargain, "buyerId")) && !userId.equals(Store.str(bargain, "sellerId"))) {
                    continue;
                }
                // buyer: the user buys; buyerInfo: whom the buyer bargains with (the seller), sellerInfo: the buyer
                boolean buys = userId.equals(Store.str(bargain, "buyerId"));
                JsonObject item = new JsonObject();
                item.addProperty("bargainId", Store.num(bargain, "id"));
                item.addProperty("buyer", buys);
                item.addProperty("uid", encryptedUid(Store.str(bargain, buys ? "sellerId" : "buyerId")));
                item.add("buyerInfo", bargainUser(c.store, Store.str(bargain, "sellerId")));
                item.add("sellerInfo", bargainUser(c.store, Store.str(bargain, "buyerId")));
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
        // the seller's flash-sale price countering new offers on the goods by itself, switched on or off
        s.post("app-client/v4/pz/bargain/im/share/offer/price/set", c -> {
            JsonObject config = c.store.find("counterOfferConfigs", "sharePriceAutoAgreeCfgId", c.need("sharePriceAutoAgreeCfgId"));
            JsonObject goods = config == null ? null : c.store.find("goods", "goodsNo", Store.str(config, "goodsNo"));
            if (goods == null || !Store.str(c.user(), "id").equals(Store.str(goods, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "秒杀设置不存在");
            }
            config.addProperty("sharePriceAutoAgreeSwitch", Boolean.parseBoolean(c.need("agree")));
            return true;
        });
    }

    // ---- the bargain centre: one session's goods, messages and the offers of buyer and seller

    private static void bargainCentre(StubServer s) {
        s.post("app-client/v4/pz/bargain/im/message/top", c -> {
            JsonObject user = c.user();
            JsonObject session = session(c, c.need("sessionId"));
            JsonObject bargain = c.store.get("bargains", Store.str(session, "bargainId"), "砍价");
            JsonObject goods = c.store.find("goods", "goodsNo", Store.str(bargain, "goodsNo"));
            JsonObject buyer = c.store.find("users", "id", Store.str(bargain, "buyerId"));
            JsonObject seller = c.store.find("users", "id", Store.str(bargain, "sellerId"));
            boolean isBuyer = Store.str(user, "id").equals(Store.str(bargain, "buyerId"));
            JsonObject info = new JsonObject();
            info.addProperty("id", Store.str(bargain, "id"));
            info.add("bargainOrderNo", bargain.get("bargainOrderNo"));
            info.add("bargainOrderType", bargain.get("bargainOrderType"));
            info.add("status", bargain.get("status"));
            info.add("lastPrice", bargain.get("bargainPrice"));
            info.add("imUserId", bargain.get("imUserId"));
            info.add("goodsNo", goods.get("goodsNo"));
            info.add("goodsTitle", goods.get("title"));
            info.add("goodsImg", goods.get("goodsImg"));
            info.add("goodsPrice", goods.get("price"));
            info.add("gameId", goods.get("gameId"));
            info.add("goodsCategoryId", goods.get("goodsCatalogueId"));
            info.add("goodsCategory", goods.get("goodsCatalogueIdName"));
            info.addProperty("displayStatus", "ON_SALE".equals(Store.str(goods, "status")) ? 0 : 1);
            info.addProperty("isGoodsPriceChange", priceChanged(goods, bargain));
            info.addProperty("isBuyer", isBuyer);
            info.add("buyerNickname", buyer.get("nickname"));
            info.add("buyerHeadUrl", buyer.get("headImage"));
            info.add("sellerNickname", seller.get("nickname"));
            info.add("sellerHeadUrl", seller.get("headImage"));
            info.add("bargainHeadUrl", (isBuyer ? seller : buyer).get("headImage"));
            if (!isBuyer) {
                info.addProperty("sellerResetPrice", "FAILED".equals(Store.str(bargain, "status")) && !bargain.has("retrieved")
                        ? Store.str(bargain, "buyerPrice") : null);
                info.addProperty("sellerResetPriceCount", retrievesLeft(c.store, Store.str(user, "id")));
            }
            info.addProperty("creatRoomMessage", Store.str(buyer, "nickname") + "发起了砍价");
            info.add("roomCreatTime", bargain.get("createTime"));
            return info;
        });
        // a page of the session's messages: the latest (offsetId 0), older (up false) or newer than offsetId, or those of msgIds
        s.post("app-client/v4/pz/bargain/im/message/history", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject session = session(c, c.need("sessionId"));
            long offset = c.num("offsetId", 0);
            boolean up = !"false".equals(c.opt("up"));
            List<String> ids = new java.util.ArrayList<>();
            if (c.params().has("msgIds")) {
                c.params().getAsJsonArray("msgIds").forEach(id -> ids.add(id.getAsString()));
            }
            List<JsonObject> messages = messages(c.store, session).stream()
                    .filter(m -> !ids.isEmpty() ? ids.contains(Store.str(m, "id"))
                            : offset == 0 || (up ? Store.num(m, "id") > offset : Store.num(m, "id") < offset))
                    .collect(Collectors.toList());
            int limit = (int) c.num("limit", 20);
            int from = offset != 0 && up || !ids.isEmpty() ? 0 : Math.max(0, messages.size() - limit);
            return messages.subList(from, Math.min(messages.size(), from + (ids.isEmpty() ? limit : messages.size()))).stream()
                    .map(m -> message(m, Store.str(session, "bargainId"), userId)).collect(Collectors.toList());
        });
        // the other side's messages up to offsetId read
        s.post("app-client/v4/pz/bargain/im/message/batch_ack", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject session = session(c, c.need("sessionId"));
            long offset = c.num("offsetId", 0);
            messages(c.store, session).stream().filter(m -> Store.num(m, "id") <= offset && !userId.equals(Store.str(m, "fromUserId")))
                    .forEach(m -> m.addProperty("read", 1));
            if (userId.equals(Store.str(session, "userId"))) {
                session.addProperty("unread", 0);
            }
            return true;
        });
        // what each side may do now
        s.post("app-client/v4/pz/bargain/im/event", c -> {
            JsonObject bargain = bargainOf(c);
            String status = Store.str(bargain, "status");
            boolean sellersTurn = "WAITING_FOR_SELLER_RESPONSE".equals(Store.str(bargain, "substatus"));
            JsonArray buyerEvents = new JsonArray();
            JsonArray sellerEvents = new JsonArray();
            if ("IN_PROGRESS".equals(status)) {
                buyerEvents.add("JUST_ONE_SENTENCE");
                sellerEvents.add("JUST_ONE_SENTENCE");
                if (sellersTurn) {
                    buyerEvents.add("UPDATE_PRICE");
                    sellerEvents.add("SELLER_AGREE");
                } else {
                    buyerEvents.add("BUY_NOW");
                }
            } else if ("SUCCESS".equals(status)) {
                buyerEvents.add("FINISHED");
            } else {
                buyerEvents.add("INITIATE_BARGAIN");
            }
            JsonObject events = new JsonObject();
            events.add("buyerEvents", buyerEvents);
            events.add("sellerEvents", sellerEvents);
            events.addProperty("round", Store.num(bargain, "priceCount"));
            return events;
        });
        s.post("app-client/v4/pz/bargain/im/counterOfferInfo", c -> {
            JsonObject bargain = bargainOf(c);
            JsonObject info = new JsonObject();
            info.add("buyerPrice", bargain.get("buyerPrice"));
            info.add("sellerPrice", bargain.get("sellerPrice"));
            info.add("goodsPrice", c.store.find("goods", "goodsNo", Store.str(bargain, "goodsNo")).get("price"));
            info.add("transactionPrice", bargain.get("bargainPrice"));
            info.addProperty("round", Store.num(bargain, "priceCount"));
            return info;
        });
        // the one-sentence phrases of each side
        s.get("app-client/v4/pz/bargain/im/one_msg/configs", c -> c.store.all("bargainPhrases").stream()
                .filter(phrase -> String.valueOf(Boolean.parseBoolean(c.opt("isBuyer"))).equals(Store.str(phrase, "buyer")))
                .collect(Collectors.toList()));
        s.get("app-client/v4/pz/bargain/im/buyer/scriptConfig", c -> c.store.all("bargainPhrases").stream()
                .filter(phrase -> phrase.get("buyer").getAsBoolean()).collect(Collectors.toList()));
        s.post("app-client/v4/pz/bargain/im/buyer/sendMsg", c -> {
            JsonObject bargain = openBargain(c);
            say(c, bargain, "NORMAL_MSG", c.need("msg"), null, null);
            return true;
        });
        // offers: the seller agrees to, counters or refuses the buyer's price; the buyer offers again or changes the offer
        s.post("app-client/v4/pz/bargain/im/seller/agree", c -> {
            JsonObject bargain = openBargain(c, "sellerId", true);
            answerCards(c.store, bargain, "AGREED");
            bargain.add("bargainPrice", bargain.get("buyerPrice"));
            settle(bargain, "SUCCESS", "", "砍价成功");
            say(c, bargain, "AGREE_CARD", "卖家同意了出价", Store.str(bargain, "buyerPrice"), null);
            return mark("sellerAgree", bargain);
        });
        s.post("app-client/v4/pz/bargain/im/seller/counterOffer", c -> {
            JsonObject bargain = openBargain(c, "sellerId", !Boolean.parseBoolean(c.opt("isUpdatePrice")));
            String price = offered(c, bargain, java.math.BigDecimal.ZERO, "还价需大于0");
            String ceiling = Store.str(bargain, bargain.has("sellerPrice") ? "sellerPrice" : "goodsPrice");
            if (new java.math.BigDecimal(price).compareTo(new java.math.BigDecimal(ceiling)) > 0) {
                throw Call.fail("PARAM_ERROR", "还价需小于等于" + ceiling);
            }
            answerCards(c.store, bargain, "BARGAIN_ALREADY_MADE");
            bargain.addProperty("sellerPrice", price);
            bargain.addProperty("bargainPrice", price);
            settle(bargain, "IN_PROGRESS", "WAITING_FOR_BUYER_RESPONSE", "等待买家回复");
            say(c, bargain, "COUNTER_OFFER_CARD", "卖家还价", price, null);
            return mark("sellerReply", bargain);
        });
        s.post("app-client/v4/pz/bargain/im/seller/refuseCounterOffer", c -> {
            JsonObject bargain = openBargain(c, "sellerId", true);
            answerCards(c.store, bargain, "REJECT");
            settle(bargain, "FAILED", "", "卖家拒绝");
            say(c, bargain, "REJECT_CARD", "卖家拒绝了出价", Store.str(bargain, "buyerPrice"), null);
            // the seller may still agree to the refused offer within a day (seller/create/bargain)
            JsonObject tip = say(c, bargain, "ACTION_MSG", "已拒绝买家出价", null, null);
            JsonObject ex = com.google.gson.JsonParser.parseString(Store.str(tip, "ex")).getAsJsonObject();
            ex.addProperty("tipsType", "SELLER_RESET_PRICE");
            ex.addProperty("action", "seller_reset_price");
            ex.addProperty("scope", "SELLER");
            ex.addProperty("tips", "已拒绝买家¥#{sellerResetPrice}的出价，后悔了？挽回买家");
            ex.addProperty("link", "挽回买家");
            ex.addProperty("linkColor", "#E01B28");
            tip.addProperty("ex", ex.toString());
            return mark("sellerReject", bargain);
        });
        // the seller agrees after all to the offer refused last (a new bargain of the session, agreed at that price)
        s.post("app-client/v4/pz/bargain/im/seller/create/bargain", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject refused = bargainOf(c);
            JsonObject session = c.store.find("bargainSessions", "bargainId", Store.str(refused, "id"));
            if (!userId.equals(Store.str(refused, "sellerId")) || session == null || !"FAILED".equals(Store.str(refused, "status"))) {
                throw Call.fail("BARGAIN_IM_EXPIRE", "已有新砍价，此次无法挽回");
            }
            if (refused.has("retrieved") || retrievesLeft(c.store, userId) <= 0) {
                throw Call.fail("BARGAIN_IM_EXPIRE", "本次挽回机会已使用");
            }
            if (priceChanged(c.store.find("goods", "goodsNo", Store.str(refused, "goodsNo")), refused)) {
                throw Call.fail("BARGAIN_IM_GOODS_PRICE_CHANGE", "商品价格已变更");
            }
            JsonObject bargain = refused.deepCopy();
            bargain.remove("id");
            bargain.addProperty("bargainOrderNo", "KJ" + System.currentTimeMillis());
            bargain.add("sellerPrice", refused.get("buyerPrice"));
            bargain.add("bargainPrice", refused.get("buyerPrice"));
            bargain.addProperty("sellerCreated", true);
            bargain.addProperty("createTime", now());
            settle(bargain, "SUCCESS", "", "砍价成功");
            c.store.add("bargains", bargain);
            refused.addProperty("retrieved", true);
            session.add("bargainId", bargain.get("id"));
            say(c, bargain, "AGREE_CARD", "卖家同意了出价", Store.str(bargain, "bargainPrice"), null);
            JsonObject created = new JsonObject();
            created.add("bargainId", bargain.get("id"));
            created.add("operate", mark("sellerAgree", bargain));
            return created;
        });
        // the buyer of an offline bargain (bargainOrderType 1) takes the seller's counter-offer; customer service places the order
        s.get("app-client/v4/pz/bargain/im/offline/buyer/agree", c -> {
            JsonObject found = c.store.find("bargains", "bargainOrderNo", c.need("bargainOrderNo"));
            if (found == null) {
                throw Call.fail("NOT_FOUND", "砍价不存在");
            }
            c.params().addProperty("bargainId", Store.str(found, "id"));
            JsonObject bargain = openBargain(c, "buyerId", true);
            bargain.add("bargainPrice", bargain.get("sellerPrice"));
            answerCards(c.store, bargain, "AGREED");
            settle(bargain, "SUCCESS", "", "砍价成功");
            say(c, bargain, "AGREE_CARD", "买家同意了还价", Store.str(bargain, "sellerPrice"), null);
            return true;
        });
        // a new bargain of the buyer on the goods, in the buyer's session with its seller (opened when there is none)
        s.post("app-client/v4/pz/bargain/im/create", c -> {
            JsonObject user = c.user();
            JsonObject goods = bargainable(c);
            String userId = Store.str(user, "id");
            if (c.store.all("bargains").stream().anyMatch(b -> userId.equals(Store.str(b, "buyerId"))
                    && Store.str(goods, "goodsNo").equals(Store.str(b, "goodsNo")) && "IN_PROGRESS".equals(Store.str(b, "status")))) {
                throw Call.fail("BARGAIN_IM_BUYER_BID_CHECK", "该商品已在砍价中");
            }
            java.math.BigDecimal price = new java.math.BigDecimal(c.need("price"));
            if (price.signum() <= 0 || price.compareTo(new java.math.BigDecimal(Store.str(goods, "price"))) >= 0) {
                throw Call.fail("PARAM_ERROR", "出价需低于商品价格");
            }
            String now = now();
            String amount = price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
            JsonObject bargain = new JsonObject();
            bargain.addProperty("bargainOrderNo", "KJ" + System.currentTimeMillis());
            bargain.addProperty("buyerId", Store.num(user, "id"));
            bargain.add("sellerId", goods.get("sellerId"));
            bargain.add("goodsNo", goods.get("goodsNo"));
            bargain.add("title", goods.get("title"));
            bargain.add("gameId", goods.get("gameId"));
            bargain.add("goodsCatalogueId", goods.get("goodsCatalogueId"));
            bargain.add("goodsPrice", goods.get("price"));
            bargain.addProperty("buyerPrice", amount);
            bargain.addProperty("bargainPrice", amount);
            bargain.addProperty("priceCount", 1);
            bargain.addProperty("bargainOrderType", 2);
            bargain.addProperty("createTime", now);
            settle(bargain, "IN_PROGRESS", "WAITING_FOR_SELLER_RESPONSE", "等待卖家回复");
            c.store.add("bargains", bargain);
            JsonObject session = buyersSession(c, goods);
            if (session == null) {
                session = new JsonObject();
                session.add("userId", goods.get("sellerId"));
                session.addProperty("otherUserId", Store.num(user, "id"));
                session.add("goodsNo", goods.get("goodsNo"));
                session.addProperty("unread", 0);
                c.store.add("bargainSessions", session);
            }
            session.add("bargainId", bargain.get("id"));
            session.remove("removed");
            say(c, bargain, "PRICE_CARD", "买家出价", amount, null);
            JsonObject created = new JsonObject();
            created.addProperty("bargainId", Store.str(bargain, "id"));
            created.addProperty("sessionId", Store.str(session, "id"));
            return created;
        });
        // whether the buyer may buy at the bargain's price now: the seller countered or agreed, and the goods' price stands
        s.get("app-client/v4/pz/bargain/im/bargain/check/seller/counter/endTime", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
            return goods != null && "ON_SALE".equals(Store.str(goods, "status")) && c.store.all("bargains").stream()
                    .anyMatch(b -> userId.equals(Store.str(b, "buyerId")) && Store.str(goods, "goodsNo").equals(Store.str(b, "goodsNo"))
                            && !priceChanged(goods, b) && ("SUCCESS".equals(Store.str(b, "status"))
                            || "IN_PROGRESS".equals(Store.str(b, "status")) && "WAITING_FOR_BUYER_RESPONSE".equals(Store.str(b, "substatus"))));
        });
        s.post("app-client/v4/pz/bargain/im/buyer/counterOffer", c -> buyerOffer(c, false));
        s.post("app-client/v4/pz/bargain/im/buyer/update/price", c -> buyerOffer(c, true));
    }

    private static Object buyerOffer(Call c, boolean update) {
        JsonObject bargain = openBargain(c, "buyerId", !update);
        java.math.BigDecimal goodsPrice = new java.math.BigDecimal(Store.str(c.store.find("goods", "goodsNo", Store.str(bargain, "goodsNo")), "price"));
        String price = offered(c, bargain, java.math.BigDecimal.ZERO, "出价需大于0");
        if (new java.math.BigDecimal(price).compareTo(goodsPrice) >= 0) {
            throw Call.fail("PARAM_ERROR", "出价需低于商品价格");
        }
        answerCards(c.store, bargain, "BARGAIN_ALREADY_MADE");
        bargain.addProperty("buyerPrice", price);
        bargain.addProperty("bargainPrice", price);
        if (!update) {
            bargain.addProperty("priceCount", Store.num(bargain, "priceCount") + 1);
        }
        settle(bargain, "IN_PROGRESS", "WAITING_FOR_SELLER_RESPONSE", "等待卖家回复");
        say(c, bargain, "PRICE_CARD", update ? "买家修改出价" : "买家出价", price, null);
        return true;
    }

    /** The goods of the request (goodsNo), which the user may bargain on. */
    private static JsonObject bargainable(Call c) {
        JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
        if (goods == null || !"ON_SALE".equals(Store.str(goods, "status"))) {
            throw Call.fail("NOT_FOUND", "商品已下架");
        }
        if (Store.str(c.user(), "id").equals(Store.str(goods, "sellerId"))) {
            throw Call.fail("PARAM_ERROR", "不能砍价自己的商品");
        }
        if (!goods.has("bargain") || !goods.get("bargain").getAsBoolean()) {
            throw Call.fail("PARAM_ERROR", "该商品不支持砍价");
        }
        return goods;
    }

    private static JsonObject buyersSession(Call c, JsonObject goods) {
        String userId = Store.str(c.user(), "id");
        return c.store.all("bargainSessions").stream().filter(session -> userId.equals(Store.str(session, "otherUserId"))
                && Store.str(goods, "goodsNo").equals(Store.str(session, "goodsNo"))).findFirst().orElse(null);
    }

    /** The session, which the user takes part in. */
    private static JsonObject session(Call c, String id) {
        String userId = Store.str(c.user(), "id");
        JsonObject session = c.store.get("bargainSessions", id, "会话");
        if (!userId.equals(Store.str(session, "userId")) && !userId.equals(Store.str(session, "otherUserId"))) {
            throw Call.fail("NOT_FOUND", "会话不存在");
        }
        return session;
    }

    /** The bargain (bargainId) of a session the user takes part in. */
    private static JsonObject bargainOf(Call c) {
        String userId = Store.str(c.user(), "id");
        JsonObject bargain = c.store.get("bargains", c.need("bargainId"), "砍价");
        if (!userId.equals(Store.str(bargain, "buyerId")) && !userId.equals(Store.str(bargain, "sellerId"))) {
            throw Call.fail("NOT_FOUND", "砍价不存在");
        }
        return bargain;
    }

    private static JsonObject openBargain(Call c) {
        JsonObject bargain = bargainOf(c);
        if (!"IN_PROGRESS".equals(Store.str(bargain, "status"))) {
            throw Call.fail("BARGAIN_IM_EXPIRE", "本轮砍价已结束");
        }
        return bargain;
    }

    /** A bargain still going on, the user on the given side; onTurn: that side must be the one to answer. */
    private static JsonObject openBargain(Call c, String side, boolean onTurn) {
        JsonObject bargain = openBargain(c);
        if (!Store.str(c.user(), "id").equals(Store.str(bargain, side))) {
            throw Call.fail("NOT_FOUND", "砍价不存在");
        }
        JsonObject goods = c.store.find("goods", "goodsNo", Store.str(bargain, "goodsNo"));
        if (priceChanged(goods, bargain)) {
            throw Call.fail("BARGAIN_IM_GOODS_PRICE_CHANGE", "商品价格已变更");
        }
        String turn = "sellerId".equals(side) ? "WAITING_FOR_SELLER_RESPONSE" : "WAITING_FOR_BUYER_RESPONSE";
        if (onTurn && !turn.equals(Store.str(bargain, "substatus"))) {
            throw Call.fail("BARGAIN_IM_BUYER_BID_CHECK", "请等待对方回复");
        }
        return bargain;
    }

    private static boolean priceChanged(JsonObject goods, JsonObject bargain) {
        return new java.math.BigDecimal(Store.str(goods, "price")).compareTo(new java.math.BigDecimal(Store.str(bargain, "goodsPrice"))) != 0;
    }

    /** The offered price (whole yuan), which must be above the given floor and below the goods' price. */
    private static String offered(Call c, JsonObject bargain, java.math.BigDecimal floor, String tooLow) {
        java.math.BigDecimal price = new java.math.BigDecimal(c.need("price"));
        if (price.compareTo(floor) <= 0) {
            throw Call.fail("PARAM_ERROR", tooLow);
        }
        return price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static void settle(JsonObject bargain, String status, String substatus, String subStatusName) {
        bargain.addProperty("status", status);
        bargain.addProperty("stage", status);
        bargain.addProperty("substatus", substatus);
        bargain.addProperty("subStatusName", subStatusName);
    }

    /** The offer cards still open in the bargain's session get the answer's status. */
    private static void answerCards(Store store, JsonObject bargain, String status) {
        store.all("bargainMessages").stream().filter(m -> inBargain(store, m, bargain) && !"NORMAL_MSG".equals(Store.str(m, "type")))
                .forEach(m -> {
                    JsonObject ex = com.google.gson.JsonParser.parseString(Store.str(m, "ex")).getAsJsonObject();
                    if (!ex.has("status") && !"REJECT_CARD".equals(Store.str(m, "type"))) {
                        ex.addProperty("status", status);
                        m.addProperty("ex", ex.toString());
                    }
                });
    }

    /** A message of the user in the bargain's session, which the other side has not read yet. */
    private static JsonObject say(Call c, JsonObject bargain, String type, String text, String price, String content) {
        JsonObject session = c.store.find("bargainSessions", "bargainId", Store.str(bargain, "id"));
        JsonObject ex = new JsonObject();
        ex.addProperty("type", type);
        if (price != null) {
            ex.addProperty("title", text);
            ex.addProperty("price", price);
            ex.addProperty("content", content == null ? text : content);
        }
        JsonObject message = new JsonObject();
        message.addProperty("sessionId", Store.num(session, "id"));
        message.addProperty("fromUserId", Store.num(c.user(), "id"));
        message.addProperty("type", type);
        message.addProperty("body", text);
        message.addProperty("ex", ex.toString());
        message.addProperty("createTime", now());
        c.store.add("bargainMessages", message);
        session.add("sentTime", message.get("createTime"));
        if (!Store.str(c.user(), "id").equals(Store.str(session, "userId"))) {
            session.addProperty("unread", Store.num(session, "unread") + 1);
        }
        return message;
    }

    /** The refused offers a seller may still win back today: three a day. */
    private static long retrievesLeft(Store store, String sellerId) {
        String today = java.time.LocalDate.now().toString();
        return 3 - store.all("bargains").stream().filter(b -> b.has("sellerCreated") && sellerId.equals(Store.str(b, "sellerId"))
                && Store.str(b, "createTime").startsWith(today)).count();
    }

    private static boolean inBargain(Store store, JsonObject message, JsonObject bargain) {
        JsonObject session = store.find("bargainSessions", "id", Store.str(message, "sessionId"));
        return session != null && Store.str(bargain, "id").equals(Store.str(session, "bargainId"));
    }

    private static List<JsonObject> messages(Store store, JsonObject session) {
        return store.all("bargainMessages").stream().filter(m -> Store.str(session, "id").equals(Store.str(m, "sessionId")))
                .sorted(Comparator.comparingLong(m -> Store.num(m, "id"))).collect(Collectors.toList());
    }

    private static JsonObject message(JsonObject m, String bargainId, String userId) {
        JsonObject message = new JsonObject();
        message.add("id", m.get("id"));
        message.add("offsetId", m.get("id"));
        message.addProperty("bizId", bargainId);
        message.addProperty("bizType", "BARGAIN");
        message.add("sessionId", m.get("sessionId"));
        message.add("type", m.get("type"));
        message.add("body", m.get("body"));
        message.add("ex", m.get("ex"));
        message.add("createTime", m.get("createTime"));
        message.addProperty("read", Store.num(m, "read"));
        message.addProperty("currentUser", userId.equals(Store.str(m, "fromUserId")));
        return message;
    }

    /** What the app reports of an answer (under sellerAgree, sellerReply or sellerReject). */
    private static JsonObject mark(String name, JsonObject bargain) {
        JsonObject detail = new JsonObject();
        detail.add("goodsNo", bargain.get("goodsNo"));
        detail.addProperty("replyRound", Store.num(bargain, "priceCount"));
        detail.addProperty("autoReply", false);
        JsonObject mark = new JsonObject();
        mark.add(name, detail);
        return mark;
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

    /** The bargain tab's filters: searchType 1 the offers received, 2 those made; valid: whether the bargain still goes on. */
    private static boolean kept(Call c, JsonObject session) {
        JsonObject goods = c.store.find("goods", "goodsNo", Store.str(session, "goodsNo"));
        boolean made = goods != null && !Store.str(goods, "sellerId").equals(Store.str(c.user(), "id"));
        long searchType = c.num("searchType", 0);
        if (searchType == 1 && made || searchType == 2 && !made) {
            return false;
        }
        JsonObject bargain = c.store.find("bargains", "id", Store.str(session, "bargainId"));
        boolean goesOn = bargain == null || "IN_PROGRESS".equals(Store.str(bargain, "status")) || "SUCCESS".equals(Store.str(bargain, "status"));
        return c.opt("valid") == null || Boolean.parseBoolean(c.opt("valid")) == goesOn;
    }

    /** A session as the user's list shows it: the seller's unread count is the row's, the buyer's the seller's messages not read. */
    private static JsonObject boxRow(Store store, JsonObject session, String userId) {
        JsonObject goods = store.find("goods", "goodsNo", Store.str(session, "goodsNo"));
        JsonObject row = new JsonObject();
        row.addProperty("sessionId", Store.str(session, "id"));
        row.addProperty("offsetId", Store.str(session, "id"));
        row.addProperty("bargainId", session.has("bargainId") ? Store.str(session, "bargainId") : Store.str(session, "id"));
        row.add("goodsNo", session.get("goodsNo"));
        row.addProperty("unreadMessageCount", userId.equals(Store.str(session, "userId")) ? Store.num(session, "unread")
                : messages(store, session).stream().filter(m -> !userId.equals(Store.str(m, "fromUserId")) && Store.num(m, "read") != 1).count());
        row.add("sentTime", session.get("sentTime"));
        row.addProperty("top", store.all("bargainTops").stream().anyMatch(top -> userId.equals(Store.str(top, "userId"))
                && Store.str(session, "goodsNo").equals(Store.str(top, "goodsNo"))));
        if (goods != null) {
            row.add("goodsTitle", goods.get("title"));
            row.add("goodsPrice", goods.get("price"));
            row.add("gameId", goods.get("gameId"));
            row.addProperty("buyer", !Store.str(goods, "sellerId").equals(userId));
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
        s.post("app-client/v2/group/payment/information", c -> form(c, "paymentInformation"));
    }

    // ---- the work-order cards of a trade chat: a button's form, the accounts the money goes to

    private static void workOrderCards(StubServer s) {
        // the form a card's button asks for (cardId), with the values its user gave last
        s.post("/api/workorder/card/form/data", c -> {
            c.user();
            JsonObject card = c.store.find("workOrderCardForms", "cardId", c.need("cardId"));
            if (card == null) {
                throw Call.fail("NOT_FOUND", "卡片不存在");
            }
            JsonObject form = new JsonObject();
            form.add("warning", card.get("warning"));
            form.add("formDataFiledVOList", card.get("formDataFiledVOList"));
            return form;
        });
        // a card's button pressed (with its form, if it has one), once per idToken; the card's node is done
        s.post("/api/workorder/card/button/submit", c -> form(c, "workOrderCardSubmits", "cardId"));
        // the account the seller is paid to: the last one given, and the order's cash flow
        s.get("/api/workorder/user/order/get/payment/account/v2", c -> {
            JsonObject order = c.store.find("orders", "orderId", c.need("orderId"));
            JsonObject answer = sellerAccount(c);
            answer.addProperty("newCashFlow", order != null && "true".equals(Store.str(order, "newCashFlow")));
            return answer;
        });
        s.get("/api/workorder/get/payment/account", c -> sellerAccount(c));
        // whether the seller may give an account: "2" not real-named, "3" not face-verified, else "1"
        s.post("/api/workorder/get/seller/payment/account", c -> {
            JsonObject user = c.user();
            c.need("orderId");
            JsonObject answer = new JsonObject();
            answer.addProperty("status", !"true".equals(Store.str(user, "isRealName")) ? "2"
                    : !"true".equals(Store.str(user, "isFaceCertified")) ? "3" : "1");
            return answer;
        });
        s.post("/api/workorder/check/payment/account", c -> form(c, "sellerPaymentAccounts", "paymentAccount", "realName"));
        // the account the buyer paid with, where a cancelled order's money goes back
        s.get("app-client/v2/order/get/receiver/account", c -> {
            JsonObject order = OrderApiHandler.order(c, "orderId", c.need("orderId"));
            JsonObject answer = new JsonObject();
            for (String field : new String[]{"buyerPayAccount", "buyerPayType", "buyerPayTypeName", "buyerRealName", "singleAccount"}) {
                answer.add(field, order.get(field));
            }
            return answer;
        });
        s.post("/api/workorder/buyer/submit/payment/account", c -> form(c, "buyerRefundAccounts", "paymentAccount", "realName"));
        s.post("app-client/v2/group/cancel/payment/information/agency", c -> form(c, "buyerRefundAccounts", "paymentAccount"));
        // an account given again after a payment to it failed, and the seller's compensation papers
        s.post("/api/workorder/pay/account/bind", c -> form(c, "accountCorrections", "paymentAccount"));
        s.post("/api/workorder/seller/supplement/compensation", c -> form(c, "compensationSupplements", "formDataActionList"));
        // the forms of an agency order's cards (its formField filled), kept with the order
        agencyForm(s, "app-client/agency/order/seller-fill-payment-information", "agencySellerAccounts");
        agencyForm(s, "app-client/agency/order/buyer-confirm-complete", "agencyBuyerConfirms");
        agencyForm(s, "app-client/agency/order/create-contract", "agencyContracts");
        // the account of the older cash flow, and a bank card the seller of an order is paid to from now on
        s.get("/api/workorder/user/order/get/payment/account", c -> sellerAccount(c));
        s.post("/api/workorder/user/order/bind/bank/card", c -> {
            JsonObject user = c.user();
            JsonObject order = OrderApiHandler.order(c, "orderId", c.need("orderId"));
            if (!Store.str(user, "id").equals(Store.str(order, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            if (!c.need("bankCardNo").matches("\\d{12,19}")) {
                throw Call.fail("PARAM_ERROR", "请输入正确的银行卡号");
            }
            JsonObject account = new JsonObject();
            account.add("userId", user.get("id"));
            account.add("orderId", order.get("orderId"));
            account.addProperty("paymentType", "3");
            account.addProperty("paymentAccount", c.need("bankCardNo"));
            account.add("realName", user.get("realName"));
            c.store.add("sellerPaymentAccounts", account);
            return true;
        });
        // a task order card's answers, each once (idToken): the trade goes on past a risk found, the seller reviewed the order,
        // the seller's answer to the buyer's cancel request (agreed: the order is cancelled, a balance payment goes back), the rating
        s.post("/api/workorder/client/confirm/continue/transaction", c -> cardAnswer(c, "orderId", "continueTransactions"));
        s.post("/api/workorder/client/order/renewal/review/pass", c -> cardAnswer(c, "id", "reviewedOrders"));
        s.post("/api/workorder/user/order/confirm/cancel/orders", c -> {
            JsonObject order = OrderApiHandler.order(c, "orderId", c.need("orderId"));
            if (!Store.str(c.user(), "id").equals(Store.str(order, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            if (!"PAY_SUCCESS".equals(Store.str(order, "orderStatus"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "当前订单状态不可取消");
            }
            cardAnswer(c, "orderId", "cancelAnswers");
            if (Boolean.parseBoolean(c.need("agree"))) {
                if ("BALANCE".equals(Store.str(order, "payWay")) || "MERCHANT".equals(Store.str(order, "payWay"))) {
                    JsonObject buyer = c.store.find("users", "id", Store.str(order, "buyerId"));
                    buyer.addProperty("balance", new java.math.BigDecimal(Store.str(buyer, "balance"))
                            .add(new java.math.BigDecimal(Store.str(order, "transactionPrice"))));
                }
                order.addProperty("orderStatus", "CANCEL");
                order.addProperty("orderStatusName", OrderApiHandler.statusName("CANCEL"));
                order.addProperty("cancelTime", now());
            }
            return true;
        });
        s.post("/api/workorder/satisfaction/evaluation/submit", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject order = OrderApiHandler.order(c, "orderId", c.need("orderId"));
            long satisfaction = c.num("satisfaction", 0);
            if (satisfaction < 1 || satisfaction > 5) {
                throw Call.fail("PARAM_ERROR", "请选择满意度");
            }
            if (c.store.all("orderSatisfactions").stream().anyMatch(row -> userId.equals(Store.str(row, "userId"))
                    && Store.str(order, "orderId").equals(Store.str(row, "orderId")))) {
                throw Call.fail("REPEAT_EVALUATE", "您已评价过了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.add("orderId", order.get("orderId"));
            row.addProperty("satisfaction", satisfaction);
            c.store.add("orderSatisfactions", row);
            return true;
        });
    }

    /** A card's answer about an order of the user (its id under idField), kept once per idToken. */
    private static Object cardAnswer(Call c, String idField, String table) {
        String idToken = c.need("idToken");
        OrderApiHandler.order(c, "orderId", c.need(idField));
        unused(c, idToken);
        JsonObject row = c.params().deepCopy();
        row.addProperty("userId", Store.str(c.user(), "id"));
        c.store.add(table, row);
        use(c, idToken);
        return true;
    }

    /** The seller's last account, else just the seller's real name (an account is paid to its owner). */
    private static JsonObject sellerAccount(Call c) {
        JsonObject user = c.user();
        String userId = Store.str(user, "id");
        JsonObject last = c.store.all("sellerPaymentAccounts").stream()
                .filter(row -> userId.equals(Store.str(row, "userId")))
                .reduce((first, second) -> second).orElse(null);
        JsonObject answer = new JsonObject();
        if (last != null) {
            answer.add("paymentType", last.get("paymentType"));
            answer.add("paymentAccount", last.get("paymentAccount"));
            answer.add("realName", last.get("realName"));
        } else {
            answer.add("realName", user.get("realName"));
        }
        return answer;
    }

    private static void agencyForm(StubServer s, String path, String table) {
        s.post(path, c -> {
            String userId = Store.str(c.user(), "id");
            OrderApiHandler.order(c, "orderId", c.need("orderId"));
            for (JsonElement field : c.params().getAsJsonArray("formField")) {
                String value = Store.str(field.getAsJsonObject(), "value");
                if (value == null || value.isEmpty()) {
                    throw Call.fail("PARAM_ERROR", Store.str(field.getAsJsonObject(), "name") + "不能为空");
                }
            }
            JsonObject row = c.params().deepCopy();
            row.addProperty("userId", userId);
            c.store.add(table, row);
            return true;
        });
    }

    // ---- the users' ratings of a service account (csId), one each; the chat shows it once given

    private static void csEvaluations(StubServer s) {
        s.post("/api/activity/questionnaire/consult-submit", c -> {
            String userId = Store.str(c.user(), "id");
            String csId = c.need("csId");
            if (csEvaluation(c.store, userId, csId) != null) {
                throw Call.fail("REPEAT_EVALUATE", "您已评价过了");
            }
            long satisfaction = c.num("satisfaction", 0);
            if (satisfaction > 5 || satisfaction < 1 && !c.params().has("solved")) {
                throw Call.fail("PARAM_ERROR", "请选择满意度");
            }
            JsonObject row = c.params().deepCopy();
            row.addProperty("userId", userId);
            c.store.add("csEvaluations", row);
            return null;
        });
        // whether the user may still rate this account
        s.get("/api/activity/questionnaire/consult-is-evaluate",
                c -> csEvaluation(c.store, Store.str(c.user(), "id"), c.need("csId")) == null);
        s.get("/api/activity/questionnaire/consult-query", c -> {
            JsonObject row = csEvaluation(c.store, Store.str(c.user(), "id"), c.need("csId"));
            if (row == null) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.add("seq", row.get("satisfaction"));
            answer.add("context", row.get("text"));
            answer.add("highSatisfactionTexts", row.get("highSatisfactionTexts"));
            answer.add("lowSatisfactionTexts", row.get("lowSatisfactionTexts"));
            return answer;
        });
    }

    private static JsonObject csEvaluation(Store store, String userId, String csId) {
        return store.all("csEvaluations").stream()
                .filter(row -> userId.equals(Store.str(row, "userId")) && csId.equals(Store.str(row, "csId")))
                .findFirst().orElse(null);
    }

    // ---- the rating of an after-sale's service (a rating 1 to 5 is option group 1 to 5), once a work order

    private static void serviceEvaluations(StubServer s) {
        s.post("/api/workorder/user/after-sales/service/evaluation", c -> {
            JsonObject workOrder = ownAfterSale(c);
            JsonObject answer = new JsonObject();
            JsonObject config = new JsonObject();
            config.add("optionGroups", c.store.table("serviceEvaluationGroups"));
            answer.add("evaluationConfig", config);
            JsonObject given = c.store.find("serviceEvaluations", "workOrderNo", Store.str(workOrder, "workOrderNo"));
            if (given != null) {
                JsonObject group = c.store.find("serviceEvaluationGroups", "id", Store.str(given, "optionGroupId"));
                JsonObject done = new JsonObject();
                done.add("name", group.get("description"));
                done.add("text", given.get("text"));
                done.add("optionGroupId", given.get("optionGroupId"));
                JsonArray picked = new JsonArray();
                for (JsonElement option : group.getAsJsonArray("options")) {
                    if (given.getAsJsonArray("optionIds").contains(option.getAsJsonObject().get("id"))) {
                        picked.add(option);
                    }
                }
                done.add("options", picked);
                answer.add("answer", done);
                answer.add("hasSolve", given.get("hasSolve"));
            }
            return answer;
        });
        s.post("/api/workorder/user/after-sales/service/evaluation/add", c -> {
            JsonObject workOrder = ownAfterSale(c);
            if (c.store.find("serviceEvaluations", "workOrderNo", Store.str(workOrder, "workOrderNo")) != null) {
                throw Call.fail("REPEAT_EVALUATE", "您已评价过了");
            }
            if (c.store.find("serviceEvaluationGroups", "id", c.need("optionGroupId")) == null) {
                throw Call.fail("PARAM_ERROR", "请选择满意度");
            }
            c.need("hasSolve");
            JsonObject row = c.params().deepCopy();
            row.addProperty("userId", Store.str(c.user(), "id"));
            c.store.add("serviceEvaluations", row);
            return null;
        });
        // whether the after-sale solved the buyer's problem, once a work order
        s.post("/api/workorder/user/after-sales/service/evaluation/V4/add", c -> {
            JsonObject workOrder = ownAfterSale(c);
            if (c.store.find("afterSaleSolved", "workOrderNo", Store.str(workOrder, "workOrderNo")) != null) {
                throw Call.fail("REPEAT_EVALUATE", "您已评价过了");
            }
            JsonObject row = new JsonObject();
            row.add("workOrderNo", workOrder.get("workOrderNo"));
            row.addProperty("hasSolve", Boolean.parseBoolean(c.need("hasSolve")));
            row.add("userId", c.user().get("id"));
            c.store.add("afterSaleSolved", row);
            return null;
        });
        // the nodes an after-sale has passed by its state (1 accepted, 2 handled, 3 done, 4 closed), the one it is at open (status 0)
        s.get("/api/workorder/user/after-sales/v2/getAcceptNodeDetail", c -> {
            c.params().addProperty("workOrderNo", c.need("workNo"));
            JsonObject workOrder = ownAfterSale(c);
            long state = Store.num(workOrder, "stateType");
            String[] names = {"售后受理", "问题跟进", "受理方案", "受理完成"};
            JsonArray nodes = new JsonArray();
            for (int i = 0; i < (state >= 3 ? names.length : state); i++) {
                JsonObject node = new JsonObject();
                node.addProperty("sort", i + 1);
                node.addProperty("nodeDesc", names[i]);
                node.addProperty("description", names[i]);
                node.addProperty("status", state < 3 && i == state - 1 ? 0 : 1);
                node.add("updateTime", i == 0 ? workOrder.get("createTime") : null);
                nodes.add(node);
            }
            JsonObject answer = new JsonObject();
            answer.add("workNo", workOrder.get("workOrderNo"));
            answer.add("nodeList", nodes);
            answer.add("acceptNodeRecordList", new JsonArray());
            return answer;
        });
    }

    private static JsonObject ownAfterSale(Call c) {
        JsonObject workOrder = c.store.find("afterSales", "workOrderNo", c.need("workOrderNo"));
        if (workOrder == null || !Store.str(c.user(), "id").equals(Store.str(workOrder, "buyerId"))) {
            throw Call.fail("NOT_FOUND", "售后单不存在");
        }
        return workOrder;
    }

    // ---- the forms of a group's ticket card, and the sellers' answers to the buyers' questions about their goods

    private static void ticketsAndAnswers(StubServer s) {
        s.post("app-client/v2/group/form-data-submit", c -> {
            String idToken = c.need("idToken");
            c.need("id");
            c.need("groupId");
            unused(c, idToken);
            if (!c.params().has("submitList") || c.params().getAsJsonArray("submitList").size() == 0) {
                throw Call.fail("PARAM_ERROR", "请填写资料");
            }
            JsonObject row = c.params().deepCopy();
            row.addProperty("userId", Store.str(c.user(), "id"));
            c.store.add("groupFormSubmits", row);
            use(c, idToken);
            return null;
        });
        // the answer waits for review (textAuditStatus 1) once given
        s.post("/api/content/ai/customer/answer/submit", c -> {
            JsonObject question = ownQuestion(c, c.need("answerId"));
            if (!"1".equals(Store.str(question, "answerStatus")) && !"2".equals(Store.str(question, "textAuditStatus"))) {
                throw Call.fail("REPEAT_SUBMIT", "已回答，不能修改");
            }
            String text = c.opt("answerText");
            JsonArray images = c.params().has("imageUrls") ? c.params().getAsJsonArray("imageUrls") : new JsonArray();
            if ((text == null || text.isBlank()) && images.size() == 0) {
                throw Call.fail("PARAM_ERROR", "回复内容为空，请填写内容或上传图片");
            }
            question.addProperty("answer", text);
            JsonArray shown = new JsonArray();
            images.forEach(url -> {
                JsonObject image = new JsonObject();
                image.add("imageUrl", url);
                shown.add(image);
            });
            question.add("images", shown);
            question.addProperty("answerStatus", 2);
            question.addProperty("textAuditStatus", 1);
            question.addProperty("answerSubmitTime", now());
            JsonObject result = new JsonObject();
            result.add("answerId", question.get("answerId"));
            return result;
        });
        s.get("/api/content/ai/customer/answer/auditDetail", c -> ownQuestion(c, c.need("answerId")));
        // the question answered as the seller answered it last (that answer passed review)
        s.post("/api/content/ai/customer/answer/useOldAnswer", c -> {
            JsonObject question = ownQuestion(c, c.need("answerId"));
            if (!"1".equals(Store.str(question, "answerStatus"))) {
                throw Call.fail("REPEAT_SUBMIT", "已回答，不能修改");
            }
            JsonObject old = c.store.all("buyerQuestions").stream().filter(other -> other != question && "3".equals(Store.str(other, "textAuditStatus"))
                    && Store.str(question, "sellerId").equals(Store.str(other, "sellerId")) && Store.str(question, "goodsNo").equals(Store.str(other, "goodsNo"))
                    && Store.str(question, "question").equals(Store.str(other, "question"))).reduce((first, last) -> last)
                    .orElseThrow(() -> Call.fail("NOT_FOUND", "暂无历史回复"));
            question.add("answer", old.get("answer"));
            question.add("images", old.get("images"));
            question.addProperty("answerStatus", 2);
            question.addProperty("textAuditStatus", 3);
            question.addProperty("answerSubmitTime", now());
            return true;
        });
    }

    private static JsonObject ownQuestion(Call c, String answerId) {
        JsonObject question = c.store.find("buyerQuestions", "answerId", answerId);
        if (question == null || !Store.str(c.user(), "id").equals(Store.str(question, "sellerId"))) {
            throw Call.fail("NOT_FOUND", "问题不存在");
        }
        return question;
    }

    /** The forms of the order cards other than the seller's payment information: each kept with its user, once. */
    private static void moreForms(StubServer s) {
        s.post("app-client/v2/accountSource/list", c -> c.store.all("accountSources"));
        s.post("app-client/v2/accountSource/commit", c -> {
            if (c.store.find("accountSources", "accountSource", c.need("accountSource")) == null) {
                throw Call.fail("PARAM_ERROR", "账号来源不存在");
            }
            return form(c, "accountSourceInformation", "sellerGameAccount");
        });
        s.post("app-client/v2/group/order/buyerInfo/collect", c -> form(c, "buyerInformation", "buyerPhone"));
        // the account a cancelled order's money goes back to
        s.post("app-client/v2/group/cancel/payment/information", c -> form(c, "cancelPaymentInformation", "sellerCollectAccount"));
        // each side of an agency order confirms its information once
        s.post("app-client/v2/group/agency/order/info/confirm", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject order = OrderApiHandler.order(c, "orderId", c.need("orderId"));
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

    /** A card's form (with the fields it needs) kept with its user, once per idToken. */
    private static Object form(Call c, String table, String... needs) {
        for (String field : needs) {
            c.need(field);
        }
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
            // each member's part in this group, where the group gives one (a recycle's merchant is 2)
            if (group.has("identities")) {
                answer.getAsJsonArray("users").forEach(user -> user.getAsJsonObject().add("identity",
                        group.getAsJsonObject("identities").get(Store.str(user.getAsJsonObject(), "id"))));
            }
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
        // after a message is sent: the automatic reply, and the one out of service hours, of the chat's other side
        // (csUserId) or of a group's service (groupId); no account here has one set, so none is sent
        for (String path : new String[]{"app-client/v2/user/csAuto/send", "app-client/v2/user/csWorkAuto/send"}) {
            s.post(path, c -> {
                c.user();
                if (c.opt("groupId") != null) {
                    c.store.get("imGroups", c.opt("groupId"), "群聊");
                } else {
                    JsonArray one = new JsonArray();
                    one.add(c.need("csUserId"));
                    if (people(c.store, one).size() == 0) {
                        throw Call.fail("NOT_FOUND", "用户不存在");
                    }
                }
                return true;
            });
        }
        // a buyer-seller group: the chat's rules reminded (first contact, or half an hour without messages)
        s.post("app-client/v2/game/online/order/chat/specification/reminders", c -> {
            JsonObject row = new JsonObject();
            row.add("groupId", ownGroup(c, c.need("imGroupId")).get("id"));
            row.add("userId", c.user().get("id"));
            row.addProperty("manualTrigger", Boolean.parseBoolean(c.opt("manualTrigger")));
            row.addProperty("createTime", now());
            c.store.add("chatReminders", row);
            return true;
        });
        // the seller's goods sent into a group (buyer-seller, recycle merchant's, item recycle), and those of a buyer-seller
        // group, the last sent first, at the price its seller gave the buyer
        s.post("app-client/v2/game/online/order/send-goods", MsgApiHandler::sendGoods);
        s.post("app-client/v2/game/online/order/goods/detail/by/group", c -> {
            JsonObject group = ownGroup(c, c.need("imGroupId"));
            List<String> goodsNos = c.store.all("groupGoods").stream().filter(row -> Store.str(group, "id").equals(Store.str(row, "groupId")))
                    .map(row -> Store.str(row, "goodsNo")).collect(Collectors.toList());
            java.util.Collections.reverse(goodsNos);
            JsonArray answer = new JsonArray();
            for (String goodsNo : new java.util.LinkedHashSet<>(goodsNos)) {
                JsonObject goods = c.store.find("goods", "goodsNo", goodsNo);
                JsonObject row = new JsonObject();
                for (String field : new String[]{"goodsNo", "gameId", "goodsCatalogueId", "goodsSubCatalogueId", "goodsImg", "simpleMessage", "price", "sellerId"}) {
                    row.add(field, goods.get(field));
                }
                row.add("goodsTitle", goods.get("title"));
                String buyerId = group.getAsJsonArray("userIds").asList().stream().map(JsonElement::getAsString)
                        .filter(id -> !id.equals(Store.str(goods, "sellerId"))).findFirst().orElse(null);
                row.addProperty("buyerId", buyerId);
                row.add("transactionPrice", goods.get("price"));
                lastOffer(c, goodsNo, buyerId).ifPresent(o -> row.add("transactionPrice", o.get("latestPrice")));
                answer.add(row);
            }
            return answer;
        });
        // a buyer-seller group banned by one side, freed when a side agrees to the other's request to free it
        s.post("/api/content/user/goods/ban", c -> {
            JsonObject group = ownGroup(c, c.need("groupId"));
            String userId = Store.str(c.user(), "id");
            boolean banned = group.has("isBan") && group.get("isBan").getAsBoolean();
            if (Boolean.parseBoolean(c.need("ban"))) {
                if (banned) {
                    throw Call.fail("STATUS_ERROR", "会话已禁言");
                }
                group.addProperty("isBan", true);
                return true;
            }
            if (!banned || c.store.all("unbanApplies").stream().noneMatch(row -> Store.str(group, "id").equals(Store.str(row, "groupId"))
                    && !userId.equals(Store.str(row, "userId")))) {
                throw Call.fail("STATUS_ERROR", "对方未申请解除禁言");
            }
            group.addProperty("isBan", false);
            c.store.table("unbanApplies").asList().removeIf(row -> Store.str(group, "id").equals(Store.str(row.getAsJsonObject(), "groupId")));
            return true;
        });
        s.post("/api/content/user/goods/send/ban/card", c -> {
            JsonObject group = ownGroup(c, c.need("groupId"));
            if (!group.has("isBan") || !group.get("isBan").getAsBoolean()) {
                throw Call.fail("STATUS_ERROR", "会话未禁言");
            }
            if (unbanApplied(c, group)) {
                throw Call.fail("REPEAT_SUBMIT", "已申请解除，请等待对方同意");
            }
            JsonObject row = new JsonObject();
            row.add("groupId", group.get("id"));
            row.add("userId", c.user().get("id"));
            c.store.add("unbanApplies", row);
            return true;
        });
        s.post("/api/content/user/goods/is/apply/ban", c -> unbanApplied(c, ownGroup(c, c.need("groupId"))));
    }

    private static boolean unbanApplied(Call c, JsonObject group) {
        return c.store.all("unbanApplies").stream().anyMatch(row -> Store.str(group, "id").equals(Store.str(row, "groupId"))
                && Store.str(c.user(), "id").equals(Store.str(row, "userId")));
    }

    /** The user's goods on sale sent into a group of the user. */
    private static Object sendGoods(Call c) {
        JsonObject group = ownGroup(c, c.need("groupId"));
        JsonObject goods = BaseApiHandler.ownGoods(c);
        if (!"ON_SALE".equals(Store.str(goods, "status"))) {
            throw Call.fail("GOODS_STATUS_ERROR", "商品不处于上架状态");
        }
        JsonObject row = new JsonObject();
        row.add("groupId", group.get("id"));
        row.add("goodsNo", goods.get("goodsNo"));
        row.add("sellerId", goods.get("sellerId"));
        row.addProperty("createTime", now());
        c.store.add("groupGoods", row);
        return true;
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

    // ---- the goods cards of a buyer-seller chat: the seller's own price for one buyer, the price the buyer orders at

    /** The seller's last price for this buyer of the goods (any package), if he gave one. */
    private static java.util.Optional<JsonObject> lastOffer(Call c, String goodsNo, String buyerId) {
        return c.store.all("sellerOffers").stream().filter(o -> goodsNo.equals(Store.str(o, "goodsNo")) && java.util.Objects.equals(buyerId, Store.str(o, "buyerId")))
                .reduce((first, last) -> last);
    }

    private static void sellerOffers(StubServer s) {
        s.post("app-client/v2/game/online/order/consult-seller-change-price", c -> offer(c, null));
        // the same in an item-recycle group
        s.post("app-client/v2/game/online/order/item/recycle/seller/change/price", c -> offer(c, c.need("groupId")));
        // the seller's last price for this buyer (of the package asked for), else the package's or the goods' own
        s.post("app-client/v2/game/online/order/query/goods-price/by-business-source", c -> {
            JsonObject goods = GoodsApiHandler.goods(c);
            if (!"ON_SALE".equals(Store.str(goods, "status"))) {
                throw Call.fail("GOODS_STATUS_ERROR", "商品不处于上架状态");
            }
            String skuId = c.opt("skuId");
            JsonObject answer = BaseApiHandler.generalView(goods);
            for (JsonElement sku : goods.has("skus") ? goods.getAsJsonArray("skus") : new JsonArray()) {
                if (Store.str(sku.getAsJsonObject(), "id").equals(skuId)) {
                    answer.add("price", sku.getAsJsonObject().get("skuPrice"));
                }
            }
            String userId = Store.str(c.user(), "id");
            c.store.all("sellerOffers").stream().filter(o -> Store.str(goods, "goodsNo").equals(Store.str(o, "goodsNo"))
                    && userId.equals(Store.str(o, "buyerId")) && java.util.Objects.equals(skuId, Store.str(o, "skuId")))
                    .reduce((first, last) -> last).ifPresent(o -> answer.add("price", o.get("latestPrice")));
            return answer;
        });
        // the buyer of an agency order buys its compensation: a basic one, and value-added ones only on top of it
        s.post("/api/workorder/user/agency/buyer/order/buy", c -> {
            JsonObject order = OrderApiHandler.order(c, c.need("orderNo"));
            JsonArray added = c.params().has("valueAddCompensationIds") ? c.params().getAsJsonArray("valueAddCompensationIds") : new JsonArray();
            if (!Store.str(c.user(), "id").equals(Store.str(order, "buyerId"))) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            if (c.opt("compensationId") == null && added.size() > 0) {
                throw Call.fail("PARAM_ERROR", "需选择基础包赔后才可加购增值包赔");
            }
            if (c.opt("compensationId") != null) {
                c.store.get("compensationServices", c.opt("compensationId"), "包赔服务");
            }
            added.forEach(id -> c.store.get("compensationServices", id.getAsString(), "包赔服务"));
            order.addProperty("compensationId", c.opt("compensationId"));
            order.add("valueAddCompensationIds", added);
            return true;
        });
        // the seller of an agency order confirms it, once
        s.get("/api/workorder/user/agency/seller/order/confirm", c -> {
            JsonObject order = OrderApiHandler.order(c, c.need("orderNo"));
            if (!Store.str(c.user(), "id").equals(Store.str(order, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            if (order.has("sellerConfirmTime")) {
                throw Call.fail("REPEAT_CONFIRM", "订单已确认");
            }
            order.addProperty("sellerConfirmTime", now());
            return true;
        });
        // the fee rules of the seller's goods by price band, one row a rule
        s.post("app-client/v2/game/online/order/calculate/commission", c -> {
            GoodsApiHandler.goods(c);
            JsonArray rules = new JsonArray();
            for (JsonElement kind : c.store.config().getAsJsonArray("releaseFees")) {
                for (JsonElement fee : kind.getAsJsonObject().getAsJsonArray("fees")) {
                    JsonObject rule = fee.getAsJsonObject().deepCopy();
                    rule.add("feeType", kind.getAsJsonObject().get("feeType"));
                    rules.add(rule);
                }
            }
            return rules;
        });
    }

    /** The seller's new price of his goods on sale (or of one package) for one buyer, kept for the buyer's order. */
    private static Object offer(Call c, String groupId) {
        JsonObject goods = BaseApiHandler.ownGoods(c);
        if (!"ON_SALE".equals(Store.str(goods, "status"))) {
            throw Call.fail("GOODS_STATUS_ERROR", "商品不处于上架状态");
        }
        JsonObject offer = new JsonObject();
        offer.add("goodsNo", goods.get("goodsNo"));
        offer.addProperty("buyerId", c.need("buyerId"));
        offer.addProperty("latestPrice", BaseApiHandler.price(c, "latestPrice").toPlainString());
        for (String field : new String[]{"skuId", "skuName", "num", "amount"}) {
            offer.addProperty(field, c.opt(field));
        }
        offer.addProperty("groupId", groupId);
        offer.addProperty("createTime", GoodsApiHandler.now());
        c.store.add("sellerOffers", offer);
        return true;
    }

    // ---- the seller helper's cards: the second real-name screenshots a goods still needs, a card's button used

    private static void sellerHelper(StubServer s) {
        // the second real-name field the goods' game and kind ask for
        s.get("app-client/v2/goods/publish/flow/twiceRealNameAttr", c -> twiceRealNameAttr(c, BaseApiHandler.ownGoods(c)));
        // the fields filled in (the screenshots) kept on the goods
        s.post("app-client/v2/goods/publish/flow/fillInfo", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            JsonObject attr = twiceRealNameAttr(c, goods);
            JsonArray fields = c.params().has("dynamicFields") ? c.params().getAsJsonArray("dynamicFields") : new JsonArray();
            for (JsonElement element : fields) {
                JsonObject field = element.getAsJsonObject();
                if (!Store.str(attr, "mappingField").equals(Store.str(field, "mappingField"))) {
                    throw Call.fail("PARAM_ERROR", "字段不存在");
                }
                String value = Store.str(field, "fieldValue");
                if (value == null || value.isEmpty() || "[]".equals(value)) {
                    throw Call.fail("PARAM_ERROR", Store.str(attr, "propertyName") + "不能为空");
                }
                goods.add(Store.str(field, "mappingField"), field.get("fieldValue"));
            }
            if (fields.size() == 0) {
                throw Call.fail("PARAM_ERROR", Store.str(attr, "propertyName") + "不能为空");
            }
            return true;
        });
        // a card's button used: the card (businessId) of the goods is done
        s.post("app-client/card/dynamic/sellerHelper/update", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            JsonObject card = c.store.find("sellerHelperCards", "businessId", c.need("businessId"));
            if (card == null) {
                card = new JsonObject();
                card.addProperty("businessId", c.need("businessId"));
                card.add("goodsNo", goods.get("goodsNo"));
                card.addProperty("cardType", c.need("cardType"));
                c.store.add("sellerHelperCards", card);
            }
            card.addProperty("buttonDisabled", true);
            if (c.opt("downStandCardForce") != null) {
                card.addProperty("showForceDownButton", false);
            }
            return true;
        });
    }

    private static JsonObject twiceRealNameAttr(Call c, JsonObject goods) {
        return c.store.all("twiceRealNameAttrs").stream().filter(attr -> Store.str(goods, "gameId").equals(Store.str(attr, "gameId"))
                && Store.str(goods, "goodsCatalogueId").equals(Store.str(attr, "goodsCatalogueId"))).findFirst()
                .orElseThrow(() -> Call.fail("NOT_FOUND", "该商品无需补充二次实名信息"));
    }

    // ---- recycling in a chat: a merchant's new quote, and his orders of the props a user sells him in an item-recycle group

    private static void itemRecycle(StubServer s) {
        s.post("/api/merchant/mer/recycle/recycle/price/change", c -> {
            JsonObject recycle = c.store.find("recycles", "goodsNo", c.need("goodsNo"));
            for (JsonElement quote : recycle == null ? new JsonArray() : recycle.getAsJsonArray("recycleQuoteVOList")) {
                if (c.need("id").equals(Store.str(quote.getAsJsonObject(), "id"))) {
                    quote.getAsJsonObject().addProperty("latestQuotedPrice", BaseApiHandler.price(c, "latestPrice").toPlainString());
                    return true;
                }
            }
            throw Call.fail("NOT_FOUND", "报价不存在");
        });
        // the games the merchant recycles props of (his seats of catalogue 8), and their kinds of props
        s.get("/api/merchant/normal/recycle/current/company/games", c -> {
            String userId = Store.str(c.user(), "id");
            return c.store.all("recycleSeats").stream().filter(seat -> userId.equals(Store.str(seat, "merchantUserId"))
                    && "8".equals(Store.str(seat, "categoryId"))).map(seat -> c.store.get("games", Store.str(seat, "gameId"), "游戏"))
                    .distinct().collect(Collectors.toList());
        });
        s.get("/api/merchant/normal/recycle/current/company/item/sub/catalogues", c -> c.store.all("publishCategories").stream()
                .filter(kind -> c.need("gameId").equals(Store.str(kind, "gameId")) && "8".equals(Store.str(kind, "goodsCatalogueId")))
                .collect(Collectors.toList()));
        // the game a group recycles props of, none when it has none
        s.get("/api/merchant/normal/recycle/chat/group/game-id", c -> c.store.get("imGroups", c.need("imGroupId"), "群聊").get("gameId"));
        s.post("app-client/v2/group/item/recycle/booking/create", c -> {
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "IR" + (20250001 + c.store.all("itemRecycleOrders").size()));
            order.add("groupId", c.store.get("imGroups", c.need("groupId"), "群聊").get("id"));
            order.add("buyerId", c.user().get("id"));
            order.addProperty("clickButton", "1");
            itemRecycleOrder(c, order);
            c.store.add("itemRecycleOrders", order);
            return Store.str(order, "orderNo");
        });
        // the merchant changes his order until the seller confirms it
        s.post("app-client/v2/group/item/recycle/booking/update", c -> {
            JsonObject order = c.store.find("itemRecycleOrders", "orderNo", c.need("orderNo"));
            if (order == null || !Store.str(c.user(), "id").equals(Store.str(order, "buyerId"))) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            if (!"1".equals(Store.str(order, "clickButton"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "订单已确认，不可修改");
            }
            itemRecycleOrder(c, order);
            return true;
        });
        // the other member of the group (who sells the props) confirms the amount, then the delivery; the merchant the receipt
        s.post("app-client/v2/group/item/recycle/booking/confirm", c -> {
            JsonObject order = itemRecycleOrder(c, "1", "订单已确认");
            if (Store.str(c.user(), "id").equals(Store.str(order, "buyerId"))) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            order.add("sellerId", c.user().get("id"));
            order.addProperty("clickButton", "0");
            order.addProperty("stage", "CONFIRMED");
            return true;
        });
        s.post("app-client/v2/group/item/recycle/booking/confirmDeliver", c -> itemRecycleStep(c, "sellerId", "CONFIRMED", "DELIVERED"));
        s.post("app-client/v2/group/item/recycle/booking/confirmReceive", c -> itemRecycleStep(c, "buyerId", "DELIVERED", "COMPLETE"));
        // goods sent into an item-recycle group or a recycle merchant's group
        s.post("app-client/v2/game/online/order/send/goods/direct", MsgApiHandler::sendGoods);
        s.post("/api/merchant/mer/recycle/send/recycle/bargaining/msg", MsgApiHandler::sendGoods);
    }

    /** An item-recycle order of a group of the user (orderNo) at the given button state. */
    private static JsonObject itemRecycleOrder(Call c, String clickButton, String otherwise) {
        JsonObject order = c.store.find("itemRecycleOrders", "orderNo", c.need("orderNo"));
        if (order == null) {
            throw Call.fail("NOT_FOUND", "订单不存在");
        }
        ownGroup(c, Store.str(order, "groupId"));
        if (!clickButton.equals(Store.str(order, "clickButton"))) {
            throw Call.fail("ORDER_STATUS_ERROR", otherwise);
        }
        return order;
    }

    private static Object itemRecycleStep(Call c, String side, String stage, String next) {
        JsonObject order = itemRecycleOrder(c, "0", "订单未确认");
        if (!Store.str(c.user(), "id").equals(Store.str(order, side))) {
            throw Call.fail("NOT_FOUND", "订单不存在");
        }
        if (!stage.equals(Store.str(order, "stage"))) {
            throw Call.fail("ORDER_STATUS_ERROR", "订单状态已变更，请刷新后重试");
        }
        order.addProperty("stage", next);
        order.addProperty(next.toLowerCase() + "Time", now());
        return true;
    }

    private static void itemRecycleOrder(Call c, JsonObject order) {
        JsonObject game = c.store.get("games", c.need("gameId"), "游戏");
        JsonObject kind = c.store.get("publishCategories", c.need("goodsSubCatalogueId"), "道具类型");
        order.add("gameId", game.get("id"));
        order.add("gameName", game.get("name"));
        order.add("goodsSubCatalogueId", kind.get("id"));
        order.add("goodsSubCatalogueName", kind.get("name"));
        order.addProperty("goodsTitle", c.need("goodsName"));
        order.addProperty("price", BaseApiHandler.price(c, "price").toPlainString());
        order.addProperty("remark", c.opt("remark"));
    }

    // ---- an after-sale group's questions on how the account was taken back, with the user's answers so far

    private static void recoverQuestions(StubServer s) {
        s.post("app-client/v2/public/afterSales/preposeListBypermissionIdWithValue", c -> {
            String userId = Store.str(c.user(), "id");
            List<JsonObject> questions = c.store.all("afterSaleFields").stream()
                    .filter(field -> c.need("permissionId").equals(Store.str(field, "permissionId"))).map(JsonObject::deepCopy)
                    .collect(Collectors.toList());
            for (JsonObject question : questions) {
                c.store.all("recoverAnswers").stream().filter(answer -> userId.equals(Store.str(answer, "userId"))
                        && Store.str(question, "id").equals(Store.str(answer, "questionId"))).reduce((first, last) -> last)
                        .ifPresent(answer -> question.add("value", answer.get("answer")));
                // this form reads a multiple-choice question as CHECKBOX (the apply form's AFTER_SALES_CHECKBOX)
                if ("AFTER_SALES_CHECKBOX".equals(Store.str(question, "typeCode"))) {
                    question.addProperty("typeCode", "CHECKBOX");
                }
                // an option's value is its name
                for (JsonElement option : question.has("conf") ? question.getAsJsonArray("conf") : new JsonArray()) {
                    option.getAsJsonObject().add("value", option.getAsJsonObject().get("name"));
                }
            }
            return questions;
        });
        s.post("/api/workorder/user/after-sales/answer/recover/question", c -> {
            String businessId = c.need("businessId");
            for (JsonElement element : c.params().getAsJsonArray("answerList")) {
                JsonObject given = element.getAsJsonObject();
                JsonObject question = c.store.get("afterSaleFields", Store.str(given, "id"), "问题");
                if (question.get("required").getAsBoolean() && Store.str(given, "answer") == null) {
                    throw Call.fail("PARAM_ERROR", Store.str(question, "name") + "不能为空");
                }
                JsonObject answer = new JsonObject();
                answer.add("userId", c.user().get("id"));
                answer.addProperty("businessId", businessId);
                answer.add("questionId", question.get("id"));
                answer.add("answer", given.get("answer"));
                c.store.add("recoverAnswers", answer);
            }
            return true;
        });
        // the other side of an after-sale's order asks for the user's identity: the user opens the request, sees who asks, and
        // discloses it (face-verified), once
        s.post("/api/workorder/user/userInfoDisclosure/start", c -> {
            JsonObject disclosure = disclosure(c);
            if ("SUBMITTED".equals(Store.str(disclosure, "status"))) {
                throw Call.fail("REPEAT_SUBMIT", "已提交披露信息");
            }
            disclosure.addProperty("startTime", now());
            return true;
        });
        s.post("/api/workorder/user/userInfoDisclosure/applyUserInfo", c -> {
            JsonObject applicant = c.store.find("users", "id", Store.str(disclosure(c), "applyUserId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("applyUserId", Store.str(applicant, "id"));
            answer.add("realName", applicant.get("realName"));
            answer.add("nickname", applicant.get("nickname"));
            return answer;
        });
        s.post("/api/workorder/user/userInfoDisclosure/submit", c -> {
            JsonObject disclosure = disclosure(c);
            if (!"true".equals(Store.str(c.user(), "isFaceCertified"))) {
                throw Call.fail("NEED_FACE_CERTIFY", "请先完成实人认证");
            }
            if ("SUBMITTED".equals(Store.str(disclosure, "status"))) {
                throw Call.fail("REPEAT_SUBMIT", "已提交披露信息");
            }
            disclosure.addProperty("status", "SUBMITTED");
            disclosure.addProperty("submitTime", now());
            return true;
        });
    }

    /** The user's disclosure for the other side of an order (businessId), kept from the first call. */
    private static JsonObject disclosure(Call c) {
        String userId = Store.str(c.user(), "id");
        JsonObject order = OrderApiHandler.order(c, c.need("orderNo"));
        String applicant = c.need("applyUserId");
        if (applicant.equals(userId) || !applicant.equals(Store.str(order, "buyerId")) && !applicant.equals(Store.str(order, "sellerId"))) {
            throw Call.fail("NOT_FOUND", "申请不存在");
        }
        JsonObject disclosure = c.store.find("disclosures", "businessId", c.need("businessId"));
        if (disclosure == null) {
            disclosure = new JsonObject();
            disclosure.addProperty("businessId", c.need("businessId"));
            disclosure.add("orderNo", order.get("orderNo"));
            disclosure.addProperty("applyUserId", applicant);
            disclosure.addProperty("userId", userId);
            disclosure.addProperty("status", "APPLYING");
            c.store.add("disclosures", disclosure);
        }
        if (!userId.equals(Store.str(disclosure, "userId"))) {
            throw Call.fail("NOT_FOUND", "申请不存在");
        }
        return disclosure;
    }
}
