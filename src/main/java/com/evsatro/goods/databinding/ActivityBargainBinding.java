/*
 * Data-binding base for the activity_bargain screen. It exposes twelve non-null view references: a
 * title bar, goods labels, a server name, the price entry and text, a progress container and rule
 * content. It also holds a bindable BargainViewModel. A concrete subclass resolves the views and
 * passes them to the constructor, and it implements setViewModel. getViewModel only reads the
 * stored field. Static factories inflate the layout or bind an existing view. Their short
 * overloads supply DataBindingUtil's default component and delegate to overloads that call
 * ViewDataBinding's inflateInternal or bind with the activity_bargain layout id.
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
import com.evsatro.goods.ui.activity.bargain.BargainViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;

public abstract class ActivityBargainBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar bargainBar;

  @NonNull
  public final ImageView bargainGoodsCompensateLabel;

  @NonNull
  public final ImageView bargainGoodsCompensateLabel2;

  @NonNull
  public final TextView bargainGoodsServerName;

  @NonNull
  public final ImageView bargainGoodsTopLabel;

  @NonNull
  public final EditText bargainPriceNum;

  @NonNull
  public final TextView bargainPriceStr;

  @NonNull
  public final LinearLayout bargainPriceStrLinear;

  @NonNull
  public final ProgressLinearLayout bargainProgress;

  @NonNull
  public final ImageView bargainReadImg;

  @NonNull
  public final TextView bargainRuleContent;

  @NonNull
  public final RelativeLayout bargainRuleContentLayout;

  @Bindable
  protected BargainViewModel mViewModel;

  /**
   * The twelve views must be passed in exactly this parameter order, because each is stored in the
   * field of the same name. _localFieldCount tells ViewDataBinding how many observable fields the
   * subclass watches.
   */
  protected ActivityBargainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar bargainBar,
      ImageView bargainGoodsCompensateLabel,
      ImageView bargainGoodsCompensateLabel2, TextView bargainGoodsServerName,
      ImageView bargainGoodsTopLabel, EditText bargainPriceNum, TextView bargainPriceStr,
      LinearLayout bargainPriceStrLinear, ProgressLinearLayout bargainProgress,
      ImageView bargainReadImg, TextView bargainRuleContent, RelativeLayout bargainRuleContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bargainBar = bargainBar;
    this.bargainGoodsCompensateLabel = bargainGoodsCompensateLabel;
    this.bargainGoodsCompensateLabel2 = bargainGoodsCompensateLabel2;
    this.bargainGoodsServerName = bargainGoodsServerName;
    this.bargainGoodsTopLabel = bargainGoodsTopLabel;
    this.bargainPriceNum = bargainPriceNum;
    this.bargainPriceStr = bargainPriceStr;
    this.bargainPriceStrLinear = bargainPriceStrLinear;
    this.bargainProgress = bargainProgress;
    this.bargainReadImg = bargainReadImg;
    this.bargainRuleContent = bargainRuleContent;
    this.bargainRuleContentLayout = bargainRuleContentLayout;
  }

  /**
   * Left abstract so the concrete binding decides how a new model is stored and applied to the
   * views.
   */
  public abstract void setViewModel(@Nullable BargainViewModel viewModel);

  @Nullable
  public BargainViewModel getViewModel() {
    // Returns the last stored model, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBargainBinding>inflateInternal(inflater, R.layout.activity_bargain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBargainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned tree's root has no
    // parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBargainBinding>inflateInternal(inflater, R.layout.activity_bargain, null, false, component);
  }

  public static ActivityBargainBinding bind(@NonNull View view) {
    // For a view already inflated from activity_bargain, for example an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBargainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_bargain layout.
    return (ActivityBargainBinding)bind(component, view, R.layout.activity_bargain);
  }
}
