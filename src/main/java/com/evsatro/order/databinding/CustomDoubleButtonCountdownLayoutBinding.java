/*
 * Turns the custom_double_button_countdown_layout resource into an object holding a LinearLayout
 * root and six TextViews. Each inflate overload builds the view tree and hands it to bind. bind
 * fetches each child by id in a fixed order and calls the private constructor only when all six
 * are found. Otherwise it throws with the name of the first missing id.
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
 * 倒计时弹窗用
 */
public final class CustomDoubleButtonCountdownLayoutBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to LinearLayout and returned unchanged by getRoot.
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

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final TextView remainingTimeText;

  /**
   * Only bind calls this, so every field is known to be non-null when an instance exists.
   */
  private CustomDoubleButtonCountdownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customCancleLeftButton, @NonNull TextView customSureRightButton,
      @NonNull TextView customTwoButtonDialogMessage, @NonNull TextView customTwoButtonDialogTitle,
      @NonNull TextView remainingTime, @NonNull TextView remainingTimeText) {
    this.rootView = rootView;
    this.customCancleLeftButton = customCancleLeftButton;
    this.customSureRightButton = customSureRightButton;
    this.customTwoButtonDialogMessage = customTwoButtonDialogMessage;
    this.customTwoButtonDialogTitle = customTwoButtonDialogTitle;
    this.remainingTime = remainingTime;
    this.remainingTimeText = remainingTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDoubleButtonCountdownLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDoubleButtonCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's own root; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.custom_double_button_countdown_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView for each id; rootView itself must be a LinearLayout or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static CustomDoubleButtonCountdownLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup means that, on a break, id names the failed view. If the
      // first two buttons are found but the message view is not, custom_two_button_dialog_message
      // is reported.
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

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.remaining_time_text;
      TextView remainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeText == null) {
        break missingId;
      }

      return new CustomDoubleButtonCountdownLayoutBinding((LinearLayout) rootView,
          customCancleLeftButton, customSureRightButton, customTwoButtonDialogMessage,
          customTwoButtonDialogTitle, remainingTime, remainingTimeText);
    }
    // Converts the int id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
