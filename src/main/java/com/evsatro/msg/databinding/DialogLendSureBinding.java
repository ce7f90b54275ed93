/*
 * Binds the seven required child views of the dialog_lend_sure layout, whose root is a
 * RelativeLayout, to typed public fields. inflate builds that layout and hands the root to bind.
 * bind finds each child by id in a fixed order and builds the binding only once all are present;
 * otherwise it throws with the resource name of the first missing id. Fields are final and set
 * only in the private constructor.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogLendSureBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as RelativeLayout; if the view under this id is another type, the assignment in bind
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout dialogContractRelaSubmit;

  @NonNull
  public final ImageView dialogLendersClose;

  @NonNull
  public final TextView dialogLendersSubmit;

  @NonNull
  public final TextView dialogLendersTitle;

  @NonNull
  public final TextView dialogTitleTips;

  @NonNull
  public final TextView dialogTvSureTips;

  /**
   * Only the reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView dialogWorkOrderV3Recycler;

  private DialogLendSureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContractRelaSubmit, @NonNull ImageView dialogLendersClose,
      @NonNull TextView dialogLendersSubmit, @NonNull TextView dialogLendersTitle,
      @NonNull TextView dialogTitleTips, @NonNull TextView dialogTvSureTips,
      @NonNull RecyclerView dialogWorkOrderV3Recycler) {
    this.rootView = rootView;
    this.dialogContractRelaSubmit = dialogContractRelaSubmit;
    this.dialogLendersClose = dialogLendersClose;
    this.dialogLendersSubmit = dialogLendersSubmit;
    this.dialogLendersTitle = dialogLendersTitle;
    this.dialogTitleTips = dialogTitleTips;
    this.dialogTvSureTips = dialogTvSureTips;
    this.dialogWorkOrderV3Recycler = dialogWorkOrderV3Recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLendSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLendSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens through the
    // addView below, which requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lend_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLendSureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides the error: if dialog_lenders_title and dialog_work_order_v3_recycler
      // are both absent, dialog_lenders_title is reported and the rest are never searched.
      id = R.id.dialog_contract_rela_submit;
      RelativeLayout dialogContractRelaSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogContractRelaSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_lenders_close;
      ImageView dialogLendersClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLendersClose == null) {
        break missingId;
      }

      id = R.id.dialog_lenders_submit;
      TextView dialogLendersSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogLendersSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_lenders_title;
      TextView dialogLendersTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLendersTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_tips;
      TextView dialogTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTips == null) {
        break missingId;
      }

      id = R.id.dialog_tv_sure_tips;
      TextView dialogTvSureTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvSureTips == null) {
        break missingId;
      }

      id = R.id.dialog_work_order_v3_recycler;
      RecyclerView dialogWorkOrderV3Recycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogWorkOrderV3Recycler == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's RelativeLayout root.
      return new DialogLendSureBinding((RelativeLayout) rootView, dialogContractRelaSubmit,
          dialogLendersClose, dialogLendersSubmit, dialogLendersTitle, dialogTitleTips,
          dialogTvSureTips, dialogWorkOrderV3Recycler);
    }
    // Converts the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
