/*
 * Holds the views of the activity_buyer_account_gather layout together with a
 * CancelAccountGatherViewModel, as an abstract ViewDataBinding whose subclass supplies
 * setViewModel and the actual binding work. The static inflate overloads create that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated counterpart. Callers reach the form
 * through the public view fields and assign the view model afterwards.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.gather.CancelAccountGatherViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityBuyerAccountGatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountFromSubmit;

  @NonNull
  public final EditText buyerAccountBankName;

  @NonNull
  public final LinearLayout buyerAccountBankNameLayout;

  @NonNull
  public final EditText buyerAccountBankNo;

  @NonNull
  public final LinearLayout buyerAccountBankNoLayout;

  @NonNull
  public final LinearLayout buyerAccountContentView;

  @NonNull
  public final TitleBar buyerAccountGatherBar;

  @NonNull
  public final TextView buyerAccountName;

  @NonNull
  public final LinearLayout buyerAccountNameTextLayout;

  @NonNull
  public final EditText buyerAccountZfb;

  @NonNull
  public final LinearLayout buyerAccountZfbLayout;

  /**
   * Read through getViewModel and written only by the subclass in setViewModel, so it stays null
   * until a view model is assigned.
   */
  @Bindable
  protected CancelAccountGatherViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to the base
   * class, which sizes its table of observed fields from it.
   */
  protected ActivityBuyerAccountGatherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountFromSubmit, EditText buyerAccountBankName,
      LinearLayout buyerAccountBankNameLayout, EditText buyerAccountBankNo,
      LinearLayout buyerAccountBankNoLayout, LinearLayout buyerAccountContentView,
      TitleBar buyerAccountGatherBar, TextView buyerAccountName,
      LinearLayout buyerAccountNameTextLayout, EditText buyerAccountZfb,
      LinearLayout buyerAccountZfbLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFromSubmit = accountFromSubmit;
    this.buyerAccountBankName = buyerAccountBankName;
    this.buyerAccountBankNameLayout = buyerAccountBankNameLayout;
    this.buyerAccountBankNo = buyerAccountBankNo;
    this.buyerAccountBankNoLayout = buyerAccountBankNoLayout;
    this.buyerAccountContentView = buyerAccountContentView;
    this.buyerAccountGatherBar = buyerAccountGatherBar;
    this.buyerAccountName = buyerAccountName;
    this.buyerAccountNameTextLayout = buyerAccountNameTextLayout;
    this.buyerAccountZfb = buyerAccountZfb;
    this.buyerAccountZfbLayout = buyerAccountZfbLayout;
  }

  public abstract void setViewModel(@Nullable CancelAccountGatherViewModel viewModel);

  @Nullable
  public CancelAccountGatherViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null; the view is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBuyerAccountGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerAccountGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyerAccountGatherBinding>inflateInternal(inflater, R.layout.activity_buyer_account_gather, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyerAccountGatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is unattached and the caller must add it
    // somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerAccountGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyerAccountGatherBinding>inflateInternal(inflater, R.layout.activity_buyer_account_gather, null, false, component);
  }

  /**
   * Expects a view inflated from activity_buyer_account_gather; the cast in the two-argument
   * overload relies on the library returning the binding registered for that layout id.
   */
  public static ActivityBuyerAccountGatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyerAccountGatherBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBuyerAccountGatherBinding)bind(component, view, R.layout.activity_buyer_account_gather);
  }
}
