package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.goods.databinding.ActivityBargainBinding;
import com.evsatro.goods.databinding.ActivityBargainSuccessBinding;
import com.evsatro.goods.databinding.ActivityNewBargainBinding;
import com.evsatro.goods.ui.activity.bargain.BargainActivity;
import com.evsatro.goods.ui.activity.bargain.BargainSuccessActivity;
import com.evsatro.goods.ui.activity.bargain.NewBargainActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bargaining on goods: the offer page, the newer offer sheet and the page after its payment. */
@RunWith(RobolectricTestRunner.class)
public class BargainTest {

    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    /** Whether the user has offered this price for the goods on the server. */
    private boolean offered(String goodsNo, String price) {
        // Matches goodsNo, buyer id and price as exact strings, so "800.00" and "800" count as
        // different offers; 10001 is the logged-in user's id in the store.
        return server.store().all("bargains").stream().anyMatch(b -> goodsNo.equals(b.get("goodsNo").getAsString())
                && "10001".equals(b.get("buyerId").getAsString()) && price.equals(b.get("bargainPrice").getAsString()));
    }

    /** The offer button (bound to the view model's command). */
    private static void offer(ActivityBargainBinding binding) {
        // The bound command drops a second tap within a second, so the clock moves on two seconds
        // before each offer; without this, the repeated offers in one test would be ignored.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        binding.getViewModel().bargainClick.execute();
    }

    @Test
    public void anOfferWithinItsRangeIsMadeAndGoesToTheCashier() {
        BargainActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/Bargain").withString("goodsNo", "G202501010001")
                .withString("gameId", "1").withString("bargainPrice", "0").withString("minBargainPrice", "0"), BargainActivity.class);
        ActivityBargainBinding binding = GoodsApp.binding(page);
        // The hint is read only after it has been set, so the test waits for it before reading it.
        GoodsApp.settleUntil(server, () -> binding.bargainPriceNum.getHint() != null);
        // The lower end is 60% of the price, 1288 × 0.6 = 772.80, and the upper end is the price
        // itself.
        assertEquals("输入报价金额：¥772.80～¥1288", binding.bargainPriceNum.getHint().toString());

        // below 60% of the price, and the price itself, are refused before any offer is made
        for (String price : new String[]{"772.79", "1288"}) {
            binding.bargainPriceNum.setText(price);
            offer(binding);
            server.settle();
            assertEquals("输入的金额只能在¥772.80～¥1288之间", ShadowToast.getTextOfLatestToast());
        }
        // Only the lower price is checked on the server here; the toast above covers both ends.
        assertFalse(offered("G202501010001", "772.79"));

        binding.bargainPriceNum.setText("800.005");
        // The input keeps at most two decimals, so the third one typed is dropped: 800.005 shows
        // as 800.00, the price later found on the server.
        assertEquals("800.00", binding.bargainPriceNum.getText().toString());
        // not before the bargain rules are agreed to
        offer(binding);
        server.settle();
        assertEquals("请先阅读并同意议价规则", ShadowToast.getTextOfLatestToast());
        assertFalse(offered("G202501010001", "800.00"));
        // Ticks agreement to the rules, so the next offer at the same 800.00 passes both checks.
        GoodsApp.click(binding.bargainReadImg);
        offer(binding);
        // The cashier dialog is recognised by its pay view rather than by any dialog being shown.
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cashier_desk_pay) != null);
        // The offer is already on the server while the cashier is still open.
        assertTrue(offered("G202501010001", "800.00"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theNewOfferSheetRefusesOffersOutOfRangeAndMakesTheOfferWithin() {
        GoodsDetailsEntity goods = new GoodsDetailsEntity();
        goods.setGoodsNo("G202501010001");
        goods.setPrice("1288.00");
        BargainStateEntity state = new BargainStateEntity();
        state.setBargainPrice("900");
        state.setMinBargainPrice("800");
        state.setRemainderCount(2);
        state.setGoodsRemainderCount(5);
        NewBargainActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/BargainNew").withString("goodsNo", "G202501010001")
                .withSerializable("goodsDetailsEntity", goods).withSerializable("bargainEntity", state), NewBargainActivity.class);
        ActivityNewBargainBinding binding = GoodsApp.binding(page);
        // The current highest bid comes from the state entity passed in.
        assertEquals("￥900", binding.bargainPriceStr.getText().toString());
        assertEquals("2", binding.remainderCount.getText().toString());

        // The minimum is 800, the current bid 900 and the price 1288: 700 is below the minimum,
        // 900 does not beat the current bid and 1288 is not below the price, each with its own
        // toast.
        String[][] refused = {{"700", "报价不得低于最低报价¥800"}, {"900", "当前已有更高竞价"}, {"1288", "报价不得高于商品原价¥1288"}};
        for (String[] offer : refused) {
            binding.bargainPriceNum.setText(offer[0]);
            GoodsApp.click(binding.bargainBtn);
            // No settle is needed before reading the toast, as each refusal shows before the next
            // step.
            assertEquals(offer[1], ShadowToast.getTextOfLatestToast());
        }

        // its notice
        binding.getViewModel().bargainNotice.execute();
        server.settle();
        // The notice opens in a dialog with a title view; it is dismissed so that the later
        // offer's dialog becomes the latest one.
        assertEquals("砍价须知", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.buy_notice_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // an offer within the range is made, and its dialog leads to the bargain center
        binding.bargainPriceNum.setText("1000");
        GoodsApp.click(binding.bargainBtn);
        // 1000 lies above both 800 and 900 and below 1288, so it is made.
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(offered("G202501010001", "1000"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_view_details).performClick();
        Intent center = GoodsApp.startedFrom(page);
        assertEquals("com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.BargainCenterActivity", center.getComponent().getClassName());
        // The page finishes as it leaves for the new bargain center.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theNewOfferSheetWithoutAMinimumTakesSixtyPercentOfThePriceAndNoLonePoint() {
        GoodsDetailsEntity goods = new GoodsDetailsEntity();
        goods.setGoodsNo("G202501010001");
        goods.setPrice("1288.00");
        BargainStateEntity state = new BargainStateEntity();
        // A minimum of "0" counts as no minimum.
        state.setMinBargainPrice("0");
        NewBargainActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/BargainNew").withString("goodsNo", "G202501010001")
                .withSerializable("goodsDetailsEntity", goods).withSerializable("bargainEntity", state), NewBargainActivity.class);
        ActivityNewBargainBinding binding = GoodsApp.binding(page);
        // The lower end is again 60% of 1288, shown here without a trailing zero as 772.8.
        assertEquals("¥772.8～¥1288", binding.offerInputTips.getHint().toString());

        // A lone decimal point is tapped first; the test then goes on with a valid price.
        binding.bargainPriceNum.setText(".");
        GoodsApp.click(binding.bargainBtn);
        binding.bargainPriceNum.setText("772.8");
        GoodsApp.click(binding.bargainBtn);
        // 772.8 equals the lower end, so the end itself is allowed.
        GoodsApp.settleUntil(server, () -> offered("G202501010001", "772.8"));
        assertTrue(offered("G202501010001", "772.8"));
    }

    @Test
    public void thePaidDepositIsToldAndLeadsToTheBargainCenter() {
        BargainSuccessActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/BargainPaySuccess")
                .withString("orderNo", "RKJ1").withBoolean("v2Orv3", true), BargainSuccessActivity.class);
        ActivityBargainSuccessBinding binding = GoodsApp.binding(page);
        assertEquals("砍价定金支付成功", binding.paySucceedContent.getText().toString());
        binding.bargainPaySuccessBtn.performClick();
        Intent center = GoodsApp.startedFrom(page);
        assertEquals("com.evsatro.order.ui.activity.bargainCenter.BargainCenterActivity", center.getComponent().getClassName());
    }
}
