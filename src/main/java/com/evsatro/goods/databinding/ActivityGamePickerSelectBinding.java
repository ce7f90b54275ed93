/*
 * Declares the binding type for the game picker select layout, which exposes one view, a
 * BuyGamePickerView. Each inflate overload ends in inflateInternal with
 * R.layout.activity_game_picker_select, and bind wraps a view already inflated from that layout.
 * Overloads without a component fall back to DataBindingUtil's default component.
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

public abstract class ActivityGamePickerSelectBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.goods.ui.view.picker.BuyGamePickerView gamePickerView;

  protected ActivityGamePickerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evsatro.goods.ui.view.picker.BuyGamePickerView gamePickerView) {
    // _localFieldCount tells the base class how many observable fields to track.
    // ActivityGamePickerSelectBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.gamePickerView = gamePickerView;
  }

  @NonNull
  public static ActivityGamePickerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamePickerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGamePickerSelectBinding>inflateInternal(inflater, R.layout.activity_game_picker_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGamePickerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamePickerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view takes no layout parameters from a container.
    return ViewDataBinding.<ActivityGamePickerSelectBinding>inflateInternal(inflater, R.layout.activity_game_picker_select, null, false, component);
  }

  public static ActivityGamePickerSelectBinding bind(@NonNull View view) {
    // Suits a view already inflated from activity_game_picker_select, such as one created through
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGamePickerSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGamePickerSelectBinding)bind(component, view, R.layout.activity_game_picker_select);
  }
}
