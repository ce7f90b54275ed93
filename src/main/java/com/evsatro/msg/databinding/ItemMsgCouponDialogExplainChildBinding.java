/*
 * Declares the typed view holder for the item_msg_coupon_dialog_explain_child layout, which
 * exposes a single TextView named content. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated view with bind. The short forms pass DataBindingUtil's
 * default component to the deprecated overloads, which do the actual work through ViewDataBinding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

/**
 * Base binding for item_msg_coupon_dialog_explain_child.
 */
public abstract class ItemMsgCouponDialogExplainChildBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned afterward.
     */
    @NonNull
    public final android.widget.TextView content;

    /**
     * The subclass passes in the TextView it found in the inflated tree, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ItemMsgCouponDialogExplainChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView content
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    @NonNull
    public static ItemMsgCouponDialogExplainChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgCouponDialogExplainChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding for its root view. If
        // attachToRoot is true, the new view is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<ItemMsgCouponDialogExplainChildBinding>inflateInternal(inflater, R.layout.item_msg_coupon_dialog_explain_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMsgCouponDialogExplainChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgCouponDialogExplainChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the inflated view comes back detached,
        // and the caller must add it to a container itself.
        return ViewDataBinding.<ItemMsgCouponDialogExplainChildBinding>inflateInternal(inflater, R.layout.item_msg_coupon_dialog_explain_child, null, false, component);
    }

    public static ItemMsgCouponDialogExplainChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMsgCouponDialogExplainChildBinding bind(@NonNull View view, @Nullable Object component) {
        // bind picks the binding class from the layout id, so the cast holds when view was
        // inflated from this layout.
        return (ItemMsgCouponDialogExplainChildBinding)bind(component, view, R.layout.item_msg_coupon_dialog_explain_child);
    }
}
