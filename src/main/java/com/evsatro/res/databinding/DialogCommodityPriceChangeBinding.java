/*
 * Gives typed access to the views of the dialog_commodity_price_change layout, built on androidx
 * data binding. Each public final field holds one view from that layout and is set once by the
 * protected constructor, which a concrete subclass calls after mapping the inflated tree. Callers
 * get an instance in one of two ways: an inflate overload builds the layout anew, or bind wraps a
 * view that was already inflated. Every path ends in the ViewDataBinding helpers with this
 * layout's resource id.
 */
package com.evsatro.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.R;
import com.evsatro.res.textView.MediumFontTextView;

public abstract class DialogCommodityPriceChangeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivBargainInputTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivServiceChargeTip;

  @NonNull
  public final AppCompatSeekBar rangeSlider;

  @NonNull
  public final MediumFontTextView tvCurrentPrice;

  @NonNull
  public final MediumFontTextView tvHaggleNow;

  @NonNull
  public final TextView tvHandText;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final MediumFontTextView tvOriginalPriceTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvServiceChargeText;

  @NonNull
  public final TextView tvServiceChargeTip;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewLine;

  /**
   * Parameter order is the contract with the subclass: each view is assigned to the field of the
   * same name. Swapping two arguments of the same type, such as two ImageViews, still compiles but
   * silently swaps the views. _localFieldCount is the number of observable fields the subclass
   * tracks.
   */
  protected DialogCommodityPriceChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, EditText etPrice,
      ImageView imageView7, ImageView ivBargainInputTip, ImageView ivClose,
      ImageView ivServiceChargeTip, AppCompatSeekBar rangeSlider,
      MediumFontTextView tvCurrentPrice, MediumFontTextView tvHaggleNow, TextView tvHandText,
      TextView tvLowPrice, MediumFontTextView tvOriginalPriceTip, TextView tvPrice,
      TextView tvPriceSymbol, TextView tvServiceCharge, TextView tvServiceChargeText,
      TextView tvServiceChargeTip, AppCompatTextView tvTips, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.etPrice = etPrice;
    this.imageView7 = imageView7;
    this.ivBargainInputTip = ivBargainInputTip;
    this.ivClose = ivClose;
    this.ivServiceChargeTip = ivServiceChargeTip;
    this.rangeSlider = rangeSlider;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvHaggleNow = tvHaggleNow;
    this.tvHandText = tvHandText;
    this.tvLowPrice = tvLowPrice;
    this.tvOriginalPriceTip = tvOriginalPriceTip;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvServiceCharge = tvServiceCharge;
    this.tvServiceChargeText = tvServiceChargeText;
    this.tvServiceChargeTip = tvServiceChargeTip;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil. When attachToRoot is true the
   * inflated layout is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogCommodityPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommodityPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_commodity_price_change and returns the binding
    // created for it, typed as this class.
    return ViewDataBinding.<DialogCommodityPriceChangeBinding>inflateInternal(inflater, R.layout.dialog_commodity_price_change, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is detached and carries no parent layout
   * parameters until the caller adds it.
   */
  @NonNull
  public static DialogCommodityPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommodityPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommodityPriceChangeBinding>inflateInternal(inflater, R.layout.dialog_commodity_price_change, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout rather than inflating a new one. The view must
   * come from dialog_commodity_price_change, because the cast in the two-argument overload assumes
   * that layout.
   */
  public static DialogCommodityPriceChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommodityPriceChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCommodityPriceChangeBinding)bind(component, view, R.layout.dialog_commodity_price_change);
  }
}
