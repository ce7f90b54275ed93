/*
 * Declares typed handles for the views with IDs in activity_after_sale_evaluate_details and the
 * static entry points that create a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in the inherited bind, both with
 * R.layout.activity_after_sale_evaluate_details. The overloads without a component argument only
 * pass on DataBindingUtil.getDefaultComponent(). No variable is declared, so there is no
 * view-model getter or setter.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityAfterSaleEvaluateDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView afterSaleCommentDetailsRv;

  @NonNull
  public final TextView afterSaleCommentDetailsTitle;

  @NonNull
  public final TitleBar afterSaleEvaluateDetailsBar;

  /**
   * A subclass passes the views it located, and the final fields fix each handle for the life of
   * the binding. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityAfterSaleEvaluateDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView afterSaleCommentDetailsRv,
      TextView afterSaleCommentDetailsTitle, TitleBar afterSaleEvaluateDetailsBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSaleCommentDetailsRv = afterSaleCommentDetailsRv;
    this.afterSaleCommentDetailsTitle = afterSaleCommentDetailsTitle;
    this.afterSaleEvaluateDetailsBar = afterSaleEvaluateDetailsBar;
  }

  @NonNull
  public static ActivityAfterSaleEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSaleEvaluateDetailsBinding>inflateInternal(inflater, R.layout.activity_after_sale_evaluate_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a view tree that is not attached to anything.
    return ViewDataBinding.<ActivityAfterSaleEvaluateDetailsBinding>inflateInternal(inflater, R.layout.activity_after_sale_evaluate_details, null, false, component);
  }

  public static ActivityAfterSaleEvaluateDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_after_sale_evaluate_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleEvaluateDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns for this layout id.
    return (ActivityAfterSaleEvaluateDetailsBinding)bind(component, view, R.layout.activity_after_sale_evaluate_details);
  }
}
