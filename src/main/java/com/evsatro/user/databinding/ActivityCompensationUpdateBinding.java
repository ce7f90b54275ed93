/*
 * Declares the views and the view-model slot of the compensation update layout, plus the static
 * ways to create it. The inflate overloads inflate R.layout.activity_compensation_update, and bind
 * wraps an already inflated view. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, so every path uses the same
 * layout id. The thirteen final view fields are set once by the constructor, and a subclass
 * supplies setViewModel.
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
import com.evsatro.user.ui.activity.auth.compensation.UpdateCompensationViewModel;

/**
 * A subclass fills these fields by passing its views to the constructor in the parameter order
 * below.
 */
public abstract class ActivityCompensationUpdateBinding extends ViewDataBinding {
  public final TextView compensateUpdateCount;

  public final ShapeableImageView compensateUpdateImg1;

  public final ShapeableImageView compensateUpdateImg2;

  public final RelativeLayout compensateUpdateImgLayout1;

  public final RelativeLayout compensateUpdateImgLayout2;

  public final ImageView compensateUpdateImgRemove1;

  public final ImageView compensateUpdateImgRemove2;

  public final TextView compensateUpdateOrder;

  public final EditText compensateUpdateRemark;

  public final TextView compensateUpdateRemarkCount;

  public final TitleBar compensationUpdateBar;

  public final TextView compensationUpdateBtn;

  public final TextView tvAuthorizationStatus;

  @Bindable
  protected UpdateCompensationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed
   * unchanged to ViewDataBinding.
   */
  protected ActivityCompensationUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView compensateUpdateCount, ShapeableImageView compensateUpdateImg1,
      ShapeableImageView compensateUpdateImg2, RelativeLayout compensateUpdateImgLayout1,
      RelativeLayout compensateUpdateImgLayout2, ImageView compensateUpdateImgRemove1,
      ImageView compensateUpdateImgRemove2, TextView compensateUpdateOrder,
      EditText compensateUpdateRemark, TextView compensateUpdateRemarkCount,
      TitleBar compensationUpdateBar, TextView compensationUpdateBtn,
      TextView tvAuthorizationStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compensateUpdateCount = compensateUpdateCount;
    this.compensateUpdateImg1 = compensateUpdateImg1;
    this.compensateUpdateImg2 = compensateUpdateImg2;
    this.compensateUpdateImgLayout1 = compensateUpdateImgLayout1;
    this.compensateUpdateImgLayout2 = compensateUpdateImgLayout2;
    this.compensateUpdateImgRemove1 = compensateUpdateImgRemove1;
    this.compensateUpdateImgRemove2 = compensateUpdateImgRemove2;
    this.compensateUpdateOrder = compensateUpdateOrder;
    this.compensateUpdateRemark = compensateUpdateRemark;
    this.compensateUpdateRemarkCount = compensateUpdateRemarkCount;
    this.compensationUpdateBar = compensationUpdateBar;
    this.compensationUpdateBtn = compensationUpdateBtn;
    this.tvAuthorizationStatus = tvAuthorizationStatus;
  }

  /**
   * The implementation decides how a new model is stored and rebound. getViewModel only returns
   * the stored field, which is null until this is called.
   */
  public abstract void setViewModel(@Nullable UpdateCompensationViewModel viewModel);

  @Nullable
  public UpdateCompensationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompensationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompensationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompensationUpdateBinding>inflateInternal(inflater, R.layout.activity_compensation_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompensationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompensationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view whose layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityCompensationUpdateBinding>inflateInternal(inflater, R.layout.activity_compensation_update, null, false, component);
  }

  @NonNull
  public static ActivityCompensationUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompensationUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class the base bind creates, so this cast holds only for
    // views inflated from activity_compensation_update.
    return (ActivityCompensationUpdateBinding)bind(component, view, R.layout.activity_compensation_update);
  }
}
