/*
 * Holds typed references to the icon ImageView and question TextView of the
 * item_goods_quick_shortcut layout under its LinearLayout root. Inflation always goes through
 * bind. bind resolves both children by id in order and either builds the holder or throws, naming
 * the first id not found.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class ItemGoodsQuickShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuickShortcutIcon;

  @NonNull
  public final TextView tvQuickShortcutQuestion;

  private ItemGoodsQuickShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuickShortcutIcon, @NonNull TextView tvQuickShortcutQuestion) {
    this.rootView = rootView;
    this.ivQuickShortcutIcon = ivQuickShortcutIcon;
    this.tvQuickShortcutQuestion = tvQuickShortcutQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsQuickShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsQuickShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of the parent. The root is then
    // added by hand when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_goods_quick_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsQuickShortcutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_quick_shortcut_icon;
      ImageView ivQuickShortcutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickShortcutIcon == null) {
        break missingId;
      }

      id = R.id.tv_quick_shortcut_question;
      TextView tvQuickShortcutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickShortcutQuestion == null) {
        break missingId;
      }

      return new ItemGoodsQuickShortcutBinding((LinearLayout) rootView, ivQuickShortcutIcon,
          tvQuickShortcutQuestion);
    }
    // Turns the failing id into its full resource name for the message. For example, when neither
    // child exists the icon id is reported, since the icon is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
