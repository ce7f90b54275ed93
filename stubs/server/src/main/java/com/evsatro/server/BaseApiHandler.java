/*
 * Part of the server stand-in (see StubServer): the paths of base/base/BaseApiService.java,
 * base/base/BaseKtApiService.kt and base/coupon/LoginCouponApiService.kt (config, user info,
 * attribution, the auth server's token flow, login coupons, the user centre and its check-in
 * activity, receiving accounts).
 */
package com.evsatro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class BaseApiHandler {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private BaseApiHandler() {
    }

    static void register(StubServer s) {
        s.get("app-client/v2/sys/public/get/config", BaseApiHandler::publicConfig);
        s.get("app-client/v2/public/sys/get/config", BaseApiHandler::publicConfig);
        s.get("app-client/v2/public/sys/get/base/config", c -> c.store.config().get("baseConfig"));
        s.get("app-client/v3/bargain/get/config", c -> c.store.config().get("bargainEnabled"));
        // the goods asked about in a chat with imUserId, kept with the user's consultations (once a goods, asked again now)
        s.post("app-client/v2/userConsult/batchSaveUserConsultGoods", c -> {
            JsonObject user = c.user();
            for (com.google.gson.JsonElement goodsNo : c.params().getAsJsonArray("goodsNo")) {
                JsonObject consult = c.store.all("userConsults").stream().filter(row -> Store.str(user, "id").equals(Store.str(row, "userId"))
                        && goodsNo.getAsString().equals(Store.str(row, "goodsNo"))).findFirst().orElse(null);
                if (consult == null) {
                    consult = new JsonObject();
                    consult.add("userId", user.get("id"));
                    consult.add("goodsNo", goodsNo);
                    c.store.add("userConsults", consult);
                }
                consult.addProperty("imUserId", c.opt("imUserId"));
                consult.addProperty("createTime", GoodsApiHandler.now());
            }
            return null;
        });
        // the offers the user has left today (and on the goods asked for): the daily limits less the offers made today
        s.post("app-client/v3/bargain/common/get/bargain/count", c -> {
            String today = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            String userId = Store.str(c.user(), "id");
            String goodsNo = c.opt("goodsNo");
            List<JsonObject> made = c.store.all("bargains").stream().filter(b -> userId.equals(Store.str(b, "buyerId"))
                    && String.valueOf(Store.str(b, "createTime")).startsWith(today)).collect(Collectors.toList());
            JsonObject count = new JsonObject();
            count.addProperty("remainderCount", Math.max(0, Store.num(c.store.config(), "bargainDailyLimit") - made.size()));
            count.addProperty("goodsRemainderCount", Math.max(0, Store.num(c.store.config(), "bargainGoodsDailyLimit")
                    - made.stream().filter(b -> goodsNo != null && goodsNo.equals(Store.str(b, "goodsNo"))).count()));
            return count;
        });
        s.post("app-client/v2/user/login/info", c -> userInfo(c.user()));
        s.post("app-client/v2/userCenter/current/restriction", c -> c.user().has("restrictions")
                ? c.user().get("restrictions") : new JsonArray());
        // another user's restrictions (a seller's, before his receiving account is handed out)
        s.get("app-client/v2/get/user/restriction", c -> {
            c.user();
            JsonObject user = c.store.get("users", c.need("userId"), "用户");
            return user.has("restrictions") ? user.get("restrictions") : new JsonArray();
        });
        s.post("app-client/v2/user/public/attributionReportV2", BaseApiHandler::attribution);
        // also MainApiService.allGame
        s.post("app-client/v2/homepage/public/game/all", c -> c.filter(c.store.all("games"), "gameId"));
        s.get("app-client/v2/homepage/public/home_game/list/hot/recommend", c -> byHots(c.store.all("games")));

        s.get("app-client/v2/public/wish/config", c -> {
            JsonObject wish = new JsonObject();
            wish.add("open", c.store.config().get("wishEnabled"));
            return wish;
        });
        s.get("app-client/v2/userCenter/modules", c -> c.store.all("userCenterModules"));
        s.get("app-client/user/general_goods/games/categories", c -> c.store.all("goodsCategories"));
        s.post("app-client/v2/sys_msg/new/summary", BaseApiHandler::messageSummary);
        s.get("app-client/v4/pz/bargain/im/message/sessions/un_reads", c -> {
            String userId = Store.str(c.user(), "id");
            return c.store.all("bargainSessions").stream().filter(session -> userId.equals(Store.str(session, "userId")))
                    .mapToLong(session -> Store.num(session, "unread")).sum();
        });
        s.get("/api/activity/shibboleth/get", c -> {
            JsonObject shibboleth = c.store.find("shibboleths", "shibboleth", c.need("shibboleth"));
            if (shibboleth == null) {
                throw Call.fail("NOT_FOUND", "口令不存在或已失效");
            }
            return shibboleth;
        });
        s.get("app-client/v2/public/page/getPageByGameId", c -> Store.str(c.store.get("games", c.need("gameId"), "游戏"), "bindPageId"));
        s.post("/api/dashboard/monitor/push/count/hit", c -> hit(c, "push"));
        s.post("/api/dashboard/monitor/public/common/count/hit", c -> hit(c, "common"));
        s.post("app-client/v2/homepage/public/monitor/hit", c -> hit(c, "monitor"));
        s.post("app-client/v2/station_notify/recall", c -> hit(c, "recall"));

        s.postRaw("/api/auth/oauth2/token", BaseApiHandler::oauthToken);
        s.post("app-client/v2/user/public/login/idtoken", c -> {
            JsonObject user = c.store.owner("id", c.need("idToken"));
            if (user == null) {
                throw Call.fail("NOT_LOGGED_IN", "登录已过期，请重新登录");
            }
            return SignApiHandler.loginInfo(c, user);
        });

        s.get("/api/activity/login-coupon/public/configs", c -> c.store.all("loginCouponScenes").stream()
                .filter(scene -> scene.get("status").getAsBoolean()).collect(Collectors.toList()));
        s.get("/api/activity/login-coupon/public/scenes-enabled", c -> {
            JsonObject enabled = new JsonObject();
            c.store.all("loginCouponScenes").forEach(scene -> enabled.add(Store.str(scene, "sceneCode"), scene.get("status")));
            return enabled;
        });
        s.post("/api/activity/login-coupon/grant", BaseApiHandler::grantLoginCoupons);
        s.post("app-client/v2/user/public/easy/trade/time/edit", BaseApiHandler::tradeTimeEdit);
        s.post("app-client/v2/userCenter/calculateTransactionFeeNew", BaseApiHandler::transactionFee);
        s.post("app-client/v2/userCenter/updatePrice", BaseApiHandler::updatePrice);
        s.get("/api/workorder/user/agency/contact/customer/service", c -> {
            c.user();
            List<JsonObject> onDuty = c.store.all("agencyCustomers");
            return onDuty.isEmpty() ? null : Store.str(onDuty.get(0), "imId");
        });
        s.post("/api/workorder/user/generalGoods-evaluation/submit", c -> {
            JsonObject evaluation = c.params().deepCopy();
            evaluation.addProperty("userId", Store.str(c.user(), "id"));
            c.need("orderNo");
            for (String score : new String[]{"goodsQualitySatisfaction", "sellerServiceSatisfaction"}) {
                long value = c.num(score, 0);
                if (value < 1 || value > 5) {
                    throw Call.fail("PARAM_ERROR", "请为每一项评分");
                }
            }
            c.store.add("evaluations", evaluation);
            return true;
        });
        s.post("/api/activity/questionnaire/submit", c -> {
            JsonObject answer = c.params().deepCopy();
            answer.addProperty("userId", Store.str(c.user(), "id"));
            c.need("questionnaireId");
            c.store.add("questionnaireAnswers", answer);
            return null;
        });
        // a questionnaire to answer (a chat's evaluation card), with the numbers of the user's order it asks about
        s.get("/api/activity/questionnaire/detail", c -> {
            JsonObject questionnaire = c.store.get("questionnaires", c.need("questionnaireId"), "问卷").deepCopy();
            if (c.opt("orderId") != null) {
                JsonObject order = OrderApiHandler.order(c, "orderId", c.opt("orderId"));
                questionnaire.add("orderNo", order.get("orderNo"));
                questionnaire.add("goodsNo", order.get("goodsNo"));
            }
            return questionnaire;
        });
        // the page a first activation from a channel opens (none for a channel without one)
        s.get("/api/commons/app-activation-jump/queryByChannelCode", c -> c.store.find("channelJumps", "channelCode", c.need("channelCode")));
        // the link that opens the official account in WeChat, to follow it
        s.post("app-client/v2/user/center/getSchemeUrlByPath", c -> {
            c.user();
            JsonObject link = new JsonObject();
            link.add("openlink", c.store.config().get("officialAccountLink"));
            return link;
        });
        // also UserApiService's: the ticket of the mini program page that binds the user's WeChat to the service account
        s.post("app-client/v2/user/center/getBindingQrCodeUrl", c -> {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ticket", c.store.issue("qr", c.user()));
            return ticket;
        });
        // whether an invite code (the seller's promoter) is another user's
        s.post("/api/activity/benefit/check/{inviteCode}", c -> {
            JsonObject inviter = c.store.find("users", "inviteCode", c.need("inviteCode"));
            return inviter != null && inviter != c.user();
        });
        // whether a chat's private price (its card) is still to be ordered
        s.get("app-client/v2/order/check/order/status", c -> {
            c.user();
            if (c.store.find("orders", "fictitiousOrderId", c.need("fictitiousOrderId")) != null) {
                throw Call.fail("ORDER_STATUS_ERROR", "该专属价已下单，请勿重复下单");
            }
            return true;
        });
        // also GoodsApiService's: the consult service on duty (its IM id) for a question about goods
        s.get("app-client/v2/game/consult/label/get/label/customer/service",
                c -> Store.str(c.store.find("users", "role", "CUSTOMER_SERVICE"), "id"));
        // the game of a recycle group, for its intermediary recycling page
        s.get("/api/merchant/mer/recycle/recycle/group/get/game/id", c -> {
            c.user();
            JsonObject group = c.store.find("imGroups", "id", c.need("groupId"));
            return group == null || !group.has("gameId") ? null : c.store.find("games", "id", Store.str(group, "gameId"));
        });
        orderCalls(s);
        registerSearchAndShare(s);
        userCentre(s);
        receivingAccounts(s);
        sellerGoodsManage(s);
    }

    /** The paths of BaseApiService that the seller's goods list calls: its tabs' counts, the banners. */
    private static void sellerGoodsManage(StubServer s) {
        // the seller's goods waiting to be published, waiting for review and failed review
        s.get("app-client/v2/userCenter/good/todo", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject todo = new JsonObject();
            todo.addProperty("publishTotal", count(c, "goods", "sellerId", userId, "status", "WAIT_PUBLISH"));
            todo.addProperty("toAuditTotal", count(c, "goods", "sellerId", userId, "status", "WAIT_VERIFY"));
            todo.addProperty("failAuditTotal", count(c, "goods", "sellerId", userId, "status", "VERIFY_FAIL"));
            return todo;
        });
        // a seller without a bound Alipay account is asked to set one up before he can be paid
        s.get("app-client/v2/compliance/guide", c -> {
            JsonObject guide = new JsonObject();
            JsonObject account = accountOrNull(c, "C2C_ALIPAY");
            guide.addProperty("needCompliance", account == null || Boolean.parseBoolean(Store.str(account, "unbound")));
            return guide;
        });
        // also BaseKtApiService: publishing or shelving goods asks for the Alipay account as the guide does
        s.post("app-client/v2/goods/publish/compliance/check", c -> {
            JsonObject account = accountOrNull(c, "C2C_ALIPAY");
            JsonObject check = new JsonObject();
            check.addProperty("needCompliance", account == null || Boolean.parseBoolean(Store.str(account, "unbound")));
            return check;
        });
        // the user's exposure coupons not used yet
        s.post("/api/activity/coupon/wait/exposure/count", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject count = new JsonObject();
            count.addProperty("availableCount", c.store.all("coupons").stream().filter(coupon -> userId.equals(Store.str(coupon, "userId"))
                    && coupon.has("scopeBusiness") && Store.num(coupon, "scopeBusiness") == 3 && "UNUSED".equals(Store.str(coupon, "status"))).count());
            return count;
        });
    }

    /** Games found by a keyword, the share host, goods feedback and the order a goods already has. */
    static void registerSearchAndShare(StubServer s) {
        // a game by its name (GAME_NAME), or by the words of its goods on sale (GAME_ATTRIBUTE) unless
        // businessType asks for names alone; gameId keeps to that game
        s.post("app-client/hot_search/public/games_recommend", c -> {
            String keyword = c.need("keyword");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject game : c.filter(c.store.all("games"), "gameId")) {
                if (Store.str(game, "name").contains(keyword)) {
                    hits.add(searchHit(game, "GAME_NAME", null, null));
                }
                if (!"GAME_NAME".equals(c.opt("businessType"))) {
                    MainApiHandler.onSale(c.store.all("goods")).stream()
                            .filter(goods -> Store.str(goods, "gameId").equals(Store.str(game, "id"))
                                    && (Store.str(goods, "title") + Store.str(goods, "simpleMessage")).contains(keyword))
                            .findFirst().ifPresent(goods -> hits.add(searchHit(game, "GAME_ATTRIBUTE", keyword, goods)));
                }
            }
            return hits;
        });
        // the words of a game's goods on sale, the most used first
        s.get("app-client/hot_search/public/games/hot_properties", c -> {
            java.util.Map<String, Long> counts = MainApiHandler.onSale(c.filter(c.store.all("goods"), "gameId")).stream()
                    .flatMap(goods -> GoodsApiHandler.labels(goods).stream())
                    .collect(Collectors.groupingBy(word -> word, java.util.LinkedHashMap::new, Collectors.counting()));
            return counts.entrySet().stream().sorted(java.util.Map.Entry.<String, Long>comparingByValue().reversed()).map(word -> {
                JsonObject property = new JsonObject();
                property.addProperty("keyword", word.getKey());
                return property;
            }).collect(Collectors.toList());
        });
        s.get("app-client/v2/public/share/url", c -> {
            JsonObject share = new JsonObject();
            share.addProperty("url", "http://" + c.header("Host") + "/share/");
            return java.util.Collections.singletonList(share);
        });
        s.post("app-client/public/goods/feedback/report", c -> {
            JsonObject feedback = c.params().deepCopy();
            feedback.add("userId", c.user().get("id"));
            c.need("goodsNo");
            c.store.add("goodsFeedbacks", feedback);
            return true;
        });
        // the number of the user's unpaid order of this goods, "" when there is none
        s.get("app-client/v2/game/online/order/check/goods/status", c -> {
            String userId = Store.str(c.user(), "id");
            return c.store.all("orders").stream().filter(order -> c.need("goodsNo").equals(Store.str(order, "goodsNo"))
                    && userId.equals(Store.str(order, "buyerId")) && "WAIT_PAY".equals(Store.str(order, "orderStatus")))
                    .map(order -> Store.str(order, "orderNo")).findFirst().orElse("");
        });
        generalGoods(s);
    }

    /** The goods of a chat's goods card as its buyer and its seller order or reprice them: the goods and its packages. */
    private static void generalGoods(StubServer s) {
        s.post("app-client/public/general_goods/details", c -> generalView(GoodsApiHandler.goods(c)));
        s.post("app-client/user/general_goods/seller/spu", c -> generalView(ownGoods(c)));
        // the packages on sale that a buyer picks from, with what one yuan buys of each (1元=10点券)
        s.get("app-client/public/general_goods/sku/list", c -> {
            JsonArray skus = new JsonArray();
            JsonObject goods = GoodsApiHandler.goods(c);
            for (JsonElement sku : goods.has("skus") ? goods.getAsJsonArray("skus") : new JsonArray()) {
                JsonObject row = sku.getAsJsonObject().deepCopy();
                if (row.get("enable").getAsBoolean()) {
                    skus.add(row);
                }
                if (row.get("enable").getAsBoolean() && Store.str(row, "unitNum") != null) {
                    row.addProperty("unitNumPrice", "1");
                    row.addProperty("unitPriceNum", new java.math.BigDecimal(Store.str(row, "unitNum"))
                            .divide(new java.math.BigDecimal(Store.str(row, "skuPrice")), 2, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString());
                }
            }
            return skus;
        });
    }

    /** A goods as the cards read it: on sale is ON_STAND, its main package and the stock of its packages on sale. */
    static JsonObject generalView(JsonObject goods) {
        JsonObject view = GoodsApiHandler.sellerView(goods);
        view.add("goodsImage", goods.get("goodsImg"));
        view.addProperty("needSku", goods.has("skus"));
        for (JsonElement sku : goods.has("skus") ? goods.getAsJsonArray("skus") : new JsonArray()) {
            if (sku.getAsJsonObject().get("master").getAsBoolean()) {
                view.add("masterSkuId", sku.getAsJsonObject().get("id"));
            }
        }
        view.add("stock", view.has("allStock") ? view.get("allStock") : new com.google.gson.JsonPrimitive(1));
        return view;
    }

    static JsonObject searchHit(JsonObject game, String type, String key, JsonObject goods) {
        JsonObject hit = new JsonObject();
        hit.add("gameId", game.get("id"));
        hit.addProperty("searchType", type);
        hit.addProperty("searchKey", key);
        if (goods != null) {
            hit.add("catalogueBizId", goods.get("goodsCatalogueId"));
            hit.add("catalogueName", goods.get("goodsCatalogueIdName"));
        }
        return hit;
    }

    /** The user centre: its statistics, unpaid orders, marketing cards, the coupon dot and the check-in activity. */
    static void userCentre(StubServer s) {
        s.post("app-client/v2/center/statistics", BaseApiHandler::centreStatistics);
        s.get("app-client/v2/user/waitPayOrder/show", c -> {
            String userId = Store.str(c.user(), "id");
            JsonArray items = new JsonArray();
            for (JsonObject order : c.store.all("orders")) {
                if (userId.equals(Store.str(order, "buyerId")) && "WAIT_PAY".equals(Store.str(order, "orderStatus"))) {
                    JsonObject game = c.store.find("games", "id", Store.str(order, "gameId"));
                    JsonObject item = new JsonObject();
                    item.addProperty("gameImage", Store.str(game, "moveIconUrl"));
                    item.add("gameName", order.get("gameName"));
                    item.add("orderNo", order.get("orderNo"));
                    item.add("payFee", order.has("receivablePaymentAmount") ? order.get("receivablePaymentAmount") : order.get("totalFee"));
                    item.add("payEndTime", order.get("payEndTime"));
                    items.add(item);
                }
            }
            JsonObject orders = new JsonObject();
            orders.addProperty("waitPayNum", items.size());
            orders.add("waitPayOrderItemVOS", items);
            return orders;
        });
        s.post("app-client/v2/public/marketing/get/config", c -> c.filter(c.store.all("marketingCenter"), "platform"));
        // whether the user has coupons not yet seen (the new label)
        s.post("/api/activity/coupon/user/center/new/coupon", c -> {
            String userId = Store.str(c.user(), "id");
            return c.store.all("coupons").stream().anyMatch(coupon -> userId.equals(Store.str(coupon, "userId"))
                    && "UNUSED".equals(Store.str(coupon, "status")) && Boolean.parseBoolean(Store.str(coupon, "newLabel")));
        });
        s.get("app-client/v2/collection/goods/alert/read", c -> {
            c.user().addProperty("collectionAlertRead", true);
            return null;
        });
        s.get("/api/activity/aca/check/in/info", c -> checkInInfo(c, c.user()));
        s.post("/api/activity/aca/check/in/set", BaseApiHandler::checkInSet);
    }

    /** UserCenterEntiy: the counts of the user's collections, browses, coupons, orders, goods and waiting consultations. */
    static Object centreStatistics(Call c) {
        JsonObject user = c.user();
        String userId = Store.str(user, "id");
        JsonObject centre = new JsonObject();
        centre.addProperty("collectionNumber", count(c, "collections", "userId", userId, null, null));
        centre.addProperty("browseNumber", count(c, "browses", "userId", userId, null, null));
        centre.addProperty("balanceAmount", new java.math.BigDecimal(Store.str(user, "balance")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        centre.addProperty("couponCount", count(c, "coupons", "userId", userId, "status", "UNUSED"));
        centre.addProperty("buyerWaitPay", count(c, "orders", "buyerId", userId, "orderStatus", "WAIT_PAY"));
        centre.addProperty("buyerTodoTotal", count(c, "orders", "buyerId", userId, "orderStatus", "PAY_SUCCESS"));
        centre.addProperty("sellerTodoTotal", count(c, "orders", "sellerId", userId, "orderStatus", "PAY_SUCCESS"));
        centre.addProperty("goodsNumber", count(c, "goods", "sellerId", userId, null, null));
        // goods that wait for the seller: neither on sale nor sold
        centre.addProperty("goodsTodoTotal", c.store.all("goods").stream().filter(goods -> userId.equals(Store.str(goods, "sellerId"))
                && !"ON_SALE".equals(Store.str(goods, "status")) && !"SOLD".equals(Store.str(goods, "status"))).count());
        centre.addProperty("consultBuyerCount", count(c, "consults", "buyerId", userId, "unread", "true"));
        centre.addProperty("consultSellerCount", count(c, "consults", "sellerId", userId, "unread", "true"));
        // the collection's badge: a collected goods costs less than when it was collected (1), until the user reads it
        boolean cheaper = c.store.all("collections").stream().anyMatch(collection -> {
            JsonObject goods = c.store.find("goods", "goodsNo", Store.str(collection, "goodsNo"));
            return userId.equals(Store.str(collection, "userId")) && goods != null
                    && new java.math.BigDecimal(Store.str(goods, "price")).compareTo(new java.math.BigDecimal(Store.str(collection, "price"))) < 0;
        });
        if (cheaper && !Boolean.parseBoolean(Store.str(user, "collectionAlertRead"))) {
            centre.addProperty("discountType", 1);
        }
        return centre;
    }

    private static long count(Call c, String table, String owner, String userId, String field, String value) {
        return c.store.all(table).stream().filter(row -> userId.equals(Store.str(row, owner))
                && (field == null || value.equals(Store.str(row, field)))).count();
    }

    /**
     * The check-in activity (config checkInActivity) with the user's run of days: a run goes on while
     * each day follows the last one checked in; a day missed breaks it (interrupt), a full run starts over.
     */
    static Object checkInInfo(Call c, JsonObject user) {
        JsonObject activity = checkInActivity(c);
        if (activity == null) {
            return null;
        }
        JsonObject state = user.has("checkIn") ? user.getAsJsonObject("checkIn") : new JsonObject();
        JsonObject info = activity.deepCopy();
        long days = Store.num(state, "days");
        String last = Store.str(state, "lastDate");
        java.time.LocalDate today = java.time.LocalDate.now();
        boolean checkedToday = today.toString().equals(last);
        boolean goesOn = today.minusDays(1).toString().equals(last) && days < Store.num(activity, "checkInLifeDays");
        info.addProperty("currentCheckInDays", checkedToday || goesOn ? days : 0);
        info.addProperty("isCheckIn", checkedToday);
        info.addProperty("interrupt", !checkedToday && !goesOn && days > 0 && days < Store.num(activity, "checkInLifeDays"));
        info.addProperty("notifyStatus", Boolean.parseBoolean(Store.str(state, "notifyStatus")));
        info.add("lastCheckInTime", state.get("lastDate"));
        return info;
    }

    /** The activity while it runs, else null. */
    private static JsonObject checkInActivity(Call c) {
        JsonObject activity = c.store.config().getAsJsonObject("checkInActivity");
        String now = LocalDateTime.now().format(TIME);
        return activity == null || now.compareTo(Store.str(activity, "startTime")) < 0
                || now.compareTo(Store.str(activity, "endTime")) > 0 ? null : activity;
    }

    /** Checks the user in for today (checkIn) or turns the reminder on or off (notifyStatus); a day with an award grants its coupon. */
    static Object checkInSet(Call c) {
        JsonObject user = c.user();
        if (checkInActivity(c) == null) {
            throw Call.fail("ACTIVITY_CLOSED", "活动已结束");
        }
        JsonObject info = (JsonObject) checkInInfo(c, user);
        if (!user.has("checkIn")) {
            user.add("checkIn", new JsonObject());
        }
        JsonObject state = user.getAsJsonObject("checkIn");
        if (c.opt("notifyStatus") != null) {
            state.addProperty("notifyStatus", Boolean.parseBoolean(c.opt("notifyStatus")));
        }
        if (Boolean.parseBoolean(c.opt("checkIn")) && !info.get("isCheckIn").getAsBoolean()) {
            long days = Store.num(info, "currentCheckInDays") + 1;
            state.addProperty("days", days);
            state.addProperty("lastDate", java.time.LocalDate.now().toString());
            for (JsonElement award : info.getAsJsonArray("checkInAwards")) {
                if (Store.num(award.getAsJsonObject(), "days") == days && award.getAsJsonObject().has("couponId")) {
                    grantCoupon(c, user, Store.str(award.getAsJsonObject(), "couponId"));
                }
            }
            info = (JsonObject) checkInInfo(c, user);
        }
        JsonObject answer = new JsonObject();
        answer.add("currentCheckInDays", info.get("currentCheckInDays"));
        answer.add("isCheckIn", info.get("isCheckIn"));
        answer.addProperty("notifyStatus", Boolean.parseBoolean(Store.str(state, "notifyStatus")));
        return answer;
    }

    /** A coupon of the template for the user, new and unused. */
    static JsonObject grantCoupon(Call c, JsonObject user, String templateId) {
        JsonObject coupon = c.store.get("couponTemplates", templateId, "优惠券").deepCopy();
        coupon.remove("id");
        String userId = Store.str(user, "id");
        coupon.addProperty("couponsCode", "A" + userId + "-" + templateId + "-" + c.store.all("coupons").size());
        coupon.addProperty("userId", Long.parseLong(userId));
        coupon.addProperty("status", "UNUSED");
        coupon.addProperty("newLabel", true);
        coupon.addProperty("exposed", false);
        coupon.addProperty("createTime", LocalDateTime.now().format(TIME));
        return c.store.add("coupons", coupon);
    }

    /**
     * The user's receiving accounts (table c2cAccounts): Alipay (C2C_ALIPAY), authorized through
     * Alipay, which can't be had here: an application waits for Alipay's signing (INIT) unless the
     * user's Alipay was bound before, which is bound again; and a bank card (C2C_HUIFU).
     */
    static void receivingAccounts(StubServer s) {
        s.get("app-client/c2c/opened/list", c -> accounts(c, false));
        s.get("app-client/c2c/used/list", c -> accounts(c, true));
        s.get("app-client/c2c/unbind", c -> {
            account(c, "C2C_ALIPAY").addProperty("unbound", true);
            return null;
        });
        s.post("app-client/c2c/ali/updateAccount", c -> {
            String account = c.need("aliAccount");
            if (!account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw Call.fail("PARAM_ERROR", "请输入正确的支付宝账户");
            }
            account(c, "C2C_ALIPAY").addProperty("aliAccountName", account);
            return null;
        });
        s.post("app-client/c2c/ali/apply", c -> {
            JsonObject user = c.user();
            if (!Boolean.parseBoolean(Store.str(user, "isRealName"))) {
                throw Call.fail("NOT_REAL_NAME", "请先完成实名认证");
            }
            JsonObject answer = new JsonObject();
            JsonObject before = accountOrNull(c, "C2C_ALIPAY");
            if (before != null) {
                before.addProperty("unbound", false);
                answer.addProperty("status", "SUCCESS");
                return answer;
            }
            JsonObject apply = new JsonObject();
            apply.add("userId", user.get("id"));
            apply.addProperty("uniopenOrderId", "UO" + System.nanoTime());
            apply.addProperty("status", "INIT");
            apply.addProperty("backUrl", c.opt("backUrl"));
            c.store.add("c2cApplies", apply);
            answer.add("uniopenOrderId", apply.get("uniopenOrderId"));
            answer.add("status", apply.get("status"));
            answer.addProperty("jumpUrl", "alipays://platformapi/startapp?appId=2021000000000000&orderId=" + Store.str(apply, "uniopenOrderId"));
            return answer;
        });
        s.get("app-client/c2c/ali/result", c -> {
            JsonObject apply = c.store.find("c2cApplies", "uniopenOrderId", c.need("uniopenOrderId"));
            if (apply == null || !Store.str(apply, "userId").equals(Store.str(c.user(), "id"))) {
                throw Call.fail("NOT_FOUND", "授权记录不存在");
            }
            JsonObject result = new JsonObject();
            result.add("status", apply.get("status"));
            return result;
        });
        s.get("/api/merchant/c2c/is-open/v2", c -> {
            JsonObject open = new JsonObject();
            open.addProperty("c2cOpen", Boolean.parseBoolean(Store.str(c.user(), "merchantC2cOpen")));
            return open;
        });
        // a bank card of the account's owner: a savings card number of 13 to 25 digits
        s.post("app-client/c2c/huifu/wx/create", c -> {
            JsonObject user = c.user();
            String card = c.need("bankCardNo");
            if (!card.matches("\\d{13,25}")) {
                throw Call.fail("PARAM_ERROR", "请输入正确的银行卡号");
            }
            c.store.table("c2cAccounts").remove(accountOrNull(c, "C2C_HUIFU"));
            JsonObject account = new JsonObject();
            account.add("userId", user.get("id"));
            account.addProperty("channel", "C2C_HUIFU");
            account.add("name", user.get("realName"));
            account.addProperty("accountName", Store.str(user, "realName") + "(" + card.substring(card.length() - 4) + ")");
            account.addProperty("bankCardNo", card);
            c.store.add("c2cAccounts", account);
            return null;
        });
        s.post("app-client/c2c/huifu/wx/unbind", c -> {
            c.store.table("c2cAccounts").remove(account(c, "C2C_HUIFU"));
            return null;
        });
    }

    /** The user's accounts, the unbound ones too when all is set. */
    private static List<JsonObject> accounts(Call c, boolean all) {
        String userId = Store.str(c.user(), "id");
        return c.store.all("c2cAccounts").stream().filter(row -> userId.equals(Store.str(row, "userId"))
                && (all || !Boolean.parseBoolean(Store.str(row, "unbound")))).collect(Collectors.toList());
    }

    private static JsonObject accountOrNull(Call c, String channel) {
        return accounts(c, true).stream().filter(row -> channel.equals(Store.str(row, "channel"))).findFirst().orElse(null);
    }

    /** The user's bound account of the channel; NOT_FOUND without one. */
    private static JsonObject account(Call c, String channel) {
        JsonObject account = accountOrNull(c, channel);
        if (account == null || Boolean.parseBoolean(Store.str(account, "unbound"))) {
            throw Call.fail("NOT_FOUND", "未绑定收款账户");
        }
        return account;
    }

    /** The seller's goods by goodsNo; NOT_FOUND for another's or none. */
    static JsonObject ownGoods(Call c) {
        JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
        if (goods == null || !Store.str(goods, "sellerId").equals(Store.str(c.user(), "id"))) {
            throw Call.fail("NOT_FOUND", "商品不存在");
        }
        return goods;
    }

    static java.math.BigDecimal price(Call c, String name) {
        try {
            java.math.BigDecimal price = new java.math.BigDecimal(c.need(name));
            if (price.signum() > 0) {
                return price.setScale(2, java.math.RoundingMode.HALF_UP);
            }
        } catch (NumberFormatException notANumber) {
            // answered below
        }
        throw Call.fail("PARAM_ERROR", "请输入正确的价格");
    }

    /**
     * The seller's fee on a price (a buyer's offer sheet asks too), as the older fee path has it: the price's share
     * (config serviceFeeRatio), 10.00 at least, then a fixed fee. It is finalBenefits, the least price that can be
     * asked, with the way it was reached for the fee's explanation (generalFeeRatio in percent).
     */
    static Object transactionFee(Call c) {
        GoodsApiHandler.goods(c);
        java.math.BigDecimal price = price(c, "goodsPrice");
        java.math.BigDecimal ratio = new java.math.BigDecimal(Store.str(c.store.config(), "serviceFeeRatio"));
        java.math.BigDecimal fee = price.multiply(ratio).setScale(2, java.math.RoundingMode.HALF_UP);
        boolean fixed = fee.compareTo(new java.math.BigDecimal("10.00")) < 0;
        fee = fixed ? new java.math.BigDecimal("10.00") : fee;
        JsonObject result = new JsonObject();
        result.addProperty("goodsNo", c.need("goodsNo"));
        result.addProperty("price", price.toPlainString());
        result.addProperty("serviceFee", fee.toPlainString());
        result.addProperty("finalBenefits", fee.toPlainString());
        result.addProperty("generalFeeWay", fixed ? "FIXED" : "RATIO");
        result.addProperty("generalFee", fee.toPlainString());
        result.addProperty("generalFeeRatio", ratio.movePointRight(2).stripTrailingZeros().toPlainString());
        return result;
    }

    static Object updatePrice(Call c) {
        JsonObject goods = ownGoods(c);
        goods.addProperty("price", price(c, "price").toPlainString());
        return null;
    }

    /** The hours the user trades in (TradingTimeDialog): both are kept on the user, the app keeps its own copy. */
    static Object tradeTimeEdit(Call c) {
        JsonObject user = c.user();
        String start = c.need("easyTradeStartTime");
        String end = c.need("easyTradeEndTime");
        user.addProperty("easyTradeStartTime", start);
        user.addProperty("easyTradeEndTime", end);
        return null;
    }

    /** The paths of BaseApiService that the order screens call (also OrderApiService and others). */
    private static void orderCalls(StubServer s) {
        s.post("app-client/v2/homepage/public/goods/catalogue", c -> c.store.config().get("goodsCatalogues"));
        s.get("app-client/v2/userCenter/buyer/order/todo", c -> todo(c, "buyerId"));
        s.get("app-client/v2/userCenter/seller/order/todo", c -> todo(c, "sellerId"));
        // the pay channels of an order; the stored value (MERCHANT: the wallet's balance) only when it covers the price
        s.post("app-client/v2/payment/query/pay/game", c -> {
            java.math.BigDecimal balance = new java.math.BigDecimal(c.user().has("balance") ? Store.str(c.user(), "balance") : "0");
            java.math.BigDecimal price = new java.math.BigDecimal(c.opt("transactionGoodsPrice") == null ? "0" : c.opt("transactionGoodsPrice"));
            JsonArray types = new JsonArray();
            for (JsonElement type : c.store.config().getAsJsonArray("payTypes")) {
                if (!"MERCHANT".equals(Store.str(type.getAsJsonObject(), "payChannel"))) {
                    types.add(type);
                } else if (balance.signum() > 0 && balance.compareTo(price) >= 0) {
                    JsonObject merchant = type.getAsJsonObject().deepCopy();
                    merchant.addProperty("balance", balance.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                    types.add(merchant);
                }
            }
            return types;
        });
        s.post("app-client/v2/payment/query/pay/status", c -> {
            JsonObject order = c.store.find("orders", "orderNo", c.need("orderNo"));
            JsonObject status = new JsonObject();
            status.addProperty("payStatus", order == null || "WAIT_PAY".equals(Store.str(order, "orderStatus")) ? "WAIT_PAY" : "PAY_SUCCESS");
            return status;
        });
    }

    /**
     * Pays a goods order (table orders) of the buyer waiting for payment: from the stored value (the balance) at once
     * (failing when it is short), else by the QR code of the channel, which the buyer pays elsewhere.
     * Null when the order number is no goods order's (app-client/v2/payment/pay, AuctionApiHandler,
     * asks here first).
     */
    static JsonObject payGoodsOrder(Call c) {
        JsonObject order = c.store.find("orders", "orderNo", c.need("orderNo"));
        if (order == null) {
            return null;
        }
        JsonObject user = c.user();
        if (!Store.str(user, "id").equals(Store.str(order, "buyerId"))) {
            throw Call.fail("NOT_FOUND", "订单不存在");
        }
        if (!"WAIT_PAY".equals(Store.str(order, "orderStatus"))) {
            throw Call.fail("ORDER_STATUS_ERROR", "订单已支付或已取消");
        }
        String channel = c.need("payChannel");
        JsonObject pay = new JsonObject();
        pay.add("amount", order.get("transactionPrice"));
        if ("MERCHANT".equals(channel)) {
            // the stored value, with the pay password typed (its MD5, as the wallet keeps it)
            JsonObject password = c.store.find("payPasswords", "userId", Store.str(user, "id"));
            if (password == null) {
                throw Call.fail("PAY_PASSWORD_NOT_SET", "请先设置支付密码");
            }
            if (!c.need("merchantPassword").equals(Store.str(password, "payPassword"))) {
                throw Call.fail("PAY_PASSWORD_ERROR", "支付密码错误");
            }
            java.math.BigDecimal left = new java.math.BigDecimal(Store.str(user, "balance"))
                    .subtract(new java.math.BigDecimal(Store.str(order, "transactionPrice")));
            if (left.signum() < 0) {
                throw Call.fail("BALANCE_NOT_ENOUGH", "余额不足");
            }
            user.addProperty("balance", left);
            OrderApiHandler.pay(order, channel);
            pay.addProperty("payUrlType", "MERCHANT_SUCCESS");
            pay.addProperty("payStatus", "PAY_SUCCESS");
        } else {
            order.addProperty("payWay", channel);
            pay.addProperty("payUrlType", "QRCODE");
            pay.addProperty("payUrl", "https://pay.pzds.com/qr/" + channel.toLowerCase() + "/" + Store.str(order, "orderNo"));
            pay.addProperty("payStatus", "WAIT_PAY");
            pay.addProperty("orderOutTime", 900);
        }
        return pay;
    }

    /** How many of the user's orders (on one side) wait for payment and are still trading. */
    private static JsonObject todo(Call c, String side) {
        String userId = Store.str(c.user(), "id");
        List<JsonObject> mine = c.store.all("orders").stream().filter(o -> userId.equals(Store.str(o, side))).collect(Collectors.toList());
        JsonObject todo = new JsonObject();
        todo.addProperty("toPayTotal", mine.stream().filter(o -> "WAIT_PAY".equals(Store.str(o, "orderStatus"))).count());
        todo.addProperty("orderTodoTotal", mine.stream().filter(o -> "PAY_SUCCESS".equals(Store.str(o, "orderStatus"))).count());
        return todo;
    }

    /** A public config by its publicKey, handed out as text (the app parses the JSON itself); null when unknown. */
    static Object publicConfig(Call c) {
        JsonElement value = c.store.config().getAsJsonObject("publicConfigs").get(c.need("publicKey"));
        return value == null ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** UserInfoEntity: the user's row without what only the server knows. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("restrictions");
        return info;
    }

    static List<JsonObject> byHots(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject row) -> Store.num(row, "hots")).reversed());
        return rows;
    }

    /** Keeps a tracking hit (its parameters and kind) in the table "hits". */
    static boolean hit(Call c, String kind) {
        JsonObject hit = c.params().deepCopy();
        hit.addProperty("kind", kind);
        c.store.add("hits", hit);
        return true;
    }

    /** NewSummaryEntity: the user's unread notices and system messages, and consultations waiting as buyer and seller. */
    static Object messageSummary(Call c) {
        String userId = Store.str(c.user(), "id");
        JsonObject summary = new JsonObject();
        List<JsonObject> unread = c.store.all("sysMessages").stream().filter(message -> userId.equals(Store.str(message, "userId"))
                && !message.get("read").getAsBoolean()).collect(Collectors.toList());
        summary.addProperty("unreadNoticeNum", unread.stream().filter(message -> "NOTICE".equals(Store.str(message, "type"))).count());
        summary.addProperty("unreadSysNum", unread.stream().filter(message -> !"NOTICE".equals(Store.str(message, "type"))).count());
        c.store.all("sysMessages").stream().filter(message -> userId.equals(Store.str(message, "userId"))
                && "NOTICE".equals(Store.str(message, "type"))).reduce((first, last) -> last)
                .ifPresent(last -> summary.add("lastSysNotice", last.get("title")));
        summary.addProperty("consultBuyerCount", c.store.all("consults").stream().filter(consult ->
                userId.equals(Store.str(consult, "buyerId")) && consult.get("unread").getAsBoolean()).count());
        summary.addProperty("consultSellerCount", c.store.all("consults").stream().filter(consult ->
                userId.equals(Store.str(consult, "sellerId")) && consult.get("unread").getAsBoolean()).count());
        return summary;
    }

    /** Stores the report; answers the channel it came from and the device's first activation time. */
    static Object attribution(Call c) {
        String device = c.need("androidId");
        String channelCode = "";
        try {
            JsonObject channel = JsonParser.parseString(String.valueOf(c.opt("channelSource"))).getAsJsonObject();
            channelCode = channel.has("channelCode") ? channel.get("channelCode").getAsString() : "";
        } catch (RuntimeException notJson) {
            // a plain channel name carries no channel code
        }
        JsonObject first = c.store.find("attributions", "androidId", device);
        JsonObject report = c.params().deepCopy();
        report.addProperty("channelCode", channelCode);
        report.addProperty("activateTime", first == null ? System.currentTimeMillis() : Store.num(first, "activateTime"));
        c.store.add("attributions", report);
        JsonObject result = new JsonObject();
        result.addProperty("channelCode", channelCode);
        result.add("activateTime", report.get("activateTime"));
        return result;
    }

    /** The auth server's OAuth2 token endpoint: answers the token set itself, or {code, info}. */
    static Object oauthToken(Call c) {
        JsonObject user;
        switch (c.need("grant_type")) {
            case "mobile":
                user = SignApiHandler.userBySmsCode(c, c.need("phone"), c.need("code"));
                // the bind page's login: the WeChat of the auth code (userCode) joins the account
                if ("WECHAT_OPEN".equals(c.opt("loginType")) && c.opt("userCode") != null) {
                    SignApiHandler.bindWechat(user, c.opt("userCode"));
                }
                break;
            case "password":
                user = c.store.find("users", "phone", c.need("phone"));
                if (user == null || !SignApiHandler.passwordMatches(user, c.need("password"))) {
                    throw Call.fail("PASSWORD_ERROR", "账号或密码错误");
                }
                break;
            case "refresh_token":
                user = c.store.owner("rt", c.need("refresh_token"));
                if (user == null) {
                    throw Call.fail("INVALID_GRANT", "登录已过期，请重新登录");
                }
                c.store.revoke(c.need("refresh_token"));
                break;
            default:
                throw Call.fail("UNSUPPORTED_GRANT_TYPE", "暂不支持该登录方式");
        }
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", c.store.issue("at", user));
        tokens.addProperty("refresh_token", c.store.issue("rt", user));
        tokens.addProperty("id_token", c.store.issue("id", user));
        tokens.addProperty("expires_in", 7200);
        tokens.addProperty("scope", c.opt("scope") == null ? "openid" : c.opt("scope"));
        tokens.addProperty("token_type", "Bearer");
        return tokens;
    }

    /** Grants a login scene's coupons once, with the grant token handed out at login. */
    static Object grantLoginCoupons(Call c) {
        JsonObject user = c.user();
        JsonObject owner = c.store.owner("gt", c.need("grantToken"));
        if (owner == null || !Store.str(owner, "id").equals(Store.str(user, "id"))) {
            throw Call.fail("GRANT_TOKEN_INVALID", "领取凭证无效");
        }
        JsonObject scene = c.store.find("loginCouponScenes", "sceneCode", c.need("sceneCode"));
        if (scene == null || !scene.get("status").getAsBoolean()) {
            throw Call.fail("ACTIVITY_CLOSED", "活动已结束");
        }
        String userId = Store.str(user, "id");
        String activity = Store.str(scene, "activityId");
        for (JsonObject coupon : c.store.all("coupons")) {
            if (userId.equals(Store.str(coupon, "userId")) && activity.equals(Store.str(coupon, "loginActivityId"))) {
                throw Call.fail("ALREADY_GRANTED", "您已领取过该礼包");
            }
        }
        for (JsonElement templateId : scene.getAsJsonArray("couponIds")) {
            JsonObject coupon = c.store.get("couponTemplates", templateId.getAsString(), "优惠券").deepCopy();
            coupon.remove("id");
            coupon.addProperty("couponsCode", "L" + userId + "-" + templateId.getAsString());
            coupon.addProperty("userId", Long.parseLong(userId));
            coupon.addProperty("loginActivityId", activity);
            coupon.addProperty("status", "UNUSED");
            coupon.addProperty("newLabel", true);
            coupon.addProperty("exposed", false);
            coupon.addProperty("createTime", LocalDateTime.now().format(TIME));
            c.store.add("coupons", coupon);
        }
        c.store.revoke(c.need("grantToken"));
        return true;
    }
}
