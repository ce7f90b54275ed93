/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a new view. bind then looks up the arrow image, phrase image and phrase
 * text by ID and fails fast if any is absent.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class ViewBargainPhraseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivPhrase;

  @NonNull
  public final TextView tvPhrase;

  private ViewBargainPhraseBinding(@NonNull View rootView, @NonNull ImageView ivDownArrow,
      @NonNull ImageView ivPhrase, @NonNull TextView tvPhrase) {
    this.rootView = rootView;
    this.ivDownArrow = ivDownArrow;
    this.ivPhrase = ivPhrase;
    this.tvPhrase = tvPhrase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBargainPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated views to parent, which is why bind
    // is handed parent and not the inflated result.
    inflater.inflate(R.layout.view_bargain_phrase, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBargainPhraseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id holds the
    // first missing view's ID; lookups run in declaration order, so a missing ivDownArrow is
    // reported before a missing ivPhrase.
    missingId: {
      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_phrase;
      ImageView ivPhrase = ViewBindings.findChildViewById(rootView, id);
      if (ivPhrase == null) {
        break missingId;
      }

      id = R.id.tv_phrase;
      TextView tvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      return new ViewBargainPhraseBinding(rootView, ivDownArrow, ivPhrase, tvPhrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
