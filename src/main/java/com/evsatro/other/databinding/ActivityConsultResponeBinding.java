/*
 * Gives typed access to ten views of the activity_consult_respone layout and holds one
 * ConsultationResponeViewModel. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_consult_respone, and each bind overload reaches ViewDataBinding.bind. The data
 * binding runtime therefore picks the concrete subclass, which looks the views up by id and hands
 * them to the protected constructor. The fields only expose views: the subclass binds no data into
 * any of them.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.consultationResponse.ConsultationResponeViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivityConsultResponeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView consultationMe;

  @NonNull
  public final ImageView consultationMeLine;

  /**
   * Exposed but never configured by the binding.
   */
  @NonNull
  public final MagicIndicator consultationTab;

  /**
   * The binding puts nothing into this container.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView myConsultation;

  @NonNull
  public final ImageView myConsultationLine;

  @NonNull
  public final RelativeLayout relaConsultationMe;

  @NonNull
  public final RelativeLayout relaMyConsultation;

  @NonNull
  public final RelativeLayout tabParent;

  @Bindable
  protected ConsultationResponeViewModel mViewModel;

  /**
   * View arguments come in the order the subclass casts them from its bindings array, so both
   * lists must change together.
   */
  protected ActivityConsultResponeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImg, TextView consultationMe,
      ImageView consultationMeLine, MagicIndicator consultationTab, FrameLayout frameLayout,
      TextView myConsultation, ImageView myConsultationLine, RelativeLayout relaConsultationMe,
      RelativeLayout relaMyConsultation, RelativeLayout tabParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.consultationMe = consultationMe;
    this.consultationMeLine = consultationMeLine;
    this.consultationTab = consultationTab;
    this.frameLayout = frameLayout;
    this.myConsultation = myConsultation;
    this.myConsultationLine = myConsultationLine;
    this.relaConsultationMe = relaConsultationMe;
    this.relaMyConsultation = relaMyConsultation;
    this.tabParent = tabParent;
  }

  /**
   * Implemented in the subclass, where it only stores the model.
   */
  public abstract void setViewModel(@Nullable ConsultationResponeViewModel viewModel);

  @Nullable
  public ConsultationResponeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConsultResponeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, null unless the app installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultResponeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<ActivityConsultResponeBinding>inflateInternal(inflater, R.layout.activity_consult_respone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultResponeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultResponeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root has no parent layout parameters until
    // the caller adds it.
    return ViewDataBinding.<ActivityConsultResponeBinding>inflateInternal(inflater, R.layout.activity_consult_respone, null, false, component);
  }

  public static ActivityConsultResponeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsultResponeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an activity_consult_respone layout.
    return (ActivityConsultResponeBinding)bind(component, view, R.layout.activity_consult_respone);
  }
}
