/*
 * Declares the binding type for the item_leader_board layout: six view fields plus a bindable
 * LeaderBoardItemViewModel. setViewModel is abstract, so a subclass such as
 * ItemLeaderBoardBindingImpl must store the model and schedule the view updates. getViewModel
 * returns the value last stored in mViewModel, or null before any model is set. Every inflate and
 * bind overload passes the item_leader_board layout ID to ViewDataBinding, using DataBindingUtil's
 * default component when none is given.
 */
package com.evsatro.main.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.leaderboard.LeaderBoardItemViewModel;

public abstract class ItemLeaderBoardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView transactionNum;

  @Bindable
  protected LeaderBoardItemViewModel mViewModel;

  protected ItemLeaderBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView gameImg, TextView gameName, ImageView imgArrow, RelativeLayout rela,
      ImageView topImg, TextView transactionNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameImg = gameImg;
    this.gameName = gameName;
    this.imgArrow = imgArrow;
    this.rela = rela;
    this.topImg = topImg;
    this.transactionNum = transactionNum;
  }

  /**
   * The implementation shown stores the model, marks it dirty and requests a rebind; assigning the
   * field alone would leave the views unchanged.
   */
  public abstract void setViewModel(@Nullable LeaderBoardItemViewModel viewModel);

  @Nullable
  public LeaderBoardItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderBoardBinding>inflateInternal(inflater, R.layout.item_leader_board, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderBoardBinding>inflateInternal(inflater, R.layout.item_leader_board, null, false, component);
  }

  public static ItemLeaderBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast back to this type, so view should be the root of an item_leader_board
    // layout.
    return (ItemLeaderBoardBinding)bind(component, view, R.layout.item_leader_board);
  }
}
