/*
 * Wraps the item_form_picture layout, whose root LinearLayout holds a required-marker TextView, a
 * RecyclerView and a title TextView, and exposes those three children as public fields. Both
 * inflate overloads build the view tree and hand it to bind. bind is the only path to the private
 * constructor, so an instance exists only when all three children were found.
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
 * A view Binding object class for the layout file {@code item_form_picture.xml}. It holds the view references
 * declared in the layout.
 */
public final class ItemFormPictureBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, the ViewBinding accessor, which callers use
     * when adding the item to a container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemFormPictureMust;

    @NonNull
    public final RecyclerView itemFormPictureRecycler;

    @NonNull
    public final TextView itemFormPictureTitle;

    private ItemFormPictureBinding(@NonNull LinearLayout rootView, @NonNull TextView itemFormPictureMust,
            @NonNull RecyclerView itemFormPictureRecycler, @NonNull TextView itemFormPictureTitle) {
        this.rootView = rootView;
        this.itemFormPictureMust = itemFormPictureMust;
        this.itemFormPictureRecycler = itemFormPictureRecycler;
        this.itemFormPictureTitle = itemFormPictureTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to resolve the root's layout_
        // attributes against, and nothing is attached; the caller must add the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view, so the add below happens only on request; attachToParent true therefore needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_form_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormPictureBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing view is reported by its resource name.
        int id;
        // Lookups run in the order must, recycler, title and stop at the first null. If the
        // recycler is absent, id stays at item_form_picture_recycler, the title is never searched,
        // and that resource name ends the exception message.
        missingId: {
            id = R.id.item_form_picture_must;
            TextView itemFormPictureMust = ViewBindings.findChildViewById(rootView, id);
            if (itemFormPictureMust == null) {
                break missingId;
            }

            id = R.id.item_form_picture_recycler;
            RecyclerView itemFormPictureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (itemFormPictureRecycler == null) {
                break missingId;
            }

            id = R.id.item_form_picture_title;
            TextView itemFormPictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemFormPictureTitle == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a LinearLayout; any other root type
            // throws ClassCastException here rather than the missing-view exception.
            return new ItemFormPictureBinding((LinearLayout) rootView, itemFormPictureMust, itemFormPictureRecycler,
                    itemFormPictureTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
