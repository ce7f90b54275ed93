/*
 * Holds typed references to the views of the activity_leader_board layout, along with a bindable
 * LeaderBoardViewModel slot. The static inflate and bind factories resolve to ViewDataBinding's
 * helpers with this layout's id. The default overloads use DataBindingUtil.getDefaultComponent().
 * A subclass implements setViewModel, and getViewModel returns whatever was last stored in the
 * slot.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.leaderboard.LeaderBoardViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;

public abstract class ActivityLeaderBoardBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar everDayBar;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final ProgressRelativeLayout leaderProgressRela;

  @NonNull
  public final TextView timeDay;

  @NonNull
  public final TextView timeWeekDay;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView totalText;

  @Bindable
  protected LeaderBoardViewModel mViewModel;

  protected ActivityLeaderBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar everDayBar, ImageView imgRank, RecyclerView itemRecycler,
      ProgressRelativeLayout leaderProgressRela, TextView timeDay, TextView timeWeekDay,
      TextView totalNum, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.everDayBar = everDayBar;
    this.imgRank = imgRank;
    this.itemRecycler = itemRecycler;
    this.leaderProgressRela = leaderProgressRela;
    this.timeDay = timeDay;
    this.timeWeekDay = timeWeekDay;
    this.totalNum = totalNum;
    this.totalText = totalText;
  }

  /**
   * Left abstract so that the implementing subclass can store the model and schedule a rebind of
   * any views that depend on it.
   */
  public abstract void setViewModel(@Nullable LeaderBoardViewModel viewModel);

  @Nullable
  public LeaderBoardViewModel getViewModel() {
    // Returns the stored field directly and can be null before setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed activity_leader_board id, so the inflated views always match the fields
    // declared above.
    return ViewDataBinding.<ActivityLeaderBoardBinding>inflateInternal(inflater, R.layout.activity_leader_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaderBoardBinding>inflateInternal(inflater, R.layout.activity_leader_board, null, false, component);
  }

  public static ActivityLeaderBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_leader_board for the cast to this binding type to hold.
    return (ActivityLeaderBoardBinding)bind(component, view, R.layout.activity_leader_board);
  }
}
