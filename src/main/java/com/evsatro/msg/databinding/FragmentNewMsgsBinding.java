/*
 * Exposes the three views of the fragment_new_msgs layout (a ProgressLinearLayout, a
 * SmartRefreshLayout and a SlideRecyclerView) and static factories that inflate that layout or
 * bind an existing view to it. It declares no bindable variable, so a binding supplies only view
 * references. Overloads without a component forward with DataBindingUtil.getDefaultComponent(),
 * and the single-argument inflate uses no parent and does not attach.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sideslip.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNewMsgsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLinearLayout clBg;

  @NonNull
  public final SlideRecyclerView rcChatLists;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * Fields are set by position; the subclass passes them in the order clBg, rcChatLists,
   * rcRefresh, which differs from their slot order 0, 2, 1.
   */
  protected FragmentNewMsgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLinearLayout clBg, SlideRecyclerView rcChatLists, SmartRefreshLayout rcRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.rcChatLists = rcChatLists;
    this.rcRefresh = rcRefresh;
  }

  @NonNull
  public static FragmentNewMsgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMsgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields views of fragment_new_msgs.
    return ViewDataBinding.<FragmentNewMsgsBinding>inflateInternal(inflater, R.layout.fragment_new_msgs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewMsgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMsgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMsgsBinding>inflateInternal(inflater, R.layout.fragment_new_msgs, null, false, component);
  }

  @NonNull
  public static FragmentNewMsgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMsgsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_new_msgs.
    return (FragmentNewMsgsBinding)bind(component, view, R.layout.fragment_new_msgs);
  }
}
