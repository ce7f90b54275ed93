/*
 * Binds the dialog_send_order layout, whose root is a LinearLayout, to four required child views:
 * a close image, a ProgressRelativeLayout, a RecyclerView and a SmartRefreshLayout. inflate
 * creates the layout without attaching it during inflation and hands the root to bind. bind
 * resolves the ids in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogSendOrderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind accepts only a LinearLayout root; any other root type ends in
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogSendOrderClose;

  @NonNull
  public final ProgressRelativeLayout dialogSendOrderProgress;

  @NonNull
  public final RecyclerView dialogSendOrderRecycler;

  @NonNull
  public final SmartRefreshLayout dialogSendOrderRefresh;

  private DialogSendOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogSendOrderClose,
      @NonNull ProgressRelativeLayout dialogSendOrderProgress,
      @NonNull RecyclerView dialogSendOrderRecycler,
      @NonNull SmartRefreshLayout dialogSendOrderRefresh) {
    this.rootView = rootView;
    this.dialogSendOrderClose = dialogSendOrderClose;
    this.dialogSendOrderProgress = dialogSendOrderProgress;
    this.dialogSendOrderRecycler = dialogSendOrderRecycler;
    this.dialogSendOrderRefresh = dialogSendOrderRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root. Attaching to the parent, if
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendOrderBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of the four lookups decides which id is reported when several are missing.
      id = R.id.dialog_send_order_close;
      ImageView dialogSendOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendOrderClose == null) {
        break missingId;
      }

      id = R.id.dialog_send_order_progress;
      // The declared types of these locals are enforced on assignment, so a view with this id but
      // of another class fails with ClassCastException.
      ProgressRelativeLayout dialogSendOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendOrderProgress == null) {
        break missingId;
      }

      id = R.id.dialog_send_order_recycler;
      RecyclerView dialogSendOrderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendOrderRecycler == null) {
        break missingId;
      }

      id = R.id.dialog_send_order_refresh;
      SmartRefreshLayout dialogSendOrderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendOrderRefresh == null) {
        break missingId;
      }

      return new DialogSendOrderBinding((LinearLayout) rootView, dialogSendOrderClose,
          dialogSendOrderProgress, dialogSendOrderRecycler, dialogSendOrderRefresh);
    }
    // id is the value from the failed step, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
