/*
 * Binds the dialog_main layout, a FrameLayout root holding a BannerView, to typed fields. Either
 * inflate builds the view tree and passes it to bind, or bind is called on an existing tree. bind
 * checks that the banner is present before any binding is built, so every constructed instance
 * holds both views.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;
import com.evsatro.res.banner.BannerView;

public final class DialogMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView dialogMainBanner;

  private DialogMainBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView dialogMainBanner) {
    this.rootView = rootView;
    this.dialogMainBanner = dialogMainBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the root take layout params from parent
    // and still returns the root itself. Because the view is added to parent by hand afterwards,
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_main_banner;
      BannerView dialogMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (dialogMainBanner == null) {
        break missingId;
      }

      return new DialogMainBinding((FrameLayout) rootView, dialogMainBanner);
    }
    // Reached only through the break, so id still holds the banner's ID and the message names that
    // view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
