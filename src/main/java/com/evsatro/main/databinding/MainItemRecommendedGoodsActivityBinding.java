/*
 * Wraps the picture row. inflate builds the FrameLayout from its layout resource and passes it to
 * bind, which finds the image view by id and keeps both. Callers reach the image through
 * ivItemActivityPicture and the frame through getRoot.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

/**
 * Holds the views of main_item_recommended_goods_activity: the activity's picture in a frame.
 */
public final class MainItemRecommendedGoodsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemActivityPicture;

  private MainItemRecommendedGoodsActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemActivityPicture) {
    this.rootView = rootView;
    this.ivItemActivityPicture = ivItemActivityPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRecommendedGoodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached for the caller to add where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRecommendedGoodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; the add happens below, so the returned root is the frame
    // itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_recommended_goods_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRecommendedGoodsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_activity_picture;
      ImageView ivItemActivityPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemActivityPicture == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's FrameLayout.
      return new MainItemRecommendedGoodsActivityBinding((FrameLayout) rootView, ivItemActivityPicture);
    }
    // Reached only when the lookup came back null; the id becomes its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
