package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.goods.databinding.ActivityAgentOrderTipBinding;
import com.evsatro.goods.databinding.ActivityCreateOrder3Binding;
import com.evsatro.goods.databinding.ActivityOrderPaySuccessBinding;
import com.evsatro.goods.ui.activity.agencyGuarantee.AgentOrderTipActivity;
import com.evsatro.goods.ui.activity.online.CreateOrderActivity3;
import com.evsatro.goods.ui.activity.online.OrderPaySuccessActivity;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying goods: the checkout, the agency trade's tip, and the page after an order is paid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void startApp() {
        // the chats open as after the start's module inits
        new MsgModuleInit().onInitAhead(GoodsApp.startAs(server, "13800000001"));
    }

    @After
    public void stopApp() {
        GoodsApp.stop();
    }

    @Test
    public void thePaidOrderLeadsToItsTradingGroupAndItsDetails() {
        OrderPaySuccessActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/OrderPaySuccess")
                .withString("orderNo", "PZ2025011000002").withInt("type", 1), OrderPaySuccessActivity.class);
        ActivityOrderPaySuccessBinding binding = GoodsApp.binding(page);
        assertTrue(Views.allText(binding.getRoot()).contains("请尽快联系专属客服，进入后续流程支付\n尾款，完成交易。"));

        GoodsApp.click(binding.goToChat);
        server.settle();
        Intent chat = GoodsApp.startedFrom(page);
        assertEquals("group-PZ2025011000002", chat.getStringExtra("targetId"));
        assertEquals("group", chat.getStringExtra("ConversationType"));

        binding.getViewModel().orderClick.execute();
        Intent order = GoodsApp.startedFrom(page);
        assertTrue(order.getStringExtra("h5Url"), order.getStringExtra("h5Url").contains("taskOrder/detail?orderNo=PZ2025011000002&"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theAgencyTipOpensTheAgencyBuyPageOrTheServiceOnDuty() {
        AgentOrderTipActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/AgentOrderTip"), AgentOrderTipActivity.class);
        ActivityAgentOrderTipBinding binding = GoodsApp.binding(page);
        GoodsApp.click(binding.btnTradeNow);
        Intent buy = GoodsApp.startedFrom(page);
        assertEquals(PZH5Activity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getStringExtra("h5Url"), buy.getStringExtra("h5Url").endsWith("/buy?intermediary=true"));

        GoodsApp.click(binding.btnConsultService);
        server.settle();
        Intent chat = GoodsApp.startedFrom(page);
        assertEquals("90201", chat.getStringExtra("targetId"));

        // none on duty: told so
        server.store().table("agencyCustomers").remove(0);
        GoodsApp.click(binding.btnConsultService);
        server.settle();
        assertEquals("暂无值班客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCheckoutAddsTheCompensationToThePriceAndCreatesTheOrderToPay() {
        GoodsDetailsEntity goods = new GoodsDetailsEntity();
        goods.setGoodsNo("G202501020002");
        goods.setGameId(2);
        goods.setGoodsCatalogueId(6);
        goods.setPrice("680.00");
        goods.setCompensation(true);
        CreateOrderActivity3 page = GoodsApp.open(ARouter.getInstance().build("/goods/CreateOrder3")
                .withString("goodsNo", "G202501020002").withSerializable("goodsInfo", goods), CreateOrderActivity3.class);
        ActivityCreateOrder3Binding binding = GoodsApp.binding(page);
        // the first basic compensation (5% of the price) is picked, and the best coupon (10 off)
        GoodsApp.settleUntil(server, () -> "704.00".contentEquals(binding.createOrderTotalPrice.getText()));
        assertEquals("704.00", binding.createOrderTotalPrice.getText().toString());

        GoodsApp.click(binding.createOrderBtn);
        server.settle();
        Intent pay = GoodsApp.startedFrom(page);
        assertEquals("com.evsatro.order.ui.activity.buyerOrder.QRCodePayActivity", pay.getComponent().getClassName());
        JsonObject order = server.store().find("orders", "orderNo", pay.getStringExtra("orderNo"));
        assertEquals("WAIT_PAY", order.get("orderStatus").getAsString());
        assertEquals("704.00", order.get("transactionPrice").getAsString());
        assertEquals("USED", server.store().find("coupons", "couponsCode", "C0001").get("status").getAsString());
    }
}
