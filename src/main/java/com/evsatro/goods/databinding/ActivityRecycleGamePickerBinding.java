/*
 * Declares the binding for the recycle-game picker layout: it exposes the single view reached from
 * code, the picker, and offers static inflate and bind entry points. All of them resolve to
 * activity_recycle_game_picker. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads, which do the actual inflating or binding.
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
import com.evsatro.goods.ui.view.picker.RecycleGamePickerView;

public abstract class ActivityRecycleGamePickerBinding extends ViewDataBinding {
  @NonNull
  public final RecycleGamePickerView recycleGamePickerView;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass will watch; the
   * picker is stored as given.
   */
  protected ActivityRecycleGamePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecycleGamePickerView recycleGamePickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleGamePickerView = recycleGamePickerView;
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityRecycleGamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleGamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleGamePickerBinding>inflateInternal(inflater, R.layout.activity_recycle_game_picker, root, attachToRoot, component);
  }

  /**
   * Without a parent the layout is inflated detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityRecycleGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleGamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleGamePickerBinding>inflateInternal(inflater, R.layout.activity_recycle_game_picker, null, false, component);
  }

  public static ActivityRecycleGamePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleGamePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the binding made for this
    // layout id is of this class.
    return (ActivityRecycleGamePickerBinding)bind(component, view, R.layout.activity_recycle_game_picker);
  }
}
