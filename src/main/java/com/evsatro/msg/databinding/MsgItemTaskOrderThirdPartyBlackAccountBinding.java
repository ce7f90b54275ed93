/*
 * View binding for a layout with no bound child views. The root it exposes is the parent the
 * layout's views were inflated into.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderThirdPartyBlackAccountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MsgItemTaskOrderThirdPartyBlackAccountBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderThirdPartyBlackAccountBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check gives a null parent a named
    // exception. The views could not be attached without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children are attached to parent and the returned view is not used. That is why
    // bind receives parent.
    inflater.inflate(R.layout.msg_item_task_order_third_party_black_account, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderThirdPartyBlackAccountBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so a non-null root is its only requirement.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MsgItemTaskOrderThirdPartyBlackAccountBinding(rootView);
  }
}
