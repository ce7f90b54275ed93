/*
 * Exposes the activity_web_article_info layout's title bar, rich text content and progress layout
 * as typed final fields. Static factories create the binding by inflating that layout or by
 * attaching to a view already inflated from it. All of them reach ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_web_article_info. The component defaults to
 * DataBindingUtil.getDefaultComponent() when none is given. A concrete subclass resolves the three
 * views and passes them to the protected constructor.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.richtext.xrichtext.RichTextView;

public abstract class ActivityWebArticleInfoBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar webArticleInfoBar;

  @NonNull
  public final RichTextView webArticleInfoContent;

  @NonNull
  public final ProgressLinearLayout webArticleInfoProgress;

  /**
   * The parameter order is bar, content, progress, which differs from the order in which the views
   * are numbered when mapped. Callers must follow this parameter order.
   */
  protected ActivityWebArticleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar webArticleInfoBar,
      RichTextView webArticleInfoContent,
      ProgressLinearLayout webArticleInfoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webArticleInfoBar = webArticleInfoBar;
    this.webArticleInfoContent = webArticleInfoContent;
    this.webArticleInfoProgress = webArticleInfoProgress;
  }

  @NonNull
  public static ActivityWebArticleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebArticleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The data binding library performs the inflation and picks the concrete binding class by
    // layout id.
    return ViewDataBinding.<ActivityWebArticleInfoBinding>inflateInternal(inflater, R.layout.activity_web_article_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebArticleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebArticleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and takes no parent layout params.
    return ViewDataBinding.<ActivityWebArticleInfoBinding>inflateInternal(inflater, R.layout.activity_web_article_info, null, false, component);
  }

  public static ActivityWebArticleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebArticleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is assumed to come from activity_web_article_info, or the cast would not match.
    return (ActivityWebArticleInfoBinding)bind(component, view, R.layout.activity_web_article_info);
  }
}
