/*
 * Gives typed access to the four views of item_dialog_buy_select_package: a recommend image, a
 * RelativeLayout background, and message and price TextViews. The layout declares no bound
 * variables, so the class only stores view references passed into its constructor. The static
 * inflate and bind overloads all end in ViewDataBinding with this layout's resource id. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public abstract class ItemDialogBuySelectPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPackageRecommend;

  @NonNull
  public final RelativeLayout relaPackageBack;

  @NonNull
  public final TextView tvPackageMessage;

  @NonNull
  public final TextView tvPackagePrice;

  /**
   * _localFieldCount is how many observables the subclass watches; the implementation for this
   * layout passes 0.
   */
  protected ItemDialogBuySelectPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgPackageRecommend, RelativeLayout relaPackageBack,
      TextView tvPackageMessage, TextView tvPackagePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPackageRecommend = imgPackageRecommend;
    this.relaPackageBack = relaPackageBack;
    this.tvPackageMessage = tvPackageMessage;
    this.tvPackagePrice = tvPackagePrice;
  }

  @NonNull
  public static ItemDialogBuySelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogBuySelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is passed on even when attachToRoot is false, so the layout's root view gets layout
    // params suited to that parent.
    return ViewDataBinding.<ItemDialogBuySelectPackageBinding>inflateInternal(inflater, R.layout.item_dialog_buy_select_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogBuySelectPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogBuySelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view starts detached, and its root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ItemDialogBuySelectPackageBinding>inflateInternal(inflater, R.layout.item_dialog_buy_select_package, null, false, component);
  }

  @NonNull
  public static ItemDialogBuySelectPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogBuySelectPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_dialog_buy_select_package.
    return (ItemDialogBuySelectPackageBinding)bind(component, view, R.layout.item_dialog_buy_select_package);
  }
}
