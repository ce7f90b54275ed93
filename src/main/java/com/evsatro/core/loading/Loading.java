/*
 * Shows modal loading dialogs in four layouts and tracks each one in a static list, which
 * stopLoading empties and dismisses. Every show method first rejects a null context, or one whose
 * Activity is finishing, destroyed or absent. The Activity is found by unwrapping ContextWrappers.
 * The method then builds the dialog, registers it in LOADERS under that list's lock and hands it
 * to safeShow, which unregisters it again if it cannot be shown. The dotted-text variant keeps its
 * ValueAnimator as a tag on the dialog's decor view so cancelLoadingAnimator can find and stop it.
 * Dismissal always runs on the main thread, posted through a main-looper Handler when requested
 * from another thread.
 */
package com.evsatro.core.loading;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.evsatro.core.R;
import com.evsatro.core.utils.StringUtils;

import java.util.ArrayList;

/**
 * <p>Description  : 加载提示弹窗.</p>
 */
public class Loading {

    private static final String TAG = "Loading";
    /**
     * View.setTag(int, Object) needs an application resource id as key, so an existing view id is
     * reused as the key for the animator.
     */
    private static final int TAG_LOADING_ANIMATOR = R.id.text_loading;
    /**
     * Bound to the main looper so safeDismiss can move dismissal onto the UI thread from any
     * calling thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 当前持有的loading弹窗
     */
    private static final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();

    public static void showLoading(Context context) {
        if (checkShow(context)) {
            return;
        }
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.LoadingStyle);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        // Registered before showing, so a concurrent stopLoading can already see it; safeShow
        // removes it again if showing fails.
        synchronized (LOADERS) { LOADERS.add(dialog); }
        safeShow(dialog);
    }

    public static void showLoadingText(Context context, String text) {
        if (checkShow(context)) {
            return;
        }
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.LoadingStyle);
        dialog.setContentView(R.layout.dialog_loading_text);
        dialog.setCanceledOnTouchOutside(false);

        // Any exception while finding or filling the text view is swallowed, and the dialog is
        // still shown with the view as inflated.
        try {
            if (StringUtils.isNotEmpty(text)) {
                TextView tvContent = dialog.findViewById(R.id.tv_content);
                if (tvContent != null) {
                    tvContent.setText(text);
                }
            }
        } catch (Exception e) {
            // ignore
        }
        synchronized (LOADERS) { LOADERS.add(dialog); }
        safeShow(dialog);
    }

    public static void showLoading(Context context, String text) {
        if (checkShow(context)) {
            return;
        }
        // The animator runs 0 to 3 each second; values are taken modulo 3, so 0, 1 and 2 pick one,
        // two and three dots. The end value 3 wraps to index 0.
        String[] infos = {" . ", " . . ", " . . ."};
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_loading_wait);
        dialog.setCanceledOnTouchOutside(false);
        TextView textLoading = dialog.findViewById(R.id.text_loading);

        ValueAnimator mValueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The animator starts before the dialog is shown, so frames before show and after
        // dismissal are skipped here.
        mValueAnimator.addUpdateListener(animation -> {
            // 不可见时不更新UI
            if (!dialog.isShowing() || textLoading == null) {
                return;
            }
            int step = (int) animation.getAnimatedValue();
            textLoading.setText(text + infos[step % infos.length]);
        });

        Window window = dialog.getWindow();
        if (window != null) {
            // Tagging the animator on the decor view is how cancelLoadingAnimator later finds it;
            // no other reference to it is kept.
            window.getDecorView().setTag(TAG_LOADING_ANIMATOR, mValueAnimator);
        }

        mValueAnimator.start();

        synchronized (LOADERS) { LOADERS.add(dialog); }
        safeShow(dialog);
    }

    /**
     * With null or empty text the message view is hidden, otherwise it is made visible with the
     * text; back-press cancelability is left at the dialog default.
     */
    public static void showPayLoading(Context context, String text) {
        if (checkShow(context)) {
            return;
        }
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.LoadingStyle);
        dialog.setContentView(R.layout.dialog_pay_loading);
        dialog.setCanceledOnTouchOutside(false);

        TextView payLoadingMessage = dialog.findViewById(R.id.pay_loading_message);
        if (payLoadingMessage != null) {
            if (StringUtils.isEmpty(text)) {
                payLoadingMessage.setVisibility(View.GONE);
            } else {
                payLoadingMessage.setVisibility(View.VISIBLE);
                payLoadingMessage.setText(text);
            }
        }
        synchronized (LOADERS) { LOADERS.add(dialog); }
        safeShow(dialog);
    }

    public static void showPayLoading(Context context, String text, boolean isCancelable) {
        if (checkShow(context)) {
            return;
        }
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.LoadingStyle);
        dialog.setContentView(R.layout.dialog_pay_loading);
        dialog.setCanceledOnTouchOutside(false);
        // Back press follows isCancelable, while a touch outside never cancels.
        dialog.setCancelable(isCancelable);
        TextView payLoadingMessage = dialog.findViewById(R.id.pay_loading_message);
        if (payLoadingMessage != null) {
            if (StringUtils.isEmpty(text)) {
                payLoadingMessage.setVisibility(View.GONE);
            } else {
                payLoadingMessage.setVisibility(View.VISIBLE);
                payLoadingMessage.setText(text);
            }
        }
        synchronized (LOADERS) { LOADERS.add(dialog); }
        safeShow(dialog);
    }

    public static void stopLoading() {
        // Takes a copy and clears LOADERS under its lock. The list is emptied at once,
        // even when a dismiss is posted for later.
        ArrayList<AppCompatDialog> copy;
        synchronized (LOADERS) {
            copy = new ArrayList<>(LOADERS);
            LOADERS.clear();
        }
        // Dismissal happens outside the lock, so the UI calls in safeDismiss never run while
        // LOADERS is held.
        for (AppCompatDialog dialog : copy) {
            safeDismiss(dialog);
        }
    }

    /**
     * Walks getBaseContext links until an Activity appears; for example a theme wrapper around an
     * Activity yields that Activity, while an application context yields null.
     */
    private static Activity unwrapActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /**
     * A null Activity counts as unavailable, so contexts with no Activity behind them never get a
     * loading dialog.
     */
    private static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * True means "do not show"; callers return early on it.
     */
    private static boolean checkShow(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = unwrapActivity(context);
        return isActivityUnavailable(activity);
    }

    /**
     * 判断弹窗是否已附着到窗口。
     */
    private static boolean isDialogAttached(AppCompatDialog dialog) {
        if (dialog == null) {
            return false;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return false;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return false;
        }
        // A decor view without a window token has not been added to a window yet, so dismissing it
        // is skipped.
        if (decorView.getWindowToken() == null) {
            return false;
        }
        return decorView.isAttachedToWindow();
    }

    /**
     * The Activity is checked again here, and any exception from show also undoes the registration
     * and stops the animator.
     */
    private static void safeShow(AppCompatDialog dialog) {
        try {
            Activity activity = unwrapActivity(dialog.getContext());
            if (isActivityUnavailable(activity)) {
                cancelLoadingAnimator(dialog);
                synchronized (LOADERS) { LOADERS.remove(dialog); }
                return;
            }
            dialog.show();
        } catch (Exception e) {
            cancelLoadingAnimator(dialog);
            synchronized (LOADERS) { LOADERS.remove(dialog); }
            Log.e(TAG, "show loading failed", e);
        }
    }

    /**
     * Only dialogs from the dotted-text variant carry the tag, so for the others this does
     * nothing. Clearing the tag makes a second call a no-op.
     */
    private static void cancelLoadingAnimator(AppCompatDialog dialog) {
        try {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            Object tag = window.getDecorView().getTag(TAG_LOADING_ANIMATOR);
            if (tag instanceof ValueAnimator) {
                ValueAnimator animator = (ValueAnimator) tag;
                animator.cancel();
                animator.removeAllUpdateListeners();
                window.getDecorView().setTag(TAG_LOADING_ANIMATOR, null);
            }
        } catch (Exception e) {
            Log.e(TAG, "cancel loading animator failed", e);
        }
    }

    private static void safeDismiss(AppCompatDialog dialog) {
        if (dialog == null) {
            return;
        }
        Runnable task = () -> {
            try {
                // The animator is cancelled before the checks below, so it stops even when the
                // dialog is not dismissed.
                cancelLoadingAnimator(dialog);
                Activity activity = unwrapActivity(dialog.getContext());
                if (isActivityUnavailable(activity) || !dialog.isShowing() || !isDialogAttached(dialog)) {
                    return;
                }
                dialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "dismiss loading failed", e);
            }
        };
        // On the main thread the dismissal runs at once; otherwise it runs later, after LOADERS
        // has already been cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

}
