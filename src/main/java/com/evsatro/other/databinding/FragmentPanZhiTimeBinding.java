/*
 * Declares the typed binding for the fragment_pan_zhi_time layout, exposing its introduceText,
 * time and title text views. It declares no bindable variable. The static factories either inflate
 * the layout or bind a view already inflated from it.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

public abstract class FragmentPanZhiTimeBinding extends ViewDataBinding {
  /**
   * Each text view is found by its id when the layout is mapped; the subclass passes them in this
   * parameter order.
   */
  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the subclass's number of observable slots, zero for this layout.
   */
  protected FragmentPanZhiTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView introduceText,
      TextView time,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introduceText = introduceText;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static FragmentPanZhiTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPanZhiTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.
    return ViewDataBinding.<FragmentPanZhiTimeBinding>inflateInternal(inflater, R.layout.fragment_pan_zhi_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPanZhiTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPanZhiTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<FragmentPanZhiTimeBinding>inflateInternal(inflater, R.layout.fragment_pan_zhi_time, null, false, component);
  }

  public static FragmentPanZhiTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPanZhiTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_pan_zhi_time.
    return (FragmentPanZhiTimeBinding)bind(component, view, R.layout.fragment_pan_zhi_time);
  }
}
