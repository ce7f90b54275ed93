/*
 * View binding for item_preview_image. inflate or bind finds the single LargeImageView under a
 * RelativeLayout root and holds both views, and it throws a NullPointerException naming the id
 * when that view is absent.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.other.R;
import com.evsatro.res.largeimage.LargeImageView;

public final class ItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LargeImageView previewImageItemView;

  private ItemPreviewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LargeImageView previewImageItemView) {
    this.rootView = rootView;
    this.previewImageItemView = previewImageItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, so the root gets layout params
    // derived from parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_image_item_view;
      // Searches the descendants of rootView for the id; a null result jumps to the error path
      // after the labeled block.
      LargeImageView previewImageItemView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageItemView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ItemPreviewImageBinding((RelativeLayout) rootView, previewImageItemView);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
