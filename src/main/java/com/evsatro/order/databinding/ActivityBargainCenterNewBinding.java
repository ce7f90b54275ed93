/*
 * Declares the typed view handles for the new bargain center layout and the view-model variable,
 * and leaves setViewModel to a concrete subclass. Each static inflate overload ends in
 * inflateInternal with R.layout.activity_bargain_center_new, and bind wraps a view already
 * inflated from that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills every final view field once, through the
 * protected constructor, from the views found in the inflated hierarchy.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.BargainCenterViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivityBargainCenterNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accountBottomPop;

  @NonNull
  public final MagicIndicator bargainTab;

  @NonNull
  public final TextView buyerOffer;

  @NonNull
  public final ImageView clearMsg;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconCancelGreyWhite;

  @NonNull
  public final RelativeLayout relaBuyerOffer;

  @NonNull
  public final RelativeLayout relaSellerOffer;

  @NonNull
  public final TextView sellerOffer;

  @NonNull
  public final RelativeLayout tabParent;

  @NonNull
  public final ImageView wxIconNew;

  @Bindable
  protected BargainCenterViewModel mViewModel;

  /**
   * Each argument is stored in the field of the same name, so a subclass must pass its views in
   * exactly this parameter order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityBargainCenterNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout accountBottomPop, MagicIndicator bargainTab,
      TextView buyerOffer, ImageView clearMsg, ImageView closeImg, FrameLayout frameLayout,
      ImageView iconCancelGreyWhite, RelativeLayout relaBuyerOffer,
      RelativeLayout relaSellerOffer, TextView sellerOffer, RelativeLayout tabParent,
      ImageView wxIconNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBottomPop = accountBottomPop;
    this.bargainTab = bargainTab;
    this.buyerOffer = buyerOffer;
    this.clearMsg = clearMsg;
    this.closeImg = closeImg;
    this.frameLayout = frameLayout;
    this.iconCancelGreyWhite = iconCancelGreyWhite;
    this.relaBuyerOffer = relaBuyerOffer;
    this.relaSellerOffer = relaSellerOffer;
    this.sellerOffer = sellerOffer;
    this.tabParent = tabParent;
    this.wxIconNew = wxIconNew;
  }

  public abstract void setViewModel(@Nullable BargainCenterViewModel viewModel);

  @Nullable
  public BargainCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBargainCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set through DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBargainCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityBargainCenterNewBinding>inflateInternal(inflater, R.layout.activity_bargain_center_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBargainCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBargainCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityBargainCenterNewBinding>inflateInternal(inflater, R.layout.activity_bargain_center_new, null, false, component);
  }

  public static ActivityBargainCenterNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBargainCenterNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to build for the view, and the cast to
    // this type relies on it.
    return (ActivityBargainCenterNewBinding)bind(component, view, R.layout.activity_bargain_center_new);
  }
}
