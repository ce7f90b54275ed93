package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.goods.databinding.ActivityAgentOrderTipBinding;
import com.evsatro.goods.databinding.ActivityCreateOrder2Binding;
import com.evsatro.goods.databinding.ActivityCreateOrder3Binding;
import com.evsatro.goods.databinding.ActivityCreateOrderBargainBinding;
import com.evsatro.goods.databinding.ActivityOrderPaySuccessBinding;
import com.evsatro.goods.ui.activity.agencyGuarantee.AgentOrderTipActivity;
import com.evsatro.goods.ui.activity.online.CreateOrderActivity2;
import com.evsatro.goods.ui.activity.online.CreateOrderActivity3;
import com.evsatro.goods.ui.activity.online.CreateOrderBargainActivity;
import com.evsatro.goods.ui.activity.online.OrderPaySuccessActivity;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.res.dialog.NumPasswordDialog;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying goods: the checkout, the agency trade's tip, and the page after an order is paid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    @Before
    public void startChats() {
        // the chats open as after the start's module inits
        new MsgModuleInit().onInitAhead(RuntimeEnvironment.getApplication());
    }

    @Test
    public void thePaidOrderLeadsToItsTradingGroupAndItsDetails() {
        OrderPaySuccessActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/OrderPaySuccess")
                .withString("orderNo", "PZ2025011000002").withInt("type", 1), OrderPaySuccessActivity.class);
        ActivityOrderPaySuccessBinding binding = GoodsApp.binding(page);
        assertTrue(Views.allText(binding.getRoot()).contains("请尽快联系专属客服，进入后续流程支付\n尾款，完成交易。"));

        GoodsApp.click(binding.goToChat);
        server.settle();
        // The settle before this lets the server answer the chat request before the started intent
        // is read.
        Intent chat = GoodsApp.startedFrom(page);
        // The trading group's id is the order number with a "group-" prefix.
        assertEquals("group-PZ2025011000002", chat.getStringExtra("targetId"));
        assertEquals("group", chat.getStringExtra("ConversationType"));

        binding.getViewModel().orderClick.execute();
        Intent order = GoodsApp.startedFrom(page);
        // The URL is the assertion message, so a failure shows what was opened.
        assertTrue(order.getStringExtra("h5Url"), order.getStringExtra("h5Url").contains("taskOrder/detail?orderNo=PZ2025011000002&"));
        // Leaving for the order's details finishes the paid page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theAgencyTipOpensTheAgencyBuyPageOrTheServiceOnDuty() {
        AgentOrderTipActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/AgentOrderTip"), AgentOrderTipActivity.class);
        ActivityAgentOrderTipBinding binding = GoodsApp.binding(page);
        GoodsApp.click(binding.btnTradeNow);
        Intent buy = GoodsApp.startedFrom(page);
        assertEquals(PZH5Activity.class.getName(), buy.getComponent().getClassName());
        // The agency buy page is an H5 page whose URL ends with the intermediary flag.
        assertTrue(buy.getStringExtra("h5Url"), buy.getStringExtra("h5Url").endsWith("/buy?intermediary=true"));

        GoodsApp.click(binding.btnConsultService);
        server.settle();
        Intent chat = GoodsApp.startedFrom(page);
        // The service on duty is the one held in the agencyCustomers table.
        assertEquals("90201", chat.getStringExtra("targetId"));

        // none on duty: told so
        server.store().table("agencyCustomers").remove(0);
        // With the first row removed, the next tap finds no one on duty.
        GoodsApp.click(binding.btnConsultService);
        server.settle();
        assertEquals("暂无值班客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCheckoutAddsTheCompensationToThePriceAndPaysTheOrderFromTheStoredValue() {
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
        // 680 + 34 (5% of 680) − 10 = 704.00.
        assertEquals("704.00", binding.createOrderTotalPrice.getText().toString());

        // the balance covers the price: the stored value pays, with the pay password
        GoodsApp.click(binding.createOrderBtn);
        // The balance covers 704, so the stored value pays and the pay password dialog opens.
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof NumPasswordDialog);
        ((NumPasswordDialog) ShadowDialog.getLatestDialog()).mPswEditText.setText("123456");
        // Typing 123456 into the dialog submits it; the wrong 654321 in the last test is refused.
        server.settle();
        Intent paid = GoodsApp.startedFrom(page);
        assertEquals(OrderPaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        JsonObject order = server.store().find("orders", "orderNo", paid.getStringExtra("orderNo"));
        assertEquals("PAY_SUCCESS", order.get("orderStatus").getAsString());
        assertEquals("704.00", order.get("transactionPrice").getAsString());
        // The balance falls by the paid 704.00 to 296.00, so it was 1000.00 before.
        assertEquals("296.00", server.store().find("users", "id", "10001").get("balance").getAsString());
        // C0001 is the 10-off coupon that was taken off, and after the payment it is marked used.
        assertEquals("USED", server.store().find("coupons", "couponsCode", "C0001").get("status").getAsString());
    }

    /**
     * Opens the third checkout for the same goods as above, 680 with compensation; it does not
     * settle, so each caller waits for the total itself.
     */
    private CreateOrderActivity3 openCheckout3() {
        GoodsDetailsEntity goods = new GoodsDetailsEntity();
        goods.setGoodsNo("G202501020002");
        goods.setGameId(2);
        goods.setGoodsCatalogueId(6);
        goods.setPrice("680.00");
        goods.setCompensation(true);
        return GoodsApp.open(ARouter.getInstance().build("/goods/CreateOrder3")
                .withString("goodsNo", "G202501020002").withSerializable("goodsInfo", goods), CreateOrderActivity3.class);
    }

    @Test
    public void theCheckoutTakesOffTheCouponWorthMostAndNoneOnceThePickIsLeft() {
        // a compensation coupon of 50 takes off the whole compensation (34), more than any other
        JsonObject coupon = server.store().find("coupons", "couponsCode", "C0005");
        coupon.addProperty("couponsValue", "50");
        coupon.addProperty("valueType", "AMOUNT");
        coupon.addProperty("reductionType", "FULL_REDUCTION");
        // The coupon row is changed before the page opens, so the page's first coupon request
        // already sees the 50.
        CreateOrderActivity3 page = openCheckout3();
        ActivityCreateOrder3Binding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> "680.00".contentEquals(binding.createOrderTotalPrice.getText()));
        assertEquals("680.00", binding.createOrderTotalPrice.getText().toString());

        // the coupon list left without a pick: no coupon, so nothing off
        GoodsApp.click(binding.selectCoupon);
        // Answers the coupon list's start with RESULT_CANCELED and no data, as when the user backs
        // out.
        shadowOf(page).receiveResult(GoodsApp.startedFrom(page), Activity.RESULT_CANCELED, null);
        server.settle();
        // With no coupon, the whole compensation stays: 680 + 34 = 714.00.
        assertEquals("714.00", binding.createOrderTotalPrice.getText().toString());
    }

    /** Places the order with the page's button: it waits for its payment on the QR code page. */
    private JsonObject placedOrder(Activity page, View button) {
        GoodsApp.click(button);
        server.settle();
        Intent pay = GoodsApp.startedFrom(page);
        assertEquals("com.evsatro.order.ui.activity.buyerOrder.QRCodePayActivity", pay.getComponent().getClassName());
        // The QR page's orderNo extra is the key back to the server's order row.
        return server.store().find("orders", "orderNo", pay.getStringExtra("orderNo"));
    }

    /** Taps a row of a compensation list. */
    private static void tapRow(RecyclerView list, int position) {
        // This click only moves the clock past the throttle and runs the main looper so the rows
        // are laid out; the row's select layout then takes the tap.
        GoodsApp.click(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_compensation_select_layout).performClick();
    }

    @Test
    public void theEarnestCheckoutAddsTheChosenCompensationsAndPaysTheOrderItCreates() {
        GoodsDetailsEntity goods = new GoodsDetailsEntity();
        goods.setGoodsNo("G202501010001");
        goods.setGameId(1);
        goods.setPrice("1288.00");
        CreateOrderActivity2 page = GoodsApp.open(ARouter.getInstance().build("/goods/CreateOrder")
                .withString("goodsNo", "G202501010001").withSerializable("goodsInfo", goods), CreateOrderActivity2.class);
        ActivityCreateOrder2Binding binding = GoodsApp.binding(page);
        // the first basic compensation (5%) is picked, the amounts shown without trailing zeros; the earnest fee is 1% of the price
        GoodsApp.settleUntil(server, () -> "1352.4".contentEquals(binding.createOrderTotalPrice.getText()));
        // The earnest fee is 1% of 1288 = 12.88, while the total is 1288 + 64.4 (5%) = 1352.4.
        assertEquals("12.88", binding.createOrderTotalPriceEarnestFee.getText().toString());

        // none picked: no value-added one can be added, and the game asks for a basic one
        tapRow(binding.submitOrderSafeguardRv, 0);
        // Tapping the picked basic row unpicks it, leaving the bare price 1288.00, shown with two
        // decimals.
        assertEquals("1288.00", binding.createOrderTotalPrice.getText().toString());
        // The value-added row is refused while no basic one is picked.
        tapRow(binding.submitOrderIncrementRv, 0);
        assertEquals("需选择基础包赔后才可加购增值包赔", ShadowToast.getTextOfLatestToast());
        // The notice is checked before the compensation rule: the unread notice stops the order
        // first, and once it is ticked the missing basic one does.
        GoodsApp.click(binding.createOrderBtn);
        assertEquals("请阅读并同意《购买须知》", ShadowToast.getTextOfLatestToast());
        GoodsApp.click(binding.createOrderReadBtn);
        GoodsApp.click(binding.createOrderBtn);
        assertEquals("该商品需要至少加购一个【基础包赔】服务", ShadowToast.getTextOfLatestToast());

        // the double one (10%) and the value-added one (20)
        tapRow(binding.submitOrderSafeguardRv, 1);
        tapRow(binding.submitOrderIncrementRv, 0);
        // 1288 + 128.8 (10%) + 20 = 1436.8.
        assertEquals("1436.8", binding.createOrderTotalPrice.getText().toString());

        // the notice, and the price's details, from which the order is paid
        binding.getViewModel().buyNotice.execute();
        server.settle();
        assertEquals("购买须知", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.buy_notice_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        GoodsApp.click(binding.orderDetailText);
        // The price's details open in a popup window, and its own order button places the order.
        PopupWindow details = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("￥1436.8", ((TextView) details.getContentView().findViewById(R.id.total_price_value)).getText().toString());
        assertEquals("双倍包赔", ((TextView) details.getContentView().findViewById(R.id.base_price_title)).getText().toString());
        details.getContentView().findViewById(R.id.create_order_btn).performClick();
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cashier_desk_pay) != null);
        // The order just placed is the last row of the orders table.
        JsonObject order = server.store().all("orders").get(server.store().all("orders").size() - 1);
        // The server keeps two decimals where the page drops trailing zeros, so 1436.8 is stored
        // as 1436.80.
        assertEquals("1436.80", order.get("transactionPrice").getAsString());
        assertEquals("12.88", order.get("earnestFee").getAsString());

        // Alipay can't pay here: the order's details are opened to pay it later
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即支付");
        GoodsApp.settleUntil(server, page::isFinishing);
        Intent later = GoodsApp.startedFrom(page);
        // The URL and the latest toast form the message, so a failure shows why the details were
        // not opened.
        assertTrue(later.getStringExtra("h5Url") + " " + ShadowToast.getTextOfLatestToast(),
                later.getStringExtra("h5Url").contains("taskOrder/detail?orderNo=" + order.get("orderNo").getAsString()));
        assertEquals("ALIPAY", order.get("payWay").getAsString());
    }

    @Test
    public void theBargainCheckoutCreatesTheOrderAtTheAgreedPriceAfterTheAgreementIsAccepted() {
        // the seller agreed to the buyer's 600; the buyer's balance is short of it, so Alipay pays
        server.store().find("bargains", "bargainOrderNo", "KJ2025011200102").addProperty("status", "SUCCESS");
        server.store().find("users", "id", "10001").addProperty("balance", 100);
        GoodsDetailsEntity goods = new GoodsDetailsEntity();
        goods.setGoodsNo("G202501020002");
        goods.setGameId(2);
        goods.setPrice("600.00");
        goods.setOriginalPrice("680.00");
        goods.setOrderType("BARGAIN");
        goods.setCompensation(true);
        CreateOrderBargainActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/CreateOrderBargain")
                .withString("goodsNo", "G202501020002").withString("bargainOrderNo", "KJ2025011200102")
                .withSerializable("goodsInfo", goods), CreateOrderBargainActivity.class);
        ActivityCreateOrderBargainBinding binding = GoodsApp.binding(page);
        // The original price is shown without trailing zeros.
        assertEquals("¥680", binding.originalPrice.getText().toString());
        // the first basic compensation (5% of the goods' price, 34) and the best coupon (10 off)
        GoodsApp.settleUntil(server, () -> "624.00".contentEquals(binding.createOrderTotalPrice.getText()));
        // 600 + 34 − 10 = 624.00; the 34 is 5% of the original 680, where 5% of 600 would be 30.
        assertEquals("624.00", binding.createOrderTotalPrice.getText().toString());

        // the agreement unticked: its dialog asks first
        GoodsApp.click(binding.createOrderReadBtn);
        // Ordering with the agreement unticked opens the agreement dialog instead of an order;
        // agreeing in it lets the next tap through.
        GoodsApp.click(binding.createOrderBtn);
        server.settle();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The dialog's content names the underwriting notice.
        assertTrue(((TextView) agreement.findViewById(R.id.tv_agreement_content)).getText().toString().contains("《承保告知书》"));
        agreement.findViewById(R.id.tv_agree).performClick();

        // With the balance short, the order waits for payment on the QR code page rather than
        // asking for the pay password.
        JsonObject order = placedOrder(page, binding.createOrderBtn);
        assertEquals("624.00", order.get("transactionPrice").getAsString());
        // The order carries the bargain's number, which ties it to the agreed bargain.
        assertEquals("KJ2025011200102", order.get("bargainOrderNo").getAsString());
    }

    @Test
    public void aBargainAgreedInTheChatIsOrderedFromItsPageAndAWrongPayPasswordRefused() {
        // the chat's H5 page hands the agreed bargain on to the checkout
        server.store().find("bargains", "bargainOrderNo", "KJ2025011200102").addProperty("status", "SUCCESS");
        GoodsDetailsEntity goods = new GoodsDetailsEntity();
        goods.setGoodsNo("G202501020002");
        goods.setGameId(2);
        goods.setPrice("600.00");
        goods.setOrderType("BARGAIN");
        CreateOrderBargainActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/CreateOrderBargain")
                .withBoolean("isFromBargainIM", true).withBoolean("isFromGoodsDetails", true).withString("goodsNo", "G202501020002")
                .withString("bargainOrderNo", "KJ2025011200102").withSerializable("goodsInfo", goods), CreateOrderBargainActivity.class);
        ActivityCreateOrderBargainBinding binding = GoodsApp.binding(page);
        // Waits for any total, then one more settle lets the page's remaining answers arrive
        // before the tap.
        GoodsApp.settleUntil(server, () -> binding.createOrderTotalPrice.getText().length() > 0);
        server.settle();

        GoodsApp.click(binding.createOrderBtn);
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof NumPasswordDialog);
        // The order already exists when the password is asked for, so a refused password leaves it
        // unpaid.
        JsonObject order = server.store().all("orders").get(server.store().all("orders").size() - 1);
        assertEquals("KJ2025011200102", order.get("bargainOrderNo").getAsString());
        ((NumPasswordDialog) ShadowDialog.getLatestDialog()).mPswEditText.setText("654321");
        server.settle();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the order WAIT_PAY.
        assertEquals("WAIT_PAY", order.get("orderStatus").getAsString());
    }
}
