/*
 * Abstract view binding for the activity_add_bank_card layout. It holds the title bar view and the
 * current AddBandCardViewModel, and leaves setViewModel to a subclass. The inflate factories
 * without a component argument fill in DataBindingUtil's default component and forward to a
 * deprecated twin, which inflates R.layout.activity_add_bank_card through inflateInternal.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.addBankCard.AddBandCardViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected AddBandCardViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass may register; the title bar arrives
   * already found in the inflated tree.
   */
  protected ActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable AddBandCardViewModel viewModel);

  @Nullable
  public AddBandCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the new view tree to root, while false only
   * uses root for layout parameters.
   */
  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBankCardBinding>inflateInternal(inflater, R.layout.activity_add_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityAddBankCardBinding>inflateInternal(inflater, R.layout.activity_add_bank_card, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_add_bank_card, using the default component.
   */
  public static ActivityAddBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddBankCardBinding)bind(component, view, R.layout.activity_add_bank_card);
  }
}
