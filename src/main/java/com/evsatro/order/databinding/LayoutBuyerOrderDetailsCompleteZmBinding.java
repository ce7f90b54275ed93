/*
 * Declares the typed view fields for the complete_zm layout and the static ways to obtain them.
 * inflate builds the view tree from layout_buyer_order_details_complete_zm, and bind wraps a view
 * that already exists; both go through ViewDataBinding with that layout id and, unless one is
 * given, the default DataBindingComponent. A subclass supplies the nine views to the constructor,
 * which stores each of them once.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBuyerOrderDetailsCompleteZmBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView account;
    @NonNull
    public final android.widget.ImageView copyAccount;
    @NonNull
    public final android.widget.ImageView copyPassword;
    @NonNull
    public final android.widget.LinearLayout linearLookNode;
    @NonNull
    public final android.widget.TextView password;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView tvLookZm;
    @NonNull
    public final android.widget.TextView tvPassword;
    @NonNull
    public final android.widget.LinearLayout zmNodesLinear;

    /**
     * Arguments are matched by position: five are TextView, two are ImageView and two are
     * LinearLayout, so swapping two of the same type in a subclass call compiles but binds the
     * wrong view to a field.
     */
    protected LayoutBuyerOrderDetailsCompleteZmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView account
        , android.widget.ImageView copyAccount
        , android.widget.ImageView copyPassword
        , android.widget.LinearLayout linearLookNode
        , android.widget.TextView password
        , android.widget.TextView tvAccount
        , android.widget.TextView tvLookZm
        , android.widget.TextView tvPassword
        , android.widget.LinearLayout zmNodesLinear
    ) {
        // _localFieldCount is how many observable fields the parent tracks; the subclass in this
        // package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.copyAccount = copyAccount;
        this.copyPassword = copyPassword;
        this.linearLookNode = linearLookNode;
        this.password = password;
        this.tvAccount = tvAccount;
        this.tvLookZm = tvLookZm;
        this.tvPassword = tvPassword;
        this.zmNodesLinear = zmNodesLinear;
    }

    @NonNull
    public static LayoutBuyerOrderDetailsCompleteZmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form for callers without their own component; the deprecated overload below does
        // the inflation with the default one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBuyerOrderDetailsCompleteZmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters and the caller adds the returned view.
        return (LayoutBuyerOrderDetailsCompleteZmBinding)ViewDataBinding.inflateInternal(inflater, com.evsatro.order.R.layout.layout_buyer_order_details_complete_zm, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutBuyerOrderDetailsCompleteZmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBuyerOrderDetailsCompleteZmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the returned tree has no parent and the caller must add it to
        // a container.
        return (LayoutBuyerOrderDetailsCompleteZmBinding)ViewDataBinding.inflateInternal(inflater, com.evsatro.order.R.layout.layout_buyer_order_details_complete_zm, null, false, component);
    }
    public static LayoutBuyerOrderDetailsCompleteZmBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutBuyerOrderDetailsCompleteZmBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this same layout id.
        return (LayoutBuyerOrderDetailsCompleteZmBinding)bind(component, view, com.evsatro.order.R.layout.layout_buyer_order_details_complete_zm);
    }
}
