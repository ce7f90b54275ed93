/*
 * Gives typed access to the four identified views of the activity_check layout and holds a
 * nullable CheckViewModel for it. Instances come from the inflate overloads, which inflate that
 * layout, or from bind on a view already inflated from it. The subclass supplies the views through
 * the constructor and implements setViewModel, while getViewModel reads mViewModel.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.check.CheckViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCheckBinding extends ViewDataBinding {
  /**
   * Every view field is set once in the constructor and marked non-null, so it can be used right
   * after inflation or bind.
   */
  @NonNull
  public final ProgressLinearLayout allFraProLinea;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bindable, so it has a BR id that setVariable in the subclass compares against. It is null
   * until a model is set.
   */
  @Bindable
  protected CheckViewModel mViewModel;

  /**
   * Parameters are in field-name order, and the subclass casts its mapped views to match it.
   */
  protected ActivityCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLinearLayout allFraProLinea, SmartRefreshLayout rcRefresh, RecyclerView recycle,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFraProLinea = allFraProLinea;
    this.rcRefresh = rcRefresh;
    this.recycle = recycle;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable CheckViewModel viewModel);

  /**
   * Null until setViewModel has stored a model.
   */
  @Nullable
  public CheckViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, which may be null. The inflated view is added to root only
   * if attachToRoot is true.
   */
  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckBinding>inflateInternal(inflater, R.layout.activity_check, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout parameters are not resolved against a container here.
   */
  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckBinding>inflateInternal(inflater, R.layout.activity_check, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_check, casting the generic result to this
   * type.
   */
  public static ActivityCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckBinding)bind(component, view, R.layout.activity_check);
  }
}
