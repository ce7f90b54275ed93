/*
 * Declares the typed handle for the activity_report_black_number layout. It exposes the commit
 * text, title bar, bottom layout, RecyclerView and phone EditText as final view fields, and holds
 * a bindable ReportBlackNumberModel. All inflate and bind overloads resolve to the library's
 * inflateInternal or bind with that one layout resource. Model handling is deferred to the
 * concrete subclass.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.reportblacknumber.ReportBlackNumberModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityReportBlackNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TitleBar complaintCsBar;

  @NonNull
  public final RelativeLayout complaintCsBottomLayout;

  @NonNull
  public final RecyclerView complaintCsRv;

  @NonNull
  public final EditText middleEdit;

  /**
   * Read by getViewModel and by the subclass's inverse listeners, which push edited text back into
   * this model. Null until setViewModel is called.
   */
  @Bindable
  protected ReportBlackNumberModel mViewModel;

  /**
   * _localFieldCount is 3 in the implementation, one slot for each observed field: inputText,
   * phone and inputPrompt.
   */
  protected ActivityReportBlackNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCommit, TitleBar complaintCsBar,
      RelativeLayout complaintCsBottomLayout, RecyclerView complaintCsRv, EditText middleEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.complaintCsBar = complaintCsBar;
    this.complaintCsBottomLayout = complaintCsBottomLayout;
    this.complaintCsRv = complaintCsRv;
    this.middleEdit = middleEdit;
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind. A null model leaves
   * edits in the text fields unsaved.
   */
  public abstract void setViewModel(@Nullable ReportBlackNumberModel viewModel);

  @Nullable
  public ReportBlackNumberModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportBlackNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBlackNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBlackNumberBinding>inflateInternal(inflater, R.layout.activity_report_black_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBlackNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBlackNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityReportBlackNumberBinding>inflateInternal(inflater, R.layout.activity_report_black_number, null, false, component);
  }

  public static ActivityReportBlackNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBlackNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an inflated activity_report_black_number layout.
    return (ActivityReportBlackNumberBinding)bind(component, view, R.layout.activity_report_black_number);
  }
}
