/*
 * Binds the rebind-process dialog layout, whose LinearLayout root holds a custom header view and a
 * custom footer view. bind finds view_footer and then view_header among the root's children. It
 * returns a binding holding both, or throws NullPointerException naming the first one that is
 * absent.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.card.taskordermsg.rebind.RebindProcessFooterView;
import com.evsatro.msg.ui.card.taskordermsg.rebind.RebindProcessHeaderView;

/**
 * A view binding class for the layout R.layout.msg_dialog_task_order_rebind_process
 */
@SuppressWarnings("all")
public final class MsgDialogTaskOrderRebindProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RebindProcessFooterView viewFooter;

  @NonNull
  public final RebindProcessHeaderView viewHeader;

  /**
   * Reached only from bind, once both custom views have been found.
   */
  private MsgDialogTaskOrderRebindProcessBinding(@NonNull LinearLayout rootView,
      @NonNull RebindProcessFooterView viewFooter, @NonNull RebindProcessHeaderView viewHeader) {
    this.rootView = rootView;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogTaskOrderRebindProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogTaskOrderRebindProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters. Attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_dialog_task_order_rebind_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at the end throws ClassCastException. When both
   * children are missing, view_footer is reported because it is checked first.
   */
  @NonNull
  public static MsgDialogTaskOrderRebindProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_footer;
      RebindProcessFooterView viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      id = R.id.view_header;
      RebindProcessHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new MsgDialogTaskOrderRebindProcessBinding((LinearLayout) rootView, viewFooter,
          viewHeader);
    }
    // id still holds the last attempted lookup, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
