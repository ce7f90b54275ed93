/*
 * Binds the fragment_details_image layout to a DetailsImageViewModel and exposes its ten views
 * looked up by id as final fields, typed as the widgets the constructor receives. The static
 * inflate and bind entry points all target the same layout resource. Those without a component
 * argument pass DataBindingUtil's default component on to the deprecated overloads. A concrete
 * subclass fills the fields in its constructor and implements setViewModel.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.fragment.details.DetailsImageViewModel;

public abstract class FragmentDetailsImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentDetailsImageRecycler;

  @NonNull
  public final View icTransactionProcess;

  @NonNull
  public final ImageView ivVerifiedNumber;

  @NonNull
  public final LinearLayoutCompat llGame;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rcGoodsPropertyConfig;

  @NonNull
  public final RecyclerView rcSiameseNumber;

  @NonNull
  public final RelativeLayout relaSiameseNumber;

  @NonNull
  public final ImageView siameseNumberImg;

  @NonNull
  public final Space spNoVerifiedNumber;

  /**
   * Set through setViewModel and returned unchanged by getViewModel; it is null until a model is
   * provided.
   */
  @Bindable
  protected DetailsImageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in field order, which does not follow their binding slot numbers.
   */
  protected FragmentDetailsImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentDetailsImageRecycler, View icTransactionProcess,
      ImageView ivVerifiedNumber, LinearLayoutCompat llGame, LinearLayout llMore,
      RecyclerView rcGoodsPropertyConfig, RecyclerView rcSiameseNumber,
      RelativeLayout relaSiameseNumber, ImageView siameseNumberImg, Space spNoVerifiedNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDetailsImageRecycler = fragmentDetailsImageRecycler;
    this.icTransactionProcess = icTransactionProcess;
    this.ivVerifiedNumber = ivVerifiedNumber;
    this.llGame = llGame;
    this.llMore = llMore;
    this.rcGoodsPropertyConfig = rcGoodsPropertyConfig;
    this.rcSiameseNumber = rcSiameseNumber;
    this.relaSiameseNumber = relaSiameseNumber;
    this.siameseNumberImg = siameseNumberImg;
    this.spNoVerifiedNumber = spNoVerifiedNumber;
  }

  public abstract void setViewModel(@Nullable DetailsImageViewModel viewModel);

  @Nullable
  public DetailsImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it; the type
    // argument fixes the result type to this class.
    return ViewDataBinding.<FragmentDetailsImageBinding>inflateInternal(inflater, R.layout.fragment_details_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view tree with no parent layout params.
    return ViewDataBinding.<FragmentDetailsImageBinding>inflateInternal(inflater, R.layout.fragment_details_image, null, false, component);
  }

  public static FragmentDetailsImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose layout is fragment_details_image.
    return (FragmentDetailsImageBinding)bind(component, view, R.layout.fragment_details_image);
  }
}
