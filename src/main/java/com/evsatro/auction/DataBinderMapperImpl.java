/*
 * Creates the generated binding object for each of this module's thirteen layouts, and answers
 * reverse lookups from view tags and binding ids. A layout resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number, which picks a switch case. That case then
 * checks that the root view's tag names the same layout before building the binding. Tag strings
 * and resource ids are kept in two tables that must agree entry for entry with the switch.
 * collectDependencies lists the mappers of other modules and libraries that sit alongside this
 * one.
 */
package com.evsatro.auction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.auction.databinding.ActivityAuctionDetailsBindingImpl;
import com.evsatro.auction.databinding.ActivityAuctionListBindingImpl;
import com.evsatro.auction.databinding.ActivityAuctionSelectTheGameBindingImpl;
import com.evsatro.auction.databinding.FragmentAllBidBindingImpl;
import com.evsatro.auction.databinding.FragmentAppointmentBindingImpl;
import com.evsatro.auction.databinding.FragmentAutionListBindingImpl;
import com.evsatro.auction.databinding.FragmentParticiPationBindingImpl;
import com.evsatro.auction.databinding.ItemAuctionBiddingBindingImpl;
import com.evsatro.auction.databinding.ItemAuctionButBindingImpl;
import com.evsatro.auction.databinding.ItemAuctionGoodsBindingImpl;
import com.evsatro.auction.databinding.ItemAuctionHistoryBindingImpl;
import com.evsatro.auction.databinding.ItemAuctionPayTypeBindingImpl;
import com.evsatro.auction.databinding.ItemBtnHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYAUCTIONDETAILS = 1;

  private static final int LAYOUT_ACTIVITYAUCTIONLIST = 2;

  private static final int LAYOUT_ACTIVITYAUCTIONSELECTTHEGAME = 3;

  private static final int LAYOUT_FRAGMENTALLBID = 4;

  private static final int LAYOUT_FRAGMENTAPPOINTMENT = 5;

  private static final int LAYOUT_FRAGMENTAUTIONLIST = 6;

  private static final int LAYOUT_FRAGMENTPARTICIPATION = 7;

  private static final int LAYOUT_ITEMAUCTIONBIDDING = 8;

  private static final int LAYOUT_ITEMAUCTIONBUT = 9;

  private static final int LAYOUT_ITEMAUCTIONGOODS = 10;

  private static final int LAYOUT_ITEMAUCTIONHISTORY = 11;

  private static final int LAYOUT_ITEMAUCTIONPAYTYPE = 12;

  private static final int LAYOUT_ITEMBTNHOME = 13;

  /**
   * Maps a layout resource id to its local number; the capacity of 13 equals the number of entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each put pairs a layout with its local number; adding a layout means adding it here, in
    // InnerLayoutIdLookup, and as a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auction_details, LAYOUT_ACTIVITYAUCTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auction_list, LAYOUT_ACTIVITYAUCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auction_select_the_game, LAYOUT_ACTIVITYAUCTIONSELECTTHEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_bid, LAYOUT_FRAGMENTALLBID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment, LAYOUT_FRAGMENTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aution_list, LAYOUT_FRAGMENTAUTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partici_pation, LAYOUT_FRAGMENTPARTICIPATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auction_bidding, LAYOUT_ITEMAUCTIONBIDDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auction_but, LAYOUT_ITEMAUCTIONBUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auction_goods, LAYOUT_ITEMAUCTIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auction_history, LAYOUT_ITEMAUCTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auction_pay_type, LAYOUT_ITEMAUCTIONPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_btn_home, LAYOUT_ITEMBTNHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_all_bid gives 4, which selects the fragment_all_bid case; an id
    // from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout was inflated; a view with no tag cannot be
      // matched, so it is treated as an error instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUCTIONDETAILS: {
          // Each case accepts only the tag "layout/<name>_0" for its own layout; any other tag
          // raises IllegalArgumentException rather than building a binding for the wrong layout.
          if ("layout/activity_auction_details_0".equals(tag)) {
            return new ActivityAuctionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUCTIONLIST: {
          if ("layout/activity_auction_list_0".equals(tag)) {
            return new ActivityAuctionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUCTIONSELECTTHEGAME: {
          if ("layout/activity_auction_select_the_game_0".equals(tag)) {
            return new ActivityAuctionSelectTheGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auction_select_the_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLBID: {
          if ("layout/fragment_all_bid_0".equals(tag)) {
            return new FragmentAllBidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_bid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENT: {
          if ("layout/fragment_appointment_0".equals(tag)) {
            return new FragmentAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTIONLIST: {
          if ("layout/fragment_aution_list_0".equals(tag)) {
            return new FragmentAutionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aution_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTICIPATION: {
          if ("layout/fragment_partici_pation_0".equals(tag)) {
            return new FragmentParticiPationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partici_pation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUCTIONBIDDING: {
          if ("layout/item_auction_bidding_0".equals(tag)) {
            return new ItemAuctionBiddingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auction_bidding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUCTIONBUT: {
          if ("layout/item_auction_but_0".equals(tag)) {
            return new ItemAuctionButBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auction_but is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUCTIONGOODS: {
          if ("layout/item_auction_goods_0".equals(tag)) {
            return new ItemAuctionGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auction_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUCTIONHISTORY: {
          if ("layout/item_auction_history_0".equals(tag)) {
            return new ItemAuctionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUCTIONPAYTYPE: {
          if ("layout/item_auction_pay_type_0".equals(tag)) {
            return new ItemAuctionPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auction_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBTNHOME: {
          if ("layout/item_btn_home_0".equals(tag)) {
            return new ItemBtnHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_btn_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the lookup table, since every local number in it has a
    // case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout this method only enforces that the first view has
      // a tag and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a tag such as "layout/item_btn_home_0" to its layout resource id; a null
    // or unknown tag gives 0, the same absent value that INTERNAL_LAYOUT_ID_LOOKUP uses.
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before unboxing, since unboxing a null would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 map to "_all" and "viewModel" as in BR; SparseArray.get returns null for any
    // other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, and its capacity of 9 matches the nine mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evsatro.base.DataBinderMapperImpl());
    result.add(new com.evsatro.core.DataBinderMapperImpl());
    result.add(new com.evsatro.launch.DataBinderMapperImpl());
    result.add(new com.evsatro.res.DataBinderMapperImpl());
    result.add(new com.evsatro.sign.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Must stay aligned with the constants in BR, since it turns those ids back into their names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Kept in a nested class so the map is built only when the class is first used, which is the
   * first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Keys are the same tag strings that getDataBinder checks, so a tag that resolves here also
      // passes the matching switch case.
      sKeys.put("layout/activity_auction_details_0", R.layout.activity_auction_details);
      sKeys.put("layout/activity_auction_list_0", R.layout.activity_auction_list);
      sKeys.put("layout/activity_auction_select_the_game_0", R.layout.activity_auction_select_the_game);
      sKeys.put("layout/fragment_all_bid_0", R.layout.fragment_all_bid);
      sKeys.put("layout/fragment_appointment_0", R.layout.fragment_appointment);
      sKeys.put("layout/fragment_aution_list_0", R.layout.fragment_aution_list);
      sKeys.put("layout/fragment_partici_pation_0", R.layout.fragment_partici_pation);
      sKeys.put("layout/item_auction_bidding_0", R.layout.item_auction_bidding);
      sKeys.put("layout/item_auction_but_0", R.layout.item_auction_but);
      sKeys.put("layout/item_auction_goods_0", R.layout.item_auction_goods);
      sKeys.put("layout/item_auction_history_0", R.layout.item_auction_history);
      sKeys.put("layout/item_auction_pay_type_0", R.layout.item_auction_pay_type);
      sKeys.put("layout/item_btn_home_0", R.layout.item_btn_home);
    }
  }
}
