/*
 * View-binding holder for item_option_picker, whose layout is a single TextView that serves as
 * both the root and the itemOptionPickerTv field. inflate creates the view and hands it to bind,
 * which wraps it without any child lookup.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class ItemOptionPickerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemOptionPickerTv;

  private ItemOptionPickerBinding(@NonNull TextView rootView, @NonNull TextView itemOptionPickerTv) {
    this.rootView = rootView;
    this.itemOptionPickerTv = itemOptionPickerTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout parameters, then adds
    // the view itself; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_option_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionPickerBinding bind(@NonNull View rootView) {
    // Fails at once with the parameter name when the view is null, even though the parameter is
    // annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so both fields refer to the same object; a root that is
    // not a TextView fails this cast.
    TextView itemOptionPickerTv = (TextView) rootView;

    return new ItemOptionPickerBinding((TextView) rootView, itemOptionPickerTv);
  }
}
