/*
 * Holds typed references to the three views of the fragment_bargain_my layout that data binding
 * tracks, plus the MybargainViewModel variable that the layout reads. A caller gets an instance
 * from one of the static inflate methods, which inflate the layout, or from bind, which wraps a
 * view that is already inflated. Each path ends in ViewDataBinding with the
 * R.layout.fragment_bargain_my id. The view model comes in through setViewModel, which
 * FragmentBargainMyBindingImpl implements so that it also schedules a rebind. getViewModel only
 * returns the stored field.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.order.R;
import com.evsatro.order.ui.fragment.bargainCenter.mybargain.MybargainViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.progressview.ProgressLinearLayout;

public abstract class FragmentBargainMyBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLinearLayout allFraProLinea;

  @NonNull
  public final ViewPager2 myBargainPager;

  @NonNull
  public final MagicIndicator myBargainTab;

  @Bindable
  protected MybargainViewModel mViewModel;

  protected FragmentBargainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLinearLayout allFraProLinea, ViewPager2 myBargainPager, MagicIndicator myBargainTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFraProLinea = allFraProLinea;
    this.myBargainPager = myBargainPager;
    this.myBargainTab = myBargainTab;
  }

  /**
   * Implementations store the value and request a rebind. Null is accepted and leads to a null
   * command being passed on for the bound view.
   */
  public abstract void setViewModel(@Nullable MybargainViewModel viewModel);

  @Nullable
  public MybargainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBargainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBargainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBargainMyBinding>inflateInternal(inflater, R.layout.fragment_bargain_my, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must add the returned root
   * to a container itself.
   */
  @NonNull
  public static FragmentBargainMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBargainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBargainMyBinding>inflateInternal(inflater, R.layout.fragment_bargain_my, null, false, component);
  }

  /**
   * Expects the root view of fragment_bargain_my and uses DataBindingUtil's default component.
   */
  public static FragmentBargainMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBargainMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBargainMyBinding)bind(component, view, R.layout.fragment_bargain_my);
  }
}
