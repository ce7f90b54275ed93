/*
 * Holds typed references to the thirteen views of activity_my_consult_detail and a slot for a
 * MyConsultationDetailViewModel. The views are account and price text views, two icons, a
 * ShapeableImageView, a TitleBar, several layout containers and one RecyclerView. Every inflate
 * and bind overload goes through ViewDataBinding with R.layout.activity_my_consult_detail. Forms
 * without a component argument use DataBindingUtil.getDefaultComponent(). The concrete subclass
 * implements setViewModel and decides how a new model leads to a rebind.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.consultationResponse.MyConsultationDetailViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityMyConsultDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ImageView accountType;

  @NonNull
  public final ImageView buyAndGuarantee;

  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final RelativeLayout itemLinear;

  /**
   * The only RecyclerView exposed here. The concrete binding also fills a second list that stays
   * private.
   */
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final RelativeLayout itemRela;

  @NonNull
  public final LinearLayout moreProblemLinear;

  @NonNull
  public final LinearLayout moreProblemRecyc;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout relaContent;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Set only through setViewModel. getViewModel returns whatever was stored last, or null before
   * any call.
   */
  @Bindable
  protected MyConsultationDetailViewModel mViewModel;

  /**
   * Parameters follow field order. The concrete class passes each view cast from its slot in the
   * bindings array, so the order must match the casts there.
   */
  protected ActivityMyConsultDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountAddress, TextView accountNumber, ImageView accountType,
      ImageView buyAndGuarantee, ShapeableImageView gameImg, RelativeLayout itemLinear,
      RecyclerView itemRecycler, RelativeLayout itemRela, LinearLayout moreProblemLinear,
      LinearLayout moreProblemRecyc, TextView price, RelativeLayout relaContent,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.buyAndGuarantee = buyAndGuarantee;
    this.gameImg = gameImg;
    this.itemLinear = itemLinear;
    this.itemRecycler = itemRecycler;
    this.itemRela = itemRela;
    this.moreProblemLinear = moreProblemLinear;
    this.moreProblemRecyc = moreProblemRecyc;
    this.price = price;
    this.relaContent = relaContent;
    this.titleBar = titleBar;
  }

  /**
   * The implementation records a dirty bit and requests a rebind, so views update on a later pass
   * rather than inside this call.
   */
  public abstract void setViewModel(@Nullable MyConsultationDetailViewModel viewModel);

  @Nullable
  public MyConsultationDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attach choice through to inflation. A non-null root still supplies
    // layout params when attachToRoot is false.
    return ViewDataBinding.<ActivityMyConsultDetailBinding>inflateInternal(inflater, R.layout.activity_my_consult_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyConsultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent.
    return ViewDataBinding.<ActivityMyConsultDetailBinding>inflateInternal(inflater, R.layout.activity_my_consult_detail, null, false, component);
  }

  @NonNull
  public static ActivityMyConsultDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyConsultDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that has already been inflated. The cast assumes it came from
    // activity_my_consult_detail.
    return (ActivityMyConsultDetailBinding)bind(component, view, R.layout.activity_my_consult_detail);
  }
}
