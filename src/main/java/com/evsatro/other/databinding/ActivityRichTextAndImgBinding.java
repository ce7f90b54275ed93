/*
 * Abstract binding that exposes the title bar and three text views of
 * R.layout.activity_rich_text_and_img as final fields. The inflate overloads either attach the
 * layout to a parent or inflate it alone, and bind wraps a view that already exists. The overloads
 * that omit a component supply DataBindingUtil's default one.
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

public abstract class ActivityRichTextAndImgBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar richTextBar;

  @NonNull
  public final TextView richTextDate;

  @NonNull
  public final TextView richTextImgContent;

  @NonNull
  public final TextView richTextTitle;

  /**
   * The parameters follow the field order (bar, date, image content, title), and not the order of
   * the views in the layout.
   */
  protected ActivityRichTextAndImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar richTextBar, TextView richTextDate,
      TextView richTextImgContent, TextView richTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richTextBar = richTextBar;
    this.richTextDate = richTextDate;
    this.richTextImgContent = richTextImgContent;
    this.richTextTitle = richTextTitle;
  }

  /**
   * Delegates to the overload below with the default component, and keeps root and attachToRoot as
   * given.
   */
  @NonNull
  public static ActivityRichTextAndImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_rich_text_and_img, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRichTextAndImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRichTextAndImgBinding>inflateInternal(inflater, R.layout.activity_rich_text_and_img, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere.
   */
  @NonNull
  public static ActivityRichTextAndImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_rich_text_and_img, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRichTextAndImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRichTextAndImgBinding>inflateInternal(inflater, R.layout.activity_rich_text_and_img, null, false, component);
  }

  /**
   * Binds a view that already exists, which has to come from R.layout.activity_rich_text_and_img
   * because of the layout id used below.
   */
  public static ActivityRichTextAndImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRichTextAndImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRichTextAndImgBinding)bind(component, view, R.layout.activity_rich_text_and_img);
  }
}
