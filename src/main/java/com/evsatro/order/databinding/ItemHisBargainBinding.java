/*
 * Holds the four TextViews of a bargain history row as public final fields, assigned once in the
 * constructor. Callers fill the reason, status, time and price texts through these fields. The
 * inflate overloads without a component use DataBindingUtil's default component and go through
 * inflateInternal with this layout. bind wraps a view that is already inflated.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.order.R;

/**
 * Views of the layout item_his_bargain, looked up by id. It declares no bindable variables.
 */
public abstract class ItemHisBargainBinding extends ViewDataBinding {
  /**
   * Non-null per annotation; each of the four fields comes from the view the subclass finds for
   * its id.
   */
  @NonNull
  public final TextView hisReason;

  @NonNull
  public final TextView hisReasonStatus;

  @NonNull
  public final TextView hisTime;

  @NonNull
  public final TextView hisTopPrice;

  /**
   * The subclass passes the views already cast, in this parameter order, and they are stored as
   * given.
   */
  protected ItemHisBargainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hisReason,
      TextView hisReasonStatus,
      TextView hisTime,
      TextView hisTopPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hisReason = hisReason;
    this.hisReasonStatus = hisReasonStatus;
    this.hisTime = hisTime;
    this.hisTopPrice = hisTopPrice;
  }

  @NonNull
  public static ItemHisBargainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHisBargainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ItemHisBargainBinding>inflateInternal(inflater, R.layout.item_his_bargain, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHisBargainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHisBargainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root to a container itself.
    return ViewDataBinding.<ItemHisBargainBinding>inflateInternal(inflater, R.layout.item_his_bargain, null, false, component);
  }

  public static ItemHisBargainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHisBargainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id and narrows it to this type.
    return (ItemHisBargainBinding)bind(component, view, R.layout.item_his_bargain);
  }
}
