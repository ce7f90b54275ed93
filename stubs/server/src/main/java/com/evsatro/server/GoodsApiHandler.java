/*
 * Part of the server stand-in (see StubServer): the paths of goods/base/GoodsApiService.java that
 * the goods screens call (paths it shares with other interfaces are registered by their handlers
 * and named "also GoodsApiService" there).
 */
package com.evsatro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class GoodsApiHandler {
    /** The seller's names of the statuses the seller sets. */
    static final Map<String, String> SELLER_STATUS = Map.of("ON_STAND", "已上架", "ONESELF_DOWN_STAND", "已下架");


    private GoodsApiHandler() {
    }

    static void register(StubServer s) {
        s.post("app-client/v2/public/goodsPublic/page", GoodsApiHandler::goodsPage);
        s.post("app-client/v2/homepage/public/banner/goods/more", c -> c.store.all("banners").stream()
                .filter(banner -> "GOODS_LIST".equals(Store.str(banner, "position"))
                        && (c.opt("gameId") == null || c.opt("gameId").equals(Store.str(banner, "gameId"))))
                .collect(Collectors.toList()));
        // the game picker's games of a game catalogue (all for none), by name and first character, grouped by the latter
        s.post("app-client/v2/homepage/public/group/game/all/sort", c -> AuctionApiHandler.byFirstChar(c.filter(c.store.all("games"), "firstChar").stream()
                .filter(game -> (c.opt("gameCatalogueId") == null || c.opt("gameCatalogueId").equals(Store.str(game, "goodsCatalogueId")))
                        && (c.opt("name") == null || Store.str(game, "name").contains(c.opt("name"))))
                .collect(Collectors.toList())));
        // GoodsApiService.getYesterdayData (one game's deals) is MainApiHandler's path
        s.post("app-client/v2/public/goodsPublic/search/properties", c -> c.store.all("goods").stream()
                .filter(goods -> c.need("gameId").equals(Store.str(goods, "gameId")) && goods.has("sellingPointLabels"))
                .flatMap(goods -> labels(goods).stream()).distinct().map(label -> {
                    JsonObject property = new JsonObject();
                    property.addProperty("propertyName", label);
                    return property;
                }).collect(Collectors.toList()));
        s.post("app-client/v2/public/goodsPublic/collectionStatus", c -> {
            JsonObject user = c.userOrNull();
            return user != null && mine(c, "collections", user) != null;
        });
        // collects the goods at its price, or drops it: the new status
        s.post("app-client/v2/collection/update/status", c -> {
            JsonObject user = c.user();
            JsonObject goods = goods(c);
            JsonObject collected = mine(c, "collections", user);
            if (collected != null) {
                c.store.table("collections").remove(collected);
                return false;
            }
            JsonObject row = new JsonObject();
            row.add("userId", user.get("id"));
            row.add("goodsNo", goods.get("goodsNo"));
            row.add("price", goods.get("price"));
            row.addProperty("collectionTime", now());
            c.store.add("collections", row);
            return true;
        });
        s.post("app-client/v2/userCenter/save/goods/browse", c -> {
            JsonObject user = c.user();
            goods(c);
            JsonObject browsed = mine(c, "browses", user);
            if (browsed == null) {
                browsed = new JsonObject();
                browsed.add("userId", user.get("id"));
                browsed.addProperty("goodsNo", c.need("goodsNo"));
                c.store.add("browses", browsed);
            }
            browsed.addProperty("browseTime", now());
            return true;
        });
        // the user's bill on the goods: a bargain that succeeded and waits for its payment
        s.post("app-client/v3/userStatus", c -> {
            JsonObject user = c.userOrNull();
            JsonObject goods = goods(c);
            JsonObject status = new JsonObject();
            status.add("goodsNo", goods.get("goodsNo"));
            status.add("goodsPrice", goods.get("price"));
            JsonObject bargain = user == null ? null : c.store.all("bargains").stream()
                    .filter(row -> Store.str(user, "id").equals(Store.str(row, "buyerId"))
                            && c.need("goodsNo").equals(Store.str(row, "goodsNo")) && "SUCCESS".equals(Store.str(row, "status")))
                    .findFirst().orElse(null);
            status.addProperty("bargainSuccessNotPaid", bargain != null);
            if (bargain != null) {
                status.add("bargainOrderNo", bargain.get("bargainOrderNo"));
                status.add("transactionPrice", bargain.get("bargainPrice"));
                status.add("imUserId", bargain.get("imUserId"));
            }
            return status;
        });
        // the user asks about the goods: kept with the user's consultations
        s.post("app-client/v2/public/userConsult/saveUserConsultGoods", c -> {
            JsonObject user = c.user();
            goods(c);
            JsonObject consult = mine(c, "userConsults", user);
            if (consult == null) {
                consult = new JsonObject();
                consult.add("userId", user.get("id"));
                consult.addProperty("goodsNo", c.need("goodsNo"));
                c.store.add("userConsults", consult);
            }
            consult.addProperty("createTime", now());
            return null;
        });
        // the trading groups of a game's goods (QQ groups by default)
        s.post("app-client/v2/public/listCustomerService", c -> c.filter(c.store.all("tradingGroups"), "gameId", "goodsCatalogueId", "linkType"));
        // the merchants who take a game's accounts: none assigned is an error the page tells as such
        s.post("app-client/v2/public/game/customer/fistMerchant", c -> {
            List<JsonObject> merchants = c.filter(c.store.all("merchants"), "gameId", "goodsCatalogueId", "linkType");
            if (merchants.isEmpty()) {
                throw Call.fail("NOT_ASSIGNED", "该游戏未分配号商客服");
            }
            return merchants;
        });
        // the bargain template of the goods: "0" for none (intention money), else a deposit is paid
        s.get("app-client/v2/public/goodsPublic/workorder/template/new", c -> {
            JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodNo"));
            return goods == null || !goods.has("templateId") ? "0" : Store.str(goods, "templateId");
        });
        // whether the user may still do this (bargain, buy...): one limited is refused with the reason
        s.post("app-client/v2/userCenter/order/cancel/limit/check", c -> {
            JsonObject user = c.user();
            if (user.has("bizLimited") && user.getAsJsonArray("bizLimited").toString().contains("\"" + c.need("userBizLimited") + "\"")) {
                throw Call.fail("USER_LIMITED", "您近期取消订单过多，暂时无法使用该功能");
            }
            return true;
        });
        // before an offer: the buyer's bargain session with the goods' seller, if any, else the goods' price and
        // the lowest share of it (%) an offer may be
        s.post("app-client/v4/pz/bargain/im/entrance/check", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject goods = goods(c);
            JsonObject entrance = new JsonObject();
            c.store.all("bargainSessions").stream().filter(session -> userId.equals(Store.str(session, "otherUserId"))
                    && Store.str(goods, "goodsNo").equals(Store.str(session, "goodsNo")) && !session.has("removed"))
                    .findFirst().ifPresent(session -> entrance.addProperty("sessionId", Store.str(session, "id")));
            entrance.add("goodsPrice", goods.get("price"));
            entrance.add("goodsPriceRate", c.store.config().get("bargainPriceRate"));
            return entrance;
        });
        // BargainActivity's offer (the v2 path, OrderApiHandler) and the newer sheet's
        s.post("app-client/v3/bargain/create/new", OrderApiHandler::newBargain);
        // ---- checkout
        // the game's trade settings (whether compensation must be bought) for its goods' checkout
        s.post("app-client/v2/homepage/public/game/config", c -> c.filter(c.store.all("games"), "gameId"));
        s.get("app-client/v2/game/online/order/goods/want/num", c -> goods(c).get("wantNum"));
        // the compensation services on sale with the goods, by kind, each fee worked out from its price
        s.post("app-client/v2/game/online/order/bargain/compensation/service/detail/list", c -> {
            // an agency order's goods is not listed: its price is given
            JsonObject goods = "AGENCY".equals(c.opt("orderType")) ? agencyGoods(c) : goods(c);
            List<JsonObject> kinds = new ArrayList<>();
            if (!goods.has("compensation") || !goods.get("compensation").getAsBoolean()) {
                return kinds;
            }
            for (String[] kind : new String[][]{{"BASIC_COMPENSATION", "基础包赔"}, {"VALUE_ADD_COMPENSATION", "增值包赔"}}) {
                JsonArray services = new JsonArray();
                for (JsonObject service : c.store.all("compensationServices")) {
                    if (kind[0].equals(Store.str(service, "type"))) {
                        JsonObject row = service.deepCopy();
                        row.addProperty("compensationFee", compensationFee(service, goods).toPlainString());
                        services.add(row);
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("type", kind[0]);
                group.addProperty("typeName", kind[1]);
                group.add("compensationServiceApiVOList", services);
                kinds.add(group);
            }
            return kinds;
        });
        s.post("/api/activity/coupon/my/available/count", c -> {
            JsonObject count = new JsonObject();
            count.addProperty("availableCount", OtherApiHandler.waitSelect(c).stream().filter(coupon -> coupon.get("canUse").getAsBoolean()).count());
            return count;
        });
        // the buyer's invite code for the game's benefit: none here
        s.get("/api/activity/benefit/invite/code", c -> {
            c.user();
            JsonObject code = new JsonObject();
            code.addProperty("canBenefit", false);
            return code;
        });
        // the buyer's order of the goods: its price with the compensation bought (value-added only with a
        // basic one) less the coupon (capped at the fees for a compensation coupon, else at the total);
        // it waits for its payment
        s.post("app-client/v2/order/create", c -> order(c, goods(c), null));
        // also the earnest checkout's, with the earnest fee it was told
        s.post("app-client/v2/game/online/order/order/create", c -> order(c, goods(c), null));
        s.get("app-client/v2/game/online/order/calculate/earnest/fee", c -> new BigDecimal(Store.str(goods(c), "price"))
                .multiply(new BigDecimal(Store.str(c.store.config(), "earnestFeeRatio"))).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        // the order of a bargain the seller agreed to (both paths): the agreed price instead of the goods'
        s.post("app-client/v2/order/create/forBargain", GoodsApiHandler::bargainOrder);
        s.post("app-client/v2/order/create/for/bargain/new", GoodsApiHandler::bargainOrder);
        // also the bargain agreed in a chat, bought from its H5 page
        s.post("app-client/v2/order/create/for/bargain/im", GoodsApiHandler::bargainOrder);
        // also BaseApiService's: the buyer's group chat with the seller about the goods (one a buyer and goods, kept),
        // with the goods' card for it
        s.post("app-client/v2/game/online/order/consult-seller", GoodsApiHandler::consultSeller);
        // the account and password of the seller's goods waiting to be published, given again for the platform's login
        s.post("app-client/v2/third/shot/password/update", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            goods.addProperty("gameAccount", c.need("gameAccount"));
            goods.addProperty("gameSecret", c.need("gameSecret"));
            JsonObject updated = new JsonObject();
            updated.add("goodsNo", goods.get("goodsNo"));
            return updated;
        });
        // ---- the seller's own goods: on sale in the store is ON_STAND to its seller
        s.post("app-client/v2/userCenter/goodsGoodsDetails", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c).deepCopy();
            String status = "ON_SALE".equals(Store.str(goods, "status")) ? "ON_STAND" : Store.str(goods, "status");
            goods.addProperty("status", status);
            goods.addProperty("statusName", SELLER_STATUS.getOrDefault(status, STATUS_NAMES.getOrDefault(status, status)));
            goods.add("confidenceBuyModule", OrderApiHandler.serviceModule(c, goods));
            return goods;
        });
        // also BaseApiService's: the customer service on duty for the seller's goods (its game's)
        s.post("app-client/v2/user/get/goods/customer/service", c -> {
            c.user();
            return AuctionApiHandler.gameCustomerService(c);
        });
        // a polish of the seller's goods on sale: it goes up the lists again
        s.post("app-client/v2/userCenter/addGoodsTempHeat", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            if (!"ON_SALE".equals(Store.str(goods, "status"))) {
                throw Call.fail("GOODS_STATUS_ERROR", "商品未上架，无法擦亮");
            }
            goods.addProperty("tempHeatCount", Store.num(goods, "tempHeatCount") + 1);
            goods.addProperty("tempHeatTime", now());
            JsonObject polished = new JsonObject();
            polished.addProperty("message", "擦亮成功，商品已提前展示");
            return polished;
        });
        // shelves the seller's goods taken down, or takes down the goods on sale
        s.post("app-client/v2/userCenter/updateStatus", GoodsApiHandler::shelve);
        // the seller's exposures: his unused exposure coupons, and how many goods he may sell fast
        s.post("app-client/v2/goods/exposure/config", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject exposure = new JsonObject();
            exposure.addProperty("exposureNum", c.store.all("coupons").stream().filter(coupon -> userId.equals(Store.str(coupon, "userId"))
                    && coupon.has("scopeBusiness") && Store.num(coupon, "scopeBusiness") == 3 && "UNUSED".equals(Store.str(coupon, "status"))).count());
            exposure.add("fastSellLimitNum", c.store.config().get("fastSellLimitNum"));
            return exposure;
        });
        // deletes goods that are not on sale (nor sold)
        s.post("app-client/v2/userCenter/deleteGoods", GoodsApiHandler::delete);
        // whether the seller's account goods (also general goods: spu) may be edited now: not while an order of them trades
        s.post("app-client/v2/goods/info/edit/check", GoodsApiHandler::editCheck);
        s.post("app-client/user/general_goods/spu/edit/check", GoodsApiHandler::editCheck);
        // ---- selling and the game pages
        // whether publishing in the game needs its security certification (0) or a real name only
        s.post("app-client/v2/userCenter/game/config", c -> {
            JsonObject game = c.store.get("games", c.need("gameId"), "游戏");
            JsonObject config = new JsonObject();
            config.addProperty("gameSafeConfig", game.has("gameSafeConfig") ? Store.num(game, "gameSafeConfig") : 1);
            config.addProperty("enableXiaomiTransfer", game.has("enableXiaomiTransfer") && game.get("enableXiaomiTransfer").getAsBoolean());
            // the services a seller of the game may buy with his release
            config.addProperty("enableConfidenceBuy", game.has("enableConfidenceBuy") && game.get("enableConfidenceBuy").getAsBoolean());
            config.addProperty("enableFastSell", game.has("enableFastSell") && game.get("enableFastSell").getAsBoolean());
            return config;
        });
        // the categories one may publish goods in for a game
        s.get("app-client/v2/goods/publish/general/sub/catalogue", c -> c.filter(c.store.all("publishCategories"), "gameId"));
        // the game's publish flow (its H5 release form), 0 for the native one
        s.post("app-client/v2/goods/publish/flow", c -> {
            JsonObject game = c.store.get("games", c.need("gameId"), "游戏");
            JsonObject flow = new JsonObject();
            flow.addProperty("publishFlowId", game.has("publishFlowId") ? Store.num(game, "publishFlowId") : 0);
            return flow;
        });
        // the general publish flow (an H5 release form) of a game's category
        s.post("app-client/v2/goods/publish/general/flow", c -> c.filter(c.store.all("publishFlows"), "gameId", "goodsCatalogueId").stream()
                .findFirst().orElseThrow(() -> Call.fail("NOT_FOUND", "该类目暂不支持发布")));
        // a game's decorated page: its modules and their elements
        s.get("app-client/v2/public/page/detail", c -> c.store.get("gamePages", c.need("id"), "页面"));
        // the customer services of a game's sellers, after a release
        s.post("app-client/v2/public/game/customer/otherCustomerService", c -> c.filter(c.store.all("gameCustomers"), "gameId"));
        // BaseApiService.getFilters: the filters of a game's goods list
        s.post("app-client/v2/public/goodsPublic/goods/property/config/options/union/game", c -> {
            JsonObject filters = new JsonObject();
            filters.add("listGoodsPropertyConfigVOList", c.store.table("auctionProperties"));
            // the game's option groups (goodsFilterOptions): a SINGLE one's key is asked under its mapping field
            JsonArray options = new JsonArray();
            c.filter(c.store.all("goodsFilterOptions"), "gameId").forEach(options::add);
            filters.add("listGoodsPropertyConfigOptionVOList", options);
            filters.add("gameGoodsConfigScriptPropertyList", new JsonArray());
            return filters;
        });
        sellerGoods(s);
    }

    /** The seller's names of the statuses of his goods list. */
    static final Map<String, String> STATUS_NAMES = Map.of("WAIT_PUBLISH", "待上架", "WAIT_VERIFY", "待审核",
            "FORCE_DOWN_STAND", "已下架", "VERIFY_FAIL", "审核失败", "SOLD", "已售出");

    /** The seller's goods as his own lists show them: on sale is ON_STAND, with the names the app reads. */
    static JsonObject sellerView(JsonObject goods) {
        JsonObject row = goods.deepCopy();
        String status = "ON_SALE".equals(Store.str(goods, "status")) ? "ON_STAND" : Store.str(goods, "status");
        row.addProperty("status", status);
        row.addProperty("statusName", SELLER_STATUS.getOrDefault(status, STATUS_NAMES.getOrDefault(status, status)));
        row.add("gameName", goods.get("gameIdName"));
        row.add("goodsCatalogueName", goods.get("goodsCatalogueIdName"));
        if (goods.has("skus")) {
            int stock = 0;
            for (JsonElement sku : goods.getAsJsonArray("skus")) {
                stock += sku.getAsJsonObject().get("enable").getAsBoolean() ? sku.getAsJsonObject().get("skuStock").getAsInt() : 0;
            }
            row.addProperty("allStock", stock);
        }
        return row;
    }

    /** A package (SKU) of the user's own goods, by its id. */
    static JsonObject ownSku(Call c, JsonObject[] goodsOf) {
        String userId = Store.str(c.user(), "id");
        for (JsonObject goods : c.store.all("goods")) {
            for (JsonElement sku : goods.has("skus") ? goods.getAsJsonArray("skus") : new JsonArray()) {
                if (c.need("id").equals(Store.str(sku.getAsJsonObject(), "id")) && userId.equals(Store.str(goods, "sellerId"))) {
                    goodsOf[0] = goods;
                    return sku.getAsJsonObject();
                }
            }
        }
        throw Call.fail("NOT_FOUND", "套餐不存在");
    }

    /** The paths of the seller's goods list, its general goods' packages (SKUs: their changes answer true) and stock. */
    private static void sellerGoods(StubServer s) {
        // the seller's goods (also BaseApiService): by tab (the down tab holds both kinds taken down), catalogue and words
        s.post("app-client/user/general_goods/page", c -> {
            String userId = Store.str(c.user(), "id");
            String status = c.opt("goodsStatus");
            String catalogue = c.opt("goodsCatalogueId");
            List<String> words = new ArrayList<>();
            JsonElement keywords = c.params().get("keywords");
            if (keywords != null && keywords.isJsonArray()) {
                keywords.getAsJsonArray().forEach(word -> words.add(word.getAsString()));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject goods : c.store.all("goods")) {
                JsonObject row = sellerView(goods);
                // the buy-with-confidence service its game offers, and whether the goods have it in service
                JsonObject game = c.store.find("games", "id", Store.str(goods, "gameId"));
                row.addProperty("enableConfidenceBuy", game != null && game.has("enableConfidenceBuy") && game.get("enableConfidenceBuy").getAsBoolean());
                JsonObject service = OrderApiHandler.serviceModule(c, goods);
                row.addProperty("isConfidenceBuy", service != null && "CONFIDENCE_BUY".equals(Store.str(service, "serviceType"))
                        && "IN_SERVICE".equals(Store.str(service, "status")));
                String rowStatus = Store.str(row, "status");
                boolean inTab = status == null || status.equals(rowStatus)
                        || "FORCE_DOWN_STAND".equals(status) && "ONESELF_DOWN_STAND".equals(rowStatus);
                if (userId.equals(Store.str(goods, "sellerId")) && inTab
                        && (catalogue == null || catalogue.equals(Store.str(goods, "goodsCatalogueId")))
                        && words.stream().allMatch(word -> Store.str(goods, "title").contains(word) || Store.str(goods, "goodsNo").contains(word))) {
                    rows.add(row);
                }
            }
            return c.page(rows);
        });
        // also BaseApiService and MsgApiService: whether the goods' price was cut below its first price
        s.get("app-client/card/dynamic/sellerHelper/priceDepreciate", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            JsonObject depreciate = new JsonObject();
            depreciate.addProperty("depreciateComplete", goods.has("originalPrice")
                    && new BigDecimal(Store.str(goods, "price")).compareTo(new BigDecimal(Store.str(goods, "originalPrice"))) < 0);
            return depreciate;
        });
        // also UserApiService: shelves a general goods taken down, or takes it down
        s.post("app-client/user/general_goods/status/update", GoodsApiHandler::shelve);
        s.post("app-client/user/general_goods/delete", GoodsApiHandler::delete);
        // a goods without packages: its price and stock
        s.post("app-client/user/general_goods/price/update", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            goods.addProperty("price", BaseApiHandler.price(c, "price").toPlainString());
            goods.addProperty("allStock", c.num("stock", 0));
            return null;
        });
        // also BaseApiService: the packages of the seller's goods
        s.post("app-client/user/general_goods/seller/sku", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            return goods.has("skus") ? goods.get("skus") : new JsonArray();
        });
        s.post("app-client/user/general_goods/sku/setMaster", c -> {
            JsonObject[] goods = new JsonObject[1];
            JsonObject master = ownSku(c, goods);
            goods[0].getAsJsonArray("skus").forEach(sku -> sku.getAsJsonObject().addProperty("master", sku == master));
            return true;
        });
        // a package on or off sale
        s.post("app-client/user/general_goods/sku/enable", c -> {
            JsonObject sku = ownSku(c, new JsonObject[1]);
            sku.addProperty("enable", !sku.get("enable").getAsBoolean());
            return true;
        });
        // deletes a package; the last one stays, and the first left becomes main when the main one goes
        s.post("app-client/user/general_goods/sku/delete", c -> {
            JsonObject[] goods = new JsonObject[1];
            JsonObject sku = ownSku(c, goods);
            JsonArray skus = goods[0].getAsJsonArray("skus");
            if (skus.size() == 1) {
                throw Call.fail("PARAM_ERROR", "请确保至少有一个套餐");
            }
            skus.remove(sku);
            if (sku.get("master").getAsBoolean()) {
                skus.get(0).getAsJsonObject().addProperty("master", true);
            }
            return true;
        });
        // a package's change waits for the platform's review (addVerify) before it shows
        s.post("app-client/user/general_goods/sku/update", c -> {
            JsonObject sku = ownSku(c, new JsonObject[1]);
            JsonObject change = new JsonObject();
            for (String field : new String[]{"skuTitle", "skuPrice", "skuStock", "unitNum", "skuImage", "unit"}) {
                if (c.params().has(field) && !c.params().get(field).isJsonNull()) {
                    change.add(field, c.params().get(field));
                }
            }
            sku.add("pendingChange", change);
            sku.addProperty("addVerify", true);
            return true;
        });
        // the fields a package is entered with (bizType SKU)
        s.post("app-client/v2/goods/publish/general/flow/attrs", c -> c.filter(c.store.all("skuAttrs"), "bizType"));
        // adds packages to the goods, ten at most, each waiting for the platform's review
        s.post("app-client/user/general_goods/sku/add", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            JsonArray skus = goods.has("skus") ? goods.getAsJsonArray("skus") : new JsonArray();
            JsonArray added = c.params().getAsJsonArray("skuList");
            if (added == null || added.size() == 0 || skus.size() + added.size() > 10) {
                throw Call.fail("PARAM_ERROR", "最多添加10个套餐");
            }
            long id = c.store.all("goods").stream().filter(row -> row.has("skus"))
                    .flatMap(row -> java.util.stream.StreamSupport.stream(row.getAsJsonArray("skus").spliterator(), false))
                    .mapToLong(sku -> sku.getAsJsonObject().get("id").getAsLong()).max().orElse(100);
            for (JsonElement element : added) {
                JsonObject sku = element.getAsJsonObject().deepCopy();
                sku.addProperty("id", String.valueOf(++id));
                sku.addProperty("master", skus.size() == 0);
                sku.addProperty("enable", true);
                sku.addProperty("addVerify", true);
                skus.add(sku);
            }
            goods.add("skus", skus);
            return true;
        });
        // the games whose accounts are recycled (recoveryType 1), of one game catalogue or all
        s.post("/api/merchant/mer/recycle/game/list", c -> c.store.all("games").stream()
                .filter(game -> "1".equals(Store.str(game, "recoveryType"))
                        && (c.opt("gameCatalogueId") == null || c.opt("gameCatalogueId").equals(Store.str(game, "goodsCatalogueId"))))
                .collect(Collectors.toList()));
        // whether a game's accounts go fast to the recycle merchants' seats (their list), else they are published for recycling
        s.get("/api/merchant/game/recycle/fastRecycle", c -> c.store.all("recycleSeats").stream()
                .anyMatch(seat -> c.need("gameId").equals(Store.str(seat, "gameId")) && "6".equals(Store.str(seat, "categoryId"))));
        // the latest recycles a merchant's quote was taken for: the seller's nickname and the price, top ones first
        s.post("app-client/v2/bidder/recycle/recoveryTransaction", c -> c.store.all("recycles").stream()
                .filter(recycle -> !List.of("1", "7", "9").contains(Store.str(recycle, "status")))
                .sorted(java.util.Comparator.comparing((JsonObject recycle) -> Store.str(recycle, "createTime")).reversed())
                .limit(c.num("top", 10)).map(recycle -> {
                    JsonObject deal = new JsonObject();
                    deal.add("nickname", c.store.get("users", Store.str(recycle, "sellerId"), "用户").get("nickname"));
                    deal.add("price", recycle.get("maxBidPrice"));
                    return deal;
                }).collect(Collectors.toList()));
        // the lowest price an account is recycled at
        s.post("app-client/v2/user/recycle/fee", c -> {
            JsonObject fee = new JsonObject();
            fee.add("minPrice", c.store.config().get("recycleMinPrice"));
            return fee;
        });
        // an account put up for recycling: its goods, and its recycle that merchants quote for
        s.post("app-client/v2/userCenter/saveRecoveryGoods", c -> {
            JsonObject goods = newGoods(c);
            goods.addProperty("price", BaseApiHandler.price(c, "price").toPlainString());
            goods.addProperty("businessSource", "RECLAIM");
            c.store.add("goods", goods);
            JsonObject recycle = new JsonObject();
            recycle.addProperty("recycleNo", "RC" + System.currentTimeMillis());
            for (String field : new String[]{"sellerId", "goodsNo", "title", "goodsImg", "gameId", "goodsCatalogueId", "price", "createTime"}) {
                recycle.add(field, goods.get(field));
            }
            recycle.add("gameName", goods.get("gameIdName"));
            recycle.addProperty("goodsCatalogueName", "账号");
            recycle.addProperty("status", "1");
            recycle.addProperty("statusName", "报价中");
            recycle.add("recycleQuoteVOList", new JsonArray());
            c.store.add("recycles", recycle);
            JsonObject saved = new JsonObject();
            saved.add("goodsNo", goods.get("goodsNo"));
            return saved;
        });
        // the seller's goods changed (ModifyGoodsActivity): checked again by the platform
        s.post("app-client/v2/userCenter/new/updateGoods", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            for (Map.Entry<String, JsonElement> field : c.params().entrySet()) {
                if (!List.of("goodsNo", "sellerId", "status", "gameSecret", "id").contains(field.getKey())) {
                    goods.add(field.getKey(), field.getValue());
                }
            }
            goods.addProperty("status", "WAIT_VERIFY");
            JsonObject saved = new JsonObject();
            saved.add("goodsNo", goods.get("goodsNo"));
            return saved;
        });
        // the stock items (CDKs) of the seller's self-shipping goods
        s.post("app-client/v2/user/sku/auto/ship/page", c -> {
            String userId = Store.str(c.user(), "id");
            return c.page(c.store.all("shipItems").stream().filter(item -> {
                JsonObject goods = c.store.find("goods", "goodsNo", Store.str(item, "goodsNo"));
                return goods != null && userId.equals(Store.str(goods, "sellerId"));
            }).collect(Collectors.toList()));
        });
        release(s);
    }

    /** The seller's release: the server tree and screenshot methods, the form's fields, fees and checks, and the goods saved. */
    private static void release(StubServer s) {
        s.post("app-client/v2/userCenter/treeGameProperTies", c -> c.filter(c.store.all("auctionAreas"), "gameId"));
        // the screenshot methods the game's goods may be shown with
        s.post("app-client/v2/userCenter/pre/property/options", c -> {
            JsonObject shotTypes = new JsonObject();
            shotTypes.add("options", c.store.config().get("shotTypes"));
            return List.of(shotTypes);
        });
        // the release form's fields of a catalogue, and the options of its choices (the screenshot methods, the game's regions)
        s.post("app-client/v2/userCenter/listGoodsPropertyConfig", c -> c.filter(c.store.all("releaseProperties"), "goodsCatalogueId"));
        s.post("app-client/v2/userCenter/listGoodsPropertyConfigOptions", c -> {
            JsonArray areas = new JsonArray();
            for (JsonObject area : c.filter(c.store.all("auctionAreas"), "gameId")) {
                JsonObject option = new JsonObject();
                option.add("key", area.get("id"));
                option.add("value", area.get("name"));
                areas.add(option);
            }
            List<JsonObject> options = c.filter(c.store.all("releaseOptions"), "goodsCatalogueId");
            options.add(options("shotType", c.store.config().getAsJsonArray("shotTypes")));
            options.add(options("single1", areas));
            return options;
        });
        s.post("app-client/v2/userCenter/getUserLinkMessage", c -> {
            JsonObject contact = new JsonObject();
            contact.add("phone", c.user().get("phone"));
            return contact;
        });
        // the seller's fees by price band (also SiameseNumPriceDialog's)
        s.post("app-client/v2/userCenter/transactionFee/list", c -> c.store.config().get("releaseFees"));
        s.post("app-client/v2/service/order/confidence/buy/user/config", c -> {
            JsonObject confidence = new JsonObject();
            confidence.addProperty("canRefund", false);
            return confidence;
        });
        // whether the account is listed already (and by this seller), and whether the contact phone is the seller's own
        // whether the account is listed already in other goods (and by this seller), and whether the contact phone is the seller's own
        s.post("app-client/v2/userCenter/goods/check", c -> {
            JsonObject listed = c.store.all("goods").stream().filter(goods -> c.need("gameId").equals(Store.str(goods, "gameId"))
                    && c.need("gameAccount").equals(Store.str(goods, "gameAccount"))
                    && !Store.str(goods, "goodsNo").equals(c.opt("goodsNo"))).findFirst().orElse(null);
            JsonObject check = new JsonObject();
            check.addProperty("pass", listed == null);
            check.addProperty("sellerOwn", listed != null && Store.str(c.user(), "id").equals(Store.str(listed, "sellerId")));
            String phone = c.opt("linkPhone");
            check.addProperty("checkPhonePass", phone == null || phone.equals(Store.str(c.user(), "phone"))
                    || c.user().has("linkPhones") && c.user().getAsJsonArray("linkPhones").contains(new com.google.gson.JsonPrimitive(phone)));
            return check;
        });
        // a contact phone not the seller's own, proved by the SMS code sent to it
        s.post("app-client/v2/userCenter/link/phone/check", c -> {
            SignApiHandler.checkSmsCode(c, c.need("phone"), c.need("smsCode"));
            JsonObject user = c.user();
            if (!user.has("linkPhones")) {
                user.add("linkPhones", new JsonArray());
            }
            user.getAsJsonArray("linkPhones").add(c.need("phone"));
            return null;
        });
        // the goods released: waiting for the platform's check
        s.post("app-client/v2/userCenter/new/saveGoods", c -> {
            JsonObject goods = newGoods(c);
            c.store.add("goods", goods);
            JsonObject saved = new JsonObject();
            saved.add("goodsNo", goods.get("goodsNo"));
            return saved;
        });
        // how the platform logs in to take the screenshots of goods of the chosen server (or that it is down for maintenance)
        s.post("app-client/v2/userCenter/getThridShotType", c -> {
            JsonObject area = c.opt("single1") == null ? null : c.store.find("auctionAreas", "id", c.opt("single1"));
            JsonObject shot = new JsonObject();
            shot.addProperty("shutdown", area != null && area.has("thirdShotShutdown") && area.get("thirdShotShutdown").getAsBoolean());
            shot.addProperty("thirdShotType", area != null && area.has("thirdShotType") ? Store.str(area, "thirdShotType") : "NONE");
            return shot;
        });
        // starts the platform's login to the seller's goods, and its state: 100 while the login QR code is made, then 200 with it
        s.post("app-client/v2/third/shot/task/start", c -> {
            BaseApiHandler.ownGoods(c).addProperty("shotTaskCode", "200");
            return new JsonObject();
        });
        s.get("app-client/v2/third/shot/qrCode/status", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            JsonObject status = new JsonObject();
            status.addProperty("code", goods.has("shotTaskCode") ? Store.str(goods, "shotTaskCode") : "100");
            status.addProperty("qrCode", "");
            status.addProperty("qrCodePlatformName", "QQ");
            return status;
        });
        // the login by the seller's SMS code: asked for once the task runs, done once the code is given
        s.get("app-client/v2/third/shot/xiaosuan/auth/result", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            JsonObject result = new JsonObject();
            result.addProperty("code", goods.has("verifyCode") ? "6" : goods.has("shotTaskCode") ? "2" : "0");
            return result;
        });
        s.post("app-client/v2/third/shot/xiaosuan/code/commit", c -> {
            BaseApiHandler.ownGoods(c).addProperty("verifyCode", c.need("verifyCode"));
            return new JsonObject();
        });
        // the login by a script: waiting for the seller to scan its QR code (or give its SMS code) once the task runs
        s.get("app-client/v2/third/shot/script/task/status", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            JsonObject area = c.store.find("auctionAreas", "id", Store.str(goods, "single1"));
            JsonObject task = new JsonObject();
            task.addProperty("status", goods.has("shotTaskCode") ? "AUTH_WAIT" : "LOADING");
            task.add("authType", area == null ? null : area.get("scriptAuthType"));
            task.add("qrCodePlatformName", area == null ? null : area.get("qrCodePlatformName"));
            task.addProperty("qrcode", "");
            return task;
        });
        // the SMS code the seller got for the script's login
        s.post("app-client/v2/third/shot/script/verify/code", c -> {
            BaseApiHandler.ownGoods(c).addProperty("scriptSmsCode", c.need("smsCode"));
            return new JsonObject();
        });
        // the login SDK's result on the seller's device
        s.post("app-client/v2/third/shot/sdk/verify/result/commit", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            goods.addProperty("sdkVerifyCode", c.need("code"));
            goods.addProperty("sdkVerifyMsg", c.opt("msg"));
            return new JsonObject();
        });
        // BaseApiService.goodsGoodsDetails: the goods an order of the user bought (to sell it again)
        s.get("app-client/v2/goods/details/orderNo", c -> {
            JsonObject order = OrderApiHandler.order(c, c.need("orderNo"));
            JsonObject goods = c.store.find("goods", "goodsNo", Store.str(order, "goodsNo"));
            if (goods == null) {
                throw Call.fail("NOT_FOUND", "商品不存在");
            }
            return goods;
        });
        // ---- goods joined under one union number (ConfigSiameseNumberActivity)
        // the goods with the ones of its union (isBind), or the seller's other goods on sale in its game that no union holds
        s.get("app-client/v2/userCenter/goods/union/options", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            String union = Store.str(goods, "goodsUnionNo");
            return c.store.all("goods").stream().filter(other -> Boolean.parseBoolean(c.need("isBind"))
                    ? other == goods || union != null && union.equals(Store.str(other, "goodsUnionNo"))
                    : other != goods && !other.has("goodsUnionNo") && "ON_SALE".equals(Store.str(other, "status"))
                    && Store.str(goods, "sellerId").equals(Store.str(other, "sellerId")) && Store.str(goods, "gameId").equals(Store.str(other, "gameId")))
                    .map(GoodsApiHandler::unionRow).collect(Collectors.toList());
        });
        // joins the goods under the union number (a new one for none) at the union's price and insured price
        s.post("app-client/v2/goods/union/bind", c -> {
            String union = c.opt("goodsUnionNo") == null || c.opt("goodsUnionNo").isBlank() ? "U" + System.currentTimeMillis() : c.opt("goodsUnionNo");
            String userId = Store.str(c.user(), "id");
            for (JsonElement goodsNo : c.params().getAsJsonArray("goodsNoList")) {
                JsonObject goods = c.store.find("goods", "goodsNo", goodsNo.getAsString());
                if (goods == null || !userId.equals(Store.str(goods, "sellerId"))) {
                    throw Call.fail("NOT_FOUND", "商品不存在");
                }
                goods.addProperty("goodsUnionNo", union);
                goods.addProperty("unionPrice", c.need("changePrice"));
                goods.addProperty("unionBasePrice", c.need("changeBasePrice"));
            }
            return null;
        });
        s.post("app-client/v2/goods/union/unbind", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            goods.remove("goodsUnionNo");
            goods.remove("unionPrice");
            goods.remove("unionBasePrice");
            return null;
        });
        s.get("app-client/v2/public/goodsPublic/union/game/name", c -> c.store.config().get("unionGames"));
        // the buyer's view of a union: its other goods on sale (GoodsDetailsActivity's union sheet)
        s.get("app-client/v2/public/goodsPublic/goods/details/union/options", c -> c.store.all("goods").stream()
                .filter(other -> c.need("goodsUnionNo").equals(Store.str(other, "goodsUnionNo")) && !Store.str(other, "goodsNo").equals(c.opt("goodsNo"))
                        && "ON_SALE".equals(Store.str(other, "status")))
                .map(GoodsApiHandler::unionRow).collect(Collectors.toList()));
    }

    /** A goods as the union screens list it. */
    private static JsonObject unionRow(JsonObject goods) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "goodsNo", "gameId", "title", "goodsImg", "simpleMessage"}) {
            row.add(field, goods.get(field));
        }
        row.add("goodsPrice", goods.get("price"));
        row.add("basePrice", goods.has("basePrice") ? goods.get("basePrice") : goods.get("price"));
        row.add("goodsCatalogueName", goods.get("goodsCatalogueIdName"));
        row.addProperty("isBind", goods.has("goodsUnionNo"));
        return row;
    }

    private static JsonObject options(String mappingField, JsonArray options) {
        JsonObject field = new JsonObject();
        field.addProperty("mappingField", mappingField);
        field.add("options", options);
        return field;
    }

    /** The goods by goodsNo, NOT_FOUND for none. */
    /** The buyer's order of the goods at its price or the agreed one; it waits for its payment. */
    static JsonObject order(Call c, JsonObject goods, BigDecimal agreed) {
        JsonObject user = c.user();
        if (!"ON_SALE".equals(Store.str(goods, "status"))) {
            throw Call.fail("GOODS_STATUS_ERROR", "商品已下架或已售出");
        }
        if (Store.str(user, "id").equals(Store.str(goods, "sellerId"))) {
            throw Call.fail("GOODS_STATUS_ERROR", "不能购买自己的商品");
        }
        BigDecimal price = agreed != null ? agreed : new BigDecimal(Store.str(goods, "price"));
        BigDecimal fees = BigDecimal.ZERO;
        List<String> services = new ArrayList<>();
        if (c.opt("compensationId") != null) {
            services.add(c.opt("compensationId"));
            if (c.params().has("valueAddCompensationIds")) {
                c.params().getAsJsonArray("valueAddCompensationIds").forEach(id -> services.add(id.getAsString()));
            }
        }
        for (String id : services) {
            JsonObject service = c.store.find("compensationServices", "id", id);
            if (service == null) {
                throw Call.fail("PARAM_ERROR", "包赔服务不存在");
            }
            fees = fees.add(compensationFee(service, goods));
        }
        BigDecimal total = price.add(fees);
        if (c.opt("couponsCode") != null) {
            BigDecimal before = total;
            JsonObject coupon = OtherApiHandler.myCoupons(c).stream().filter(row -> c.opt("couponsCode").equals(Store.str(row, "couponsCode"))
                    && Store.num(row, "couponsStatus") == 0 && before.compareTo(new BigDecimal(Store.str(row, "reductionLimitAmount"))) >= 0)
                    .findFirst().orElseThrow(() -> Call.fail("COUPON_UNAVAILABLE", "该优惠券不可用"));
            total = total.subtract(new BigDecimal(Store.str(coupon, "couponsValue")).min(Store.num(coupon, "scopeBusiness") == 1 ? fees : total));
            c.store.find("coupons", "couponsCode", c.opt("couponsCode")).addProperty("status", "USED");
        }
        String orderNo = "PZ" + System.nanoTime();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.add("buyerId", user.get("id"));
        order.add("sellerId", goods.get("sellerId"));
        order.add("goodsNo", goods.get("goodsNo"));
        order.add("goodsTitle", goods.get("title"));
        order.add("goodsImg", goods.get("goodsImg"));
        order.add("gameId", goods.get("gameId"));
        order.add("gameName", goods.get("gameIdName"));
        order.add("goodsCatalogueId", goods.get("goodsCatalogueId"));
        order.add("goodsPrice", goods.get("price"));
        order.addProperty("fictitiousOrderId", c.opt("fictitiousOrderId"));
        order.addProperty("compensationFee", fees.toPlainString());
        order.addProperty("orderType", "ONLINE");
        order.addProperty("orderStatus", "WAIT_PAY");
        order.addProperty("transactionPrice", total.toPlainString());
        order.addProperty("totalFee", total.toPlainString());
        order.addProperty("imGroupId", "group-" + orderNo);
        order.addProperty("createTime", now());
        if (c.opt("earnestFee") != null) {
            order.addProperty("earnestFee", c.opt("earnestFee"));
        }
        c.store.add("orders", order);
        JsonObject flow = new JsonObject();
        flow.addProperty("orderNo", orderNo);
        flow.addProperty("residuePaymentTime", 900);
        flow.addProperty("tradeType", "ONLINE");
        return flow;
    }

    /** The seller's account goods of the form, waiting for the platform's check (its password not kept). */
    private static JsonObject newGoods(Call c) {
        JsonObject goods = c.params().deepCopy();
        JsonObject game = c.store.get("games", c.need("gameId"), "游戏");
        goods.addProperty("goodsNo", "G" + System.currentTimeMillis());
        goods.add("sellerId", c.user().get("id"));
        goods.add("gameIdName", game.get("name"));
        goods.addProperty("goodsCatalogueIdName", "账号");
        goods.addProperty("status", "WAIT_VERIFY");
        goods.addProperty("createTime", now());
        goods.remove("gameSecret");
        goods.remove("id");
        return goods;
    }

    /** Shelves the seller's goods taken down, or takes down the goods on sale. */
    private static Object shelve(Call c) {
        JsonObject goods = BaseApiHandler.ownGoods(c);
        String from = "ON_STAND".equals(c.need("status")) ? "ONESELF_DOWN_STAND" : "ON_SALE";
        if (!from.equals(Store.str(goods, "status")) || !SELLER_STATUS.containsKey(c.need("status"))) {
            throw Call.fail("GOODS_STATUS_ERROR", "商品状态已变更，请刷新后重试");
        }
        goods.addProperty("status", "ON_STAND".equals(c.need("status")) ? "ON_SALE" : c.need("status"));
        return null;
    }

    /** Whether the seller's goods wait for an edit's check (addVerify, with its tip): so while an order of them waits for payment or trades. */
    private static Object editCheck(Call c) {
        JsonObject goods = BaseApiHandler.ownGoods(c);
        boolean trading = c.store.all("orders").stream().anyMatch(order -> Store.str(goods, "goodsNo").equals(Store.str(order, "goodsNo"))
                && ("WAIT_PAY".equals(Store.str(order, "orderStatus")) || "PAY_SUCCESS".equals(Store.str(order, "orderStatus"))));
        JsonObject check = new JsonObject();
        check.addProperty("addVerify", trading);
        check.addProperty("addVerifyTip", trading ? "商品交易中，暂不支持编辑" : null);
        return check;
    }

    /** The buyer's group chat with the seller of the goods on sale (one a buyer and goods), its id and the goods' card. */
    private static Object consultSeller(Call c) {
        JsonObject user = c.user();
        JsonObject goods = goods(c);
        if (Store.str(user, "id").equals(Store.str(goods, "sellerId"))) {
            throw Call.fail("GOODS_STATUS_ERROR", "不能咨询自己的商品");
        }
        if (!"ON_SALE".equals(Store.str(goods, "status"))) {
            throw Call.fail("GOODS_STATUS_ERROR", "商品已下架或已售出");
        }
        JsonObject group = c.store.all("imGroups").stream().filter(row -> Store.str(goods, "goodsNo").equals(Store.str(row, "goodsNo"))
                && Store.str(user, "id").equals(Store.str(row, "buyerId"))).findFirst().orElse(null);
        if (group == null) {
            group = new JsonObject();
            group.addProperty("id", "SG" + (c.store.all("imGroups").size() + 20250000));
            group.addProperty("name", "咨询" + Store.str(goods, "goodsNo"));
            group.addProperty("groupType", 0);
            group.add("goodsNo", goods.get("goodsNo"));
            group.add("buyerId", user.get("id"));
            JsonArray userIds = new JsonArray();
            userIds.add(user.get("id"));
            userIds.add(goods.get("sellerId"));
            group.add("userIds", userIds);
            JsonArray mgrUserIds = new JsonArray();
            mgrUserIds.add(goods.get("sellerId"));
            group.add("mgrUserIds", mgrUserIds);
            group.addProperty("createTime", now());
            c.store.add("imGroups", group);
        }
        JsonObject card = new JsonObject();
        for (String field : new String[]{"goodsNo", "gameId", "sellerId", "goodsImg", "simpleMessage"}) {
            card.add(field, goods.get(field));
        }
        card.add("buyerId", user.get("id"));
        card.add("catalogueId", goods.get("goodsCatalogueId"));
        card.add("goodsTitle", goods.get("title"));
        card.add("transactionPrice", goods.get("price"));
        JsonObject consult = new JsonObject();
        consult.add("groupId", group.get("id"));
        consult.add("cardData", card);
        return consult;
    }

    /** Deletes the seller's goods that are not on sale (nor sold). */
    private static Object delete(Call c) {
        JsonObject goods = BaseApiHandler.ownGoods(c);
        if ("ON_SALE".equals(Store.str(goods, "status")) || "SOLD".equals(Store.str(goods, "status"))) {
            throw Call.fail("GOODS_STATUS_ERROR", "请先下架商品");
        }
        c.store.table("goods").remove(goods);
        return null;
    }

    static JsonObject bargainOrder(Call c) {
        JsonObject b = c.store.find("bargains", "bargainOrderNo", c.need("bargainOrderNo"));
        if (b == null || !Store.str(c.user(), "id").equals(Store.str(b, "buyerId")) || !"SUCCESS".equals(Store.str(b, "status"))) {
            throw Call.fail("BARGAIN_INVALID", "砍价单已失效");
        }
        JsonObject flow = order(c, c.store.find("goods", "goodsNo", Store.str(b, "goodsNo")), new BigDecimal(Store.str(b, "bargainPrice")));
        c.store.find("orders", "orderNo", Store.str(flow, "orderNo")).add("bargainOrderNo", b.get("bargainOrderNo"));
        return flow;
    }

    /** The goods of an agency order as its compensation is priced: its price, always coverable. */
    private static JsonObject agencyGoods(Call c) {
        JsonObject goods = new JsonObject();
        goods.addProperty("price", BaseApiHandler.price(c, "goodsPrice").toPlainString());
        goods.addProperty("compensation", true);
        return goods;
    }

    static JsonObject goods(Call c) {
        JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
        if (goods == null) {
            throw Call.fail("NOT_FOUND", "商品不存在");
        }
        return goods;
    }

    /** The user's row of a table for the goods asked for, or null. */
    static JsonObject mine(Call c, String table, JsonObject user) {
        String userId = Store.str(user, "id");
        return c.store.all(table).stream().filter(row -> userId.equals(Store.str(row, "userId"))
                && c.need("goodsNo").equals(Store.str(row, "goodsNo"))).findFirst().orElse(null);
    }

    static String now() {
        return java.time.LocalDateTime.now().format(BaseApiHandler.TIME);
    }

    /** A compensation service's fee for the goods: its share of the price, or its fixed fee. */
    static BigDecimal compensationFee(JsonObject service, JsonObject goods) {
        if (service.has("fee")) {
            return new BigDecimal(Store.str(service, "fee"));
        }
        return new BigDecimal(Store.str(goods, "price")).multiply(new BigDecimal(Store.str(service, "feeRatio")))
                .setScale(2, java.math.RoundingMode.HALF_UP);
    }

    static List<String> labels(JsonObject goods) {
        List<String> labels = new ArrayList<>();
        if (goods.has("sellingPointLabels")) {
            goods.getAsJsonArray("sellingPointLabels").forEach(label -> labels.add(label.getAsString()));
        }
        return labels;
    }

    /**
     * Goods on sale of a game and catalogue, matching the search words (title, description or
     * selling points), the price bounds, the flags asked for (compensation, bargain, top), the
     * region fields and the game's option groups chosen; a page of them by the request's sort.
     */
    static Object goodsPage(Call c) {
        String gameId = c.opt("gameId");
        String catalogue = c.opt("goodsCatalogueId");
        List<String> words = new ArrayList<>();
        JsonElement searchWords = c.params().get("searchWords");
        if (searchWords != null && searchWords.isJsonArray()) {
            searchWords.getAsJsonArray().forEach(word -> words.add(word.getAsString()));
        }
        BigDecimal min = c.opt("minPrice") == null ? null : new BigDecimal(c.opt("minPrice"));
        BigDecimal max = c.opt("maxPrice") == null ? null : new BigDecimal(c.opt("maxPrice"));
        List<JsonObject> rows = c.store.all("goods").stream().filter(goods -> {
            if (!"ON_SALE".equals(Store.str(goods, "status"))
                    || gameId != null && !gameId.equals(Store.str(goods, "gameId"))
                    || catalogue != null && !catalogue.equals(Store.str(goods, "goodsCatalogueId"))) {
                return false;
            }
            String text = Store.str(goods, "title") + " " + Store.str(goods, "simpleMessage") + " " + labels(goods);
            for (String word : words) {
                if (!text.contains(word)) {
                    return false;
                }
            }
            BigDecimal price = new BigDecimal(Store.str(goods, "price"));
            if (min != null && price.compareTo(min) < 0 || max != null && price.compareTo(max) > 0) {
                return false;
            }
            for (String flag : new String[]{"compensation", "bargain", "top", "areaId"}) {
                if (c.opt(flag) != null && !c.opt(flag).equals(String.valueOf(Store.str(goods, flag)))) {
                    return false;
                }
            }
            for (JsonObject option : c.filter(c.store.all("goodsFilterOptions"), "gameId")) {
                String field = Store.str(option, "mappingField");
                if (c.opt(field) != null && !c.opt(field).equals(Store.str(goods, field))) {
                    return false;
                }
            }
            return true;
        }).collect(Collectors.toList());
        return c.page(rows);
    }
}
