/*
 * Robolectric tests that drive the user-centre fragment and the check-in activity against a
 * ServerRule fake server, reading its store for expected values and editing it to set up each
 * case. Each test logs a phone number in and opens a screen: centre hosts the fragment of route
 * /user/Me, and openClockIn opens /user/ClockIn and waits for its button text. UserApp.settleUntil
 * then lets the server answer until a view condition holds, and the test asserts after that. Store
 * edits are made before a screen is opened, or a fresh screen is opened after them, so that the
 * screen loads the edited data. Navigation is checked through UserApp.next, nextIntent and
 * nextName.
 */
package com.evsatro.user;

import static com.evsatro.user.SettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.res.switchView.SwitchButton;
import com.evsatro.testing.ServerRule;
import com.evsatro.user.databinding.ActivityClockInBinding;
import com.evsatro.user.ui.activity.clock.ClockInActivity;
import com.evsatro.user.ui.activity.setting.SettingActivity;
import com.evsatro.user.ui.fragment.MeFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * The user centre (MeFragment, the route /user/Me) with its data and entries, and the check-in
 * activity it leads to: a day checked in, its dialog, the reminder, an award day and a broken run.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        UserApp.start();
    }

    /**
     * Counts the rows of a store table whose field, read as a string, equals userId, so the screen
     * counters are checked against whatever the seed data holds. Every row of the table must have
     * the field: a missing one gives null from JsonObject.get, and the getAsString call on it
     * throws.
     */
    private long count(String table, String field, String userId) {
        return server.store().all(table).stream().filter(row -> userId.equals(row.get(field).getAsString())).count();
    }

    @Test
    public void theUserCentreShowsTheUsersCountsAndLeadsToCheckInAndSettings() {
        UserApp.logIn(server, "13800000001");
        // the main screen turns the check-in card on from the base config
        MemoryManagerUtils.getInstance().setCheckInActivities(true);
        View page = centre();
        // Three cards in rc_yxq is the sign that the centre's data has loaded, and the check-in
        // card is taken as the first of them below.
        UserApp.settleUntil(server, () -> ((RecyclerView) page.findViewById(R.id.rc_yxq)).getChildCount() == 3);

        // The counters are compared with the rows that carry userId 10001, the id the test takes
        // for this login.
        assertEquals(String.valueOf(count("collections", "userId", "10001")), text(page, R.id.tv_number_of_collections));
        assertEquals(String.valueOf(count("browses", "userId", "10001")), text(page, R.id.tv_number_of_views));
        // The balance goes through MeFragment.format, so it is shown in hundredths, with ten
        // thousand and more written in units of ten thousand as 'w'.
        assertEquals("10w", text(page, R.id.tv_balance));
        assertEquals("4", text(page, R.id.tv_cards));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_new_coupons).getVisibility());
        // a collected goods costs less now than when it was collected
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_collection_new_badge).getVisibility());
        assertEquals("玩家小明", text(page, R.id.user_name));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount());
        View signCard = ((RecyclerView) page.findViewById(R.id.rc_yxq)).getChildAt(0);
        // The card's prompt counts three days to the first award, the same award day that the
        // check-in tests reach on a third consecutive day.
        assertNotNull(SettingsTest.text(signCard, "再连签3天可领奖励"));

        UserApp.click(signCard);
        ClockInActivity clockIn = UserApp.next(server, ClockInActivity.class);
        assertNotNull(clockIn);
        UserApp.click(page.findViewById(R.id.iv_setting));
        assertNotNull(UserApp.next(server, SettingActivity.class));
    }

    /** The user centre as the main screen shows it: the fragment of its route. */
    private static View centre() {
        // Each call builds a new fragment and a new host activity, so the fragment fetches its
        // data again; the order test relies on this to see a row added to the store.
        Fragment me = (Fragment) ARouter.getInstance().build("/user/Me").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when requireView
        // is called; without the view, requireView throws.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return me.requireView();
    }

    /** Whether the page the app opens next is the H5 page whose address holds this. */
    private boolean opensH5(String part) {
        // The part is looked for in the string form of every extra, so the check does not depend
        // on which key carries the address; an intent with no extras gives null here, and keySet
        // then throws.
        Bundle extras = UserApp.nextIntent(server).getExtras();
        return extras.keySet().stream().anyMatch(key -> String.valueOf(extras.get(key)).contains(part));
    }

    @Test
    public void oneUnpaidOrderIsPaidFromTheCentreAndSeveralAreListedInTheOrderCentre() {
        UserApp.logIn(server, "13800000001");
        View page = centre();
        // The title stays empty until the orders have loaded.
        UserApp.settleUntil(server, () -> !text(page, R.id.tv_wait_pay_game_title).isEmpty());
        assertEquals("您有1个待支付订单", text(page, R.id.tv_wait_pay_game_title));
        UserApp.click(page.findViewById(R.id.tv_pay_button));
        // With one unpaid order, the button leads straight to that order's detail page.
        assertTrue(opensH5("message/taskOrder/detail?orderNo=PZ2025011000001"));

        // deepCopy leaves the first order's row unchanged, and only the copy gets the new number,
        // which gives two unpaid orders.
        JsonObject second = server.store().find("orders", "orderNo", "PZ2025011000001").deepCopy();
        second.addProperty("orderNo", "PZ2025011000099");
        server.store().table("orders").add(second);
        View again = centre();
        UserApp.settleUntil(server, () -> text(again, R.id.tv_wait_pay_game_title).startsWith("您有2"));
        // With two orders the wording changes, and the button, now reading 去查看, leads to the order
        // list instead of a single order.
        assertEquals("您有2笔待支付订单", text(again, R.id.tv_wait_pay_game_title));
        assertEquals("去查看", text(again, R.id.tv_pay_button));
        UserApp.click(again.findViewById(R.id.tv_pay_button));
        assertTrue(opensH5("center/buyerOrder"));
    }

    /**
     * Declaring text here shadows the static import of SettingsTest.text for all its overloads, so
     * unqualified calls reach this method, and the lookup by text is written as SettingsTest.text.
     * The view must exist and be a TextView, or this throws.
     */
    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void balancesShowInHundredthsAndAboveTenThousandInTenThousands() {
        // Amounts are shown in hundredths: 12.5 gives 1250, and 99.9999 gives 9999.99, which is
        // still under ten thousand. 100 gives 10000, shown as 1w. Text that is not a number, and
        // null, both give an empty string.
        assertEquals("1250", MeFragment.format("12.5"));
        assertEquals("9999.99", MeFragment.format("99.9999"));
        assertEquals("1w", MeFragment.format("100"));
        assertEquals("", MeFragment.format("abc"));
        assertEquals("", MeFragment.format(null));
    }

    private ClockInActivity openClockIn() {
        ClockInActivity page = UserApp.open("/user/ClockIn", ClockInActivity.class);
        // tv_clock is empty until the check-in data has loaded, so its text is the sign that the
        // page is ready.
        UserApp.settleUntil(server, () -> !text(page.getWindow().getDecorView(), R.id.tv_clock).isEmpty());
        return page;
    }

    @Test
    public void aDayCheckedInCountsAndItsDialogTellsTheNextAwardAndTurnsTheReminderOn() {
        UserApp.logIn(server, "13800000001");
        ClockInActivity page = openClockIn();
        View root = page.getWindow().getDecorView();
        assertEquals("活动时间：2025-01-01~2099-12-31", text(root, R.id.tv_time));
        assertEquals("立即打卡", text(root, R.id.tv_clock));
        assertEquals(7, ((RecyclerView) page.findViewById(R.id.rv_clocked_list)).getAdapter().getItemCount());

        UserApp.click(UserApp.<ActivityClockInBinding>binding(page).ivToBeClockedIn);
        // After one check-in the run is 1 day, and the dialog names the award two days away, on
        // the third day.
        UserApp.settleUntil(server, () -> "已连续打卡1天".equals(text(root, R.id.tv_clock)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已连续签到1天", text(dialog.getWindow().getDecorView(), R.id.tv_day));
        assertEquals("再打卡2天得满50减5券", text(dialog.getWindow().getDecorView(), R.id.tv_incentives));
        // checkIn is read from the user's row once, and the assertion after the reminder reads
        // this same object again, so it sees the change only if the store updates this object in
        // place.
        JsonObject checkIn = server.store().find("users", "phone", "13800000001").getAsJsonObject("checkIn");
        assertEquals(LocalDate.now().toString(), checkIn.get("lastDate").getAsString());

        UserApp.click(SettingsTest.text(dialog.getWindow().getDecorView(), "订阅提醒，明日再来"));
        // The switch opening shows that the reminder request has been answered, so the store and
        // the toast are checked after it.
        UserApp.settleUntil(server, () -> ((SwitchButton) page.findViewById(R.id.sb_subscribe)).isOpened());
        assertTrue(checkIn.get("notifyStatus").getAsBoolean());
        assertEquals("设置成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReminderSwitchedAfterTheActivityEndedShowsTheEmptyPageEachTime() {
        UserApp.logIn(server, "13800000001");
        ClockInActivity page = openClockIn();
        // the activity ends while its page is open
        server.store().config().getAsJsonObject("checkInActivity").addProperty("endTime", "2025-01-02 00:00:00");
        SwitchButton reminder = page.findViewById(R.id.sb_subscribe);
        UserApp.click(reminder);
        // The first switch after the end replaces the page with the page for no activity.
        UserApp.settleUntil(server, () -> SettingsTest.text(page, "暂无打卡活动") != null);
        UserApp.click(reminder);
        // The page already shows the empty state, so there is no new view to wait for; settle lets
        // the second request finish before the toast is read.
        server.settle();
        assertEquals("活动已结束", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNotNull(SettingsTest.text(page, "暂无打卡活动"));
    }

    @Test
    public void aRunReachingAnAwardDayGrantsItsCouponAndAMissedDayBreaksTheRun() {
        // the seller's run of four days stopped long ago: told once a day that it was broken
        UserApp.logIn(server, "13800000002");
        ClockInActivity broken = openClockIn();
        assertEquals("0", text(broken.getWindow().getDecorView(), R.id.tv_number_of_days_clocked_in));
        assertNotNull(SettingsTest.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "连续打卡已中断，请重新开始打卡"));
        // reset clears the latest dialog, so the null below shows that the second opening shows no
        // dialog; without the reset, the first opening's dialog would still be returned.
        ShadowDialog.reset();
        openClockIn();
        assertNull(ShadowDialog.getLatestDialog());

        // two days checked in up to yesterday: today's is the third, the first award's day
        UserApp.logIn(server, "13800000001");
        // Two days up to yesterday make today consecutive: 2 + 1 = 3, the award day.
        JsonObject run = new JsonObject();
        run.addProperty("days", 2);
        run.addProperty("lastDate", LocalDate.now().minusDays(1).toString());
        // The new run replaces the user's checkIn before the page opens, so the page loads it.
        server.store().find("users", "phone", "13800000001").add("checkIn", run);
        // Coupons are counted before the check-in, so the award shows as exactly one more.
        long coupons = count("coupons", "userId", "10001");
        ClockInActivity page = openClockIn();
        UserApp.click(UserApp.<ActivityClockInBinding>binding(page).ivToBeClockedIn);
        UserApp.settleUntil(server, () -> "已连续打卡3天".equals(text(page.getWindow().getDecorView(), R.id.tv_clock)));
        assertEquals(coupons + 1, count("coupons", "userId", "10001"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("你已获得满50减5券", text(dialog, R.id.tv_incentives));
        UserApp.click(SettingsTest.text(dialog, "立即查看"));
        // The coupon page is checked by class name, through UserApp.nextName.
        assertEquals("com.evsatro.other.ui.activity.coupon.MyCouponActivity", UserApp.nextName(server));
    }
}
