/*
 * Declares the binding type for the other_fragment_pzh5 layout, exposing one FrameLayout,
 * flWebContainer, and no bindable variables. The static inflate methods create the tree from
 * R.layout.other_fragment_pzh5, bind wraps an already inflated one, and the subclass supplies the
 * frame to the constructor.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

public abstract class OtherFragmentPzh5Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebContainer;

  protected OtherFragmentPzh5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWebContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so flWebContainer always refers to the frame found when the binding was built.
    this.flWebContainer = flWebContainer;
  }

  @NonNull
  public static OtherFragmentPzh5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherFragmentPzh5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherFragmentPzh5Binding>inflateInternal(inflater, R.layout.other_fragment_pzh5, root, attachToRoot, component);
  }

  @NonNull
  public static OtherFragmentPzh5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherFragmentPzh5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<OtherFragmentPzh5Binding>inflateInternal(inflater, R.layout.other_fragment_pzh5, null, false, component);
  }

  public static OtherFragmentPzh5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherFragmentPzh5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an other_fragment_pzh5 tree.
    return (OtherFragmentPzh5Binding)bind(component, view, R.layout.other_fragment_pzh5);
  }
}
