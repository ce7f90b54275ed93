/*
 * Wraps the after-sale multiple select item, a LinearLayout with content, must and title text
 * views, in a holder whose fields are all final. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing root to bind. Both paths end in the same id checks,
 * which return a complete holder or throw NullPointerException.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class ItemAftersaleMultipleSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAftersaleMultipleSelectContent;

  @NonNull
  public final TextView itemAftersaleMultipleSelectMust;

  @NonNull
  public final TextView itemAftersaleMultipleSelectTitle;

  private ItemAftersaleMultipleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAftersaleMultipleSelectContent,
      @NonNull TextView itemAftersaleMultipleSelectMust,
      @NonNull TextView itemAftersaleMultipleSelectTitle) {
    this.rootView = rootView;
    this.itemAftersaleMultipleSelectContent = itemAftersaleMultipleSelectContent;
    this.itemAftersaleMultipleSelectMust = itemAftersaleMultipleSelectMust;
    this.itemAftersaleMultipleSelectTitle = itemAftersaleMultipleSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so that it can build layout parameters from the
    // root's layout_ attributes; passing false keeps the inflater from adding the view itself.
    View root = inflater.inflate(R.layout.item_aftersale_multiple_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleMultipleSelectBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The label lets any failed lookup jump straight past the return to the shared error path.
    missingId: {
      id = R.id.item_aftersale_multiple_select_content;
      TextView itemAftersaleMultipleSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleMultipleSelectContent == null) {
        break missingId;
      }

      id = R.id.item_aftersale_multiple_select_must;
      TextView itemAftersaleMultipleSelectMust = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleMultipleSelectMust == null) {
        break missingId;
      }

      id = R.id.item_aftersale_multiple_select_title;
      TextView itemAftersaleMultipleSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleMultipleSelectTitle == null) {
        break missingId;
      }

      return new ItemAftersaleMultipleSelectBinding((LinearLayout) rootView,
          itemAftersaleMultipleSelectContent, itemAftersaleMultipleSelectMust,
          itemAftersaleMultipleSelectTitle);
    }
    // For example, if content and must are found but title is not, id holds
    // R.id.item_aftersale_multiple_select_title, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
