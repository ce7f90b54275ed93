/*
 * Part of the server stand-in (see StubServer): the paths of order/base/OrderApiService.java (buyer and
 * seller orders and their payment, after-sale work orders and their evaluation, the bargains of both
 * sides, the recycling centre, service orders, regions).
 */
package com.evsatro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Registers on the stub server the handlers for orders, after-sale work orders, bargains, recycle
 * orders, service orders and region lookups; each handler reads and changes rows of the shared
 * in-memory Store through the Call it is given. Most handlers first load a row and check that it
 * belongs to the calling user: order, sellerOrder, bargain, workOrder, serviceOrder and, for
 * ownership, recycle fail with NOT_FOUND when it does not. They then check the row's status and
 * write the new status and times straight into the stored row, so later calls see the change.
 * setStatus and setBargainStatus keep the derived name, flag and read fields in step with the
 * status. List endpoints filter whole tables by the request's optional parameters and hand the
 * rows to Call.page, while detail, listRows and withOffers add their answer-only fields to deep
 * copies.
 */
final class OrderApiHandler {

    private OrderApiHandler() {
    }

    static void register(StubServer s) {
        orders(s);
        afterSales(s);
        bargains(s);
        recycling(s);
        serviceOrders(s);
        s.get("app-client/v2/public/region/provices", c -> distinct(c.store.all("regions"), "proId", "proName"));
        s.get("app-client/v2/public/region/cities", c -> distinct(rows(c, "regions", r -> c.need("proviceId").equals(Store.str(r, "proId"))), "cityId", "cityName"));
        s.get("app-client/v2/public/region/districts", c -> distinct(rows(c, "regions", r -> c.need("cityId").equals(Store.str(r, "cityId"))), "disId", "disName"));
    }

    // ---------------------------------------------------------------- orders

    private static void orders(StubServer s) {
        // the order centre searches by productIDGameAccount, the after-sale orders by goodsNo
        s.post("app-client/v2/userCenter/order/page", c -> c.page(listRows(listed(c, "buyerId",
                c.opt("productIDGameAccount") != null ? c.opt("productIDGameAccount") : c.opt("goodsNo")))));
        s.post("app-client/v2/userCenter/seller/order/page", c -> c.page(listRows(listed(c, "sellerId", c.opt("keyWork")))));
        // also BaseApiService.newBuyerOrderDetails, MsgApiService.agencyOrderInfo
        s.post("app-client/v2/group/order/detail", c -> {
            JsonObject detail = detail(c.opt("orderNo") == null ? order(c, "orderId", c.need("orderId")) : order(c, c.need("orderNo")));
            // whether the user is still to confirm the order's information (agency orders)
            detail.addProperty("isCommit", !MsgApiHandler.infoConfirmed(c.store, Store.str(detail, "orderId"), Store.str(c.user(), "id")));
            return detail;
        });
        s.post("app-client/v2/userCenter/order/detail", c -> detail(order(c, c.need("orderNo"))));
        s.get("app-client/v2/game/online/order/check/order/status", c -> {
            if (!"WAIT_PAY".equals(Store.str(order(c, c.need("orderNo")), "orderStatus"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "订单状态已变更，请刷新后重试");
            }
            return null;
        });
        s.get("app-client/v2/game/online/order/cancel/online/order", c -> {
            JsonObject order = order(c, c.need("orderNo"));
            if (!"WAIT_PAY".equals(Store.str(order, "orderStatus"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "当前订单状态不可取消");
            }
            setStatus(order, "CANCEL");
            order.addProperty("cancelTime", now());
            return null;
        });
        // also GoodsApiService
        s.get("app-client/v2/game/online/order/get/customer/service", c -> {
            order(c, c.need("orderNo"));
            return c.store.find("users", "role", "CUSTOMER_SERVICE");
        });
        // also GoodsApiService
        s.get("/api/workorder/user/order/get/group/by/order-no", c -> Store.str(order(c, c.need("orderNo")), "imGroupId"));
        s.post("app-client/v2/userCenter/delete/cancel/order", c -> {
            JsonObject order = order(c, c.need("orderNo"));
            if (!"CANCEL".equals(Store.str(order, "orderStatus"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "只能删除已取消的订单");
            }
            c.store.table("orders").remove(order);
            return true;
        });
        s.get("/api/workorder/get/ticket/node/config/info", c -> {
            JsonObject order = order(c, c.need("orderNo"));
            return c.store.find("orderCards", "orderStatus", Store.str(order, "orderStatus"));
        });
        s.get("/api/workorder/get/ticket/progress/orderId", c -> {
            JsonObject order = c.store.find("orders", "orderId", c.need("orderId"));
            return order == null || !order.has("flowRecordVOS") ? new JsonArray() : order.get("flowRecordVOS");
        });
        // also MsgApiService
        s.get("/api/workorder/user/order/get/node/by/group", c -> {
            JsonObject order = c.store.find("orders", "imGroupId", c.need("groupId"));
            if (order == null) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            JsonObject nodes = nodes(order);
            // the trading guidelines the group's chat offers (an article)
            JsonObject guidelines = c.store.find("articles", "positionKey", "TRADING_GUIDELINES");
            nodes.add("tradingGuidelines", guidelines == null ? null : guidelines.get("content"));
            return nodes;
        });
        s.get("/api/workorder/user/order/get/account/password", c -> {
            JsonObject order = c.store.find("orders", "orderId", c.need("orderId"));
            if (order == null || !Store.str(c.user(), "id").equals(Store.str(order, "buyerId"))
                    || !"COMPLETE".equals(Store.str(order, "orderStatus")) && !"PAY_SUCCESS".equals(Store.str(order, "orderStatus"))) {
                throw Call.fail("NO_PERMISSION", "暂无查看权限");
            }
            JsonObject account = new JsonObject();
            account.add("gameAccount", order.get("gameAccount"));
            account.add("gameSecret", order.get("gameSecret"));
            return account;
        });
        // also GoodsApiService: a third-party pay answers the pay string; the order waits for the payment
        s.post("app-client/v2/payment/arousal/app/pay", c -> pay(c, false));
        s.post("app-client/v2/payment/arousal/banlance/app/pay", c -> pay(c, true));
        // also AuctionApiService
        s.post("/api/workorder/user/order/get/actor/url", c -> {
            JsonObject order = c.store.find("orders", "orderId", c.need("orderId"));
            if (order == null) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            JsonObject actor = new JsonObject();
            actor.addProperty("actorSignTaskUrl", "https://sign.pzds.com/task/" + Store.str(order, "orderId"));
            actor.addProperty("actorSignTaskEmbedUrl", "https://sign.pzds.com/embed/" + Store.str(order, "orderId"));
            return actor;
        });
        s.post("/api/workorder/user/order/submit/account/sign/contract", c -> {
            JsonObject order = sellerOrder(c, c.need("orderId"));
            JsonObject finance = finance(order);
            finance.addProperty("paymentType", c.num("paymentType", 1));
            finance.addProperty("realName", c.need("realName"));
            finance.addProperty("paymentAccount", c.need("paymentAccount"));
            if (c.opt("contactName") != null) {
                finance.addProperty("contactName", c.opt("contactName"));
                finance.addProperty("contactPhone", c.opt("contactPhone"));
            }
            // a contract to sign (status 0, waiting for the seller's signature) when one is needed,
            // else the remittance starts
            if (finance.get("needSignContract").getAsBoolean()) {
                finance.addProperty("contractStatus", 0);
            } else {
                finance.addProperty("financeRemitStatus", 1);
            }
            return true;
        });
        s.post("/api/workorder/user/order/supplement/compensation/info", c -> {
            JsonObject order = sellerOrder(c, c.need("orderId"));
            JsonObject finance = finance(order);
            finance.addProperty("compensationEffective", true);
            finance.addProperty("thirdBuyPlatform", c.need("thirdBuyPlatform"));
            finance.addProperty("thirdOrderImgs", c.need("thirdOrderImgs"));
            return true;
        });
        s.get("/api/workorder/user/order/get/order/finance/status", c -> {
            JsonObject order = c.store.find("orders", "orderId", c.need("orderId"));
            return order == null ? null : finance(order);
        });
        s.get("/api/workorder/user/order/get/cooperation/platform", c -> c.store.config().get("cooperationPlatforms"));
        // BaseApiService.handMoney and refund: the seller's partial refund of a trading order, by
        // amount (type 1, at most 30% of what the buyer paid) or by quantity (type 2, one item kept)
        s.post("/api/workorder/general/order/refund/get/to/hand/money", c -> partialRefund(c, false));
        s.post("/api/workorder/general/order/refund", c -> {
            partialRefund(c, true);
            return true;
        });
        s.post("/api/workorder/user/order/submit/offline/refund/account", c -> {
            JsonObject order = c.store.find("orders", "orderNo", c.need("orderNo"));
            if (order == null) {
                throw Call.fail("NOT_FOUND", "订单不存在");
            }
            order.addProperty("refundAccount", c.need("account"));
            return true;
        });
    }

    /**
     * What the seller keeps after a partial refund and the fee on it (the order's fee ratio); with
     * apply, the refund is recorded on the order.
     */
    private static JsonObject partialRefund(Call c, boolean apply) {
        JsonObject order = sellerOrder(c, c.need("orderId"));
        if (!"PAY_SUCCESS".equals(Store.str(order, "orderStatus"))) {
            throw Call.fail("ORDER_STATUS_ERROR", "订单不在交易中，无法退款");
        }
        BigDecimal paid = new BigDecimal(Store.str(order, "actualPaymentAmount"));
        long goodsNum = Store.num(order, "goodsNum");
        BigDecimal refund;
        if (c.num("type", 1) == 2) {
            long num = c.num("num", 0);
            if (num < 1 || num > goodsNum - 1) {
                throw Call.fail("PARAM_ERROR", "退款数量需在1至" + (goodsNum - 1) + "之间");
            }
            refund = paid.multiply(BigDecimal.valueOf(num)).divide(BigDecimal.valueOf(goodsNum), 2, RoundingMode.HALF_UP);
        } else {
            try {
                refund = new BigDecimal(c.need("amount"));
            } catch (NumberFormatException notANumber) {
                throw Call.fail("PARAM_ERROR", "请输入正确的退款金额");
            }
            if (refund.signum() <= 0) {
                throw Call.fail("PARAM_ERROR", "请输入正确的退款金额");
            }
            if (refund.compareTo(paid.multiply(new BigDecimal("0.3"))) > 0) {
                throw Call.fail("PARAM_ERROR", "退款金额不可超过已支付金额的30%");
            }
        }
        BigDecimal rest = paid.subtract(refund);
        BigDecimal ratio = new BigDecimal(Store.str(order, "commissionFee")).divide(new BigDecimal(Store.str(order, "transactionPrice")), 6, RoundingMode.HALF_UP);
        BigDecimal fee = rest.multiply(ratio).min(rest).setScale(2, RoundingMode.HALF_UP);
        JsonObject hand = new JsonObject();
        hand.addProperty("handAmount", rest.subtract(fee).setScale(2, RoundingMode.HALF_UP).toPlainString());
        hand.addProperty("commissionFee", fee.toPlainString());
        if (apply) {
            order.addProperty("partialRefundAmount", refund.setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.addProperty("receivedAmount", hand.get("handAmount").getAsString());
        }
        return hand;
    }

    /** The user's orders on one side, by status tab, goods class and goods number (or text in the title). */
    private static List<JsonObject> listed(Call c, String side, String search) {
        String userId = Store.str(c.user(), "id");
        return c.store.all("orders").stream()
                .filter(o -> userId.equals(Store.str(o, side)))
                .filter(o -> c.opt("orderStatus") == null || c.opt("orderStatus").equals(Store.str(o, "orderStatus")))
                .filter(o -> c.opt("goodsCatalogueId") == null || c.opt("goodsCatalogueId").equals(Store.str(o, "goodsCatalogueId")))
                .filter(o -> search == null || search.equals(Store.str(o, "goodsNo")) || String.valueOf(Store.str(o, "goodsTitle")).contains(search))
                .collect(Collectors.toList());
    }

    /** Orders as a list row shows them: the game account delivered by its name alone (its password stays in the details). */
    private static List<JsonObject> listRows(List<JsonObject> orders) {
        return orders.stream().map(order -> {
            JsonObject row = order.deepCopy();
            if (row.has("gameAccount") && row.get("gameAccount").isJsonObject()) {
                row.add("gameAccount", row.getAsJsonObject("gameAccount").get("gameAccount"));
            }
            return row;
        }).collect(Collectors.toList());
    }

    /** An order of the calling user, as buyer or seller. */
    static JsonObject order(Call c, String orderNo) {
        return order(c, "orderNo", orderNo);
    }

    /** An order of the calling user, as buyer or seller, by its orderNo or orderId. */
    static JsonObject order(Call c, String field, String value) {
        JsonObject order = c.store.find("orders", field, value);
        String userId = Store.str(c.user(), "id");
        if (order == null || !userId.equals(Store.str(order, "buyerId")) && !userId.equals(Store.str(order, "sellerId"))) {
            throw Call.fail("NOT_FOUND", "订单不存在");
        }
        return order;
    }

    private static JsonObject sellerOrder(Call c, String orderId) {
        JsonObject order = c.store.find("orders", "orderId", orderId);
        if (order == null || !Store.str(c.user(), "id").equals(Store.str(order, "sellerId"))) {
            throw Call.fail("NOT_FOUND", "订单不存在");
        }
        return order;
    }

    /** The order as the detail pages read it: the row, the time of the answer and its goods' own fields. */
    private static JsonObject detail(JsonObject order) {
        JsonObject detail = order.deepCopy();
        detail.addProperty("nowTime", now());
        return detail;
    }

    private static void setStatus(JsonObject order, String status) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusName", statusName(status));
        order.addProperty("waitPayStatus", "WAIT_PAY".equals(status) ? 1 : 0);
    }

    static String statusName(String status) {
        switch (status) {
            case "WAIT_PAY":
                return "待支付";
            case "PAY_SUCCESS":
                return "交易中";
            case "COMPLETE":
                return "交易完成";
            default:
                return "已取消";
        }
    }

    /**
     * Pays an order of the buyer waiting for payment: from the balance at once (the price taken off
     * it, failing when it is short), else the answer carries what the chosen channel opens.
     */
    private static JsonObject pay(Call c, boolean balance) {
        JsonObject user = c.user();
        JsonObject order = c.store.find("orders", "orderNo", c.need("orderNo"));
        if (order == null || !Store.str(user, "id").equals(Store.str(order, "buyerId"))) {
            throw Call.fail("NOT_FOUND", "订单不存在");
        }
        if (!"WAIT_PAY".equals(Store.str(order, "orderStatus"))) {
            throw Call.fail("ORDER_STATUS_ERROR", "订单已支付或已取消");
        }
        BigDecimal price = new BigDecimal(Store.str(order, "transactionPrice"));
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", Store.str(order, "orderNo"));
        answer.addProperty("rechargeOrderNo", "R" + Store.str(order, "orderNo"));
        if (balance) {
            BigDecimal left = new BigDecimal(Store.str(user, "balance")).subtract(price);
            if (left.signum() < 0) {
                throw Call.fail("BALANCE_NOT_ENOUGH", "余额不足");
            }
            user.addProperty("balance", left);
            pay(order, "BALANCE");
            answer.addProperty("payType", "BALANCE");
        } else {
            String payType = c.opt("payType") == null ? "ALIPAY" : c.opt("payType");
            order.addProperty("payWay", payType);
            answer.addProperty("payType", payType);
            answer.addProperty("payString", "pay://" + payType.toLowerCase() + "/" + Store.str(order, "orderNo"));
        }
        return answer;
    }

    /** The order turns to its trading stage, as a payment that went through does. */
    static void pay(JsonObject order, String payWay) {
        setStatus(order, "PAY_SUCCESS");
        order.addProperty("payWay", payWay);
        order.addProperty("payTime", now());
    }

    private static JsonObject finance(JsonObject order) {
        if (!order.has("finance")) {
            JsonObject finance = new JsonObject();
            finance.addProperty("needSignContract", true);
            finance.addProperty("financeRemitStatus", 0);
            finance.addProperty("compensationEffective", false);
            order.add("finance", finance);
        }
        return order.getAsJsonObject("finance");
    }

    /**
     * The trading steps of an order: those done, the current one (status 0), the ones to come. The
     * 3.5 template's trade has the seller give the receiving account first (node 70).
     */
    private static JsonObject nodes(JsonObject order) {
        boolean v35 = "3.5".equals(Store.str(order, "templateVersion"));
        String[] steps = v35 ? new String[]{"买家下单", "买家付款", "填写收款信息", "卖家交付", "交易完成"}
                : new String[]{"买家下单", "买家付款", "卖家交付", "交易完成"};
        long[] ids = v35 ? new long[]{1, 2, 70, 3, 4} : new long[]{1, 2, 3, 4};
        int current = "WAIT_PAY".equals(Store.str(order, "orderStatus")) ? 1
                : "PAY_SUCCESS".equals(Store.str(order, "orderStatus")) ? 2 : steps.length - 1;
        JsonArray list = new JsonArray();
        for (int i = 0; i < steps.length; i++) {
            JsonObject node = new JsonObject();
            node.addProperty("id", ids[i]);
            node.addProperty("name", steps[i]);
            node.addProperty("status", i < current ? 1 : i == current ? 0 : 2);
            JsonArray cards = new JsonArray();
            if (i < current) {
                JsonObject card = new JsonObject();
                card.addProperty("title", steps[i] + "成功");
                card.addProperty("createTime", Store.str(order, "createTime"));
                cards.add(card);
            }
            node.add("processCardInfo", cards);
            list.add(node);
        }
        JsonObject nodes = new JsonObject();
        nodes.add("nodes", list);
        nodes.add("nodeInfo", list);
        return nodes;
    }

    // ---------------------------------------------------------------- after-sale

    private static void afterSales(StubServer s) {
        s.post("app-client/v2/public/afterSales/order/permissions", c -> c.store.all("afterSaleTypes"));
        s.post("app-client/v2/public/afterSales/preposeListBypermissionId", c -> rows(c, "afterSaleFields",
                f -> c.need("permissionId").equals(Store.str(f, "permissionId"))));
        s.post("/api/workorder/user/after-sales/apply", OrderApiHandler::applyAfterSale);
        // BaseApiService: the problems a buyer picks from (the after-sale types) and the work order
        // opened for the one picked, handled in its after-sale group chat
        s.get("/api/workorder/user/after-sales/question/list", c -> {
            JsonObject questions = new JsonObject();
            questions.addProperty("robotScript", "请选择您遇到的问题，客服将在售后群为您处理");
            JsonArray options = new JsonArray();
            for (JsonObject type : c.store.all("afterSaleTypes")) {
                JsonObject option = new JsonObject();
                option.add("questionTypeId", type.get("id"));
                option.add("name", type.get("name"));
                options.add(option);
            }
            questions.add("options", options);
            return questions;
        });
        s.post("/api/workorder/user/after-sales/v2/apply", c -> {
            JsonObject type = c.store.get("afterSaleTypes", c.need("questionTypeId"), "售后问题");
            JsonObject workOrder = openWorkOrder(c, Store.str(type, "name"));
            JsonObject applied = new JsonObject();
            applied.add("workOrderNo", workOrder.get("workOrderNo"));
            applied.addProperty("buyerAfterSalesGroupId", "group-" + Store.str(workOrder, "workOrderNo"));
            return applied;
        });
        s.post("/api/workorder/user/after-sales/order/page", c -> {
            String userId = Store.str(c.user(), "id");
            return c.page(rows(c, "afterSales", w -> userId.equals(Store.str(w, "buyerId"))
                    && (c.opt("stateType") == null || c.opt("stateType").equals(Store.str(w, "stateType")))
                    && (c.opt("goodsNo") == null || c.opt("goodsNo").equals(Store.str(w, "goodsNo")))));
        });
        // also BaseApiService.afterSaleOrderDetails
        s.post("/api/workorder/user/after-sales/order/detail", c -> workOrder(c, c.need("workOrderNo")));
        // also MsgApiService's (the after-sale evaluation card): the work order, and whether the user evaluated it
        s.post("app-client/v2/public/afterSales/order/detail", c -> {
            JsonObject workOrder = workOrder(c, c.need("workOrderNo")).deepCopy();
            workOrder.addProperty("commitedEvaluation", String.valueOf(c.store.find("afterSaleEvaluations", "workOrderNo", c.need("workOrderNo")) != null));
            return workOrder;
        });
        // the IM user of the work order's customer service (its receiverId)
        s.post("app-client/v2/user/getAfterSalesImInfo", c -> {
            c.user();
            JsonObject cs = c.store.find("users", "id", c.need("userId"));
            if (cs == null) {
                return null;
            }
            JsonObject user = new JsonObject();
            for (String field : new String[]{"id", "nickname", "headImage"}) {
                user.add(field, cs.get(field));
            }
            return user;
        });
        // the questions of an evaluation template, to answer
        s.post("app-client/v2/public/afterSales/evaluation/nocomment", c -> c.store.get("evaluationTemplates", c.need("evalTplId"), "评价模板"));
        s.post("app-client/v2/public/afterSales/evaluation/commented", c -> {
            JsonObject template = c.store.get("evaluationTemplates", c.need("evalTplId"), "评价模板").deepCopy();
            JsonObject evaluation = c.store.find("afterSaleEvaluations", "workOrderNo", c.need("workOrderNo"));
            if (evaluation == null) {
                throw Call.fail("NOT_FOUND", "暂无评价");
            }
            for (JsonElement question : template.getAsJsonArray("questionList")) {
                for (JsonElement answer : evaluation.getAsJsonArray("answers")) {
                    if (Store.str(question.getAsJsonObject(), "questionId").equals(Store.str(answer.getAsJsonObject(), "questionId"))) {
                        question.getAsJsonObject().add("answer", answer.getAsJsonObject().get("answer"));
                    }
                }
            }
            return template;
        });
        s.post("app-client/v2/public/afterSales/evaluation/commit", c -> {
            JsonObject template = c.store.get("evaluationTemplates", c.need("evalTplId"), "评价模板");
            String workOrderNo = c.need("workOrderNo");
            if (c.store.find("afterSaleEvaluations", "workOrderNo", workOrderNo) != null) {
                throw Call.fail("EVALUATED", "您已评价过了");
            }
            JsonArray answers = c.params().has("answers") ? c.params().getAsJsonArray("answers") : new JsonArray();
            for (JsonElement question : template.getAsJsonArray("questionList")) {
                JsonObject q = question.getAsJsonObject();
                boolean answered = false;
                for (JsonElement answer : answers) {
                    answered |= Store.str(q, "questionId").equals(Store.str(answer.getAsJsonObject(), "questionId"))
                            && Store.str(answer.getAsJsonObject(), "answer") != null && !Store.str(answer.getAsJsonObject(), "answer").isEmpty();
                }
                if (q.get("required").getAsBoolean() && !answered) {
                    throw Call.fail("PARAM_ERROR", "请完善必填信息");
                }
            }
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("workOrderNo", workOrderNo);
            evaluation.addProperty("evalTplId", c.need("evalTplId"));
            evaluation.add("answers", answers);
            c.store.add("afterSaleEvaluations", evaluation);
            return null;
        });
    }

    /** A new work order of the buyer's completed order, with the form fields as answered. */
    private static JsonObject applyAfterSale(Call c) {
        c.store.get("afterSaleTypes", c.need("permissionId"), "售后类型");
        c.need("claimantPhone");
        c.need("claimantWx");
        JsonObject workOrder = openWorkOrder(c, c.opt("questionTypeName"));
        workOrder.addProperty("claimantPhone", c.need("claimantPhone"));
        workOrder.addProperty("claimantWx", c.need("claimantWx"));
        workOrder.addProperty("claimantQq", c.opt("claimantQq"));
        workOrder.add("preposeConf", c.params().has("preposeConf") ? c.params().get("preposeConf") : new JsonArray());
        JsonObject commit = new JsonObject();
        commit.add("workOrderNo", workOrder.get("workOrderNo"));
        commit.addProperty("isInWorkTime", true);
        commit.addProperty("waitMinutes", 30);
        commit.addProperty("beginTime", "09:00");
        commit.addProperty("endTime", "24:00");
        return commit;
    }

    /** A work order waiting for customer service, of the buyer's completed order (which then takes no other). */
    private static JsonObject openWorkOrder(Call c, String question) {
        JsonObject user = c.user();
        JsonObject order = c.store.find("orders", "orderNo", c.need("orderNo"));
        if (order == null || !Store.str(user, "id").equals(Store.str(order, "buyerId"))) {
            throw Call.fail("NOT_FOUND", "订单不存在");
        }
        if (!"COMPLETE".equals(Store.str(order, "orderStatus"))) {
            throw Call.fail("ORDER_STATUS_ERROR", "交易完成的订单才能申请售后");
        }
        if (order.has("canApply") && !order.get("canApply").getAsBoolean()) {
            throw Call.fail("AFTER_SALES_EXIST", "该订单已申请售后");
        }
        order.addProperty("canApply", false);
        JsonObject workOrder = new JsonObject();
        workOrder.addProperty("workOrderNo", "SH" + System.nanoTime());
        workOrder.add("buyerId", user.get("id"));
        workOrder.add("orderNo", order.get("orderNo"));
        workOrder.add("orderId", order.get("orderId"));
        for (String field : new String[]{"goodsNo", "goodsTitle", "goodsImage", "goodsSimpleMessage", "gameName", "transactionPrice"}) {
            workOrder.add(field, order.get(field));
        }
        workOrder.addProperty("stateType", 1);
        workOrder.addProperty("stateName", "待处理");
        workOrder.addProperty("afterSalesOrderStatusName", "待处理");
        workOrder.addProperty("questionTypeName", question);
        workOrder.add("preposeConf", new JsonArray());
        workOrder.addProperty("createTime", now());
        JsonObject cs = c.store.find("users", "role", "CUSTOMER_SERVICE");
        workOrder.addProperty("receiverId", cs == null ? null : Store.str(cs, "id"));
        c.store.add("afterSales", workOrder);
        return workOrder;
    }

    private static JsonObject workOrder(Call c, String workOrderNo) {
        JsonObject workOrder = c.store.find("afterSales", "workOrderNo", workOrderNo);
        if (workOrder == null || !Store.str(c.user(), "id").equals(Store.str(workOrder, "buyerId"))) {
            throw Call.fail("NOT_FOUND", "售后单不存在");
        }
        return workOrder;
    }

    // ---------------------------------------------------------------- bargains

    private static void bargains(StubServer s) {
        // v2: the buyer's bargains by scene (1 in progress, 2 succeeded, 3 failed), the offers on the seller's goods by status
        s.post("app-client/v2/bargain/buyer", c -> c.page(mine(c, "buyerId", b -> sceneOf(c.opt("scene"), b))));
        s.post("app-client/v2/bargain/seller", c -> c.page(mine(c, "sellerId", b -> c.opt("scene") == null
                || c.opt("scene").equals(Store.str(b, "status")))));
        // v3: by stage (IN_PROGRESS, SUCCESS with its pay status, FAILED) and searched text
        s.post("app-client/v3/bargain/buyer/list", c -> c.page(mine(c, "buyerId", b -> stage(c, b))));
        s.post("app-client/v3/bargain/seller/list", c -> c.page(mine(c, "sellerId", b -> stage(c, b))));
        s.post("app-client/v3/bargain/seller/many/list", c -> c.page(perGoods(mine(c, "sellerId", b -> stage(c, b)))));
        // each with its offers, as the details give them (the row's answers take their prices from them)
        s.post("app-client/v3/bargain/seller/list/current", c -> c.page(mine(c, "sellerId", b -> c.need("goodsNo").equals(Store.str(b, "goodsNo"))
                && !"FAILED".equals(Store.str(b, "stage")) && (c.opt("status") == null || c.opt("status").equals(Store.str(b, "stage")))
                && (!"SUCCESS".equals(c.opt("status")) || c.opt("bargainOrderPayStatus") == null
                || c.opt("bargainOrderPayStatus").equals(Store.str(b, "bargainOrderPayStatus")))).stream()
                .map(OrderApiHandler::withOffers).collect(Collectors.toList())));
        s.post("app-client/v3/bargain/seller/list/history", c -> c.page(mine(c, "sellerId", b -> c.need("goodsNo").equals(Store.str(b, "goodsNo"))
                && "FAILED".equals(Store.str(b, "stage")))));
        s.post("app-client/v3/bargain/seller/detail", c -> withOffers(bargain(c, "bargainOrderNo", c.need("bargainOrderNo"), "sellerId")));
        s.post("app-client/v3/bargain/buyer/detail", c -> withOffers(bargain(c, "bargainOrderNo", c.need("bargainOrderNo"), "buyerId")));
        s.post("app-client/v3/bargain/seller/detail/records", c -> c.page(mine(c, "sellerId", b -> c.need("goodsNo").equals(Store.str(b, "goodsNo")))));
        s.post("app-client/v3/bargain/buyer/detail/records", c -> c.page(mine(c, "buyerId", b -> c.need("goodsNo").equals(Store.str(b, "goodsNo")))));

        // the seller's answers (v2 by id, v3 by id)
        s.post("app-client/v2/bargain/agree", c -> answer(c, "sellerId", "BUYER_QUOTATION|BUYER_QUOTATION_AGAIN", "SELLER_AGREE"));
        s.post("app-client/v2/bargain/refuse", c -> answer(c, "sellerId", "BUYER_QUOTATION|BUYER_QUOTATION_AGAIN", "SELLER_REFUSE"));
        s.post("app-client/v2/bargain/counter", c -> {
            JsonObject b = answer(c, "sellerId", "BUYER_QUOTATION", "SELLER_COUNTER_OFFER");
            b.addProperty("sellerPrice", counterPrice(c, b, "sellerPrice"));
            return null;
        });
        s.post("app-client/v2/seller/cancelBargain", c -> answer(c, "sellerId", "SELLER_COUNTER_OFFER|SELLER_AGREE|BUYER_AGREE", "SELLER_CANCEL"));
        s.post("app-client/v2/bargain/buyerAgree", c -> answer(c, "buyerId", "SELLER_COUNTER_OFFER", "BUYER_AGREE"));
        s.post("app-client/v3/bargain/seller/agree", c -> {
            JsonObject b = answer(c, "sellerId", "IN_PROGRESS", "SUCCESS");
            priceAlong(c, b, Store.str(b, "buyerPrice"));
            return null;
        });
        s.post("app-client/v3/bargain/seller/refuse", c -> answer(c, "sellerId", "IN_PROGRESS", "FAILED"));
        s.post("app-client/v3/bargain/seller/cancel", c -> answer(c, "sellerId", "IN_PROGRESS|SUCCESS", "FAILED"));
        s.post("app-client/v3/bargain/seller/counter", c -> {
            JsonObject b = bargain(c, "id", c.need("id"), "sellerId");
            counterPrice(c, b, "sellerPrice");
            b.addProperty("sellerPrice", c.need("sellerPrice"));
            priceAlong(c, b, c.need("sellerPrice"));
            b.addProperty("substatus", "WAITING_FOR_BUYER_RESPONSE");
            b.addProperty("priceCount", Store.num(b, "priceCount") + 1);
            b.addProperty("subStatusName", "等待买家回复");
            return null;
        });
        s.post("app-client/v3/bargain/buyer/agree", c -> {
            JsonObject b = answer(c, "buyerId", "IN_PROGRESS", "SUCCESS");
            b.addProperty("buyerPrice", Store.str(b, "sellerPrice"));
            JsonObject agree = new JsonObject();
            agree.add("bargainOrderType", b.get("bargainOrderType"));
            return agree;
        });
        s.post("app-client/v3/bargain/buyer/refuse", c -> answer(c, "buyerId", "IN_PROGRESS", "FAILED"));
        s.post("app-client/v3/bargain/buyer/cancel", c -> answer(c, "buyerId", "IN_PROGRESS", "FAILED"));
        s.post("app-client/v3/bargain/buyer/offer/price/again", c -> {
            JsonObject b = bargain(c, "id", c.need("id"), "buyerId");
            BigDecimal price = new BigDecimal(c.need("buyerPrice"));
            if (price.compareTo(new BigDecimal(Store.str(b, "buyerPrice"))) <= 0
                    || price.compareTo(new BigDecimal(Store.str(b, "goodsPrice"))) >= 0) {
                throw Call.fail("PRICE_ERROR", "报价需高于上次报价且低于商品价格");
            }
            b.addProperty("buyerPrice", c.need("buyerPrice"));
            b.addProperty("substatus", "WAITING_FOR_SELLER_RESPONSE");
            b.addProperty("priceCount", Store.num(b, "priceCount") + 1);
            b.addProperty("subStatusName", "等待卖家回复");
            return null;
        });
        s.post("app-client/v3/bargain/seller/set/auto/agree", c -> {
            JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
            if (goods == null || !Store.str(c.user(), "id").equals(Store.str(goods, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "商品不存在");
            }
            for (String field : new String[]{"autoAgree", "agreePrice", "autoRefuse", "refusePrice"}) {
                goods.add(field, c.params().get(field));
            }
            c.store.all("bargains").stream().filter(b -> c.need("goodsNo").equals(Store.str(b, "goodsNo"))).forEach(b -> {
                b.add("autoAgree", c.params().get("autoAgree"));
                b.add("autoAgreePrice", c.params().get("agreePrice"));
                b.add("autoRefuse", c.params().get("autoRefuse"));
                b.add("autoRefusePrice", c.params().get("refusePrice"));
            });
            return null;
        });
        s.post("app-client/v3/bargain/get/link/customer", c -> {
            JsonObject b = c.store.get("bargains", c.need("bargainId"), "砍价");
            String userId = Store.str(c.user(), "id");
            if (!userId.equals(Store.str(b, "buyerId")) && !userId.equals(Store.str(b, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "砍价不存在");
            }
            JsonObject customer = new JsonObject();
            customer.addProperty("linkGroup", "bargain-" + Store.str(b, "bargainOrderNo"));
            return customer;
        });
        s.post("app-client/v3/bargain/red/dot/get", c -> dots(c, c.params().get("buyer").getAsBoolean()));
        s.post("app-client/v3/bargain/red/dot/canel", c -> {
            boolean buyer = c.params().get("buyer").getAsBoolean();
            String scene = c.need("scene");
            mine(c, buyer ? "buyerId" : "sellerId", b -> scene.equals(dotScene(b))
                    && (c.opt("goodsNo") == null || c.opt("goodsNo").equals(Store.str(b, "goodsNo"))))
                    .forEach(b -> b.addProperty(buyer ? "buyerRead" : "sellerRead", true));
            JsonObject clean = new JsonObject();
            clean.addProperty("buyer", buyer);
            clean.addProperty("scene", scene);
            return clean;
        });
        s.post("app-client/v3/bargain/user/red/dot/all/canel", c -> {
            mine(c, "sellerId", b -> true).forEach(b -> b.addProperty("sellerRead", true));
            return null;
        });
        s.post("app-client/v2/bargain/status/update", c -> {
            JsonObject user = c.user();
            user.add("cancelOtherBargains", c.params().get("status"));
            JsonObject setting = new JsonObject();
            setting.addProperty("status", true);
            return setting;
        });
        // also GoodsApiService: whether the user may bargain this goods now
        s.post("app-client/v2/public/bargain/goods/userStatus", c -> {
            JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
            if (goods == null) {
                throw Call.fail("NOT_FOUND", "商品不存在");
            }
            JsonObject status = new JsonObject();
            status.addProperty("bargain", goods.has("bargain") && goods.get("bargain").getAsBoolean()
                    && "ON_SALE".equals(Store.str(goods, "status")));
            // seconds until the user's offer in progress may be cancelled: an offer stands for its first minutes
            String userId = Store.str(c.user(), "id");
            long left = c.store.all("bargains").stream().filter(b -> userId.equals(Store.str(b, "buyerId"))
                    && goods.get("goodsNo").getAsString().equals(Store.str(b, "goodsNo")) && "1".equals(sceneOf(b)))
                    .mapToLong(b -> java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(Store.str(b, "createTime"), BaseApiHandler.TIME)
                            .plusMinutes(Store.num(c.store.config(), "bargainCancelLockMinutes"))).getSeconds())
                    .max().orElse(0);
            status.addProperty("cancelableTimes", Math.max(0, left));
            return status;
        });
        // also GoodsApiService: a new offer of the buyer (v2), or the offer made again
        s.post("app-client/v2/bargain/create/new", OrderApiHandler::newBargain);
        s.post("app-client/v2/cancelBargain", c -> {
            String userId = Store.str(c.user(), "id");
            JsonObject b = c.store.all("bargains").stream().filter(row -> userId.equals(Store.str(row, "buyerId"))
                    && c.need("goodsNo").equals(Store.str(row, "goodsNo"))
                    && Store.str(row, "status").matches("BUYER_QUOTATION|BUYER_QUOTATION_AGAIN|SELLER_COUNTER_OFFER")).findFirst().orElse(null);
            if (b == null) {
                throw Call.fail("NOT_FOUND", "砍价不存在");
            }
            setBargainStatus(b, "BUYER_CANCEL");
            return null;
        });
        // also GoodsApiService: the intention money of an agreed bargain
        s.post("app-client/v2/bargain/pay", c -> {
            // by the bargain's id (the goods' offer page) or its goods
            JsonObject b = c.store.all("bargains").stream().filter(row -> Store.str(c.user(), "id").equals(Store.str(row, "buyerId"))
                    && (c.opt("id") != null ? c.opt("id").equals(Store.str(row, "id")) : c.need("goodsNo").equals(Store.str(row, "goodsNo"))))
                    .findFirst().orElse(null);
            if (b == null) {
                throw Call.fail("NOT_FOUND", "砍价不存在");
            }
            JsonObject pay = new JsonObject();
            pay.add("amount", b.get("intentionMoney"));
            pay.addProperty("payType", "ALIPAY");
            pay.addProperty("payString", "pay://alipay/" + Store.str(b, "bargainOrderNo"));
            pay.addProperty("rechargeOrderNo", "R" + Store.str(b, "bargainOrderNo"));
            return pay;
        });
        // also BaseApiService, GoodsApiService: the service fee of a price, by the game's fee ratio
        s.post("app-client/v2/userCenter/calculateTransactionFee", c -> {
            BigDecimal price = new BigDecimal(c.need("goodsPrice"));
            BigDecimal fee = price.multiply(new BigDecimal(Store.str(c.store.config(), "serviceFeeRatio")))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).max(new BigDecimal("10.00"));
            JsonObject common = new JsonObject();
            common.addProperty("serviceFee", fee.toPlainString());
            common.add("goodsNo", c.params().get("goodsNo"));
            return common;
        });
    }

    private static List<JsonObject> mine(Call c, String side, Predicate<JsonObject> kept) {
        String userId = Store.str(c.user(), "id");
        String search = c.opt("searchText");
        return c.store.all("bargains").stream().filter(b -> userId.equals(Store.str(b, side)) && kept.test(b)
                && (search == null || search.equals(Store.str(b, "goodsNo")) || String.valueOf(Store.str(b, "title")).contains(search)))
                .collect(Collectors.toList());
    }

    /** v2 scenes of the buyer's list: 1 in progress, 2 succeeded, 3 ended otherwise ("" for every one). */
    private static boolean sceneOf(String scene, JsonObject b) {
        return scene == null || scene.equals(sceneOf(b));
    }

    private static String sceneOf(JsonObject b) {
        String status = Store.str(b, "status");
        if (status.matches("BUYER_QUOTATION|BUYER_QUOTATION_AGAIN|SELLER_COUNTER_OFFER|IN_PROGRESS")) {
            return "1";
        }
        return status.matches("SELLER_AGREE|BUYER_AGREE|HAVING_DEAL|WAIT_PAY|SUCCESS") ? "2" : "3";
    }

    private static boolean stage(Call c, JsonObject b) {
        String status = c.opt("status");
        if (status == null) {
            return true;
        }
        if (!status.equals(Store.str(b, "stage"))) {
            return false;
        }
        return !"SUCCESS".equals(status) || c.opt("bargainOrderPayStatus") == null
                || c.opt("bargainOrderPayStatus").equals(Store.str(b, "bargainOrderPayStatus"));
    }

    /** One row per goods for the seller's list, with how many of its bargains go on or succeeded and the best offer. */
    private static List<JsonObject> perGoods(List<JsonObject> bargains) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bargains) {
            JsonObject row = rows.stream().filter(r -> Store.str(r, "goodsNo").equals(Store.str(b, "goodsNo"))).findFirst().orElse(null);
            if (row == null) {
                row = b.deepCopy();
                row.addProperty("bargainInProgressNum", 0);
                row.addProperty("bargainSuccessNum", 0);
                row.addProperty("buyerMaxPrice", "0");
                rows.add(row);
            }
            String stage = Store.str(b, "stage");
            if ("IN_PROGRESS".equals(stage)) {
                row.addProperty("bargainInProgressNum", Store.num(row, "bargainInProgressNum") + 1);
            } else if ("SUCCESS".equals(stage)) {
                row.addProperty("bargainSuccessNum", Store.num(row, "bargainSuccessNum") + 1);
            }
            if (new BigDecimal(Store.str(b, "buyerPrice")).compareTo(new BigDecimal(Store.str(row, "buyerMaxPrice"))) > 0) {
                row.addProperty("buyerMaxPrice", Store.str(b, "buyerPrice"));
            }
        }
        return rows;
    }

    private static JsonObject bargain(Call c, String field, String value, String side) {
        JsonObject b = c.store.find("bargains", field, value);
        if (b == null || !Store.str(c.user(), "id").equals(Store.str(b, side))) {
            throw Call.fail("NOT_FOUND", "砍价不存在");
        }
        return b;
    }

    /** The goods' price follows the seller's answer when the seller asks for it (updatePrice). */
    private static void priceAlong(Call c, JsonObject b, String price) {
        if (c.params().has("updatePrice") && c.params().get("updatePrice").getAsBoolean()) {
            c.store.find("goods", "goodsNo", Store.str(b, "goodsNo")).addProperty("price", price);
        }
    }

    /** A bargain's details: its id as bargainId and its offers so far, the buyer's and the seller's counter-offer. */
    private static JsonObject withOffers(JsonObject b) {
        JsonObject details = b.deepCopy();
        details.add("bargainId", b.get("id"));
        JsonArray offers = new JsonArray();
        for (String side : new String[]{"buyerPrice", "sellerPrice"}) {
            if (b.has(side)) {
                JsonObject offer = new JsonObject();
                offer.add("bargainPrice", b.get(side));
                offer.addProperty("buyer", "buyerPrice".equals(side));
                offer.add("createTime", b.get("buyerPrice".equals(side) ? "createTime" : "causeChangeTime"));
                offers.add(offer);
            }
        }
        details.add("currentBargainList", offers);
        return details;
    }

    /** One side's answer to a bargain (by id) in one of the given statuses; it takes the new status. */
    private static JsonObject answer(Call c, String side, String from, String to) {
        JsonObject b = bargain(c, "id", c.need("id"), side);
        String status = Store.str(b, b.has("stage") ? "stage" : "status");
        if (!status.matches(from)) {
            throw Call.fail("BARGAIN_STATUS_ERROR", "砍价状态已变更，请刷新后重试");
        }
        setBargainStatus(b, to);
        return b;
    }

    private static void setBargainStatus(JsonObject b, String status) {
        if (b.has("stage")) {
            b.addProperty("stage", status);
            b.addProperty("status", status);
            b.addProperty("statusName", "SUCCESS".equals(status) ? "砍价成功" : "FAILED".equals(status) ? "砍价失败" : "砍价中");
            b.addProperty("subStatusName", "SUCCESS".equals(status) ? "待买家付款" : "FAILED".equals(status) ? "已结束" : "");
            if ("SUCCESS".equals(status)) {
                b.addProperty("bargainOrderPayStatus", "NOT_PAID");
            }
        } else {
            b.addProperty("status", status);
        }
        b.addProperty("causeChangeTime", now());
        b.addProperty("buyerRead", false);
        b.addProperty("sellerRead", false);
    }

    /** A counter-offer lies above the buyer's price and at most the goods price. */
    private static String counterPrice(Call c, JsonObject b, String field) {
        BigDecimal price = new BigDecimal(c.need(field));
        if (price.compareTo(new BigDecimal(Store.str(b, "buyerPrice"))) <= 0
                || price.compareTo(new BigDecimal(Store.str(b, "goodsPrice"))) > 0) {
            throw Call.fail("PRICE_ERROR", "还价需高于买家出价且不高于商品价格");
        }
        return price.toPlainString();
    }

    static JsonObject newBargain(Call c) {
        JsonObject user = c.user();
        JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
        if (goods == null || !"ON_SALE".equals(Store.str(goods, "status"))) {
            throw Call.fail("NOT_FOUND", "商品已下架");
        }
        BigDecimal price = new BigDecimal(c.need("bargainPrice"));
        if (price.signum() <= 0 || price.compareTo(new BigDecimal(Store.str(goods, "price"))) >= 0) {
            throw Call.fail("PRICE_ERROR", "砍价金额需低于商品价格");
        }
        JsonObject b = new JsonObject();
        b.addProperty("bargainOrderNo", "KJ" + System.nanoTime());
        b.add("buyerId", user.get("id"));
        b.add("sellerId", goods.get("sellerId"));
        b.add("goodsNo", goods.get("goodsNo"));
        b.add("title", goods.get("title"));
        b.add("simpleMessage", goods.get("simpleMessage"));
        b.add("goodsImg", goods.get("goodsImg"));
        b.add("gameId", goods.get("gameId"));
        b.add("goodsCatalogueId", goods.get("goodsCatalogueId"));
        b.add("goodsPrice", goods.get("price"));
        b.addProperty("buyerPrice", price.toPlainString());
        b.addProperty("bargainPrice", price.toPlainString());
        b.addProperty("status", "BUYER_QUOTATION");
        b.addProperty("createTime", now());
        c.store.add("bargains", b);
        JsonObject created = new JsonObject();
        created.add("id", b.get("id"));
        created.add("bargainOrderNo", b.get("bargainOrderNo"));
        // the seconds the buyer has to pay the intention money
        created.addProperty("timeout", 900);
        return created;
    }

    /** The dot counts of one side: changes it has not seen, by stage (and pay status of the succeeded ones). */
    private static JsonObject dots(Call c, boolean buyer) {
        List<JsonObject> unread = mine(c, buyer ? "buyerId" : "sellerId", b -> b.has("stage")
                && !(b.has(buyer ? "buyerRead" : "sellerRead") && b.get(buyer ? "buyerRead" : "sellerRead").getAsBoolean()));
        JsonObject dots = new JsonObject();
        dots.addProperty("bargainInProgressDotNum", unread.stream().filter(b -> "IN_PROGRESS".equals(Store.str(b, "stage"))).count());
        dots.addProperty("bargainSuccessDotNum", unread.stream().filter(b -> "SUCCESS".equals(Store.str(b, "stage"))).count());
        dots.addProperty("bargainFailedDotNum", unread.stream().filter(b -> "FAILED".equals(Store.str(b, "stage"))).count());
        dots.addProperty("bargainPayedDotNum", unread.stream().filter(b -> "PAID".equals(dotScene(b))).count());
        dots.addProperty("bargainPayingDotNum", unread.stream().filter(b -> "NOT_PAID".equals(dotScene(b))).count());
        dots.addProperty("bargainPayCancel", unread.stream().filter(b -> "CANCELLED".equals(dotScene(b))).count());
        return dots;
    }

    /** The scene whose dot a bargain counts in: its pay status once it succeeded, else its stage. */
    private static String dotScene(JsonObject b) {
        String stage = String.valueOf(Store.str(b, "stage"));
        return "SUCCESS".equals(stage) ? Store.str(b, "bargainOrderPayStatus") : stage;
    }

    // ---------------------------------------------------------------- recycling centre

    private static void recycling(StubServer s) {
        s.post("/api/merchant/recycle/recyclePage", c -> {
            String userId = Store.str(c.user(), "id");
            return c.page(rows(c, "recycles", r -> userId.equals(Store.str(r, "sellerId")) && !"9".equals(Store.str(r, "status"))
                    && (c.opt("status") == null || c.opt("status").equals(Store.str(r, "status")))));
        });
        s.get("/api/merchant/recycle/detail", c -> recycle(c, c.need("id")));
        // also MsgApiService: a merchant's quote (by the quote's id) at its newest price
        s.get("/api/merchant/recycle/recycle/cost", c -> {
            JsonObject quote = quote(c, c.need("id"));
            JsonObject cost = new JsonObject();
            cost.add("id", quote.get("id"));
            cost.add("latestQuotedPrice", quote.get("latestQuotedPrice"));
            cost.add("price", quote.get("latestQuotedPrice"));
            return cost;
        });
        s.get("/api/merchant/recycle/quote/check", c -> "1".equals(Store.str(recycle(c, c.need("id")), "status")));
        // also MsgApiService: the seller takes a quote (by its id); the recycle order waits for the trade
        s.get("/api/merchant/recycle/quoted/agree", c -> {
            JsonObject quote = quote(c, c.need("id"));
            JsonObject recycle = recycle(c, Store.str(quote, "recycleId"));
            if (!"1".equals(Store.str(recycle, "status"))) {
                throw Call.fail("RECYCLE_STATUS_ERROR", "报价已失效");
            }
            recycle.addProperty("status", "3");
            recycle.addProperty("statusName", "待交易");
            recycle.addProperty("orderNo", "HS" + Store.str(recycle, "recycleNo"));
            recycle.add("agreedQuoteId", quote.get("id"));
            return true;
        });
        s.post("app-client/v2/user/recycle/cancelRecycleGoods/{goodsNo}", c -> {
            JsonObject recycle = c.store.find("recycles", "goodsNo", c.need("goodsNo"));
            if (recycle == null || !Store.str(c.user(), "id").equals(Store.str(recycle, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "寄售单不存在");
            }
            if (!"1".equals(Store.str(recycle, "status")) && !"3".equals(Store.str(recycle, "status"))) {
                throw Call.fail("RECYCLE_STATUS_ERROR", "当前状态不可取消");
            }
            recycle.addProperty("status", "7");
            recycle.addProperty("statusName", "已取消");
            return true;
        });
        s.get("/api/merchant/recycle/delete", c -> {
            JsonObject recycle = recycle(c, c.need("id"));
            // one still taking quotes (the details offer it) or cancelled; not one agreed or recycled
            if (!"1".equals(Store.str(recycle, "status")) && !"7".equals(Store.str(recycle, "status"))) {
                throw Call.fail("RECYCLE_STATUS_ERROR", "交易中的寄售单不可删除");
            }
            recycle.addProperty("status", "9");
            return true;
        });
    }

    /** A quote of the user's recycle orders by its id, with the id of its recycle order. */
    private static JsonObject quote(Call c, String id) {
        String userId = Store.str(c.user(), "id");
        for (JsonObject recycle : c.store.all("recycles")) {
            if (userId.equals(Store.str(recycle, "sellerId")) && recycle.has("recycleQuoteVOList")) {
                for (com.google.gson.JsonElement quote : recycle.getAsJsonArray("recycleQuoteVOList")) {
                    if (id.equals(Store.str(quote.getAsJsonObject(), "id"))) {
                        JsonObject found = quote.getAsJsonObject().deepCopy();
                        found.add("recycleId", recycle.get("id"));
                        return found;
                    }
                }
            }
        }
        throw Call.fail("NOT_FOUND", "报价不存在");
    }

    private static JsonObject recycle(Call c, String id) {
        JsonObject recycle = c.store.get("recycles", id, "寄售单");
        if (!Store.str(c.user(), "id").equals(Store.str(recycle, "sellerId"))) {
            throw Call.fail("NOT_FOUND", "寄售单不存在");
        }
        recycle.addProperty("currentTime", now());
        return recycle;
    }

    // ---------------------------------------------------------------- service orders

    private static void serviceOrders(StubServer s) {
        s.post("app-client/v2/service/order/page", c -> {
            String userId = Store.str(c.user(), "id");
            return c.page(rows(c, "serviceOrders", o -> userId.equals(Store.str(o, "sellerId"))
                    && (c.opt("status") == null || c.opt("status").equals(Store.str(o, "status")))));
        });
        s.get("app-client/v2/service/order/get", c -> serviceOrder(c, "id", c.need("id")));
        // also BaseApiService's: a service for the seller's goods (buy with confidence unless another is named), to pay
        // within 15 minutes; the goods' order still to pay is handed out again, and one in service is not sold twice
        s.post("app-client/v2/service/order/create", c -> {
            JsonObject goods = BaseApiHandler.ownGoods(c);
            JsonObject order = liveServiceOrder(c, Store.str(goods, "goodsNo"));
            if (order != null && !"WAIT_PAY".equals(Store.str(order, "status"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "该商品已开通服务");
            }
            if (order == null) {
                order = new JsonObject();
                order.addProperty("serviceOrderNo", "FW" + System.nanoTime());
                order.add("sellerId", goods.get("sellerId"));
                order.add("goodsNo", goods.get("goodsNo"));
                order.addProperty("serviceType", c.opt("serviceType") == null ? "CONFIDENCE_BUY" : c.opt("serviceType"));
                order.addProperty("status", "WAIT_PAY");
                order.add("serviceAmount", c.store.config().get("serviceOrderAmount"));
                order.addProperty("createTime", now());
                order.addProperty("payEndTime", LocalDateTime.now().plusMinutes(15).format(BaseApiHandler.TIME));
                order.addProperty("canRefund", false);
                c.store.add("serviceOrders", order);
            }
            JsonObject created = new JsonObject();
            for (String field : new String[]{"id", "serviceOrderNo", "payEndTime"}) {
                created.addProperty(field, Store.str(order, field));
            }
            created.addProperty("nowTime", now());
            return created;
        });
        s.post("app-client/v2/service/order/cancel", c -> {
            JsonObject order = serviceOrder(c, "serviceOrderNo", c.need("serviceOrderNo"));
            if (!"WAIT_PAY".equals(Store.str(order, "status"))) {
                throw Call.fail("ORDER_STATUS_ERROR", "当前服务单不可取消");
            }
            order.addProperty("status", "CANCEL");
            order.addProperty("cancelTime", now());
            order.addProperty("cancelReason", "用户主动取消");
            return null;
        });
        s.post("app-client/v2/service/order/refund", c -> {
            JsonObject order = serviceOrder(c, "serviceOrderNo", c.need("serviceOrderNo"));
            if (!"IN_SERVICE".equals(Store.str(order, "status")) || !order.get("canRefund").getAsBoolean()) {
                throw Call.fail("ORDER_STATUS_ERROR", "当前服务单不可退款");
            }
            order.addProperty("status", "REFUND");
            order.addProperty("canRefund", false);
            order.addProperty("refundReason", "用户申请退款");
            return null;
        });
    }

    /** The goods' service order still to pay or in service, or null. */
    private static JsonObject liveServiceOrder(Call c, String goodsNo) {
        return c.store.all("serviceOrders").stream().filter(o -> goodsNo.equals(Store.str(o, "goodsNo"))
                && ("WAIT_PAY".equals(Store.str(o, "status")) || "IN_SERVICE".equals(Store.str(o, "status")))).findFirst().orElse(null);
    }

    /**
     * The seller's goods' service as its details carry it (confidenceBuyModule, always there): its order to pay or
     * in service, else the service its game offers to buy (no serviceType for none).
     */
    static JsonObject serviceModule(Call c, JsonObject goods) {
        JsonObject order = liveServiceOrder(c, Store.str(goods, "goodsNo"));
        JsonObject module = new JsonObject();
        if (order != null) {
            module.add("serviceOrderId", order.get("id"));
            for (String field : new String[]{"serviceOrderNo", "serviceType", "status", "payEndTime", "canRefund"}) {
                module.add(field, order.get(field));
            }
            module.addProperty("nowTime", now());
            return module;
        }
        JsonObject game = c.store.find("games", "id", Store.str(goods, "gameId"));
        String offered = game == null ? null : game.has("enableFastSell") && game.get("enableFastSell").getAsBoolean() ? "FAST_SELL"
                : game.has("enableConfidenceBuy") && game.get("enableConfidenceBuy").getAsBoolean() ? "CONFIDENCE_BUY" : null;
        module.addProperty("serviceType", offered);
        return module;
    }

    /** A service order that its seller pays (payment/pay's CONFIDENCE_BUY scene), as the payment reads an order: payer and pay status. */
    static JsonObject servicePayment(Call c, String serviceOrderNo) {
        JsonObject order = serviceOrder(c, "serviceOrderNo", serviceOrderNo);
        JsonObject payment = new JsonObject();
        payment.add("userId", order.get("sellerId"));
        payment.add("payStatus", order.get("status"));
        return payment;
    }

    private static JsonObject serviceOrder(Call c, String field, String value) {
        JsonObject order = c.store.find("serviceOrders", field, value);
        if (order == null || !Store.str(c.user(), "id").equals(Store.str(order, "sellerId"))) {
            throw Call.fail("NOT_FOUND", "服务单不存在");
        }
        return order;
    }

    // ---------------------------------------------------------------- shared

    static List<JsonObject> rows(Call c, String table, Predicate<JsonObject> kept) {
        return c.store.all(table).stream().filter(kept).collect(Collectors.toList());
    }

    /** One row per distinct key, with just the key and the name (regions as the pickers read them). */
    private static List<JsonObject> distinct(List<JsonObject> rows, String key, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (out.stream().noneMatch(o -> Store.str(o, key).equals(Store.str(row, key)))) {
                JsonObject o = new JsonObject();
                o.add(key, row.get(key));
                o.add(name, row.get(name));
                out.add(o);
            }
        }
        return out;
    }

    static String now() {
        return LocalDateTime.now().format(BaseApiHandler.TIME);
    }
}
