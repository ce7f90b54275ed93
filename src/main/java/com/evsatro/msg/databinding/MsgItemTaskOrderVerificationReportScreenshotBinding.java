/*
 * Binds a layout whose root is itself a single ImageView, so the root and ivItemImg refer to the
 * same object. The inflate overloads create the view without attaching it, add it to parent only
 * on request, then pass it to bind, which does no lookup and only casts.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

/**
 * 附件截图
 */
public final class MsgItemTaskOrderVerificationReportScreenshotBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivItemImg;

  private MsgItemTaskOrderVerificationReportScreenshotBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivItemImg) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderVerificationReportScreenshotBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTaskOrderVerificationReportScreenshotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own ImageView; attaching,
    // when asked, is done by addView, and then parent must not be null.
    View root = inflater.inflate(R.layout.msg_item_task_order_verification_report_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTaskOrderVerificationReportScreenshotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivItemImg = (ImageView) rootView;

    return new MsgItemTaskOrderVerificationReportScreenshotBinding((ImageView) rootView, ivItemImg
        );
  }
}
