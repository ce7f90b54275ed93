/*
 * Binds three LinearLayouts (after sales, contact human, hot issues) of the robot bottom layout
 * under a LinearLayout root. Both inflate overloads pass the root to bind, which finds each child
 * by id in a fixed order. It returns the filled binding, or throws naming the first id not found.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class LayoutRobotBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAfterSales;

  @NonNull
  public final LinearLayout llContactHuman;

  @NonNull
  public final LinearLayout llHotIssues;

  /**
   * Private; bind passes in all three children only after each lookup has succeeded.
   */
  private LayoutRobotBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAfterSales, @NonNull LinearLayout llContactHuman,
      @NonNull LinearLayout llHotIssues) {
    this.rootView = rootView;
    this.llAfterSales = llAfterSales;
    this.llContactHuman = llContactHuman;
    this.llHotIssues = llHotIssues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRobotBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRobotBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params, then adds the view
    // manually when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_robot_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRobotBottomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // The lookups run in order after sales, contact human, hot issues; the first miss breaks out
    // with id set to that view.
    missingId: {
      id = R.id.ll_after_sales;
      LinearLayout llAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (llAfterSales == null) {
        break missingId;
      }

      id = R.id.ll_contact_human;
      LinearLayout llContactHuman = ViewBindings.findChildViewById(rootView, id);
      if (llContactHuman == null) {
        break missingId;
      }

      id = R.id.ll_hot_issues;
      LinearLayout llHotIssues = ViewBindings.findChildViewById(rootView, id);
      if (llHotIssues == null) {
        break missingId;
      }

      // Requires the layout's root view to be a LinearLayout.
      return new LayoutRobotBottomBinding((LinearLayout) rootView, llAfterSales, llContactHuman,
          llHotIssues);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
