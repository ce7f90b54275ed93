/*
 * Binds the popup_bargain_tip layout. Its only tracked view is the ConstraintLayout root, which
 * getRoot returns. Both inflate overloads build the view tree and pass it to bind, which only
 * rejects null and casts the root.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class PopupBargainTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopupBargainTipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBargainTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBargainTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is left to addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_bargain_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBargainTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupBargainTipBinding((ConstraintLayout) rootView);
  }
}
