/*
 * Part of the server stand-in (see StubServer): the paths of auction/base/AuctionApiService.java (auction
 * list and its filters, game picker, reservations, the user's bids, details, bids, barrage, deposit order),
 * and BaseApiService's reservation switch and payment, which the auction screens call.
 */
package com.evsatro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Handlers registered here read and change the store's auctions, auctionJoins (a user's deposit
 * record for an auction), auctionBids and auctionCollects tables; the private helpers look rows up
 * in them, and mine turns an auction into the per-user view that the list and details paths
 * answer.
 */
final class AuctionApiHandler {

    private AuctionApiHandler() {
    }

    /**
     * Each path is bound to a lambda that takes the request's Call and returns the answer value,
     * or throws what Call.fail builds to refuse.
     */
    static void register(StubServer s) {
        // also GoodsApiService.treeGameProperTies (region and server tree of a game)
        s.post("app-client/v2/public/treeGameProperTies", c -> c.filter(c.store.all("auctionAreas"), "gameId"));
        // also GoodsApiService (filter configuration of a game's goods)
        s.post("app-client/v2/public/goodsPublic/listGoodsPropertyConfig", c -> c.store.all("auctionProperties"));
        // no single- or multiple-choice filters are configured for auction goods
        s.post("app-client/v2/public/goodsPublic/listGoodsPropertyConfigOptions", c -> new JsonArray());
        s.post("app-client/v2/public/goodsPublic/listGoodsConfigScriptProperty", c -> new JsonArray());
        // Only games with at least one auction row are listed, in the order of the games table.
        s.post("app-client/public/goods_auction/game/list", c -> auctionGames(c));
        s.post("app-client/public/goods_auction/group/game/list", c -> byFirstChar(auctionGames(c)));
        s.post("app-client/public/goods_auction/page", c -> {
            // Only the first entry of searchWords is used, as a title substring; a missing or
            // empty array turns the title filter off.
            String words = c.params().has("searchWords") && c.params().getAsJsonArray("searchWords").size() > 0
                    ? c.params().getAsJsonArray("searchWords").get(0).getAsString() : null;
            // Prices are compared as BigDecimal, so "100" and "100.00" are equal: with minPrice
            // 100 a row priced "99.50" is dropped and one priced "100.00" is kept. A value that is
            // not a number throws NumberFormatException.
            BigDecimal min = c.opt("minPrice") == null ? null : new BigDecimal(c.opt("minPrice"));
            BigDecimal max = c.opt("maxPrice") == null ? null : new BigDecimal(c.opt("maxPrice"));
            // c.filter is given gameId, auctionStatus and areaId; the title and price bounds then
            // apply to the rows it keeps, before paging.
            List<JsonObject> rows = c.filter(c.store.all("auctions"), "gameId", "auctionStatus", "areaId").stream()
                    .filter(row -> words == null || Store.str(row, "title").contains(words))
                    .filter(row -> min == null || new BigDecimal(Store.str(row, "price")).compareTo(min) >= 0)
                    .filter(row -> max == null || new BigDecimal(Store.str(row, "price")).compareTo(max) <= 0)
                    .collect(Collectors.toList());
            return c.page(rows);
        });
        // Each of the user's reservations is answered as its auction seen through mine, so every
        // row carries that user's flags, collectStatus among them.
        s.post("app-client/goods_auction/auction/collect/page", c -> {
            String userId = Store.str(c.user(), "id");
            return c.page(c.store.all("auctionCollects").stream().filter(row -> userId.equals(Store.str(row, "userId")))
                    .map(row -> mine(c, auction(c, Store.str(row, "auctionId")), userId)).collect(Collectors.toList()));
        });
        // type 1: every lot the user took part in, type 2: the lots the user won
        s.post("app-client/goods_auction/user/page", c -> {
            String userId = Store.str(c.user(), "id");
            // Any type other than 2, a missing one included, lists every join.
            boolean won = c.num("type", 1) == 2;
            // A join with no auctionWinner field counts as not won.
            return c.page(c.store.all("auctionJoins").stream().filter(join -> userId.equals(Store.str(join, "userId")))
                    .filter(join -> !won || join.has("auctionWinner") && join.get("auctionWinner").getAsBoolean())
                    .map(join -> {
                        JsonObject row = mine(c, auction(c, Store.str(join, "auctionId")), userId);
                        row.add("goodsSimpleMessage", row.get("simpleMessage"));
                        return row;
                    }).collect(Collectors.toList()));
        });
        s.get("app-client/public/goods_auction/details", c -> {
            // Every details call adds one to viewNum on the row that auction() returns; mine
            // copies that row afterwards, so the answer includes this view.
            JsonObject auction = auction(c, c.need("auctionId"));
            auction.addProperty("viewNum", Store.num(auction, "viewNum") + 1);
            // An anonymous viewer is checked under the id "" because mine and join call
            // userId.equals, which would throw on null.
            JsonObject user = c.userOrNull();
            return mine(c, auction, user == null ? "" : Store.str(user, "id"));
        });
        s.get("app-client/public/goods_auction/barrage/list", c -> {
            String auctionId = Store.str(auction(c, c.need("auctionId")), "id");
            JsonObject user = c.userOrNull();
            JsonArray answer = new JsonArray();
            // Bids come in the order they are stored, so the barrage runs oldest first.
            bids(c, auctionId).forEach(bid -> {
                JsonObject line = new JsonObject();
                // The first character of the bid id is dropped: a bid that user_bid stored as
                // "B123456" shows as "123456".
                line.addProperty("id", Store.str(bid, "id").substring(1));
                // An unknown bidder gets nickname's fallback: user 7 bidding 120 reads "用户7 出价
                // ¥120".
                line.addProperty("content", nickname(c, Store.str(bid, "userId")) + " 出价 ¥" + Store.str(bid, "price"));
                line.addProperty("type", 2);
                line.addProperty("me", user != null && Store.str(user, "id").equals(Store.str(bid, "userId")));
                answer.add(line);
            });
            return answer;
        });
        s.post("app-client/public/goods_auction/bid/page", c -> {
            String auctionId = Store.str(auction(c, c.need("auctionId")), "id");
            JsonObject user = c.userOrNull();
            List<JsonObject> bids = bids(c, auctionId);
            List<JsonObject> rows = new ArrayList<>();
            // Walks the stored bids backwards so the newest comes first; with three bids the rows
            // are i = 2, 1, 0, and only the first row (i = 2) has isTop true.
            for (int i = bids.size() - 1; i >= 0; i--) {
                JsonObject bid = bids.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("nickname", nickname(c, Store.str(bid, "userId")));
                row.add("price", bid.get("price"));
                row.addProperty("isTop", i == bids.size() - 1);
                row.addProperty("isMe", user != null && Store.str(user, "id").equals(Store.str(bid, "userId")));
                rows.add(row);
            }
            return c.page(rows);
        });
        // also OrderApiService.getPayType
        s.post("app-client/v2/payment/query/pay/type", c -> c.store.config().get("thirdPayTypes"));
        // Opens or reopens the user's deposit order. A seller can't join his own lot, and the lot
        // must be UNDER_WAY. One join is kept per user and auction: an unpaid join is answered
        // again with its orderNo, and a paid one is refused with AUCTION_JOINED.
        s.post("app-client/goods_auction/earnest/order/create", c -> {
            JsonObject user = c.user();
            JsonObject auction = auction(c, c.need("auctionId"));
            if (Store.str(user, "id").equals(Store.str(auction, "sellerId"))) {
                throw Call.fail("AUCTION_OWN_GOODS", "不能竞拍自己的商品");
            }
            if (!"UNDER_WAY".equals(Store.str(auction, "auctionStatus"))) {
                throw Call.fail("AUCTION_STATUS_ERROR", "拍卖未在进行中");
            }
            JsonObject join = join(c, Store.str(auction, "id"), Store.str(user, "id"));
            if (join == null) {
                join = new JsonObject();
                // New ids are the letter J or E followed by System.nanoTime(). The join starts as
                // WAIT_PAY, and user_bid accepts bids only once it reads PAY_SUCCESS.
                join.addProperty("id", "J" + System.nanoTime());
                join.add("auctionId", auction.get("id"));
                join.add("userId", user.get("id"));
                join.addProperty("orderNo", "E" + System.nanoTime());
                join.addProperty("payStatus", "WAIT_PAY");
                c.store.table("auctionJoins").add(join);
            } else if ("PAY_SUCCESS".equals(Store.str(join, "payStatus"))) {
                throw Call.fail("AUCTION_JOINED", "已缴纳保证金");
            }
            JsonObject order = new JsonObject();
            order.add("orderNo", join.get("orderNo"));
            order.add("payStatus", join.get("payStatus"));
            // earnestMoney comes from the auction's auctionConfigVO; payEndTime is fifteen minutes
            // after this call and is not stored, so each call answers a new deadline.
            order.add("earnestAmount", auction.getAsJsonObject("auctionConfigVO").get("earnestMoney"));
            order.addProperty("payEndTime", LocalDateTime.now().plusMinutes(15).format(BaseApiHandler.TIME));
            return order;
        });
        // Checks run in this order: the lot is UNDER_WAY, the user has a paid join, the user does
        // not hold the latest bid, then the price floor. Only when all pass is the bid stored and
        // the auction updated.
        s.post("app-client/goods_auction/user_bid", c -> {
            JsonObject user = c.user();
            JsonObject auction = auction(c, c.need("auctionId"));
            String auctionId = Store.str(auction, "id");
            if (!"UNDER_WAY".equals(Store.str(auction, "auctionStatus"))) {
                throw Call.fail("AUCTION_STATUS_ERROR", "拍卖未在进行中");
            }
            JsonObject join = join(c, auctionId, Store.str(user, "id"));
            if (join == null || !"PAY_SUCCESS".equals(Store.str(join, "payStatus"))) {
                throw Call.fail("AUCTION_NOT_JOINED", "请先缴纳保证金");
            }
            List<JsonObject> bids = bids(c, auctionId);
            // The last stored bid is the leading one, since each accepted bid must exceed the
            // previous auctionPrice.
            if (!bids.isEmpty() && Store.str(user, "id").equals(Store.str(bids.get(bids.size() - 1), "userId"))) {
                throw Call.fail("AUCTION_LEADING", "您已领先，暂时无法出价");
            }
            BigDecimal price = new BigDecimal(c.need("auctionPrice"));
            // The floor is the current auctionPrice plus bidIncrement: at 100 with an increment of
            // 5 the floor is 105, so 104.99 fails with "出价不能低于105元" and 105 succeeds.
            BigDecimal least = new BigDecimal(Store.str(auction, "auctionPrice"))
                    .add(new BigDecimal(Store.str(auction.getAsJsonObject("auctionConfigVO"), "bidIncrement")));
            if (price.compareTo(least) < 0) {
                throw Call.fail("AUCTION_PRICE_LOW", "出价不能低于" + least.toPlainString() + "元");
            }
            JsonObject bid = new JsonObject();
            bid.addProperty("id", "B" + System.nanoTime());
            bid.addProperty("auctionId", auctionId);
            bid.add("userId", user.get("id"));
            // toPlainString keeps the stored price in plain digits: an input of "1E+2" is stored
            // as "100".
            bid.addProperty("price", price.toPlainString());
            bid.addProperty("createTime", LocalDateTime.now().format(BaseApiHandler.TIME));
            c.store.table("auctionBids").add(bid);
            // The bid becomes the auction's auctionPrice, which raises the floor for the next bid.
            auction.addProperty("auctionPrice", price.toPlainString());
            auction.addProperty("bidNum", Store.num(auction, "bidNum") + 1);
            // a bid in the last minutes moves the end by the renewal term
            long renewal = Long.parseLong(Store.str(auction.getAsJsonObject("auctionConfigVO"), "renewalTermMin"));
            // endTime must follow BaseApiHandler.TIME (yyyy-MM-dd HH:mm:ss), or parsing throws.
            LocalDateTime end = LocalDateTime.parse(Store.str(auction, "endTime"), BaseApiHandler.TIME);
            // With renewalTermMin 5 and an end of 20:00, a bid at 19:56 sets the end to 20:01; a
            // bid at 19:50 leaves 20:00, since 19:55 has not yet passed.
            if (end.minusMinutes(renewal).isBefore(LocalDateTime.now())) {
                auction.addProperty("endTime", LocalDateTime.now().plusMinutes(renewal).format(BaseApiHandler.TIME));
            }
            return true;
        });
        // BaseApiService.paymentPay: the third-party pay string of a deposit, recharge or service order or a price change; the order
        // stays unpaid until the pay channel reports back, which no channel does here
        s.post("app-client/v2/payment/pay", c -> {
            // Goods orders are tried first; payGoodsOrder returns null only when the orderNo is
            // not in the orders table, and only then do the other scenes apply.
            JsonObject goodsOrder = BaseApiHandler.payGoodsOrder(c);
            if (goodsOrder != null) {
                return goodsOrder;
            }
            JsonObject user = c.user();
            String orderNo = c.need("orderNo");
            // businessScene picks where the order is looked up: AUCTION_EARNEST in auctionJoins,
            // CONFIDENCE_BUY and CHANGE_PRICE through the other handlers, and any other or absent
            // value in rechargeOrders.
            JsonObject order = "AUCTION_EARNEST".equals(c.opt("businessScene")) ? c.store.find("auctionJoins", "orderNo", orderNo)
                    : "CONFIDENCE_BUY".equals(c.opt("businessScene")) ? OrderApiHandler.servicePayment(c, orderNo)
                    : "CHANGE_PRICE".equals(c.opt("businessScene")) ? MsgApiHandler.changePayment(c, orderNo)
                    : c.store.find("rechargeOrders", "orderNo", orderNo);
            // A missing order and another user's order both answer NOT_FOUND.
            if (order == null || !Store.str(user, "id").equals(Store.str(order, "userId"))) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            // Either field is enough: a payStatus of WAIT_PAY or an orderStatus of PAY_PENDING
            // lets payment go ahead.
            if (!"WAIT_PAY".equals(Store.str(order, "payStatus")) && !"PAY_PENDING".equals(Store.str(order, "orderStatus"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "订单已支付或已关闭");
            }
            JsonObject pay = new JsonObject();
            if ("ALIPAY".equals(c.need("payChannel"))) {
                pay.addProperty("payUrlType", "APP_STR");
                pay.addProperty("payUrl", "app_id=2021000000000000&method=alipay.trade.app.pay&biz_content="
                        + "{\"out_trade_no\":\"" + orderNo + "\"}&sign_type=RSA2&sign=");
            } else {
                pay.addProperty("payUrlType", "H5_WEBSITE");
                pay.addProperty("payUrl", "weixin://wxpay/bizpayurl?pr=" + orderNo);
            }
            // Nothing stored changes here, and the answer always reports WAIT_PAY.
            pay.addProperty("payStatus", "WAIT_PAY");
            return pay;
        });
        // BaseApiService.getConsultProductCs: the customer service on duty for a game's goods
        s.post("app-client/v2/user/getCustomerService", AuctionApiHandler::gameCustomerService);
        // BaseApiService.goodsDetails, also AuctionApiService.goodsGoodsDetails
        s.post("app-client/v2/public/goodsPublic/goodsDetails", c -> {
            JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
            if (goods == null) {
                throw Call.fail("NOT_FOUND", "商品不存在");
            }
            // the app calls goods on sale ON_STAND (the chat's cards order only those)
            JsonObject view = goods.deepCopy();
            // The status is rewritten on a deepCopy, so the stored goods keeps ON_SALE; any other
            // status passes through unchanged.
            view.addProperty("status", "ON_SALE".equals(Store.str(goods, "status")) ? "ON_STAND" : Store.str(goods, "status"));
            return view;
        });
        // BaseApiService.makeAnAppointment: reserve (isCancel=false) or drop a coming auction
        s.get("app-client/goods_auction/auction/collect", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject auction = auction(c, c.need("auctionId"));
            // A reservation can be made or dropped only while the lot is WAITING.
            if (!"WAITING".equals(Store.str(auction, "auctionStatus"))) {
                throw Call.fail("AUCTION_STATUS_ERROR", "只能预约即将开始的拍卖");
            }
            // Every reservation of this user for this lot is removed first, through the iterator
            // while the table is walked. Reserving twice therefore still leaves one row, and
            // cancelling when there is none still answers true.
            for (java.util.Iterator<com.google.gson.JsonElement> it = c.store.table("auctionCollects").iterator(); it.hasNext(); ) {
                JsonObject row = it.next().getAsJsonObject();
                if (userId.equals(Store.str(row, "userId")) && Store.str(auction, "id").equals(Store.str(row, "auctionId"))) {
                    it.remove();
                }
            }
            // Only the exact text "true" cancels; a missing isCancel, or "TRUE", reserves.
            if (!"true".equals(c.opt("isCancel"))) {
                JsonObject collect = new JsonObject();
                collect.addProperty("id", "C" + System.nanoTime());
                collect.add("auctionId", auction.get("id"));
                collect.addProperty("userId", userId);
                c.store.table("auctionCollects").add(collect);
            }
            return true;
        });
    }

    /** Games grouped under their first characters, in the order of them (also GoodsApiHandler's game picker). */
    static JsonArray byFirstChar(List<JsonObject> games) {
        // Games are sorted by firstChar, and the LinkedHashMap keeps keys in the order they are
        // first met, so the groups come out ascending: firstChars B, A, B give group A with one
        // game, then group B with two.
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        games.stream().sorted(Comparator.comparing(game -> Store.str(game, "firstChar")))
                .forEach(game -> groups.computeIfAbsent(Store.str(game, "firstChar"), k -> new JsonArray()).add(game));
        JsonArray answer = new JsonArray();
        groups.forEach((firstChar, grouped) -> {
            JsonObject group = new JsonObject();
            group.addProperty("firstChar", firstChar);
            group.add("groupGames", grouped);
            answer.add(group);
        });
        return answer;
    }

    /** The games that have auctions. */
    private static List<JsonObject> auctionGames(Call c) {
        List<String> ids = c.store.all("auctions").stream().map(row -> Store.str(row, "gameId")).collect(Collectors.toList());
        return c.store.all("games").stream().filter(game -> ids.contains(Store.str(game, "id"))).collect(Collectors.toList());
    }

    static JsonObject auction(Call c, String id) {
        return c.store.get("auctions", id, "拍卖");
    }

    /**
     * Returns the first join for the pair. The earnest path adds a join only when none is found,
     * so it makes at most one per pair.
     */
    private static JsonObject join(Call c, String auctionId, String userId) {
        return c.store.all("auctionJoins").stream().filter(row -> auctionId.equals(Store.str(row, "auctionId"))
                && userId.equals(Store.str(row, "userId"))).findFirst().orElse(null);
    }

    /**
     * Rows come in table order; among bids stored by user_bid, the last one is both the latest and
     * the highest.
     */
    private static List<JsonObject> bids(Call c, String auctionId) {
        return c.store.all("auctionBids").stream().filter(row -> auctionId.equals(Store.str(row, "auctionId")))
                .collect(Collectors.toList());
    }

    /**
     * A user id missing from users reads as "用户" followed by the id.
     */
    private static String nickname(Call c, String userId) {
        JsonObject user = c.store.find("users", "id", userId);
        return user == null ? "用户" + userId : Store.str(user, "nickname");
    }

    /** A copy of an auction with the given user's part in it (joined, leading, reserved, result). */
    private static JsonObject mine(Call c, JsonObject auction, String userId) {
        // Works on a deepCopy, so the per-user flags never reach the stored auction.
        JsonObject row = auction.deepCopy();
        String auctionId = Store.str(auction, "id");
        JsonObject join = join(c, auctionId, userId);
        List<JsonObject> bids = bids(c, auctionId);
        // userJoin needs a paid join; an opened deposit order is not enough.
        row.addProperty("userJoin", join != null && "PAY_SUCCESS".equals(Store.str(join, "payStatus")));
        // atMost is true when the user placed the last stored bid.
        row.addProperty("atMost", !bids.isEmpty() && userId.equals(Store.str(bids.get(bids.size() - 1), "userId")));
        row.addProperty("collectStatus", c.store.all("auctionCollects").stream().anyMatch(collect -> userId.equals(Store.str(collect, "userId"))
                && auctionId.equals(Store.str(collect, "auctionId"))) ? 1 : 0);
        // auctionWinner and userAuctionStatus are copied only when the user has a join; a join
        // that lacks either field gives JSON null, because Gson's add stores null as JsonNull.
        if (join != null) {
            row.add("auctionWinner", join.get("auctionWinner"));
            row.add("userAuctionStatus", join.get("userAuctionStatus"));
        }
        return row;
    }

    /** The customer service on duty for a game's goods (the request's gameId), or null. */
    static Object gameCustomerService(Call c) {
        // Uses the first gameCustomers row whose gameId equals the request's gameId, and answers
        // null when there is none.
        JsonObject cs = c.store.find("gameCustomers", "gameId", c.opt("gameId"));
        if (cs == null) {
            return null;
        }
        // The stored imId and name are answered as id and nickname.
        JsonObject answer = new JsonObject();
        answer.add("id", cs.get("imId"));
        answer.add("nickname", cs.get("name"));
        answer.add("headImage", cs.get("headImage"));
        return answer;
    }
}
