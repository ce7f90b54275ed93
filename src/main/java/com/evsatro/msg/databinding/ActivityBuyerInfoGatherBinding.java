/*
 * Holds the three views of the activity_buyer_info_gather layout and a BuyerInfoGatherViewModedl,
 * as an abstract ViewDataBinding whose subclass implements setViewModel. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an existing view. Each form without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated counterpart.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.gather.BuyerInfoGatherViewModedl;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityBuyerInfoGatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountFromSubmit;

  @NonNull
  public final TitleBar buyerInfoGatherBar;

  @NonNull
  public final LinearLayout buyerInfoGatherBottomLayout;

  /**
   * Stays null until the subclass's setViewModel runs; getViewModel returns it as it is.
   */
  @Bindable
  protected BuyerInfoGatherViewModedl mViewModel;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it.
   */
  protected ActivityBuyerInfoGatherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountFromSubmit, TitleBar buyerInfoGatherBar,
      LinearLayout buyerInfoGatherBottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFromSubmit = accountFromSubmit;
    this.buyerInfoGatherBar = buyerInfoGatherBar;
    this.buyerInfoGatherBottomLayout = buyerInfoGatherBottomLayout;
  }

  public abstract void setViewModel(@Nullable BuyerInfoGatherViewModedl viewModel);

  @Nullable
  public BuyerInfoGatherViewModedl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBuyerInfoGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerInfoGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the three-argument form, this one lets the caller choose the binding component, and
    // null is accepted.
    return ViewDataBinding.<ActivityBuyerInfoGatherBinding>inflateInternal(inflater, R.layout.activity_buyer_info_gather, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyerInfoGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerInfoGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back unattached.
    return ViewDataBinding.<ActivityBuyerInfoGatherBinding>inflateInternal(inflater, R.layout.activity_buyer_info_gather, null, false, component);
  }

  public static ActivityBuyerInfoGatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyerInfoGatherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_buyer_info_gather, because the library
    // looks up the binding by that layout id.
    return (ActivityBuyerInfoGatherBinding)bind(component, view, R.layout.activity_buyer_info_gather);
  }
}
