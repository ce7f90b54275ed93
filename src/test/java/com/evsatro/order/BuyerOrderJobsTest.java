/*
 * Runs the buyer's order screens under Robolectric, with the rule's server already logged in as
 * buyer 13800000001. Most tests open a route, click by label or id through OrderTesting, and check
 * the listed rows, shown texts, dialog texts, the started intent, or the orderStatus the server
 * stored. The QR payment test and the older details test change a stored order or let
 * Robolectric's clock run to set off time-driven behaviour. A few tests go straight to a part: the
 * flow timeline adapter and the module start-up log messages.
 */
package com.evsatro.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.buyerOrder.BuyerOrderActivity;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The buyer's orders: the order centre with its tabs, filter and search, and the order details. */
@RunWith(RobolectricTestRunner.class)
public class BuyerOrderJobsTest {
    /**
     * The rule comes logged in as this buyer, so no test logs in itself.
     */
    @Rule
    public ServerRule server = OrderTesting.loggedIn("13800000001");

    /**
     * Reads orderStatus from the stored order row with this order number.
     */
    private String status(String orderNo) {
        return Store.str(server.store().find("orders", "orderNo", orderNo), "orderStatus");
    }

    @Test
    public void orderCentreListsTheBuyersOrdersByTab() {
        BuyerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderCenter"));
        String all = OrderTesting.rows(activity).toString();
        assertTrue(all, all.contains("V8 百皮肤 全英雄 荣耀王者") && all.contains("时装礼包 兑换码"));
        // The unfiltered tab lists only this buyer's orders; an order where the same user is on
        // the seller's side must not appear.
        assertFalse("the seller's side stays out", all.contains("星耀段位 限定皮肤20"));

        OrderTesting.click(server, activity, "待支付");
        String waiting = OrderTesting.rows(activity).toString();
        assertTrue(waiting, waiting.contains("V8 百皮肤 全英雄 荣耀王者"));
        assertFalse(waiting, waiting.contains("王牌段位 玛莎拉蒂 套装多"));
    }

    @Test
    public void theAppsRoutesToTheOrderPagesOpenItsH5Pages() {
        // The routes are navigated from the application rather than an activity, so the launched
        // intent is read with a null activity.
        ARouter.getInstance().build("/order/OrderCenter").navigation(org.robolectric.RuntimeEnvironment.getApplication());
        android.content.Intent centre = OrderTesting.started(null);
        assertEquals("com.evsatro.other.ui.activity.web.PZH5Activity", centre.getComponent().getClassName());
        // This route lands on the H5 activity, with an h5Url beginning with the buyer order centre
        // path.
        assertTrue(centre.getStringExtra("h5Url"), centre.getStringExtra("h5Url").startsWith("center/buyerOrder"));

        ARouter.getInstance().build("/order/OrderDetailsBuyer").withString("orderNo", "PZ2025011000001")
                .navigation(org.robolectric.RuntimeEnvironment.getApplication());
        String details = OrderTesting.started(null).getStringExtra("h5Url");
        assertTrue(details, details.contains("message/taskOrder/detail?orderNo=PZ2025011000001"));
    }

    @Test
    public void orderCentreFiltersByGoodsClassAndSearch() {
        BuyerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderCenter"));
        // The goods-class filter 道具 keeps the props order and drops the account one; switching
        // back to 账号 and searching a goods number narrows the list to that goods.
        OrderTesting.click(server, activity, "道具");
        String props = OrderTesting.rows(activity).toString();
        assertTrue(props, props.contains("时装礼包 兑换码"));
        assertFalse(props, props.contains("V8 百皮肤 全英雄 荣耀王者"));

        OrderTesting.click(server, activity, "账号");
        ((android.widget.EditText) activity.findViewById(R.id.order_search_input)).setText("G202412300005");
        OrderTesting.click(server, activity, R.id.order_search);
        String found = OrderTesting.rows(activity).toString();
        assertTrue(found, found.contains("英雄级武器9把"));
        assertFalse(found, found.contains("王牌段位 玛莎拉蒂 套装多"));
    }

    @Test
    public void cancellingAnUnpaidOrderFromTheList() {
        BuyerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderCenter"));
        OrderTesting.click(server, activity, "待支付");
        // The first 取消订单 on the 待支付 tab belongs to PZ2025011000001, which the confirm turns into
        // CANCEL.
        OrderTesting.click(server, activity, "取消订单");
        OrderTesting.click(server, activity, "确定取消");
        assertEquals("CANCEL", status("PZ2025011000001"));
    }

    @Test
    public void detailsShowTheOrderAndPayByQrCode() {
        android.app.Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsBuyer")
                .withString("orderNo", "PZ2025011000001"));
        String shown = OrderTesting.texts(details).toString();
        assertTrue(shown, shown.contains("V8 百皮肤 全英雄 荣耀王者"));
        // due a quarter of an hour after the server's start, as a new order is
        String left = ((android.widget.TextView) details.findViewById(R.id.buyer_order_details_order_count_down)).getText().toString();
        // A payment window of a quarter hour counted from the server's start leaves 15 or 14
        // minutes, for example "14分:59秒".
        assertTrue(left, left.matches("1[45]分:\\d\\d秒"));

        // Paying from the details opens the QR code payment activity.
        OrderTesting.click(server, details, R.id.tv_pay);
        android.content.Intent qr = OrderTesting.started(details);
        assertEquals("com.evsatro.order.ui.activity.buyerOrder.QRCodePayActivity", qr.getComponent().getClassName());
    }

    @Test
    public void cancellingOnTheDetails() {
        android.app.Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsBuyer")
                .withString("orderNo", "PZ2025011000001"));
        OrderTesting.click(server, details, R.id.tv_cancel_order);
        OrderTesting.click(server, details, "确定取消");
        assertEquals("CANCEL", status("PZ2025011000001"));
    }

    @Test
    public void paidDetailsOpenTheirGoodsOfferNeitherCancelNorPayAndFinishedOnesAfterSale() {
        android.app.Activity paid = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsBuyer")
                .withString("orderNo", "PZ2025011000002"));
        List<String> shown = OrderTesting.texts(paid);
        // A paid order offers neither cancel, pay nor after-sale. Tapping its title opens the
        // goods page, whose URL ends with its goods number.
        assertFalse(shown.toString(), shown.contains("取消订单") || shown.contains("立即付款") || shown.contains("申请售后"));
        OrderTesting.tap(server, paid, "王牌段位 玛莎拉蒂 套装多");
        android.content.Intent goods = OrderTesting.started(paid);
        assertTrue(String.valueOf(goods), goods != null && goods.getStringExtra("h5Url").contains("buy/6/2/G202501020002"));

        android.app.Activity complete = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsBuyer")
                .withString("orderNo", "PZ2025010800003"));
        // The finished order PZ2025010800003 does offer 申请售后, which opens a dialog of that name.
        OrderTesting.click(server, complete, "申请售后");
        assertTrue(OrderTesting.dialogTexts().toString(), OrderTesting.dialogTexts().contains("申请售后"));
    }

    @Test
    public void qrCodePayWaitsForThePaymentAndCloses() {
        // The pay entity is parsed from JSON the way a pay reply would be; it gives a QR pay URL,
        // the amount shown and a 900 s timeout.
        com.evsatro.base.common.PayEntity pay = new com.google.gson.Gson().fromJson(
                "{\"payUrlType\":\"QRCODE\",\"payUrl\":\"https://pay.pzds.com/qr/alipay/PZ2025011000001\",\"amount\":\"1288.00\",\"orderOutTime\":900}",
                com.evsatro.base.common.PayEntity.class);
        android.app.Activity qr = OrderTesting.open(server, ARouter.getInstance().build("/order/QrCodePay")
                .withSerializable("payEntity", pay).withString("payType", "ALIPAY").withString("orderNo", "PZ2025011000001"));
        assertTrue(OrderTesting.texts(qr).toString(), OrderTesting.texts(qr).contains("1288.00"));
        OrderTesting.waitFor(server, 2500);
        // After 2.5 s of Robolectric's clock the order is still unpaid, so the page stays open.
        assertFalse("unpaid, it keeps waiting", qr.isFinishing());

        // the buyer pays with the scanned code
        com.google.gson.JsonObject order = server.store().find("orders", "orderNo", "PZ2025011000001");
        order.addProperty("orderStatus", "PAY_SUCCESS");
        OrderTesting.waitFor(server, 2500);
        // Once the stored order reads PAY_SUCCESS, another 2.5 s is enough for the page to see it
        // and finish.
        assertTrue(qr.isFinishing());
    }

    @Test
    public void contactingCustomerServiceFromTheDetails() {
        android.app.Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsBuyer")
                .withString("orderNo", "PZ2025011000002"));
        OrderTesting.click(server, details, R.id.tv_cs_commit);
        android.content.Intent chat = OrderTesting.started(details);
        // Customer service chat opens with target 90001, and the consult text names the order's
        // goods number.
        assertEquals("90001", chat.getStringExtra("targetId"));
        assertTrue(chat.getStringExtra("consultContent").contains("G202501020002"));
    }

    @Test
    public void olderDetailsShowTheOrder() {
        android.app.Activity details = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsBuyer1")
                .withString("orderNo", "PZ2025011000002"));
        String shown = OrderTesting.texts(details).toString();
        assertTrue(shown, shown.contains("王牌段位 玛莎拉蒂 套装多"));
    }

    @Test
    public void olderDetailsAskToRefreshWhenThePayTimeRunsOut() {
        // A payEndTime 30 s ahead means idling the main looper 31 s runs the countdown out and
        // brings up the refresh dialog.
        server.store().find("orders", "orderNo", "PZ2025011000001").addProperty("payEndTime", java.time.LocalDateTime.now()
                .plusSeconds(30).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        OrderTesting.open(server, ARouter.getInstance().build("/order/OrderDetailsBuyer1").withString("orderNo", "PZ2025011000001"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertTrue(OrderTesting.dialogTexts().toString(), OrderTesting.dialogTexts().contains("订单支付超时，请刷新订单！"));
    }

    @Test
    public void deletingACancelledOrderFromTheMoreMenu() {
        BuyerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderCenter"));
        OrderTesting.click(server, activity, "取消/退款");
        OrderTesting.click(server, activity, "更多");
        OrderTesting.click(server, activity, "删除订单");
        // Deleting the cancelled order from the 更多 menu removes its row from the store, so the
        // lookup finds nothing.
        OrderTesting.click(server, activity, "确定");
        assertEquals(null, server.store().find("orders", "orderNo", "PZ2025010700004"));
    }

    @Test
    public void theMoreMenusSnapshotShowsTheTradesSteps() {
        BuyerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderCenter"));
        OrderTesting.click(server, activity, "已购买");
        OrderTesting.click(server, activity, "更多");
        // The trade snapshot opened from 更多 lists the trade's steps in a dialog.
        OrderTesting.click(server, activity, "交易快照");
        String steps = OrderTesting.dialogTexts().toString();
        assertTrue(steps, steps.contains("买家付款成功") && steps.contains("卖家交付"));
    }

    @Test
    public void theFlowTimelineListsANodesSubFlow() {
        // One flow node with one sub-flow entry; binding its row must give the nested list exactly
        // one item.
        List<com.evsatro.order.entity.OrderFlowVosEntity> nodes = new com.google.gson.Gson().fromJson(
                "[{\"name\":\"买家付款\",\"orderFlow\":[{\"name\":\"付款成功\",\"status\":1,\"createTime\":\"2025-01-10 10:00:00\"}]}]",
                new com.google.gson.reflect.TypeToken<List<com.evsatro.order.entity.OrderFlowVosEntity>>() { }.getType());
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        com.evsatro.order.ui.adapter.TransactionContentAdapter adapter = new com.evsatro.order.ui.adapter.TransactionContentAdapter(context);
        adapter.setData(nodes);
        com.evsatro.order.ui.adapter.TransactionContentAdapter.TransactionContentAdapterViewHolder row =
                adapter.onCreateViewHolder(new android.widget.FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        androidx.recyclerview.widget.RecyclerView subFlow = row.itemView.findViewById(R.id.item_recyclerview_node);
        assertEquals(1, subFlow.getAdapter().getItemCount());
    }

    @Test
    public void theStartRunsTheOrderModulesInit() {
        // Logging is switched on around the two init calls so their messages reach ShadowLog, and
        // switched off in finally even if an init throws.
        com.evsatro.core.utils.MLog.init(true);
        try {
            com.evsatro.base.config.ModuleLifecycleConfig.getInstance().initModuleAhead(org.robolectric.RuntimeEnvironment.getApplication());
            com.evsatro.base.config.ModuleLifecycleConfig.getInstance().initModuleLow(org.robolectric.RuntimeEnvironment.getApplication());
        } finally {
            com.evsatro.core.utils.MLog.init(false);
        }
        List<String> logs = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowLog.getLogs().forEach(log -> logs.add(log.msg));
        // Both the ahead and the low stage of the order module's init must have logged their
        // message.
        assertTrue(logs.toString(), logs.stream().anyMatch(m -> m.contains("订单模块初始化 -- onInitAhead"))
                && logs.stream().anyMatch(m -> m.contains("订单模块初始化 -- onInitLow")));
    }

    @Test
    public void orderVoucherShowsTheOrdersSnapshot() {
        BuyerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderCenter"));
        OrderTesting.click(server, activity, "交易中");
        OrderTesting.click(server, activity, "道具");
        // On the 交易中 tab with the 道具 class, the snapshot dialog shows order PZ2025011200006 and
        // its item.
        OrderTesting.click(server, activity, "交易快照");
        String voucher = OrderTesting.dialogTexts().toString();
        assertTrue(voucher, voucher.contains("PZ2025011200006") && voucher.contains("体力礼包 x10"));
    }
}
