/*
 * Binds a layout inflated directly into the given parent, with the parent serving as the binding
 * root. bind requires three children, the right arrow, the phrase text and a MediumFontTextView
 * title, and stops at the first one not found.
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
import com.evsatro.res.textView.MediumFontTextView;

public final class ViewBargainPhraseNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvPhrase;

  @NonNull
  public final MediumFontTextView tvPhraseTitle;

  private ViewBargainPhraseNewBinding(@NonNull View rootView, @NonNull ImageView ivArrowRight,
      @NonNull TextView tvPhrase, @NonNull MediumFontTextView tvPhraseTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.tvPhrase = tvPhrase;
    this.tvPhraseTitle = tvPhraseTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBargainPhraseNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the layout there, so bind searches parent for the
    // IDs.
    inflater.inflate(R.layout.view_bargain_phrase_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBargainPhraseNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_phrase;
      TextView tvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      id = R.id.tv_phrase_title;
      // The lookup is typed to MediumFontTextView; a view with this ID of another class would fail
      // at the cast rather than reach the null check.
      MediumFontTextView tvPhraseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseTitle == null) {
        break missingId;
      }

      return new ViewBargainPhraseNewBinding(rootView, ivArrowRight, tvPhrase, tvPhraseTitle);
    }
    // getResourceName turns the last assigned id into its resource name, for example the tv_phrase
    // name when that lookup returned null, and the result is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
