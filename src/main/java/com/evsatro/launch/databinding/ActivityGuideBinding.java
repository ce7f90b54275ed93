/*
 * Exposes the two id-bearing views of the guide layout, a ViewPager2 and a PointIndicatorView,
 * together with a bindable GuideViewModel slot. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_guide. Those calls go through the
 * module's DataBinderMapperImpl, which builds ActivityGuideBindingImpl, and that concrete subclass
 * supplies setViewModel.
 */
package com.evsatro.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.launch.R;
import com.evsatro.launch.ui.guide.GuideViewModel;
import com.evsatro.launch.ui.guide.PointIndicatorView;

/**
 * Data binding for R.layout.activity_guide: the onboarding pages and their indicator.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 recoverPager;

  @NonNull
  public final PointIndicatorView pivIndicator;

  /**
   * Filled only by the subclass's setViewModel; getViewModel returns it, so it is null until a
   * model is set.
   */
  @Bindable
  protected GuideViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already found, so this constructor only stores them.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 recoverPager, PointIndicatorView pivIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recoverPager = recoverPager;
    this.pivIndicator = pivIndicator;
  }

  public abstract void setViewModel(@Nullable GuideViewModel viewModel);

  @Nullable
  public GuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building ActivityGuideBindingImpl for this layout; if the
    // view's root tag is not "layout/activity_guide_0", the mapper throws first.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
