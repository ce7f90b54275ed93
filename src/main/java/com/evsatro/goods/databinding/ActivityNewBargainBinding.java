/*
 * Declares the view fields and the bindable NewBargainViewModel slot for the activity_new_bargain
 * layout, along with the static entry points that build it. A subclass supplies setViewModel and
 * the binding logic. Each inflate overload ends in inflateInternal with
 * R.layout.activity_new_bargain, and bind wraps a view that is already inflated. The forms without
 * a component argument pass DataBindingUtil's default component.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.bargain.NewBargainViewModel;

public abstract class ActivityNewBargainBinding extends ViewDataBinding {
  @NonNull
  public final TextView bargainBtn;

  @NonNull
  public final LinearLayout bargainContent;

  @NonNull
  public final EditText bargainPriceNum;

  @NonNull
  public final TextView bargainPriceStr;

  @NonNull
  public final LinearLayout bargainPriceStrLinear;

  @NonNull
  public final ImageView bargainReadImg;

  @NonNull
  public final TextView bargainRuleContent;

  @NonNull
  public final RelativeLayout bargainRuleContentLayout;

  @NonNull
  public final RelativeLayout footRela;

  @NonNull
  public final TextView goodsRemainderCount;

  @NonNull
  public final ImageView iconCancelGrey;

  @NonNull
  public final LinearLayout inputLinear;

  @NonNull
  public final TextView offerInputTips;

  @NonNull
  public final TextView remainderCount;

  @NonNull
  public final TextView tipText;

  @Bindable
  protected NewBargainViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The views arrive in parameter order and are stored once in final fields.
   */
  protected ActivityNewBargainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bargainBtn, LinearLayout bargainContent, EditText bargainPriceNum,
      TextView bargainPriceStr, LinearLayout bargainPriceStrLinear, ImageView bargainReadImg,
      TextView bargainRuleContent, RelativeLayout bargainRuleContentLayout,
      RelativeLayout footRela, TextView goodsRemainderCount, ImageView iconCancelGrey,
      LinearLayout inputLinear, TextView offerInputTips, TextView remainderCount,
      TextView tipText) {
    // The base class must be initialised before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bargainBtn = bargainBtn;
    this.bargainContent = bargainContent;
    this.bargainPriceNum = bargainPriceNum;
    this.bargainPriceStr = bargainPriceStr;
    this.bargainPriceStrLinear = bargainPriceStrLinear;
    this.bargainReadImg = bargainReadImg;
    this.bargainRuleContent = bargainRuleContent;
    this.bargainRuleContentLayout = bargainRuleContentLayout;
    this.footRela = footRela;
    this.goodsRemainderCount = goodsRemainderCount;
    this.iconCancelGrey = iconCancelGrey;
    this.inputLinear = inputLinear;
    this.offerInputTips = offerInputTips;
    this.remainderCount = remainderCount;
    this.tipText = tipText;
  }

  /**
   * Implementations store the ViewModel, mark the binding dirty and request a rebind, so the views
   * update on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable NewBargainViewModel viewModel);

  @Nullable
  public NewBargainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, so custom adapters registered there apply
    // to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters for the top view.
    return ViewDataBinding.<ActivityNewBargainBinding>inflateInternal(inflater, R.layout.activity_new_bargain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewBargainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout parameters from the XML have no container to resolve
    // against, and the view is not attached anywhere.
    return ViewDataBinding.<ActivityNewBargainBinding>inflateInternal(inflater, R.layout.activity_new_bargain, null, false, component);
  }

  public static ActivityNewBargainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewBargainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_new_bargain layout.
    return (ActivityNewBargainBinding)bind(component, view, R.layout.activity_new_bargain);
  }
}
