/*
 * Wraps a list-item layout of a number label, an image, an editable reply field and a title in
 * typed view fields. The inflate overloads create the view tree and pass it to bind, which
 * resolves all four children by ID. bind builds the holder only when every one of them exists, so
 * callers get either a complete binding or an exception.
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

public final class ItemConsultionInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consultingNumber;

  @NonNull
  public final ImageView hotImg;

  /**
   * This is the field the user types a reply into. The binding only holds the reference and reads
   * no text from it.
   */
  @NonNull
  public final EditText textReply;

  @NonNull
  public final TextView title;

  private ItemConsultionInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultingNumber, @NonNull ImageView hotImg, @NonNull EditText textReply,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.consultingNumber = consultingNumber;
    this.hotImg = hotImg;
    this.textReply = textReply;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation, and attaching is done
    // afterwards. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_consultion_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultionInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order consulting_number, hot_img, text_reply, title, and the
    // first null one ends the block. Because id is reassigned before each lookup, the message
    // below names exactly that child.
    missingId: {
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

      id = R.id.text_reply;
      EditText textReply = ViewBindings.findChildViewById(rootView, id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new ItemConsultionInputBinding((LinearLayout) rootView, consultingNumber, hotImg,
          textReply, title);
    }
    // The numeric ID is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
