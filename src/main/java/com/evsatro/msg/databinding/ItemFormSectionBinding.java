/*
 * Wraps the item_form_section layout: a LinearLayout root with a required-marker TextView, a title
 * TextView and an AppCompatEditText, each exposed as a final field. Callers go through inflate,
 * which inflates and then calls bind, or through bind on a tree they already hold. bind checks
 * every child before constructing, so the fields are never null on a returned instance.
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
 * A view Binding object class for the layout file {@code item_form_section.xml}. It holds the view references
 * declared in the layout.
 */
public final class ItemFormSectionBinding implements ViewBinding {
    /**
     * The LinearLayout that getRoot returns, typed narrowly so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemFormSectionMust;

    @NonNull
    public final TextView itemFormSectionTitle;

    @NonNull
    public final AppCompatEditText itemFormTextEt;

    private ItemFormSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView itemFormSectionMust,
            @NonNull TextView itemFormSectionTitle, @NonNull AppCompatEditText itemFormTextEt) {
        this.rootView = rootView;
        this.itemFormSectionMust = itemFormSectionMust;
        this.itemFormSectionTitle = itemFormSectionTitle;
        this.itemFormTextEt = itemFormTextEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is returned detached and its XML layout
        // params are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by the explicit addView below,
        // which throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_form_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormSectionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing view is reported by its resource name.
        int id;
        // Children are searched by id anywhere under rootView in the order must, title, edit text.
        // The edit text uses the id item_form_text_et, so when it is missing, that name, not a
        // section-specific one, appears in the exception text.
        missingId: {
            id = R.id.item_form_section_must;
            TextView itemFormSectionMust = ViewBindings.findChildViewById(rootView, id);
            if (itemFormSectionMust == null) {
                break missingId;
            }

            id = R.id.item_form_section_title;
            TextView itemFormSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemFormSectionTitle == null) {
                break missingId;
            }

            id = R.id.item_form_text_et;
            AppCompatEditText itemFormTextEt = ViewBindings.findChildViewById(rootView, id);
            if (itemFormTextEt == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root that is not a LinearLayout
            // fails this cast.
            return new ItemFormSectionBinding((LinearLayout) rootView, itemFormSectionMust, itemFormSectionTitle,
                    itemFormTextEt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
