/*
 * Exposes six views of the fragment_appointment layout as final fields: two ConstraintLayouts, an
 * ImageView, a ProgressRelativeLayout, a SmartRefreshLayout and a RecyclerView. The inflate
 * overloads create the layout through ViewDataBinding, and the bind overloads wrap a view already
 * inflated from it. Both return the concrete subclass, which looks up the views and passes them to
 * the protected constructor. No layout variables are declared, so the binding only provides view
 * access.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAppointmentBinding extends ViewDataBinding {
  /**
   * The subclass fills clBg from the root slot, and the other five fields come from id lookups.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView iconNavBackBlack;

  @NonNull
  public final ProgressRelativeLayout leaderProgressRela;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final ConstraintLayout tabParent;

  /**
   * clBg and tabParent share the ConstraintLayout type, so swapping them at the call site would
   * bind the wrong views and go unnoticed.
   */
  protected FragmentAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, ImageView iconNavBackBlack, ProgressRelativeLayout leaderProgressRela,
      SmartRefreshLayout refresh, RecyclerView rvGoods, ConstraintLayout tabParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.iconNavBackBlack = iconNavBackBlack;
    this.leaderProgressRela = leaderProgressRela;
    this.refresh = refresh;
    this.rvGoods = rvGoods;
    this.tabParent = tabParent;
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the parent or only takes its
    // layout params.
    return ViewDataBinding.<FragmentAppointmentBinding>inflateInternal(inflater, R.layout.fragment_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root detached.
    return ViewDataBinding.<FragmentAppointmentBinding>inflateInternal(inflater, R.layout.fragment_appointment, null, false, component);
  }

  @NonNull
  public static FragmentAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_appointment, because the layout id is fixed.
    return (FragmentAppointmentBinding)bind(component, view, R.layout.fragment_appointment);
  }
}
