/*
 * Binds the dialog_risk layout to public fields: a RelativeLayout root with a cancel button, a
 * close image, a bottom layout and four text views. inflate creates the tree and hands it to bind.
 * bind looks up each required child in a fixed order. It either builds the binding with all seven
 * children or throws an exception that names the first child it could not find.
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

public final class DialogRiskBinding implements ViewBinding {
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
  public final TextView shield;

  @NonNull
  public final TextView timeText;

  private DialogRiskBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView imgClose, @NonNull RelativeLayout linearBottom,
      @NonNull TextView number, @NonNull TextView queryResult, @NonNull TextView shield,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgClose = imgClose;
    this.linearBottom = linearBottom;
    this.number = number;
    this.queryResult = queryResult;
    this.shield = shield;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root resolve its layout params, while attach stays false so the
    // inflated root, not parent, is returned. The manual addView then requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching rootView's descendants. Breaking out therefore leaves
    // id on the child that was absent. The remaining lookups are skipped, so only the first
    // missing view in this order is reported.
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

      id = R.id.shield;
      TextView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new DialogRiskBinding((RelativeLayout) rootView, btnCancel, imgClose, linearBottom,
          number, queryResult, shield, timeText);
    }
    // Example: if btnCancel was found but imgClose was not, id equals R.id.imgClose and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
