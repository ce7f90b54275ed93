/*
 * Base binding for item_search_tag that exposes the layout's LinearLayout as itemTagLayout and its
 * TextView as itemTagText. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which hand
 * R.layout.item_search_tag to inflateInternal. bind wraps a view already inflated from that
 * layout.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ItemSearchTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout itemTagLayout;

  @NonNull
  public final android.widget.TextView itemTagText;

  /**
   * Both views come from the subclass in this parameter order. The fields are final and annotated
   * non-null, so they stay fixed once set.
   */
  protected ItemSearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout itemTagLayout,
      android.widget.TextView itemTagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTagLayout = itemTagLayout;
    this.itemTagText = itemTagText;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTagBinding>inflateInternal(inflater, R.layout.item_search_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the view to a hierarchy.
    return ViewDataBinding.<ItemSearchTagBinding>inflateInternal(inflater, R.layout.item_search_tag, null, false, component);
  }

  public static ItemSearchTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for item_search_tag to this type.
   */
  @Deprecated
  public static ItemSearchTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchTagBinding)bind(component, view, R.layout.item_search_tag);
  }
}
