/*
 * Gives typed access to the participation fragment layout and the standard ways to create a
 * binding for it. Each inflate overload without a component uses DataBindingUtil's default
 * component, then calls inflateInternal with the fragment_partici_pation layout id. The bind
 * overloads wrap a view that is already inflated. The protected constructor receives the views its
 * subclass finds and keeps them in public final fields.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.auction.R;

public abstract class FragmentParticiPationBinding extends ViewDataBinding {
  /**
   * Each public field holds one view from the layout, set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconNavBackBlack;

  @NonNull
  public final RelativeLayout relaAllBid;

  @NonNull
  public final RelativeLayout relaGetPhotographed;

  @NonNull
  public final TextView tvAllBid;

  @NonNull
  public final TextView tvGetPhotographed;

  /**
   * Subclasses must pass the views in exactly this parameter order; _localFieldCount is the number
   * of observable fields the base class tracks.
   */
  protected FragmentParticiPationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBg, FrameLayout frameLayout, ImageView iconNavBackBlack, RelativeLayout relaAllBid, RelativeLayout relaGetPhotographed, TextView tvAllBid, TextView tvGetPhotographed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.frameLayout = frameLayout;
    this.iconNavBackBlack = iconNavBackBlack;
    this.relaAllBid = relaAllBid;
    this.relaGetPhotographed = relaGetPhotographed;
    this.tvAllBid = tvAllBid;
    this.tvGetPhotographed = tvGetPhotographed;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentParticiPationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParticiPationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is fixed by the layout id, so the result is always the binding for
    // fragment_partici_pation.
    return ViewDataBinding.<FragmentParticiPationBinding>inflateInternal(inflater, R.layout.fragment_partici_pation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParticiPationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParticiPationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<FragmentParticiPationBinding>inflateInternal(inflater, R.layout.fragment_partici_pation, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentParticiPationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParticiPationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_partici_pation.
    return (FragmentParticiPationBinding)bind(component, view, R.layout.fragment_partici_pation);
  }
}
