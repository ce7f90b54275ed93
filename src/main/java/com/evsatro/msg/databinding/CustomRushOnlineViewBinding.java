/*
 * Wraps the custom_rush_online_view layout in typed references: a LinearLayout root holding a
 * horizontal scroll view and two text views. inflate builds the layout and passes its root to
 * bind. bind resolves the three children in order and builds an instance only if all of them
 * exist.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomRushOnlineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsBtnLayout;

  @NonNull
  public final TextView tvBan;

  @NonNull
  public final TextView tvRushOnline;

  private CustomRushOnlineViewBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsBtnLayout, @NonNull TextView tvBan,
      @NonNull TextView tvRushOnline) {
    this.rootView = rootView;
    this.hsBtnLayout = hsBtnLayout;
    this.tvBan = tvBan;
    this.tvRushOnline = tvRushOnline;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRushOnlineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRushOnlineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the non-null parent receives the
    // root through addView.
    View root = inflater.inflate(R.layout.custom_rush_online_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRushOnlineViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so a failure names, for example, tv_ban if the scroll view was
    // found but that text view was not.
    int id;
    missingId: {
      id = R.id.hs_btn_layout;
      HorizontalScrollView hsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (hsBtnLayout == null) {
        break missingId;
      }

      id = R.id.tv_ban;
      TextView tvBan = ViewBindings.findChildViewById(rootView, id);
      if (tvBan == null) {
        break missingId;
      }

      id = R.id.tv_rush_online;
      TextView tvRushOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvRushOnline == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomRushOnlineViewBinding((LinearLayout) rootView, hsBtnLayout, tvBan,
          tvRushOnline);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
