/*
 * Binds the custom_hot_problem_pop layout, whose root is a SharpView containing the RecyclerView
 * customHotProblemPopList. The inflate overloads inflate that layout and call bind. bind looks up
 * the list and exposes the root twice: through getRoot and through the sharpView field.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.sharpview.SharpView;

public final class CustomHotProblemPopBinding implements ViewBinding {
  @NonNull
  private final SharpView rootView;

  @NonNull
  public final RecyclerView customHotProblemPopList;

  @NonNull
  public final SharpView sharpView;

  private CustomHotProblemPopBinding(@NonNull SharpView rootView,
      @NonNull RecyclerView customHotProblemPopList, @NonNull SharpView sharpView) {
    this.rootView = rootView;
    this.customHotProblemPopList = customHotProblemPopList;
    this.sharpView = sharpView;
  }

  @Override
  @NonNull
  public SharpView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHotProblemPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHotProblemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is a separate step. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_hot_problem_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHotProblemPopBinding bind(@NonNull View rootView) {
    int id = R.id.custom_hot_problem_pop_list;
    RecyclerView customHotProblemPopList = ViewBindings.findChildViewById(rootView, id);
    if (customHotProblemPopList == null) {
      // If the list is missing, the message names custom_hot_problem_pop_list through
      // getResourceName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // sharpView is the root itself, so both constructor arguments below are the same instance. A
    // root that is not a SharpView throws ClassCastException here.
    SharpView sharpView = (SharpView) rootView;

    return new CustomHotProblemPopBinding((SharpView) rootView, customHotProblemPopList, sharpView);
  }
}
