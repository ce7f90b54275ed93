/*
 * Wraps the main_item_pz_platform_info layout in a view binding with its icon and name views, with
 * no observables or rebinding. Both inflate overloads end in bind, which looks each required child
 * up by id and either builds the binding or throws naming the first id it could not find.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

/**
 * Holds the views of main_item_pz_platform_info: a platform's icon and name.
 */
public final class MainItemPzPlatformInfoBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the given view to LinearLayout, so another root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemPlatformIcon;

  @NonNull
  public final TextView tvItemPlatformName;

  /**
   * Private: instances come only from bind, after both children were found.
   */
  private MainItemPzPlatformInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemPlatformIcon, @NonNull TextView tvItemPlatformName) {
    this.rootView = rootView;
    this.ivItemPlatformIcon = ivItemPlatformIcon;
    this.tvItemPlatformName = tvItemPlatformName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemPzPlatformInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemPzPlatformInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent still supplies layout params, then attaches by
    // hand below.
    View root = inflater.inflate(R.layout.main_item_pz_platform_info, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemPzPlatformInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block reports exactly the
    // child that was missing.
    missingId: {
      id = R.id.iv_item_platform_icon;
      ImageView ivItemPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPlatformIcon == null) {
        // A missing icon skips the name lookup: id stays iv_item_platform_icon.
        break missingId;
      }

      id = R.id.tv_item_platform_name;
      TextView tvItemPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPlatformName == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new MainItemPzPlatformInfoBinding((LinearLayout) rootView, ivItemPlatformIcon, tvItemPlatformName);
    }
    // Turns the missing id into its resource name, such as the tv_item_platform_name entry when
    // only the name view is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
