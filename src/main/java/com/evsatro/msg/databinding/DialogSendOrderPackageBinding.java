/*
 * Declares the data binding type for the dialog_send_order_package layout: public final references
 * to twenty-seven views, set once through the protected constructor, which a subclass must call.
 * The class is abstract, so the inflate and bind helpers obtain the concrete instance from
 * ViewDataBinding's layout lookup and cast it. Each overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes an
 * explicit component. All four inflate paths therefore end in inflateInternal, and both bind paths
 * end in ViewDataBinding.bind.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.res.textView.AmountTextView;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.textView.StartTextIconTextView;

/**
 * No getRoot override or id checks appear here. Root handling and view lookup belong to
 * ViewDataBinding, and this class only holds the references.
 */
public abstract class DialogSendOrderPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etUnitPrice;

  @NonNull
  public final MediumFontTextView goodsName;

  @NonNull
  public final ImageView imgExplain;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final ConstraintLayout rlServiceTips;

  @NonNull
  public final TextView tvCurrentInventory;

  @NonNull
  public final TextView tvCurrentUnitNum;

  @NonNull
  public final TextView tvFriendlyTips;

  @NonNull
  public final AmountTextView tvGoodsUnitPrice;

  @NonNull
  public final TextView tvNumInputError;

  @NonNull
  public final MediumFontTextView tvNumTitle;

  @NonNull
  public final StartTextIconTextView tvPackageInfo;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPriceHand;

  @NonNull
  public final TextView tvPriceHandValue;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvServiceChargeValue;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUnitPriceInputError;

  @NonNull
  public final MediumFontTextView tvUnitPriceTitle;

  /**
   * The three viewLine fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewLineNumInputError;

  @NonNull
  public final View viewLineServiceTips;

  @NonNull
  public final View viewLineUnitPriceInputError;

  protected DialogSendOrderPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogClose, EditText etNum, EditText etUnitPrice, MediumFontTextView goodsName,
      ImageView imgExplain, ImageView ivGoodsIcon, LinearLayout llGoodsInfo,
      ConstraintLayout rlServiceTips, TextView tvCurrentInventory, TextView tvCurrentUnitNum,
      TextView tvFriendlyTips, AmountTextView tvGoodsUnitPrice, TextView tvNumInputError,
      MediumFontTextView tvNumTitle, StartTextIconTextView tvPackageInfo, TextView tvPackageName,
      TextView tvPriceHand, TextView tvPriceHandValue, TextView tvServiceCharge,
      TextView tvServiceChargeValue, TextView tvSure, TextView tvTotalAmount,
      TextView tvUnitPriceInputError, MediumFontTextView tvUnitPriceTitle,
      View viewLineNumInputError, View viewLineServiceTips, View viewLineUnitPriceInputError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.etNum = etNum;
    this.etUnitPrice = etUnitPrice;
    this.goodsName = goodsName;
    this.imgExplain = imgExplain;
    this.ivGoodsIcon = ivGoodsIcon;
    this.llGoodsInfo = llGoodsInfo;
    this.rlServiceTips = rlServiceTips;
    this.tvCurrentInventory = tvCurrentInventory;
    this.tvCurrentUnitNum = tvCurrentUnitNum;
    this.tvFriendlyTips = tvFriendlyTips;
    this.tvGoodsUnitPrice = tvGoodsUnitPrice;
    this.tvNumInputError = tvNumInputError;
    this.tvNumTitle = tvNumTitle;
    this.tvPackageInfo = tvPackageInfo;
    this.tvPackageName = tvPackageName;
    this.tvPriceHand = tvPriceHand;
    this.tvPriceHandValue = tvPriceHandValue;
    this.tvServiceCharge = tvServiceCharge;
    this.tvServiceChargeValue = tvServiceChargeValue;
    this.tvSure = tvSure;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUnitPriceInputError = tvUnitPriceInputError;
    this.tvUnitPriceTitle = tvUnitPriceTitle;
    this.viewLineNumInputError = viewLineNumInputError;
    this.viewLineServiceTips = viewLineServiceTips;
    this.viewLineUnitPriceInputError = viewLineUnitPriceInputError;
  }

  @NonNull
  public static DialogSendOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; attachToRoot is forwarded
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding as the type given by
    // the explicit type argument; both overloads that take a component are marked deprecated.
    return ViewDataBinding.<DialogSendOrderPackageBinding>inflateInternal(inflater, R.layout.dialog_send_order_package, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the result is inflated unattached, as the null and false in the
    // overload below show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSendOrderPackageBinding>inflateInternal(inflater, R.layout.dialog_send_order_package, null, false, component);
  }

  /**
   * Binds a view that was already inflated from dialog_send_order_package, using the default
   * component.
   */
  public static DialogSendOrderPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSendOrderPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the general ViewDataBinding type, hence the cast to this class; the
    // layout id tells the library which binding to produce for the view.
    return (DialogSendOrderPackageBinding)bind(component, view, R.layout.dialog_send_order_package);
  }
}
