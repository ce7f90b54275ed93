/*
 * Gives typed access to the views of the activity_ocr layout and holds a slot for its
 * OcrViewModel. The slot is filled only through the subclass's setViewModel. Static factories
 * either inflate the layout or attach to a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those in turn
 * hand R.layout.activity_ocr to ViewDataBinding.inflateInternal or bind. This abstract type stores
 * the views it is given, while the subclass finds them and applies the bindings.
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

public abstract class ActivityOcrBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView idCardImgBack;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView idCardImgJust;

  @NonNull
  public final com.evsatro.res.bar.TitleBar ocrBar;

  @NonNull
  public final android.widget.TextView ocrBtn;

  @NonNull
  public final android.widget.TextView tvPermissionPrompt;

  /**
   * Written only by the subclass's setViewModel and returned by getViewModel, so it is null until
   * a view model has been set.
   */
  @Bindable
  protected com.evsatro.user.ui.activity.auth.ocr.OcrViewModel mViewModel;

  /**
   * The subclass locates each view and passes it in, in this order. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass will register.
   */
  protected ActivityOcrBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView idCardImgBack, com.google.android.material.imageview.ShapeableImageView idCardImgJust, com.evsatro.res.bar.TitleBar ocrBar, android.widget.TextView ocrBtn, android.widget.TextView tvPermissionPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCardImgBack = idCardImgBack;
    this.idCardImgJust = idCardImgJust;
    this.ocrBar = ocrBar;
    this.ocrBtn = ocrBtn;
    this.tvPermissionPrompt = tvPermissionPrompt;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.auth.ocr.OcrViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.auth.ocr.OcrViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload does the inflating. root may be null, and attachToRoot decides whether the new
    // layout is added to root or only sized against it.
    return ViewDataBinding.<ActivityOcrBinding>inflateInternal(inflater, R.layout.activity_ocr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<ActivityOcrBinding>inflateInternal(inflater, R.layout.activity_ocr, null, false, component);
  }

  public static ActivityOcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class by layout id, so the cast only succeeds for a view inflated
    // from activity_ocr.
    return (ActivityOcrBinding)bind(component, view, R.layout.activity_ocr);
  }
}
