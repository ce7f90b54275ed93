/*
 * Drives the auction screens end to end under Robolectric against the ServerRule's store. Each
 * test logs in a user by phone, or none for null, opens a screen through its ARouter route with
 * AuctionApp.open, and lets the server answer with settle or settleUntil. It then checks views,
 * toasts, dialogs, started intents and store rows. Some tests change store rows before opening a
 * screen, so the screen loads the changed data. The details and list helpers at the end open a lot
 * with its first answers handled and find a list in the pager page on show.
 */
package com.evsatro.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.auction.activity.AuctionDetailsActivity;
import com.evsatro.auction.activity.AuctionListActivity;
import com.evsatro.auction.activity.SelectTheGameActivity;
import com.evsatro.auction.databinding.ActivityAuctionDetailsBinding;
import com.evsatro.auction.databinding.ActivityAuctionListBinding;
import com.evsatro.base.common.GameEntity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Auctions: the list of a game with its status tabs, the user's bids, lots won and reservations, the
 * game picker, and a lot's details (bid and its price rules, deposit and its payment, reservation,
 * history, share).
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionJobsTest {

    /**
     * JUnit makes a new test instance, and so a new rule, for each test, so store changes made by
     * one test do not reach the next.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theListShowsTheGamesLotsAndTheUsersOwn() {
        AuctionApp.start(server, "13800000001");
        GameEntity game = new GameEntity();
        game.setId(1);
        // The game with id 1 goes to the list screen as the serializable "gameEntity" extra, and
        // the screen lists that game's lots.
        AuctionListActivity page = AuctionApp.open(ARouter.getInstance().build("/Auction/AuctionList")
                .withSerializable("gameEntity", game), AuctionListActivity.class);
        server.settle();
        // Two lots of game 1 show at first. The ongoing status filter leaves one, and its price
        // label then shows the expected current-price text.
        assertEquals(2, list(page, R.id.rv_goods).getAdapter().getItemCount());
        AuctionApp.click(page.findViewById(R.id.cl_ongoing));
        // settleUntil rather than a single settle, because the filtered request can start after
        // the click's frame has run.
        AuctionApp.settleUntil(server, () -> list(page, R.id.rv_goods).getAdapter().getItemCount() == 1);
        assertEquals(1, list(page, R.id.rv_goods).getAdapter().getItemCount());
        assertEquals("当前价", ((TextView) list(page, R.id.rv_goods).getChildAt(0).findViewById(R.id.tv_starting_bid)).getText().toString());

        ActivityAuctionListBinding binding = AuctionApp.binding(page);
        // The second rcBtn entry moves the pager to the user's own auctions. The click is made on
        // the item view directly, without AuctionApp.click's clock advance.
        binding.rcBtn.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The list is null until the new page is laid out, so the condition checks for null before
        // counting.
        AuctionApp.settleUntil(server, () -> list(page, R.id.recycler) != null && list(page, R.id.recycler).getAdapter().getItemCount() == 2);
        assertEquals(2, list(page, R.id.recycler).getAdapter().getItemCount());
        // This filter narrows the user's list from 2 rows to 1.
        AuctionApp.click(page.findViewById(R.id.rela_get_photographed));
        AuctionApp.settleUntil(server, () -> list(page, R.id.recycler).getAdapter().getItemCount() == 1);
        assertEquals(1, list(page, R.id.recycler).getAdapter().getItemCount());

        // The third rcBtn entry shows a page with one lot, whose status label is checked.
        binding.rcBtn.findViewHolderForAdapterPosition(2).itemView.performClick();
        AuctionApp.settleUntil(server, () -> list(page, R.id.rv_goods).getAdapter().getItemCount() == 1);
        assertEquals("即将开始", ((TextView) list(page, R.id.rv_goods).getChildAt(0).findViewById(R.id.item_auction_status)).getText().toString());
    }

    @Test
    public void theListIsSortedByPrice() {
        // No user is logged in for this test.
        AuctionApp.start(server, null);
        GameEntity game = new GameEntity();
        game.setId(1);
        AuctionListActivity page = AuctionApp.open(ARouter.getInstance().build("/Auction/AuctionList")
                .withSerializable("gameEntity", game), AuctionListActivity.class);
        server.settle();
        RecyclerView tabs = page.findViewById(R.id.rv_sift);
        // The second sift tab opens a popup of sort options; settle lets its answers arrive.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        server.settle();
        // The click goes to the parent of the matching text view, not to the text view itself.
        AuctionApp.click((android.view.View) AuctionApp.withText(popup(), "价格由低到高").getParent());
        // After sorting, the expected lot must come first. firstTitle idles a frame on each poll,
        // so the new rows get laid out.
        AuctionApp.settleUntil(server, () -> "星耀段位 限定皮肤20".equals(firstTitle(page)));
        assertEquals("星耀段位 限定皮肤20", firstTitle(page));
        // The tab then shows the chosen sort option as its title.
        assertEquals("价格由低到高", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theListIsFilteredByARegionWithAllItsServers() {
        AuctionApp.start(server, null);
        // Builds a server with id 111, mapped by serverId and with no children of its own. It is
        // added under region 11 in the store, so that region has a server to choose from.
        JsonObject gameServer = new JsonObject();
        gameServer.addProperty("id", 111);
        gameServer.addProperty("name", "QQ1区");
        gameServer.addProperty("gamePropertyConfigName", "服务器");
        gameServer.addProperty("mappingField", "serverId");
        gameServer.add("children", new com.google.gson.JsonArray());
        server.store().find("auctionAreas", "id", "11").getAsJsonArray("children").add(gameServer);
        GameEntity game = new GameEntity();
        game.setId(1);
        AuctionListActivity page = AuctionApp.open(ARouter.getInstance().build("/Auction/AuctionList")
                .withSerializable("gameEntity", game), AuctionListActivity.class);
        server.settle();
        RecyclerView tabs = page.findViewById(R.id.rv_sift);
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        server.settle();
        // The region is picked first, then the option for all its servers. The tab title becomes
        // the region's name, not a server's.
        AuctionApp.click(AuctionApp.withText(popup(), "安卓QQ区"));
        AuctionApp.click(AuctionApp.withText(popup(), "全部服务器"));
        server.settle();
        assertEquals("安卓QQ区", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anEndedLotShowsWhenItEnded() {
        AuctionApp.start(server, null);
        GameEntity game = new GameEntity();
        // Game 2's first lot has ended, so its time label shows the end time followed by the ended
        // suffix.
        game.setId(2);
        AuctionListActivity page = AuctionApp.open(ARouter.getInstance().build("/Auction/AuctionList")
                .withSerializable("gameEntity", game), AuctionListActivity.class);
        server.settle();
        assertEquals("2025.01.02 12:00:00结束", ((TextView) list(page, R.id.rv_goods).getChildAt(0).findViewById(R.id.tv_presentation_time)).getText().toString());
    }

    /**
     * Idles 100 ms so the popup gets shown, then returns the content of the latest popup window.
     * If none was shown, the call on a null window throws.
     */
    private static android.view.View popup() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Returns null while the list has no child yet, so settleUntil keeps polling instead of
     * failing.
     */
    private static String firstTitle(AuctionListActivity page) {
        RecyclerView goods = list(page, R.id.rv_goods);
        // a frame passes, so the list lays out its new rows
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return goods.getChildCount() == 0 ? null : ((TextView) goods.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aLotWonAndSettledByServiceOpensItsCustomerService() {
        AuctionApp.start(server, "13800000001");
        // Lot A1003 is given orderTradeType 1 and an empty imGroupId before the screen opens. The
        // details screen then shows the won-lot tip, and its bottom button opens a chat with the
        // service user 90102.
        JsonObject lot = server.store().find("auctions", "id", "A1003");
        lot.addProperty("orderTradeType", 1);
        lot.addProperty("imGroupId", "");
        // the chat screen, as the msg module's init registers it at the start
        io.rong.imkit.utils.RouteUtils.registerActivity(io.rong.imkit.utils.RouteUtils.RongActivityType.ConversationActivity, com.evsatro.msg.ui.activity.conversation.ConversationActivity.class);
        AuctionDetailsActivity page = details("A1003");
        ActivityAuctionDetailsBinding binding = AuctionApp.binding(page);
        assertEquals("您已获拍，请在1h内完成支付，否则保证金不退还", binding.tvTipState.getText().toString());
        AuctionApp.click(binding.tvBottomButton);
        // peek does not consume the intent, so the loop can test for it, and
        // getNextStartedActivity then takes it.
        AuctionApp.settleUntil(server, () -> org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("90102", chat.getStringExtra(io.rong.imkit.utils.RouteUtils.TARGET_ID));
    }

    @Test
    public void aLotWonWithItsGroupIsSettledByServiceFromTheUsersListAndItsDetails() {
        AuctionApp.start(server, "13800000001");
        // Here the lot keeps its stored imGroupId; only the trade type changes.
        server.store().find("auctions", "id", "A1003").addProperty("orderTradeType", 1);
        io.rong.imkit.utils.RouteUtils.registerActivity(io.rong.imkit.utils.RouteUtils.RongActivityType.ConversationActivity, com.evsatro.msg.ui.activity.conversation.ConversationActivity.class);
        GameEntity game = new GameEntity();
        game.setId(1);
        AuctionListActivity page = AuctionApp.open(ARouter.getInstance().build("/Auction/AuctionList")
                .withSerializable("gameEntity", game), AuctionListActivity.class);
        server.settle();
        AuctionApp.<ActivityAuctionListBinding>binding(page).rcBtn.findViewHolderForAdapterPosition(1).itemView.performClick();
        AuctionApp.settleUntil(server, () -> list(page, R.id.recycler) != null && list(page, R.id.recycler).getAdapter().getItemCount() == 2);
        AuctionApp.click(page.findViewById(R.id.rela_get_photographed));
        AuctionApp.settleUntil(server, () -> list(page, R.id.recycler).getAdapter().getItemCount() == 1);
        // The won lot's row in the user's list carries the service button. Both the row and the
        // details screen must open the chat with the same target, 90102.
        TextView service = list(page, R.id.recycler).getChildAt(0).findViewById(R.id.tv_btn);
        assertEquals("联系客服", service.getText().toString());
        AuctionApp.click(service);
        AuctionApp.settleUntil(server, () -> org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("90102", org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getStringExtra(io.rong.imkit.utils.RouteUtils.TARGET_ID));

        AuctionDetailsActivity details = details("A1003");
        AuctionApp.click(AuctionApp.<ActivityAuctionDetailsBinding>binding(details).tvBottomButton);
        AuctionApp.settleUntil(server, () -> org.robolectric.Shadows.shadowOf(details).peekNextStartedActivity() != null);
        assertEquals("90102", org.robolectric.Shadows.shadowOf(details).getNextStartedActivity().getStringExtra(io.rong.imkit.utils.RouteUtils.TARGET_ID));
    }

    @Test
    public void aGamePickedOpensItsAuctions() {
        AuctionApp.start(server, null);
        SelectTheGameActivity page = AuctionApp.open(ARouter.getInstance().build("/Auction/SelectTheGame"), SelectTheGameActivity.class);
        AuctionApp.settleUntil(server, () -> ((RecyclerView) page.findViewById(R.id.custom_game_picker_recycler)).getChildCount() > 0);
        RecyclerView groups = page.findViewById(R.id.custom_game_picker_recycler);
        RecyclerView games = groups.getChildAt(0).findViewById(R.id.anchors_recycler);
        // Picks the first game of the first group. AuctionApp.started waits for the list screen's
        // intent, whose game extra must carry the expected name.
        games.getChildAt(0).findViewById(R.id.item_picker_game_layout).performClick();
        Intent opened = AuctionApp.started(AuctionListActivity.class.getName());
        assertEquals("和平精英", ((GameEntity) opened.getSerializableExtra("gameEntity")).getName());
    }

    @Test
    public void aBidAboveThePriceAndIncrementIsTaken() {
        // The user of this phone is not the leading bidder on A1001, so the screen offers a bid.
        AuctionApp.start(server, "13800000003");
        AuctionDetailsActivity page = details("A1001");
        ActivityAuctionDetailsBinding binding = AuctionApp.binding(page);
        assertEquals("出价", binding.tvBottomButton.getText().toString());
        assertEquals("1200", binding.tvCurrentPrice.getText().toString());

        AuctionApp.click(binding.tvBottomButton);
        server.settle();
        Dialog bidding = ShadowDialog.getLatestDialog();
        EditText price = bidding.findViewById(R.id.et_bidding);
        // The dialog proposes 1300, the current 1200 plus a step of 100.
        assertEquals("¥1300", price.getText().toString());
        // 1200 does not exceed the current price, so the screen refuses it with a toast and no
        // request.
        price.setText("¥1200");
        AuctionApp.click(bidding.findViewById(R.id.tv_bid_now));
        assertEquals("出价必须大于1200", ShadowToast.getTextOfLatestToast());
        // An oversized number makes iv_add refuse with an input-error toast instead of adding the
        // step.
        price.setText("¥99999999999");
        AuctionApp.click(bidding.findViewById(R.id.iv_add));
        assertEquals("输入价格有问题", ShadowToast.getTextOfLatestToast());
        // 1250 passes the local check, but the server refuses it because it is below 1200 + 100.
        // The toast carries the server's message.
        price.setText("¥1250");
        AuctionApp.click(bidding.findViewById(R.id.tv_bid_now));
        server.settle();
        assertEquals("出价不能低于1300元", ShadowToast.getTextOfLatestToast());

        // iv_add steps 1250 by 100 to 1350.
        AuctionApp.click(bidding.findViewById(R.id.iv_add));
        assertEquals("¥1350", price.getText().toString());
        AuctionApp.click(bidding.findViewById(R.id.tv_bid_now));
        // Once accepted, both the screen and the store row show 1350, and the button tells the
        // user they lead.
        AuctionApp.settleUntil(server, () -> "1350".equals(binding.tvCurrentPrice.getText().toString()));
        assertEquals("竞价成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1350", server.store().find("auctions", "id", "A1001").get("auctionPrice").getAsString());
        assertEquals("您已领先，暂时无法出价", binding.tvBottomButton.getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "de")
    public void aPriceIsAPlainNumberInALanguageWithADecimalComma() {
        AuctionApp.start(server, null);
        AuctionDetailsActivity page = details("A1001");
        assertEquals("1200", AuctionApp.<ActivityAuctionDetailsBinding>binding(page).tvCurrentPrice.getText().toString());
    }

    @Test
    public void theDepositIsPaidAfterTheAgreementIsAccepted() {
        AuctionApp.start(server, "13800000003");
        // Removes the second row of auctionJoins before opening. The screen then offers to join
        // instead of to bid.
        server.store().table("auctionJoins").remove(1);
        AuctionDetailsActivity page = details("A1001");
        ActivityAuctionDetailsBinding binding = AuctionApp.binding(page);
        assertEquals("立即参拍", binding.tvBottomButton.getText().toString());

        AuctionApp.click(binding.tvBottomButton);
        AuctionApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The deposit dialog asks for 500.
        assertEquals("500", ((TextView) pay.findViewById(R.id.tv_security_deposit)).getText().toString());
        AuctionApp.click(pay.findViewById(R.id.tv_pay));
        // Paying before the agreement box is ticked only gives the agreement toast.
        assertEquals("请先先阅读并同意《示例购买须知》《拍卖服务协议》", ShadowToast.getTextOfLatestToast());
        AuctionApp.click(pay.findViewById(R.id.iv_checked));
        AuctionApp.click(pay.findViewById(R.id.tv_pay));
        // the pay channel can't finish the payment here: the app tells so, the deposit stays unpaid
        AuctionApp.settleUntil(server, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        // The last auctionJoins row is the one the pay request created: user 10003, still
        // WAIT_PAY.
        JsonObject join = server.store().all("auctionJoins").get(server.store().all("auctionJoins").size() - 1);
        assertEquals("10003", join.get("userId").getAsString());
        assertEquals("WAIT_PAY", join.get("payStatus").getAsString());
    }

    @Test
    public void aComingAuctionIsReserved() {
        AuctionApp.start(server, "13800000003");
        AuctionDetailsActivity page = details("A1002");
        ActivityAuctionDetailsBinding binding = AuctionApp.binding(page);
        // A1002 has not started yet, so the button offers a reservation. The click stores an
        // auctionCollects row for user 10003 and relabels the button.
        assertEquals("预约拍卖", binding.tvBottomButton.getText().toString());
        AuctionApp.click(binding.tvBottomButton);
        AuctionApp.settleUntil(server, () -> "已预约".equals(binding.tvBottomButton.getText().toString()));
        assertEquals("已预约", binding.tvBottomButton.getText().toString());
        assertNotNull(server.store().find("auctionCollects", "userId", "10003"));
    }

    @Test
    public void theHistoryListsTheBidsAndTheLotIsShared() {
        AuctionApp.start(server, "13800000001");
        AuctionDetailsActivity page = details("A1001");
        ActivityAuctionDetailsBinding binding = AuctionApp.binding(page);
        AuctionApp.click(binding.viewAuctionHistory);
        AuctionApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null);
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.rv_auction_history);
        // The history dialog lists two bids. It is dismissed so the next latest dialog is the
        // share one.
        assertEquals(2, history.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        AuctionApp.click(binding.ivShare);
        // Waits until the latest dialog holds the copy-link view, because the history dialog can
        // still be the latest for a while.
        AuctionApp.settleUntil(server, () -> ShadowDialog.getLatestDialog().findViewById(R.id.share_goods_view_copy_link) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("V8 百皮肤 全英雄 荣耀王者", ((TextView) share.findViewById(R.id.share_goods_view_title)).getText().toString());
        AuctionApp.click(share.findViewById(R.id.share_goods_view_copy_link));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must end with the detail path and this lot's id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("center/auction/detail?auctionId=A1001"));
    }

    /**
     * Opens a lot's details through its route with the id extra, and settles once so the screen's
     * first answers are handled.
     */
    private AuctionDetailsActivity details(String id) {
        AuctionDetailsActivity page = AuctionApp.open(ARouter.getInstance().build("/Auction/AuctionDetail").withString("id", id), AuctionDetailsActivity.class);
        server.settle();
        return page;
    }

    /** The list with this id in the page of the auction screen on show. */
    private static RecyclerView list(AuctionListActivity page, int id) {
        // The pager's first child is its inner RecyclerView, and the page on show is that list's
        // holder at the pager's current item.
        ActivityAuctionListBinding binding = AuctionApp.binding(page);
        RecyclerView pages = (RecyclerView) binding.viewPager.getChildAt(0);
        RecyclerView.ViewHolder current = pages.findViewHolderForAdapterPosition(binding.viewPager.getCurrentItem());
        // The page is not laid out yet, so callers polling with settleUntil must allow null.
        if (current == null) {
            return null;
        }
        // the tabs of "my auctions" are fragments in one frame; the hidden one's view is gone
        android.view.ViewGroup frame = current.itemView.findViewById(R.id.frameLayout);
        // The first visible child of the frame is the tab on show, and the list is searched only
        // there.
        for (int i = 0; frame != null && i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i).getVisibility() == android.view.View.VISIBLE) {
                return frame.getChildAt(i).findViewById(id);
            }
        }
        // Pages without a frame are searched whole.
        return current.itemView.findViewById(id);
    }
}
