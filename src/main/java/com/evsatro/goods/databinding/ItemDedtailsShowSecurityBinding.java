/*
 * Declares the binding for the item_dedtails_show_security layout, which carries one bindable
 * variable, a GoodsDetailsItemViewModel, and exposes no view fields. The stored model is read back
 * through getViewModel, while setViewModel is left to a subclass that also schedules the rebind.
 * Static factories inflate the layout or wrap a view already inflated from it. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ItemDedtailsShowSecurityBinding extends ViewDataBinding {
  @Bindable
  protected com.evsatro.goods.ui.activity.info.GoodsDetailsItemViewModel mViewModel;

  protected ItemDedtailsShowSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind for the change to
   * reach the views.
   */
  public abstract void setViewModel(@Nullable com.evsatro.goods.ui.activity.info.GoodsDetailsItemViewModel viewModel);

  @Nullable
  public com.evsatro.goods.ui.activity.info.GoodsDetailsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDedtailsShowSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDedtailsShowSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDedtailsShowSecurityBinding>inflateInternal(inflater, R.layout.item_dedtails_show_security, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDedtailsShowSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDedtailsShowSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false inflate the layout detached.
    return ViewDataBinding.<ItemDedtailsShowSecurityBinding>inflateInternal(inflater, R.layout.item_dedtails_show_security, null, false, component);
  }

  public static ItemDedtailsShowSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDedtailsShowSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDedtailsShowSecurityBinding)bind(component, view, R.layout.item_dedtails_show_security);
  }
}
