/*
 * Binds item_select_cs, a RelativeLayout root holding a shaped head image, a second image and a
 * name text. bind resolves the three children by id in sequence and fails with the resource name
 * of the first one missing. itemSelectCsLayout is the root itself, not a separate child.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;

public final class ItemSelectCsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView itemSelectCsHead;

  @NonNull
  public final ImageView itemSelectCsImg;

  @NonNull
  public final RelativeLayout itemSelectCsLayout;

  @NonNull
  public final TextView itemSelectCsName;

  private ItemSelectCsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView itemSelectCsHead, @NonNull ImageView itemSelectCsImg,
      @NonNull RelativeLayout itemSelectCsLayout, @NonNull TextView itemSelectCsName) {
    this.rootView = rootView;
    this.itemSelectCsHead = itemSelectCsHead;
    this.itemSelectCsImg = itemSelectCsImg;
    this.itemSelectCsLayout = itemSelectCsLayout;
    this.itemSelectCsName = itemSelectCsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_select_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCsBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing child can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was not found, so
    // one error path serves all three.
    missingId: {
      id = R.id.item_select_cs_head;
      // A ShapeableImageView is required at this id.
      ShapeableImageView itemSelectCsHead = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectCsHead == null) {
        break missingId;
      }

      id = R.id.item_select_cs_img;
      ImageView itemSelectCsImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectCsImg == null) {
        break missingId;
      }

      // The layout field is the root itself, so no lookup is done and id keeps the previous image
      // id until the next step.
      RelativeLayout itemSelectCsLayout = (RelativeLayout) rootView;

      id = R.id.item_select_cs_name;
      TextView itemSelectCsName = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectCsName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root and itemSelectCsLayout are the same
      // object.
      return new ItemSelectCsBinding((RelativeLayout) rootView, itemSelectCsHead, itemSelectCsImg,
          itemSelectCsLayout, itemSelectCsName);
    }
    // For example, a missing item_select_cs_name leaves id at R.id.item_select_cs_name, and
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
