/*
 * Ties the views of the flash_sale_double_button_countdown_layout layout to typed fields: a
 * LinearLayout root and four TextViews, used as the left and right buttons, the message and the
 * title. The two inflate methods end in bind, and bind can also be called on a view that is
 * already inflated. The lookups run in the order cancel button, sure button, message, title, and
 * the first one that fails ends the method with a NullPointerException carrying that view's
 * resource name. The fields are final and set only by the private constructor.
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

/**
 * A view binding implementation for {@code R.layout.flash_sale_double_button_countdown_layout}.
 */
public final class FlashSaleDoubleButtonCountdownLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot returns it unchanged.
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
   * Reached only from bind, after all four lookups have succeeded, so every public field is
   * non-null.
   */
  private FlashSaleDoubleButtonCountdownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customCancleLeftButton, @NonNull TextView customSureRightButton,
      @NonNull TextView customTwoButtonDialogMessage, @NonNull TextView customTwoButtonDialogTitle) {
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
  public static FlashSaleDoubleButtonCountdownLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Has no parent, so the view stays detached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSaleDoubleButtonCountdownLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; it is
    // added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.flash_sale_double_button_countdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSaleDoubleButtonCountdownLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Each break jumps past the return to the error path below; falling off the block can only
    // happen after a break.
    missingId: {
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

      // The root must be a LinearLayout for this cast to succeed; any other view type throws
      // ClassCastException.
      return new FlashSaleDoubleButtonCountdownLayoutBinding((LinearLayout) rootView,
          customCancleLeftButton, customSureRightButton, customTwoButtonDialogMessage,
          customTwoButtonDialogTitle);
    }
    // Builds the error message from whichever id was assigned last, which is the one whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
