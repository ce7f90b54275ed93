/*
 * Declares the typed view holder for the item_recover_pay_for layout. It holds eight TextView
 * fields, named as text and value pairs, plus the bound PayForCaseItemViewModel. The static
 * factories either inflate that layout or wrap an existing view through ViewDataBinding using its
 * layout id. The concrete subclass for the layout implements setViewModel and fills the views.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.recovery.fragment.PayForCaseItemViewModel;

public abstract class ItemRecoverPayForBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView gameNameValue;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView orderIdValue;

  @NonNull
  public final TextView payMoneyText;

  @NonNull
  public final TextView payMoneyValue;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView payTimeValue;

  @Bindable
  protected PayForCaseItemViewModel mViewModel;

  /**
   * The fields are final and set only here, so the views a binding exposes never change after
   * construction. Subclasses must pass them in this declaration order.
   */
  protected ItemRecoverPayForBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameNameText, TextView gameNameValue, TextView orderIdText, TextView orderIdValue,
      TextView payMoneyText, TextView payMoneyValue, TextView payTimeText, TextView payTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameNameText = gameNameText;
    this.gameNameValue = gameNameValue;
    this.orderIdText = orderIdText;
    this.orderIdValue = orderIdValue;
    this.payMoneyText = payMoneyText;
    this.payMoneyValue = payMoneyValue;
    this.payTimeText = payTimeText;
    this.payTimeValue = payTimeValue;
  }

  public abstract void setViewModel(@Nullable PayForCaseItemViewModel viewModel);

  @Nullable
  public PayForCaseItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecoverPayForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent. With attachToRoot true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_recover_pay_for, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRecoverPayForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecoverPayForBinding>inflateInternal(inflater, R.layout.item_recover_pay_for, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecoverPayForBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of the returned root view to
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_recover_pay_for, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRecoverPayForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecoverPayForBinding>inflateInternal(inflater, R.layout.item_recover_pay_for, null, false, component);
  }

  /**
   * Attaches to an already inflated view instead of creating a new tree, using the default
   * component.
   */
  public static ItemRecoverPayForBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRecoverPayForBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps item_recover_pay_for to an ItemRecoverPayForBinding
    // subclass.
    return (ItemRecoverPayForBinding)bind(component, view, R.layout.item_recover_pay_for);
  }
}
