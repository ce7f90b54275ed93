/*
 * Declares the typed view fields of the bargaining box dialog on top of the data binding
 * framework, and a concrete subclass supplies those views. Every inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or the base bind, always with layout dialog_bargaining_box.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The framework
 * returns the concrete binding registered for that layout, and the result is cast to this type, so
 * callers see only these fields. The fields are final and set once in the constructor.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.res.sideslip.SlideRecyclerView;
import com.evsatro.res.switchView.SwitchButton;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.textView.SansSerifMediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogBargainingBoxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGoods;

  @NonNull
  public final ConstraintLayout clItemFlashSales;

  @NonNull
  public final ConstraintLayout clSwitch;

  @NonNull
  public final FrameLayout flPrice;

  @NonNull
  public final FrameLayout framePutAshes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final ImageView ivItemFlashSales;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final RelativeLayout relaGoodsCover;

  @NonNull
  public final SlideRecyclerView rvData;

  @NonNull
  public final TextView tvCounterOfferSettings;

  @NonNull
  public final MediumFontTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsStatus;

  @NonNull
  public final MediumFontTextView tvGoodsTitle;

  @NonNull
  public final SansSerifMediumTextView tvItemFlashSales;

  @NonNull
  public final MediumFontTextView tvSwitchTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SwitchButton viewSwitch;

  /**
   * Protected, so only a subclass can supply the views. _localFieldCount tells the base class how
   * many observable fields it tracks, and the subclass in this document passes 0. The view
   * parameters are in alphabetical field order, and a subclass must pass them in that exact order,
   * because several share a type and a swap would still compile.
   */
  protected DialogBargainingBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGoods, ConstraintLayout clItemFlashSales, ConstraintLayout clSwitch,
      FrameLayout flPrice, FrameLayout framePutAshes, ImageView ivClose, ImageView ivGoodsCover,
      ImageView ivItemFlashSales, SmartRefreshLayout rcRefresh, RelativeLayout relaGoodsCover,
      SlideRecyclerView rvData, TextView tvCounterOfferSettings, MediumFontTextView tvGoodsPrice,
      TextView tvGoodsStatus, MediumFontTextView tvGoodsTitle,
      SansSerifMediumTextView tvItemFlashSales, MediumFontTextView tvSwitchTips, TextView tvTitle,
      SwitchButton viewSwitch) {
    // The base class takes the binding component and root before any field is set, so its
    // bookkeeping is ready when the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoods = clGoods;
    this.clItemFlashSales = clItemFlashSales;
    this.clSwitch = clSwitch;
    this.flPrice = flPrice;
    this.framePutAshes = framePutAshes;
    this.ivClose = ivClose;
    this.ivGoodsCover = ivGoodsCover;
    this.ivItemFlashSales = ivItemFlashSales;
    this.rcRefresh = rcRefresh;
    this.relaGoodsCover = relaGoodsCover;
    this.rvData = rvData;
    this.tvCounterOfferSettings = tvCounterOfferSettings;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsStatus = tvGoodsStatus;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvItemFlashSales = tvItemFlashSales;
    this.tvSwitchTips = tvSwitchTips;
    this.tvTitle = tvTitle;
    this.viewSwitch = viewSwitch;
  }

  @NonNull
  public static DialogBargainingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered as the default apply without the
    // caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBargainingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to root when attachToRoot is true. It
    // returns the concrete binding for this layout ID.
    return ViewDataBinding.<DialogBargainingBoxBinding>inflateInternal(inflater, R.layout.dialog_bargaining_box, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBargainingBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, like the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBargainingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<DialogBargainingBoxBinding>inflateInternal(inflater, R.layout.dialog_bargaining_box, null, false, component);
  }

  /**
   * view must be the root of a dialog_bargaining_box layout, because the lookup below is made by
   * that layout ID.
   */
  public static DialogBargainingBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBargainingBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so it is cast to this type.
    return (DialogBargainingBoxBinding)bind(component, view, R.layout.dialog_bargaining_box);
  }
}
