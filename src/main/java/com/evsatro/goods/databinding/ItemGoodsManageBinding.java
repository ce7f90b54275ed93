/*
 * Declares the view handles and view-model slot for the item_goods_manage row: label and
 * verification images, a count text and an exposure tag. Callers obtain an instance through
 * inflate or bind, then hand it a GoodsManageFragmentItemViewModel via setViewModel, which a
 * concrete subclass implements. getViewModel reads back the protected field. The overloads without
 * a component look up DataBindingUtil's default component and delegate to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
 */
package com.evsatro.goods.databinding;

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

import com.evsatro.goods.R;
import com.evsatro.goods.ui.fragment.manage.GoodsManageFragmentItemViewModel;

public abstract class ItemGoodsManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemGoodsListLittleImgCompensateLabel;

  @NonNull
  public final ImageView itemGoodsListLittleImgCompensateLabel2;

  @NonNull
  public final ImageView itemGoodsListLittleImgRelievedLabel;

  @NonNull
  public final ImageView ivOfficialNumberVerification;

  @NonNull
  public final TextView siameseNumConfig;

  @NonNull
  public final ImageView tagExposure;

  /**
   * Null until something assigns it, so getViewModel may return null.
   */
  @Bindable
  protected GoodsManageFragmentItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the six
   * views arrive already located and cast.
   */
  protected ItemGoodsManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemGoodsListLittleImgCompensateLabel,
      ImageView itemGoodsListLittleImgCompensateLabel2,
      ImageView itemGoodsListLittleImgRelievedLabel, ImageView ivOfficialNumberVerification,
      TextView siameseNumConfig, ImageView tagExposure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGoodsListLittleImgCompensateLabel = itemGoodsListLittleImgCompensateLabel;
    this.itemGoodsListLittleImgCompensateLabel2 = itemGoodsListLittleImgCompensateLabel2;
    this.itemGoodsListLittleImgRelievedLabel = itemGoodsListLittleImgRelievedLabel;
    this.ivOfficialNumberVerification = ivOfficialNumberVerification;
    this.siameseNumConfig = siameseNumConfig;
    this.tagExposure = tagExposure;
  }

  /**
   * Takes null, as the annotation allows; how the model is stored and applied is left to the
   * subclass.
   */
  public abstract void setViewModel(@Nullable GoodsManageFragmentItemViewModel viewModel);

  @Nullable
  public GoodsManageFragmentItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root is only used to build the
    // row's LayoutParams.
    return ViewDataBinding.<ItemGoodsManageBinding>inflateInternal(inflater, R.layout.item_goods_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsManageBinding>inflateInternal(inflater, R.layout.item_goods_manage, null, false, component);
  }

  @NonNull
  public static ItemGoodsManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_goods_manage, without inflating anything again.
    return (ItemGoodsManageBinding)bind(component, view, R.layout.item_goods_manage);
  }
}
