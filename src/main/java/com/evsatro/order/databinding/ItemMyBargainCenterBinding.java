/*
 * Holds typed references to five views of the my-bargain-center item layout, along with a bindable
 * BargainAllItemViewModel for that layout. Callers inflate the layout or attach to an existing
 * view through the static factories, then supply the model through setViewModel, whose body a
 * subclass provides. getViewModel reads the stored mViewModel back. The inflate and bind overloads
 * that take no component use DataBindingUtil's default component and delegate to the overloads
 * that take one, which pass R.layout.item_my_bargain_center to ViewDataBinding.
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
import com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllItemViewModel;

public abstract class ItemMyBargainCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final TextView goodsNumValue;

  @NonNull
  public final TextView reclyNumText;

  @Bindable
  protected BargainAllItemViewModel mViewModel;

  protected ItemMyBargainCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountAddress, TextView accountNumber, ShapeableImageView gameImg,
      TextView goodsNumValue, TextView reclyNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.gameImg = gameImg;
    this.goodsNumValue = goodsNumValue;
    this.reclyNumText = reclyNumText;
  }

  public abstract void setViewModel(@Nullable BargainAllItemViewModel viewModel);

  @Nullable
  public BargainAllItemViewModel getViewModel() {
    // Returns null if no model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static ItemMyBargainCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBargainCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated item is added to root; when it is false, root only
    // supplies layout params and may be null.
    return ViewDataBinding.<ItemMyBargainCenterBinding>inflateInternal(inflater, R.layout.item_my_bargain_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyBargainCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBargainCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root view carries no parent layout params.
    return ViewDataBinding.<ItemMyBargainCenterBinding>inflateInternal(inflater, R.layout.item_my_bargain_center, null, false, component);
  }

  public static ItemMyBargainCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyBargainCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of item_my_bargain_center; the cast follows from the layout id
    // matching this binding type.
    return (ItemMyBargainCenterBinding)bind(component, view, R.layout.item_my_bargain_center);
  }
}
