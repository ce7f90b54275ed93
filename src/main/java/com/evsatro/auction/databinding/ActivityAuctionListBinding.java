/*
 * Exposes the two views of the activity_auction_list layout, a RecyclerView and a ViewPager2, as
 * final fields, and holds an AuctionListViewModel variable for that layout. Callers get an
 * instance only through the static inflate and bind factories, and each of them ends in
 * ViewDataBinding with the activity_auction_list layout id. How the view model is stored is left
 * to the concrete subclass, which writes mViewModel.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.auction.R;
import com.evsatro.auction.viewmodel.AuctionListViewModel;

public abstract class ActivityAuctionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcBtn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read by getViewModel, and stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected AuctionListViewModel mViewModel;

  /**
   * Both views arrive already looked up by the subclass, and this constructor only stores them, so
   * the final fields never change for the life of the binding.
   */
  protected ActivityAuctionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcBtn, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcBtn = rcBtn;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AuctionListViewModel viewModel);

  @Nullable
  public AuctionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params for the root. With true the
    // inflated root is also added to that parent.
    return ViewDataBinding.<ActivityAuctionListBinding>inflateInternal(inflater, R.layout.activity_auction_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<ActivityAuctionListBinding>inflateInternal(inflater, R.layout.activity_auction_list, null, false, component);
  }

  @NonNull
  public static ActivityAuctionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuctionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_auction_list, because the layout id passed
    // here is fixed.
    return (ActivityAuctionListBinding)bind(component, view, R.layout.activity_auction_list);
  }
}
