/*
 * Binds the dialog_after_sale_base_message_input layout, whose root is a LinearLayout, to typed
 * fields for seven child views and the root itself. inflate builds the view tree and passes it to
 * bind. bind resolves the children by id in a fixed order and builds an instance only when every
 * one is found; otherwise it throws a NullPointerException naming the first id with no view. The
 * root is held twice, privately as rootView for getRoot and publicly as dialogAfterSaleRoot, and
 * both refer to the same object.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogAfterSaleBaseMessageInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root view passed in, with no id lookup, so
   * it can never be missing.
   */
  @NonNull
  public final LinearLayout dialogAfterSaleRoot;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RelativeLayout dialogRelaSubmit;

  @NonNull
  public final TextView dialogSubmit;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final FrameLayout flForm;

  @NonNull
  public final RecyclerView recyclerInput;

  @NonNull
  public final TextView tvWarningTips;

  private DialogAfterSaleBaseMessageInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogAfterSaleRoot, @NonNull ImageView dialogClose,
      @NonNull RelativeLayout dialogRelaSubmit, @NonNull TextView dialogSubmit,
      @NonNull TextView dialogTitle, @NonNull FrameLayout flForm,
      @NonNull RecyclerView recyclerInput, @NonNull TextView tvWarningTips) {
    this.rootView = rootView;
    this.dialogAfterSaleRoot = dialogAfterSaleRoot;
    this.dialogClose = dialogClose;
    this.dialogRelaSubmit = dialogRelaSubmit;
    this.dialogSubmit = dialogSubmit;
    this.dialogTitle = dialogTitle;
    this.flForm = flForm;
    this.recyclerInput = recyclerInput;
    this.tvWarningTips = tvWarningTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterSaleBaseMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching; the root then gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterSaleBaseMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated view itself, which the next lines add to parent
    // when attachToParent is set; in that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_after_sale_base_message_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterSaleBaseMessageInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child could be reported.
      LinearLayout dialogAfterSaleRoot = (LinearLayout) rootView;

      // id is set before each lookup so that a break leaves it on the view that was not found.
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_rela_submit;
      RelativeLayout dialogRelaSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogRelaSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_submit;
      TextView dialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.fl_form;
      FrameLayout flForm = ViewBindings.findChildViewById(rootView, id);
      if (flForm == null) {
        break missingId;
      }

      id = R.id.recycler_input;
      RecyclerView recyclerInput = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInput == null) {
        break missingId;
      }

      id = R.id.tv_warning_tips;
      TextView tvWarningTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTips == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as
      // dialogAfterSaleRoot.
      return new DialogAfterSaleBaseMessageInputBinding((LinearLayout) rootView,
          dialogAfterSaleRoot, dialogClose, dialogRelaSubmit, dialogSubmit, dialogTitle, flForm,
          recyclerInput, tvWarningTips);
    }
    // For example, if tv_warning_tips is the only absent view, the six earlier lookups pass and id
    // ends as that id. The message then reads "Missing required view with ID: " followed by a name
    // of the form package:id/tv_warning_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
