/*
 * Binds the small row layout, a ConstraintLayout with a label TextView and a value TextView, which
 * the larger card bindings nest once per row. It can be inflated alone, but the card bindings call
 * bind directly on a row view they have already found. bind looks up both children, throws a
 * NullPointerException naming the first one it cannot find, and otherwise wraps them together with
 * the root.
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

public final class ItemMessageItemRecycleOrderRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRowLabel;

    @NonNull
    public final TextView tvRowValue;

    /**
     * Private; bind is the only caller, and it passes a label and value that were both found.
     */
    private ItemMessageItemRecycleOrderRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRowLabel,
            @NonNull TextView tvRowValue) {
        this.rootView = rootView;
        this.tvRowLabel = tvRowLabel;
        this.tvRowValue = tvRowValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageItemRecycleOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageItemRecycleOrderRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message_item_recycle_order_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageItemRecycleOrderRowBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Only two lookups are made, label first, so a row missing both children is reported as
        // tv_row_label. Because every row shares these ids, the error names the child but not
        // which row of the outer card failed.
        missingId: {
            id = R.id.tv_row_label;
            TextView tvRowLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRowLabel == null) {
                break missingId;
            }

            id = R.id.tv_row_value;
            TextView tvRowValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRowValue == null) {
                break missingId;
            }

            // The cast requires the row root to be a ConstraintLayout. A row of another class
            // passes both child lookups and then throws ClassCastException.
            return new ItemMessageItemRecycleOrderRowBinding((ConstraintLayout) rootView, tvRowLabel, tvRowValue);
        }
        // The failing id is expanded to its package:type/entry name, for example ending in
        // :id/tv_row_value, and appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
