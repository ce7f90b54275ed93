/*
 * Binds rc_ext_plugin_item, a RelativeLayout holding an icon ImageView and a title TextView.
 * Inflate creates the tree, and bind fetches both children by ID and throws if either is absent.
 * Every binding that bind returns therefore has both public fields set.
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

import com.evsatro.msg.R;

public final class RcExtPluginItemBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout. The cast in bind enforces that the layout's root
   * has this class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rcExtPluginIcon;

  @NonNull
  public final TextView rcExtPluginTitle;

  private RcExtPluginItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rcExtPluginIcon, @NonNull TextView rcExtPluginTitle) {
    this.rootView = rootView;
    this.rcExtPluginIcon = rcExtPluginIcon;
    this.rcExtPluginTitle = rcExtPluginTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtPluginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtPluginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the view is added
    // afterwards, so parent must then be non-null; the return value is still the binding for the
    // item root.
    View root = inflater.inflate(R.layout.rc_ext_plugin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtPluginItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.rc_ext_plugin_icon;
      ImageView rcExtPluginIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcExtPluginIcon == null) {
        break missingId;
      }

      id = R.id.rc_ext_plugin_title;
      TextView rcExtPluginTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcExtPluginTitle == null) {
        break missingId;
      }

      return new RcExtPluginItemBinding((RelativeLayout) rootView, rcExtPluginIcon,
          rcExtPluginTitle);
    }
    // If the icon is present but the title is not, id was last set to rc_ext_plugin_title, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
