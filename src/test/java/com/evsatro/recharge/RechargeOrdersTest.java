/*
 * Drives the recharge pages in Robolectric against the ServerRule's store. Each test starts the
 * app as user 13800000001, opens a page by its router path and settles the server so the page has
 * its answers, then reads the page's binding or the stored order. The checks cover the records'
 * tabs and lists, an order's details (cancel, card, receipt) and the pay success page. Cancelling
 * and receipt are checked both on screen and in the stored order's fields. Two tests keep the
 * records page open while the details page cancels an order, to see the records refresh.
 */
package com.evsatro.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.auction.AuctionApp;
import com.evsatro.recharge.activity.PaySucceedActivity;
import com.evsatro.recharge.activity.RechargeOrderDetailActivity;
import com.evsatro.recharge.activity.RechargeTheListActivity;
import com.evsatro.recharge.activity.TopUpCenterActivity;
import com.evsatro.recharge.databinding.ActivityPaySucceedBinding;
import com.evsatro.recharge.databinding.ActivityRechargeOrderDetailBinding;
import com.evsatro.recharge.databinding.ActivityRechargeTheListBinding;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The recharge records with their four tabs, an order's details (cancel, card, receipt) and the pay success page. */
@RunWith(RobolectricTestRunner.class)
public class RechargeOrdersTest {

    /**
     * JUnit makes a new instance, and so a new ServerRule, for each test method; the tests read
     * and change its store directly through store().
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theRecordsListTheOrdersOfEachTab() {
        AuctionApp.start(server, "13800000001");
        RechargeTheListActivity page = AuctionApp.open(ARouter.getInstance().build("/Recharge/RechargeRecord"), RechargeTheListActivity.class);
        server.settle();
        ActivityRechargeTheListBinding binding = AuctionApp.binding(page);
        // The records have four tabs, and the tab on show when the page opens lists three orders
        // for this user.
        assertEquals(4, binding.rcTab.getAdapter().getItemCount());
        assertEquals(3, list(page).getAdapter().getItemCount());

        // Position 1 is the pending tab; clicking its holder switches the pager, and the list of
        // that tab then loads its one pending order.
        binding.rcTab.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tab's list fills only after its own request, so the test settles until the count
        // reaches 1 before asserting it.
        AuctionApp.settleUntil(server, () -> list(page).getAdapter().getItemCount() == 1);
        assertEquals(1, list(page).getAdapter().getItemCount());
    }

    @Test
    public void aPendingOrderIsCancelledFromItsDetails() {
        AuctionApp.start(server, "13800000001");
        // RC20250105001 is this user's pending order, passed as the orderNo extra that the details
        // page loads.
        RechargeOrderDetailActivity page = AuctionApp.open(ARouter.getInstance().build("/Recharge/RechargeDetail")
                .withString("orderNo", "RC20250105001"), RechargeOrderDetailActivity.class);
        server.settle();
        ActivityRechargeOrderDetailBinding binding = AuctionApp.binding(page);
        // the pay types are asked for once the order's details have come
        AuctionApp.settleUntil(server, () -> binding.payTypeRecycler.getAdapter().getItemCount() == 2);
        // The remaining-pay-time row shows while the order waits for payment; its going GONE below
        // is how the page shows the close.
        assertEquals(View.VISIBLE, binding.waitRemainderPayTime.getVisibility());
        assertEquals(2, binding.payTypeRecycler.getAdapter().getItemCount());

        // The cancel button only opens a confirmation dialog, and the order is closed once that
        // dialog's 确定取消 text is clicked.
        AuctionApp.click(AuctionApp.withText(binding.getRoot(), "取消订单"));
        Dialog sure = ShadowDialog.getLatestDialog();
        AuctionApp.click(AuctionApp.withText(sure.getWindow().getDecorView(), "确定取消"));
        // The stored orderStatus is awaited first and the view after it, because the row is hidden
        // only once the page has the cancel's answer.
        AuctionApp.settleUntil(server, () -> "ORDER_CLOSE".equals(order("RC20250105001")));
        assertEquals("ORDER_CLOSE", order("RC20250105001"));
        AuctionApp.settleUntil(server, () -> binding.waitRemainderPayTime.getVisibility() == View.GONE);
        assertEquals(View.GONE, binding.waitRemainderPayTime.getVisibility());
    }

    @Test
    public void anOrderCancelledFromTheRecordsLeavesThePendingTabEmpty() {
        AuctionApp.start(server, "13800000001");
        RechargeTheListActivity records = AuctionApp.open(ARouter.getInstance().build("/Recharge/RechargeRecord"), RechargeTheListActivity.class);
        server.settle();
        ActivityRechargeTheListBinding binding = AuctionApp.binding(records);
        binding.rcTab.findViewHolderForAdapterPosition(1).itemView.performClick();
        AuctionApp.settleUntil(server, () -> list(records).getAdapter().getItemCount() == 1);

        // Clicking the pending order starts the details page; started returns that start intent,
        // which Robolectric builds so the records page stays open underneath.
        AuctionApp.click(list(records).findViewHolderForAdapterPosition(0).itemView);
        RechargeOrderDetailActivity page = Robolectric.buildActivity(RechargeOrderDetailActivity.class,
                AuctionApp.started(RechargeOrderDetailActivity.class.getName())).setup().get();
        server.settle();
        AuctionApp.click(AuctionApp.withText(AuctionApp.binding(page).getRoot(), "取消订单"));
        AuctionApp.click(AuctionApp.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定取消"));
        AuctionApp.settleUntil(server, () -> "ORDER_CLOSE".equals(order("RC20250105001")));

        // the records are told of the change and the pending tab, now without orders, is refreshed
        AuctionApp.settleUntil(server, () -> list(records).getAdapter().getItemCount() == 0);
        assertEquals(0, list(records).getAdapter().getItemCount());
    }

    @Test
    public void aTabShownEmptyShowsTheOrderALaterRefreshBrings() {
        AuctionApp.start(server, "13800000001");
        // the user has no cancelled order yet: the cancelled tab shows its empty view
        server.store().find("rechargeOrders", "orderNo", "RC20250105003").addProperty("userId", "10002");
        RechargeTheListActivity records = AuctionApp.open(ARouter.getInstance().build("/Recharge/RechargeRecord"), RechargeTheListActivity.class);
        server.settle();
        // Position 3 is the cancelled tab.
        AuctionApp.<ActivityRechargeTheListBinding>binding(records).rcTab.findViewHolderForAdapterPosition(3).itemView.performClick();
        server.settle();
        // isShown is false while the list itself is hidden, which is how the tab shows its empty
        // state here.
        assertFalse(list(records).isShown());

        // the pending order, cancelled from its details, comes into the tab and is shown
        RechargeOrderDetailActivity page = AuctionApp.open(ARouter.getInstance().build("/Recharge/RechargeDetail")
                .withString("orderNo", "RC20250105001"), RechargeOrderDetailActivity.class);
        server.settle();
        AuctionApp.click(AuctionApp.withText(AuctionApp.binding(page).getRoot(), "取消订单"));
        AuctionApp.click(AuctionApp.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定取消"));
        // The records page was left on the cancelled tab, so the order closed on the details page
        // comes in as that tab's one entry.
        AuctionApp.settleUntil(server, () -> list(records).getAdapter().getItemCount() == 1);
        assertTrue(list(records).isShown());
    }

    @Test
    public void aPaidCardOrderShowsItsCardAndIsReceived() {
        AuctionApp.start(server, "13800000001");
        RechargeOrderDetailActivity page = AuctionApp.open(ARouter.getInstance().build("/Recharge/RechargeDetail")
                .withString("orderNo", "RC20250105002"), RechargeOrderDetailActivity.class);
        server.settle();
        ActivityRechargeOrderDetailBinding binding = AuctionApp.binding(page);

        // RC20250105002 is a paid card order: the extract button asks the server for the card and
        // shows it in a dialog, read here through tv_card_num.
        AuctionApp.click(binding.extractOrderPassword);
        server.settle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("CARD-0001-7788", ((TextView) card.findViewById(R.id.tv_card_num)).getText().toString());
        // The card dialog is closed so that the next latest dialog is the receipt confirmation.
        card.dismiss();

        // Receipt also needs a confirm click, on 我已确认, and its result is read from the stored
        // receiptStatus rather than from the page.
        AuctionApp.click(binding.tvSureReceipt);
        AuctionApp.click(AuctionApp.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我已确认"));
        AuctionApp.settleUntil(server, () -> "USER_RECEIPT".equals(server.store().find("rechargeOrders", "orderNo", "RC20250105002").get("receiptStatus").getAsString()));
        assertEquals("USER_RECEIPT", server.store().find("rechargeOrders", "orderNo", "RC20250105002").get("receiptStatus").getAsString());
    }

    @Test
    public void thePaySuccessPageLeadsToTheCardOrAnotherTopUp() {
        AuctionApp.start(server, "13800000001");
        PaySucceedActivity page = AuctionApp.open(ARouter.getInstance().build("/Recharge/RechargeSucceed")
                .withString("orderNo", "RC20250105002"), PaySucceedActivity.class);
        server.settle();
        ActivityPaySucceedBinding binding = AuctionApp.binding(page);
        // For a paid order the success page's tip and button point to extracting the card from the
        // order details.
        assertEquals("您已支付成功，请前往订单详情提取卡密", binding.tvTips.getText().toString());
        assertEquals("获取充值卡密", binding.tvGetCar.getText().toString());

        // tvGetCar starts the order details and tvBuyAgain the top-up centre; started is read here
        // as non-null once an activity of that class has been started.
        AuctionApp.click(binding.tvGetCar);
        assertNotNull(AuctionApp.started(RechargeOrderDetailActivity.class.getName()));
        AuctionApp.click(binding.tvBuyAgain);
        assertNotNull(AuctionApp.started(TopUpCenterActivity.class.getName()));
    }

    /**
     * Reads the stored orderStatus of the order with that number, e.g. ORDER_CLOSE after a cancel.
     */
    private String order(String orderNo) {
        return server.store().find("rechargeOrders", "orderNo", orderNo).get("orderStatus").getAsString();
    }

    /** The list of the record tab on show. */
    private static RecyclerView list(RechargeTheListActivity page) {
        ActivityRechargeTheListBinding binding = AuctionApp.binding(page);
        // The pager's first child is its inner RecyclerView, which holds one page per tab.
        RecyclerView pages = (RecyclerView) binding.vpData.getChildAt(0);
        // The holder at the current item is the page of the tab on show; it exists only once the
        // pager has laid that page out, which is why callers settle first.
        View current = pages.findViewHolderForAdapterPosition(binding.vpData.getCurrentItem()).itemView;
        // Each tab page has its own rc_data list, so the list returned changes when the tab
        // changes.
        return current.findViewById(R.id.rc_data);
    }
}
