/*
 * Runs the app's start flows under Robolectric against the server rule, whose store records each
 * API call and each record the tests read back. The app's intents do not open screens by
 * themselves. Each test takes the queued intent with next, checks its target and extras, and
 * builds the screen with start, which records the controller for teardown. waitFor turns the main
 * looper in small steps while real time passes, so timers and background threads can finish.
 * Static state is snapshotted by device before each test and restored by close afterwards, once
 * the running jobs have had time to end.
 */
package com.evsatro.pzds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evsatro.base.common.OpenScreenAdvertisingEntity;
import com.evsatro.base.coupon.LoginCouponManager;
import com.evsatro.base.router.RouterActivityPath;
import com.evsatro.base.utils.AppForceUpdateConfig;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.webview.WebViewUtil;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.launch.ui.dialog.PrivacyPolicyDialog;
import com.evsatro.launch.ui.dialog.PrivacyTwiceConfirmDialog;
import com.evsatro.launch.ui.guide.GuideActivity;
import com.evsatro.launch.ui.guide.v2.GuideSelectGameActivity;
import com.evsatro.launch.ui.launch.LaunchActivity;
import com.evsatro.main.ui.activity.main.MainActivity;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.react.store.JsModuleStore;
import com.evsatro.react.utils.JsModuleDownloader;
import com.evsatro.react.utils.JsModuleManager;
import com.evsatro.react.utils.ReactHostManager;
import com.evsatro.react.utils.ReactModuleConfig;
import com.evsatro.react.utils.ReactPreloadManager;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The app's start as the launcher starts it: PanZhiApplication (from the manifest), then
 * LaunchActivity through the privacy policy, the game guide and the splash ad to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Gives each test the server's store, the calls it recorded and tokens for its users by phone.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Controllers of every screen a test built, in start order, so that close can take each one
     * down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the window visible, so the screen's views
        // and timers are live before the test reads them.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        return screen.get();
    }

    private LaunchActivity launch(Intent intent) {
        return start(LaunchActivity.class, intent);
    }

    /**
     * Nothing of this start goes on into the next test: its screens are closed (their timers with
     * them), the React Native hosts and bundles and the login coupon scenes that the main screen and
     * the privacy agreement started or loaded are dropped and the start's settings put back, as they
     * are kept process-wide.
     */
    @After
    @SuppressWarnings("unchecked")
    public void close() throws IllegalAccessException {
        // the main screen's JS module list and bundle downloads end first (their steps run on the main looper)
        long end = System.currentTimeMillis() + 10_000;
        // Runs up to 10 seconds of looper steps while any snapshotted job is still active. After
        // that, teardown continues regardless.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        } while (working() && System.currentTimeMillis() < end);
        // Screens are destroyed only after the jobs have settled, because those jobs post their
        // steps to the main looper.
        for (ActivityController<?> screen : started) {
            screen.pause().stop().destroy();
        }
        for (String module : new String[]{ReactModuleConfig.PZ_RN_MAIN, ReactModuleConfig.PZ_RN_SETTING}) {
            // Both modules are handled on every teardown, whichever of them the test reached.
            ReactHostManager.INSTANCE.destroyReactHost(module, "test ended");
            // The bundle states removed are exactly those whose versions the store lists for the
            // module.
            JsModuleStore.INSTANCE.removeBundleStates(module, JsModuleStore.INSTANCE.queryStoredVersions(module));
        }
        LoginCouponManager.clearCache();
        // Static final fields cannot be reassigned, so final collections and maps are emptied and
        // refilled in place. A final field of any other kind keeps its current value.
        for (Map.Entry<Field, Object> setting : settings.entrySet()) {
            Field field = setting.getKey();
            Object now = field.get(null);
            if (!Modifier.isFinal(field.getModifiers())) {
                // Non-final statics, including Job fields, are set back to the value they held
                // before the test.
                field.set(null, setting.getValue());
            } else if (now instanceof Collection) {
                ((Collection<Object>) now).clear();
                ((Collection<Object>) now).addAll((Collection<?>) setting.getValue());
            } else if (now instanceof Map) {
                ((Map<Object, Object>) now).clear();
                ((Map<Object, Object>) now).putAll((Map<?, ?>) setting.getValue());
            }
        }
    }

    /** Whether a job that the start keeps process-wide (fetching, downloading) is still running. */
    private boolean working() throws IllegalAccessException {
        // Checks the current values of the same static fields that device snapshotted.
        for (Field field : settings.keySet()) {
            Object value = field.get(null);
            // A field counts as busy if it holds an active Job, or a map with at least one active
            // Job among its values; a map of ten jobs with one still running returns true.
            if (value instanceof Job && ((Job) value).isActive()
                    || value instanceof Map && ((Map<?, ?>) value).values().stream().anyMatch(job -> job instanceof Job && ((Job) job).isActive())) {
                return true;
            }
        }
        return false;
    }

    static Intent launcher() {
        // Gets the launcher intent from the package manager, so the launch activity is the one the
        // manifest declares.
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evsatro.pzds");
    }

    /** Runs the main looper (100 ms a step, and real time for the app's timers) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Allows 15 seconds of wall time, after which the test fails with an AssertionError.
        long end = System.currentTimeMillis() + 15_000;
        // The condition is checked before each step, so a condition that already holds returns
        // without running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each step advances the looper clock by 100 ms and runs whatever is due. The short
            // real sleep lets threads outside the looper make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again instead of being thrown, so the calling wait loop
            // carries on.
            Thread.currentThread().interrupt();
        }
    }

    /** The next activity the app starts, which must be of this type. */
    static Intent next(Class<? extends Activity> type) {
        // A one-element array lets the lambda keep the intent it read, because captured locals
        // must be effectively final.
        Intent[] started = new Intent[1];
        // Each read consumes one queued start intent. If an activity of another type was started
        // first, the assertion below fails.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The texts a view shows, in order. */
    static String texts(View view) {
        // GONE and INVISIBLE views add nothing, and their children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Every text ends with a bar, so a group showing A and B gives A|B|. Tests match a
            // whole text by including its trailing bar.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Children are visited depth first, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Taps the view with a finger (down and up at its middle), as lists that take clicks from touches need. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Finds the middle of the view in window coordinates: a 100 by 40 view at (10, 200) is
        // tapped at (60, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Events go to the root view, so the normal hit test delivers them to whatever view is
        // under the point, as a list's own touch handling needs.
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event, well inside the long-press timeout, so it
        // reads as a tap.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The click is posted from the touch handling, so the looper is idled to run it before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView find(View root, String text) {
        // contentEquals compares with any CharSequence, so styled text matches by its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth first in child order, returns the first match, and returns null when
            // there is none.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * What the start keeps process-wide (the update and web view configs it loads, the JS module
     * list and the bundle downloads with their counts, whether this is the first activation), to be
     * put back as a new process has it.
     */
    private final Map<Field, Object> settings = new HashMap<>();

    /** The device's Android id, which a device has and the attribution report names it by. */
    @Before
    public void device() throws IllegalAccessException {
        // The Android id is fixed before each test, so reports and device calls carry a known
        // value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Every static field of these six holders is captured, private ones included through
        // setAccessible. close and working rely on this to read and write them.
        for (Class<?> holder : new Class<?>[]{AppForceUpdateConfig.class, WebViewUtil.class, JsModuleManager.class, JsModuleDownloader.class,
                ReactPreloadManager.class, com.evsatro.base.utils.ChannelActiveJumpUtils.class}) {
            for (Field field : holder.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    Object value = field.get(null);
                    // Collections and maps are copied, so the snapshot keeps their entries even if
                    // the start changes them in place. Other values are kept by reference.
                    settings.put(field, value instanceof Collection ? new ArrayList<>((Collection<?>) value)
                            : value instanceof Map ? new HashMap<>((Map<?, ?>) value) : value);
                }
            }
        }
    }

    private void agreedEarlier() {
        // A stored agreement skips the privacy dialog, and the guide flag set to false skips the
        // game guide.
        SPUtils.getInstance().put("PRIVACY_POLICY", true);
        SPUtils.getInstance().put("SHOW_GUIDE_SELECT_GAME", false);
    }

    /** Whether the privacy-bound start ran: the modules' inits, each of which logs its start (base's last). */
    private static boolean privacySdksStarted() {
        // ShadowLog keeps the logs of the whole test, so this holds once that message has been
        // logged at any earlier point.
        return ShadowLog.getLogs().stream().anyMatch(log -> "基础层初始化 -- onInitLow".equals(log.msg));
    }

    private boolean called(String call) {
        // Matches a recorded call exactly, written as the method, a space and the path.
        return server.store().calls.contains(call);
    }

    @Test
    public void firstStartAgreesToPrivacyPicksAGameInTheGuideAndOpensTheMain() {
        // The application must be the app's class from the manifest, not a default test
        // application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PanZhiApplication);
        LaunchActivity launch = launch(launcher());
        Dialog privacy = ShadowDialog.getLatestDialog();
        // A first start shows the privacy dialog straight away, before any privacy-bound init has
        // run.
        assertTrue(privacy instanceof PrivacyPolicyDialog && privacy.isShowing());
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("不同意"));
        assertFalse(privacySdksStarted());
        // The agree button dismisses the dialog and stores the agreement, and the assertions just
        // after show that the inits ran without any looper steps.
        privacy.findViewById(com.evsatro.launch.R.id.dialog_agreement_sure).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("PRIVACY_POLICY"));
        assertTrue(privacySdksStarted());

        // The launch queued the guide; next consumes that intent and start builds the screen from
        // it.
        Activity guide = start(GuideSelectGameActivity.class, next(GuideSelectGameActivity.class));
        assertTrue(launch.isFinishing());
        // The games come from the server, so the test waits until a game's name has been laid out.
        waitFor(() -> texts(guide.getWindow().getDecorView()).contains("原神|"));
        // the server time asked for, the device's first activation reported, the games recommended
        assertTrue(called("GET /api/app-client/v2/public/sys/server/time"));
        // There is exactly one attribution record, because the first activation is reported once.
        assertEquals(1, server.store().all("attributions").size());
        String shown = texts(guide.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王者荣耀|") && shown.contains("原神|") && !shown.contains("火影忍者"));

        // A touch tap is used instead of performClick, because the game list reacts to touches.
        tap(find(guide.getWindow().getDecorView(), "原神"));
        // The chosen game is stored as JSON under bindingGame, with the tapped game's id, 3.
        assertEquals("3", com.alibaba.fastjson.JSON.parseObject(SPUtils.getInstance().getString("bindingGame")).getString("id"));
        assertFalse(SPUtils.getInstance().getBoolean("SHOW_GUIDE_SELECT_GAME", true));
        Intent main = next(MainActivity.class);
        // The main screen is opened on tab 1, with the chosen game id passed as a long.
        assertEquals(1, main.getIntExtra("index", 0));
        assertEquals(3L, main.getLongExtra("gameId", 0));
        assertTrue(guide.isFinishing());

        // Building the main screen starts the ad fetch and the channel jump that the remaining
        // checks wait for.
        start(MainActivity.class, main);
        // the main screen keeps the splash ad for the next start
        waitFor(() -> SPUtils.getInstance().getString(ConstantsTagUtils.OPEN_AD_KEY).contains("开屏-安心交易"));
        assertTrue(called("POST /api/app-client/v2/public/advertise/open/list"));
        // the channel's first activation opens the page its jump names: the goods of 和平精英
        waitFor(() -> "2".equals(com.alibaba.fastjson.JSON.parseObject(SPUtils.getInstance().getString("bindingGame")).getString("id")));
    }

    @Test
    public void decliningThePrivacyPolicyEndsTheStart() {
        // This is again a first start with no agreement stored, so the privacy dialog is the
        // latest dialog.
        LaunchActivity launch = launch(launcher());
        ShadowDialog.getLatestDialog().findViewById(com.evsatro.launch.R.id.dialog_agreement_cancel).performClick();
        assertTrue(launch.isFinishing());
        // Five seconds of looper time give any delayed step the chance to run before checking that
        // nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(SPUtils.getInstance().getBoolean("PRIVACY_POLICY"));
        assertFalse(privacySdksStarted());
        // No activity at all was queued after declining.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(server.store().all("attributions").isEmpty());
    }

    @Test
    public void aLaterStartShowsTheSplashAdAndGoesStraightToTheMain() {
        agreedEarlier();
        // A saved token makes this a logged-in start, which is what leads to the IM token request
        // later on.
        PanZhiUtils.saveToken(server.token("13800000001"));
        // The server's ad record with id 1 is stored as though an earlier start had kept it.
        SPUtils.getInstance().put(ConstantsTagUtils.OPEN_AD_KEY, server.store().find("ads", "id", "1").toString());
        LaunchActivity launch = launch(launcher());
        assertNull(ShadowDialog.getLatestDialog());
        // The countdown view becomes visible only once the ad is shown, and its first text counts
        // from 3.
        waitFor(() -> launch.findViewById(com.evsatro.launch.R.id.tv_timing).getVisibility() == View.VISIBLE);
        assertEquals("3S跳过", ((TextView) launch.findViewById(com.evsatro.launch.R.id.tv_timing)).getText().toString());
        // Tapping the ad image, not the countdown, passes the ad to the main screen as a
        // serializable extra.
        launch.findViewById(com.evsatro.launch.R.id.iv_bg).performClick();

        Intent main = next(MainActivity.class);
        assertEquals(1L, ((OpenScreenAdvertisingEntity) main.getSerializableExtra("AD")).getId());
        assertTrue(launch.isFinishing());
        // the main screen opens the ad's page
        start(MainActivity.class, main);
        // Given the ad, the main screen queues the web page activity with the ad's page address in
        // h5Url.
        assertEquals("https://m7.prod.example/safe/center", next(PZH5Activity.class).getStringExtra("h5Url"));
        // the logged-in user's IM token asked for and kept, the start reported again
        waitFor(() -> !SPUtils.getInstance().getString("USER_IM_TOKEN").isEmpty() && !server.store().all("attributions").isEmpty());
        assertTrue(called("POST /api/app-client/v2/user/rim/info"));
        // The stored IM token is the user's id followed by @im, as the server returns it.
        assertEquals(Store.str(server.store().find("users", "phone", "13800000001"), "id") + "@im",
                SPUtils.getInstance().getString("USER_IM_TOKEN"));
        // The report made on a later start carries callback type 0.
        assertEquals("0", Store.str(server.store().all("attributions").get(0), "callbackType"));
    }

    @Test
    public void theUpdateConfigsChatSettingsApplyWithoutAPageWhitelist() {
        agreedEarlier();
        // One update config entry is put into the server's public configs before the launch reads
        // them: group types ORDER, task order on, private conversations off.
        server.store().config().getAsJsonObject("publicConfigs").add("APP_FORCE_UPDATE_LIMIT", com.google.gson.JsonParser.parseString(
                "[{\"checkLimit\":3,\"cancelLimit\":2,\"conversationConfig\":{\"groupType\":\"ORDER\",\"taskOrder\":true,\"privateConversation\":false}}]"));
        launch(launcher());
        // The private-conversation flag stays null until the config has been applied, so a
        // non-null value shows that loading finished.
        waitFor(() -> AppForceUpdateConfig.getMRemoteIsPrivateConversation() != null);
        // The single group type is applied as a one-element list.
        assertEquals(java.util.Collections.singletonList("ORDER"), AppForceUpdateConfig.getMRemoteGroupTypeList());
        assertEquals(true, AppForceUpdateConfig.getMRemoteIsTaskOrder());
    }

    @Test
    public void aChangedPrivacyPolicyIsAskedAgainAndDecliningEndsTheStart() {
        agreedEarlier();
        // With version 4 recorded as the agreed policy version, the launch asks again through the
        // confirmation dialog.
        SPUtils.getInstance().put("protocol_agreed_version_PRIVACY_POLICY", 4);
        LaunchActivity launch = launch(launcher());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyTwiceConfirmDialog);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(texts(again.getWindow().getDecorView()).startsWith("协议更新提示|"));
        // Declining finishes the launch and leaves the recorded version at 4.
        again.findViewById(com.evsatro.launch.R.id.tv_disagree).performClick();
        assertTrue(launch.isFinishing());
        assertEquals(4, SPUtils.getInstance().getInt("protocol_agreed_version_PRIVACY_POLICY"));
    }

    @Test
    public void aDeepLinkWithAGameSkipsTheGuideAndKeepsItsChannel() {
        // Only the agreement is stored, not the guide flag, so it must be the deep link that skips
        // the guide.
        SPUtils.getInstance().put("PRIVACY_POLICY", true);
        // The pzfrom parameter carries URL-encoded JSON naming the game, the jump type and the
        // channel.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("panzhi://evsatro.com/open?pzfrom="
                + Uri.encode("{\"gameId\":\"3\",\"jumpType\":\"GOODS_LIST\",\"channelType\":\"douyin\"}")));
        // The manifest must route this link to the launch activity before the launch itself is
        // tested.
        assertEquals(LaunchActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        LaunchActivity launch = launch(link);

        // The main screen is the next activity; no guide intent comes before it.
        next(MainActivity.class);
        assertTrue(launch.isFinishing());
        // The parsed link is kept in memory for the main screen, with game id 3 and jump type
        // GOODS_LIST.
        assertEquals("3", MemoryManagerUtils.getInstance().getDeepLink().getGameId());
        assertEquals("GOODS_LIST", MemoryManagerUtils.getInstance().getDeepLink().getJumpType());
        // The link's channel is saved under the install channel key.
        assertEquals("douyin", SPUtils.getInstance().getString("openinstall_channel"));
        assertFalse(SPUtils.getInstance().getBoolean("SHOW_GUIDE_SELECT_GAME", true));
    }

    @Test
    public void aShortLinkIsResolvedByTheServerOnTheMainScreen() {
        agreedEarlier();
        PanZhiUtils.saveToken(server.token("13800000001"));
        // A web link in short-link form, whose last path segment is the short code.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m7.prod.example/s/xyz789"));
        assertEquals(LaunchActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        launch(link);
        // The launch keeps only the code, xyz789, for the main screen to resolve.
        assertEquals("xyz789", MemoryManagerUtils.getInstance().getShortLink());

        start(MainActivity.class, next(MainActivity.class));
        // The main screen asks the server where the short link leads.
        waitFor(() -> called("GET /api/app-client/v2/public/short/link"));
        // the visit is reported with the link it came by
        waitFor(() -> server.store().all("hits").stream().anyMatch(hit -> hit.toString().contains("访问短连接")));
        // The visit record must carry the full link it came by, in trackParams.shortLinkUrl.
        assertTrue(server.store().all("hits").stream().anyMatch(hit -> hit.toString().contains("访问短连接")
                && "https://m7.prod.example/s/xyz789".equals(hit.getAsJsonObject("trackParams").get("shortLinkUrl").getAsString())));
    }

    @Test
    public void theOnboardingPagesIdentifyTheDeviceAndTheLastOneOpensTheMain() {
        // The onboarding pages are reached by their route, not through the launcher.
        ARouter.getInstance().build(RouterActivityPath.Launch.PAGER_GUIDE).navigation();
        GuideActivity guide = start(GuideActivity.class, next(GuideActivity.class));
        waitFor(() -> called("POST /api/app-client/v2/public/device/identification"));
        assertTrue(texts(guide.getWindow().getDecorView()).contains("海量账号|号源真实|"));

        ViewPager2 pages = guide.findViewById(com.evsatro.launch.R.id.recover_pager);
        // Jumps to page 2 without animation; idling lays the page out so its view holder exists.
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 of a ViewPager2 is its internal RecyclerView, which holds the page views by
        // adapter position.
        View last = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        assertTrue(texts(last).contains("售后保障|7日未找回赔付|"));
        last.findViewById(com.evsatro.launch.R.id.iv_start).performClick();
        // The last page opens the main screen on tab 0.
        assertEquals(0, next(MainActivity.class).getIntExtra("index", -1));
        assertTrue(guide.isFinishing());
    }
}
