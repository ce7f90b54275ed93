/*
 * Holds the root RadioButton of item_radio_button_tow; with no child views that have ids, inflate
 * and bind only create or wrap that single view.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class ItemRadioButtonTowBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemRadioButtonTowBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonTowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters; the manual addView needs
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_radio_button_tow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonTowBinding bind(@NonNull View rootView) {
    // A null view is reported by parameter name instead of yielding a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds only when the view is a RadioButton; any other type fails the cast.
    return new ItemRadioButtonTowBinding((RadioButton) rootView);
  }
}
