/*
 * Declares the views and the view-model slot of the compensation submit layout, plus the static
 * ways to create it. The inflate overloads inflate R.layout.activity_compensation_submit, and bind
 * wraps a view that has already been inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload. Every path therefore
 * reaches inflateInternal, or the base bind, with the same layout id. A subclass supplies
 * setViewModel, and the final view fields are set once by the constructor.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.R;
import com.evsatro.user.ui.activity.auth.compensation.CompensationSubmitViewModel;

/**
 * The twenty view fields are final and are filled only by the constructor, in the order of its
 * parameters. A subclass must pass its views in exactly that order.
 */
public abstract class ActivityCompensationSubmitBinding extends ViewDataBinding {
  public final TextView compensateAuthCount;

  public final ShapeableImageView compensateAuthImg1;

  public final ShapeableImageView compensateAuthImg2;

  public final RelativeLayout compensateAuthImgLayout1;

  public final RelativeLayout compensateAuthImgLayout2;

  public final ImageView compensateAuthImgRemove1;

  public final ImageView compensateAuthImgRemove2;

  public final EditText compensateAuthRemark;

  public final TextView compensateAuthRemarkCount;

  public final EditText compensateSubmitContactName;

  public final TextView compensateSubmitContactPhone;

  public final TextView compensateSubmitLinkman;

  public final TextView compensateSubmitMobile;

  public final TextView compensateSubmitOrder;

  public final TextView compensateSubmitSend;

  public final EditText compensateSubmitSmscode;

  public final TitleBar compensationSubmitBar;

  public final ShapeableImageView exampleImg1;

  public final ShapeableImageView exampleImg2;

  public final TextView tvAuthorizationStatus;

  @Bindable
  protected CompensationSubmitViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * below passes 0.
   */
  protected ActivityCompensationSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView compensateAuthCount, ShapeableImageView compensateAuthImg1,
      ShapeableImageView compensateAuthImg2, RelativeLayout compensateAuthImgLayout1,
      RelativeLayout compensateAuthImgLayout2, ImageView compensateAuthImgRemove1,
      ImageView compensateAuthImgRemove2, EditText compensateAuthRemark,
      TextView compensateAuthRemarkCount, EditText compensateSubmitContactName,
      TextView compensateSubmitContactPhone, TextView compensateSubmitLinkman,
      TextView compensateSubmitMobile, TextView compensateSubmitOrder, TextView compensateSubmitSend,
      EditText compensateSubmitSmscode, TitleBar compensationSubmitBar,
      ShapeableImageView exampleImg1, ShapeableImageView exampleImg2,
      TextView tvAuthorizationStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compensateAuthCount = compensateAuthCount;
    this.compensateAuthImg1 = compensateAuthImg1;
    this.compensateAuthImg2 = compensateAuthImg2;
    this.compensateAuthImgLayout1 = compensateAuthImgLayout1;
    this.compensateAuthImgLayout2 = compensateAuthImgLayout2;
    this.compensateAuthImgRemove1 = compensateAuthImgRemove1;
    this.compensateAuthImgRemove2 = compensateAuthImgRemove2;
    this.compensateAuthRemark = compensateAuthRemark;
    this.compensateAuthRemarkCount = compensateAuthRemarkCount;
    this.compensateSubmitContactName = compensateSubmitContactName;
    this.compensateSubmitContactPhone = compensateSubmitContactPhone;
    this.compensateSubmitLinkman = compensateSubmitLinkman;
    this.compensateSubmitMobile = compensateSubmitMobile;
    this.compensateSubmitOrder = compensateSubmitOrder;
    this.compensateSubmitSend = compensateSubmitSend;
    this.compensateSubmitSmscode = compensateSubmitSmscode;
    this.compensationSubmitBar = compensationSubmitBar;
    this.exampleImg1 = exampleImg1;
    this.exampleImg2 = exampleImg2;
    this.tvAuthorizationStatus = tvAuthorizationStatus;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. Until that
   * happens, getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable CompensationSubmitViewModel viewModel);

  @Nullable
  public CompensationSubmitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompensationSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root;
    // otherwise root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompensationSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompensationSubmitBinding>inflateInternal(inflater, R.layout.activity_compensation_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompensationSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompensationSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is not attached, and its layout parameters
    // are not resolved against any parent.
    return ViewDataBinding.<ActivityCompensationSubmitBinding>inflateInternal(inflater, R.layout.activity_compensation_submit, null, false, component);
  }

  @NonNull
  public static ActivityCompensationSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompensationSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class the base bind creates, so this cast holds only for
    // views inflated from activity_compensation_submit.
    return (ActivityCompensationSubmitBinding)bind(component, view, R.layout.activity_compensation_submit);
  }
}
