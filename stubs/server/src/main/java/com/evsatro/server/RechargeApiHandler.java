/*
 * Part of the server stand-in (see StubServer): the paths of recharge/base/RechargeApiService.java (top-up
 * categories and denominations, recharge orders, their cards, cancel and receipt).
 */
package com.evsatro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.stream.Collectors;

final class RechargeApiHandler {

    private RechargeApiHandler() {
    }

    static void register(StubServer s) {
        // the games (no id, top level only) or the second-level categories of one, with the page's settings
        s.post("app-client/game_recharge/category/list", c -> {
            boolean top = "true".equals(c.opt("isOnlyQueryTopCategoryNode"));
            String pid = c.opt("id");
            JsonObject answer = new JsonObject();
            answer.add("gameRechargeCommonConfigVO", c.store.table("rechargeConfig").get(0));
            answer.add("gameRechargeCategoryVOs", Store.GSON.toJsonTree(c.store.all("rechargeCategories").stream()
                    .filter(row -> top ? !row.has("pid") : pid != null && pid.equals(Store.str(row, "pid")))
                    .collect(Collectors.toList())));
            return answer;
        });
        s.post("app-client/game_recharge/service/list", c -> c.store.all("rechargeServices").stream()
                .filter(row -> c.need("categoryId").equals(Store.str(row, "categoryId"))).collect(Collectors.toList()));
        s.get("app-client/public/game_recharge/pay_type/list", c -> c.store.config().get("thirdPayTypes"));
        s.post("app-client/game_recharge/order/create", c -> {
            JsonObject user = c.user();
            JsonObject service = c.store.get("rechargeServices", c.need("serviceId"), "充值商品");
            if (!service.get("enable").getAsBoolean()) {
                throw Call.fail("RECHARGE_OUT_OF_STOCK", "该面额暂时缺货");
            }
            String account = c.opt("rechargeAccount");
            if (account == null && !"SN_CARD".equals(Store.str(service, "serviceType"))) {
                throw Call.fail("PARAM_ERROR", "请输入充值账号");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "RC" + System.nanoTime());
            order.add("userId", user.get("id"));
            order.add("serviceId", service.get("id"));
            order.addProperty("orderStatus", "PAY_PENDING");
            order.addProperty("rechargeAccount", account == null ? "" : account);
            order.addProperty("createTime", LocalDateTime.now().format(BaseApiHandler.TIME));
            order.addProperty("payEndTime", LocalDateTime.now().plusMinutes(15).format(BaseApiHandler.TIME));
            c.store.table("rechargeOrders").add(order);
            JsonObject answer = new JsonObject();
            answer.add("orderNo", order.get("orderNo"));
            return answer;
        });
        // BaseApiService.findUsers: users and customer service accounts by id
        s.post("app-client/v2/user/findUsers", c -> {
            JsonArray answer = new JsonArray();
            if (c.params().has("userIds")) {
                c.params().getAsJsonArray("userIds").forEach(id -> {
                    JsonObject user = c.store.find("users", "id", id.getAsString());
                    JsonObject cs = c.store.find("gameCustomers", "imId", id.getAsString());
                    if (user != null || cs != null) {
                        JsonObject row = new JsonObject();
                        row.add("id", user != null ? user.get("id") : cs.get("imId"));
                        row.add("nickname", user != null ? user.get("nickname") : cs.get("name"));
                        row.add("headImage", user != null ? user.get("headImage") : cs.get("headImage"));
                        // online status as the chat pages read it: 0 online, else offline
                        row.addProperty("status", user != null && user.has("status") ? user.get("status").getAsInt() : 1);
                        // staff (service accounts) as the complaint's pick of a chat reads it: 0 a plain user, 3 a robot
                        row.addProperty("workIdentity", user != null && user.has("workIdentity") ? user.get("workIdentity").getAsInt()
                                : user == null || "CUSTOMER_SERVICE".equals(Store.str(user, "role")) ? 1 : 0);
                        answer.add(row);
                    }
                });
            }
            return answer;
        });
        // also rechargeOrderList
        s.post("app-client/game_recharge/page/list", c -> {
            String userId = Store.str(c.user(), "id");
            return c.page(c.filter(c.store.all("rechargeOrders"), "orderStatus").stream()
                    .filter(row -> userId.equals(Store.str(row, "userId")))
                    .sorted(Comparator.comparing((JsonObject row) -> Store.str(row, "createTime")).reversed())
                    .map(row -> view(c, row)).collect(Collectors.toList()));
        });
        s.post("app-client/game_recharge/details", c -> view(c, order(c)));
        s.post("app-client/game_recharge/card", c -> {
            JsonObject order = order(c);
            if (!"PAY_SUCCESS".equals(Store.str(order, "orderStatus")) || !order.has("snCardNo")) {
                throw Call.fail("NO_CARD", "该订单暂无卡密");
            }
            return view(c, order);
        });
        s.post("app-client/game_recharge/order/cancel", c -> {
            JsonObject order = order(c);
            if (!"PAY_PENDING".equals(Store.str(order, "orderStatus"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "当前订单状态不可取消");
            }
            order.addProperty("orderStatus", "ORDER_CLOSE");
            order.addProperty("cancelTime", LocalDateTime.now().format(BaseApiHandler.TIME));
            return true;
        });
        s.post("app-client/game_recharge/confirm/receipt", c -> {
            JsonObject order = order(c);
            if (!"PAY_SUCCESS".equals(Store.str(order, "orderStatus")) || !"WAIT_RECEIPT".equals(Store.str(order, "receiptStatus"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "当前订单状态不可确认收货");
            }
            order.addProperty("receiptStatus", "USER_RECEIPT");
            return true;
        });
    }

    /** The logged-in user's order of the request's orderNo. */
    private static JsonObject order(Call c) {
        String userId = Store.str(c.user(), "id");
        JsonObject order = c.store.find("rechargeOrders", "orderNo", c.need("orderNo"));
        if (order == null || !userId.equals(Store.str(order, "userId"))) {
            throw Call.fail("NOT_FOUND", "订单不存在");
        }
        return order;
    }

    /** An order as the app reads it: with its denomination, category path, amounts and status names. */
    private static JsonObject view(Call c, JsonObject order) {
        JsonObject row = order.deepCopy();
        JsonObject service = c.store.get("rechargeServices", Store.str(order, "serviceId"), "充值商品");
        JsonObject category = c.store.get("rechargeCategories", Store.str(service, "categoryId"), "充值分类");
        JsonObject game = c.store.get("rechargeCategories", Store.str(category, "pid"), "充值分类");
        JsonArray names = new JsonArray();
        names.add(Store.str(game, "name"));
        names.add(Store.str(category, "name"));
        row.add("categoryName", names);
        row.add("categoryUrl", game.get("cover"));
        row.add("name", service.get("name"));
        row.add("serviceType", service.get("serviceType"));
        row.addProperty("serviceTypeName", "SN_CARD".equals(Store.str(service, "serviceType")) ? "卡密"
                : "PROXY".equals(Store.str(service, "serviceType")) ? "代充" : "直充");
        row.add("unitPrice", service.get("price"));
        row.add("totalAmount", service.get("price"));
        row.add("orderAmount", service.get("price"));
        if (!"PAY_PENDING".equals(Store.str(order, "orderStatus"))) {
            row.add("payAmount", service.get("price"));
        }
        row.add("imUserId", c.store.table("rechargeConfig").get(0).getAsJsonObject().get("imUserId"));
        String status = Store.str(order, "orderStatus");
        row.addProperty("orderStatusName", "PAY_PENDING".equals(status) ? "待支付" : "PAY_SUCCESS".equals(status) ? "已支付" : "已取消");
        String recharge = Store.str(order, "rechargeStatus");
        if (recharge != null) {
            row.addProperty("rechargeStatusName", "SUCCESS".equals(recharge) ? "到账成功" : "FAIL".equals(recharge) ? "到账失败" : "充值中");
        }
        return row;
    }
}
