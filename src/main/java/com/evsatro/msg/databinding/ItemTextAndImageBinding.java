/*
 * View binding for the item_text_and_image layout, whose root view is itself the
 * ShapeableImageView, so ivImage and the root are one object. inflate creates the view and can
 * attach it, and both paths end in bind, which wraps the view without any child lookup.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;

public final class ItemTextAndImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  private ItemTextAndImageBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false but still uses parent for layout params, then adds the view
    // itself. Passing attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_text_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextAndImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView ivImage = (ShapeableImageView) rootView;

    return new ItemTextAndImageBinding((ShapeableImageView) rootView, ivImage);
  }
}
