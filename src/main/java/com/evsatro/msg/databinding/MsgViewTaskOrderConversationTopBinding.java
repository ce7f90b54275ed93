/*
 * Exposes the children of a conversation top area (a notice FrameLayout, a HorizontalScrollView, a
 * LinearLayout of steps and two AppCompatTextViews) as typed fields. inflate adds the layout's
 * views into a non-null parent and hands that parent to bind. bind resolves all five ids in a
 * fixed order and throws a NullPointerException naming the first missing one. The parent is kept
 * as the root, so getRoot returns a container that this binding does not create.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgViewTaskOrderConversationTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flTaskOrderNotice;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final AppCompatTextView tvTaskOrderAction;

  @NonNull
  public final AppCompatTextView tvTaskOrderNotice;

  /**
   * Reached only from bind after every lookup succeeded, so each field holds a found view.
   */
  private MsgViewTaskOrderConversationTopBinding(@NonNull View rootView,
      @NonNull FrameLayout flTaskOrderNotice,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout llSteps,
      @NonNull AppCompatTextView tvTaskOrderAction, @NonNull AppCompatTextView tvTaskOrderNotice) {
    this.rootView = rootView;
    this.flTaskOrderNotice = flTaskOrderNotice;
    this.horizontalScrollView = horizontalScrollView;
    this.llSteps = llSteps;
    this.tvTaskOrderAction = tvTaskOrderAction;
    this.tvTaskOrderNotice = tvTaskOrderNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewTaskOrderConversationTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views land directly in parent, so no separate root view exists to return or
    // search.
    inflater.inflate(R.layout.msg_view_task_order_conversation_top, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgViewTaskOrderConversationTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.fl_task_order_notice;
      FrameLayout flTaskOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (flTaskOrderNotice == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // ll_steps is searched under rootView, not under horizontalScrollView, so it is found
      // wherever it sits below the root.
      id = R.id.ll_steps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.tv_task_order_action;
      AppCompatTextView tvTaskOrderAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOrderAction == null) {
        break missingId;
      }

      id = R.id.tv_task_order_notice;
      AppCompatTextView tvTaskOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOrderNotice == null) {
        break missingId;
      }

      return new MsgViewTaskOrderConversationTopBinding(rootView, flTaskOrderNotice,
          horizontalScrollView, llSteps, tvTaskOrderAction, tvTaskOrderNotice);
    }
    // getResourceName supplies the readable name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
