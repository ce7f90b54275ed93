/*
 * Declares the typed binding for the activity_job_detail_ layout. Its final fields expose the
 * title bar, divider, RecyclerView, root ProgressRelativeLayout and salary TextView, and
 * mViewModel holds the bound InviteJobDetailViewModel. Each inflate and bind factory resolves to
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_job_detail_, which constructs
 * the concrete subclass. setViewModel is abstract so that the subclass controls dirty marking and
 * rebinding.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.invitejob.InviteJobDetailViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;

public abstract class ActivityJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar jobBar;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ProgressRelativeLayout rela;

  @NonNull
  public final TextView salaryRange;

  /**
   * Set only through the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected InviteJobDetailViewModel mViewModel;

  /**
   * The subclass passes 4 as _localFieldCount, one slot for each observable it watches.
   */
  protected ActivityJobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar jobBar, View line, RecyclerView recycleView, ProgressRelativeLayout rela,
      TextView salaryRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobBar = jobBar;
    this.line = line;
    this.recycleView = recycleView;
    this.rela = rela;
    this.salaryRange = salaryRange;
  }

  public abstract void setViewModel(@Nullable InviteJobDetailViewModel viewModel);

  @Nullable
  public InviteJobDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJobDetailBinding>inflateInternal(inflater, R.layout.activity_job_detail_, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityJobDetailBinding>inflateInternal(inflater, R.layout.activity_job_detail_, null, false, component);
  }

  public static ActivityJobDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_job_detail_.
    return (ActivityJobDetailBinding)bind(component, view, R.layout.activity_job_detail_);
  }
}
