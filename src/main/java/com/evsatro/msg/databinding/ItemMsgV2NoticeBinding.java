/*
 * Declares the typed view holder for item_msg_v2_notice, a notice row with an avatar, name,
 * official tag, content, time and badge count. The inflate overloads create the layout, and bind
 * wraps a view that already exists. Both routes end in ViewDataBinding with DataBindingUtil's
 * default component unless a component is given.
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
 * Base binding for item_msg_v2_notice.
 */
public abstract class ItemMsgV2NoticeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * A separate TextView from tvName, so the tag's text and visibility can be set without
     * touching the name.
     */
    @NonNull
    public final android.widget.TextView tvOfficialTag;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvBadgeCount;

    /**
     * The six views arrive in a fixed order; five of them are TextView parameters, so a subclass
     * passing them out of order would still compile.
     */
    protected ItemMsgV2NoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.TextView tvName
        , android.widget.TextView tvOfficialTag
        , android.widget.TextView tvContent
        , android.widget.TextView tvTime
        , android.widget.TextView tvBadgeCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvOfficialTag = tvOfficialTag;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvBadgeCount = tvBadgeCount;
    }

    @NonNull
    public static ItemMsgV2NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgV2NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_msg_v2_notice. With attachToRoot false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ItemMsgV2NoticeBinding>inflateInternal(inflater, R.layout.item_msg_v2_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMsgV2NoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgV2NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached; the caller adds it to a
        // container.
        return ViewDataBinding.<ItemMsgV2NoticeBinding>inflateInternal(inflater, R.layout.item_msg_v2_notice, null, false, component);
    }

    public static ItemMsgV2NoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMsgV2NoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because bind selects the binding class from this layout id.
        return (ItemMsgV2NoticeBinding)bind(component, view, R.layout.item_msg_v2_notice);
    }
}
