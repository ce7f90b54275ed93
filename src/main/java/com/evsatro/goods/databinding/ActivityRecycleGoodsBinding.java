/*
 * Declares the binding for the recycle-goods screen: twelve public view fields that code can
 * reach, plus a bindable RecycleGoodsViewModel. The constructor only stores the views it is given.
 * Setting the view model is left to a subclass through the abstract setViewModel, and getViewModel
 * returns whatever that subclass put in mViewModel. The static inflate and bind methods all end at
 * activity_recycle_goods, with the shorter overloads supplying DataBindingUtil's default
 * component.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.recycle.RecycleGoodsViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;

public abstract class ActivityRecycleGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGameInfo;

  @NonNull
  public final LinearLayout recycleGoodsAccountInfoLayout;

  @NonNull
  public final RecyclerView recycleGoodsAccountInfoRv;

  @NonNull
  public final TitleBar recycleGoodsBar;

  @NonNull
  public final LinearLayout recycleGoodsBaseInfoLayout;

  @NonNull
  public final RecyclerView recycleGoodsBaseInfoRv;

  @NonNull
  public final RelativeLayout recycleGoodsBottomLayout;

  @NonNull
  public final ProgressRelativeLayout recycleGoodsProgress;

  @NonNull
  public final LinearLayout recycleGoodsSafeguardInfoLayout;

  @NonNull
  public final RecyclerView recycleGoodsSafeguardInfoRv;

  @NonNull
  public final ShapeableImageView releaseGoodsGameIcon;

  @NonNull
  public final TextView tvSelectServerRegion;

  @Bindable
  protected RecycleGoodsViewModel mViewModel;

  /**
   * The views arrive in this fixed parameter order and are stored unchanged; _localFieldCount goes
   * to the base class as the number of observable fields a subclass watches.
   */
  protected ActivityRecycleGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGameInfo, LinearLayout recycleGoodsAccountInfoLayout,
      RecyclerView recycleGoodsAccountInfoRv, TitleBar recycleGoodsBar,
      LinearLayout recycleGoodsBaseInfoLayout, RecyclerView recycleGoodsBaseInfoRv,
      RelativeLayout recycleGoodsBottomLayout, ProgressRelativeLayout recycleGoodsProgress,
      LinearLayout recycleGoodsSafeguardInfoLayout, RecyclerView recycleGoodsSafeguardInfoRv,
      ShapeableImageView releaseGoodsGameIcon, TextView tvSelectServerRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGameInfo = clGameInfo;
    this.recycleGoodsAccountInfoLayout = recycleGoodsAccountInfoLayout;
    this.recycleGoodsAccountInfoRv = recycleGoodsAccountInfoRv;
    this.recycleGoodsBar = recycleGoodsBar;
    this.recycleGoodsBaseInfoLayout = recycleGoodsBaseInfoLayout;
    this.recycleGoodsBaseInfoRv = recycleGoodsBaseInfoRv;
    this.recycleGoodsBottomLayout = recycleGoodsBottomLayout;
    this.recycleGoodsProgress = recycleGoodsProgress;
    this.recycleGoodsSafeguardInfoLayout = recycleGoodsSafeguardInfoLayout;
    this.recycleGoodsSafeguardInfoRv = recycleGoodsSafeguardInfoRv;
    this.releaseGoodsGameIcon = releaseGoodsGameIcon;
    this.tvSelectServerRegion = tvSelectServerRegion;
  }

  public abstract void setViewModel(@Nullable RecycleGoodsViewModel viewModel);

  @Nullable
  public RecycleGoodsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityRecycleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleGoodsBinding>inflateInternal(inflater, R.layout.activity_recycle_goods, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityRecycleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleGoodsBinding>inflateInternal(inflater, R.layout.activity_recycle_goods, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one; the cast assumes
   * the binding created for activity_recycle_goods is of this class.
   */
  public static ActivityRecycleGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecycleGoodsBinding)bind(component, view, R.layout.activity_recycle_goods);
  }
}
