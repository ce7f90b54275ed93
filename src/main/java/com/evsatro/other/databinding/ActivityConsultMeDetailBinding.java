/*
 * Gives typed access to the thirteen views of activity_consult_me_detail and holds one
 * ConsultationResponeMeDetailViewModel. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads reach
 * ViewDataBinding.bind. The data binding runtime therefore picks the concrete subclass, which
 * looks the views up and passes them to the protected constructor. Unlike the plain field storage
 * here, the subclass's setViewModel also schedules a rebind that copies the model's goods entity
 * into the text, image and icon views.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.evsatro.other.ui.activity.consultationResponse.ConsultationResponeMeDetailViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityConsultMeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final TextView accountNumber;

  /**
   * Visible only while the entity's top flag is true, otherwise GONE.
   */
  @NonNull
  public final ImageView accountType;

  /**
   * Visible only while the entity's compensation flag is true, otherwise GONE.
   */
  @NonNull
  public final ImageView buyAndGuarantee;

  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final RelativeLayout itemLinear;

  @NonNull
  public final RecyclerView itemRecycler;

  /**
   * Receives the layout's root view.
   */
  @NonNull
  public final RelativeLayout itemRela;

  /**
   * Shows the formatted price with a leading ￥ sign.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout relaContent;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView sellingRate;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until setViewModel runs; with a null model the subclass clears the message and title
   * texts and hides both flag icons.
   */
  @Bindable
  protected ConsultationResponeMeDetailViewModel mViewModel;

  /**
   * View arguments come in the order the subclass casts them from its bindings array, so the two
   * lists must change together.
   */
  protected ActivityConsultMeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountAddress, TextView accountNumber, ImageView accountType,
      ImageView buyAndGuarantee, ShapeableImageView gameImg, RelativeLayout itemLinear,
      RecyclerView itemRecycler, RelativeLayout itemRela, TextView price,
      RelativeLayout relaContent, TextView saveBtn, TextView sellingRate, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.buyAndGuarantee = buyAndGuarantee;
    this.gameImg = gameImg;
    this.itemLinear = itemLinear;
    this.itemRecycler = itemRecycler;
    this.itemRela = itemRela;
    this.price = price;
    this.relaContent = relaContent;
    this.saveBtn = saveBtn;
    this.sellingRate = sellingRate;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(
      @Nullable ConsultationResponeMeDetailViewModel viewModel);

  @Nullable
  public ConsultationResponeMeDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConsultMeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultMeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<ActivityConsultMeDetailBinding>inflateInternal(inflater, R.layout.activity_consult_me_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultMeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultMeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ActivityConsultMeDetailBinding>inflateInternal(inflater, R.layout.activity_consult_me_detail, null, false, component);
  }

  public static ActivityConsultMeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsultMeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when view is the root of an activity_consult_me_detail layout.
    return (ActivityConsultMeDetailBinding)bind(component, view, R.layout.activity_consult_me_detail);
  }
}
