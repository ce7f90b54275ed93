/*
 * Declares typed, non-null references to the views of the newer seller bargaining details layout,
 * a bindable view model slot, and the static entry points that inflate the layout or attach to it.
 * Each overload without a component argument fetches the default DataBindingComponent and
 * delegates to its deprecated counterpart. Every path resolves
 * R.layout.activity_seller_bargaining_details_new. The concrete subclass implements setViewModel
 * by storing mViewModel and scheduling a rebind. The view fields are assigned once in the
 * constructor.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.SellerBargainingDetailsNewViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout;
import com.evsatro.res.consecutivescroller.ConsecutiveViewPager;

public abstract class ActivitySellerBargainingDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clGood;

  @NonNull
  public final ConstraintLayout clMongolianVersion;

  @NonNull
  public final TextView currentBargaining;

  @NonNull
  public final TextView hisBargaining;

  @NonNull
  public final ShapeableImageView ivGood;

  @NonNull
  public final ImageView ivMongolianVersion;

  @NonNull
  public final LinearLayout linearTab;

  @NonNull
  public final LinearLayoutCompat llTips;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RelativeLayout relaSift;

  @NonNull
  public final RelativeLayout relaTabHisBargain;

  @NonNull
  public final RelativeLayout relaTabNowBargain;

  @NonNull
  public final ConsecutiveScrollerLayout scrollView;

  @NonNull
  public final TextView textSift;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodSimple;

  @NonNull
  public final TextView tvGoodTitle;

  @NonNull
  public final ConsecutiveViewPager vpHagglingList;

  @Bindable
  protected SellerBargainingDetailsNewViewModel mViewModel;

  /**
   * _localFieldCount tells the parent how many observable fields to track, and the implementation
   * passes 1 for the view model's entity. The view arguments arrive already cast from the mapped
   * bindings array.
   */
  protected ActivitySellerBargainingDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, ConstraintLayout clGood,
      ConstraintLayout clMongolianVersion, TextView currentBargaining, TextView hisBargaining,
      ShapeableImageView ivGood, ImageView ivMongolianVersion, LinearLayout linearTab,
      LinearLayoutCompat llTips, LinearLayoutCompat llTitle, RelativeLayout relaSift,
      RelativeLayout relaTabHisBargain, RelativeLayout relaTabNowBargain,
      ConsecutiveScrollerLayout scrollView, TextView textSift, TitleBar titleBar,
      TextView tvGoodPrice, TextView tvGoodSimple, TextView tvGoodTitle,
      ConsecutiveViewPager vpHagglingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.clGood = clGood;
    this.clMongolianVersion = clMongolianVersion;
    this.currentBargaining = currentBargaining;
    this.hisBargaining = hisBargaining;
    this.ivGood = ivGood;
    this.ivMongolianVersion = ivMongolianVersion;
    this.linearTab = linearTab;
    this.llTips = llTips;
    this.llTitle = llTitle;
    this.relaSift = relaSift;
    this.relaTabHisBargain = relaTabHisBargain;
    this.relaTabNowBargain = relaTabNowBargain;
    this.scrollView = scrollView;
    this.textSift = textSift;
    this.titleBar = titleBar;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSimple = tvGoodSimple;
    this.tvGoodTitle = tvGoodTitle;
    this.vpHagglingList = vpHagglingList;
  }

  /**
   * The implementation marks the binding dirty, so setting null empties the bound title and
   * summary texts on the next pass.
   */
  public abstract void setViewModel(@Nullable SellerBargainingDetailsNewViewModel viewModel);

  @Nullable
  public SellerBargainingDetailsNewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySellerBargainingDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerBargainingDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params. The return value is this layout's concrete binding.
    return ViewDataBinding.<ActivitySellerBargainingDetailsNewBinding>inflateInternal(inflater, R.layout.activity_seller_bargaining_details_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellerBargainingDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerBargainingDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's XML layout params are not applied until the view is added
    // somewhere.
    return ViewDataBinding.<ActivitySellerBargainingDetailsNewBinding>inflateInternal(inflater, R.layout.activity_seller_bargaining_details_new, null, false, component);
  }

  public static ActivitySellerBargainingDetailsNewBinding bind(@NonNull View view) {
    // For a root already inflated from this layout, returns a binding that wraps it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellerBargainingDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the mapper builds the implementation for this layout around the
    // given root.
    return (ActivitySellerBargainingDetailsNewBinding)bind(component, view, R.layout.activity_seller_bargaining_details_new);
  }
}
