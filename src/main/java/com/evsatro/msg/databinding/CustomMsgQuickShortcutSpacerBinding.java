/*
 * Wraps the custom_msg_quick_shortcut_spacer layout and holds only its root View, exposing no
 * child views. The inflate methods create that root, and bind simply wraps it.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class CustomMsgQuickShortcutSpacerBinding implements ViewBinding {
    /**
     * Typed as a plain View, so a root of any class is accepted and no cast is made.
     */
    @NonNull
    private final View rootView;

    private CustomMsgQuickShortcutSpacerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMsgQuickShortcutSpacerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMsgQuickShortcutSpacerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the root itself. The parent only shapes its
        // layout params until addView runs.
        View root = inflater.inflate(R.layout.custom_msg_quick_shortcut_spacer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMsgQuickShortcutSpacerBinding bind(@NonNull View rootView) {
        // There are no child lookups, so the only check is this explicit null test on the root,
        // which throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CustomMsgQuickShortcutSpacerBinding(rootView);
    }
}
