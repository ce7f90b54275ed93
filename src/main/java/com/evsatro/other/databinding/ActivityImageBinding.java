/*
 * Abstract binding for R.layout.activity_image that holds typed references to an image view, a
 * title bar, a counter text view and a view pager. Every static factory funnels into one of two
 * library calls: inflateInternal to inflate a new tree, or ViewDataBinding.bind to wrap a view
 * that already exists. Both calls pass R.layout.activity_image so the library can pick the
 * concrete subclass. The view fields are final and assigned once, by a constructor only subclasses
 * can reach.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.other.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TitleBar richImgBar;

  @NonNull
  public final TextView textVernier;

  @NonNull
  public final ViewPager vpMainViewpager;

  /**
   * Takes views the subclass has already located and stores them; _bindingComponent, _root and
   * _localFieldCount go unchanged to the ViewDataBinding constructor.
   */
  protected ActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TitleBar richImgBar,
      TextView textVernier,
      ViewPager vpMainViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.richImgBar = richImgBar;
    this.textVernier = textVernier;
    this.vpMainViewpager = vpMainViewpager;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Looks up the default binding component from DataBindingUtil and delegates to the
    // four-argument overload, so both paths share one inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, null, false, component);
  }

  public static ActivityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.activity_image, since the
    // layout id selects which implementation the library builds.
    return (ActivityImageBinding)bind(component, view, R.layout.activity_image);
  }
}
