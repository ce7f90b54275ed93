/*
 * Declares the typed view holder for activity_compensation_result. Fifteen @NonNull final fields,
 * each assigned once in the protected constructor, expose views from the inflated layout: ten text
 * views, two ShapeableImageViews, a status ImageView, a NestedScrollView and a TitleBar.
 * mViewModel holds a CompensationResultViewModel. Every inflate overload and both bind overloads
 * delegate to ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_compensation_result. The instance returned is a subclass that supplies the
 * views and implements setViewModel.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.user.R;

public abstract class ActivityCompensationResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView compensateInfoAge;

  @NonNull
  public final android.widget.TextView compensateInfoContact;

  @NonNull
  public final androidx.core.widget.NestedScrollView compensateInfoContent;

  @NonNull
  public final android.widget.TextView compensateInfoIdnum;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView compensateInfoImg1;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView compensateInfoImg2;

  @NonNull
  public final android.widget.TextView compensateInfoMobile;

  @NonNull
  public final android.widget.TextView compensateInfoName;

  @NonNull
  public final android.widget.TextView compensateInfoRemark;

  @NonNull
  public final android.widget.TextView compensateInfoResubmit;

  @NonNull
  public final android.widget.TextView compensateInfoSex;

  @NonNull
  public final android.widget.ImageView compensateInfoStatusImg;

  @NonNull
  public final android.widget.TextView compensateInfoStatusText;

  @NonNull
  public final android.widget.TextView compensateInfoStatusVerifyRemark;

  @NonNull
  public final com.evsatro.res.bar.TitleBar compensationResultBar;

  /**
   * Null until setViewModel runs. It is protected so a subclass can read it while binding; other
   * code goes through getViewModel.
   */
  @Bindable
  protected com.evsatro.user.ui.activity.auth.compensation.CompensationResultViewModel mViewModel;

  /**
   * Parameters are ordered alphabetically by field name, not by position in the layout. A subclass
   * must pass views in exactly this order. Because many arguments share the TextView type, a
   * swapped pair would land in the wrong fields without raising any error.
   */
  protected ActivityCompensationResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView compensateInfoAge, android.widget.TextView compensateInfoContact, androidx.core.widget.NestedScrollView compensateInfoContent, android.widget.TextView compensateInfoIdnum, com.google.android.material.imageview.ShapeableImageView compensateInfoImg1, com.google.android.material.imageview.ShapeableImageView compensateInfoImg2, android.widget.TextView compensateInfoMobile, android.widget.TextView compensateInfoName, android.widget.TextView compensateInfoRemark, android.widget.TextView compensateInfoResubmit, android.widget.TextView compensateInfoSex, android.widget.ImageView compensateInfoStatusImg, android.widget.TextView compensateInfoStatusText, android.widget.TextView compensateInfoStatusVerifyRemark, com.evsatro.res.bar.TitleBar compensationResultBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compensateInfoAge = compensateInfoAge;
    this.compensateInfoContact = compensateInfoContact;
    this.compensateInfoContent = compensateInfoContent;
    this.compensateInfoIdnum = compensateInfoIdnum;
    this.compensateInfoImg1 = compensateInfoImg1;
    this.compensateInfoImg2 = compensateInfoImg2;
    this.compensateInfoMobile = compensateInfoMobile;
    this.compensateInfoName = compensateInfoName;
    this.compensateInfoRemark = compensateInfoRemark;
    this.compensateInfoResubmit = compensateInfoResubmit;
    this.compensateInfoSex = compensateInfoSex;
    this.compensateInfoStatusImg = compensateInfoStatusImg;
    this.compensateInfoStatusText = compensateInfoStatusText;
    this.compensateInfoStatusVerifyRemark = compensateInfoStatusVerifyRemark;
    this.compensationResultBar = compensationResultBar;
  }

  /**
   * Left abstract: the base class holds the field but leaves it to the subclass to decide how a
   * change is recorded and when binding is scheduled.
   */
  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.auth.compensation.CompensationResultViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.auth.compensation.CompensationResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompensationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompensationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated root even if attachToRoot is
    // false. With attachToRoot true, the new tree is also added to root.
    return ViewDataBinding.<ActivityCompensationResultBinding>inflateInternal(inflater, R.layout.activity_compensation_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompensationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompensationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root view gets no container layout params.
    return ViewDataBinding.<ActivityCompensationResultBinding>inflateInternal(inflater, R.layout.activity_compensation_result, null, false, component);
  }

  public static ActivityCompensationResultBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from activity_compensation_result, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompensationResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding type that belongs to the
    // layout id passed.
    return (ActivityCompensationResultBinding)bind(component, view, R.layout.activity_compensation_result);
  }
}
