// Generated-style view binding of layout/dialog_agent_order_tip.xml (as the view binding compiler writes it).
package com.evsatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.base.R;

/**
 * Holds the views of the agent order tip dialog layout, looked up once so that callers can use the
 * fields without calls to findViewById.
 */
public final class DialogAgentOrderTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnConsultService;

  @NonNull
  public final TextView btnTradeNow;

  private DialogAgentOrderTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView btnConsultService, @NonNull TextView btnTradeNow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btnConsultService = btnConsultService;
    this.btnTradeNow = btnTradeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgentOrderTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgentOrderTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so that its layout parameters are
    // applied, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_agent_order_tip, parent, false);
    // When attachToParent is true the parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgentOrderTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_consult_service;
      TextView btnConsultService = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultService == null) {
        break missingId;
      }

      id = R.id.btn_trade_now;
      TextView btnTradeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeNow == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogAgentOrderTipBinding((LinearLayout) rootView, ivClose, btnConsultService, btnTradeNow);
    }
    // getResourceName gives the full name, such as the package followed by ":id/btn_trade_now", so
    // the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
