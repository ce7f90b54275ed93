/*
 * Declares the typed view holder for the item_recover_find_case layout. It holds four public view
 * fields and the bound FindCaseItemViewModel. Every static factory either inflates that layout or
 * attaches to an already inflated view, and all of them pass through
 * ViewDataBinding.inflateInternal or bind with the layout id. The concrete subclass that the data
 * binding library pairs with the layout implements setViewModel.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.recovery.fragment.FindCaseItemViewModel;

public abstract class ItemRecoverFindCaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ShapeableImageView liveHeadItem2Img;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView lookPerson;

  @Bindable
  protected FindCaseItemViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observables that the subclass can watch. The view
   * arguments arrive already cast from the subclass's mapped bindings array, in this order.
   */
  protected ItemRecoverFindCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEye, ShapeableImageView liveHeadItem2Img, TextView liveTime,
      TextView lookPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEye = imgEye;
    this.liveHeadItem2Img = liveHeadItem2Img;
    this.liveTime = liveTime;
    this.lookPerson = lookPerson;
  }

  public abstract void setViewModel(@Nullable FindCaseItemViewModel viewModel);

  @Nullable
  public FindCaseItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecoverFindCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. That value is null unless the app installed one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_recover_find_case, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRecoverFindCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecoverFindCaseBinding>inflateInternal(inflater, R.layout.item_recover_find_case, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecoverFindCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_recover_find_case, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRecoverFindCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecoverFindCaseBinding>inflateInternal(inflater, R.layout.item_recover_find_case, null, false, component);
  }

  /**
   * Wraps an existing view tree, such as a recycled item view, instead of inflating a new one.
   */
  public static ItemRecoverFindCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRecoverFindCaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecoverFindCaseBinding)bind(component, view, R.layout.item_recover_find_case);
  }
}
