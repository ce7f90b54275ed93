/*
 * Binds the single ShapeableImageView of one image cell under a LinearLayout root. Both inflate
 * overloads go through bind, which finds the image view by id and either returns a binding holding
 * it or throws naming the id it could not find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;

public final class ItemWorkOrderV3ImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView itemWorkOrderV3ImgView;

  /**
   * Reached only through bind, after the image view is found.
   */
  private ItemWorkOrderV3ImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView itemWorkOrderV3ImgView) {
    this.rootView = rootView;
    this.itemWorkOrderV3ImgView = itemWorkOrderV3ImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderV3ImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderV3ImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params still come from the parent, then attaches the
    // view here when asked.
    View root = inflater.inflate(R.layout.item_work_order_v3_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderV3ImgItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name it.
    int id;
    // With one child, the labeled block either returns a binding or falls through to the throw.
    missingId: {
      id = R.id.item_work_order_v3_img_view;
      ShapeableImageView itemWorkOrderV3ImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderV3ImgView == null) {
        break missingId;
      }

      // The layout's root view must be a LinearLayout for this cast to work.
      return new ItemWorkOrderV3ImgItemBinding((LinearLayout) rootView, itemWorkOrderV3ImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
