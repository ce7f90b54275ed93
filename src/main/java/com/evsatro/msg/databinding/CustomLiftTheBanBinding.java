/*
 * Gives typed access to the custom_lift_the_ban layout, whose root is a LinearLayout. bind uses
 * the root itself as linearLiftTheBan and looks up three TextViews by ID. Only those three can be
 * reported missing, and the private constructor receives the root twice.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomLiftTheBanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root cast in bind, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout linearLiftTheBan;

  @NonNull
  public final TextView tvLiftBanContent;

  @NonNull
  public final TextView tvLiftBanTitle;

  @NonNull
  public final TextView tvUnban;

  /**
   * Private; only bind calls it, passing rootView as both the root and linearLiftTheBan.
   */
  private CustomLiftTheBanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLiftTheBan, @NonNull TextView tvLiftBanContent,
      @NonNull TextView tvLiftBanTitle, @NonNull TextView tvUnban) {
    this.rootView = rootView;
    this.linearLiftTheBan = linearLiftTheBan;
    this.tvLiftBanContent = tvLiftBanContent;
    this.tvLiftBanTitle = tvLiftBanTitle;
    this.tvUnban = tvUnban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLiftTheBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLiftTheBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the add is done with parent.addView
    // after inflating with attach set to false.
    View root = inflater.inflate(R.layout.custom_lift_the_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLiftTheBanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The cast comes first and does not touch id; a root that is not a LinearLayout fails with
      // ClassCastException before any lookup. Every break follows an assignment to id, so the code
      // below never reads an unset value.
      LinearLayout linearLiftTheBan = (LinearLayout) rootView;

      id = R.id.tv_lift_ban_content;
      TextView tvLiftBanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftBanContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_ban_title;
      TextView tvLiftBanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftBanTitle == null) {
        break missingId;
      }

      id = R.id.tv_unban;
      TextView tvUnban = ViewBindings.findChildViewById(rootView, id);
      if (tvUnban == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found.
      return new CustomLiftTheBanBinding((LinearLayout) rootView, linearLiftTheBan,
          tvLiftBanContent, tvLiftBanTitle, tvUnban);
    }
    // Reports the first missing ID by its resource name; for example, a missing tv_lift_ban_title
    // skips the tv_unban lookup and is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
