/*
 * Declares the typed view references and the view-model variable for the item_consultion_bottom
 * layout, and leaves the per-change update logic to a subclass that implements setViewModel. Its
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_consultion_bottom. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.consultationResponse.MyConsultionBottomItemViewModel;

public abstract class ItemConsultionBottomBinding extends ViewDataBinding {
  @NonNull
  public final View itemLine;

  @NonNull
  public final RelativeLayout itemRela;

  @NonNull
  public final TextView problemTitle;

  @NonNull
  public final View viewCircular;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected MyConsultionBottomItemViewModel mViewModel;

  /**
   * The four views arrive already resolved; viewCircular is among them even though no value is
   * bound to it.
   */
  protected ItemConsultionBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View itemLine, @NonNull RelativeLayout itemRela, @NonNull TextView problemTitle,
      @NonNull View viewCircular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
    this.itemRela = itemRela;
    this.problemTitle = problemTitle;
    this.viewCircular = viewCircular;
  }

  public abstract void setViewModel(@Nullable MyConsultionBottomItemViewModel viewModel);

  @Nullable
  public MyConsultionBottomItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The non-deprecated entry point when a parent is known; attachToRoot is forwarded unchanged
   * along with the default component.
   */
  @NonNull
  public static ItemConsultionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_consultion_bottom, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemConsultionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConsultionBottomBinding>inflateInternal(inflater, R.layout.item_consultion_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsultionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_consultion_bottom, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemConsultionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConsultionBottomBinding>inflateInternal(inflater, R.layout.item_consultion_bottom, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component; the overload below casts the
   * result to this type.
   */
  public static ItemConsultionBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemConsultionBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConsultionBottomBinding)bind(component, view, R.layout.item_consultion_bottom);
  }
}
