/*
 * Opens the bargain-success and marketing-coupon popups directly by route, each with its
 * serializable extra, and checks their texts and the pages their buttons start. A login token is
 * saved before each test, because the buy buttons place or look up orders for that user. The
 * checks rest on the arithmetic the popups show: price minus bargain price, and goods price minus
 * coupon value clamped at zero.
 */
package com.evsatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.main.databinding.ActivityBargainWasSuccessfulBinding;
import com.evsatro.main.databinding.ActivityMarketingPlanCouponBinding;
import com.evsatro.main.entity.MarketingPlanPrizeCouponInfo;
import com.evsatro.main.entity.MarketingPlanPrizeEntity;
import com.evsatro.main.entity.MarketingPlanPrizeGoodsInfo;
import com.evsatro.main.ui.activity.bargain.TheBargainWasSuccessfulActivity;
import com.evsatro.main.ui.activity.marketingplan.MarketingPlanCouponActivity;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.res.bean.BargainPopUpBean;
import com.evsatro.testing.ServerRule;
import com.google.gson.Gson;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The two popups the main screen opens: a successful bargain (/main/BargainWasSuccessful), paid
 * at its price or sent to the order the goods already has, and a marketing plan's coupon
 * (/main/MarketingPlanCoupon) with the price its goods comes to.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        MainApp.start();
        // Saved after MainApp.start, which sets the application the preferences belong to.
        PanZhiUtils.saveToken(server.token("13800000001"));
    }

    private TheBargainWasSuccessfulActivity bargainSucceeded(String goodsNo, String price) {
        // Only goodsNo and price vary; the bargain price is fixed at 350.50 and the order time at
        // 600000.
        BargainPopUpBean bean = new Gson().fromJson("{\"bargainOrderNo\":\"B1\",\"goodsNo\":\"" + goodsNo + "\",\"gameName\":\"王者荣耀\","
                + "\"price\":\"" + price + "\",\"bargainPrice\":\"350.50\",\"createOrderEndTime\":600000}", BargainPopUpBean.class);
        return MainApp.open(ARouter.getInstance().build("/main/BargainWasSuccessful").withSerializable("bargainPopUpBean", bean),
                TheBargainWasSuccessfulActivity.class);
    }

    @Test
    public void aSuccessfulBargainIsOrderedAtItsPrice() {
        TheBargainWasSuccessfulActivity popup = bargainSucceeded("G202501040004", "399.00");
        ActivityBargainWasSuccessfulBinding binding = MainApp.binding(popup);
        // The title is the game name followed directly by the goods number, with no separator.
        assertEquals("王者荣耀G202501040004", binding.tvTitle.getText().toString());
        // The saving is 399.00 - 350.50 = 48.50, shown as "¥48.5" without the trailing zero.
        assertEquals("¥48.5", binding.tvCouponAmount.getText().toString());

        MainApp.click(binding.tvBuyNow);
        server.settle();
        // the checkout is the H5 page the order's route is sent to
        String checkout = URLDecoder.decode(MainApp.next(PZH5Activity.class).getStringExtra("h5Url"), StandardCharsets.UTF_8);
        // The checkout route carries the bargain order B1 and the bargained price 350.50, not the
        // listed 399.00.
        assertTrue(checkout, checkout.contains("buy/checkoutV3") && checkout.contains("B1") && checkout.contains("350.50"));
        // Buying closes the popup.
        assertTrue(popup.isFinishing());
    }

    @Test
    public void aGoodsWithAnUnpaidOrderGoesToThatOrder() {
        // data.json: the user's unpaid order PZ2025011000001 of this goods
        TheBargainWasSuccessfulActivity popup = bargainSucceeded("G202501010001", "1288.00");
        MainApp.click(MainApp.<ActivityBargainWasSuccessfulBinding>binding(popup).tvBuyNow);
        server.settle();
        String page = MainApp.next(PZH5Activity.class).getStringExtra("h5Url");
        // The existing order is opened by its orderNo instead of a new checkout.
        assertTrue(page, page.contains("orderNo=PZ2025011000001"));
    }

    private static MarketingPlanPrizeEntity prize(int scopeType, String couponsValue) {
        // scopeType and couponsValue are the only parts that vary; the goods is G202501010001 at
        // 1288.00, and the coupon lists two games separated by a comma.
        return new MarketingPlanPrizeEntity("券", "COUPON",
                new MarketingPlanPrizeGoodsInfo("", "G202501010001", "1288.00", "皮肤112", "安卓QQ区", "V8 百皮肤"),
                new MarketingPlanPrizeCouponInfo(7L, "满减券", couponsValue, 3_600_000L, "王者荣耀,原神", "满1000可用", scopeType));
    }

    private MarketingPlanCouponActivity open(MarketingPlanPrizeEntity prize) {
        return MainApp.open(ARouter.getInstance().build("/main/MarketingPlanCoupon").withSerializable("data", prize),
                MarketingPlanCouponActivity.class);
    }

    @Test
    public void aGoodsCouponShowsWhatTheGoodsComesToAndOpensIt() {
        MarketingPlanCouponActivity popup = open(prize(2, "100"));
        ActivityMarketingPlanCouponBinding binding = MainApp.binding(popup);
        // 1288.00 - 100 = 1188.00, shown with two decimals.
        assertEquals("¥1188.00", binding.tvGoodsDiscountPrice.getText().toString());
        // The two sample fields are joined with " | ".
        assertEquals("皮肤112 | 安卓QQ区", binding.tvGoodsSampleInfo.getText().toString());
        // A scope 2 coupon applies to the goods shown, so the usage range line is hidden.
        assertEquals(View.GONE, binding.tvCouponUsageRange.getVisibility());
        assertEquals("查看商品", binding.tvCouponAction.getText().toString());

        MainApp.click(binding.tvCouponAction);
        server.settle();
        // the goods' route opens its H5 page
        String goods = MainApp.next(PZH5Activity.class).getStringExtra("h5Url");
        assertTrue(goods, goods.contains("G202501010001"));
    }

    @Test
    public void aGamesCouponNamesItsGamesAndACouponAboveThePriceLeavesNothingToPay() {
        MarketingPlanCouponActivity games = open(prize(1, "100"));
        ActivityMarketingPlanCouponBinding binding = MainApp.binding(games);
        // Scope 1 names the coupon's games: the comma-separated list is shown joined with "、".
        assertEquals("适用于王者荣耀、原神", binding.tvCouponUsageRange.getText().toString());
        // The goods card is hidden for a games coupon, and its action closes the popup.
        assertEquals(View.GONE, binding.clGoods.getVisibility());
        MainApp.click(binding.tvCouponAction);
        assertTrue(games.isFinishing());

        MarketingPlanCouponActivity free = open(prize(2, "2000"));
        // A value of 2000 exceeds the 1288.00 price, so the price shown is clamped to "¥0", not
        // negative, and without decimals.
        assertEquals("¥0", MainApp.<ActivityMarketingPlanCouponBinding>binding(free).tvGoodsDiscountPrice.getText().toString());
    }
}
