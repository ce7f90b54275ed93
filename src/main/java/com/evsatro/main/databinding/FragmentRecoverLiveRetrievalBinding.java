/*
 * Declares the binding contract for the live retrieval layout: fourteen public view handles, a
 * bindable LiveRetrievalViewModel and static factories that inflate or attach to
 * fragment__recover_live_retrieval. The constructor stores the views a subclass hands it, in a
 * fixed parameter order. The factories go through DataBindingUtil's default component into
 * ViewDataBinding, and callers reach views through these fields and the model through
 * getViewModel.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.recovery.fragment.LiveRetrievalViewModel;

public abstract class FragmentRecoverLiveRetrievalBinding extends ViewDataBinding {
  /**
   * This field and seven others (followHeadImg, followNumberText, followStatus, linearLive,
   * liveHeadImg, liveStatus, lookNumberText) come from views found by id; the Impl's binding pass
   * never writes to them.
   */
  @NonNull
  public final LinearLayout Linearfollow;

  @NonNull
  public final ShapeableImageView followHeadImg;

  /**
   * The Impl sets this to liveListEntities2's follower count after StringUtils.format.
   */
  @NonNull
  public final TextView followNumber;

  @NonNull
  public final TextView followNumberText;

  @NonNull
  public final TextView followStatus;

  /**
   * Shows liveListEntities2's model name; null when that entry or the view model is absent.
   */
  @NonNull
  public final TextView followTitle;

  @NonNull
  public final LinearLayout linearLive;

  @NonNull
  public final ShapeableImageView liveHeadImg;

  /**
   * This image and liveHeadItem2Img load the image URLs of content1 and content2 of
   * liveListEntities1.
   */
  @NonNull
  public final ShapeableImageView liveHeadItem1Img;

  @NonNull
  public final ShapeableImageView liveHeadItem2Img;

  @NonNull
  public final TextView liveStatus;

  /**
   * Receives liveListEntities1's button name, the same text the Impl puts on that entry's button.
   */
  @NonNull
  public final TextView liveTitle;

  /**
   * Receives StringUtils.randomSection of liveListEntities1's viewMin and viewMax, recomputed on
   * each pass over that entry.
   */
  @NonNull
  public final TextView lookNumber;

  @NonNull
  public final TextView lookNumberText;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected LiveRetrievalViewModel mViewModel;

  /**
   * Arguments must arrive in this exact order; the Impl passes binding indexes 17, 18, 11, 20, 19,
   * 10, 13, 14, 4, 7, 15, 1, 2, 16 to match.
   */
  protected FragmentRecoverLiveRetrievalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout Linearfollow, ShapeableImageView followHeadImg,
      TextView followNumber, TextView followNumberText, TextView followStatus,
      TextView followTitle, LinearLayout linearLive, ShapeableImageView liveHeadImg,
      ShapeableImageView liveHeadItem1Img, ShapeableImageView liveHeadItem2Img,
      TextView liveStatus, TextView liveTitle, TextView lookNumber, TextView lookNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Linearfollow = Linearfollow;
    this.followHeadImg = followHeadImg;
    this.followNumber = followNumber;
    this.followNumberText = followNumberText;
    this.followStatus = followStatus;
    this.followTitle = followTitle;
    this.linearLive = linearLive;
    this.liveHeadImg = liveHeadImg;
    this.liveHeadItem1Img = liveHeadItem1Img;
    this.liveHeadItem2Img = liveHeadItem2Img;
    this.liveStatus = liveStatus;
    this.liveTitle = liveTitle;
    this.lookNumber = lookNumber;
    this.lookNumberText = lookNumberText;
  }

  public abstract void setViewModel(@Nullable LiveRetrievalViewModel viewModel);

  @Nullable
  public LiveRetrievalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecoverLiveRetrievalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverLiveRetrievalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root returns detached.
    return ViewDataBinding.<FragmentRecoverLiveRetrievalBinding>inflateInternal(inflater, R.layout.fragment__recover_live_retrieval, null, false, component);
  }

  @NonNull
  public static FragmentRecoverLiveRetrievalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Like the one-argument form, but the parent supplies layout params and attachToParent true
    // also adds the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverLiveRetrievalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoverLiveRetrievalBinding>inflateInternal(inflater, R.layout.fragment__recover_live_retrieval, parent, attachToParent, component);
  }

  public static FragmentRecoverLiveRetrievalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoverLiveRetrievalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view was inflated from this same layout; the cast fails otherwise.
    return (FragmentRecoverLiveRetrievalBinding)bind(component, view, R.layout.fragment__recover_live_retrieval);
  }
}
