/*
 * Part of the server stand-in (see StubServer): the paths of main/base/MainApiService.java and
 * main/base/ApiServiceKt.kt that the start and the home calls (app version, splash ad, popups,
 * banners, hot games, recommended goods, exclusive zones, the brand area, coupons shown at start,
 * bottom tabs, login bar).
 */
package com.evsatro.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers the start and home-page paths on the server, and registerCentres, called last, adds
 * the safe centre, the recovery centre and yesterday's deals. Each handler reads the request
 * through its Call and answers from the store's tables. Some handlers also change rows: coupons
 * get marked exposed, and users get invitedBy or guideSellGoods. banners keeps one place's rows
 * whose status is on and whose start and end times, compared as formatted strings, surround now,
 * ordered by sort. firstUnshown marks the row it returns as shown, so the next call gives the next
 * such row or null.
 */
final class MainApiHandler {

    private MainApiHandler() {
    }

    static void register(StubServer s) {
        s.post("app-client/v2/public/common/app/url", c -> {
            c.need("system");
            return c.store.config().get("appVersion");
        });
        s.post("app-client/v2/public/advertise/open/list", c -> c.store.all("ads").stream()
                .filter(ad -> ad.get("enable").getAsBoolean() && running(ad)).collect(Collectors.toList()));
        s.post("app-client/v2/public/advertise/top3/advertis", c -> banners(c, "POPUP").stream().limit(3).collect(Collectors.toList()));
        s.post("app-client/v2/public/advertise/new-people/pop", c -> banners(c, "NEW_PEOPLE"));
        s.post("app-client/v2/homepage/public/banner/list", c -> banners(c, "HOME"));
        s.post("app-client/v2/homepage/public/icon/banner", c -> banners(c, "ICON").stream().findFirst().orElse(null));
        s.post("app-client/hot_search/public/hot_recommend", c -> c.page(BaseApiHandler.byHots(c.store.all("games"))));
        s.post("app-client/v2/homepage/public/home_game/popular", c -> BaseApiHandler.byHots(c.store.all("games")).stream().limit(4).collect(Collectors.toList()));
        s.post("app-client/v2/homepage/public/game/popular", c -> BaseApiHandler.byHots(c.store.all("games")).stream().limit(4).collect(Collectors.toList()));
        s.post("app-client/v2/homepage/public/transaction/statistics", c -> {
            JsonObject statistics = new JsonObject();
            long sold = c.store.all("goods").stream().filter(goods -> "SOLD".equals(Store.str(goods, "status"))).count();
            statistics.addProperty("safeTransactionNumber", Store.num(c.store.config(), "safeTransactionNumber") + sold);
            return statistics;
        });
        s.get("app-client/v2/homepage/public/home_gold/list", c -> c.store.all("kingKong").stream()
                .filter(item -> c.opt("channel") == null || Store.str(item, "channel").isEmpty()
                        || c.opt("channel").equals(Store.str(item, "channel"))).collect(Collectors.toList()));
        s.post("app-client/v2/public/goodsPublic/public/goodsPublic/latest/account/page", c -> c.page(c.filter(
                onSale(c.store.all("goods")), "gameId", "goodsCatalogueId")));
        s.post("/api/dashboard/public/goodsPublic/goodsPageLabel", c -> {
            List<JsonObject> labels = new ArrayList<>();
            if (c.body().isJsonObject() && c.body().getAsJsonObject().get("action").isJsonArray()) {
                for (JsonElement wanted : c.body().getAsJsonObject().getAsJsonArray("action")) {
                    JsonObject goods = c.store.find("goods", "goodsNo", Store.str(wanted.getAsJsonObject(), "goodsNo"));
                    if (goods != null) {
                        JsonObject label = new JsonObject();
                        label.add("goodsNo", goods.get("goodsNo"));
                        label.add("seenNum", goods.get("seenNum"));
                        label.add("wantNum", goods.get("wantNum"));
                        labels.add(label);
                    }
                }
            }
            return labels;
        });
        s.get("app-client/v2/public/sys/get/activity_enter/config", c -> c.store.config().get("activityEnter"));
        s.post("/api/activity/coupon/pop/exposure", c -> {
            JsonObject user = c.userOrNull();
            List<JsonObject> fresh = user == null ? new ArrayList<>() : c.store.all("coupons").stream()
                    .filter(coupon -> Store.str(user, "id").equals(Store.str(coupon, "userId"))
                            && !coupon.get("exposed").getAsBoolean()).collect(Collectors.toList());
            JsonObject page = c.page(fresh);
            page.getAsJsonArray("records").forEach(shown -> {
                JsonObject coupon = shown.getAsJsonObject();
                c.store.find("coupons", "id", Store.str(coupon, "id")).addProperty("exposed", true);
                // HomeCouponEntity's kinds are numbers: value 2 a discount, reduction 1 a full
                // reduction, scope 1 some games, 2 some goods, 0 everything
                coupon.addProperty("valueType", "DISCOUNT".equals(Store.str(coupon, "valueType")) ? 2 : 1);
                coupon.addProperty("reductionType", "FULL_REDUCTION".equals(Store.str(coupon, "reductionType")) ? 1 : 2);
                String scope = Store.str(coupon, "scopeType");
                coupon.addProperty("scopeType", "GAME".equals(scope) ? 1 : "ALL".equals(scope) ? 0 : 2);
            });
            return page;
        });
        s.post("/api/activity/coupon/remove/new/label", c -> {
            String userId = Store.str(c.user(), "id");
            c.store.all("coupons").stream().filter(coupon -> userId.equals(Store.str(coupon, "userId")))
                    .forEach(coupon -> coupon.addProperty("newLabel", false));
            return true;
        });
        s.post("app-client/v2/homepage/public/banner/detail", c -> c.store.get("banners", c.need("id"), "活动"));
        s.get("/api/activity/info/is/bind/popup", c -> c.store.config().get("invitePopup").getAsBoolean()
                && !c.user().has("invitedBy"));
        s.get("/api/activity/info/invitee/bind", c -> {
            JsonObject user = c.user();
            JsonObject inviter = c.store.find("users", "inviteCode", c.need("code"));
            if (inviter == null || inviter == user) {
                throw Call.fail("INVITE_CODE_ERROR", "邀请码无效");
            }
            if (user.has("invitedBy")) {
                throw Call.fail("ALREADY_BOUND", "您已绑定过邀请人");
            }
            user.add("invitedBy", inviter.get("id"));
            return true;
        });
        s.get("app-client/v4/pz/bargain/im/success/popUp", c -> firstUnshown(c, "bargains", "buyerId", "SUCCESS"));
        s.get("/api/operation/scene/marketing/issued/prize", c -> firstUnshown(c, "marketingPrizes", "userId", null));
        s.get("app-client/v2/homepage/public/home_bottom_tab/list", c -> c.store.all("bottomTabs"));
        s.get("app-client/v2/homepage/public/login_bar", c -> c.userOrNull() == null ? c.store.config().get("loginBar") : null);
        s.get("app-client/v2/homepage/public/banner/homeSearch/more", c -> banners(c, "SEARCH"));
        s.post("app-client/v2/user/guide/Sell/goods", c -> {
            // del: the guide to selling is done with; else it stays on
            c.user().addProperty("guideSellGoods", !"true".equals(c.opt("del")));
            return true;
        });
        // the home page's exclusive zones (a page of them), each with its game's goods on sale
        s.get("app-client/v2/public/goodsPublic/v2/exclusive/list", c -> {
            JsonObject page = c.page(c.store.all("exclusiveZones"));
            for (JsonElement zone : page.getAsJsonArray("records")) {
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject row : onSale(c.store.all("goods"))) {
                    if (Store.str(row, "gameId").equals(Store.str(zone.getAsJsonObject(), "gameId"))) {
                        JsonObject item = new JsonObject();
                        for (String field : new String[]{"goodsNo", "gameId", "gameIdName", "goodsImg", "price"}) {
                            item.add(field, row.get(field));
                        }
                        goods.add(item);
                    }
                }
                zone.getAsJsonObject().add("goods", Store.GSON.toJsonTree(goods));
            }
            return page;
        });
        s.get("app-client/v2/homepage/public/certification/list", c -> c.store.config().get("certification"));
        s.get("app-client/v2/homepage/public/compensation/case", c -> c.store.all("compensationCases").stream()
                .sorted(Comparator.comparing((JsonObject row) -> Store.str(row, "compensateTime")).reversed()).limit(10).map(row -> {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"phone", "compensateAmount", "gameName"}) {
                        item.add(field, row.get(field));
                    }
                    item.addProperty("compensateDate", Store.str(row, "compensateTime").substring(0, 10));
                    return item;
                }).collect(Collectors.toList()));
        s.get("app-client/v2/homepage/public/getHotRetrieveVideo", c -> c.store.all("retrieveVideos").stream()
                .filter(video -> video.get("hot").getAsBoolean()).collect(Collectors.toList()));
        s.post("app-client/v2/homepage/public/retrieveVideo/list", c -> c.page(c.store.all("retrieveVideos")));
        // the home page's running activities: the ACTIVITY banners under the names the page reads
        s.get("app-client/v2/homepage/public/banner/getIndexActivityBanner", c -> banners(c, "ACTIVITY").stream().map(banner -> {
            JsonObject activity = new JsonObject();
            for (String field : new String[]{"id", "jumpType", "jumpTypeName", "jumpAddr", "gameId"}) {
                activity.add(field, banner.get(field));
            }
            activity.add("bannerName", banner.get("name"));
            activity.add("bannerImage", banner.get("mobileImage"));
            activity.add("activityBeginDate", banner.get("startTime"));
            activity.add("activityEndDate", banner.get("endTime"));
            return activity;
        }).collect(Collectors.toList()));
        registerCentres(s);
    }

    /** The safe centre (documents, black numbers and their reports), the recovery centre and yesterday's deals. */
    static void registerCentres(StubServer s) {
        s.post("app-client/v2/public/document/doc/catalogues/list", c -> c.store.all("safeDocCatalogues").stream()
                .filter(catalogue -> c.opt("name") == null || Store.str(catalogue, "name").contains(c.opt("name")))
                .sorted(Comparator.comparingLong(catalogue -> Store.num(catalogue, "sort"))).collect(Collectors.toList()));
        s.post("app-client/v2/public/document/doc/list", c -> c.store.all("safeDocs").stream()
                .filter(doc -> c.need("catalogueId").equals(Store.str(doc, "catalogueId"))).collect(Collectors.toList()));
        s.post("app-client/v2/homepage/public/blacklist/check", c -> {
            JsonObject listed = c.store.find("blacklist", "account", c.need("account"));
            JsonObject answer = new JsonObject();
            answer.addProperty("result", listed == null ? "IS_NOT_BLACKLIST_ACCOUNT" : "IS_BLACKLIST_ACCOUNT");
            answer.addProperty("resultName", listed == null ? "暂未发现风险" : Store.str(listed, "resultName"));
            if (listed != null) {
                answer.add("info", listed.get("info"));
            }
            return answer;
        });
        s.get("app-client/v2/homepage/check/blacklist/account", c -> {
            c.user();
            return c.store.find("blacklist", "account", c.need("account")) != null;
        });
        s.post("app-client/v2/homepage/blacklist/report", c -> {
            JsonObject user = c.user();
            String account = c.need("account");
            if (c.store.all("blacklistReports").stream().anyMatch(report -> account.equals(Store.str(report, "account"))
                    && Store.str(user, "id").equals(Store.str(report, "userId")))) {
                throw Call.fail("REPORT_REPETITION", "您已举报过该号码，请等待审核");
            }
            JsonObject report = new JsonObject();
            report.add("userId", user.get("id"));
            report.addProperty("account", account);
            report.addProperty("detailedDescription", c.opt("detailedDescription"));
            report.add("evidencesFileUrl", c.params().has("evidencesFileUrl") ? c.params().get("evidencesFileUrl") : new com.google.gson.JsonArray());
            report.addProperty("status", "AUDITING");
            report.addProperty("createTime", LocalDateTime.now().format(BaseApiHandler.TIME));
            return Store.str(c.store.add("blacklistReports", report), "id");
        });
        s.post("app-client/v2/public/retrieve/case/number", c -> number("number", Store.num(c.store.config(), "retrieveCaseNumber")));
        s.post("app-client/v2/public/retrieve/live/retrieve/config", c -> {
            JsonObject config = new JsonObject();
            config.add("status", c.store.config().get("retrieveLiveStatus"));
            return config;
        });
        s.post("app-client/v2/public/retrieve/live/retrieve/list", c -> c.store.all("retrieveLives"));
        s.post("app-client/v2/public/retrieve/case/retrieve/pageList", c -> c.page(c.store.all("recoveryCases")));
        s.post("app-client/v2/public/retrieve/case/compensate/page", c -> c.page(c.store.all("compensationCases")));
        s.post("app-client/v2/public/retrieve/case/lawsuit/page", c -> c.page(c.store.all("lawsuits").stream()
                .filter(lawsuit -> c.opt("defendant") == null || Store.str(lawsuit, "defendant").contains(c.opt("defendant")))
                .collect(Collectors.toList())));
        // also GoodsApiService.getYesterdayData: with gameId, that game's deals alone
        s.get("app-client/v2/homepage/public/yesterday/deal/game", c -> {
            List<JsonObject> games = new ArrayList<>();
            List<JsonObject> deals = c.filter(c.store.all("yesterdayDeals"), "gameId");
            for (JsonObject trend : c.filter(c.store.all("yesterdayDealGames"), "gameId")) {
                JsonObject game = c.store.get("games", Store.str(trend, "gameId"), "游戏");
                JsonObject row = new JsonObject();
                row.add("id", game.get("id"));
                row.add("gameId", game.get("id"));
                row.add("gameName", game.get("name"));
                row.add("moveIconUrl", game.get("moveIconUrl"));
                row.add("weekProportion", trend.get("weekProportion"));
                row.addProperty("yesterdayTransaction", deals.stream()
                        .filter(deal -> Store.str(deal, "gameId").equals(Store.str(game, "id"))).count());
                games.add(row);
            }
            games.sort(Comparator.comparingLong(row -> -Store.num(row, "yesterdayTransaction")));
            JsonObject deal = number("totalTransaction", deals.size());
            deal.add("games", Store.GSON.toJsonTree(games));
            return deal;
        });
        s.post("app-client/v2/homepage/public/yesterday/deal/game/detail", c -> c.store.all("yesterdayDeals").stream()
                // the top deals alone, or all of the game's
                .filter(deal -> c.need("gameId").equals(Store.str(deal, "gameId"))
                        && (!"true".equals(c.need("isTop")) || deal.get("top").getAsBoolean()))
                .sorted(Comparator.comparing((JsonObject deal) -> Store.str(deal, "transactionTime")).reversed())
                .collect(Collectors.toList()));
    }

    static JsonObject number(String name, long value) {
        JsonObject answer = new JsonObject();
        answer.addProperty(name, value);
        return answer;
    }

    /** The user's first row of a table (of a status) not shown yet, marked shown; null when none. */
    static JsonObject firstUnshown(Call c, String table, String userField, String status) {
        String userId = Store.str(c.user(), "id");
        JsonObject row = c.store.all(table).stream().filter(candidate -> userId.equals(Store.str(candidate, userField))
                && (status == null || status.equals(Store.str(candidate, "status"))) && !candidate.has("shown"))
                .findFirst().orElse(null);
        if (row != null) {
            row.addProperty("shown", true);
        }
        return row;
    }

    static boolean running(JsonObject row) {
        String now = LocalDateTime.now().format(BaseApiHandler.TIME);
        return (!row.has("startTime") || Store.str(row, "startTime").compareTo(now) <= 0)
                && (!row.has("endTime") || Store.str(row, "endTime").compareTo(now) >= 0);
    }

    /** The banners of one place (HOME, ICON, POPUP, NEW_PEOPLE, SEARCH, ACTIVITY) that are on and running, in their order. */
    static List<JsonObject> banners(Call c, String place) {
        return c.store.all("banners").stream()
                .filter(banner -> place.equals(Store.str(banner, "place")) && banner.get("status").getAsBoolean() && running(banner))
                .sorted(Comparator.comparingLong(banner -> Store.num(banner, "sort"))).collect(Collectors.toList());
    }

    static List<JsonObject> onSale(List<JsonObject> goods) {
        return goods.stream().filter(row -> "ON_SALE".equals(Store.str(row, "status"))).collect(Collectors.toList());
    }
}
