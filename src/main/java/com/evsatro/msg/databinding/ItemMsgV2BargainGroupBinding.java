/*
 * Declares the typed view holder for item_msg_v2_bargain_group, a row with an avatar, name, price,
 * status, time and badge count. It also has a sub container and an expand/collapse control with
 * its own label and arrow. Instances come from inflate, which builds the layout, or from bind,
 * which wraps an existing view. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding.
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
 * Base binding for item_msg_v2_bargain_group.
 */
public abstract class ItemMsgV2BargainGroupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvGoodsPrice;
    @NonNull
    public final android.widget.TextView tvGoodsStatus;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvBadgeCount;
    /**
     * A LinearLayout the binding only exposes; nothing in this class adds children to it.
     */
    @NonNull
    public final android.widget.LinearLayout llSubContainer;
    /**
     * Kept apart from tvExpandCollapse and ivExpandArrow, so a caller can attach one listener to
     * the whole control while updating the label and arrow separately.
     */
    @NonNull
    public final android.widget.LinearLayout llExpandCollapse;
    @NonNull
    public final android.widget.TextView tvExpandCollapse;
    @NonNull
    public final android.widget.ImageView ivExpandArrow;

    /**
     * The ten views arrive in a fixed order that the subclass's cast list must follow. Swapping
     * two same-typed arguments, such as tvTime and tvBadgeCount, would compile but wire the wrong
     * view to each field.
     */
    protected ItemMsgV2BargainGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.TextView tvName
        , android.widget.TextView tvGoodsPrice
        , android.widget.TextView tvGoodsStatus
        , android.widget.TextView tvTime
        , android.widget.TextView tvBadgeCount
        , android.widget.LinearLayout llSubContainer
        , android.widget.LinearLayout llExpandCollapse
        , android.widget.TextView tvExpandCollapse
        , android.widget.ImageView ivExpandArrow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsStatus = tvGoodsStatus;
        this.tvTime = tvTime;
        this.tvBadgeCount = tvBadgeCount;
        this.llSubContainer = llSubContainer;
        this.llExpandCollapse = llExpandCollapse;
        this.tvExpandCollapse = tvExpandCollapse;
        this.ivExpandArrow = ivExpandArrow;
    }

    @NonNull
    public static ItemMsgV2BargainGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgV2BargainGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_msg_v2_bargain_group and returns its binding. When attachToRoot is false,
        // root only lends layout parameters to the new view.
        return ViewDataBinding.<ItemMsgV2BargainGroupBinding>inflateInternal(inflater, R.layout.item_msg_v2_bargain_group, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMsgV2BargainGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgV2BargainGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.<ItemMsgV2BargainGroupBinding>inflateInternal(inflater, R.layout.item_msg_v2_bargain_group, null, false, component);
    }

    public static ItemMsgV2BargainGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMsgV2BargainGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding class is chosen from the layout id, so the cast holds when view is the root
        // of this layout.
        return (ItemMsgV2BargainGroupBinding)bind(component, view, R.layout.item_msg_v2_bargain_group);
    }
}
