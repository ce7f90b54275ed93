/*
 * Gives typed access to the views of the dialog_complaint_scenario layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads create the layout and then go through bind. bind
 * looks up each required child by id and builds the binding only when all seven are found. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id. The binding keeps
 * no state besides the views it stores.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogComplaintScenarioBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete LinearLayoutCompat type
   * instead of a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBuyingANumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSellingAccounts;

  @NonNull
  public final LinearLayoutCompat llBuyingANumber;

  @NonNull
  public final LinearLayoutCompat llSellingAccounts;

  @NonNull
  public final TextView tvBuyingANumber;

  @NonNull
  public final TextView tvSellingAccounts;

  private DialogComplaintScenarioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBuyingANumber, @NonNull ImageView ivClose,
      @NonNull ImageView ivSellingAccounts, @NonNull LinearLayoutCompat llBuyingANumber,
      @NonNull LinearLayoutCompat llSellingAccounts, @NonNull TextView tvBuyingANumber,
      @NonNull TextView tvSellingAccounts) {
    this.rootView = rootView;
    this.ivBuyingANumber = ivBuyingANumber;
    this.ivClose = ivClose;
    this.ivSellingAccounts = ivSellingAccounts;
    this.llBuyingANumber = llBuyingANumber;
    this.llSellingAccounts = llSellingAccounts;
    this.tvBuyingANumber = tvBuyingANumber;
    this.tvSellingAccounts = tvSellingAccounts;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComplaintScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so it can be bound before being added.
    // The parent still supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_complaint_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintScenarioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first id
    // that was not found. The checks run in the order written, and the error reports only that
    // first missing view.
    missingId: {
      id = R.id.iv_buying_a_number;
      ImageView ivBuyingANumber = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyingANumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_selling_accounts;
      ImageView ivSellingAccounts = ViewBindings.findChildViewById(rootView, id);
      if (ivSellingAccounts == null) {
        break missingId;
      }

      id = R.id.ll_buying_a_number;
      LinearLayoutCompat llBuyingANumber = ViewBindings.findChildViewById(rootView, id);
      if (llBuyingANumber == null) {
        break missingId;
      }

      id = R.id.ll_selling_accounts;
      LinearLayoutCompat llSellingAccounts = ViewBindings.findChildViewById(rootView, id);
      if (llSellingAccounts == null) {
        break missingId;
      }

      id = R.id.tv_buying_a_number;
      TextView tvBuyingANumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingANumber == null) {
        break missingId;
      }

      id = R.id.tv_selling_accounts;
      TextView tvSellingAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingAccounts == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView must itself be a LinearLayoutCompat, or
      // the cast fails.
      return new DialogComplaintScenarioBinding((LinearLayoutCompat) rootView, ivBuyingANumber,
          ivClose, ivSellingAccounts, llBuyingANumber, llSellingAccounts, tvBuyingANumber,
          tvSellingAccounts);
    }
    // The numeric id is turned into its resource name, so the message names the missing view
    // rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
