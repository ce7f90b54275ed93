/*
 * Data-binding base class for the activity_agent_order_tip layout. It holds typed, non-null
 * references to six views and has static factories that inflate the layout or bind an already
 * inflated view. The short overloads fill in DataBindingUtil's default component and delegate to
 * the overloads that take a component. Those overloads call ViewDataBinding's inflateInternal or
 * bind with this layout's id. A concrete subclass finds the views and passes them to the
 * constructor.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ActivityAgentOrderTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConsultService;

  @NonNull
  public final TextView btnTradeNow;

  @NonNull
  public final LinearLayout clBottomBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llCloseBar;

  /**
   * Views arrive in the order the subclass passes them and are stored unchanged. _localFieldCount
   * goes to ViewDataBinding, which uses it to size its observable-field tracking.
   */
  protected ActivityAgentOrderTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConsultService, TextView btnTradeNow, LinearLayout clBottomBar, ImageView ivClose,
      ImageView ivTips, LinearLayout llCloseBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConsultService = btnConsultService;
    this.btnTradeNow = btnTradeNow;
    this.clBottomBar = clBottomBar;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.llCloseBar = llCloseBar;
  }

  @NonNull
  public static ActivityAgentOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgentOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentOrderTipBinding>inflateInternal(inflater, R.layout.activity_agent_order_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgentOrderTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgentOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityAgentOrderTipBinding>inflateInternal(inflater, R.layout.activity_agent_order_tip, null, false, component);
  }

  public static ActivityAgentOrderTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentOrderTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_agent_order_tip layout for this cast to hold.
    return (ActivityAgentOrderTipBinding)bind(component, view, R.layout.activity_agent_order_tip);
  }
}
