/*
 * Turns the dialog_add_contract layout into an object whose final fields hold typed references to
 * six of its views plus the root, so callers reach them without repeated lookups. Either inflate
 * overload inflates the layout and hands the new view to bind. bind finds each required view by id
 * and calls the private constructor only when all are present. bind can also be called on its own
 * with a view inflated elsewhere. A missing view stops binding with a NullPointerException naming
 * its resource, so a layout that drops or renames one of these ids fails at bind time rather than
 * at first use.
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

public final class DialogAddContractBinding implements ViewBinding {
  /**
   * The view handed to bind, after the cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogAddContractTitle;

  @NonNull
  public final ImageView dialogContractClose;

  @NonNull
  public final RelativeLayout dialogContractRelaSubmit;

  @NonNull
  public final TextView dialogContractSubmit;

  @NonNull
  public final TextView dialogTitleTips;

  @NonNull
  public final RecyclerView dialogWorkOrderV3Recycler;

  private DialogAddContractBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogAddContractTitle, @NonNull ImageView dialogContractClose,
      @NonNull RelativeLayout dialogContractRelaSubmit, @NonNull TextView dialogContractSubmit,
      @NonNull TextView dialogTitleTips, @NonNull RecyclerView dialogWorkOrderV3Recycler) {
    this.rootView = rootView;
    this.dialogAddContractTitle = dialogAddContractTitle;
    this.dialogContractClose = dialogContractClose;
    this.dialogContractRelaSubmit = dialogContractRelaSubmit;
    this.dialogContractSubmit = dialogContractSubmit;
    this.dialogTitleTips = dialogTitleTips;
    this.dialogWorkOrderV3Recycler = dialogWorkOrderV3Recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddContractBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the root view are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_add_contract, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddContractBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on exactly the first view
    // that was not found; the checks run in field order.
    missingId: {
      id = R.id.dialog_add_contract_title;
      TextView dialogAddContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddContractTitle == null) {
        break missingId;
      }

      id = R.id.dialog_contract_close;
      ImageView dialogContractClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogContractClose == null) {
        break missingId;
      }

      id = R.id.dialog_contract_rela_submit;
      RelativeLayout dialogContractRelaSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogContractRelaSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_contract_submit;
      TextView dialogContractSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogContractSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_title_tips;
      TextView dialogTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTips == null) {
        break missingId;
      }

      id = R.id.dialog_work_order_v3_recycler;
      RecyclerView dialogWorkOrderV3Recycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogWorkOrderV3Recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it is reached
      // only after all six lookups succeed.
      return new DialogAddContractBinding((RelativeLayout) rootView, dialogAddContractTitle,
          dialogContractClose, dialogContractRelaSubmit, dialogContractSubmit, dialogTitleTips,
          dialogWorkOrderV3Recycler);
    }
    // Reached only through a break. For example, if the title is found but dialog_contract_close
    // is absent, id holds that id and the message ends with a name of the form
    // package:id/dialog_contract_close. The String may share the label's name because Java keeps
    // labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
