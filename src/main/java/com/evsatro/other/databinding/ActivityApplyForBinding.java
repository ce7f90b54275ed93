/*
 * Holds typed references to the views of the apply-for-withdraw layout and the view model variable
 * bound to it. It also offers static factories that inflate that layout or attach to a view
 * already inflated from it. Every inflate and bind overload ends in one of two library calls,
 * inflateInternal or the base bind, both keyed on R.layout.activity_apply_for, and the concrete
 * subclass for that layout fills the fields. The view fields are final and set once in the
 * constructor; the view model is the only mutable state, and the subclass decides what setting it
 * does.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.ApplyForWithdraw.ApplyForWEithdrawViewModel;
import com.evsatro.res.bar.TitleBar;

/**
 * Abstract so that callers depend only on the view fields and the view model accessors, while
 * construction and binding logic live in the subclass.
 */
public abstract class ActivityApplyForBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView withdraw0;

  @NonNull
  public final TextView withdraw1;

  @NonNull
  public final TextView withdraw2;

  @NonNull
  public final TextView withdraw3;

  @NonNull
  public final TextView withdraw4;

  @NonNull
  public final TextView withdraw5;

  @NonNull
  public final TextView withdraw6;

  @NonNull
  public final TextView withdraw7;

  @NonNull
  public final TextView withdraw8;

  @NonNull
  public final TextView withdraw9;

  @NonNull
  public final TitleBar withdrawBar;

  @NonNull
  public final TextView withdrawCardNum;

  @NonNull
  public final TextView withdrawD;

  @NonNull
  public final TextView withdrawDelete;

  @NonNull
  public final ImageView withdrawImg;

  @NonNull
  public final EditText withdrawInput;

  @NonNull
  public final LinearLayout withdrawInputLayout;

  @NonNull
  public final TextView withdrawSure;

  @Bindable
  protected ApplyForWEithdrawViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields it must track. Each argument is assigned to the field of the same name,
   * so the arguments must arrive in the declared order.
   */
  protected ActivityApplyForBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutContent,
      TextView textTips,
      TextView withdraw0,
      TextView withdraw1,
      TextView withdraw2,
      TextView withdraw3,
      TextView withdraw4,
      TextView withdraw5,
      TextView withdraw6,
      TextView withdraw7,
      TextView withdraw8,
      TextView withdraw9,
      TitleBar withdrawBar,
      TextView withdrawCardNum,
      TextView withdrawD,
      TextView withdrawDelete,
      ImageView withdrawImg,
      EditText withdrawInput,
      LinearLayout withdrawInputLayout,
      TextView withdrawSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.textTips = textTips;
    this.withdraw0 = withdraw0;
    this.withdraw1 = withdraw1;
    this.withdraw2 = withdraw2;
    this.withdraw3 = withdraw3;
    this.withdraw4 = withdraw4;
    this.withdraw5 = withdraw5;
    this.withdraw6 = withdraw6;
    this.withdraw7 = withdraw7;
    this.withdraw8 = withdraw8;
    this.withdraw9 = withdraw9;
    this.withdrawBar = withdrawBar;
    this.withdrawCardNum = withdrawCardNum;
    this.withdrawD = withdrawD;
    this.withdrawDelete = withdrawDelete;
    this.withdrawImg = withdrawImg;
    this.withdrawInput = withdrawInput;
    this.withdrawInputLayout = withdrawInputLayout;
    this.withdrawSure = withdrawSure;
  }

  /**
   * Implemented by the subclass, which decides whether a new view model marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ApplyForWEithdrawViewModel viewModel);

  @Nullable
  public ApplyForWEithdrawViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityApplyForBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyForBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityApplyForBinding>inflateInternal(inflater, R.layout.activity_apply_for, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyForBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyForBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<ActivityApplyForBinding>inflateInternal(inflater, R.layout.activity_apply_for, null, false, component);
  }

  public static ActivityApplyForBinding bind(@NonNull View view) {
    // Expects a view that was inflated from activity_apply_for.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyForBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so this cast assumes the
    // layout maps to this class.
    return (ActivityApplyForBinding)bind(component, view, R.layout.activity_apply_for);
  }
}
