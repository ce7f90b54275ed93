/*
 * Abstract data-binding holder for the item_news_bulletion_new layout, exposing its cover image,
 * title and time views as final fields. It declares no binding variable, so it only gives typed
 * access to the views. The inflate overloads go through ViewDataBinding.inflateInternal and bind
 * wraps an existing view; the shorter forms supply DataBindingUtil's default component.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.view.AspectRatioImageView;

public abstract class ItemNewsBulletionNewBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView ivNewsCover;

  @NonNull
  public final MediumFontTextView tvNewsTitle;

  @NonNull
  public final TextView tvShowTime;

  /**
   * The fields are stored exactly as passed; the concrete subclass picks them out of the inflated
   * hierarchy.
   */
  protected ItemNewsBulletionNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView ivNewsCover, MediumFontTextView tvNewsTitle, TextView tvShowTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsCover = ivNewsCover;
    this.tvNewsTitle = tvNewsTitle;
    this.tvShowTime = tvShowTime;
  }

  @NonNull
  public static ItemNewsBulletionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBulletionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it is used to resolve the inflated view's layout parameters;
    // attachToRoot true also adds the view to root.
    return ViewDataBinding.<ItemNewsBulletionNewBinding>inflateInternal(inflater, R.layout.item_news_bulletion_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBulletionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBulletionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container is available to resolve the root element's layout
    // parameters.
    return ViewDataBinding.<ItemNewsBulletionNewBinding>inflateInternal(inflater, R.layout.item_news_bulletion_new, null, false, component);
  }

  @NonNull
  public static ItemNewsBulletionNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBulletionNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_news_bulletion_new.
    return (ItemNewsBulletionNewBinding)bind(component, view, R.layout.item_news_bulletion_new);
  }
}
