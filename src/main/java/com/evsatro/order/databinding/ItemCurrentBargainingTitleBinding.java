/*
 * Holds the three views of the bargaining title row as public final fields, assigned once in the
 * constructor. Callers set the title and toggle the container or the spacer through these fields.
 * The inflate overloads without a component use DataBindingUtil's default component and go through
 * inflateInternal with this layout. bind wraps a view that is already inflated.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.order.R;

/**
 * Views of the layout item_current_bargaining_title, looked up by id. It declares no bindable variables.
 */
public abstract class ItemCurrentBargainingTitleBinding extends ViewDataBinding {
  /**
   * Non-null per annotation and set from the view the subclass finds for this id.
   */
  @NonNull
  public final RelativeLayout relaRedDot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewS;

  /**
   * Each view arrives already cast by the subclass and is stored as given.
   */
  protected ItemCurrentBargainingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relaRedDot,
      TextView tvTitle,
      View viewS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relaRedDot = relaRedDot;
    this.tvTitle = tvTitle;
    this.viewS = viewS;
  }

  @NonNull
  public static ItemCurrentBargainingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrentBargainingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ItemCurrentBargainingTitleBinding>inflateInternal(inflater, R.layout.item_current_bargaining_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrentBargainingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrentBargainingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root to a container.
    return ViewDataBinding.<ItemCurrentBargainingTitleBinding>inflateInternal(inflater, R.layout.item_current_bargaining_title, null, false, component);
  }

  public static ItemCurrentBargainingTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrentBargainingTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against this layout id and narrows it to this type.
    return (ItemCurrentBargainingTitleBinding)bind(component, view, R.layout.item_current_bargaining_title);
  }
}
