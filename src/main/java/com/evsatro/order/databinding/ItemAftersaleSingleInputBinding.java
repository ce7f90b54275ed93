/*
 * Holds the views of the after-sale single input item: a LinearLayout root with an ImageView named
 * clear, an AppCompatEditText, and must and title text views. bind is the single point where views
 * are resolved, in the order clear, edit text, must, title. Both inflate overloads route through
 * it after inflating R.layout.item_aftersale_single_input.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class ItemAftersaleSingleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView here; bind requires it, so a layout without it cannot be bound.
   */
  @NonNull
  public final ImageView itemAftersaleSingleInputClear;

  @NonNull
  public final AppCompatEditText itemAftersaleSingleInputEt;

  @NonNull
  public final TextView itemAftersaleSingleInputMust;

  @NonNull
  public final TextView itemAftersaleSingleInputTitle;

  private ItemAftersaleSingleInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAftersaleSingleInputClear,
      @NonNull AppCompatEditText itemAftersaleSingleInputEt,
      @NonNull TextView itemAftersaleSingleInputMust,
      @NonNull TextView itemAftersaleSingleInputTitle) {
    this.rootView = rootView;
    this.itemAftersaleSingleInputClear = itemAftersaleSingleInputClear;
    this.itemAftersaleSingleInputEt = itemAftersaleSingleInputEt;
    this.itemAftersaleSingleInputMust = itemAftersaleSingleInputMust;
    this.itemAftersaleSingleInputTitle = itemAftersaleSingleInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the item's own root, which is what bind
    // expects; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.item_aftersale_single_input, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null on this path, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleSingleInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The block is left either by the return of a complete binding or by a break that carries the
    // failing id to the throw.
    missingId: {
      id = R.id.item_aftersale_single_input_clear;
      // If the layout has no view with this id, the check below fails before the edit text is even
      // looked up.
      ImageView itemAftersaleSingleInputClear = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleInputClear == null) {
        break missingId;
      }

      id = R.id.item_aftersale_single_input_et;
      AppCompatEditText itemAftersaleSingleInputEt = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleInputEt == null) {
        break missingId;
      }

      id = R.id.item_aftersale_single_input_must;
      TextView itemAftersaleSingleInputMust = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleInputMust == null) {
        break missingId;
      }

      id = R.id.item_aftersale_single_input_title;
      TextView itemAftersaleSingleInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleInputTitle == null) {
        break missingId;
      }

      return new ItemAftersaleSingleInputBinding((LinearLayout) rootView,
          itemAftersaleSingleInputClear, itemAftersaleSingleInputEt, itemAftersaleSingleInputMust,
          itemAftersaleSingleInputTitle);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
