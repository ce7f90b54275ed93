/*
 * Wraps the bargain-message system-text layout, whose root view is itself the only bound TextView,
 * and offers inflate and bind entry points that all end in bind.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

/**
 * 砍价消息系统文本
 */
public final class MsgItemBargainMsgSystemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same TextView object as rootView, because the layout has no children to look
     * up.
     */
    @NonNull
    public final TextView tvItemSystemContent;

    private MsgItemBargainMsgSystemBinding(@NonNull TextView rootView, @NonNull TextView tvItemSystemContent) {
        this.rootView = rootView;
        this.tvItemSystemContent = tvItemSystemContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemBargainMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemBargainMsgSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view; attaching happens below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.msg_item_bargain_msg_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemBargainMsgSystemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is made; a root that is not a TextView fails here with
        // ClassCastException.
        TextView tvItemSystemContent = (TextView) rootView;

        return new MsgItemBargainMsgSystemBinding((TextView) rootView, tvItemSystemContent);
    }
}
