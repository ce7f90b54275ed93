/*
 * Gives typed access to the 22 views of the buyer order-details cancel top card layout through
 * public final fields, filled once by the protected constructor. Each static inflate or bind entry
 * point ends in ViewDataBinding.inflateInternal or bind, using
 * layout_buyer_order_details_cancel_top_card, and the library builds the concrete binding. Callers
 * then read and change the views through the fields, for example reading the collection name and
 * account from the two EditTexts.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;
import com.evsatro.res.textView.CurrencyTextView;

public abstract class LayoutBuyerOrderDetailsCancelTopCardBinding extends ViewDataBinding {
  /**
   * Fields are set once in the constructor and marked non-null; note that tvCommitTips is a
   * LinearLayout, not a TextView.
   */
  @NonNull
  public final RelativeLayout actualPayRela;

  @NonNull
  public final ConstraintLayout clPaymentMethod;

  @NonNull
  public final LinearLayout commitCollectionLinear;

  @NonNull
  public final LinearLayout commitIngLinear;

  @NonNull
  public final LinearLayout commitMessage;

  @NonNull
  public final LinearLayout commitSucceedLinear;

  @NonNull
  public final EditText etCollectionAccount;

  @NonNull
  public final EditText etCollectionName;

  @NonNull
  public final TextView sellerOrderDetailsReceiveAccount;

  @NonNull
  public final TextView sellerOrderDetailsReceiveTime;

  @NonNull
  public final CurrencyTextView sellerOrderDetailsReceiveValue;

  @NonNull
  public final TextView tvCancelTips;

  @NonNull
  public final TextView tvCommitAccount;

  @NonNull
  public final LinearLayout tvCommitTips;

  @NonNull
  public final TextView tvJoinGroupCommit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvPaymentAlipay;

  @NonNull
  public final AppCompatTextView tvPaymentBankcard;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvRequired1;

  @NonNull
  public final TextView zfbAccount;

  /**
   * _localFieldCount sizes the base class's observer slots; the subclass shown passes 0. View
   * parameters come in the same order as the fields.
   */
  protected LayoutBuyerOrderDetailsCancelTopCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actualPayRela, ConstraintLayout clPaymentMethod,
      LinearLayout commitCollectionLinear, LinearLayout commitIngLinear,
      LinearLayout commitMessage, LinearLayout commitSucceedLinear, EditText etCollectionAccount,
      EditText etCollectionName, TextView sellerOrderDetailsReceiveAccount,
      TextView sellerOrderDetailsReceiveTime, CurrencyTextView sellerOrderDetailsReceiveValue,
      TextView tvCancelTips, TextView tvCommitAccount, LinearLayout tvCommitTips,
      TextView tvJoinGroupCommit, TextView tvName, AppCompatTextView tvPaymentAlipay,
      AppCompatTextView tvPaymentBankcard, TextView tvPaymentMethod, TextView tvRequired,
      TextView tvRequired1, TextView zfbAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualPayRela = actualPayRela;
    this.clPaymentMethod = clPaymentMethod;
    this.commitCollectionLinear = commitCollectionLinear;
    this.commitIngLinear = commitIngLinear;
    this.commitMessage = commitMessage;
    this.commitSucceedLinear = commitSucceedLinear;
    this.etCollectionAccount = etCollectionAccount;
    this.etCollectionName = etCollectionName;
    this.sellerOrderDetailsReceiveAccount = sellerOrderDetailsReceiveAccount;
    this.sellerOrderDetailsReceiveTime = sellerOrderDetailsReceiveTime;
    this.sellerOrderDetailsReceiveValue = sellerOrderDetailsReceiveValue;
    this.tvCancelTips = tvCancelTips;
    this.tvCommitAccount = tvCommitAccount;
    this.tvCommitTips = tvCommitTips;
    this.tvJoinGroupCommit = tvJoinGroupCommit;
    this.tvName = tvName;
    this.tvPaymentAlipay = tvPaymentAlipay;
    this.tvPaymentBankcard = tvPaymentBankcard;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRequired = tvRequired;
    this.tvRequired1 = tvRequired1;
    this.zfbAccount = zfbAccount;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static LayoutBuyerOrderDetailsCancelTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that does the inflating; the other inflate methods reach it or its twin without a
   * parent.
   */
  @NonNull
  @Deprecated
  public static LayoutBuyerOrderDetailsCancelTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBuyerOrderDetailsCancelTopCardBinding>inflateInternal(inflater, R.layout.layout_buyer_order_details_cancel_top_card, root, attachToRoot, component);
  }

  /**
   * With no parent, root is null and attachToRoot is false, so the layout params of the layout's
   * root are not resolved against a container.
   */
  @NonNull
  public static LayoutBuyerOrderDetailsCancelTopCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyerOrderDetailsCancelTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBuyerOrderDetailsCancelTopCardBinding>inflateInternal(inflater, R.layout.layout_buyer_order_details_cancel_top_card, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a recycled list item, using the default
   * component.
   */
  public static LayoutBuyerOrderDetailsCancelTopCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBuyerOrderDetailsCancelTopCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (LayoutBuyerOrderDetailsCancelTopCardBinding)bind(component, view, R.layout.layout_buyer_order_details_cancel_top_card);
  }
}
