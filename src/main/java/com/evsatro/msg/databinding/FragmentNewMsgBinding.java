/*
 * Holds typed, non-null references to the views of the fragment_new_msg layout and a bindable
 * NewMsgFragmentViewModel. Static factories build a concrete binding either by inflating that
 * layout or by binding a view that is already inflated. Each factory without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which passes
 * R.layout.fragment_new_msg to ViewDataBinding.inflateInternal or bind. A subclass implements
 * setViewModel; getViewModel only reads mViewModel back, so it returns null until a model has been
 * set.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.fragment.newMsg.NewMsgFragmentViewModel;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.viewPager.NonSwipeableViewPager;

public abstract class FragmentNewMsgBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomWxConcern;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView dialogCloseImg;

  @NonNull
  public final NonSwipeableViewPager fragmentNewMsgPager;

  @NonNull
  public final ImageView fragmentNewMsgPermissionClose;

  @NonNull
  public final RelativeLayout fragmentNewMsgPermissionLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconNotice;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayoutCompat linearSearch;

  @NonNull
  public final LinearLayoutCompat llNewNotice;

  @NonNull
  public final LinearLayoutCompat llNotice;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final RecyclerView rcTab;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final MediumFontTextView tvNewNotice;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSystemMsgCount;

  @NonNull
  public final TextView wxExplain;

  @NonNull
  public final ImageView wxIcon;

  /**
   * Bindable model shared with the subclass, which writes it in setViewModel and reads it when
   * applying bindings; it is null until the first setViewModel call.
   */
  @Bindable
  protected NewMsgFragmentViewModel mViewModel;

  /**
   * Stores each view by position, and _localFieldCount is passed to ViewDataBinding unchanged. Six
   * parameters are ImageView and five are TextView, so swapping two arguments of the same type
   * still compiles but leaves fields pointing at the wrong views.
   */
  protected FragmentNewMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomWxConcern, ConstraintLayout clBg, ConstraintLayout clTitle,
      ImageView dialogCloseImg, NonSwipeableViewPager fragmentNewMsgPager,
      ImageView fragmentNewMsgPermissionClose, RelativeLayout fragmentNewMsgPermissionLayout,
      Guideline guideline, ImageView iconNotice, ImageView ivClean, ImageView ivNotice,
      LinearLayoutCompat linearSearch, LinearLayoutCompat llNewNotice,
      LinearLayoutCompat llNotice, TextView messageContent, RecyclerView rcTab, TextView tvNew,
      MediumFontTextView tvNewNotice, TextView tvNotice, TextView tvSystemMsgCount,
      TextView wxExplain, ImageView wxIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomWxConcern = bottomWxConcern;
    this.clBg = clBg;
    this.clTitle = clTitle;
    this.dialogCloseImg = dialogCloseImg;
    this.fragmentNewMsgPager = fragmentNewMsgPager;
    this.fragmentNewMsgPermissionClose = fragmentNewMsgPermissionClose;
    this.fragmentNewMsgPermissionLayout = fragmentNewMsgPermissionLayout;
    this.guideline = guideline;
    this.iconNotice = iconNotice;
    this.ivClean = ivClean;
    this.ivNotice = ivNotice;
    this.linearSearch = linearSearch;
    this.llNewNotice = llNewNotice;
    this.llNotice = llNotice;
    this.messageContent = messageContent;
    this.rcTab = rcTab;
    this.tvNew = tvNew;
    this.tvNewNotice = tvNewNotice;
    this.tvNotice = tvNotice;
    this.tvSystemMsgCount = tvSystemMsgCount;
    this.wxExplain = wxExplain;
    this.wxIcon = wxIcon;
  }

  /**
   * Implemented by the concrete binding, which accepts null; with a null model the next rebind
   * hands null commands to the views.
   */
  public abstract void setViewModel(@Nullable NewMsgFragmentViewModel viewModel);

  @Nullable
  public NewMsgFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_new_msg under root with the default component; attachToRoot decides whether
   * the new view is added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a parent ends here with the layout id fixed, so callers cannot
    // choose another layout.
    return ViewDataBinding.<FragmentNewMsgBinding>inflateInternal(inflater, R.layout.fragment_new_msg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentNewMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMsgBinding>inflateInternal(inflater, R.layout.fragment_new_msg, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_new_msg; the cast in the two-argument bind assumes
   * the view came from that layout.
   */
  @NonNull
  public static FragmentNewMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewMsgBinding)bind(component, view, R.layout.fragment_new_msg);
  }
}
