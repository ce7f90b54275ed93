/*
 * Holds typed references to the views of the activity_server_region_picker layout, together with
 * the ServerRegionPickerViewModel bound to it. The static inflate methods build the view hierarchy
 * from that layout, and the bind methods wrap a view already inflated from it. Both paths go
 * through ViewDataBinding, which creates the concrete subclass and passes each located view into
 * the protected constructor. Callers then hand a model to setViewModel and read it back through
 * getViewModel.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.labels.BisectionLabelView;
import com.evsatro.res.progressview.ProgressRelativeLayout;

/**
 * Abstract, so the layout's expressions live in ActivityServerRegionPickerBindingImpl; this type
 * fixes only the public view fields and the factory methods that callers depend on.
 */
public abstract class ActivityServerRegionPickerBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor from views already located in
   * the inflated layout; the fields keep pointing at the same views when the model changes.
   */
  @NonNull
  public final BisectionLabelView lbScreenshotMethod;

  @NonNull
  public final LinearLayoutCompat llScreenshotMethod;

  @NonNull
  public final TitleBar serverRegionPickerBar;

  @NonNull
  public final RelativeLayout serverRegionPickerBottomLayout;

  @NonNull
  public final ShapeableImageView serverRegionPickerGameIcon;

  @NonNull
  public final ProgressRelativeLayout serverRegionPickerProgress;

  @NonNull
  public final RecyclerView serverRegionPickerRv;

  @NonNull
  public final TextView serverRegionPickerXiaomi;

  @NonNull
  public final LinearLayout serverRegionPickerXiaomiLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReselect;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected ServerRegionPickerViewModel mViewModel;

  protected ActivityServerRegionPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BisectionLabelView lbScreenshotMethod,
      LinearLayoutCompat llScreenshotMethod, TitleBar serverRegionPickerBar,
      RelativeLayout serverRegionPickerBottomLayout, ShapeableImageView serverRegionPickerGameIcon,
      ProgressRelativeLayout serverRegionPickerProgress, RecyclerView serverRegionPickerRv,
      TextView serverRegionPickerXiaomi, LinearLayout serverRegionPickerXiaomiLayout,
      TextView tvNext, TextView tvReselect, TextView tvTip) {
    // The third argument is the number of observable fields the subclass watches; ViewDataBinding
    // sizes its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.lbScreenshotMethod = lbScreenshotMethod;
    this.llScreenshotMethod = llScreenshotMethod;
    this.serverRegionPickerBar = serverRegionPickerBar;
    this.serverRegionPickerBottomLayout = serverRegionPickerBottomLayout;
    this.serverRegionPickerGameIcon = serverRegionPickerGameIcon;
    this.serverRegionPickerProgress = serverRegionPickerProgress;
    this.serverRegionPickerRv = serverRegionPickerRv;
    this.serverRegionPickerXiaomi = serverRegionPickerXiaomi;
    this.serverRegionPickerXiaomiLayout = serverRegionPickerXiaomiLayout;
    this.tvNext = tvNext;
    this.tvReselect = tvReselect;
    this.tvTip = tvTip;
  }

  /**
   * ActivityServerRegionPickerBindingImpl stores the model, marks every binding block dirty and
   * requests a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ServerRegionPickerViewModel viewModel);

  @Nullable
  public ServerRegionPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityServerRegionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil, so
    // both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServerRegionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_server_region_picker under root, attaching it
    // only when attachToRoot is true, and returns the binding for the new root view.
    return ViewDataBinding.<ActivityServerRegionPickerBinding>inflateInternal(inflater, R.layout.activity_server_region_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServerRegionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServerRegionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the root comes back detached and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityServerRegionPickerBinding>inflateInternal(inflater, R.layout.activity_server_region_picker, null, false, component);
  }

  public static ActivityServerRegionPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServerRegionPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding class for the view; the cast relies on the
    // view having been inflated from R.layout.activity_server_region_picker.
    return (ActivityServerRegionPickerBinding)bind(component, view, R.layout.activity_server_region_picker);
  }
}
