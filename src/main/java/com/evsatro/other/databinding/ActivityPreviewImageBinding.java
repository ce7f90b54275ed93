/*
 * Abstract binding for R.layout.activity_preview_image that exposes a page counter text view, a
 * view pager and a plain status-bar view. The inflate overloads all end in inflateInternal, and
 * the bind overloads end in ViewDataBinding.bind. Each passes the layout id so the library can
 * build the matching subclass. The three view fields are final and set once by the protected
 * constructor.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.other.R;

public abstract class ActivityPreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView previewImageCount;

  @NonNull
  public final ViewPager previewImagePager;

  @NonNull
  public final View previewImageStatusBar;

  /**
   * Stores views the subclass has already cast; the first three arguments go unchanged to the
   * ViewDataBinding constructor.
   */
  protected ActivityPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView previewImageCount,
      ViewPager previewImagePager,
      View previewImageStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImageCount = previewImageCount;
    this.previewImagePager = previewImagePager;
    this.previewImageStatusBar = previewImageStatusBar;
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil so callers that have none can use the
    // four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root may still be given,
    // or be null.
    return ViewDataBinding.<ActivityPreviewImageBinding>inflateInternal(inflater, R.layout.activity_preview_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that ends in an unattached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must place
    // it in a hierarchy.
    return ViewDataBinding.<ActivityPreviewImageBinding>inflateInternal(inflater, R.layout.activity_preview_image, null, false, component);
  }

  public static ActivityPreviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from R.layout.activity_preview_image, because the layout
    // id chooses the implementation that is built.
    return (ActivityPreviewImageBinding)bind(component, view, R.layout.activity_preview_image);
  }
}
