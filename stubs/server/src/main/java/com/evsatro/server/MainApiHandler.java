/*
 * Part of the server stand-in (see StubServer): the paths of main/base/MainApiService.java and
 * main/base/ApiServiceKt.kt that the start and the home calls (app version, splash ad, popups,
 * banners, hot games, recommended goods, coupons shown at start, bottom tabs, login bar).
 */
package com.evsatro.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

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
            page.getAsJsonArray("records").forEach(shown -> c.store.find("coupons", "id",
                    Store.str(shown.getAsJsonObject(), "id")).addProperty("exposed", true));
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

    /** The banners of one place (HOME, ICON, POPUP, NEW_PEOPLE) that are on and running, in their order. */
    static List<JsonObject> banners(Call c, String place) {
        return c.store.all("banners").stream()
                .filter(banner -> place.equals(Store.str(banner, "place")) && banner.get("status").getAsBoolean() && running(banner))
                .sorted(Comparator.comparingLong(banner -> Store.num(banner, "sort"))).collect(Collectors.toList());
    }

    static List<JsonObject> onSale(List<JsonObject> goods) {
        return goods.stream().filter(row -> "ON_SALE".equals(Store.str(row, "status"))).collect(Collectors.toList());
    }
}
