/*
 * Covers the buyer's side of a seller's price change. openTheChange routes a BUYER_CONFIRM change
 * for order 901, from 1288.00 to 1200.00, straight to the confirm page. Two tests instead publish
 * a modifyOrderMsg card into the chat with 90004 and act from its button. Results are read from
 * the server store: the order's transactionPrice, the change's status and refundAccount, and the
 * coupon's status. The last test drives ModifyThePriceAdapter directly, without the server.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.msg.entity.PriceChangeBean;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.activity.modifyThePrice.ModifyThePriceActivity;
import com.evsatro.msg.ui.activity.modifyThePrice.ModifyThePriceAdapter;
import com.evsatro.msg.ui.activity.modifyThePrice.MsgCouponExplainDialog;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The buyer confirms the price the seller changed an order to, once, with a coupon explained and taken off.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyThePriceTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theBuyerConfirmsTheNewPriceOnce() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        ModifyThePriceActivity page = openTheChange();
        server.settle();
        // The new price 1200.00 is shown as "1200".
        assertTrue(Views.texts(page).contains("1200"));

        MsgApp.click(page.findViewById(R.id.tv_confirm));
        server.settle();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // Confirming saves the new price as the order's transactionPrice.
        assertEquals("1200.00", server.store().find("orders", "orderId", "901").get("transactionPrice").getAsString());

        // A second confirm of the same change number is refused with "改价已确认", so a change is
        // confirmed only once.
        ModifyThePriceActivity again = openTheChange();
        server.settle();
        MsgApp.click(again.findViewById(R.id.tv_confirm));
        server.settle();
        assertEquals("改价已确认", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBuyerGivesTheAccountALoweredPricesDifferenceGoesBackTo() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // A REFUND_OFFLINE card for a price lowered from 1288.00 to 1200.00, a difference of 88;
        // its button asks for the account to refund to.
        MessageStore.getInstance().publish("90004", Conversation.ConversationType.PRIVATE, "10001",
                "panzhi:modifyOrderMsg", ("{\"content\":{\"title\":\"改价通知\",\"type\":\"REFUND_OFFLINE\",\"modifyOrderNo\":\"M2025011000001\","
                        + "\"orderId\":\"901\",\"idToken\":\"mo-1\",\"text\":\"卖家降价88元，差价将退回您的账户\"}}").getBytes(StandardCharsets.UTF_8));
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "90004", (Bundle) null);
        Activity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        MsgApp.click(Views.withText(chat, "填写收款信息"));
        // The account form is a dialog, so its fields are found in the dialog's window, not in the
        // chat.
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_receiving_account)).setText("zm@alipay.com");
        ((EditText) form.findViewById(R.id.et_confirm_the_account)).setText("zm@alipay.cn");
        // The two accounts differ (".com" against ".cn"), so "账户不一致" appears before anything
        // reaches the server.
        MsgApp.click(form.findViewById(R.id.tv_confirm));
        assertEquals("账户不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_confirm_the_account)).setText("zm@alipay.com");
        ((EditText) form.findViewById(R.id.et_real_name)).setText("张明");
        MsgApp.click(form.findViewById(R.id.tv_confirm));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The refund account is saved as an object inside the change's row, found by its change
        // number.
        JsonObject account = server.store().find("priceChanges", "modifyOrderNo", "M2025011000001").getAsJsonObject("refundAccount");
        assertEquals("zm@alipay.com", account.get("paymentAccount").getAsString());
        assertEquals("张明", account.get("realName").getAsString());
    }

    @Test
    public void theBuyerPaysARaisedPricesDifferenceOnlineFromTheCard() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // A BUYER_PAYMENT_ONLINE card asking 40.00 more for order 902, to be paid through Alipay.
        MessageStore.getInstance().publish("90004", Conversation.ConversationType.PRIVATE, "10001",
                "panzhi:modifyOrderMsg", ("{\"content\":{\"title\":\"改价通知\",\"type\":\"BUYER_PAYMENT_ONLINE\",\"modifyOrderNo\":\"M2025011200002\","
                        + "\"orderId\":\"902\",\"idToken\":\"mo-2\",\"payWay\":\"ALIPAY\",\"differencePrice\":\"40.00\"}}").getBytes(StandardCharsets.UTF_8));
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "90004", (Bundle) null);
        Activity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        MsgApp.click(Views.withText(chat, "去支付"));
        // the change's pay string goes to Alipay, which can't pay here: the app tells so, and the change stays unpaid
        MsgApp.settleUntil(server, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        // The failed payment leaves the change at WAIT_PAY.
        assertEquals("WAIT_PAY", server.store().find("priceChanges", "modifyOrderNo", "M2025011200002").get("status").getAsString());
        // The failed payment also leaves order 902 at its old price of 680.00.
        assertEquals("680.00", server.store().find("orders", "orderId", "902").get("transactionPrice").getAsString());
    }

    @Test
    public void aCouponIsExplainedAndTakenOffTheNewPrice() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        ModifyThePriceActivity page = openTheChange();
        // the coupons come between the price header and the footer
        RecyclerView coupons = page.findViewById(R.id.rc_content);
        // More than two items means at least one coupon sits between the header and the footer.
        MsgApp.settleUntil(server, () -> coupons.getAdapter().getItemCount() > 2);
        // The scan starts at 1, past the header, and moves forward until a row shows the "满100减10"
        // coupon.
        int first = 1;
        while (!Views.row(coupons, first).contains("满100减10")) {
            first++;
        }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls to the coupon first.
        coupons.scrollToPosition(first);
        server.settle();
        View coupon = coupons.findViewHolderForAdapterPosition(first).itemView;

        MsgApp.click(coupon.findViewById(R.id.coupon_explain));
        Dialog explain = ShadowDialog.getLatestDialog();
        // The explain button opens a MsgCouponExplainDialog, which shows the coupon's id "C0001".
        assertTrue(explain instanceof MsgCouponExplainDialog);
        assertTrue(Views.texts(explain.getWindow().getDecorView()).contains("券ID: C0001"));
        MsgApp.click(explain.findViewById(R.id.text_cancle));
        // The cancel button closes the dialog.
        assertFalse(explain.isShowing());

        // The coupon is chosen before confirming, so its 10 comes off: 1200.00 − 10 = 1190.00,
        // since 1200 reaches the coupon's 100 minimum.
        MsgApp.click(coupon.findViewById(R.id.select_linear));
        MsgApp.click(page.findViewById(R.id.tv_confirm));
        server.settle();
        assertEquals("1190.00", server.store().find("orders", "orderId", "901").get("transactionPrice").getAsString());
        // Confirming with the coupon marks it USED in the store.
        assertEquals("USED", server.store().find("coupons", "couponsCode", "C0001").get("status").getAsString());
    }

    @Test
    public void aRowReboundToAUsedCouponCannotBeChosen() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        ModifyThePriceActivity page = openTheChange();
        server.settle();
        RecyclerView coupons = page.findViewById(R.id.rc_content);
        ModifyThePriceAdapter adapter = (ModifyThePriceAdapter) coupons.getAdapter();
        // One coupon is marked usable; the other, with couponsStatus 1, is the used one.
        CouponEntity usable = new CouponEntity();
        usable.setId(1);
        usable.setCanUse(true);
        CouponEntity used = new CouponEntity();
        used.setId(2);
        used.setCouponsStatus(1);
        // Setting the list directly puts the two coupons at positions 1 and 2, after the header.
        adapter.setListBeans(new ArrayList<>(List.of(usable, used)));
        // one row's views, bound first to the usable coupon and then, recycled, to the used one
        RecyclerView.ViewHolder row = adapter.createViewHolder(coupons, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 2);
        // After rebinding to the used coupon, the row cannot be chosen and its seizeRela view
        // shows.
        assertFalse(row.itemView.findViewById(R.id.select_linear).isEnabled());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.seizeRela).getVisibility());
    }

    /** The seller's change of order 901's price to 1200, as the buyer's confirm page opens it. */
    private static ModifyThePriceActivity openTheChange() {
        // BUYER_CONFIRM is the type that opens the buyer's confirm page, for change M2025011000001
        // of order 901 in game 1.
        PriceChangeBean change = new PriceChangeBean();
        change.setType("BUYER_CONFIRM");
        change.setModifyOrderNo("M2025011000001");
        change.setOrderId("901");
        change.setGameId("1");
        change.setOldTransactionPrice("1288.00");
        change.setNewTransactionPrice("1200.00");
        // A zero coupon discount, so the page starts from the plain 1200.00.
        change.setNewCouponDiscount("0");
        // The change travels as a Serializable under the key "PriceChangeBean".
        return MsgApp.open(ARouter.getInstance().build("/msg/PriceChangeConfirm")
                .withSerializable("PriceChangeBean", change), ModifyThePriceActivity.class);
    }
}
