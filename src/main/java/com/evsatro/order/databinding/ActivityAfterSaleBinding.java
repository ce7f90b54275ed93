/*
 * Holds typed references to the views of the activity_after_sale layout. That layout has no bound
 * variables, so this class has no setters or rebinding of its own. Callers get an instance through
 * inflate, which inflates and binds the layout, or through bind, which wraps a view that is
 * already inflated. Each overload without a component argument forwards the default binding
 * component to its deprecated counterpart.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.order.R;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.view.CheckableTextView;

public abstract class ActivityAfterSaleBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager afterSalePager;

  @NonNull
  public final MagicIndicator afterSaleTab;

  @NonNull
  public final CheckableTextView checkableOnlyMe;

  @NonNull
  public final EditText editAfterSaleInput;

  @NonNull
  public final ImageView iconBackBlack;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final MediumFontTextView tvSearch;

  /**
   * Stores the seven views found in the layout; the base constructor keeps the binding component,
   * the root view and the count of observable fields to track.
   */
  protected ActivityAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager afterSalePager, MagicIndicator afterSaleTab, CheckableTextView checkableOnlyMe,
      EditText editAfterSaleInput, ImageView iconBackBlack, ImageView iconDelete,
      MediumFontTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSalePager = afterSalePager;
    this.afterSaleTab = afterSaleTab;
    this.checkableOnlyMe = checkableOnlyMe;
    this.editAfterSaleInput = editAfterSaleInput;
    this.iconBackBlack = iconBackBlack;
    this.iconDelete = iconDelete;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, so callers never look up these views by id themselves.
    return ViewDataBinding.<ActivityAfterSaleBinding>inflateInternal(inflater, R.layout.activity_after_sale, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the inflated tree detached; the caller adds getRoot()
    // where it is needed.
    return ViewDataBinding.<ActivityAfterSaleBinding>inflateInternal(inflater, R.layout.activity_after_sale, null, false, component);
  }

  public static ActivityAfterSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_after_sale, because the cast assumes the binding
    // created for that layout.
    return (ActivityAfterSaleBinding)bind(component, view, R.layout.activity_after_sale);
  }
}
