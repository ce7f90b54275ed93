/*
 * Binds the dialog_after_sale_single_select resource to an object holding a LinearLayout root, an
 * ImageView, a RecyclerView and two TextViews. The inflate overloads build the tree and call bind,
 * which looks up the four children in a fixed order and only then calls the private constructor.
 * The RecyclerView is only located here; bind sets no adapter or layout manager on it.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class DialogAfterSaleSingleSelectBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogFeedbackPickerClose;

  @NonNull
  public final RecyclerView dialogPickerRv;

  @NonNull
  public final TextView dialogPickerTitle;

  @NonNull
  public final TextView itemDialogSure;

  /**
   * Private; reached only from bind after every lookup returned non-null.
   */
  private DialogAfterSaleSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogFeedbackPickerClose, @NonNull RecyclerView dialogPickerRv,
      @NonNull TextView dialogPickerTitle, @NonNull TextView itemDialogSure) {
    this.rootView = rootView;
    this.dialogFeedbackPickerClose = dialogFeedbackPickerClose;
    this.dialogPickerRv = dialogPickerRv;
    this.dialogPickerTitle = dialogPickerTitle;
    this.itemDialogSure = itemDialogSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterSaleSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterSaleSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs; the parent,
    // if any, just shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_after_sale_single_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterSaleSingleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the first view that was not
      // found. For example, a tree lacking dialog_picker_rv reports that id even if the later
      // views also exist.
      id = R.id.dialog_feedback_picker_close;
      ImageView dialogFeedbackPickerClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackPickerClose == null) {
        break missingId;
      }

      id = R.id.dialog_picker_rv;
      RecyclerView dialogPickerRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerRv == null) {
        break missingId;
      }

      id = R.id.dialog_picker_title;
      TextView dialogPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerTitle == null) {
        break missingId;
      }

      id = R.id.item_dialog_sure;
      TextView itemDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogSure == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast with ClassCastException.
      return new DialogAfterSaleSingleSelectBinding((LinearLayout) rootView,
          dialogFeedbackPickerClose, dialogPickerRv, dialogPickerTitle, itemDialogSure);
    }
    // Resolves the failed int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
