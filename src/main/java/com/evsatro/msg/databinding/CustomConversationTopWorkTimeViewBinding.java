/*
 * Binds the single customer_work_time text view inside the custom_conversation_top_work_time_view
 * layout, whose root is a LinearLayout. The inflate overloads inflate that layout and call bind.
 * Because bind has only one lookup, it throws directly instead of using a labeled block.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomConversationTopWorkTimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerWorkTime;

  private CustomConversationTopWorkTimeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerWorkTime) {
    this.rootView = rootView;
    this.customerWorkTime = customerWorkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConversationTopWorkTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConversationTopWorkTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here. If attachToParent is true, the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.custom_conversation_top_work_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConversationTopWorkTimeViewBinding bind(@NonNull View rootView) {
    int id = R.id.customer_work_time;
    TextView customerWorkTime = ViewBindings.findChildViewById(rootView, id);
    // A null result means no descendant of rootView carries this id, and the exception names that
    // id through getResourceName.
    if (customerWorkTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout, or the cast throws ClassCastException.
    return new CustomConversationTopWorkTimeViewBinding((LinearLayout) rootView, customerWorkTime);
  }
}
