/*
 * Wraps the item_form_single layout, a LinearLayout root holding a required-marker TextView, a
 * RecyclerView and a title TextView, and publishes those children as final fields. inflate creates
 * the tree and delegates to bind, which is the sole caller of the private constructor. The fields
 * on any instance are therefore filled only after every lookup has found its view.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

/**
 * A view Binding object class for the layout file {@code item_form_single.xml}. It holds the view references
 * declared in the layout.
 */
public final class ItemFormSingleBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which the ViewBinding contract requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemFormSingleMust;

    @NonNull
    public final RecyclerView itemFormSingleRecycler;

    @NonNull
    public final TextView itemFormSingleTitle;

    private ItemFormSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView itemFormSingleMust,
            @NonNull RecyclerView itemFormSingleRecycler, @NonNull TextView itemFormSingleTitle) {
        this.rootView = rootView;
        this.itemFormSingleMust = itemFormSingleMust;
        this.itemFormSingleRecycler = itemFormSingleRecycler;
        this.itemFormSingleTitle = itemFormSingleTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach: the caller receives a detached root and is
        // responsible for adding it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot stays false so the tree is
        // never attached twice. When attachToParent is true the parent must not be null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_form_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormSingleBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing view is reported by its resource name.
        int id;
        // Each lookup sets id before searching, so a break always leaves id naming the view that
        // was not found. Example: with the must view present but the recycler gone, the loop ends
        // at the recycler and the title is never checked.
        missingId: {
            id = R.id.item_form_single_must;
            TextView itemFormSingleMust = ViewBindings.findChildViewById(rootView, id);
            if (itemFormSingleMust == null) {
                break missingId;
            }

            id = R.id.item_form_single_recycler;
            RecyclerView itemFormSingleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (itemFormSingleRecycler == null) {
                break missingId;
            }

            id = R.id.item_form_single_title;
            TextView itemFormSingleTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemFormSingleTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind must be given a view whose type matches
            // the layout's root element.
            return new ItemFormSingleBinding((LinearLayout) rootView, itemFormSingleMust, itemFormSingleRecycler,
                    itemFormSingleTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
