/*
 * Binds the cuustom_group_text_tips layout to a close image and a tips text view. Its
 * RelativeLayout root is also exposed as relaTips. inflate builds the layout and hands it to bind.
 * bind looks up the two children and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CuustomGroupTextTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTipsClose;

  @NonNull
  public final RelativeLayout relaTips;

  @NonNull
  public final TextView tvCtcTips;

  private CuustomGroupTextTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTipsClose, @NonNull RelativeLayout relaTips,
      @NonNull TextView tvCtcTips) {
    this.rootView = rootView;
    this.imgTipsClose = imgTipsClose;
    this.relaTips = relaTips;
    this.tvCtcTips = tvCtcTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuustomGroupTextTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuustomGroupTextTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // since the root is added to it below.
    View root = inflater.inflate(R.layout.cuustom_group_text_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuustomGroupTextTipsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so it names whichever child was missing.
    int id;
    missingId: {
      id = R.id.img_tips_close;
      ImageView imgTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsClose == null) {
        break missingId;
      }

      // The root itself is the tips layout, so it is cast and stored rather than searched for;
      // relaTips and the private root are the same object.
      RelativeLayout relaTips = (RelativeLayout) rootView;

      id = R.id.tv_ctc_tips;
      TextView tvCtcTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCtcTips == null) {
        break missingId;
      }

      return new CuustomGroupTextTipsBinding((RelativeLayout) rootView, imgTipsClose, relaTips,
          tvCtcTips);
    }
    // Reached only after a break, with id naming the absent view, such as tv_ctc_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
