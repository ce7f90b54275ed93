/*
 * Abstract binding for R.layout.fragemt_recharge_the_list that holds the layout's
 * ProgressRelativeLayout, SmartRefreshLayout and RecyclerView as public final fields. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated ones. Those hand the layout id to ViewDataBinding so it can create the binding
 * for that layout.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evsatro.recharge.R;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragemtRechargeTheListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressRelativeLayout merchantInfoProgress;

  @NonNull
  public final SmartRefreshLayout merchantInfoRefresh;

  @NonNull
  public final RecyclerView rcData;

  /**
   * The subclass finds the views and passes them in; _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragemtRechargeTheListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressRelativeLayout merchantInfoProgress, SmartRefreshLayout merchantInfoRefresh, RecyclerView rcData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantInfoProgress = merchantInfoProgress;
    this.merchantInfoRefresh = merchantInfoRefresh;
    this.rcData = rcData;
  }

  @NonNull
  public static FragemtRechargeTheListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragemtRechargeTheListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragemtRechargeTheListBinding>inflateInternal(inflater, R.layout.fragemt_recharge_the_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragemtRechargeTheListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragemtRechargeTheListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragemtRechargeTheListBinding>inflateInternal(inflater, R.layout.fragemt_recharge_the_list, null, false, component);
  }

  public static FragemtRechargeTheListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragemtRechargeTheListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's tree was inflated from fragemt_recharge_the_list.
    return (FragemtRechargeTheListBinding)bind(component, view, R.layout.fragemt_recharge_the_list);
  }
}
