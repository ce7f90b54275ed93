/*
 * Binds the numeric variant of the after-sale single input item, whose ids carry a _num suffix: a
 * LinearLayout root with an ImageView, an AppCompatEditText, and must and title text views.
 * inflate builds the view tree from R.layout.item_aftersale_single_input_number and passes its
 * root to bind. bind resolves the four children by id and either returns a fully populated binding
 * or throws NullPointerException naming the first missing id.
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

public final class ItemAftersaleSingleInputNumberBinding implements ViewBinding {
  /**
   * The same LinearLayout instance that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAftersaleSingleInputClearNum;

  @NonNull
  public final AppCompatEditText itemAftersaleSingleInputEtNum;

  @NonNull
  public final TextView itemAftersaleSingleInputMustNum;

  @NonNull
  public final TextView itemAftersaleSingleInputTitleNum;

  private ItemAftersaleSingleInputNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAftersaleSingleInputClearNum,
      @NonNull AppCompatEditText itemAftersaleSingleInputEtNum,
      @NonNull TextView itemAftersaleSingleInputMustNum,
      @NonNull TextView itemAftersaleSingleInputTitleNum) {
    this.rootView = rootView;
    this.itemAftersaleSingleInputClearNum = itemAftersaleSingleInputClearNum;
    this.itemAftersaleSingleInputEtNum = itemAftersaleSingleInputEtNum;
    this.itemAftersaleSingleInputMustNum = itemAftersaleSingleInputMustNum;
    this.itemAftersaleSingleInputTitleNum = itemAftersaleSingleInputTitleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleSingleInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the view themselves; the result has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleSingleInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout parameters here; the explicit addView
    // below does the attaching, so the method returns the item root, not the parent.
    View root = inflater.inflate(R.layout.item_aftersale_single_input_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleSingleInputNumberBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, so the first missing view reported is
      // the earliest in that order.
      id = R.id.item_aftersale_single_input_clear_num;
      ImageView itemAftersaleSingleInputClearNum = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleInputClearNum == null) {
        break missingId;
      }

      id = R.id.item_aftersale_single_input_et_num;
      AppCompatEditText itemAftersaleSingleInputEtNum = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleInputEtNum == null) {
        break missingId;
      }

      id = R.id.item_aftersale_single_input_must_num;
      TextView itemAftersaleSingleInputMustNum = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleInputMustNum == null) {
        break missingId;
      }

      id = R.id.item_aftersale_single_input_title_num;
      TextView itemAftersaleSingleInputTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleInputTitleNum == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the top view is not a LinearLayout, even
      // when all four children were found.
      return new ItemAftersaleSingleInputNumberBinding((LinearLayout) rootView,
          itemAftersaleSingleInputClearNum, itemAftersaleSingleInputEtNum,
          itemAftersaleSingleInputMustNum, itemAftersaleSingleInputTitleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only the title view yields a message ending in
    // id/item_aftersale_single_input_title_num.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
