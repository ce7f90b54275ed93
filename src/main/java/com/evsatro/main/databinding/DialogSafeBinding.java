/*
 * Binds the dialog_safe layout to fields for its RelativeLayout root, a cancel button, a close
 * image, a bottom layout and three text views; unlike the risk dialog binding it has no shield
 * field. inflate creates the tree and passes it to bind. bind must find all six children before a
 * binding exists, so each field of a constructed instance refers to a real view.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class DialogSafeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout linearBottom;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView queryResult;

  @NonNull
  public final TextView timeText;

  private DialogSafeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView imgClose, @NonNull RelativeLayout linearBottom,
      @NonNull TextView number, @NonNull TextView queryResult, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgClose = imgClose;
    this.linearBottom = linearBottom;
    this.number = number;
    this.queryResult = queryResult;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params and is attached separately. As a
    // result the returned binding always wraps the inflated root, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and each one overwrites id first. A break therefore exits
    // with id naming the first child that was not found, and later children are not checked.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      RelativeLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.queryResult;
      TextView queryResult = ViewBindings.findChildViewById(rootView, id);
      if (queryResult == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown after all six lookups have succeeded.
      return new DialogSafeBinding((RelativeLayout) rootView, btnCancel, imgClose, linearBottom,
          number, queryResult, timeText);
    }
    // Example: with number absent, id is R.id.number and the NullPointerException message carries
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
