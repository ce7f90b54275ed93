/*
 * Declares the single view and the bindable view model for fragment_all_msg, on top of the data
 * binding runtime. The layout exposes only a FrameLayout container as a field. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's
 * id, and the overloads without a component pass DataBindingUtil's default one. The subclass
 * decides what storing a view model does.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.fragment.newMsg.item.AllMsgListFragmentViewModel;

public abstract class FragmentAllMsgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentAllMessageContainer;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected AllMsgListFragmentViewModel mViewModel;

  /**
   * The container is the only view field and is set once here.
   */
  protected FragmentAllMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentAllMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAllMessageContainer = fragmentAllMessageContainer;
  }

  /**
   * Abstract, so the concrete binding decides whether a new model triggers any rebind.
   */
  public abstract void setViewModel(@Nullable AllMsgListFragmentViewModel viewModel);

  @Nullable
  public AllMsgListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attached when attachToRoot is true, and returns its binding
    // cast to this type.
    return ViewDataBinding.<FragmentAllMsgBinding>inflateInternal(inflater, R.layout.fragment_all_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, so the returned binding's root is detached.
    return ViewDataBinding.<FragmentAllMsgBinding>inflateInternal(inflater, R.layout.fragment_all_msg, null, false, component);
  }

  public static FragmentAllMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout, casting the runtime's result.
    return (FragmentAllMsgBinding)bind(component, view, R.layout.fragment_all_msg);
  }
}
