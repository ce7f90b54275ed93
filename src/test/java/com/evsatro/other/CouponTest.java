/*
 * Robolectric tests for the coupon wallet, the order coupon picker, the exposure coupon picker and
 * the CD key exchange. A test may first edit coupon rows in the rule's server store. It then opens
 * a page by route, calls server.settle() so the page's requests are answered, and checks view
 * text, adapter counts, the activity result or the store. A choice is made by casting the page to
 * its adapter's OnItemSelect interface and calling selectItem. A pull-to-refresh step waits until
 * the list endpoint has been called a given number of times.
 */
package com.evsatro.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.other.ui.activity.cdkey.RightsExchangeActivity;
import com.evsatro.other.ui.activity.coupon.MyCouponActivity;
import com.evsatro.other.ui.activity.coupon.SelectCouponActivity;
import com.evsatro.other.ui.activity.coupon.SelectExposureCouponActivity;
import com.evsatro.other.ui.dialog.CouponExplainDialog;
import com.evsatro.other.ui.dialog.ExchangeSuccessDialog;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** Coupons: the coupon wallet by kind, choosing a coupon for an order, exposure coupons, CD keys. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * As a JUnit rule on an instance field, it is created anew for every test method, since JUnit
     * builds a fresh test instance per method.
     */
    @Rule
    public ServerRule server = OtherApp.loggedIn("13800000001");

    @Test
    public void theWalletCountsAndListsTheCouponsByKind() {
        MyCouponActivity page = OtherApp.open("/other/coupon", MyCouponActivity.class);
        // Settles before reading, so the tab counts come from the server's answer to the list
        // request.
        server.settle();
        String shown = Views.texts(page);
        // The whole text is the failure message, so a mismatch prints what was on screen; the
        // kinds add up to the total, 1 + 2 + 1 = 4.
        assertTrue(shown, shown.contains("全部 4") && shown.contains("包赔券 1") && shown.contains("订单券 2") && shown.contains("曝光券 1"));
        RecyclerView all = Views.all(page, RecyclerView.class).get(0);
        // The adapter is expected to report one row more than the coupons it lists, so four
        // coupons give a count of five.
        assertEquals(4, all.getAdapter().getItemCount() - 1);
    }

    @Test
    public void theStatusTabsCountAndListUsedAndExpiredCoupons() {
        // One coupon is marked used and another gets an end time already past, which leaves 4 - 2
        // = 2 coupons on the default tab, as the next check expects.
        server.store().find("coupons", "couponsCode", "C0005").addProperty("status", "USED");
        server.store().find("coupons", "couponsCode", "C0002").addProperty("useEndTime", "2025-01-02 00:00:00");
        MyCouponActivity page = OtherApp.open("/other/coupon", MyCouponActivity.class);
        server.settle();
        RecyclerView all = Views.all(page, RecyclerView.class).get(0);
        assertTrue(Views.texts(page).contains("全部 2"));

        // The used tab is expected to list only C0005, as the 包赔 kind titled 包赔8折券, with order
        // coupons counting zero.
        OtherApp.click(page.findViewById(R.id.tv_used));
        server.settle();
        String shown = Views.texts(page);
        assertTrue(shown, shown.contains("全部 1") && shown.contains("包赔券 1") && shown.contains("订单券 0"));
        // The RecyclerView found before the tab switch is read again, so the test expects the tab
        // to refill that same list.
        assertEquals(1, all.getAdapter().getItemCount() - 1);
        assertTrue(Views.row(all, 0).contains("包赔8折券"));

        // The expired tab holds C0002, whose end time was moved into the past above, shown as the
        // order coupon 王者荣耀9折券.
        OtherApp.click(page.findViewById(R.id.tv_lapse));
        server.settle();
        assertTrue(Views.texts(page).contains("订单券 1"));
        assertTrue(Views.row(all, 0).contains("王者荣耀9折券"));
    }

    @Test
    public void aCouponShowsWhenItStartsOrCountsDownItsLastDay() {
        // An end three hours from now puts the coupon on its last day. By the time the row binds,
        // a few seconds have passed, so the countdown reads 02:59 or so, which the prefix 仅剩02:5
        // matches without depending on the exact second.
        server.store().find("coupons", "couponsCode", "C0001").addProperty("useEndTime",
                LocalDateTime.now().plusHours(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // A start time far ahead makes the row show when the coupon becomes usable, instead of
        // when it ends.
        server.store().find("coupons", "couponsCode", "C0002").addProperty("useStartTime", "2099-01-01 00:00:00");
        MyCouponActivity page = OtherApp.open("/other/coupon", MyCouponActivity.class);
        server.settle();
        RecyclerView all = Views.all(page, RecyclerView.class).get(0);
        // Row 0 is expected to be C0001 with its countdown and row 1 to be C0002 with its start
        // time; the third row shows a plain end time.
        String endsToday = Views.row(all, 0);
        assertTrue(endsToday, endsToday.contains("仅剩02:5") && endsToday.contains(" 到期"));
        assertTrue(Views.row(all, 1).contains("2099-01-01 00:00:00后可用"));
        assertTrue(Views.row(all, 2).contains("2099-12-31 23:59:59到期"));
    }

    @Test
    public void onlyCouponsThatFitTheOrderCanBeChosenAndTheChoiceGoesBack() {
        // For gameId 2 and a price of 50, the page splits the coupons into two lists by whether
        // they fit the order.
        SelectCouponActivity page = OtherApp.open(ARouter.getInstance().build("/other/selectCoupon")
                .withLong("gameId", 2).withString("price", "50"), SelectCouponActivity.class);
        server.settle();
        List<RecyclerView> lists = Views.all(page, RecyclerView.class);
        // The first list, the one that can be chosen from, holds one coupon and the second holds
        // two, each adapter again counting one extra row.
        assertEquals(1, lists.get(0).getAdapter().getItemCount() - 1);
        assertEquals(2, lists.get(1).getAdapter().getItemCount() - 1);

        ((com.evsatro.other.ui.adapter.SelectCouponAdapter.OnItemSelect) page).selectItem(0);
        // Going back returns the choice: the result intent carries the chosen CouponEntity under
        // "data", with RESULT_OK.
        page.onBackPressed();
        CouponEntity chosen = (CouponEntity) shadowOf(page).getResultIntent().getSerializableExtra("data");
        assertEquals("C0005", chosen.getCouponsCode());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void aPullToRefreshKeepsTheChosenCouponTicked() {
        SelectCouponActivity page = OtherApp.open(ARouter.getInstance().build("/other/selectCoupon")
                .withLong("gameId", 2).withString("price", "50"), SelectCouponActivity.class);
        server.settle();
        ((com.evsatro.other.ui.adapter.SelectCouponAdapter.OnItemSelect) page).selectItem(0);
        // The wait ends once the select list endpoint has been called twice, once on opening and
        // once for the pull, so the settle that follows handles the reloaded answer.
        OtherApp.pull(server, page.findViewById(R.id.refresh), () -> server.store().calls.stream()
                .filter(call -> call.endsWith("coupon/wait/select/list")).count() == 2);
        server.settle();

        // still ticked after the reload, so a tap on it takes the choice off
        ((com.evsatro.other.ui.adapter.SelectCouponAdapter.OnItemSelect) page).selectItem(0);
        page.onBackPressed();
        // With the choice taken off, going back leaves "data" empty.
        assertNull(shadowOf(page).getResultIntent().getSerializableExtra("data"));
    }

    @Test
    public void usableCouponsThatAPullBringsShowWhereTheFirstLoadHadNone() {
        // With C0005 used, the first load finds no coupon that fits this order, so the usable list
        // starts empty.
        server.store().find("coupons", "couponsCode", "C0005").addProperty("status", "USED");
        SelectCouponActivity page = OtherApp.open(ARouter.getInstance().build("/other/selectCoupon")
                .withLong("gameId", 2).withString("price", "50"), SelectCouponActivity.class);
        server.settle();
        // The pull is made from the unusable tab, on that tab's own refresh layout, refresh1.
        OtherApp.click(page.findViewById(R.id.tv_not_can_be_use));
        // C0005 is made usable again before the pull, so the reload brings one usable coupon.
        server.store().find("coupons", "couponsCode", "C0005").addProperty("status", "UNUSED");
        OtherApp.pull(server, page.findViewById(R.id.refresh1), () -> server.store().calls.stream()
                .filter(call -> call.endsWith("coupon/wait/select/list")).count() == 2);
        server.settle();

        // Switching back must now show the usable list, even though the first load left it empty.
        OtherApp.click(page.findViewById(R.id.ll_can_be_use));
        assertTrue(page.findViewById(R.id.recycler).isShown());
    }

    @Test
    public void aCouponExplainsItsCodeAndScope() {
        SelectCouponActivity page = OtherApp.open(ARouter.getInstance().build("/other/selectCoupon")
                .withLong("gameId", 1).withString("price", "500"), SelectCouponActivity.class);
        server.settle();
        RecyclerView usable = Views.all(page, RecyclerView.class).get(0);
        RecyclerView.ViewHolder row = usable.findViewHolderForAdapterPosition(0);
        // The explain button inside the row opens a CouponExplainDialog that shows the coupon's
        // code.
        OtherApp.click(row.itemView.findViewById(R.id.coupon_explain));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CouponExplainDialog);
        assertTrue(Views.texts(dialog.getWindow().getDecorView()).contains("券ID: C0001"));
    }

    @Test
    public void anExposureCouponIsSpentOnTheGoods() {
        SelectExposureCouponActivity page = OtherApp.open(ARouter.getInstance().build("/other/select_exposure_Coupon")
                .withLong("gameId", 1).withString("goodsNo", "G202501040004"), SelectExposureCouponActivity.class);
        server.settle();
        // Only one exposure coupon is offered for this goods; the adapter count is again one over.
        assertEquals(1, Views.all(page, RecyclerView.class).get(0).getAdapter().getItemCount() - 1);
        ((com.evsatro.other.ui.adapter.SelectExposureCouponAdapter.OnItemSelect) page).selectItem(0);
        // Confirming spends the chosen coupon on the goods, and the page closes after the server
        // has answered, which is what settleUntil waits for.
        OtherApp.click(page.findViewById(R.id.btn_sure));
        OtherApp.settleUntil(server, page::isFinishing);

        // The coupon is now USED, and the goods records C0004 as its exposure coupon.
        assertEquals("USED", server.store().find("coupons", "couponsCode", "C0004").get("status").getAsString());
        assertEquals("C0004", server.store().find("goods", "goodsNo", "G202501040004").get("exposureCouponsCode").getAsString());
    }

    @Test
    public void aPullToRefreshDropsTheExposureCouponChosenBefore() {
        SelectExposureCouponActivity page = OtherApp.open(ARouter.getInstance().build("/other/select_exposure_Coupon")
                .withLong("gameId", 1).withString("goodsNo", "G202501040004"), SelectExposureCouponActivity.class);
        server.settle();
        ((com.evsatro.other.ui.adapter.SelectExposureCouponAdapter.OnItemSelect) page).selectItem(0);
        // Two calls to the exposure list endpoint mean the pull's reload has been sent.
        OtherApp.pull(server, page.findViewById(R.id.refresh), () -> server.store().calls.stream()
                .filter(call -> call.endsWith("exposure/select/list")).count() == 2);
        server.settle();

        // the reloaded list has nothing chosen, so confirming spends no coupon
        OtherApp.click(page.findViewById(R.id.btn_sure));
        server.settle();
        assertEquals("UNUSED", server.store().find("coupons", "couponsCode", "C0004").get("status").getAsString());
        // With nothing chosen, the page stays open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void aCdKeyIsExchangedOnceForItsCoupons() {
        RightsExchangeActivity page = OtherApp.open("/other/rightsExchange", RightsExchangeActivity.class);
        EditText code = Views.all(page, EditText.class).get(0);
        // An empty field is refused with a toast.
        OtherApp.click(Views.withText(page, "立即兑换"));
        assertEquals("请输入CDKey", ShadowToast.getTextOfLatestToast());

        code.setText("PZCDK2025");
        OtherApp.click(Views.withText(page, "立即兑换"));
        // the exchange is followed by a second call for the coupons it gave
        OtherApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof ExchangeSuccessDialog);
        // The success dialog lists the coupons the key gave, here 登录礼包满50减5.
        assertTrue(Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录礼包满50减5"));
        // After a successful exchange the field is cleared.
        assertEquals("", code.getText().toString());

        // The same key a second time is refused by the server as already used.
        code.setText("PZCDK2025");
        OtherApp.click(Views.withText(page, "立即兑换"));
        server.settle();
        assertEquals("兑换码已被使用", ShadowToast.getTextOfLatestToast());
    }
}
