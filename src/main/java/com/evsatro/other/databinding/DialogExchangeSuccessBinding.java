/*
 * Exposes the parts of an exchange-success dialog rooted in a LinearLayout: two TextView buttons,
 * an inner content LinearLayout, a height-capped coupon list, an empty-list TextView and a title.
 * Either inflate method builds the tree and hands it to bind. bind resolves all six children in a
 * fixed order and constructs the binding only if every one is found; otherwise it throws with the
 * first missing id.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.other.R;
import com.evsatro.other.ui.view.MaxHeightRecyclerView;

public final class DialogExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoView;

  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final MaxHeightRecyclerView rvCoupons;

  @NonNull
  public final TextView tvNoCoupons;

  @NonNull
  public final TextView tvTitle;

  private DialogExchangeSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoView,
      @NonNull TextView btnGotIt, @NonNull LinearLayout llDialogContent,
      @NonNull MaxHeightRecyclerView rvCoupons, @NonNull TextView tvNoCoupons,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoView = btnGoView;
    this.btnGotIt = btnGotIt;
    this.llDialogContent = llDialogContent;
    this.rvCoupons = rvCoupons;
    this.tvNoCoupons = tvNoCoupons;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; addView does the attaching. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeSuccessBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The checks run in declaration order, from btn_go_view to tv_title. If btn_got_it and
      // tv_title are both absent, the exception names btn_got_it because the block is left there.
      id = R.id.btn_go_view;
      TextView btnGoView = ViewBindings.findChildViewById(rootView, id);
      if (btnGoView == null) {
        break missingId;
      }

      id = R.id.btn_got_it;
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.ll_dialog_content;
      LinearLayout llDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogContent == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      // The view with id rv_coupons must be a MaxHeightRecyclerView. A plain RecyclerView with
      // that id throws ClassCastException at this assignment instead of the missing-view error.
      MaxHeightRecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_no_coupons;
      TextView tvNoCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoupons == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is the same id name used by the bottom goods dialog. The lookup only searches
      // below this root, so the two layouts do not interfere.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, separate from the inner
      // llDialogContent.
      return new DialogExchangeSuccessBinding((LinearLayout) rootView, btnGoView, btnGotIt,
          llDialogContent, rvCoupons, tvNoCoupons, tvTitle);
    }
    // Only the first unresolved id is reported; any later children were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
