/*
 * Declares the typed view holder for item_msg_v2_chat, a chat row with avatar, name, tag, labels,
 * status button, content, time, badge count and card message. Two of its fields use custom view
 * classes, MsgTagTextView and LabelsView, so the layout's views at those ids must be of those
 * types. Callers inflate the layout through inflate or wrap an existing view with bind. The short
 * overloads pass DataBindingUtil's default component on to the deprecated ones, which call
 * ViewDataBinding.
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
 * Base binding for item_msg_v2_chat.
 */
public abstract class ItemMsgV2ChatBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Held as MsgTagTextView rather than TextView, so callers can reach that class's members
     * directly.
     */
    @NonNull
    public final com.evsatro.msg.ui.view.MsgTagTextView tvTag;
    /**
     * Typed as LabelsView, so the view at labels_view must be a LabelsView for the cast in the
     * subclass to succeed.
     */
    @NonNull
    public final com.evsatro.res.labels.LabelsView labelsView;
    @NonNull
    public final android.widget.TextView tvStatusBtn;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvBadgeCount;
    @NonNull
    public final android.widget.TextView tvCardMsg;

    /**
     * Nine views in a fixed order that the subclass's cast list mirrors. Seven of them are
     * TextView-typed parameters, so misordering them would compile silently.
     */
    protected ItemMsgV2ChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.TextView tvName
        , com.evsatro.msg.ui.view.MsgTagTextView tvTag
        , com.evsatro.res.labels.LabelsView labelsView
        , android.widget.TextView tvStatusBtn
        , android.widget.TextView tvContent
        , android.widget.TextView tvTime
        , android.widget.TextView tvBadgeCount
        , android.widget.TextView tvCardMsg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.labelsView = labelsView;
        this.tvStatusBtn = tvStatusBtn;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvBadgeCount = tvBadgeCount;
        this.tvCardMsg = tvCardMsg;
    }

    @NonNull
    public static ItemMsgV2ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgV2ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_msg_v2_chat and returns its binding. root becomes the parent only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemMsgV2ChatBinding>inflateInternal(inflater, R.layout.item_msg_v2_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMsgV2ChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgV2ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root must be attached by the caller.
        return ViewDataBinding.<ItemMsgV2ChatBinding>inflateInternal(inflater, R.layout.item_msg_v2_chat, null, false, component);
    }

    public static ItemMsgV2ChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMsgV2ChatBinding bind(@NonNull View view, @Nullable Object component) {
        // bind builds the class registered for this layout id, which is what makes the cast hold.
        return (ItemMsgV2ChatBinding)bind(component, view, R.layout.item_msg_v2_chat);
    }
}
