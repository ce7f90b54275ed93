/*
 * Wraps the custom_msg_recycle_agree_bargain layout, a RelativeLayout root whose child views the
 * binding does not hold. Inflation follows the same two steps as the other bindings, but bind only
 * checks and casts the root.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

/**
 * Only bind creates instances, so getRoot never returns null.
 */
public final class CustomMsgRecycleAgreeBargainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private CustomMsgRecycleAgreeBargainBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMsgRecycleAgreeBargainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMsgRecycleAgreeBargainBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the root. The parent only shapes its layout
        // params until addView below.
        View root = inflater.inflate(R.layout.custom_msg_recycle_agree_bargain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMsgRecycleAgreeBargainBinding bind(@NonNull View rootView) {
        // An explicit null test is needed here, since there are no child lookups that would
        // otherwise fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Unlike the spacer binding, this one casts the root to RelativeLayout, so a root of
        // another class throws a ClassCastException here.
        return new CustomMsgRecycleAgreeBargainBinding((RelativeLayout) rootView);
    }
}
