/*
 * Declares the data-binding holder for item_buyer_all: five view references and one bindable
 * variable of type BuyerAllItemViewModel. A subclass provides setViewModel. getViewModel returns
 * whatever sits in mViewModel, which stays null until something assigns it. The factories mirror
 * the other data-binding holders: component-less overloads forward with
 * DataBindingUtil.getDefaultComponent(), and component overloads use ViewDataBinding's helpers
 * with this layout's id.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;
import com.evsatro.order.ui.fragment.bargainCenter.buyerOffer.BuyerAllItemViewModel;

public abstract class ItemBuyerAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final TextView accountNumber;

  /**
   * A ShapeableImageView from the Material library rather than a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final TextView goodsNumValue;

  @NonNull
  public final TextView reclyNumText;

  /**
   * Protected so the subclass can store the value in setViewModel. The Bindable annotation
   * registers the viewModel property with the data-binding library.
   */
  @Bindable
  protected BuyerAllItemViewModel mViewModel;

  protected ItemBuyerAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountAddress, TextView accountNumber, ShapeableImageView gameImg,
      TextView goodsNumValue, TextView reclyNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.gameImg = gameImg;
    this.goodsNumValue = goodsNumValue;
    this.reclyNumText = reclyNumText;
  }

  /**
   * Accepts null, which leaves getViewModel returning null as well.
   */
  public abstract void setViewModel(@Nullable BuyerAllItemViewModel viewModel);

  @Nullable
  public BuyerAllItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBuyerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params. attachToRoot controls whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal's result come back typed as ItemBuyerAllBinding.
    return ViewDataBinding.<ItemBuyerAllBinding>inflateInternal(inflater, R.layout.item_buyer_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyerAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root itself.
    return ViewDataBinding.<ItemBuyerAllBinding>inflateInternal(inflater, R.layout.item_buyer_all, null, false, component);
  }

  @NonNull
  public static ItemBuyerAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyerAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning an ItemBuyerAllBinding for the item_buyer_all
    // layout id.
    return (ItemBuyerAllBinding) bind(component, view, R.layout.item_buyer_all);
  }
}
