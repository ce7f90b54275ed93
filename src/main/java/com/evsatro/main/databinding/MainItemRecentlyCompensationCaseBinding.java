/*
 * Wraps one inflated row and its only text view. inflate builds the view tree from the layout
 * resource and hands it to bind, which looks up the text view by id and builds the holder. getRoot
 * gives back the row's LinearLayout. A layout lacking that view fails inside bind, not later on
 * first use.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

/**
 * Holds the views of main_item_recently_compensation_case: one line telling of a compensation.
 */
public final class MainItemRecentlyCompensationCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemContent;

  private MainItemRecentlyCompensationCaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRecentlyCompensationCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRecentlyCompensationCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout's own root rather than parent,
    // which bind needs; parent still shapes the layout params. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_item_recently_compensation_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRecentlyCompensationCaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout.
      return new MainItemRecentlyCompensationCaseBinding((LinearLayout) rootView, tvItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
