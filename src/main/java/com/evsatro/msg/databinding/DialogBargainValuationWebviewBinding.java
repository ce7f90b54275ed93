/*
 * Holds the bargain valuation web dialog's root FrameLayout together with its web content
 * container, close icon, title bar and title text. inflate builds the layout and hands its root to
 * bind. bind resolves the four children in a fixed order and throws at the first one it cannot
 * find, naming that view's resource.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogBargainValuationWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can build an instance, and only after all four children are found.
   */
  private DialogBargainValuationWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebContainer, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutTitleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.ivClose = ivClose;
    this.layoutTitleBar = layoutTitleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBargainValuationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBargainValuationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params even though attaching is done
    // separately below. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_bargain_valuation_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBargainValuationWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from fl_web_container to tv_title. If both the container and the title are
    // absent, the error names fl_web_container, because it is checked first.
    missingId: {
      id = R.id.fl_web_container;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogBargainValuationWebviewBinding((FrameLayout) rootView, flWebContainer,
          ivClose, layoutTitleBar, tvTitle);
    }
    // id still holds the failed lookup's ID, which is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
