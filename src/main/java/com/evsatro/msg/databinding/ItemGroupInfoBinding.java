/*
 * Base binding for the item_group_info layout. It exposes the head image view and holds the
 * GroupInfoItemViewModel variable that drives the rest of the item. The static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is passed, then defer to
 * ViewDataBinding with this layout id, which produces the concrete subclass. Subclasses must
 * implement setViewModel so that storing the view model also schedules a rebind. getViewModel only
 * reads back the stored field.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.info.GroupInfoItemViewModel;

public abstract class ItemGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemGroupInfoHead;

  /**
   * Marked Bindable, so it has the BR.viewModel id used in change notifications. It is written by
   * the subclass setter and is null until a view model is set.
   */
  @Bindable
  protected GroupInfoItemViewModel mViewModel;

  protected ItemGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemGroupInfoHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGroupInfoHead = itemGroupInfoHead;
  }

  public abstract void setViewModel(@Nullable GroupInfoItemViewModel viewModel);

  @Nullable
  public GroupInfoItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the deprecated four-argument path stays the single place that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_group_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupInfoBinding>inflateInternal(inflater, R.layout.item_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_group_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<ItemGroupInfoBinding>inflateInternal(inflater, R.layout.item_group_info, null, false, component);
  }

  public static ItemGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an item_group_info layout.
    return (ItemGroupInfoBinding)bind(component, view, R.layout.item_group_info);
  }
}
