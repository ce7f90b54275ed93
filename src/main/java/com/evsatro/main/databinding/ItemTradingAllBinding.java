/*
 * Abstract base for the item__trading_all data-bound layout, exposing nine child views as public
 * fields and holding one bindable AllTraItemViewModel. The getter reads mViewModel directly, while
 * setViewModel is left to the subclass, which stores the model, marks the binding dirty and
 * requests a rebind. The static inflate and bind overloads pass the layout id to ViewDataBinding,
 * using DataBindingUtil's default component when none is given.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.AllTraItemViewModel;

public abstract class ItemTradingAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ImageView accountType;

  @NonNull
  public final ImageView buyAndGuarantee;

  @NonNull
  public final TextView closingTimeText;

  @NonNull
  public final TextView closingTimeValue;

  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsNumValue;

  @Bindable
  protected AllTraItemViewModel mViewModel;

  /**
   * This parameter order is fixed here; the subclass maps its bindings slots onto it.
   */
  protected ItemTradingAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountAddress, TextView accountNumber, ImageView accountType,
      ImageView buyAndGuarantee, TextView closingTimeText, TextView closingTimeValue,
      ShapeableImageView gameImg, TextView goodsNumText, TextView goodsNumValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.buyAndGuarantee = buyAndGuarantee;
    this.closingTimeText = closingTimeText;
    this.closingTimeValue = closingTimeValue;
    this.gameImg = gameImg;
    this.goodsNumText = goodsNumText;
    this.goodsNumValue = goodsNumValue;
  }

  @Nullable
  public AllTraItemViewModel getViewModel() {
    // Returns whatever was last set, including null; it does not run pending bindings.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AllTraItemViewModel viewModel);

  @NonNull
  public static ItemTradingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed to the framework, which attaches the root itself when it is true.
    return ViewDataBinding.<ItemTradingAllBinding>inflateInternal(inflater, R.layout.item__trading_all, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTradingAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add the returned root to a container.
    return ViewDataBinding.<ItemTradingAllBinding>inflateInternal(inflater, R.layout.item__trading_all, null, false, component);
  }

  @NonNull
  public static ItemTradingAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradingAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (ItemTradingAllBinding)bind(component, view, R.layout.item__trading_all);
  }
}
