/*
 * Gives typed access to a layout whose ConstraintLayout root holds a notice FrameLayout, a notice
 * text view, a HorizontalScrollView and a steps LinearLayout. inflate builds the layout detached,
 * adds it to parent only on request, and hands the root to bind. bind looks up the four children
 * by id and fails on the first absent one. All five references are fixed at construction and never
 * change.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

/**
 * 工单进度View
 */
public final class MsgViewAfterSaleProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTaskOrderNotice;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final AppCompatTextView tvTaskOrderNotice;

  private MsgViewAfterSaleProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTaskOrderNotice, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout llSteps, @NonNull AppCompatTextView tvTaskOrderNotice) {
    this.rootView = rootView;
    this.flTaskOrderNotice = flTaskOrderNotice;
    this.horizontalScrollView = horizontalScrollView;
    this.llSteps = llSteps;
    this.tvTaskOrderNotice = tvTaskOrderNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewAfterSaleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewAfterSaleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_view_after_sale_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewAfterSaleProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup so that, after a break, it still holds the id that was
    // not found; for example a missing ll_steps leaves id equal to R.id.ll_steps and the message
    // names that view.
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

      id = R.id.ll_steps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.tv_task_order_notice;
      AppCompatTextView tvTaskOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOrderNotice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a missing child is
      // reported before a root of the wrong type would raise ClassCastException.
      return new MsgViewAfterSaleProgressBinding((ConstraintLayout) rootView, flTaskOrderNotice,
          horizontalScrollView, llSteps, tvTaskOrderNotice);
    }
    // The name is resolved only on this failure path, so a successful bind never pays for the
    // string lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
