/*
 * Static helpers that wrap a form dialog over a conversation screen, so that the soft keyboard and
 * the RongExtension panel stay out of its way. prepareForFormDialog finds the activity, hides the
 * keyboard, sets the extension to ignore keyboard-height changes and collapses it.
 * restoreAfterFormDialog hides and collapses again, switches the height observer back on in a
 * posted task, and asks the window to reapply insets and relayout. The two calls pair up: the
 * ignore flag set by the first is cleared only by the second. Both return early when no activity
 * is found.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.KeyboardUtils;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.RongExtension;

import java.util.List;

final class ConversationImeHelper {

    private ConversationImeHelper() {
    }

    static void prepareForFormDialog(Context context) {
        Activity activity = resolveActivity(context);
        if (activity == null) {
            return;
        }

        hideIme(activity);

        RongExtension rongExtension = findRongExtension(activity);
        if (rongExtension != null) {
            rongExtension.setIgnoreKeyboardHeightObserver(true);
            rongExtension.collapseExtension();
            forceHideBoard(rongExtension);
        }
    }

    static void restoreAfterFormDialog(Context context) {
        Activity activity = resolveActivity(context);
        if (activity == null) {
            return;
        }

        hideIme(activity);

        RongExtension rongExtension = findRongExtension(activity);
        if (rongExtension != null) {
            rongExtension.collapseExtension();
            forceHideBoard(rongExtension);
            // Posted, so the observer is switched back on only in a later message-loop pass, after
            // the hide and collapse above.
            rongExtension.post(() -> rongExtension.setIgnoreKeyboardHeightObserver(false));
        }

        View decorView = activity.getWindow().getDecorView();
        // Reapplying insets and requesting layout let the screen recompute its padding once the
        // keyboard is gone.
        ViewCompat.requestApplyInsets(decorView);
        decorView.requestLayout();
    }

    /**
     * Hides the keyboard three ways: from the decor view, from the focused view after clearing its
     * focus, and through the insets controller.
     */
    private static void hideIme(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        KeyboardUtils.hideKeyboard(decorView);

        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
            KeyboardUtils.hideKeyboard(currentFocus);
        }

        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(activity.getWindow(), decorView);
        if (insetsController != null) {
            insetsController.hide(WindowInsetsCompat.Type.ime());
        }
    }

    private static void forceHideBoard(RongExtension rongExtension) {
        View boardView = rongExtension.getContainer(RongExtension.ContainerType.BOARD);
        // Only a board that is present and not already GONE is changed.
        if (boardView == null || boardView.getVisibility() == View.GONE) {
            return;
        }
        boardView.setVisibility(View.GONE);
    }

    /**
     * Searches fragments first, depth-first through child fragment managers. The fallback walks
     * the view tree from the decor view and returns the first RongExtension in child order.
     */
    private static RongExtension findRongExtension(Activity activity) {
        if (activity instanceof FragmentActivity) {
            RongExtension fromFragment = findRongExtensionInFragments(
                    ((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            if (fromFragment != null) {
                return fromFragment;
            }
        }
        return findRongExtensionInView(activity.getWindow().getDecorView());
    }

    private static RongExtension findRongExtensionInFragments(List<Fragment> fragments) {
        if (fragments == null || fragments.isEmpty()) {
            return null;
        }
        for (Fragment fragment : fragments) {
            // A fragment that is not added is skipped together with its child fragments.
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            if (fragment instanceof ConversationFragment) {
                try {
                    return ((ConversationFragment) fragment).getRongExtension();
                } catch (Exception ignore) {
                    // 忽略异常，继续递归子 Fragment
                }
            }
            RongExtension child = findRongExtensionInFragments(fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static RongExtension findRongExtensionInView(View view) {
        if (view instanceof RongExtension) {
            return (RongExtension) view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            RongExtension child = findRongExtensionInView(group.getChildAt(i));
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; for example, a ContextThemeWrapper
     * around an activity yields that activity. When no wrapper leads to an Activity, AppManager's
     * current activity is used, and an exception there gives null.
     */
    private static Activity resolveActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        try {
            return AppManager.getAppManager().currentActivity();
        } catch (Exception ignore) {
            return null;
        }
    }
}
