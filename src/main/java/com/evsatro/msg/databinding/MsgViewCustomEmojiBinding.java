/*
 * Binds a layout consisting solely of a RecyclerView, so getRoot and recyclerViewEmoji return the
 * same instance. Nothing here sets an adapter or layout manager; the caller must configure the
 * list.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

/**
 * 表情面板
 */
public final class MsgViewCustomEmojiBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewEmoji;

  private MsgViewCustomEmojiBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewEmoji) {
    this.rootView = rootView;
    this.recyclerViewEmoji = recyclerViewEmoji;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewCustomEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewCustomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RecyclerView itself, which bind requires; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.msg_view_custom_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewCustomEmojiBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView before the cast; a root that
    // is not a RecyclerView fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerViewEmoji = (RecyclerView) rootView;

    return new MsgViewCustomEmojiBinding((RecyclerView) rootView, recyclerViewEmoji);
  }
}
