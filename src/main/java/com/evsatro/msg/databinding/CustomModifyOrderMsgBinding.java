/*
 * Inflates the custom_modify_order_msg layout and keeps typed, final references to its root and to
 * thirteen of its descendant views, so callers need not look each one up by id. Callers either use
 * an inflate overload, which builds the view tree and passes it to bind, or call bind directly on
 * a tree built elsewhere. bind looks up every id in a fixed order. It then either constructs the
 * holder or throws, so an instance never holds a null field. Every field is set once in the
 * private constructor, so a holder stays tied to the one tree it was bound to.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.view.ModifyOrderAgencyContentView;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomModifyOrderMsgBinding implements ViewBinding {
  /**
   * Typed as the layout's root class and exposed only through getRoot, which returns the same
   * object bind received after its cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ModifyOrderAgencyContentView layAgencyContentView;

  @NonNull
  public final LinearLayoutCompat llMakeUpTheDifference;

  @NonNull
  public final LinearLayoutCompat llSellerModifyContent;

  @NonNull
  public final MediumFontTextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvDifferenceFeeTip;

  @NonNull
  public final TextView tvNewIncomePrice;

  @NonNull
  public final TextView tvNewTransactionPrice;

  @NonNull
  public final TextView tvOldIncomePrice;

  @NonNull
  public final TextView tvOldTransactionPrice;

  @NonNull
  public final TextView tvRetreatedContent;

  @NonNull
  public final MediumFontTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views that have
   * already passed its null checks.
   */
  private CustomModifyOrderMsgBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ModifyOrderAgencyContentView layAgencyContentView,
      @NonNull LinearLayoutCompat llMakeUpTheDifference,
      @NonNull LinearLayoutCompat llSellerModifyContent, @NonNull MediumFontTextView tvBtn,
      @NonNull TextView tvContent, @NonNull TextView tvDifference,
      @NonNull TextView tvDifferenceFeeTip, @NonNull TextView tvNewIncomePrice,
      @NonNull TextView tvNewTransactionPrice, @NonNull TextView tvOldIncomePrice,
      @NonNull TextView tvOldTransactionPrice, @NonNull TextView tvRetreatedContent,
      @NonNull MediumFontTextView tvTitle) {
    this.rootView = rootView;
    this.layAgencyContentView = layAgencyContentView;
    this.llMakeUpTheDifference = llMakeUpTheDifference;
    this.llSellerModifyContent = llSellerModifyContent;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvDifference = tvDifference;
    this.tvDifferenceFeeTip = tvDifferenceFeeTip;
    this.tvNewIncomePrice = tvNewIncomePrice;
    this.tvNewTransactionPrice = tvNewTransactionPrice;
    this.tvOldIncomePrice = tvOldIncomePrice;
    this.tvOldTransactionPrice = tvOldTransactionPrice;
    this.tvRetreatedContent = tvRetreatedContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomModifyOrderMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomModifyOrderMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // while a non-null parent is still used to build the root's layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.custom_modify_order_msg, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    // bind runs after the attach, so if a child view is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomModifyOrderMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      id = R.id.lay_agency_content_view;
      // findChildViewById searches only below the root, so an id carried by the root itself is not
      // matched here.
      ModifyOrderAgencyContentView layAgencyContentView = ViewBindings.findChildViewById(rootView, id);
      if (layAgencyContentView == null) {
        break missingId;
      }

      id = R.id.ll_make_up_the_difference;
      LinearLayoutCompat llMakeUpTheDifference = ViewBindings.findChildViewById(rootView, id);
      if (llMakeUpTheDifference == null) {
        break missingId;
      }

      id = R.id.ll_seller_modify_content;
      LinearLayoutCompat llSellerModifyContent = ViewBindings.findChildViewById(rootView, id);
      if (llSellerModifyContent == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      MediumFontTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_difference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tv_difference_fee_tip;
      TextView tvDifferenceFeeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceFeeTip == null) {
        break missingId;
      }

      id = R.id.tv_new_income_price;
      TextView tvNewIncomePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewIncomePrice == null) {
        break missingId;
      }

      id = R.id.tv_new_transaction_price;
      TextView tvNewTransactionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTransactionPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_income_price;
      TextView tvOldIncomePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldIncomePrice == null) {
        break missingId;
      }

      id = R.id.tv_old_transaction_price;
      TextView tvOldTransactionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTransactionPrice == null) {
        break missingId;
      }

      id = R.id.tv_retreated_content;
      TextView tvRetreatedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRetreatedContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayoutCompat, for
      // example when bind is given a view inflated from another layout.
      return new CustomModifyOrderMsgBinding((LinearLayoutCompat) rootView, layAgencyContentView,
          llMakeUpTheDifference, llSellerModifyContent, tvBtn, tvContent, tvDifference,
          tvDifferenceFeeTip, tvNewIncomePrice, tvNewTransactionPrice, tvOldIncomePrice,
          tvOldTransactionPrice, tvRetreatedContent, tvTitle);
    }
    // id still holds the last value assigned before the break, which is the first lookup that
    // failed; for example, if tv_btn is absent, the three lookups before it succeeded and the
    // message names tv_btn. getResourceName throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
