/*
 * Exposes the fragment_new_system_msg layout's MagicIndicator, its RelativeLayout content
 * container and a ViewPager, with static factories that inflate that layout or bind an already
 * inflated view. No bindable variable is declared, so the binding only holds view references.
 * Factories without a component argument forward with DataBindingUtil.getDefaultComponent(), and
 * the deprecated overloads pass the fixed layout id to ViewDataBinding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.msg.R;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class FragmentNewSystemMsgBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator fragmentSystemMsgTab;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ViewPager vpFragment;

  /**
   * The subclass passes slots 1, 0 and 2 in that order, so rlContent is the view found by tag
   * rather than by id.
   */
  protected FragmentNewSystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator fragmentSystemMsgTab, RelativeLayout rlContent, ViewPager vpFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSystemMsgTab = fragmentSystemMsgTab;
    this.rlContent = rlContent;
    this.vpFragment = vpFragment;
  }

  /**
   * Inflates under root with the default component; attachToRoot decides whether the view is added
   * to root.
   */
  @NonNull
  public static FragmentNewSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewSystemMsgBinding>inflateInternal(inflater, R.layout.fragment_new_system_msg, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to place getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static FragmentNewSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewSystemMsgBinding>inflateInternal(inflater, R.layout.fragment_new_system_msg, null, false, component);
  }

  @NonNull
  public static FragmentNewSystemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSystemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_new_system_msg.
    return (FragmentNewSystemMsgBinding)bind(component, view, R.layout.fragment_new_system_msg);
  }
}
