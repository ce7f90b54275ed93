/*
 * Binds a tab layout rooted in a LinearLayout to its label TextView and to a plain View named for
 * the selected state. Both children are found by bind, which both inflate methods call and which
 * fails on the first child that is absent.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.other.R;

public final class CustomTabSBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customTabTv;

  @NonNull
  public final View viewSelected;

  private CustomTabSBinding(@NonNull LinearLayout rootView, @NonNull TextView customTabTv,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.customTabTv = customTabTv;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching happens below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_tab_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabSBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both children are absent, the message names
      // custom_tab_tv, because the block is left at the first failed check.
      id = R.id.custom_tab_tv;
      TextView customTabTv = ViewBindings.findChildViewById(rootView, id);
      if (customTabTv == null) {
        break missingId;
      }

      id = R.id.view_selected;
      // Typed as View, so a descendant of any widget class carrying this id is accepted.
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CustomTabSBinding((LinearLayout) rootView, customTabTv, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
