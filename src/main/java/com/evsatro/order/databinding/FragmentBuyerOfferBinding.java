/*
 * Holds typed references to the ProgressLinearLayout root, the ViewPager2 and the MagicIndicator
 * of the fragment_buyer_offer layout. Unlike the other bindings here, it declares no view model,
 * so it has no setter or getter and binds nothing from data. Instances come from the static
 * inflate methods, which inflate R.layout.fragment_buyer_offer, or from bind over an existing
 * root. Both routes go through ViewDataBinding, and FragmentBuyerOfferBindingImpl fills in the
 * fields.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.order.R;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.progressview.ProgressLinearLayout;

public abstract class FragmentBuyerOfferBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLinearLayout allFraProLinea;

  /**
   * This field and the tab strip below are public so their owner can configure them directly. The
   * binding itself sets nothing on either view.
   */
  @NonNull
  public final ViewPager2 myBargainPager;

  @NonNull
  public final MagicIndicator myBargainTab;

  protected FragmentBuyerOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLinearLayout allFraProLinea, ViewPager2 myBargainPager, MagicIndicator myBargainTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFraProLinea = allFraProLinea;
    this.myBargainPager = myBargainPager;
    this.myBargainTab = myBargainTab;
  }

  @NonNull
  public static FragmentBuyerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyerOfferBinding>inflateInternal(inflater, R.layout.fragment_buyer_offer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no layout params from a parent until it is
   * added to one.
   */
  @NonNull
  public static FragmentBuyerOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyerOfferBinding>inflateInternal(inflater, R.layout.fragment_buyer_offer, null, false, component);
  }

  public static FragmentBuyerOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyerOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBuyerOfferBinding)bind(component, view, R.layout.fragment_buyer_offer);
  }
}
