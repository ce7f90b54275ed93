/*
 * Holds typed references to the five child views of the msg_view_item_task_order_display_text
 * layout, whose root is a ConstraintLayout. Callers either inflate the layout, which ends in bind,
 * or call bind on a view that is already inflated. bind resolves every child before it constructs
 * an instance, so a returned binding has no null fields. If a lookup fails, bind throws rather
 * than return a partial binding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.CopyIconTextView;

public final class MsgViewItemTaskOrderDisplayTextBinding implements ViewBinding {
    /**
     * This is the root returned by getRoot. bind casts the view it is passed to ConstraintLayout,
     * so a root of another class fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItemDisplayCheckboxText;

    @NonNull
    public final CopyIconTextView tvItemDisplayCopy;

    @NonNull
    public final TextView tvItemDisplayFailureReason;

    @NonNull
    public final TextView tvItemDisplayText;

    @NonNull
    public final TextView tvItemDisplayTitle;

    private MsgViewItemTaskOrderDisplayTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvItemDisplayCheckboxText, @NonNull CopyIconTextView tvItemDisplayCopy,
            @NonNull TextView tvItemDisplayFailureReason, @NonNull TextView tvItemDisplayText,
            @NonNull TextView tvItemDisplayTitle) {
        this.rootView = rootView;
        this.tvItemDisplayCheckboxText = tvItemDisplayCheckboxText;
        this.tvItemDisplayCopy = tvItemDisplayCopy;
        this.tvItemDisplayFailureReason = tvItemDisplayFailureReason;
        this.tvItemDisplayText = tvItemDisplayText;
        this.tvItemDisplayTitle = tvItemDisplayTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgViewItemTaskOrderDisplayTextBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgViewItemTaskOrderDisplayTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false even when a parent is given, so the
        // parent only supplies layout params. Attaching is done separately below, which keeps the
        // returned root the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.msg_view_item_task_order_display_text, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and parent must then be non-null or this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgViewItemTaskOrderDisplayTextBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_item_display_checkbox_text;
            TextView tvItemDisplayCheckboxText = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDisplayCheckboxText == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so after a break it names the first child not
            // found. For example, if tv_item_display_copy is absent, the search stops at this
            // second lookup and the last three ids are never checked.
            id = R.id.tv_item_display_copy;
            CopyIconTextView tvItemDisplayCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDisplayCopy == null) {
                break missingId;
            }

            id = R.id.tv_item_display_failure_reason;
            TextView tvItemDisplayFailureReason = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDisplayFailureReason == null) {
                break missingId;
            }

            id = R.id.tv_item_display_text;
            TextView tvItemDisplayText = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDisplayText == null) {
                break missingId;
            }

            id = R.id.tv_item_display_title;
            TextView tvItemDisplayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDisplayTitle == null) {
                break missingId;
            }

            // This is reached only when all five lookups succeed.
            return new MsgViewItemTaskOrderDisplayTextBinding((ConstraintLayout) rootView,
                    tvItemDisplayCheckboxText, tvItemDisplayCopy, tvItemDisplayFailureReason,
                    tvItemDisplayText, tvItemDisplayTitle);
        }
        // getResourceName gives the full package:type/entry name of the id that was not found, and
        // that name is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
