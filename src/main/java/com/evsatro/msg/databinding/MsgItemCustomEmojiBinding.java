/*
 * Declares the data-binding type for a custom emoji item holding an aspect-ratio image, a
 * LinearLayout and a name text. Every inflate and bind overload ends in a ViewDataBinding call
 * keyed by the same layout id. The overloads without a component argument pass the library's
 * default component to the deprecated ones.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.res.view.AspectRatioImageView;

/**
 * Abstract: the concrete instance, with its fields filled, is created by the data-binding library
 * for this layout id.
 */
public abstract class MsgItemCustomEmojiBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView ivItemEmoji;

  @NonNull
  public final LinearLayout llItemEmoji;

  @NonNull
  public final TextView tvItemEmojiName;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable fields
   * to track.
   */
  protected MsgItemCustomEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView ivItemEmoji, LinearLayout llItemEmoji, TextView tvItemEmojiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemEmoji = ivItemEmoji;
    this.llItemEmoji = llItemEmoji;
    this.tvItemEmojiName = tvItemEmojiName;
  }

  @NonNull
  public static MsgItemCustomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link MsgItemCustomEmojiBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static MsgItemCustomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<MsgItemCustomEmojiBinding>inflateInternal(inflater, R.layout.msg_item_custom_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static MsgItemCustomEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link MsgItemCustomEmojiBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static MsgItemCustomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, always detached: root is null and attachToRoot false.
    return ViewDataBinding.<MsgItemCustomEmojiBinding>inflateInternal(inflater, R.layout.msg_item_custom_emoji, null, false, component);
  }

  @NonNull
  public static MsgItemCustomEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link MsgItemCustomEmojiBinding#bind(View)}
   */
  @NonNull
  @Deprecated
  public static MsgItemCustomEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (MsgItemCustomEmojiBinding)bind(component, view, R.layout.msg_item_custom_emoji);
  }
}
