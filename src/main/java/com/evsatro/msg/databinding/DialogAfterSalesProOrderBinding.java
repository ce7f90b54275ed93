/*
 * Binds the after-sales order dialog layout to typed references for its close icon, progress
 * container, list and refresh wrapper, so callers need no repeated lookups. Callers either inflate
 * the layout, which then passes the new root to bind, or call bind on a view they already hold.
 * bind looks up the four children in a fixed order and builds the object only when every one is
 * found. The root must be a LinearLayout, because bind casts it.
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

public final class DialogAfterSalesProOrderBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private DialogAfterSalesProOrderBinding(@NonNull LinearLayout rootView,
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
  public static DialogAfterSalesProOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterSalesProOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added separately, so a given parent still
    // supplies layout params. If attachToParent is true, parent must be non-null despite its
    // Nullable annotation, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_after_sales_pro_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterSalesProOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the ID
    // of the lookup just tried, so the exception names the first missing view and nothing after it
    // is checked.
    missingId: {
      id = R.id.dialog_send_order_close;
      ImageView dialogSendOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendOrderClose == null) {
        break missingId;
      }

      id = R.id.dialog_send_order_progress;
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

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogAfterSalesProOrderBinding((LinearLayout) rootView, dialogSendOrderClose,
          dialogSendOrderProgress, dialogSendOrderRecycler, dialogSendOrderRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name, such as the entry for dialog_send_order_recycler when the
    // list is absent, instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
