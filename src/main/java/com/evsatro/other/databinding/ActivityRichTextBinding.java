/*
 * Abstract binding for R.layout.activity_rich_text that holds the title bar, a RichTextView for
 * the content and two text views as final fields. The inflate overloads attach to a parent or
 * inflate alone, and the ones without a component use DataBindingUtil's default. bind wraps a view
 * that already exists.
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
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.richtext.xrichtext.RichTextView;

public abstract class ActivityRichTextBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar richTextBar;

  @NonNull
  public final RichTextView richTextContent;

  @NonNull
  public final TextView richTextDate;

  @NonNull
  public final TextView richTextTitle;

  /**
   * The views are assigned once here in parameter order (bar, content, date, title), and the
   * fields are final afterwards.
   */
  protected ActivityRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar richTextBar, RichTextView richTextContent, TextView richTextDate,
      TextView richTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richTextBar = richTextBar;
    this.richTextContent = richTextContent;
    this.richTextDate = richTextDate;
    this.richTextTitle = richTextTitle;
  }

  /**
   * Passes root and attachToRoot unchanged to the four-argument overload with the default
   * component.
   */
  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_rich_text, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_rich_text and returns its binding as this type.
    return ViewDataBinding.<ActivityRichTextBinding>inflateInternal(inflater, R.layout.activity_rich_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_rich_text, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRichTextBinding>inflateInternal(inflater, R.layout.activity_rich_text, null, false, component);
  }

  /**
   * The view has to come from R.layout.activity_rich_text, because the overload below binds it
   * against that layout id.
   */
  public static ActivityRichTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRichTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRichTextBinding)bind(component, view, R.layout.activity_rich_text);
  }
}
