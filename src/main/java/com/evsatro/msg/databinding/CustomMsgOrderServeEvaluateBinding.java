/*
 * Holds the three child views of the custom_msg_order_serve_evaluate layout under a
 * ConstraintLayout root. The inflate methods create the root and pass it to bind. bind looks up
 * one image view and two text views by id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

/**
 * Only bind creates instances, so all three public view fields are non-null whenever a caller
 * holds one.
 */
public final class CustomMsgOrderServeEvaluateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView tvEvaluation;

    private CustomMsgOrderServeEvaluateBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView imageView, @NonNull TextView textView11,
                                               @NonNull TextView tvEvaluation) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView11 = textView11;
        this.tvEvaluation = tvEvaluation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMsgOrderServeEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMsgOrderServeEvaluateBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root, which is
        // what bind expects. The parent still supplies layout params, and the view is added to it
        // only when asked.
        View root = inflater.inflate(R.layout.custom_msg_order_serve_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMsgOrderServeEvaluateBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still holding the id that failed,
        // which leads to the shared throw below.
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // If this second lookup fails, id is R.id.textView11, tv_evaluation is never looked
            // up, and the message names textView11.
            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.tv_evaluation;
            TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluation == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all three lookups succeed.
            return new CustomMsgOrderServeEvaluateBinding((ConstraintLayout) rootView, imageView,
                    textView11, tvEvaluation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
