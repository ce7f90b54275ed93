/*
 * Gives typed access to the after-sale multi input item: a LinearLayout root holding an
 * AppCompatEditText plus must, title and text_number text views. The two inflate overloads share
 * one path into bind, which resolves all four children before any object is created. As a result,
 * a binding never exists with a null field.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class ItemAftersaleMultiInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable field is an AppCompatEditText, so a view with this id of another type makes bind
   * fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatEditText itemAftersaleMultiInputEt;

  @NonNull
  public final TextView itemAftersaleMultiInputMust;

  @NonNull
  public final TextView itemAftersaleMultiInputTitle;

  @NonNull
  public final TextView textNumber;

  private ItemAftersaleMultiInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText itemAftersaleMultiInputEt,
      @NonNull TextView itemAftersaleMultiInputMust, @NonNull TextView itemAftersaleMultiInputTitle,
      @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.itemAftersaleMultiInputEt = itemAftersaleMultiInputEt;
    this.itemAftersaleMultiInputMust = itemAftersaleMultiInputMust;
    this.itemAftersaleMultiInputTitle = itemAftersaleMultiInputTitle;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleMultiInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached view without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleMultiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent, which bind
    // needs; attachment happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_aftersale_multi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleMultiInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_aftersale_multi_input_et;
      AppCompatEditText itemAftersaleMultiInputEt = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleMultiInputEt == null) {
        break missingId;
      }

      id = R.id.item_aftersale_multi_input_must;
      TextView itemAftersaleMultiInputMust = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleMultiInputMust == null) {
        break missingId;
      }

      id = R.id.item_aftersale_multi_input_title;
      TextView itemAftersaleMultiInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleMultiInputTitle == null) {
        break missingId;
      }

      // text_number is checked last; if only it is missing, the three views already found are
      // dropped and the throw below names id/text_number.
      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ItemAftersaleMultiInputBinding((LinearLayout) rootView, itemAftersaleMultiInputEt,
          itemAftersaleMultiInputMust, itemAftersaleMultiInputTitle, textNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
