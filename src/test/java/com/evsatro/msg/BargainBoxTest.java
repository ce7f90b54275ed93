/*
 * Drives the seller's bargain box and the bargain tab of the Messages screen against the fake
 * server, logging in as seller 13800000002 or buyer 13800000001. openBox waits for the chat row
 * showing two offers, scrolls it into view and taps it, returning the box dialog. The box must
 * list both offers newest first, save counter-offer settings checked against the fee, refuse a
 * zero price and switch on the flash-sale counter. bargainTab switches the tab's pager to the
 * bargain page. sessions then counts a sub-tab's rows through the fragment kept under its tag, so
 * tests can switch sub-tabs and filters and compare counts.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.ui.activity.MessageActivity;
import com.evsatro.msg.ui.activity.bargaincenter.BargainCenterActivity;
import com.evsatro.msg.ui.bargainMsg.DialogBargainingBox;
import com.evsatro.msg.ui.dialog.CounterOfferSettingDialog;
import com.evsatro.msg.ui.view.MsgCounterOfferSettingItemView;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.userinfo.RongUserInfoManager;

/**
 * The bargain box of the Messages tab: the sessions of one goods with who bargains in them, the
 * seller's counter-offer settings, and a session opening the bargain centre.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainBoxTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theBoxListsEachBuyersOfferSavesTheSettingsAndOpensASession() {
        DialogBargainingBox box = openBox();
        RecyclerView rows = box.findViewById(R.id.rv_data);
        // The rows load asynchronously, so the test polls until both offers are present before
        // reading them.
        MsgApp.settleUntil(server, () -> rows.getAdapter().getItemCount() == 2);
        String newest = Views.row(rows, 0);
        // The row text is passed as the message so a failure shows what the row held.
        assertTrue(newest, newest.contains("出价¥1000.00") && newest.contains("买家说：诚心要，1000出"));
        assertTrue(Views.row(rows, 1).contains("出价¥1100.00"));
        // the buyers' uids came encrypted with the uid secret: decrypted, they name the buyers
        assertEquals("新手玩家", RongUserInfoManager.getInstance().getUserInfo("10003").getName());
        assertEquals("玩家小明", RongUserInfoManager.getInstance().getUserInfo("10001").getName());

        // auto-agree at 1200: the fee (5%) is checked and told with what the seller gets, then the settings are saved for the goods
        MsgApp.click(box.findViewById(R.id.tv_counter_offer_settings));
        server.settle();
        // The settings dialog is taken as the latest one shown, so no other dialog may open
        // between the click and this line.
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof CounterOfferSettingDialog);
        // each setting shows its own mode
        String modes = Views.texts(settings.getWindow().getDecorView());
        for (String mode : new String[]{"自动同意买家出价", "自动拒绝买家出价", "太抢手？不想被砍价", "当前商品参与秒杀", "保存"}) {
            assertTrue(modes, modes.contains(mode));
        }
        MsgCounterOfferSettingItemView autoAgree = settings.findViewById(R.id.view_auto_agree_item);
        // The switch is opened before the price is set, so the price counts toward the auto-agree
        // setting.
        autoAgree.openSwitch(true);
        autoAgree.setPrice("1200");
        // The fee check is asynchronous: the test waits for the save button to enable and the
        // estimate to be visible and non-empty before reading it.
        MsgApp.settleUntil(server, () -> settings.findViewById(R.id.tv_save).isEnabled()
                && autoAgree.getViewBinding().tvItemEstimatedPrice.getVisibility() == View.VISIBLE
                && autoAgree.getViewBinding().tvItemEstimatedPrice.length() > 0);
        // With a 5% fee, 1200 × 0.05 = 60 in fees, so the seller gets 1200 − 60 = 1140.
        assertEquals("预估到手价¥1140  (代售费¥60)", autoAgree.getViewBinding().tvItemEstimatedPrice.getText().toString());
        MsgApp.click(settings.findViewById(R.id.tv_save));
        server.settle();
        // The saved config is looked up by the goods number of the box's goods.
        JsonObject saved = server.store().find("counterOfferConfigs", "goodsNo", "G202501010001");
        assertEquals("1200", saved.get("autoAgreePrice").getAsString());
        assertTrue(saved.get("autoAgreePriceSwitch").getAsBoolean());
        assertTrue(!settings.isShowing());

        // Row 0 is the newest offer; its session id is what the bargain centre must receive.
        MsgApp.click(rows.findViewHolderForAdapterPosition(0).itemView);
        BargainCenterActivity centre = MsgApp.started(MsgApp.awaitStarted(), BargainCenterActivity.class);
        server.settle();
        assertEquals("2", centre.getIntent().getStringExtra("sessionId"));
        assertTrue(!box.isShowing());
    }

    /** An auto-agree price changed to 0 leaves nothing to save. */
    @Test
    public void anAutoAgreePriceOfZeroIsNotSaved() {
        DialogBargainingBox box = openBox();
        MsgApp.click(box.findViewById(R.id.tv_counter_offer_settings));
        server.settle();
        Dialog settings = ShadowDialog.getLatestDialog();
        MsgCounterOfferSettingItemView autoAgree = settings.findViewById(R.id.view_auto_agree_item);
        autoAgree.openSwitch(true);
        autoAgree.setPrice("1200");
        MsgApp.settleUntil(server, () -> settings.findViewById(R.id.tv_save).isEnabled()
                && autoAgree.getViewBinding().tvItemEstimatedPrice.getVisibility() == View.VISIBLE);
        // The price field is edited directly, as if the seller had typed 0, rather than through
        // setPrice.
        autoAgree.getViewBinding().etItemPrice.setText("0");
        // The save button is disabled again only once the changed price has been checked, so the
        // test polls for that.
        MsgApp.settleUntil(server, () -> !settings.findViewById(R.id.tv_save).isEnabled());
        assertTrue(!settings.findViewById(R.id.tv_save).isEnabled());
    }

    /** The seller's flash-sale price counters new offers by itself once its switch in the box is on. */
    @Test
    public void theBoxSwitchesOnTheFlashSalePricesAutomaticCounter() {
        DialogBargainingBox box = openBox();
        server.settle();
        // The switch in the box itself, not the settings dialog, turns on the flash-sale price's
        // automatic counter.
        MsgApp.click(box.findViewById(R.id.view_switch));
        server.settle();
        assertEquals("自动还价已开启", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The flag is stored in the same per-goods config record as the other counter-offer
        // settings.
        assertTrue(server.store().find("counterOfferConfigs", "goodsNo", "G202501010001").get("sharePriceAutoAgreeSwitch").getAsBoolean());
    }

    @Test
    public void theBargainTabListsTheSessionsByWhoStartedThemAndWhetherTheyGoOn() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        // the offer of session 2 was refused: it has ended
        server.store().find("bargains", "id", "105").addProperty("status", "FAILED");
        MessageActivity tab = bargainTab();
        RecyclerView titles = Views.all(tab, RecyclerView.class).stream().filter(list -> list.getId() == R.id.rv_title).findFirst().get();
        // Sub-tab 0 lists one session for this seller.
        assertEquals(1, sessions(tab, 0));

        MsgApp.click(titles.findViewHolderForAdapterPosition(1).itemView);
        MsgApp.later(server);
        // Sub-tab 1 shows its empty sign, so it counts 0.
        assertEquals(0, sessions(tab, 1));

        // the ended ones, then those of them the user started (none: both are offers received)
        MsgApp.click(titles.findViewHolderForAdapterPosition(3).itemView);
        MsgApp.later(server);
        assertEquals(1, sessions(tab, 3));
        // Tapping the ended sub-tab also brings up its sort popup.
        android.widget.PopupWindow sort = org.robolectric.Shadows.shadowOf(tab.getApplication()).getLatestPopupWindow();
        assertTrue(sort instanceof com.evsatro.msg.ui.view.BargainMessageSortPopWindow && sort.isShowing());
        // Picking the "我发起的" (started by me) filter leaves no sessions, and the popup must close
        // after the choice.
        MsgApp.click(Views.withText(sort.getContentView(), "我发起的"));
        MsgApp.later(server);
        assertEquals(0, sessions(tab, 3));
        assertTrue(!sort.isShowing());
    }

    /** A buyer's started tab lists the bargains the buyer made (sessions the seller's row holds), one of them pinned on a long press. */
    @Test
    public void theBuyersStartedTabListsTheirBargainsAndPinsOne() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        MessageActivity tab = bargainTab();
        RecyclerView titles = Views.all(tab, RecyclerView.class).stream().filter(list -> list.getId() == R.id.rv_title).findFirst().get();
        MsgApp.click(titles.findViewHolderForAdapterPosition(1).itemView);
        MsgApp.later(server);
        assertEquals(1, sessions(tab, 1));
        // The fragment is found by the tag the screen gives each sub-tab, "BargainList_" followed
        // by its position.
        RecyclerView started = tab.getSupportFragmentManager().findFragmentByTag("BargainList_1").getView().findViewById(R.id.rv_msg_list);
        String row = Views.row(started, 0);
        assertTrue(row, row.contains("发起砍价 #G202501010001 ¥1288"));

        // A long press needs a bound view holder, so the test waits until row 0 is laid out.
        MsgApp.settleUntil(server, () -> started.findViewHolderForAdapterPosition(0) != null);
        started.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        android.widget.PopupWindow options = org.robolectric.Shadows.shadowOf(tab.getApplication()).getLatestPopupWindow();
        MsgApp.click(options.getContentView().findViewById(R.id.tv_option_pin));
        MsgApp.later(server);
        // The pin is stored against the buyer's user id, 10001, with the goods number of the
        // pinned bargain.
        assertEquals("G202501010001", server.store().find("bargainTops", "userId", "10001").get("goodsNo").getAsString());
        assertEquals("置顶成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The Messages tab on its bargain page. */
    private MessageActivity bargainTab() {
        MessageActivity tab = MsgApp.open("/msg/message", MessageActivity.class);
        server.settle();
        com.evsatro.msg.databinding.FragmentNewMsgBinding head = androidx.databinding.DataBindingUtil.getBinding(
                tab.getSupportFragmentManager().findFragmentById(R.id.message_container).getView());
        // Page 1 of the pager is the bargain page; the work this posts is run by the call below
        // before the tab is returned.
        head.fragmentNewMsgPager.setCurrentItem(1);
        MsgApp.later(server);
        return tab;
    }

    /** The rows one tab of the bargain list shows, 0 when it shows its empty sign (the screen keeps the tab under its tag). */
    private static int sessions(MessageActivity tab, int position) {
        View list = tab.getSupportFragmentManager().findFragmentByTag("BargainList_" + position).getView();
        // A list that is not in its content state (the empty sign is showing) counts as 0 whatever
        // its adapter holds.
        return ((com.evsatro.res.progressview.ProgressLinearLayout) list.findViewById(R.id.ll_root)).isContentCurrentState()
                ? ((RecyclerView) list.findViewById(R.id.rv_msg_list)).getAdapter().getItemCount() : 0;
    }

    private DialogBargainingBox openBox() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        MessageActivity tab = MsgApp.open("/msg/message", MessageActivity.class);
        // Only the chat list itself is wanted among the screen's several RecyclerViews, so it is
        // picked by its id.
        RecyclerView chats = Views.all(tab, RecyclerView.class).stream()
                .filter(list -> list.getId() == R.id.rc_chat_lists).findFirst().get();
        MsgApp.settleUntil(server, () -> position(chats, "[2条出价]") >= 0);
        // A RecyclerView binds only rows near the screen, so the row is scrolled into view before
        // its view holder can be found.
        chats.scrollToPosition(position(chats, "[2条出价]"));
        // The position is looked up again on each check because the list can change while replies
        // arrive.
        MsgApp.settleUntil(server, () -> chats.findViewHolderForAdapterPosition(position(chats, "[2条出价]")) != null);
        MsgApp.click(chats.findViewHolderForAdapterPosition(position(chats, "[2条出价]")).itemView);
        // The box is the first shown dialog of its type, so an earlier box left showing would be
        // picked instead.
        return (DialogBargainingBox) ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof DialogBargainingBox).findFirst().get();
    }

    /**
     * Scans every row's text in order and returns the first index that contains the text, or -1
     * when no row does.
     */
    private static int position(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Views.row(list, i).contains(text)) {
                return i;
            }
        }
        return -1;
    }
}
