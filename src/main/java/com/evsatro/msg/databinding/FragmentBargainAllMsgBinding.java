/*
 * Declares the views of fragment_bargain_all_msg on top of the data binding runtime: a FrameLayout
 * and a RecyclerView. Unlike the other fragment bindings, it has no bindable view model. Each
 * static inflate and bind overload passes this layout's id to ViewDataBinding's inflateInternal or
 * bind, and the overloads without a component supply DataBindingUtil's default component.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;

/**
 * Data binding base class for {@code R.layout.fragment_bargain_all_msg}.
 */
public abstract class FragmentBargainAllMsgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final RecyclerView rvTitle;

  /**
   * Both view fields are final and set once here, after super has received the root and the local
   * field count.
   */
  protected FragmentBargainAllMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fLayout, RecyclerView rvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fLayout = fLayout;
    this.rvTitle = rvTitle;
  }

  @NonNull
  public static FragmentBargainAllMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBargainAllMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attached when attachToRoot is true, and casts the returned binding to
    // this type.
    return ViewDataBinding.<FragmentBargainAllMsgBinding>inflateInternal(inflater, R.layout.fragment_bargain_all_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBargainAllMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, routed through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBargainAllMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<FragmentBargainAllMsgBinding>inflateInternal(inflater, R.layout.fragment_bargain_all_msg, null, false, component);
  }

  public static FragmentBargainAllMsgBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below does the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBargainAllMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout and casts the runtime's result.
    return (FragmentBargainAllMsgBinding)bind(component, view, R.layout.fragment_bargain_all_msg);
  }
}
