/*
 * Drives the top-up centre in Robolectric against the ServerRule's store. Opening the page picks a
 * game and loads its categories and denominations. One test orders a denomination through the
 * confirm dialog and checks the new stored order and the failed pay channel. Another opens the tip
 * dialog and switches games through the more popup. A third adds a game with no categories to the
 * store, then checks that the category list hidden for it comes back for the next game.
 */
package com.evsatro.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.auction.AuctionApp;
import com.evsatro.recharge.activity.RechargeOrderDetailActivity;
import com.evsatro.recharge.activity.TopUpCenterActivity;
import com.evsatro.recharge.databinding.ActivityTopUpCenterBinding;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The top-up centre: a game, its second-level category and a denomination are chosen, the order is
 * confirmed with the account to top up and paid through the pay channel.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpCenterTest {

    /**
     * A new ServerRule comes with each test instance, so the game added to the store in one test
     * is built into that test's store only.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aDenominationIsOrderedAndHandedToThePayChannel() {
        AuctionApp.start(server, "13800000001");
        TopUpCenterActivity page = AuctionApp.open(ARouter.getInstance().build("/Recharge/TopUpCenter"), TopUpCenterActivity.class);
        server.settle();
        ActivityTopUpCenterBinding binding = AuctionApp.binding(page);
        assertEquals("王者荣耀", binding.tvGameName.getText().toString());
        // the first enabled category (QQ区) and its first enabled denomination are chosen
        assertEquals(2, binding.rcDepositType.getAdapter().getItemCount());
        assertEquals(4, binding.rcDenomination.getAdapter().getItemCount());
        // The pay button carries the price of the denomination chosen on opening, here ¥6.00.
        assertEquals("¥6.00 立即充值", binding.tvRecharge.getText().toString());

        // The pay button opens a confirm dialog whose tv_pay stays disabled until an account is
        // typed into order_ed_card.
        AuctionApp.click(binding.tvRecharge);
        Dialog confirm = ShadowDialog.getLatestDialog();
        View pay = confirm.findViewById(R.id.tv_pay);
        assertFalse(pay.isEnabled());
        ((EditText) confirm.findViewById(R.id.order_ed_card)).setText("987654321");
        // The store already holds seeded orders, so the count taken before the click lets the wait
        // below see the one order the pay click adds.
        int orders = server.store().all("rechargeOrders").size();
        AuctionApp.click(pay);
        AuctionApp.settleUntil(server, () -> server.store().all("rechargeOrders").size() > orders);

        // The newest order is the last entry of the store's list; it keeps the typed account, the
        // chosen denomination's serviceId and PAY_PENDING status.
        JsonObject order = server.store().all("rechargeOrders").get(server.store().all("rechargeOrders").size() - 1);
        assertEquals("987654321", order.get("rechargeAccount").getAsString());
        assertEquals("S1", order.get("serviceId").getAsString());
        assertEquals("PAY_PENDING", order.get("orderStatus").getAsString());
        // the pay channel can't finish the payment here: the app tells so and shows the order
        assertEquals(RechargeOrderDetailActivity.class.getName(), AuctionApp.started(RechargeOrderDetailActivity.class.getName()).getComponent().getClassName());
        // The toast reports the failed payment with text starting 支付失败.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
    }

    @Test
    public void theTipAndAnotherGameAreShown() {
        AuctionApp.start(server, "13800000001");
        TopUpCenterActivity page = AuctionApp.open(ARouter.getInstance().build("/Recharge/TopUpCenter"), TopUpCenterActivity.class);
        server.settle();
        ActivityTopUpCenterBinding binding = AuctionApp.binding(page);
        assertEquals("充值前请确认账号无误", binding.tvTip.getText().toString());
        // llTip opens a dialog with a tv_i_know button; it is dismissed before the more popup is
        // opened.
        AuctionApp.click(binding.llTip);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_i_know));
        ShadowDialog.getLatestDialog().dismiss();

        AuctionApp.click(binding.llMore);
        // The popup appears through the main looper, and 100 ms of idling lets it show before the
        // latest popup window is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View more = org.robolectric.Shadows.shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView games = more.findViewById(R.id.rc_game);
        assertEquals(2, games.getAdapter().getItemCount());
        // The second game, 和平精英, has one category, so the category list drops to one entry once
        // its load comes back.
        games.getChildAt(1).performClick();
        AuctionApp.settleUntil(server, () -> binding.rcDepositType.getAdapter().getItemCount() == 1);
        assertEquals("和平精英", binding.tvGameName.getText().toString());
        assertEquals(1, binding.rcDepositType.getAdapter().getItemCount());
    }

    @Test
    public void aGameWithoutCategoriesDoesNotHideTheCategoriesOfTheNextGame() {
        AuctionApp.start(server, "13800000001");
        // R3 is added to the store as an enabled game with no categories before the page opens,
        // and it appears at position 2 of the games popup.
        JsonObject noCategories = new JsonObject();
        noCategories.addProperty("id", "R3");
        noCategories.addProperty("name", "原神");
        noCategories.addProperty("cover", "");
        noCategories.addProperty("rechargeRemark", "");
        noCategories.addProperty("enable", true);
        server.store().add("rechargeCategories", noCategories);
        TopUpCenterActivity page = AuctionApp.open(ARouter.getInstance().build("/Recharge/TopUpCenter"), TopUpCenterActivity.class);
        server.settle();
        ActivityTopUpCenterBinding binding = AuctionApp.binding(page);

        pickGame(page, binding, 2);
        // For a game without categories the category list goes GONE and llOutOfStock shows.
        AuctionApp.settleUntil(server, () -> binding.rcDepositType.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding.llOutOfStock.getVisibility());

        // 和平精英 has a category (安卓), though no denomination in it yet
        pickGame(page, binding, 1);
        // Picking a game that has a category must bring the list back to VISIBLE rather than keep
        // the GONE set for R3.
        AuctionApp.settleUntil(server, () -> binding.rcDepositType.getAdapter().getItemCount() == 1);
        assertEquals("和平精英", binding.tvGameName.getText().toString());
        assertEquals(View.VISIBLE, binding.rcDepositType.getVisibility());
    }

    /**
     * Opens the more popup and clicks the game at a position; getChildAt counts laid-out rows, so
     * the position holds only while every game row is laid out.
     */
    private static void pickGame(TopUpCenterActivity page, ActivityTopUpCenterBinding binding, int position) {
        AuctionApp.click(binding.llMore);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View more = org.robolectric.Shadows.shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView games = more.findViewById(R.id.rc_game);
        games.getChildAt(position).performClick();
    }
}
