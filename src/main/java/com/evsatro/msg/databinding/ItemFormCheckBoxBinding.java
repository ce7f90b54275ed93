/*
 * Binds item_form_check_box with plain view binding: no variables or observers, just typed
 * references to the root LinearLayout, two TextViews and a RecyclerView. inflate always inflates
 * without attaching, then adds the root to the parent itself when asked. bind then looks up each
 * child by id. If a child is absent, bind throws NullPointerException carrying the first missing
 * id's resource name.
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

public final class ItemFormCheckBoxBinding implements ViewBinding {
   private final LinearLayout rootView;

  @NonNull
   public final TextView itemFormCheckBoxMust;

  @NonNull
   public final RecyclerView itemFormCheckBoxRecycler;

  @NonNull
   public final TextView itemFormCheckBoxTitle;

   private ItemFormCheckBoxBinding(LinearLayout rootView, TextView itemFormCheckBoxMust,
      RecyclerView itemFormCheckBoxRecycler, TextView itemFormCheckBoxTitle) {
      this.rootView = rootView;
      this.itemFormCheckBoxMust = itemFormCheckBoxMust;
      this.itemFormCheckBoxRecycler = itemFormCheckBoxRecycler;
      this.itemFormCheckBoxTitle = itemFormCheckBoxTitle;
   }

  @Override
   @NonNull
  public LinearLayout getRoot() {
      return rootView;
   }

  @NonNull
   public static ItemFormCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent the view is created detached, and its root's layout params are not
      // resolved against any container.
      return inflate(inflater, null, false);
   }

  @NonNull
   public static ItemFormCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the layout root rather than the parent, so bind
      // receives the LinearLayout; the parent, when given, still supplies layout params.
      View root = inflater.inflate(R.layout.item_form_check_box, parent, false);
      if (attachToParent) {
         // A true attachToParent needs a non-null parent here.
         parent.addView(root);
      }
      return bind(root);
   }

  @NonNull
   public static ItemFormCheckBoxBinding bind(@NonNull View rootView) {
      // id keeps the last id tried, so the error path can name the view that was not found.
      int id;
      // Each failed lookup breaks out of this labelled block to the shared error path; lookups run
      // must, recycler, title, so only the first missing id is reported.
      missingId: {
         id = R.id.item_form_check_box_must;
         TextView itemFormCheckBoxMust = ViewBindings.findChildViewById(rootView, id);
         if (itemFormCheckBoxMust == null) {
            break missingId;
         }

         id = R.id.item_form_check_box_recycler;
         RecyclerView itemFormCheckBoxRecycler = ViewBindings.findChildViewById(rootView, id);
         if (itemFormCheckBoxRecycler == null) {
            break missingId;
         }

         id = R.id.item_form_check_box_title;
         TextView itemFormCheckBoxTitle = ViewBindings.findChildViewById(rootView, id);
         if (itemFormCheckBoxTitle == null) {
            break missingId;
         }

         // The cast assumes the layout's root element is a LinearLayout.
         return new ItemFormCheckBoxBinding((LinearLayout) rootView, itemFormCheckBoxMust,
             itemFormCheckBoxRecycler, itemFormCheckBoxTitle);
      }
      // getResourceName turns the numeric id into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
