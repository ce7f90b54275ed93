package com.evsatro.order;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.http.interceptor.TokenInterceptor;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.HttpClientUtils;
import com.evsatro.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Helpers of the order job tests: the app's start, login, the screen a route opened, texts on screen. */
public final class OrderTesting {
    private static boolean started;

    private OrderTesting() {
    }

    /** What the app's start does for these screens, where the test's application is not the app's own. */
    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        if (!(app instanceof BaseApplication)) {
            BaseApplication.setApplication(app);
            if (!started) {
                started = true;
                ARouter.init(app);
                HttpClientUtils.addInterceptors(Collections.singletonList(new TokenInterceptor()));
            }
        }
        // the conversation screen that the msg module registers at start, when none is registered
        if (io.rong.imkit.utils.RouteUtils.getActivity(io.rong.imkit.utils.RouteUtils.RongActivityType.ConversationActivity) == null) {
            io.rong.imkit.utils.RouteUtils.registerActivity(io.rong.imkit.utils.RouteUtils.RongActivityType.ConversationActivity, Activity.class);
        }
        // ARouter keeps the application of its first init; each test has its own
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void login(ServerRule server, String phone) {
        start();
        PanZhiUtils.saveToken(server.token(phone));
        // as the app's login keeps the user's info
        com.evsatro.core.utils.SPUtils.getInstance().put("USER_INFO",
                server.store().find("users", "phone", phone).toString());
    }

    /** The server stand-in that logs the user of data.json with this phone in before each test. */
    public static ServerRule loggedIn(String phone) {
        return ServerRule.startingWith(server -> login(server, phone));
    }

    /**
     * The order routes that the app sends to its H5 pages (goods' ParamInterceptor); the native screens
     * behind them are reached past the interceptors.
     */
    public static final java.util.Set<String> TO_H5 = new java.util.HashSet<>(java.util.Arrays.asList(
            "/order/OrderCenter", "/order/SellerOrderList", "/order/OrderDetailsBuyer", "/order/OrderDetailsSeller",
            "/order/OrderDetailsSellerV2", "/order/AfterSaleDetails"));

    /** Navigates as the app does and starts the activity that the route opened; its calls answered. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(ServerRule server, com.alibaba.android.arouter.facade.Postcard postcard) {
        if (TO_H5.contains(postcard.getPath())) {
            postcard.greenChannel();
        }
        postcard.navigation(RuntimeEnvironment.getApplication());
        Intent intent = started(null);
        try {
            T activity = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            server.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first shown text view whose text is this one, in the view tree: one on screen first (not on a page beside it). */
    public static TextView find(View root, String text) {
        TextView found = find(root, text, true);
        return found != null ? found : find(root, text, false);
    }

    private static TextView find(View root, String text, boolean onScreen) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && text.equals(((TextView) root).getText().toString())
                && (!onScreen || root.getGlobalVisibleRect(new android.graphics.Rect()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the text on screen with a finger (down and up at its middle), for the lists that take
     * their item clicks from touches; waits for the answers.
     */
    public static void tap(ServerRule server, Activity activity, String text) {
        TextView view = shown(activity, text);
        // as a user scrolls a text below the screen's edge into sight first
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        waitFor(server, 400);
    }

    /**
     * The text on screen: in the popup shown last, the dialog shown last, then the activity (its
     * lists scrolled through); a screen still taking its answers in is given up to two seconds.
     */
    private static TextView shown(Activity activity, String text) {
        for (int i = 0; i < 10; i++) {
            try {
                return shownNow(activity, text);
            } catch (AssertionError notYet) {
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            }
        }
        return shownNow(activity, text);
    }

    private static TextView shownNow(Activity activity, String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView view = popup != null && popup.isShowing() ? find(popup.getContentView(), text) : null;
        if (view == null && dialog != null && dialog.isShowing()) {
            view = find(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = find(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = scrollTo(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + (dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) + " / " : "") + texts(activity));
        }
        return view;
    }

    /** Scrolls the lists on screen through their rows until one shows the text. */
    private static TextView scrollTo(View root, String text) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView && root.isShown() && !(root.getParent() instanceof androidx.viewpager2.widget.ViewPager2)
                && root.getGlobalVisibleRect(new android.graphics.Rect())) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) root;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                list.scrollToPosition(i);
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                TextView found = find(list, text, true);
                // a row taller than the list shows only its top: its text below is clicked all the same
                View row = list.getLayoutManager().findViewByPosition(i);
                if (found == null && row != null) {
                    found = find(row, text, false);
                }
                if (found != null) {
                    return found;
                }
            }
        } else if (root instanceof ViewGroup && root.isShown()) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = scrollTo(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text on screen (the latest dialog first, then the activity) and waits for the answers. */
    public static void click(ServerRule server, Activity activity, String text) {
        pace();
        View view = shown(activity, text);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        server.settle();
    }

    /** Clicks the view of this id on screen and waits for the answers. */
    public static void click(ServerRule server, Activity activity, int id) {
        pace();
        View view = activity.findViewById(id);
        if (view == null || !view.isShown()) {
            throw new AssertionError("view " + activity.getResources().getResourceEntryName(id) + " not shown");
        }
        view.performClick();
        server.settle();
    }

    /** A second passes between a user's clicks (the screens drop a click that follows the last one within a second). */
    private static void pace() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The activity started last (from the app or this activity), or null. */
    public static Intent started(Activity activity) {
        // ARouter runs its interceptors on a pool thread and starts the activity from the main looper
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent intent = activity == null ? null : Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (intent != null) {
                return intent;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** The texts of the dialog shown last. */
    public static List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Lets time pass (the screens poll with delays) while the main looper runs. */
    public static void waitFor(ServerRule server, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // the screens' own delays (postDelayed) run on the looper's clock, moved on with the time
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        server.settle();
    }

    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of every row of the shown lists: each list scrolled through, its rows as laid out. */
    public static List<String> rows(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof androidx.recyclerview.widget.RecyclerView && root.isShown() && !(root.getParent() instanceof androidx.viewpager2.widget.ViewPager2)
                && root.getGlobalVisibleRect(new android.graphics.Rect())) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) root;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            java.util.Map<Integer, String> seen = new java.util.TreeMap<>();
            for (int i = 0; i < count; i++) {
                list.scrollToPosition(i);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                for (int c = 0; c < list.getChildCount(); c++) {
                    View child = list.getChildAt(c);
                    seen.put(list.getChildAdapterPosition(child), String.join("|", texts(child)));
                }
            }
            out.addAll(seen.values());
        } else if (root instanceof ViewGroup && root.isShown()) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(rows(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> rows(Activity activity) {
        return rows(activity.getWindow().getDecorView());
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
