/*
 * Gives typed access to the views of the activity_consult layout and holds one ConsultViewModel.
 * All inflate overloads end in ViewDataBinding.inflateInternal with R.layout.activity_consult, and
 * both bind overloads end in ViewDataBinding.bind. The data binding runtime therefore picks the
 * concrete subclass for that layout, which looks up the seven views and passes them to the
 * protected constructor. Callers inflate or bind first and then call setViewModel; getViewModel
 * just returns the last value stored.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.consult.ConsultViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sideslip.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityConsultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imgNoData;

  @NonNull
  public final ProgressLinearLayout linear;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final SlideRecyclerView recycle;

  @NonNull
  public final RelativeLayout relaTop;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView txtInstructions;

  @Bindable
  protected ConsultViewModel mViewModel;

  /**
   * View arguments arrive in the order the subclass casts them from its bindings array, so the two
   * lists must change together.
   */
  protected ActivityConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imgNoData, ProgressLinearLayout linear, SmartRefreshLayout rcRefresh,
      SlideRecyclerView recycle, RelativeLayout relaTop, TitleBar titleBar,
      TextView txtInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoData = imgNoData;
    this.linear = linear;
    this.rcRefresh = rcRefresh;
    this.recycle = recycle;
    this.relaTop = relaTop;
    this.titleBar = titleBar;
    this.txtInstructions = txtInstructions;
  }

  /**
   * Left abstract so the layout's subclass decides what storing a model triggers.
   */
  public abstract void setViewModel(@Nullable ConsultViewModel viewModel);

  @Nullable
  public ConsultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<ActivityConsultBinding>inflateInternal(inflater, R.layout.activity_consult, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ActivityConsultBinding>inflateInternal(inflater, R.layout.activity_consult, null, false, component);
  }

  public static ActivityConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an activity_consult layout.
    return (ActivityConsultBinding)bind(component, view, R.layout.activity_consult);
  }
}
