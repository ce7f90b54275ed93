package com.evsatro.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.buyerOrder.BuyerOrderActivity;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The buyer's orders: the order centre with its tabs, filter and search, and the order details. */
@RunWith(RobolectricTestRunner.class)
public class BuyerOrderJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        OrderTesting.login(server, "13800000001");
    }

    private String status(String orderNo) {
        return Store.str(server.store().find("orders", "orderNo", orderNo), "orderStatus");
    }

    @Test
    public void orderCentreListsTheBuyersOrdersByTab() {
        BuyerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderCenter"));
        String all = OrderTesting.rows(activity).toString();
        assertTrue(all, all.contains("V8 百皮肤 全英雄 荣耀王者") && all.contains("时装礼包 兑换码"));
        assertFalse("the seller's side stays out", all.contains("星耀段位 限定皮肤20"));

        OrderTesting.click(server, activity, "待支付");
        String waiting = OrderTesting.rows(activity).toString();
        assertTrue(waiting, waiting.contains("V8 百皮肤 全英雄 荣耀王者"));
        assertFalse(waiting, waiting.contains("王牌段位 玛莎拉蒂 套装多"));
    }

    @Test
    public void orderCentreFiltersByGoodsClassAndSearch() {
        BuyerOrderActivity activity = OrderTesting.open(server, ARouter.getInstance().build("/order/OrderCenter"));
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
}
