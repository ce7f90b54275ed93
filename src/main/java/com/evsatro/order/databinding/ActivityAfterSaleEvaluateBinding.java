/*
 * Declares typed references to four views of the activity_after_sale_evaluate layout, a nullable
 * AfterSaleEvaluateViewModel slot, and factories that inflate the layout or attach to an existing
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which hand the layout id to ViewDataBinding.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.aftersale.evaluate.AfterSaleEvaluateViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityAfterSaleEvaluateBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView afterSaleCommentRv;

  @NonNull
  public final TextView afterSaleCommentTitle;

  /**
   * afterSaleDetailsBottomLayou is used as it stands; data binding derives field names from layout
   * ids, so renaming this field requires changing the id too.
   */
  @NonNull
  public final RelativeLayout afterSaleDetailsBottomLayou;

  @NonNull
  public final TitleBar afterSaleEvaluateBar;

  /**
   * Written only through the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected AfterSaleEvaluateViewModel mViewModel;

  /**
   * Parameters follow field order, so a subclass must pass the views in exactly this sequence.
   */
  protected ActivityAfterSaleEvaluateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView afterSaleCommentRv, TextView afterSaleCommentTitle,
      RelativeLayout afterSaleDetailsBottomLayou, TitleBar afterSaleEvaluateBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSaleCommentRv = afterSaleCommentRv;
    this.afterSaleCommentTitle = afterSaleCommentTitle;
    this.afterSaleDetailsBottomLayou = afterSaleDetailsBottomLayou;
    this.afterSaleEvaluateBar = afterSaleEvaluateBar;
  }

  public abstract void setViewModel(@Nullable AfterSaleEvaluateViewModel viewModel);

  @Nullable
  public AfterSaleEvaluateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAfterSaleEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityAfterSaleEvaluateBinding>inflateInternal(inflater, R.layout.activity_after_sale_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to anything.
    return ViewDataBinding.<ActivityAfterSaleEvaluateBinding>inflateInternal(inflater, R.layout.activity_after_sale_evaluate, null, false, component);
  }

  public static ActivityAfterSaleEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_after_sale_evaluate layout for the lookup
    // and cast to succeed.
    return (ActivityAfterSaleEvaluateBinding)bind(component, view, R.layout.activity_after_sale_evaluate);
  }
}
