/*
 * Gives typed access to the views of the activity_browse_record layout and holds a nullable
 * BrowseRecordViewModel for it. Callers get an instance from an inflate overload, which inflates
 * the layout, or from bind, which wraps a view already inflated from it. The concrete subclass
 * finds the views and passes them to the constructor. It also implements setViewModel, while
 * getViewModel reads the shared mViewModel field.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.browseRecords.BrowseRecordViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sideslip.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBrowseRecordBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and declared non-null, so callers can use
   * it directly after inflation or bind without a null check.
   */
  @NonNull
  public final LinearLayout imgNoData;

  @NonNull
  public final ProgressLinearLayout linear;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final SlideRecyclerView recycle;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Being bindable gives this variable an id in BR, which the subclass's setVariable matches
   * against. It stays null until setViewModel stores a model.
   */
  @Bindable
  protected BrowseRecordViewModel mViewModel;

  /**
   * The view parameters are sorted by field name, and the subclass must pass its mapped views in
   * exactly this order.
   */
  protected ActivityBrowseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imgNoData, ProgressLinearLayout linear, SmartRefreshLayout rcRefresh,
      SlideRecyclerView recycle, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoData = imgNoData;
    this.linear = linear;
    this.rcRefresh = rcRefresh;
    this.recycle = recycle;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable BrowseRecordViewModel viewModel);

  /**
   * Returns null if no model has been set yet.
   */
  @Nullable
  public BrowseRecordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the app-wide default binding component, which can be null if none was registered. The
   * new view joins root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBrowseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowseRecordBinding>inflateInternal(inflater, R.layout.activity_browse_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityBrowseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowseRecordBinding>inflateInternal(inflater, R.layout.activity_browse_record, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one, and the cast narrows the library's
   * generic result to this binding type.
   */
  public static ActivityBrowseRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowseRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBrowseRecordBinding)bind(component, view, R.layout.activity_browse_record);
  }
}
