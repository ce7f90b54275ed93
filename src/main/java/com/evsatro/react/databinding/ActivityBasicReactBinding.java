/*
 * Binds the activity_basic_react layout to a holder object. Both inflate overloads end in bind,
 * which looks up the single required child, the FrameLayout lay_react_container. bind wraps that
 * child and the root LinearLayout in an immutable binding. A layout without that child fails at
 * bind time with a NullPointerException that names the missing id.
 */
package com.evsatro.react.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.react.R;

public final class ActivityBasicReactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layReactContainer;

  private ActivityBasicReactBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layReactContainer) {
    this.rootView = rootView;
    this.layReactContainer = layReactContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicReactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicReactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and the root is added by hand afterwards. When
    // attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_basic_react, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicReactBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.lay_react_container;
      FrameLayout layReactContainer = ViewBindings.findChildViewById(rootView, id);
      if (layReactContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBasicReactBinding((LinearLayout) rootView, layReactContainer);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
