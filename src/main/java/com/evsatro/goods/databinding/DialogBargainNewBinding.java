/*
 * Gives typed, direct access to the views of the dialog_bargain_new layout, so callers can read
 * the price input and update the dialog's texts and icons without findViewById. Callers get an
 * instance from the static inflate and bind factories. Each factory hands the layout id to
 * ViewDataBinding, which creates the concrete subclass, and that subclass passes the views it
 * finds into the protected constructor. The non-deprecated overloads only add DataBindingUtil's
 * default component and delegate to their deprecated twins, so every factory path ends in
 * inflateInternal or the inherited bind.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class DialogBargainNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvHaggleNow;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceTip;

  @NonNull
  public final TextView tvPriceRangeTips;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccessTip;

  @NonNull
  public final TextView tvThePriceIsLowTips;

  @NonNull
  public final TextView tvTitle;

  protected DialogBargainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView ivClose, ImageView ivSuccess, TextView tvHaggleNow,
      TextView tvOriginalPrice, TextView tvOriginalPriceTip, TextView tvPriceRangeTips,
      TextView tvSave, TextView tvSuccess, TextView tvSuccessTip, TextView tvThePriceIsLowTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.tvHaggleNow = tvHaggleNow;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceTip = tvOriginalPriceTip;
    this.tvPriceRangeTips = tvPriceRangeTips;
    this.tvSave = tvSave;
    this.tvSuccess = tvSuccess;
    this.tvSuccessTip = tvSuccessTip;
    this.tvThePriceIsLowTips = tvThePriceIsLowTips;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout parameters for the inflated top-level view and takes it as a child only
   * when attachToRoot is true.
   */
  @NonNull
  public static DialogBargainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBargainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBargainNewBinding>inflateInternal(inflater, R.layout.dialog_bargain_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the dialog's root are not resolved against a
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static DialogBargainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBargainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBargainNewBinding>inflateInternal(inflater, R.layout.dialog_bargain_new, null, false, component);
  }

  /**
   * The view must come from dialog_bargain_new, because the overload below keys its lookup on that
   * layout id.
   */
  public static DialogBargainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBargainNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBargainNewBinding)bind(component, view, R.layout.dialog_bargain_new);
  }
}
