/*
 * Wraps a numeric-reply list item in typed view fields. Besides a number label, an image, a title
 * and an editable number field, it holds a nested row with its own label and four text views for
 * price-related values. The inflate overloads create the view tree and pass it to bind, which
 * resolves all nine children by ID. bind builds the holder only when every child exists and
 * otherwise throws an exception naming the first one missing.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.other.R;

public final class ItemConsultionNumberInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalPrice;

  /**
   * This is a nested LinearLayout found by its own ID, distinct from rootView, unlike the
   * custom-choice layout where the container is the root itself.
   */
  @NonNull
  public final LinearLayout arrivalPriceLinear;

  @NonNull
  public final TextView arrivalPriceText;

  @NonNull
  public final TextView consignmentFee;

  @NonNull
  public final TextView consultingNumber;

  @NonNull
  public final ImageView hotImg;

  @NonNull
  public final TextView setPrice;

  /**
   * This is the editable field for the numeric reply. The binding keeps only the reference and
   * sets no input type or listener.
   */
  @NonNull
  public final EditText textNumberReply;

  @NonNull
  public final TextView title;

  private ItemConsultionNumberInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrivalPrice, @NonNull LinearLayout arrivalPriceLinear,
      @NonNull TextView arrivalPriceText, @NonNull TextView consignmentFee,
      @NonNull TextView consultingNumber, @NonNull ImageView hotImg, @NonNull TextView setPrice,
      @NonNull EditText textNumberReply, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrivalPrice = arrivalPrice;
    this.arrivalPriceLinear = arrivalPriceLinear;
    this.arrivalPriceText = arrivalPriceText;
    this.consignmentFee = consignmentFee;
    this.consultingNumber = consultingNumber;
    this.hotImg = hotImg;
    this.setPrice = setPrice;
    this.textNumberReply = textNumberReply;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultionNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultionNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens in the step below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_consultion_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultionNumberInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Nine lookups run in the order arrivalPrice, arrivalPriceLinear, arrivalPriceText,
    // consignmentFee, consulting_number, hot_img, setPrice, text_number_reply, title. The first
    // null one breaks out with id still set to it. For example, if only setPrice is absent, the
    // first six lookups succeed and the error names setPrice.
    missingId: {
      id = R.id.arrivalPrice;
      TextView arrivalPrice = ViewBindings.findChildViewById(rootView, id);
      if (arrivalPrice == null) {
        break missingId;
      }

      id = R.id.arrivalPriceLinear;
      // findChildViewById searches by ID, so it finds this row even though it sits inside the root
      // rather than being the root.
      LinearLayout arrivalPriceLinear = ViewBindings.findChildViewById(rootView, id);
      if (arrivalPriceLinear == null) {
        break missingId;
      }

      id = R.id.arrivalPriceText;
      TextView arrivalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalPriceText == null) {
        break missingId;
      }

      id = R.id.consignmentFee;
      TextView consignmentFee = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFee == null) {
        break missingId;
      }

      id = R.id.consulting_number;
      TextView consultingNumber = ViewBindings.findChildViewById(rootView, id);
      if (consultingNumber == null) {
        break missingId;
      }

      id = R.id.hot_img;
      ImageView hotImg = ViewBindings.findChildViewById(rootView, id);
      if (hotImg == null) {
        break missingId;
      }

      id = R.id.setPrice;
      TextView setPrice = ViewBindings.findChildViewById(rootView, id);
      if (setPrice == null) {
        break missingId;
      }

      id = R.id.text_number_reply;
      EditText textNumberReply = ViewBindings.findChildViewById(rootView, id);
      if (textNumberReply == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root is
      // some other type.
      return new ItemConsultionNumberInputBinding((LinearLayout) rootView, arrivalPrice,
          arrivalPriceLinear, arrivalPriceText, consignmentFee, consultingNumber, hotImg, setPrice,
          textNumberReply, title);
    }
    // The resource name of the failing ID becomes part of the exception message, which makes a
    // mismatch between layout and binding easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
