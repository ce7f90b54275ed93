/*
 * Binds the recommended-goods footer layout, whose root is itself the single TextView, so inflate
 * builds it and bind only wraps that view without any child lookups.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.main.R;

public final class MainItemRecommendedGoodsFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFooterContent;

  private MainItemRecommendedGoodsFooterBinding(@NonNull TextView rootView,
      @NonNull TextView tvFooterContent) {
    this.rootView = rootView;
    this.tvFooterContent = tvFooterContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRecommendedGoodsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRecommendedGoodsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.main_item_recommended_goods_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRecommendedGoodsFooterBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null argument fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object serves as both root and tvFooterContent; a root that is not a TextView fails
    // this cast with ClassCastException.
    TextView tvFooterContent = (TextView) rootView;

    return new MainItemRecommendedGoodsFooterBinding((TextView) rootView, tvFooterContent);
  }
}
