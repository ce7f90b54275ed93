/*
 * Part of the server stand-in (see StubServer): the paths of other/base/OtherApiService.java and
 * other/base/OtherKtApi.kt (wallet and withdrawals, pay password, collections, browse and consult
 * records, consultations, coupons and CD keys, help centre, jobs, feedback, customer service, A/B
 * tests), and BaseApiService's list of my coupons.
 */
package com.evsatro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class OtherApiHandler {

    private OtherApiHandler() {
    }

    static void register(StubServer s) {
        wallet(s);
        goodsRecords(s);
        consultations(s);
        confidence(s);
        coupons(s);
        information(s);
    }

    // ---- wallet: balance, pay password, withdrawal account, withdrawals, account records

    private static void wallet(StubServer s) {
        s.post("app-client/v2/wallet/balance/amount", c -> money(new BigDecimal(Store.str(c.user(), "balance"))));
        s.post("app-client/v2/wallet/password/whether", c -> mine(c, "payPasswords") != null);
        s.post("app-client/v2/wallet/password/set", c -> {
            JsonObject user = c.user();
            String password = c.need("payPassword");
            JsonObject row = mine(c, "payPasswords");
            if (row == null) {
                row = own(user, new JsonObject());
                c.store.add("payPasswords", row);
            } else if (!String.valueOf(c.opt("smsCode")).equals(c.store.smsCodes.get(Store.str(user, "phone")))) {
                // changing a password that is set takes the code sent to the user's phone
                throw Call.fail("SMS_CODE_ERROR", "验证码错误");
            }
            row.addProperty("payPassword", password);
            return true;
        });
        s.post("app-client/v2/wallet/alipay/get", c -> mine(c, "payAccounts"));
        s.post("app-client/v2/wallet/alipay/bind", c -> {
            long type = c.num("bindingAccountType", 1);
            JsonObject account = own(c.user(), new JsonObject());
            account.addProperty("bindingAccountType", type);
            account.addProperty("alipayAccount", c.need("alipayAccount"));
            if (type == 3) {
                account.addProperty("bankName", c.need("bankName"));
            }
            c.store.table("payAccounts").remove(mine(c, "payAccounts"));
            c.store.add("payAccounts", account);
            return true;
        });
        s.post("app-client/v2/wallet/alipay/unbind", c -> {
            checkPayPassword(c);
            c.store.table("payAccounts").remove(mine(c, "payAccounts"));
            return true;
        });
        s.post("app-client/v2/wallet/withdraw/fee", c -> {
            JsonObject fee = new JsonObject();
            fee.addProperty("withdrawalFee", money(fee(c, amount(c))));
            return fee;
        });
        s.post("app-client/v2/wallet/withdraw/apply", c -> {
            JsonObject user = c.user();
            BigDecimal amount = amount(c);
            checkPayPassword(c);
            JsonObject account = mine(c, "payAccounts");
            if (account == null) {
                throw Call.fail("NO_WITHDRAW_ACCOUNT", "请先绑定提现账户");
            }
            BigDecimal balance = new BigDecimal(Store.str(user, "balance"));
            if (amount.compareTo(balance) > 0) {
                throw Call.fail("BALANCE_NOT_ENOUGH", "余额不足");
            }
            BigDecimal fee = fee(c, amount);
            String now = now();
            JsonObject withdrawal = own(user, new JsonObject());
            withdrawal.addProperty("orderNo", "TX" + System.currentTimeMillis());
            withdrawal.addProperty("amount", money(amount));
            withdrawal.addProperty("serviceCharge", money(fee));
            withdrawal.addProperty("receiveAmount", money(amount.subtract(fee)));
            withdrawal.addProperty("account", Store.str(account, "alipayAccount"));
            withdrawal.addProperty("status", "IN");
            withdrawal.addProperty("statusName", "待审核");
            withdrawal.addProperty("createTime", now);
            withdrawal.addProperty("updateTime", now);
            c.store.add("withdrawals", withdrawal);
            BigDecimal left = balance.subtract(amount);
            user.addProperty("balance", left.doubleValue());
            JsonObject record = own(user, new JsonObject());
            record.addProperty("accountRecordNo", Store.str(withdrawal, "orderNo"));
            record.addProperty("amount", money(amount.negate()));
            record.addProperty("balanceAmount", money(left));
            record.addProperty("recordType", "WITHDRAW");
            record.addProperty("recordTypeName", "提现");
            record.addProperty("createTime", now);
            c.store.add("walletRecords", record);
            return true;
        });
        s.post("app-client/v2/wallet/withdraw/page", c -> c.page(c.filter(newestFirst(mineAll(c, "withdrawals")), "status")));
        s.post("app-client/v2/wallet/withdraw/detail", c -> {
            JsonObject row = c.store.get("withdrawals", c.need("id"), "提现记录");
            if (!Store.str(c.user(), "id").equals(Store.str(row, "userId"))) {
                throw Call.fail("NOT_FOUND", "提现记录不存在");
            }
            return row;
        });
        s.post("app-client/v2/wallet/record", c -> c.page(newestFirst(mineAll(c, "walletRecords"))));
    }

    private static BigDecimal amount(Call c) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.need("amount"));
        } catch (NumberFormatException e) {
            throw Call.fail("PARAM_ERROR", "请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            throw Call.fail("PARAM_ERROR", "请输入正确的金额");
        }
        return amount;
    }

    /** The fee of a withdrawal: the rate of the wallet settings times the amount, at least their minimum. */
    private static BigDecimal fee(Call c, BigDecimal amount) {
        JsonObject wallet = c.store.all("walletSettings").get(0);
        BigDecimal fee = amount.multiply(new BigDecimal(Store.str(wallet, "feeRate"))).setScale(2, RoundingMode.HALF_UP);
        return fee.max(new BigDecimal(Store.str(wallet, "minFee")));
    }

    private static void checkPayPassword(Call c) {
        JsonObject row = mine(c, "payPasswords");
        if (row == null) {
            throw Call.fail("PAY_PASSWORD_NOT_SET", "请先设置支付密码");
        }
        if (!c.need("payPassword").equals(Store.str(row, "payPassword"))) {
            throw Call.fail("PAY_PASSWORD_ERROR", "支付密码错误");
        }
    }

    // ---- goods the user collected, browsed or asked about

    private static void goodsRecords(StubServer s) {
        s.post("app-client/v2/collection/page", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collected : mineAll(c, "collections")) {
                JsonObject goods = goods(c, collected);
                goods.add("id", collected.get("id"));
                goods.add("collectionTime", collected.get("collectionTime"));
                goods.addProperty("changePrice", money(new BigDecimal(Store.str(goods, "price"))
                        .subtract(new BigDecimal(Store.str(collected, "price")))));
                rows.add(goods);
            }
            rows.sort(Comparator.comparing((JsonObject row) -> Store.str(row, "collectionTime")).reversed());
            return c.page(rows);
        });
        s.post("app-client/v2/collection/cancel/batch", c -> {
            List<String> goodsNos = strings(c.params().get("goodsNoList"));
            mineAll(c, "collections").stream().filter(row -> goodsNos.contains(Store.str(row, "goodsNo")))
                    .forEach(row -> c.store.table("collections").remove(row));
            return true;
        });
        s.get("app-client/v2/collection/user/invalid/goods", c -> mineAll(c, "collections").stream()
                .anyMatch(row -> !"ON_STAND".equals(Store.str(goods(c, row), "status"))));
        s.post("app-client/v2/collection/cancel/invalid/goods", c -> {
            mineAll(c, "collections").stream().filter(row -> !"ON_STAND".equals(Store.str(goods(c, row), "status")))
                    .forEach(row -> c.store.table("collections").remove(row));
            return true;
        });
        s.post("app-client/v2/public/recommend/recommendGoods", c -> BaseApiHandler.byHots(
                MainApiHandler.onSale(c.store.all("goods"))).stream().limit(6).collect(Collectors.toList()));
        s.post("app-client/v2/public/goodsPublic/public/recommend/goodsSimilarity", c -> MainApiHandler.onSale(
                c.filter(c.store.all("goods"), "gameId")).stream()
                .filter(goods -> !Store.str(goods, "goodsNo").equals(c.opt("goodsNo"))).collect(Collectors.toList()));
        s.get("app-client/v2/userCenter/goods/browse/all", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject browsed : mineAll(c, "browses")) {
                JsonObject goods = goods(c, browsed);
                goods.add("goodsStatus", goods.remove("status"));
                goods.add("localBrowseTime", browsed.get("browseTime"));
                rows.add(goods);
            }
            rows.sort(Comparator.comparing((JsonObject row) -> Store.str(row, "localBrowseTime")).reversed());
            return rows;
        });
        s.post("app-client/v2/userCenter/delete/goods/browse", c -> {
            String goodsNo = c.need("goodsNo");
            mineAll(c, "browses").stream().filter(row -> goodsNo.equals(Store.str(row, "goodsNo")))
                    .forEach(row -> c.store.table("browses").remove(row));
            return true;
        });
        s.post("app-client/v2/userConsult/pageUserConsultGoods", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject consulted : newestFirst(mineAll(c, "userConsults"))) {
                JsonObject goods = goods(c, consulted);
                goods.add("id", consulted.get("id"));
                goods.add("updateTime", consulted.get("createTime"));
                rows.add(goods);
            }
            return c.page(rows);
        });
        s.post("app-client/v2/userConsult/deleteUserConsultGoods", c -> {
            c.store.table("userConsults").remove(mineById(c, "userConsults", "咨询记录"));
            return true;
        });
    }

    /**
     * A goods row of the store as the app's lists read it: the app calls goods on sale ON_STAND and
     * sold goods BEAN_SOLD, which the store keeps as ON_SALE and SOLD.
     */
    private static JsonObject goods(Call c, JsonObject reference) {
        JsonObject goods = c.store.find("goods", "goodsNo", Store.str(reference, "goodsNo"));
        if (goods == null) {
            throw Call.fail("NOT_FOUND", "商品不存在");
        }
        JsonObject row = goods.deepCopy();
        String status = Store.str(row, "status");
        row.addProperty("status", "ON_SALE".equals(status) ? "ON_STAND" : "SOLD".equals(status) ? "BEAN_SOLD" : status);
        return row;
    }

    // ---- buy with confidence: a seller shares one of his goods on sale for the no-stock compensation right

    private static void confidence(StubServer s) {
        // the seller's goods on sale that he has not shared yet, newest first
        s.post("app-client/v2/service/order/confidence/buy/activity/not/join/goods", c -> {
            String userId = Store.str(c.user(), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject goods : c.store.all("goods")) {
                if (userId.equals(Store.str(goods, "sellerId")) && "ON_SALE".equals(Store.str(goods, "status"))
                        && c.store.find("confidenceShares", "goodsNo", Store.str(goods, "goodsNo")) == null) {
                    rows.add(goods(c, goods));
                }
            }
            return c.page(newestFirst(rows));
        });
        s.post("app-client/v2/service/order/confidence/buy/activity/join/user", c -> {
            JsonArray users = new JsonArray();
            for (JsonObject row : c.store.all("confidenceJoinUsers")) {
                JsonObject user = new JsonObject();
                user.add("nickname", row.get("nickname"));
                users.add(user);
            }
            JsonObject answer = new JsonObject();
            answer.add("users", users);
            return answer;
        });
        s.post("app-client/v2/userCenter/goods/seller/share", c -> {
            JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
            if (goods == null || !Store.str(c.user(), "id").equals(Store.str(goods, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "商品不存在");
            }
            JsonObject share = c.store.find("confidenceShares", "goodsNo", Store.str(goods, "goodsNo"));
            if (share == null) {
                share = own(c.user(), new JsonObject());
                share.add("goodsNo", goods.get("goodsNo"));
                share.addProperty("shareType", c.opt("shareType"));
                share.addProperty("shareCode", "SC" + Store.str(goods, "goodsNo"));
                c.store.add("confidenceShares", share);
            }
            JsonObject answer = new JsonObject();
            answer.add("shareCode", share.get("shareCode"));
            return answer;
        });
    }

    // ---- consultations: sellers answer the labels of their goods, buyers follow the answers

    private static void consultations(StubServer s) {
        s.post("app-client/v2/game/consult/label/get/consulted/products/seller", c -> {
            String userId = Store.str(c.user(), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject goods : c.store.all("goods")) {
                List<JsonObject> labels = labels(c, Store.str(goods, "goodsNo"));
                if (!userId.equals(Store.str(goods, "sellerId")) || labels.isEmpty()) {
                    continue;
                }
                JsonObject row = consulted(c, goods, labels);
                row.add("id", goods.get("id"));
                row.addProperty("consult", labels.stream().anyMatch(label -> Store.str(label, "value") == null));
                rows.add(row);
            }
            return c.page(rows);
        });
        s.get("app-client/v2/game/consult/label/reply/detail", c -> labels(c, c.need("goodsNo")));
        s.post("app-client/v2/game/consult/label/batch/submit", c -> {
            String goodsNo = c.need("goodsNo");
            JsonObject goods = c.store.find("goods", "goodsNo", goodsNo);
            if (goods == null || !Store.str(c.user(), "id").equals(Store.str(goods, "sellerId"))) {
                throw Call.fail("NOT_FOUND", "商品不存在");
            }
            JsonElement list = c.params().get("submitList");
            JsonArray submitted = list == null ? new JsonArray()
                    : list.isJsonArray() ? list.getAsJsonArray() : com.google.gson.JsonParser.parseString(list.getAsString()).getAsJsonArray();
            for (JsonElement element : submitted) {
                JsonObject answer = element.getAsJsonObject();
                JsonObject label = c.store.get("consultLabels", Store.str(answer, "labelId"), "咨询项");
                label.addProperty("value", Store.str(answer, "value"));
                if ("PRICE".equals(Store.str(label, "labelType")) && "true".equals(c.opt("updatePrice"))) {
                    goods.addProperty("price", Store.str(answer, "value"));
                }
            }
            c.store.all("consultFollows").stream().filter(follow -> goodsNo.equals(Store.str(follow, "goodsNo")))
                    .forEach(follow -> follow.addProperty("reply", true));
            return true;
        });
        s.post("app-client/v2/game/consult/label/get/consulted/products/buyer", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : mineAll(c, "consultFollows")) {
                JsonObject goods = c.store.find("goods", "goodsNo", Store.str(follow, "goodsNo"));
                List<JsonObject> labels = labels(c, Store.str(follow, "goodsNo"));
                JsonObject row = consulted(c, goods, labels);
                row.add("id", follow.get("id"));
                row.add("reply", follow.get("reply"));
                labels.stream().filter(label -> "PRICE".equals(Store.str(label, "labelType"))).findFirst()
                        .ifPresent(label -> row.add("value", label.get("value")));
                rows.add(row);
            }
            return c.page(rows);
        });
        s.post("app-client/v2/game/consult/label/cancel/consulted/product", c -> {
            c.store.table("consultFollows").remove(mineById(c, "consultFollows", "关注"));
            return true;
        });
        s.get("app-client/v2/game/consult/label/get/consulted/products/info", c -> {
            String goodsNo = c.need("goodsNo");
            JsonObject follow = mineAll(c, "consultFollows").stream()
                    .filter(row -> goodsNo.equals(Store.str(row, "goodsNo"))).findFirst().orElse(null);
            JsonObject detail = new JsonObject();
            detail.add("consulList", follow == null ? new JsonArray() : follow.get("questions"));
            JsonArray replies = new JsonArray();
            labels(c, goodsNo).stream().filter(label -> Store.str(label, "value") != null).forEach(replies::add);
            detail.add("replyList", replies);
            if (follow != null) {
                follow.addProperty("reply", false);
            }
            return detail;
        });
    }

    private static List<JsonObject> labels(Call c, String goodsNo) {
        return c.store.all("consultLabels").stream().filter(label -> goodsNo.equals(Store.str(label, "goodsNo")))
                .collect(Collectors.toList());
    }

    private static JsonObject consulted(Call c, JsonObject goods, List<JsonObject> labels) {
        JsonObject row = goods(c, goods);
        row.addProperty("consultNum", labels.stream().mapToLong(label -> Store.num(label, "consultNum")).max().orElse(0));
        return row;
    }

    // ---- coupons: my coupons by scope and state, coupons for an order, exposure coupons, CD keys

    /** scopeBusiness of a coupon: 1 compensation, 2 order, 3 exposure (ORDER when a row has none). */
    private static void coupons(StubServer s) {
        s.post("/api/activity/coupon/my/couponGroupCount", c -> {
            JsonObject count = new JsonObject();
            List<JsonObject> coupons = c.filter(myCoupons(c), "couponsStatus");
            count.addProperty("compensationTotal", coupons.stream().filter(row -> scope(row) == 1).count());
            count.addProperty("orderTotal", coupons.stream().filter(row -> scope(row) == 2).count());
            count.addProperty("exposureTotal", coupons.stream().filter(row -> scope(row) == 3).count());
            return count;
        });
        s.post("/api/activity/coupon/my/pageList", c -> c.page(c.filter(myCoupons(c), "couponsStatus", "scopeBusiness")));
        s.post("/api/activity/coupon/wait/select/list", OtherApiHandler::waitSelect);
        s.post("/api/activity/coupon/wait/exposure/select/list", c -> myCoupons(c).stream()
                .filter(coupon -> scope(coupon) == 3 && Store.num(coupon, "couponsStatus") == 0).collect(Collectors.toList()));
        s.post("/api/activity/coupon/use/exposure/coupon", c -> {
            String code = c.need("couponsCode");
            JsonObject coupon = c.store.all("coupons").stream().filter(row -> code.equals(Store.str(row, "couponsCode"))
                    && Store.str(c.user(), "id").equals(Store.str(row, "userId"))).findFirst()
                    .orElseThrow(() -> Call.fail("NOT_FOUND", "优惠券不存在"));
            if (scope(coupon) != 3 || !"UNUSED".equals(Store.str(coupon, "status"))) {
                throw Call.fail("COUPON_UNAVAILABLE", "该优惠券不可用");
            }
            JsonObject goods = c.store.find("goods", "goodsNo", c.need("goodsNo"));
            if (goods == null) {
                throw Call.fail("NOT_FOUND", "商品不存在");
            }
            coupon.addProperty("status", "USED");
            goods.addProperty("exposureCouponsCode", code);
            return true;
        });
        s.post("/api/activity/cdk/consume", c -> {
            JsonObject user = c.user();
            JsonObject cdk = c.store.find("cdkeys", "code", c.need("code"));
            if (cdk == null) {
                throw Call.fail("CDK_NOT_FOUND", "兑换码不存在");
            }
            if (cdk.has("userId")) {
                throw Call.fail("CDK_USED", "兑换码已被使用");
            }
            cdk.add("userId", user.get("id"));
            for (JsonElement templateId : cdk.getAsJsonArray("couponTemplateIds")) {
                JsonObject coupon = c.store.get("couponTemplates", templateId.getAsString(), "优惠券").deepCopy();
                coupon.remove("id");
                coupon.add("userId", user.get("id"));
                coupon.addProperty("couponsCode", "CDK" + System.nanoTime());
                coupon.addProperty("status", "UNUSED");
                coupon.addProperty("exposed", false);
                coupon.addProperty("newLabel", true);
                coupon.add("cdkCode", cdk.get("code"));
                c.store.add("coupons", coupon);
            }
            return new JsonObject();
        });
        s.post("/api/activity/cdk/consume/detail", c -> {
            String code = c.need("code");
            return c.store.all("coupons").stream().filter(coupon -> code.equals(Store.str(coupon, "cdkCode"))
                    && Store.str(c.user(), "id").equals(Store.str(coupon, "userId"))).map(coupon -> {
                JsonObject detail = new JsonObject();
                detail.add("name", coupon.get("couponsName"));
                detail.add("couponsValue", coupon.get("couponsValue"));
                detail.add("useStartTime", coupon.get("useStartTime"));
                detail.add("useEndTime", coupon.get("useEndTime"));
                return detail;
            }).collect(Collectors.toList());
        });
    }

    /** The user's unused coupons for the price and game asked, each with whether it can be used and why not. */
    static List<JsonObject> waitSelect(Call c) {
        BigDecimal price = new BigDecimal(c.opt("price") == null ? "0" : c.opt("price"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject coupon : myCoupons(c)) {
            if (Store.num(coupon, "couponsStatus") != 0 || scope(coupon) == 3) {
                continue;
            }
            boolean forGame = Store.num(coupon, "scopeType") != 2
                    || String.valueOf(Store.str(coupon, "scopeGameIds")).contains(String.valueOf(c.opt("gameId")));
            boolean reached = price.compareTo(new BigDecimal(Store.str(coupon, "reductionLimitAmount"))) >= 0;
            coupon.addProperty("canUse", forGame && reached);
            coupon.addProperty("unUsedReason", !forGame ? "该游戏不可用" : reached ? "" : "未达到使用门槛");
            rows.add(coupon);
        }
        return rows;
    }

    /** The user's coupons, each with couponsStatus (0 unused, 1 used, 2 expired) and scopeBusiness. */
    static List<JsonObject> myCoupons(Call c) {
        String now = now();
        return mineAll(c, "coupons").stream().map(coupon -> {
            JsonObject row = coupon.deepCopy();
            String status = Store.str(row, "status");
            row.addProperty("couponsStatus", "USED".equals(status) ? 1
                    : "UNUSED".equals(status) && now.compareTo(Store.str(row, "useEndTime")) <= 0 ? 0 : 2);
            row.addProperty("scopeBusiness", scope(row));
            // timeLineStatus: 0 not started yet, 1 running, 2 ended
            row.addProperty("timeLineStatus", now.compareTo(Store.str(row, "useStartTime")) < 0 ? 0
                    : now.compareTo(Store.str(row, "useEndTime")) <= 0 ? 1 : 2);
            // CouponEntity's kinds are numbers: value 2 a discount (its rate), reduction 1 full reduction
            // else direct, scope 1 everything else some goods
            boolean discount = "DISCOUNT".equals(Store.str(coupon, "valueType"));
            row.addProperty("valueType", discount ? 2 : 1);
            if (discount) {
                row.add("discountRate", coupon.get("couponsValue"));
            }
            row.addProperty("reductionType", "FULL_REDUCTION".equals(Store.str(coupon, "reductionType")) ? 1 : 2);
            row.addProperty("scopeType", "ALL".equals(Store.str(coupon, "scopeType")) ? 1 : 2);
            return row;
        }).collect(Collectors.toList());
    }

    private static long scope(JsonObject coupon) {
        return coupon.has("scopeBusiness") ? Store.num(coupon, "scopeBusiness") : 2;
    }

    // ---- help centre, jobs, feedback, customer service, A/B tests

    private static void information(StubServer s) {
        s.post("app-client/v2/public/question/list", c -> c.store.all("helpCenter"));
        s.post("app-client/v2/question/hot/detail", c -> {
            String id = c.need("questionId");
            for (JsonObject classify : c.store.all("helpCenter")) {
                for (JsonElement question : classify.getAsJsonArray("questionList")) {
                    if (id.equals(Store.str(question.getAsJsonObject(), "id"))) {
                        return question;
                    }
                }
            }
            throw Call.fail("NOT_FOUND", "问题不存在");
        });
        s.post("app-client/v2/public/job/base/page", c -> {
            String name = c.opt("name");
            return c.page(c.store.all("jobs").stream().filter(job -> name == null || Store.str(job, "name").contains(name))
                    .map(job -> {
                        JsonObject row = job.deepCopy();
                        row.remove("contents");
                        return row;
                    }).collect(Collectors.toList()));
        });
        s.post("app-client/v2/public/job/detail", c -> {
            JsonObject job = c.store.get("jobs", c.need("id"), "职位").deepCopy();
            JsonObject detail = new JsonObject();
            detail.add("list", job.remove("contents"));
            detail.add("getJobVO", job);
            return detail;
        });
        s.post("app-client/v2/public/job/notice/get", c -> Store.str(c.store.all("jobSettings").get(0), "notice"));
        s.post("app-client/v2/public/job/template/get", c -> Store.str(c.store.all("jobSettings").get(0), "template"));
        s.get("app-client/v2/identityConfig/list/by/level", c -> c.store.all("feedbackIdentities").stream()
                .filter(row -> !row.has("pid")).collect(Collectors.toList()));
        s.get("app-client/v2/identityConfig/list/by/pid", c -> c.filter(c.store.all("feedbackIdentities").stream()
                .filter(row -> row.has("pid")).collect(Collectors.toList()), "pid"));
        s.post("app-client/v2/save", c -> {
            JsonObject feedback = own(c.user(), c.params().deepCopy());
            if (c.opt("content") == null) {
                throw Call.fail("PARAM_ERROR", "请填写问题描述");
            }
            feedback.addProperty("createTime", now());
            c.store.add("feedbacks", feedback);
            return true;
        });
        s.post("app-client/v2/homepage/public/game/catalogue", c -> c.store.all("gameCatalogues"));
        // also BaseApiService.allGame
        s.post("app-client/v2/homepage/public/agency/app/game/list", c -> c.filter(c.store.all("games"), "gameId"));
        s.get("app-client/v2/public/game/customer/guarantee/byGameId", c -> c.filter(c.store.all("gameCustomers"), "gameId"));
        s.get("app-client/v2/user/public/chat/agency/customer/list", c -> c.store.all("agencyCustomers"));
        s.post("app-client/v2/user/save/chat/agency/customer", c -> {
            JsonObject saved = own(c.user(), new JsonObject());
            saved.addProperty("customerUsername", c.need("customerUsername"));
            c.store.add("savedCustomers", saved);
            return true;
        });
        // The payment of an order, asked for by WebPayActivity when the user comes back from the
        // payment page (BaseApiService.queryPay; the stand-in has no payment numbers apart from the
        // orders', so the order number is the payment's).
        s.get("app-client/v2/payment/query/pay", c -> {
            JsonObject order = c.store.find("orders", "orderNo", c.need("orderNo"));
            if (order == null) {
                throw Call.fail("NOT_FOUND", "支付单不存在");
            }
            JsonObject pay = new JsonObject();
            pay.add("orderNo", order.get("orderNo"));
            pay.add("amount", order.get("transactionPrice"));
            pay.addProperty("payStatus", "WAIT_PAY".equals(Store.str(order, "orderStatus")) ? "WAIT_PAY" : "PAY_SUCCESS");
            return pay;
        });
        s.post("app-client/v2/public/shushu/abtest/get", c -> c.store.all("abTests"));
        s.post("app-client/v2/public/shushu/abtest/send", c -> {
            JsonObject sent = c.params().deepCopy();
            sent.addProperty("createTime", now());
            c.store.add("abTestEvents", sent);
            return true;
        });
    }

    // ---- helpers

    /** The row of a table that belongs to the logged-in user (one per user), or null. */
    private static JsonObject mine(Call c, String table) {
        String userId = Store.str(c.user(), "id");
        return c.store.all(table).stream().filter(row -> userId.equals(Store.str(row, "userId"))).findFirst().orElse(null);
    }

    private static List<JsonObject> mineAll(Call c, String table) {
        String userId = Store.str(c.user(), "id");
        return c.store.all(table).stream().filter(row -> userId.equals(Store.str(row, "userId"))).collect(Collectors.toList());
    }

    /** The user's row of a table by the request's id; another user's row is unknown too. */
    private static JsonObject mineById(Call c, String table, String what) {
        JsonObject row = c.store.get(table, c.need("id"), what);
        if (!Store.str(c.user(), "id").equals(Store.str(row, "userId"))) {
            throw Call.fail("NOT_FOUND", what + "不存在");
        }
        return row;
    }

    private static JsonObject own(JsonObject user, JsonObject row) {
        row.add("userId", user.get("id"));
        return row;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject row) -> Store.str(row, "createTime")).reversed());
        return rows;
    }

    private static List<String> strings(JsonElement list) {
        List<String> values = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(value -> values.add(value.getAsString()));
        }
        return values;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(BaseApiHandler.TIME);
    }
}
