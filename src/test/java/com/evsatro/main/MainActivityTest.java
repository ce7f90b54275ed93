/*
 * Robolectric tests that open the main screen through its route and check what it shows and which
 * screens it starts. Each test edits the server rule's store or config, or saves a login token or
 * shared preference, before opening the screen, because the screen reads them while it starts. The
 * private helpers open and settle the screen, tap a tab, find the visible fragment of a type, and
 * flatten a view tree into its texts so that badges and dialogs can be matched by substring.
 */
package com.evsatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.OpenScreenAdvertisingEntity;
import com.evsatro.goods.ui.activity.center.GameCenterActivity;
import com.evsatro.goods.ui.activity.isell.SellTypeActivity;
import com.evsatro.goods.ui.activity.picker.GamePickerSelectActivity;
import com.evsatro.goods.ui.fragment.BuyFragment;
import com.evsatro.main.databinding.ActivityMainBinding;
import com.evsatro.main.ui.activity.bargain.TheBargainWasSuccessfulActivity;
import com.evsatro.main.ui.activity.main.MainActivity;
import com.evsatro.main.ui.activity.marketingplan.MarketingPlanCouponActivity;
import com.evsatro.main.ui.dialog.CardGiveawayDialog;
import com.evsatro.main.ui.dialog.CouponDialog;
import com.evsatro.main.ui.dialog.MainActivityDialog;
import com.evsatro.main.ui.fragment.home.HomeFragmentV2;
import com.evsatro.main.ui.fragment.me.MeFragmentV2;
import com.evsatro.msg.ui.fragment.newMsg.NewMsgFragment;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.other.ui.activity.web.PZH5Fragment;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.res.dialog.UpdateDialog;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * The main screen at /main/Main: the home page (React Native), the tabs and their login gating,
 * the sell button, and what it does at its start (update, bargain success, home popups, exposure
 * coupons, a copied giveaway code, unread counts) and on an IM command (the marketing coupon popup).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The rule's store is what the tests edit before opening the screen, and token(phone) gives
     * the login token for a phone in it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        // Sets the application and loads the routes again, so it must run before any route is
        // opened.
        MainApp.start();
    }

    private MainActivity open() {
        // The route is navigated from the application and the started intent is built into the
        // activity, which MainApp has closed when the test ends.
        MainActivity main = MainApp.open("/main/Main", MainActivity.class);
        // Settles the server rule before returning, so the requests made at the start have been
        // answered when a test asserts.
        server.settle();
        return main;
    }

    private static void tab(MainActivity main, int id) {
        // Goes through MainApp.click, which moves the clock two seconds on so that a tap right
        // after another is not throttled away.
        MainApp.click(main.findViewById(id));
    }

    private static <F extends Fragment> F shown(MainActivity main, Class<F> type) {
        // Only the activity's own fragment manager is searched, so fragments nested inside a tab's
        // fragment are not found here.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        // A fragment that is added but hidden does not count, so the failure means no fragment of
        // the type is visible.
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    /** The texts a view shows, in order. */
    static String texts(View view) {
        // A view that is GONE or INVISIBLE contributes nothing, and neither do any of its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each text ends with "|", so a group holding visible texts "A" and "B" gives "A|B|",
            // and a badge showing 2 gives "2|".
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        // A view that is neither a TextView nor a group, such as an image, adds nothing.
        return all.toString();
    }

    @Test
    public void theHomeTabShowsTheHomePageAndTheOtherTabsAskToLogIn() {
        // a first start: the page comes from the bundle built into the app, none downloaded yet
        MainActivity main = open();
        // The home page is loaded asynchronously, so the test waits until the visible home
        // fragment's texts begin with "HomePage".
        MainApp.settleUntil(server, () -> texts(shown(main, HomeFragmentV2.class).requireView()).startsWith("HomePage"));
        ActivityMainBinding binding = MainApp.binding(main);
        // The login tips float is visible because no token has been saved.
        assertEquals(View.VISIBLE, binding.viewLoginTipsFloating.getVisibility());
        // the page has the height the tab bar leaves, and the five tabs stand side by side in one row below it
        int[] at = new int[2];
        binding.mainFrameLayout.getLocationInWindow(at);
        // pageBottom is the page's top in the window plus its height, and right is the right edge
        // of the previous tab, starting at 0.
        int pageBottom = at[1] + binding.mainFrameLayout.getHeight(), right = 0;
        // The check starts false when the page has no height, so a collapsed page fails even if
        // the tabs line up.
        boolean row = binding.mainFrameLayout.getHeight() > 0;
        for (int id : new int[]{com.evsatro.res.R.id.tab_home, com.evsatro.res.R.id.tab_buy, com.evsatro.res.R.id.tab_sale,
                com.evsatro.res.R.id.tab_message, com.evsatro.res.R.id.tab_mine}) {
            View tab = main.findViewById(id);
            tab.getLocationInWindow(at);
            // Each tab needs a width, must start at or after the previous tab's right edge, and
            // must not start above the page's bottom; for example, a tab at x 0 with width 216
            // moves right to 216, and the next tab passes only if it starts at 216 or further
            // right.
            row &= tab.getWidth() > 0 && at[0] >= right && at[1] >= pageBottom;
            right = at[0] + tab.getWidth();
        }
        assertTrue(row);

        for (int id : new int[]{com.evsatro.res.R.id.tab_message, com.evsatro.res.R.id.tab_sale, com.evsatro.res.R.id.tab_mine}) {
            // Resetting the toasts makes showedToast check only the toast from this tap.
            ShadowToast.reset();
            tab(main, id);
            assertTrue(ShadowToast.showedToast("请先登录"));
            // Tab index 0 is home; a gated tab that is refused leaves the selection there.
            assertEquals(0, binding.mainTab.getSelectedTab());
        }
    }

    @Test
    public void loggedInTheTabsOpenMessagesMeTheGamePickerAndSelling() {
        // The token is saved before the screen opens, so the tabs are not gated.
        com.evsatro.base.utils.PanZhiUtils.saveToken(server.token("13800000001"));
        MainActivity main = open();
        tab(main, com.evsatro.res.R.id.tab_message);
        shown(main, NewMsgFragment.class);
        tab(main, com.evsatro.res.R.id.tab_mine);
        shown(main, MeFragmentV2.class);

        tab(main, com.evsatro.res.R.id.tab_buy);
        // The buy tab, with no bound game saved, starts the game picker instead of showing a page.
        MainApp.next(GamePickerSelectActivity.class);
        tab(main, com.evsatro.res.R.id.tab_sale);
        MainApp.next(SellTypeActivity.class);
        // Index 4 is the mine tab selected before; the buy and sale taps start activities without
        // moving the selection.
        assertEquals(4, MainApp.<ActivityMainBinding>binding(main).mainTab.getSelectedTab());
    }

    @Test
    public void theBuyTabTappedAfterTheStartShowsTheGoodsPage() {
        // a bound game without a game page: the tab makes its goods page when first chosen
        SPUtils.getInstance().put("bindingGame", "{\"id\":4,\"name\":\"英雄联盟\"}");
        MainActivity main = open();
        tab(main, com.evsatro.res.R.id.tab_buy);
        server.settle();
        // The goods page is a child fragment of BuyFragment, found by its tag, so it is looked up
        // through the child fragment manager.
        Fragment page = shown(main, BuyFragment.class).getChildFragmentManager().findFragmentByTag("BUY_FRAGMENT_H5");
        assertTrue(page instanceof PZH5Fragment && page.isResumed());
    }

    @Test
    public void aGameWithItsOwnPageOpensItFromTheBuyTabAndTheTabGoesBack() {
        // 原神 has a game page: the buy tab opens it and returns to the tab it was tapped from
        SPUtils.getInstance().put("bindingGame", "{\"id\":3,\"name\":\"原神\"}");
        com.evsatro.base.utils.PanZhiUtils.saveToken(server.token("13800000001"));
        MainActivity main = open();
        tab(main, com.evsatro.res.R.id.tab_message);
        tab(main, com.evsatro.res.R.id.tab_buy);
        server.settle();
        // The game page id passed on is "page-3" for the bound game with id 3.
        assertEquals("page-3", MainApp.next(GameCenterActivity.class).getStringExtra("bindPageId"));
        // Index 3 is the message tab, the one tapped just before buy, so the selection returns to
        // where it was.
        assertEquals(3, MainApp.<ActivityMainBinding>binding(main).mainTab.getSelectedTab());
    }

    @Test
    public void aSplashAdWithoutAJumpOpensTheMainScreen() {
        // an ad that leads nowhere, as the splash screen passes it on when tapped
        MainActivity main = MainApp.open(ARouter.getInstance().build("/main/Main")
                .withSerializable("AD", new OpenScreenAdvertisingEntity()), MainActivity.class);
        server.settle();
        // The screen leaves no ad entity set for an ad that leads nowhere.
        assertNull(main.advertisingEntity);
    }

    @Test
    public void aForcedNewerVersionAsksToUpdate() {
        JsonObject version = server.store().config().getAsJsonObject("appVersion");
        // Raising versionCode to 999 in the served config and forcing the update makes the screen
        // show the update dialog as it starts.
        version.addProperty("versionCode", "999");
        version.addProperty("forceUpdate", true);
        open();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateDialog);
        // The dialog's text is read from its decor view, since the dialog's views have no handles
        // in the test.
        assertTrue(texts(update.getWindow().getDecorView()).contains("修复已知问题"));
    }

    @Test
    public void aSuccessfulBargainOpensItsPopupFirst() {
        JsonObject bargain = new JsonObject();
        bargain.addProperty("buyerId", 10001);
        bargain.addProperty("status", "SUCCESS");
        bargain.addProperty("bargainOrderNo", "B20250101001");
        bargain.addProperty("goodsNo", "G202501010001");
        bargain.addProperty("bargainPrice", "1100.00");
        bargain.addProperty("price", "1288.00");
        // A SUCCESS bargain row for buyer 10001 is placed in the store before the screen opens.
        server.store().add("bargains", bargain);
        com.evsatro.base.utils.PanZhiUtils.saveToken(server.token("13800000001"));
        open();
        assertEquals("B20250101001", ((com.evsatro.res.bean.BargainPopUpBean) MainApp.next(TheBargainWasSuccessfulActivity.class)
                .getSerializableExtra("bargainPopUpBean")).getBargainOrderNo());
        // After the popup is opened, the row has gained a "shown" field, so the screen reported
        // the popup back to the server.
        assertTrue(Store.str(server.store().all("bargains").get(0), "shown") != null);
    }

    @Test
    public void theNewcomersPopupShowsOnceThenTheDaysPopup() {
        com.evsatro.base.utils.PanZhiUtils.saveToken(server.token("13800000001"));
        open();
        // Popups are recorded per banner id in "MainPopTime_<id>"; the test waits until banner 6's
        // time is written.
        MainApp.settleUntil(server, () -> !SPUtils.getInstance().getString("MainPopTime_6").isEmpty());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MainActivityDialog);
        String today = SPUtils.getInstance().getString("MainPopTime_6");
        // On the first start only banner 6 shows, and banner 5 has no time yet, so each start
        // shows at most one of the two.
        assertTrue(!today.isEmpty() && SPUtils.getInstance().getString("MainPopTime_5").isEmpty());

        // A second open in the same test is a new start, and now banner 5 shows.
        open();
        MainApp.settleUntil(server, () -> !SPUtils.getInstance().getString("MainPopTime_5").isEmpty());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MainActivityDialog);
        // Banner 5's recorded time equals banner 6's, both being written on the same day.
        assertEquals(today, SPUtils.getInstance().getString("MainPopTime_5"));
    }

    @Test
    public void aPopupWithoutAJumpTypeStaysOpenWhenTapped() {
        // Banner 6 is switched off so that banner 5, stripped of its jumpType, is the popup that
        // shows.
        server.store().find("banners", "id", "6").addProperty("status", false);
        server.store().find("banners", "id", "5").remove("jumpType");
        com.evsatro.base.utils.PanZhiUtils.saveToken(server.token("13800000001"));
        open();
        MainApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof MainActivityDialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        MainApp.click(popup.findViewById(com.evsatro.res.R.id.iv_popup_image));
        // A tap on a popup with no jumpType has nothing to open, so the dialog stays up.
        assertTrue(popup.isShowing());
    }

    @Test
    public void withoutPopupsTheNewCouponsShowAndAreExposedOnce() {
        for (String id : new String[]{"5", "6"}) {
            // With both popup banners off, the coupon dialog is what the start shows.
            server.store().find("banners", "id", id).addProperty("status", false);
        }
        com.evsatro.base.utils.PanZhiUtils.saveToken(server.token("13800000001"));
        open();
        MainApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof CouponDialog));
        // Coupon 1 in the store has "exposed" set true, so the screen reported the coupon as
        // exposed.
        assertTrue(server.store().find("coupons", "id", "1").get("exposed").getAsBoolean());
    }

    @Test
    public void aCopiedGiveawayCodeOffersItsCardWhichIsClaimed() {
        // The search priority config adds a customPassword rule matching the prefix "#", which
        // makes the start test the clipboard for a code.
        server.store().config().getAsJsonObject("publicConfigs").add("C_SEARCH_PRIORITY", com.google.gson.JsonParser.parseString(
                "[{\"type\":\"customPassword\",\"rules\":[{\"rule\":\"prefix\",\"value\":[\"#\"]}]}]"));
        JsonObject code = new JsonObject();
        code.addProperty("shibboleth", "#五盼2025");
        code.addProperty("shibbolethCode", "S2025");
        code.addProperty("jumpSubType", "H5");
        code.addProperty("jumpContent", "activity/spring");
        server.store().add("shibboleths", code);
        for (String id : new String[]{"5", "6"}) {
            server.store().find("banners", "id", id).addProperty("status", false);
        }
        com.evsatro.base.utils.PanZhiUtils.saveToken(server.token("13800000001"));
        android.content.ClipboardManager clipboard = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager.class);
        // The clipboard holds the code with a full-width number sign while the stored code uses
        // the ASCII one, so a claim is expected even though the two differ by that sign.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("code", "＃五盼2025"));

        open();
        MainApp.settleUntil(server, () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof CardGiveawayDialog));
        Dialog card = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof CardGiveawayDialog).findFirst().get();
        // Tapping the card's image claims it and follows the code's H5 jump.
        MainApp.click(card.findViewById(R.id.imageView8));
        server.settle();
        // The page URL ends with the code's jumpContent plus its shibbolethCode as a query
        // parameter.
        assertTrue(MainApp.next(PZH5Activity.class).getStringExtra("h5Url").endsWith("activity/spring?shibbolethCode=S2025"));
    }

    @Test
    public void unreadBargainsAndMessagesCountOnTheMessageTab() {
        // Logs in with the IM as well, since unread message counts come from the IM store.
        MainApp.loginWithIm(server, "13800000002");
        MainActivity main = open();
        View messages = main.findViewById(com.evsatro.res.R.id.tab_message);
        // The badge is matched as "2|", the way texts ends each text, so the test waits for a text
        // that is exactly "2".
        MainApp.settleUntil(server, () -> texts(messages).contains("2|"));
        assertTrue(texts(messages).contains("2|"));
    }

    @Test
    public void anIssuedMarketingPrizeOpensItsCouponPopup() {
        JsonObject prize = new JsonObject();
        prize.addProperty("userId", 10001);
        prize.addProperty("prizeName", "满减券");
        // The prize row for user 10001 is what the popup shows once the command arrives.
        server.store().add("marketingPrizes", prize);
        MainApp.loginWithIm(server, "13800000001");
        open();
        // The command message is published after the screen has opened, so the screen's listener
        // is already registered when it arrives.
        MessageStore.getInstance().publish("10002", Conversation.ConversationType.PRIVATE, "10001", "RC:CmdMsg",
                "{\"name\":\"marketingPlanIssuePrize\",\"data\":\"\"}".getBytes(StandardCharsets.UTF_8));
        server.settle();
        // The command starts the coupon popup; next fails if it has not started within five
        // seconds.
        MainApp.next(MarketingPlanCouponActivity.class);
    }
}
