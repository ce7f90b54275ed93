/*
 * Holds typed references to the seven views of the item_bargain_all_msg row, one ImageView, one
 * plain View and five TextViews, and offers static ways to get them, either by inflating the
 * layout or by wrapping a view that was already inflated. Every inflate overload ends in the
 * library's inflateInternal with this layout id, and the shorter overloads only fill in
 * DataBindingUtil's default component. A concrete subclass such as ItemBargainAllMsgBindingImpl
 * finds the views and passes them in through the protected constructor.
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
 * Base binding for item_bargain_all_msg.
 */
public abstract class ItemBargainAllMsgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.view.View messageStatus;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvHighest;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView messageNumber;

    /**
     * Stores the views the subclass found. The fields are final, so a binding keeps the same view
     * objects for its whole life, and _localFieldCount tells the base class how many observables
     * the subclass may register.
     */
    protected ItemBargainAllMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.view.View messageStatus
        , android.widget.TextView tvTitle
        , android.widget.TextView tvHighest
        , android.widget.TextView tvContent
        , android.widget.TextView tvTime
        , android.widget.TextView messageNumber
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.messageStatus = messageStatus;
        this.tvTitle = tvTitle;
        this.tvHighest = tvHighest;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.messageNumber = messageNumber;
    }

    /**
     * Inflates a fresh row under an optional parent; with attachToRoot false the parent only
     * supplies layout params and the caller adds the view itself, as with LayoutInflater.
     */
    @NonNull
    public static ItemBargainAllMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBargainAllMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBargainAllMsgBinding>inflateInternal(inflater, R.layout.item_bargain_all_msg, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so root layout attributes that need a container are not applied at
     * inflate time.
     */
    @NonNull
    public static ItemBargainAllMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBargainAllMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBargainAllMsgBinding>inflateInternal(inflater, R.layout.item_bargain_all_msg, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_bargain_all_msg, so no new view tree is
     * created; the view must come from this layout for the cast to hold.
     */
    public static ItemBargainAllMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBargainAllMsgBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBargainAllMsgBinding)bind(component, view, R.layout.item_bargain_all_msg);
    }
}
