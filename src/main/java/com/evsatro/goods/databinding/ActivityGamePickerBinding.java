/*
 * Declares the binding type for the game picker layout. It exposes the layout's two views that
 * have ids, a GamePickerView and a TitleBar, and offers static inflate and bind entry points. All
 * inflate overloads end in inflateInternal with R.layout.activity_game_picker, and the bind
 * overloads attach to a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ActivityGamePickerBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.goods.ui.view.picker.GamePickerView gamePickerView;

  @NonNull
  public final com.evsatro.res.bar.TitleBar serviceCenterTitle;

  protected ActivityGamePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evsatro.goods.ui.view.picker.GamePickerView gamePickerView,
      com.evsatro.res.bar.TitleBar serviceCenterTitle) {
    // _localFieldCount sets how many observable fields the concrete binding can watch.
    // ActivityGamePickerBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.gamePickerView = gamePickerView;
    this.serviceCenterTitle = serviceCenterTitle;
  }

  @NonNull
  public static ActivityGamePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGamePickerBinding>inflateInternal(inflater, R.layout.activity_game_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityGamePickerBinding>inflateInternal(inflater, R.layout.activity_game_picker, null, false, component);
  }

  public static ActivityGamePickerBinding bind(@NonNull View view) {
    // For a view already inflated from activity_game_picker, for example through setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGamePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGamePickerBinding)bind(component, view, R.layout.activity_game_picker);
  }
}
