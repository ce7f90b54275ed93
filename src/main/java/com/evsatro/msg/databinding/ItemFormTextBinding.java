/*
 * Wraps the item_form_text layout: a LinearLayout root carrying an AppCompatEditText, a
 * required-marker TextView and a title TextView, which it exposes as final fields. inflate builds
 * the tree and passes it to bind; bind is the only route to the private constructor. Because bind
 * verifies every child first, callers may use all three fields without null checks.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

/**
 * A view Binding object class for the layout file {@code item_form_text.xml}. It holds the view references
 * declared in the layout.
 */
public final class ItemFormTextBinding implements ViewBinding {
    /**
     * Returned by getRoot; not public, unlike the child fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText itemFormTextEt;

    @NonNull
    public final TextView itemFormTextMust;

    @NonNull
    public final TextView itemFormTextTitle;

    private ItemFormTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText itemFormTextEt,
            @NonNull TextView itemFormTextMust, @NonNull TextView itemFormTextTitle) {
        this.rootView = rootView;
        this.itemFormTextEt = itemFormTextEt;
        this.itemFormTextMust = itemFormTextMust;
        this.itemFormTextTitle = itemFormTextTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout params from XML are dropped and the view comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation; the explicit addView below does it, so a true
        // attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.item_form_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormTextBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing view is reported by its resource name.
        int id;
        // The edit text is checked first, then the must marker, then the title. A missing must
        // marker stops the search there, leaving id at item_form_text_must, so the exception names
        // that view even if the title is missing too.
        missingId: {
            id = R.id.item_form_text_et;
            AppCompatEditText itemFormTextEt = ViewBindings.findChildViewById(rootView, id);
            if (itemFormTextEt == null) {
                break missingId;
            }

            id = R.id.item_form_text_must;
            TextView itemFormTextMust = ViewBindings.findChildViewById(rootView, id);
            if (itemFormTextMust == null) {
                break missingId;
            }

            id = R.id.item_form_text_title;
            TextView itemFormTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemFormTextTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must be a LinearLayout or
            // the cast throws.
            return new ItemFormTextBinding((LinearLayout) rootView, itemFormTextEt, itemFormTextMust,
                    itemFormTextTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
