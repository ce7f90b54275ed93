/*
 * Holds typed references to a LinearLayout-rooted layout containing a ShapeableImageView and a
 * second ImageView, found by id without data binding. The inflate overloads inflate the layout,
 * add it to the parent by hand when asked, and pass the root to bind, which looks up each child by
 * id and throws as soon as one is absent.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;

public final class ItemSelectImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView itemPhotoImage;

  @NonNull
  public final ImageView itemPhotoRemove;

  private ItemSelectImgBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView itemPhotoImage, @NonNull ImageView itemPhotoRemove) {
    this.rootView = rootView;
    this.itemPhotoImage = itemPhotoImage;
    this.itemPhotoRemove = itemPhotoRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated layout itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_select_img, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.item_photo_image;
      ShapeableImageView itemPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoImage == null) {
        break missingId;
      }

      id = R.id.item_photo_remove;
      ImageView itemPhotoRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoRemove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a view of that type.
      return new ItemSelectImgBinding((LinearLayout) rootView, itemPhotoImage, itemPhotoRemove);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
