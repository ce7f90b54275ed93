/*
 * Declares the typed view references and the view-model variable for the item_consult_list layout,
 * and leaves the update logic to a concrete subclass that implements setViewModel. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranTeeItemViewModel;

public abstract class ItemConsultListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final LinearLayout linear;

  @Bindable
  protected ItdGuaranTeeItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the two views
   * arrive already resolved from the layout.
   */
  protected ItemConsultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ShapeableImageView gameImg, @NonNull LinearLayout linear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameImg = gameImg;
    this.linear = linear;
  }

  public abstract void setViewModel(@Nullable ItdGuaranTeeItemViewModel viewModel);

  @Nullable
  public ItdGuaranTeeItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemConsultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_consult_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemConsultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConsultListBinding>inflateInternal(inflater, R.layout.item_consult_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_consult_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemConsultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConsultListBinding>inflateInternal(inflater, R.layout.item_consult_list, null, false, component);
  }

  public static ItemConsultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemConsultListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.item_consult_list so the binding is created for that layout, then casts the
    // result to this type.
    return (ItemConsultListBinding)bind(component, view, R.layout.item_consult_list);
  }
}
