/*
 * Wraps a list-item layout of a number label, an image, a RecyclerView of options and a title in
 * typed view fields. inflate creates the view tree and hands it to bind, which resolves each child
 * by ID and returns a holder only when all four are present. Otherwise it throws an exception
 * naming the first child it could not find.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.other.R;

public final class ItemConsultionMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consultingNumber;

  @NonNull
  public final ImageView imgHot;

  /**
   * Only the RecyclerView reference is kept. bind sets no adapter or layout manager, so the caller
   * must supply them before any options appear.
   */
  @NonNull
  public final RecyclerView multipleRecycler;

  @NonNull
  public final TextView title;

  private ItemConsultionMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultingNumber, @NonNull ImageView imgHot,
      @NonNull RecyclerView multipleRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.consultingNumber = consultingNumber;
    this.imgHot = imgHot;
    this.multipleRecycler = multipleRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultionMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultionMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false and attaches separately. Calling it with attachToParent
    // true and a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_consultion_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultionMultipleChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order consulting_number, img_hot, multiple_recycler, title. id is updated
    // before each one, so a break leaves it pointing at the missing child.
    missingId: {
      id = R.id.consulting_number;
      TextView consultingNumber = ViewBindings.findChildViewById(rootView, id);
      if (consultingNumber == null) {
        break missingId;
      }

      // This layout uses the ID img_hot, while the input and single-choice layouts use hot_img, so
      // a shared helper cannot assume one name.
      id = R.id.img_hot;
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.multiple_recycler;
      RecyclerView multipleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (multipleRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ItemConsultionMultipleChoiceBinding((LinearLayout) rootView, consultingNumber,
          imgHot, multipleRecycler, title);
    }
    // The failing ID is resolved to its resource name and placed in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
