/*
 * Gives typed access to the single tvMoreText view of the item_more_inquiries layout and offers
 * static ways to inflate or bind it. The overloads without a component use DataBindingUtil's
 * default component and forward to deprecated ones, which pass R.layout.item_more_inquiries to
 * ViewDataBinding so the library builds the concrete binding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public abstract class ItemMoreInquiriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoreText;

  /**
   * The subclass supplies the already-found TextView; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ItemMoreInquiriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoreText = tvMoreText;
  }

  @NonNull
  public static ItemMoreInquiriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreInquiriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMoreInquiriesBinding>inflateInternal(inflater, R.layout.item_more_inquiries, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreInquiriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreInquiriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the returned root to a container.
    return ViewDataBinding.<ItemMoreInquiriesBinding>inflateInternal(inflater, R.layout.item_more_inquiries, null, false, component);
  }

  @NonNull
  public static ItemMoreInquiriesBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreInquiriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base type, so the result is cast to this binding.
    return (ItemMoreInquiriesBinding)bind(component, view, R.layout.item_more_inquiries);
  }
}
