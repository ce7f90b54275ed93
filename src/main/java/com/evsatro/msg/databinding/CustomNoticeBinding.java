/*
 * Binds the custom_notice layout to typed references for its icon, bar, title and message views.
 * Its root LinearLayout also serves as the customNoticeLayout field. inflate builds the layout and
 * delegates to bind. bind finds the four child views by id and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;

public final class CustomNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView customNoticeIcon;

  @NonNull
  public final LinearLayout customNoticeLayout;

  @NonNull
  public final RelativeLayout customNoticeLayoutBar;

  @NonNull
  public final TextView customNoticeMessage;

  @NonNull
  public final TextView customNoticeTitle;

  /**
   * Private, so the only way to get an instance is through bind after all lookups have succeeded.
   */
  private CustomNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView customNoticeIcon, @NonNull LinearLayout customNoticeLayout,
      @NonNull RelativeLayout customNoticeLayoutBar, @NonNull TextView customNoticeMessage,
      @NonNull TextView customNoticeTitle) {
    this.rootView = rootView;
    this.customNoticeIcon = customNoticeIcon;
    this.customNoticeLayout = customNoticeLayout;
    this.customNoticeLayoutBar = customNoticeLayoutBar;
    this.customNoticeMessage = customNoticeMessage;
    this.customNoticeTitle = customNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNoticeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after the block names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.custom_notice_icon;
      ShapeableImageView customNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (customNoticeIcon == null) {
        break missingId;
      }

      // The root is itself the notice layout, so it is cast and stored directly rather than looked
      // up, since the child search runs only below the root.
      LinearLayout customNoticeLayout = (LinearLayout) rootView;

      id = R.id.custom_notice_layout_bar;
      RelativeLayout customNoticeLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (customNoticeLayoutBar == null) {
        break missingId;
      }

      id = R.id.custom_notice_message;
      TextView customNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (customNoticeMessage == null) {
        break missingId;
      }

      id = R.id.custom_notice_title;
      TextView customNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (customNoticeTitle == null) {
        break missingId;
      }

      // customNoticeLayout and the private root refer to the same LinearLayout object.
      return new CustomNoticeBinding((LinearLayout) rootView, customNoticeIcon, customNoticeLayout,
          customNoticeLayoutBar, customNoticeMessage, customNoticeTitle);
    }
    // Reached only through a break, for example with id set to custom_notice_message when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
