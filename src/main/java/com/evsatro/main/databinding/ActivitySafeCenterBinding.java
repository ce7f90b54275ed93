/*
 * Typed view holder for the activity_safe_center layout: each final field holds one view with an
 * id, and mViewModel holds the bound SafeCenterViewModel. Every static inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or the base bind with R.layout.activity_safe_center, so
 * the concrete subclass for that layout finds the views and hands them to the protected
 * constructor. Callers then supply data through the abstract setViewModel, whose implementation
 * stores it in mViewModel and schedules a rebind, and getViewModel reads that field back.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.safeCenter.SafeCenterViewModel;
import com.evsatro.res.bar.TitleBar;

/**
 * Abstract because only the layout-specific subclass knows which binding slot holds which view;
 * the view fields are final and are assigned once, in the constructor.
 */
public abstract class ActivitySafeCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBlackNumberQuery;

  @NonNull
  public final LinearLayoutCompat clFeedback;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final LinearLayoutCompat clService;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Number input whose text the implementation binds in both directions to the view model's number
   * field.
   */
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgBlackTrumpetImgPicture;

  /**
   * List whose adapter, item layout binding and linear vertical layout the implementation sets
   * from the view model.
   */
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivTipText;

  @NonNull
  public final LinearLayout lineBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TitleBar safeBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAntiScamGuide;

  @NonNull
  public final TextView tvBlackTrumpetTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final View view6;

  @Bindable
  protected SafeCenterViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of watched observables; the implementation
   * passes 2, one slot for the number field and one for the item list.
   */
  protected ActivitySafeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBlackNumberQuery, LinearLayoutCompat clFeedback,
      ConstraintLayout clReport, LinearLayoutCompat clService, ConstraintLayout constraintLayout,
      EditText etNumber, ImageView imageView, ImageView imageView2, ImageView imgBlackTrumpetImgPicture,
      RecyclerView itemRecycler, ImageView ivFeedback, ImageView ivService, ImageView ivTipText,
      LinearLayout lineBar, LinearLayout linearLayout, TitleBar safeBar, TextView textView,
      TextView tvAntiScamGuide, TextView tvBlackTrumpetTitle, TextView tvFeedback, TextView tvService,
      View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBlackNumberQuery = clBlackNumberQuery;
    this.clFeedback = clFeedback;
    this.clReport = clReport;
    this.clService = clService;
    this.constraintLayout = constraintLayout;
    this.etNumber = etNumber;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgBlackTrumpetImgPicture = imgBlackTrumpetImgPicture;
    this.itemRecycler = itemRecycler;
    this.ivFeedback = ivFeedback;
    this.ivService = ivService;
    this.ivTipText = ivTipText;
    this.lineBar = lineBar;
    this.linearLayout = linearLayout;
    this.safeBar = safeBar;
    this.textView = textView;
    this.tvAntiScamGuide = tvAntiScamGuide;
    this.tvBlackTrumpetTitle = tvBlackTrumpetTitle;
    this.tvFeedback = tvFeedback;
    this.tvService = tvService;
    this.view6 = view6;
  }

  /**
   * Implementations store the value, mark the bindings dirty and request a rebind; null is
   * accepted, and the next pass then hands null text, commands and list to the views.
   */
  public abstract void setViewModel(@Nullable SafeCenterViewModel viewModel);

  @Nullable
  public SafeCenterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySafeCenterBinding>inflateInternal(inflater, R.layout.activity_safe_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, matching the single-argument inflate.
   */
  @NonNull
  @Deprecated
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySafeCenterBinding>inflateInternal(inflater, R.layout.activity_safe_center, null, false, component);
  }

  /**
   * For a view already inflated from activity_safe_center; uses the default binding component.
   */
  public static ActivitySafeCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySafeCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is told the expected layout id, and its result is cast to this type.
    return (ActivitySafeCenterBinding)bind(component, view, R.layout.activity_safe_center);
  }
}
