/*
 * Gives typed access to the single AuctionRecycleGamePickerView in the
 * activity_auction_select_the_game layout. The static inflate factories create that layout through
 * ViewDataBinding, and the bind factories wrap a view already inflated from it. Both return the
 * concrete subclass, which supplies the looked-up picker to the protected constructor. The binding
 * declares no layout variables.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.auction.R;
import com.evsatro.auction.view.AuctionRecycleGamePickerView;

public abstract class ActivityAuctionSelectTheGameBinding extends ViewDataBinding {
  @NonNull
  public final AuctionRecycleGamePickerView selectTheGame;

  /**
   * The picker is stored once in a final field, so a new view needs a new binding.
   */
  protected ActivityAuctionSelectTheGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AuctionRecycleGamePickerView selectTheGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectTheGame = selectTheGame;
  }

  @NonNull
  public static ActivityAuctionSelectTheGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuctionSelectTheGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the given parent. false uses the parent only for
    // layout params, and a null parent supplies none.
    return ViewDataBinding.<ActivityAuctionSelectTheGameBinding>inflateInternal(inflater, R.layout.activity_auction_select_the_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuctionSelectTheGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuctionSelectTheGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityAuctionSelectTheGameBinding>inflateInternal(inflater, R.layout.activity_auction_select_the_game, null, false, component);
  }

  @NonNull
  public static ActivityAuctionSelectTheGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuctionSelectTheGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_auction_select_the_game, because the layout id is fixed.
    return (ActivityAuctionSelectTheGameBinding)bind(component, view, R.layout.activity_auction_select_the_game);
  }
}
