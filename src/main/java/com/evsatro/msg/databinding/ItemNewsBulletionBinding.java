/*
 * Abstract data-binding holder for the item_news_bulletion layout. It exposes six child views of
 * that layout as final fields and keeps the bound NewsBulletionItemViewModel in mViewModel. The
 * static inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated; the shorter overloads pass DataBindingUtil's default
 * component. A concrete subclass supplies setViewModel and performs the view updates.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.newsBulletin.NewsBulletionItemViewModel;

public abstract class ItemNewsBulletionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ImageView ivNewsIcon;

  @NonNull
  public final TextView tvNewsJump;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final View viewLine;

  @Bindable
  protected NewsBulletionItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments are kept as given for direct access by callers.
   */
  protected ItemNewsBulletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivJump, ImageView ivNewsIcon, TextView tvNewsJump, TextView tvNewsTime,
      TextView tvNewsTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJump = ivJump;
    this.ivNewsIcon = ivNewsIcon;
    this.tvNewsJump = tvNewsJump;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable NewsBulletionItemViewModel viewModel);

  @Nullable
  public NewsBulletionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNewsBulletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBulletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated view is added to root.
    return ViewDataBinding.<ItemNewsBulletionBinding>inflateInternal(inflater, R.layout.item_news_bulletion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBulletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBulletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater cannot resolve the root element's layout parameters against a
    // container.
    return ViewDataBinding.<ItemNewsBulletionBinding>inflateInternal(inflater, R.layout.item_news_bulletion, null, false, component);
  }

  @NonNull
  public static ItemNewsBulletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBulletionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_news_bulletion, whose layout id
    // selects the binding class.
    return (ItemNewsBulletionBinding)bind(component, view, R.layout.item_news_bulletion);
  }
}
