/*
 * Declares the typed handle for the activity_recover_center layout. Each view with an id is
 * exposed as a final field, and the handle holds a bindable RecoryCenterViewModel. All four
 * inflate overloads end in ViewDataBinding.inflateInternal with that one layout resource, and bind
 * casts what the library's bind lookup returns for the same layout. Which concrete subclass comes
 * back is therefore decided by the data binding runtime, not here. Setting the model is left
 * abstract so the subclass can mark its own dirty state and schedule a rebind.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.recovery.RecoryCenterViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout;
import com.evsatro.res.consecutivescroller.ConsecutiveViewPager;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivityRecoverCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView dealNum;

  @NonNull
  public final TextView dealNumText;

  @NonNull
  public final TextView findNum;

  @NonNull
  public final TextView findNumText;

  @NonNull
  public final RelativeLayout lineBar;

  @NonNull
  public final TitleBar recoverBar;

  @NonNull
  public final RelativeLayout recoverBarBg;

  @NonNull
  public final ConsecutiveViewPager recoverPager;

  @NonNull
  public final ConsecutiveScrollerLayout recoverScroller;

  @NonNull
  public final RelativeLayout recoverStatusBar;

  @NonNull
  public final MagicIndicator recoverTab;

  @NonNull
  public final LinearLayout recoverTabParent;

  @Bindable
  protected RecoryCenterViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass, in exactly this parameter order.
   * _localFieldCount is the number of observable slots the subclass will register, and the
   * implementation passes 2.
   */
  protected ActivityRecoverCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dealNum, TextView dealNumText, TextView findNum, TextView findNumText,
      RelativeLayout lineBar, TitleBar recoverBar, RelativeLayout recoverBarBg,
      ConsecutiveViewPager recoverPager, ConsecutiveScrollerLayout recoverScroller,
      RelativeLayout recoverStatusBar, MagicIndicator recoverTab, LinearLayout recoverTabParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealNum = dealNum;
    this.dealNumText = dealNumText;
    this.findNum = findNum;
    this.findNumText = findNumText;
    this.lineBar = lineBar;
    this.recoverBar = recoverBar;
    this.recoverBarBg = recoverBarBg;
    this.recoverPager = recoverPager;
    this.recoverScroller = recoverScroller;
    this.recoverStatusBar = recoverStatusBar;
    this.recoverTab = recoverTab;
    this.recoverTabParent = recoverTabParent;
  }

  /**
   * The subclass stores the model, sets its model dirty bit and requests a rebind. Passing null is
   * allowed and clears both displayed counts on the next pass.
   */
  public abstract void setViewModel(@Nullable RecoryCenterViewModel viewModel);

  @Nullable
  public RecoryCenterViewModel getViewModel() {
    // May be null if setViewModel has not been called yet, or was called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityRecoverCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. When attachToRoot is true,
    // LayoutInflater adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoverCenterBinding>inflateInternal(inflater, R.layout.activity_recover_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecoverCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form that uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, no parent layout params are applied, and the caller
    // must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityRecoverCenterBinding>inflateInternal(inflater, R.layout.activity_recover_center, null, false, component);
  }

  public static ActivityRecoverCenterBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated activity_recover_center layout.
    return (ActivityRecoverCenterBinding)bind(component, view, R.layout.activity_recover_center);
  }
}
