/*
 * Binds a popup layout with a ConstraintLayout root and two text views. Unlike the section
 * bindings, inflate here creates the layout's own root detached, optionally adds it to the given
 * parent, and then binds that root, so getRoot returns the layout's ConstraintLayout rather than
 * the parent.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class PopuwindowAtTheStubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDataAcknowledgment;

  @NonNull
  public final TextView tvLetterOfPreservation;

  private PopuwindowAtTheStubsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDataAcknowledgment, @NonNull TextView tvLetterOfPreservation) {
    this.rootView = rootView;
    this.tvDataAcknowledgment = tvDataAcknowledgment;
    this.tvLetterOfPreservation = tvLetterOfPreservation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowAtTheStubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowAtTheStubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always the layout's own top view
    // and attaching is done by hand below; attachToParent true needs a non-null parent, otherwise
    // addView throws.
    View root = inflater.inflate(R.layout.popuwindow_at_the_stubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowAtTheStubsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_data_acknowledgment;
      TextView tvDataAcknowledgment = ViewBindings.findChildViewById(rootView, id);
      if (tvDataAcknowledgment == null) {
        break missingId;
      }

      id = R.id.tv_letter_of_preservation;
      TextView tvLetterOfPreservation = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterOfPreservation == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new PopuwindowAtTheStubsBinding((ConstraintLayout) rootView, tvDataAcknowledgment,
          tvLetterOfPreservation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
