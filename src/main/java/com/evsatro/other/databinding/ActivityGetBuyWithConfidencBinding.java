/*
 * Gives typed access to the twelve id-bearing views of the activity_get_buy_with_confidenc layout
 * and holds a GetBuyWithConfidenceViewModel as its bindable variable. The views arrive through the
 * constructor from the subclass's binding array and stay fixed for the binding's life. The static
 * inflate overloads either forward DataBindingUtil's default component or inflate the layout
 * through ViewDataBinding.inflateInternal. bind wraps an existing view of that layout. Setting the
 * view model is left to the subclass, while getViewModel reads the shared mViewModel field.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.buyWithConfidenc.GetBuyWithConfidenceViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.marqueeview.MarqueeView;

public abstract class ActivityGetBuyWithConfidencBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityConfideBtn;

  @NonNull
  public final ImageView activityConfidencBack;

  @NonNull
  public final TextView addGoods;

  @NonNull
  public final TextView alreadySelectText;

  /**
   * A custom MarqueeView from the res module, which the subclass fills from binding index 7.
   */
  @NonNull
  public final MarqueeView confidenceRightsNotice;

  @NonNull
  public final LinearLayout linearNotice;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final TextView selectGoodsMessage;

  @NonNull
  public final TextView selectOtherGoods;

  @NonNull
  public final RelativeLayout selectRelaGoodsMessage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView urlShareBtn;

  /**
   * This field is protected so the subclass's setViewModel can write it directly, and it stays
   * null until a view model is set.
   */
  @Bindable
  protected GetBuyWithConfidenceViewModel mViewModel;

  /**
   * The parameters follow the fields' alphabetical order, not the layout order. The subclass maps
   * each one to its binding index; for example, activityConfideBtn comes from index 3 because
   * R.id.activity_confide_btn is mapped to 3.
   */
  protected ActivityGetBuyWithConfidencBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView activityConfideBtn, ImageView activityConfidencBack,
      TextView addGoods, TextView alreadySelectText, MarqueeView confidenceRightsNotice,
      LinearLayout linearNotice, LinearLayout linearShare, TextView selectGoodsMessage,
      TextView selectOtherGoods, RelativeLayout selectRelaGoodsMessage, TitleBar titleBar,
      ImageView urlShareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityConfideBtn = activityConfideBtn;
    this.activityConfidencBack = activityConfidencBack;
    this.addGoods = addGoods;
    this.alreadySelectText = alreadySelectText;
    this.confidenceRightsNotice = confidenceRightsNotice;
    this.linearNotice = linearNotice;
    this.linearShare = linearShare;
    this.selectGoodsMessage = selectGoodsMessage;
    this.selectOtherGoods = selectOtherGoods;
    this.selectRelaGoodsMessage = selectRelaGoodsMessage;
    this.titleBar = titleBar;
    this.urlShareBtn = urlShareBtn;
  }

  /**
   * Implemented by the subclass; callers may pass null to clear the view model.
   */
  public abstract void setViewModel(@Nullable GetBuyWithConfidenceViewModel viewModel);

  @Nullable
  public GetBuyWithConfidenceViewModel getViewModel() {
    // Returns null until setViewModel, or setVariable with BR.viewModel, has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static ActivityGetBuyWithConfidencBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGetBuyWithConfidencBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_get_buy_with_confidenc, honouring root and attachToRoot, and returns the
    // binding the framework builds for it.
    return ViewDataBinding.<ActivityGetBuyWithConfidencBinding>inflateInternal(inflater, R.layout.activity_get_buy_with_confidenc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetBuyWithConfidencBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGetBuyWithConfidencBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ActivityGetBuyWithConfidencBinding>inflateInternal(inflater, R.layout.activity_get_buy_with_confidenc, null, false, component);
  }

  public static ActivityGetBuyWithConfidencBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGetBuyWithConfidencBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this layout's binding class, and the result is cast to this abstract
    // type.
    return (ActivityGetBuyWithConfidencBinding)bind(component, view, R.layout.activity_get_buy_with_confidenc);
  }
}
