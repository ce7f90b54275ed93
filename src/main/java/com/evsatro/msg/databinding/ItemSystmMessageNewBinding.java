/*
 * Holds typed references to the six views of the item_systm_message_new row layout: an icon, a
 * medium-font title, title type, content, detail and display-time text. It declares no data
 * variable. The static inflate and bind methods route to ViewDataBinding with that layout id,
 * which builds the concrete subclass, and callers then fill the views directly in code.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public abstract class ItemSystmMessageNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final TextView tvShowTime;

  @NonNull
  public final MediumFontTextView tvTitle;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Views arrive already found by the subclass, which passes 0 as _localFieldCount because nothing
   * in this layout is observed.
   */
  protected ItemSystmMessageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvContent, AppCompatTextView tvDetail, TextView tvShowTime,
      MediumFontTextView tvTitle, TextView tvTitleType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvShowTime = tvShowTime;
    this.tvTitle = tvTitle;
    this.tvTitleType = tvTitleType;
  }

  @NonNull
  public static ItemSystmMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystmMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSystmMessageNewBinding>inflateInternal(inflater, R.layout.item_systm_message_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystmMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystmMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ItemSystmMessageNewBinding>inflateInternal(inflater, R.layout.item_systm_message_new, null, false, component);
  }

  public static ItemSystmMessageNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystmMessageNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_systm_message_new.
    return (ItemSystmMessageNewBinding)bind(component, view, R.layout.item_systm_message_new);
  }
}
