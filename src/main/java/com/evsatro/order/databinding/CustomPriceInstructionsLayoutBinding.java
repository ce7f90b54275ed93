/*
 * Binds the custom_price_instructions_layout resource to an object holding a LinearLayout root and
 * four TextViews. Inflation runs through the inflate overloads into bind, and bind alone builds
 * instances through the private constructor once all four children are found. A missing child ends
 * bind with an exception naming its id.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

/**
 * 改價說明彈窗
 */
public final class CustomPriceInstructionsLayoutBinding implements ViewBinding {

  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customCancleLeftButton;

  @NonNull
  public final TextView customSureRightButton;

  @NonNull
  public final TextView customTwoButtonDialogMessage;

  @NonNull
  public final TextView customTwoButtonDialogTitle;

  /**
   * Private; bind has checked all four TextViews for null before this runs.
   */
  private CustomPriceInstructionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customCancleLeftButton, @NonNull TextView customSureRightButton,
      @NonNull TextView customTwoButtonDialogMessage,
      @NonNull TextView customTwoButtonDialogTitle) {
    this.rootView = rootView;
    this.customCancleLeftButton = customCancleLeftButton;
    this.customSureRightButton = customSureRightButton;
    this.customTwoButtonDialogMessage = customTwoButtonDialogMessage;
    this.customTwoButtonDialogTitle = customTwoButtonDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPriceInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPriceInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is what comes back and reaches bind; any
    // attaching happens just below.
    View root = inflater.inflate(R.layout.custom_price_instructions_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPriceInstructionsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it pointing at the first absent
      // view in this order.
      id = R.id.custom_cancle_left_button;
      TextView customCancleLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (customCancleLeftButton == null) {
        break missingId;
      }

      id = R.id.custom_sure_right_button;
      TextView customSureRightButton = ViewBindings.findChildViewById(rootView, id);
      if (customSureRightButton == null) {
        break missingId;
      }

      id = R.id.custom_two_button_dialog_message;
      TextView customTwoButtonDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (customTwoButtonDialogMessage == null) {
        break missingId;
      }

      id = R.id.custom_two_button_dialog_title;
      TextView customTwoButtonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTwoButtonDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all four lookups
      // succeed.
      return new CustomPriceInstructionsLayoutBinding((LinearLayout) rootView,
          customCancleLeftButton, customSureRightButton, customTwoButtonDialogMessage,
          customTwoButtonDialogTitle);
    }
    // Looks up the resource name for the failed id so the message names the view, not just its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
