/*
 * Builds data-binding objects for the layouts of the com.evsatro.main package. A layout resource
 * id first goes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a small positive key. A
 * switch on that key then checks the root view's tag and constructs the matching binding
 * implementation. Two nested tables load lazily and answer reverse queries: InnerLayoutIdLookup
 * turns a tag string back into a layout id, and InnerBrLookup turns a binding variable id into its
 * name. collectDependencies returns the mappers of the other packages and libraries.
 */
package com.evsatro.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.databinding.ActivityBargainWasSuccessfulBindingImpl;
import com.evsatro.main.databinding.ActivityLeaderBoardBindingImpl;
import com.evsatro.main.databinding.ActivityMainBindingImpl;
import com.evsatro.main.databinding.ActivityMarketingPlanCouponBindingImpl;
import com.evsatro.main.databinding.ActivityRecoverCenterBindingImpl;
import com.evsatro.main.databinding.ActivityReportBlackNumberBindingImpl;
import com.evsatro.main.databinding.ActivitySafeCenterBindingImpl;
import com.evsatro.main.databinding.ActivitySearchBindingImpl;
import com.evsatro.main.databinding.ActivitySearchGameListBindingImpl;
import com.evsatro.main.databinding.ActivityTradingDetailBindingImpl;
import com.evsatro.main.databinding.ActivityTradingDetailNewBindingImpl;
import com.evsatro.main.databinding.FragmentHomeBindingImpl;
import com.evsatro.main.databinding.FragmentHomeNewBindingImpl;
import com.evsatro.main.databinding.FragmentRecommendedGameBindingImpl;
import com.evsatro.main.databinding.FragmentRecoverFindCaseBindingImpl;
import com.evsatro.main.databinding.FragmentRecoverLitigationDocumentBindingImpl;
import com.evsatro.main.databinding.FragmentRecoverLiveRetrievalBindingImpl;
import com.evsatro.main.databinding.FragmentRecoverPayCaseBindingImpl;
import com.evsatro.main.databinding.FragmentTradingAllBindingImpl;
import com.evsatro.main.databinding.FragmentTradingTopLevelBindingImpl;
import com.evsatro.main.databinding.ItemFragmentHomeGameBindingImpl;
import com.evsatro.main.databinding.ItemFragmentHomeSkeletonGameBindingImpl;
import com.evsatro.main.databinding.ItemGameSearchBindingImpl;
import com.evsatro.main.databinding.ItemHoneNameBindingImpl;
import com.evsatro.main.databinding.ItemLeaderBoardBindingImpl;
import com.evsatro.main.databinding.ItemRecoverFindCaseBindingImpl;
import com.evsatro.main.databinding.ItemRecoverLitigaionItemBindingImpl;
import com.evsatro.main.databinding.ItemRecoverPayForBindingImpl;
import com.evsatro.main.databinding.ItemSafeTitleBindingImpl;
import com.evsatro.main.databinding.ItemSafeTitleDetailBindingImpl;
import com.evsatro.main.databinding.ItemSearchBindingImpl;
import com.evsatro.main.databinding.ItemTopLevelAllBindingImpl;
import com.evsatro.main.databinding.ItemTradingAllBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled by static initializers, so any number
 * of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout keys run from 1 through 33 with no gaps. 0 stays free because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as a layout from
   * another package. A new layout needs four things that agree: a distinct positive key here, an
   * entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBARGAINWASSUCCESSFUL = 1;

  private static final int LAYOUT_ACTIVITYLEADERBOARD = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMARKETINGPLANCOUPON = 4;

  private static final int LAYOUT_ACTIVITYRECOVERCENTER = 5;

  private static final int LAYOUT_ACTIVITYREPORTBLACKNUMBER = 6;

  private static final int LAYOUT_ACTIVITYSAFECENTER = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSEARCHGAMELIST = 9;

  private static final int LAYOUT_ACTIVITYTRADINGDETAIL = 10;

  private static final int LAYOUT_ACTIVITYTRADINGDETAILNEW = 11;

  /**
   * Keys follow the alphabetical order of the layout file names. The fragment__ layouts come ahead
   * of fragment_home because the double underscore sorts before letters. Only distinct, positive
   * values are relied on.
   */
  private static final int LAYOUT_FRAGMENTRECOVERFINDCASE = 12;

  private static final int LAYOUT_FRAGMENTRECOVERLITIGATIONDOCUMENT = 13;

  private static final int LAYOUT_FRAGMENTRECOVERLIVERETRIEVAL = 14;

  private static final int LAYOUT_FRAGMENTRECOVERPAYCASE = 15;

  private static final int LAYOUT_FRAGMENTTRADINGALL = 16;

  /**
   * fragment_home and fragment_home_new get separate keys, 17 and 18. Their tags differ only by
   * the _new part, so each resolves to its own binding class.
   */
  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTHOMENEW = 18;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDGAME = 19;

  private static final int LAYOUT_FRAGMENTTRADINGTOPLEVEL = 20;

  /**
   * item__trading_all takes 21, ahead of item_fragment_home_game, for the same sorting reason as
   * the fragment__ keys.
   */
  private static final int LAYOUT_ITEMTRADINGALL = 21;

  private static final int LAYOUT_ITEMFRAGMENTHOMEGAME = 22;

  private static final int LAYOUT_ITEMFRAGMENTHOMESKELETONGAME = 23;

  private static final int LAYOUT_ITEMGAMESEARCH = 24;

  private static final int LAYOUT_ITEMHONENAME = 25;

  private static final int LAYOUT_ITEMLEADERBOARD = 26;

  private static final int LAYOUT_ITEMRECOVERFINDCASE = 27;

  private static final int LAYOUT_ITEMRECOVERLITIGAIONITEM = 28;

  private static final int LAYOUT_ITEMRECOVERPAYFOR = 29;

  private static final int LAYOUT_ITEMSAFETITLE = 30;

  private static final int LAYOUT_ITEMSAFETITLEDETAIL = 31;

  private static final int LAYOUT_ITEMSEARCH = 32;

  private static final int LAYOUT_ITEMTOPLEVELALL = 33;

  /**
   * The initial capacity of 33 equals the number of put calls below, one per key constant, so the
   * array holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Keys are the R.layout resource ids and values are the internal constants. The static block
    // runs once at class initialization, before any getDataBinder call can read the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bargain_was_successful, LAYOUT_ACTIVITYBARGAINWASSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leader_board, LAYOUT_ACTIVITYLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_plan_coupon, LAYOUT_ACTIVITYMARKETINGPLANCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recover_center, LAYOUT_ACTIVITYRECOVERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_black_number, LAYOUT_ACTIVITYREPORTBLACKNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe_center, LAYOUT_ACTIVITYSAFECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_game_list, LAYOUT_ACTIVITYSEARCHGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trading_detail, LAYOUT_ACTIVITYTRADINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trading_detail_new, LAYOUT_ACTIVITYTRADINGDETAILNEW);
    // Resource names keep the double underscore while the key constants drop it. The tag strings
    // checked in getDataBinder must use the resource-name form, for example
    // layout/fragment__recover_find_case_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment__recover_find_case, LAYOUT_FRAGMENTRECOVERFINDCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment__recover_litigation_document, LAYOUT_FRAGMENTRECOVERLITIGATIONDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment__recover_live_retrieval, LAYOUT_FRAGMENTRECOVERLIVERETRIEVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment__recover_pay_case, LAYOUT_FRAGMENTRECOVERPAYCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment__trading_all, LAYOUT_FRAGMENTTRADINGALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommended_game, LAYOUT_FRAGMENTRECOMMENDEDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trading_top_level, LAYOUT_FRAGMENTTRADINGTOPLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item__trading_all, LAYOUT_ITEMTRADINGALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_game, LAYOUT_ITEMFRAGMENTHOMEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_home_skeleton_game, LAYOUT_ITEMFRAGMENTHOMESKELETONGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_search, LAYOUT_ITEMGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hone_name, LAYOUT_ITEMHONENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leader_board, LAYOUT_ITEMLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recover_find_case, LAYOUT_ITEMRECOVERFINDCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recover_litigaion_item, LAYOUT_ITEMRECOVERLITIGAIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recover_pay_for, LAYOUT_ITEMRECOVERPAYFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_safe_title, LAYOUT_ITEMSAFETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_safe_title_detail, LAYOUT_ITEMSAFETITLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_level_all, LAYOUT_ITEMTOPLEVELALL);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. For a known id it returns a
   * new binding when the tag matches. It throws RuntimeException when the tag is missing and
   * IllegalArgumentException when the tag is wrong. It returns null for an id outside this
   * package.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main yields 3. A layout id not put into the array above yields
    // the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found above are handled here. Any other id skips the tag read entirely and ends at
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so an untagged view from any of the 33 layouts fails
      // before any case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the string layout/<resource name>_0. The comparison
      // calls equals on the literal, so a non-String tag never matches and falls to that case's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARGAINWASSUCCESSFUL: {
          // Example: a view tagged layout/activity_bargain_was_successful_0 yields a new
          // ActivityBargainWasSuccessfulBindingImpl. A tag with any other suffix, such as _1, does
          // not match.
          if ("layout/activity_bargain_was_successful_0".equals(tag)) {
            return new ActivityBargainWasSuccessfulBindingImpl(component, view);
          }
          // Reached whenever the layout id is known but the tag differs. The message includes the
          // tag received, and no binding is built.
          throw new IllegalArgumentException("The tag for activity_bargain_was_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERBOARD: {
          if ("layout/activity_leader_board_0".equals(tag)) {
            return new ActivityLeaderBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_board is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_main maps to key 3 and lands here. A tag of
        // layout/activity_main_0 then gives an ActivityMainBindingImpl built from the same
        // component and view that were passed in.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGPLANCOUPON: {
          if ("layout/activity_marketing_plan_coupon_0".equals(tag)) {
            return new ActivityMarketingPlanCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_plan_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOVERCENTER: {
          if ("layout/activity_recover_center_0".equals(tag)) {
            return new ActivityRecoverCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recover_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTBLACKNUMBER: {
          if ("layout/activity_report_black_number_0".equals(tag)) {
            return new ActivityReportBlackNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_black_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFECENTER: {
          if ("layout/activity_safe_center_0".equals(tag)) {
            return new ActivitySafeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHGAMELIST: {
          if ("layout/activity_search_game_list_0".equals(tag)) {
            return new ActivitySearchGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_game_list is invalid. Received: " + tag);
        }
        // Keys 10 and 11 differ only by the _new suffix in their tags. A view tagged for one
        // layout never builds the other's binding.
        case  LAYOUT_ACTIVITYTRADINGDETAIL: {
          if ("layout/activity_trading_detail_0".equals(tag)) {
            return new ActivityTradingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trading_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADINGDETAILNEW: {
          if ("layout/activity_trading_detail_new_0".equals(tag)) {
            return new ActivityTradingDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trading_detail_new is invalid. Received: " + tag);
        }
        // The four fragment__recover_* cases, keys 12 to 15, compare against tags that keep the
        // double underscore of their resource names.
        case  LAYOUT_FRAGMENTRECOVERFINDCASE: {
          if ("layout/fragment__recover_find_case_0".equals(tag)) {
            return new FragmentRecoverFindCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment__recover_find_case is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERLITIGATIONDOCUMENT: {
          if ("layout/fragment__recover_litigation_document_0".equals(tag)) {
            return new FragmentRecoverLitigationDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment__recover_litigation_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERLIVERETRIEVAL: {
          if ("layout/fragment__recover_live_retrieval_0".equals(tag)) {
            return new FragmentRecoverLiveRetrievalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment__recover_live_retrieval is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERPAYCASE: {
          if ("layout/fragment__recover_pay_case_0".equals(tag)) {
            return new FragmentRecoverPayCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment__recover_pay_case is invalid. Received: " + tag);
        }
        // Key 16 is the fragment layout. The item layout with a similar name uses key 21 and its
        // own tag, so the two never share a case.
        case  LAYOUT_FRAGMENTTRADINGALL: {
          if ("layout/fragment__trading_all_0".equals(tag)) {
            return new FragmentTradingAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment__trading_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDEDGAME: {
          if ("layout/fragment_recommended_game_0".equals(tag)) {
            return new FragmentRecommendedGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADINGTOPLEVEL: {
          if ("layout/fragment_trading_top_level_0".equals(tag)) {
            return new FragmentTradingTopLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trading_top_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADINGALL: {
          if ("layout/item__trading_all_0".equals(tag)) {
            return new ItemTradingAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item__trading_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTHOMEGAME: {
          if ("layout/item_fragment_home_game_0".equals(tag)) {
            return new ItemFragmentHomeGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_home_game is invalid. Received: " + tag);
        }
        // The skeleton item has its own key, 23, and its own tag, separate from
        // item_fragment_home_game at key 22. Each builds a different binding class.
        case  LAYOUT_ITEMFRAGMENTHOMESKELETONGAME: {
          if ("layout/item_fragment_home_skeleton_game_0".equals(tag)) {
            return new ItemFragmentHomeSkeletonGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_home_skeleton_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESEARCH: {
          if ("layout/item_game_search_0".equals(tag)) {
            return new ItemGameSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHONENAME: {
          if ("layout/item_hone_name_0".equals(tag)) {
            return new ItemHoneNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hone_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERBOARD: {
          if ("layout/item_leader_board_0".equals(tag)) {
            return new ItemLeaderBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOVERFINDCASE: {
          if ("layout/item_recover_find_case_0".equals(tag)) {
            return new ItemRecoverFindCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recover_find_case is invalid. Received: " + tag);
        }
        // The litigaion spelling must match the resource name exactly, both in this tag and in
        // InnerLayoutIdLookup, or the tag check and the reverse lookup disagree.
        case  LAYOUT_ITEMRECOVERLITIGAIONITEM: {
          if ("layout/item_recover_litigaion_item_0".equals(tag)) {
            return new ItemRecoverLitigaionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recover_litigaion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOVERPAYFOR: {
          if ("layout/item_recover_pay_for_0".equals(tag)) {
            return new ItemRecoverPayForBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recover_pay_for is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAFETITLE: {
          if ("layout/item_safe_title_0".equals(tag)) {
            return new ItemSafeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_safe_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAFETITLEDETAIL: {
          if ("layout/item_safe_title_detail_0".equals(tag)) {
            return new ItemSafeTitleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_safe_title_detail is invalid. Received: " + tag);
        }
        // item_search and activity_search have separate keys, 32 and 8, and their tags differ in
        // the prefix before _search, so neither case accepts the other's view.
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        // Key 33 is the highest and closes the range that INTERNAL_LAYOUT_ID_LOOKUP fills. No case
        // exists for 0.
        case  LAYOUT_ITEMTOPLEVELALL: {
          if ("layout/item_top_level_all_0".equals(tag)) {
            return new ItemTopLevelAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_level_all is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this package's 33. A known id either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Variant that takes an array of root views. Only views[0] carries the tag that is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a known layout id with a tagged first view, control reaches
      // the null below; only a missing tag changes the outcome, into the RuntimeException.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by mapping a tag string to its layout resource id,
   * with 0 meaning not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not initialized on
    // this path.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers loading of the nested class and its 33 entries. Example:
    // layout/item_search_0 gives R.layout.item_search. layout/item_search_1 finds nothing, and the
    // null check returns 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name in InnerBrLookup: 0 gives _all and 1 gives viewModel. Any other id gives
   * null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, with one newly constructed mapper per add call below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each mapper covers the layouts of its own package. This class answers only for com.evsatro.main
    // layouts and returns null for the rest.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The data binding base-adapters mapper comes first, then the evsatro module mappers, then the
    // bindingcollectionadapter2 mappers.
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
   * A nested holder class. Its static block runs on the first read of sKeys from
   * convertBrIdToString, not when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly two entries, keyed by binding variable id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named _all and id 1 is named viewModel. These are the only ids convertBrIdToString
      // can turn into a non-null name.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * A nested holder class initialized on the first non-null getLayoutId call, so the string map is
   * built only when a tag lookup is first needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 33 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. Each key must equal the tag string
     * accepted by the matching case in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Keys use the same layout/<name>_0 form as the tag checks. Values are qualified with
      // com.evsatro.main.R, so they are this package's layout ids.
      sKeys.put("layout/activity_bargain_was_successful_0", com.evsatro.main.R.layout.activity_bargain_was_successful);
      sKeys.put("layout/activity_leader_board_0", com.evsatro.main.R.layout.activity_leader_board);
      sKeys.put("layout/activity_main_0", com.evsatro.main.R.layout.activity_main);
      sKeys.put("layout/activity_marketing_plan_coupon_0", com.evsatro.main.R.layout.activity_marketing_plan_coupon);
      sKeys.put("layout/activity_recover_center_0", com.evsatro.main.R.layout.activity_recover_center);
      sKeys.put("layout/activity_report_black_number_0", com.evsatro.main.R.layout.activity_report_black_number);
      sKeys.put("layout/activity_safe_center_0", com.evsatro.main.R.layout.activity_safe_center);
      sKeys.put("layout/activity_search_0", com.evsatro.main.R.layout.activity_search);
      sKeys.put("layout/activity_search_game_list_0", com.evsatro.main.R.layout.activity_search_game_list);
      sKeys.put("layout/activity_trading_detail_0", com.evsatro.main.R.layout.activity_trading_detail);
      sKeys.put("layout/activity_trading_detail_new_0", com.evsatro.main.R.layout.activity_trading_detail_new);
      // As in the tag checks, the fragment__ and item__ names keep their double underscore in the
      // key string.
      sKeys.put("layout/fragment__recover_find_case_0", com.evsatro.main.R.layout.fragment__recover_find_case);
      sKeys.put("layout/fragment__recover_litigation_document_0", com.evsatro.main.R.layout.fragment__recover_litigation_document);
      sKeys.put("layout/fragment__recover_live_retrieval_0", com.evsatro.main.R.layout.fragment__recover_live_retrieval);
      sKeys.put("layout/fragment__recover_pay_case_0", com.evsatro.main.R.layout.fragment__recover_pay_case);
      sKeys.put("layout/fragment__trading_all_0", com.evsatro.main.R.layout.fragment__trading_all);
      sKeys.put("layout/fragment_home_0", com.evsatro.main.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_new_0", com.evsatro.main.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_recommended_game_0", com.evsatro.main.R.layout.fragment_recommended_game);
      sKeys.put("layout/fragment_trading_top_level_0", com.evsatro.main.R.layout.fragment_trading_top_level);
      sKeys.put("layout/item__trading_all_0", com.evsatro.main.R.layout.item__trading_all);
      sKeys.put("layout/item_fragment_home_game_0", com.evsatro.main.R.layout.item_fragment_home_game);
      sKeys.put("layout/item_fragment_home_skeleton_game_0", com.evsatro.main.R.layout.item_fragment_home_skeleton_game);
      sKeys.put("layout/item_game_search_0", com.evsatro.main.R.layout.item_game_search);
      sKeys.put("layout/item_hone_name_0", com.evsatro.main.R.layout.item_hone_name);
      sKeys.put("layout/item_leader_board_0", com.evsatro.main.R.layout.item_leader_board);
      sKeys.put("layout/item_recover_find_case_0", com.evsatro.main.R.layout.item_recover_find_case);
      sKeys.put("layout/item_recover_litigaion_item_0", com.evsatro.main.R.layout.item_recover_litigaion_item);
      sKeys.put("layout/item_recover_pay_for_0", com.evsatro.main.R.layout.item_recover_pay_for);
      sKeys.put("layout/item_safe_title_0", com.evsatro.main.R.layout.item_safe_title);
      sKeys.put("layout/item_safe_title_detail_0", com.evsatro.main.R.layout.item_safe_title_detail);
      sKeys.put("layout/item_search_0", com.evsatro.main.R.layout.item_search);
      // Last of the 33 entries. A layout handled by getDataBinder but left out of this map would
      // still bind, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/item_top_level_all_0", com.evsatro.main.R.layout.item_top_level_all);
    }
  }
}
