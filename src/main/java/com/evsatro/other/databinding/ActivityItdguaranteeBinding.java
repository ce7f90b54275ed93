/*
 * Declares the typed binding for the activity_itdguarantee layout. Its public final fields hold
 * the views that the layout defines, and mViewModel holds the bound ItdGuaranteeModel. Every
 * inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_itdguarantee, which builds the concrete subclass and hands the views to the
 * protected constructor. setViewModel is left abstract so the subclass can mark the binding dirty
 * and schedule a rebind, while getViewModel only reads the stored field.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranteeModel;
import com.evsatro.other.ui.picker.GamePickerView;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout;

public abstract class ActivityItdguaranteeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView customGamePickerHistory;

  @NonNull
  public final LinearLayout customGamePickerHistoryLayout;

  @NonNull
  public final GamePickerView fragmentBuyPickerView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ConsecutiveScrollerLayout recoverScroller;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written only by the subclass's setViewModel. It stays null until a model is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected ItdGuaranteeModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register
   * through updateRegistration. Each view argument is stored once and never reassigned.
   */
  protected ActivityItdguaranteeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView customGamePickerHistory, LinearLayout customGamePickerHistoryLayout,
      GamePickerView fragmentBuyPickerView, LinearLayoutCompat linearLayoutCompat,
      ConsecutiveScrollerLayout recoverScroller, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customGamePickerHistory = customGamePickerHistory;
    this.customGamePickerHistoryLayout = customGamePickerHistoryLayout;
    this.fragmentBuyPickerView = fragmentBuyPickerView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.recoverScroller = recoverScroller;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable ItdGuaranteeModel viewModel);

  @Nullable
  public ItdGuaranteeModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityItdguaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItdguaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItdguaranteeBinding>inflateInternal(inflater, R.layout.activity_itdguarantee, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItdguaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItdguaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityItdguaranteeBinding>inflateInternal(inflater, R.layout.activity_itdguarantee, null, false, component);
  }

  public static ActivityItdguaranteeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItdguaranteeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view, and the cast relies on that
    // class being this one.
    return (ActivityItdguaranteeBinding)bind(component, view, R.layout.activity_itdguarantee);
  }
}
