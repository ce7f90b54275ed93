/*
 * Exposes the four views of the activity_tbs_web layout (two text views, a web view and a title
 * bar) as typed final fields, and offers static factories that build a binding either by inflating
 * that layout or by attaching to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_tbs_web. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views and hands them to the protected constructor.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityTbsWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView richTextDate;

  @NonNull
  public final TextView richTextTitle;

  @NonNull
  public final WebView tbsWeb;

  @NonNull
  public final TitleBar tbsWebBar;

  /**
   * The subclass passes views it has already found in the layout; the fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected ActivityTbsWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView richTextDate,
      TextView richTextTitle,
      WebView tbsWeb,
      TitleBar tbsWebBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richTextDate = richTextDate;
    this.richTextTitle = richTextTitle;
    this.tbsWeb = tbsWeb;
    this.tbsWebBar = tbsWebBar;
  }

  @NonNull
  public static ActivityTbsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTbsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The data binding library inflates the layout and chooses the concrete binding class, keyed
    // by the layout resource id.
    return ViewDataBinding.<ActivityTbsWebBinding>inflateInternal(inflater, R.layout.activity_tbs_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTbsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTbsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityTbsWebBinding>inflateInternal(inflater, R.layout.activity_tbs_web, null, false, component);
  }

  public static ActivityTbsWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTbsWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from activity_tbs_web.
    return (ActivityTbsWebBinding)bind(component, view, R.layout.activity_tbs_web);
  }
}
