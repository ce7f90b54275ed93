/*
 * Wraps the hot-problem message layout, whose RelativeLayout root must contain a RecyclerView with
 * the expected id. Both inflate overloads delegate to bind. A layout without that list therefore
 * fails immediately with a NullPointerException naming the id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomMsgHotProblemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView customMsgHotProblemRecycler;

  private CustomMsgHotProblemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView customMsgHotProblemRecycler) {
    this.rootView = rootView;
    this.customMsgHotProblemRecycler = customMsgHotProblemRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgHotProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgHotProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_msg_hot_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgHotProblemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the block has one exit: either the RecyclerView is found and
    // returned in a binding, or control falls through to the error below.
    missingId: {
      id = R.id.custom_msg_hot_problem_recycler;
      RecyclerView customMsgHotProblemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customMsgHotProblemRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new CustomMsgHotProblemBinding((RelativeLayout) rootView,
          customMsgHotProblemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
