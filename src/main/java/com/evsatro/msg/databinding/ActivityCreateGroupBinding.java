/*
 * Declares the typed view holder for the group-creation layout. A subclass passes every bound view
 * to the protected constructor, which stores them in public final fields, and implements
 * setViewModel to fill mViewModel. The static inflate and bind methods create or attach an
 * instance for activity_create_group. The shorter overloads use DataBindingUtil's default
 * component.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {

  /**
   * Written by a subclass's setViewModel; it stays null until a model is set, so getViewModel
   * returns null before then.
   */
  @Bindable
  protected com.evsatro.msg.ui.activity.create.CreateGroupViewModel mViewModel;
  public final com.evsatro.res.bar.TitleBar createGroupBar;
  public final android.widget.RelativeLayout createGroupBottomLayou;
  public final android.widget.TextView createGroupBtn;
  public final android.widget.TextView createGroupCount;
  public final android.widget.TextView createGroupSearchBtn;
  public final android.widget.ImageView createGroupSearchClear;
  public final com.google.android.material.imageview.ShapeableImageView createGroupSearchImg;
  public final android.widget.TextView createGroupSearchInfo;
  public final android.widget.EditText createGroupSearchInput;
  public final android.widget.TextView createGroupSearchNull;
  public final android.widget.RelativeLayout createGroupSearchUserLayout;
  public final androidx.recyclerview.widget.RecyclerView createGroupUserRv;

  /**
   * _localFieldCount goes to the base class as the number of observable fields the subclass
   * tracks; the view arguments are stored as given, with no null checks.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.evsatro.res.bar.TitleBar createGroupBar
      , android.widget.RelativeLayout createGroupBottomLayou
      , android.widget.TextView createGroupBtn
      , android.widget.TextView createGroupCount
      , android.widget.TextView createGroupSearchBtn
      , android.widget.ImageView createGroupSearchClear
      , com.google.android.material.imageview.ShapeableImageView createGroupSearchImg
      , android.widget.TextView createGroupSearchInfo
      , android.widget.EditText createGroupSearchInput
      , android.widget.TextView createGroupSearchNull
      , android.widget.RelativeLayout createGroupSearchUserLayout
      , androidx.recyclerview.widget.RecyclerView createGroupUserRv
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createGroupBar = createGroupBar;
    this.createGroupBottomLayou = createGroupBottomLayou;
    this.createGroupBtn = createGroupBtn;
    this.createGroupCount = createGroupCount;
    this.createGroupSearchBtn = createGroupSearchBtn;
    this.createGroupSearchClear = createGroupSearchClear;
    this.createGroupSearchImg = createGroupSearchImg;
    this.createGroupSearchInfo = createGroupSearchInfo;
    this.createGroupSearchInput = createGroupSearchInput;
    this.createGroupSearchNull = createGroupSearchNull;
    this.createGroupSearchUserLayout = createGroupSearchUserLayout;
    this.createGroupUserRv = createGroupUserRv;
  }

  public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.create.CreateGroupViewModel ViewModel);
  public com.evsatro.msg.ui.activity.create.CreateGroupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the inflated view to root, while false uses
   * root only for layout parameters.
   */
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, com.evsatro.msg.R.layout.activity_create_group, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, com.evsatro.msg.R.layout.activity_create_group, null, false, component);
  }
  /**
   * Wraps a view already inflated from activity_create_group instead of inflating a new one.
   */
  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here, so the view must be the root of that layout.
    return (ActivityCreateGroupBinding)bind(component, view, com.evsatro.msg.R.layout.activity_create_group);
  }
}
