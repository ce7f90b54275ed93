/*
 * Base data-binding type for the fragment_my_consultation layout, exposing a LinearLayout, a
 * SmartRefreshLayout, a NewSlideRecyclerView and a ProgressLinearLayout, and holding a
 * MyConsultationViewModel variable. Every inflate and bind overload passes this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and uses DataBindingUtil's default
 * component when the caller gives none. The library builds the concrete subclass, whose
 * constructor fills the view fields. That subclass implements setViewModel, and getViewModel reads
 * the field it sets.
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
import com.evsatro.other.ui.fragment.myConsultation.MyConsultationViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sideslip.NewSlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyConsultationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imgNoData;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * Typed as NewSlideRecyclerView rather than a plain RecyclerView, so the layout must declare
   * that class for this id.
   */
  @NonNull
  public final NewSlideRecyclerView recycle;

  @NonNull
  public final ProgressLinearLayout rela;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns null before that.
   */
  @Bindable
  protected MyConsultationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks.
   */
  protected FragmentMyConsultationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout imgNoData, SmartRefreshLayout rcRefresh,
      NewSlideRecyclerView recycle, ProgressLinearLayout rela) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoData = imgNoData;
    this.rcRefresh = rcRefresh;
    this.recycle = recycle;
    this.rela = rela;
  }

  public abstract void setViewModel(@Nullable MyConsultationViewModel viewModel);

  @Nullable
  public MyConsultationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_consultation under root; with attachToRoot true the view is
    // added to root, yet the binding wraps the layout's own root.
    return ViewDataBinding.<FragmentMyConsultationBinding>inflateInternal(inflater, R.layout.fragment_my_consultation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout params.
    return ViewDataBinding.<FragmentMyConsultationBinding>inflateInternal(inflater, R.layout.fragment_my_consultation, null, false, component);
  }

  public static FragmentMyConsultationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyConsultationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_my_consultation inflation; a root
    // from another layout produces a different binding class.
    return (FragmentMyConsultationBinding)bind(component, view, R.layout.fragment_my_consultation);
  }
}
