/*
 * Base data-binding type for the fragment_consultation_me layout, exposing a LinearLayout, a
 * SmartRefreshLayout, a RecyclerView and a ProgressLinearLayout, and holding a
 * ConsultationMeViewModel variable. Every static inflate and bind overload sends this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using DataBindingUtil's default
 * component when none is supplied. The library then creates the concrete subclass, whose
 * constructor fills the four view fields. setViewModel is implemented there, and getViewModel
 * returns what it stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.fragment.consultationMe.ConsultationMeViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentConsultationMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imgNoData;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ProgressLinearLayout rela;

  /**
   * Null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected ConsultationMeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class watches for this binding.
   */
  protected FragmentConsultationMeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout imgNoData, SmartRefreshLayout rcRefresh,
      RecyclerView recycle, ProgressLinearLayout rela) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoData = imgNoData;
    this.rcRefresh = rcRefresh;
    this.recycle = recycle;
    this.rela = rela;
  }

  public abstract void setViewModel(@Nullable ConsultationMeViewModel viewModel);

  @Nullable
  public ConsultationMeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConsultationMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultationMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_consultation_me under root; when attachToRoot is true the view
    // joins root, but the binding is still built on the layout's own root.
    return ViewDataBinding.<FragmentConsultationMeBinding>inflateInternal(inflater, R.layout.fragment_consultation_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultationMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultationMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is created detached and without parent layout params.
    return ViewDataBinding.<FragmentConsultationMeBinding>inflateInternal(inflater, R.layout.fragment_consultation_me, null, false, component);
  }

  public static FragmentConsultationMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultationMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root of a fragment_consultation_me inflation; another
    // layout's root yields a different binding class.
    return (FragmentConsultationMeBinding)bind(component, view, R.layout.fragment_consultation_me);
  }
}
