/*
 * Declares the typed view holder for item_msg_v2_bargain_sub, a row with a game icon, goods
 * number, status text and a status dot. The inflate overloads build the layout, and bind wraps a
 * view that was already inflated. The overloads that take no component pass DataBindingUtil's
 * default component to the deprecated variants, which call ViewDataBinding.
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
 * Base binding for item_msg_v2_bargain_sub.
 */
public abstract class ItemMsgV2BargainSubBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivGameIcon;
    @NonNull
    public final android.widget.TextView tvGoodsNo;
    @NonNull
    public final android.widget.TextView tvStatus;
    /**
     * A plain View, so callers change it only through View members such as background or
     * visibility.
     */
    @NonNull
    public final android.view.View viewStatusDot;

    /**
     * The four views come in the order that the subclass's casts produce; reordering the
     * parameters needs the same change there.
     */
    protected ItemMsgV2BargainSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivGameIcon
        , android.widget.TextView tvGoodsNo
        , android.widget.TextView tvStatus
        , android.view.View viewStatusDot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGameIcon = ivGameIcon;
        this.tvGoodsNo = tvGoodsNo;
        this.tvStatus = tvStatus;
        this.viewStatusDot = viewStatusDot;
    }

    @NonNull
    public static ItemMsgV2BargainSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgV2BargainSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_msg_v2_bargain_sub. If attachToRoot is true, the result is added to root
        // right away.
        return ViewDataBinding.<ItemMsgV2BargainSubBinding>inflateInternal(inflater, R.layout.item_msg_v2_bargain_sub, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMsgV2BargainSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgV2BargainSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so layout parameters come later, from whichever
        // container the root is added to.
        return ViewDataBinding.<ItemMsgV2BargainSubBinding>inflateInternal(inflater, R.layout.item_msg_v2_bargain_sub, null, false, component);
    }

    public static ItemMsgV2BargainSubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMsgV2BargainSubBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind choosing the binding class from this layout id.
        return (ItemMsgV2BargainSubBinding)bind(component, view, R.layout.item_msg_v2_bargain_sub);
    }
}
