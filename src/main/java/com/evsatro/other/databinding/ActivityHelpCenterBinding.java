/*
 * Exposes six id-mapped views of the help-center layout, among them two RecyclerViews, a
 * ScrollView, a plain View and a TitleBar, along with the HelpCenterModel variable. Static inflate
 * and bind overloads all route to the library with R.layout.activity_help_center. The concrete
 * subclass fills the fields and implements setViewModel.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.helpCenter.HelpCenterModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backTopImg;

  @NonNull
  public final RecyclerView barRecycler;

  /**
   * Typed as a plain View, so callers that need a more specific type must cast it.
   */
  @NonNull
  public final View relaStationView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected HelpCenterModel mViewModel;

  /**
   * _localFieldCount lets the base class size its table of watched observable fields; the subclass
   * passes 1.
   */
  protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backTopImg,
      RecyclerView barRecycler,
      View relaStationView,
      ScrollView scroll,
      RecyclerView tagRecycler,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTopImg = backTopImg;
    this.barRecycler = barRecycler;
    this.relaStationView = relaStationView;
    this.scroll = scroll;
    this.tagRecycler = tagRecycler;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable HelpCenterModel viewModel);

  @Nullable
  public HelpCenterModel getViewModel() {
    // Null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, null, false, component);
  }

  public static ActivityHelpCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_help_center.
    return (ActivityHelpCenterBinding)bind(component, view, R.layout.activity_help_center);
  }
}
