/*
 * Maps Android layout resource ids to generated binding classes for the data binding framework.
 * getDataBinder turns a layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected "layout/<name>_0" string, and then builds the
 * matching BindingImpl. getLayoutId goes the other way, from a tag string to a layout id, and
 * convertBrIdToString turns a variable id into its name. collectDependencies lists the mappers of
 * other modules and libraries that are used alongside this one.
 */
package com.evsatro.res;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.databinding.DialogCommodityPriceChangeBindingImpl;
import com.evsatro.res.databinding.DialogCommonNoticeBindingImpl;
import com.evsatro.res.databinding.DialogSecondaryRealNameBindingImpl;
import com.evsatro.res.databinding.ItemAuctionOptionGroupsPopBindingImpl;
import com.evsatro.res.databinding.ItemAuctionSearchTagPopBindingImpl;
import com.evsatro.res.databinding.ItemDialogBottomMoreListBindingImpl;
import com.evsatro.res.databinding.ItemScreeningTitleBindingImpl;
import com.evsatro.res.databinding.ItemSecondaryRealNameBindingImpl;
import com.evsatro.res.databinding.ListNoDataBindingImpl;
import com.evsatro.res.databinding.MainBottomTabViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0 can mean "not one of these layouts". SparseIntArray.get
   * returns 0 for a missing key, and each code selects one case in getDataBinder.
   */
  private static final int LAYOUT_DIALOGCOMMODITYPRICECHANGE = 1;

  private static final int LAYOUT_DIALOGCOMMONNOTICE = 2;

  private static final int LAYOUT_DIALOGSECONDARYREALNAME = 3;

  private static final int LAYOUT_ITEMAUCTIONOPTIONGROUPSPOP = 4;

  private static final int LAYOUT_ITEMAUCTIONSEARCHTAGPOP = 5;

  private static final int LAYOUT_ITEMDIALOGBOTTOMMORELIST = 6;

  private static final int LAYOUT_ITEMSCREENINGTITLE = 7;

  private static final int LAYOUT_ITEMSECONDARYREALNAME = 8;

  private static final int LAYOUT_LISTNODATA = 9;

  private static final int LAYOUT_MAINBOTTOMTABVIEW = 10;

  /**
   * Keyed by R.layout id and valued by the local codes above. The static block below fills it once
   * with all ten layouts, which matches its capacity of 10.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commodity_price_change, LAYOUT_DIALOGCOMMODITYPRICECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_notice, LAYOUT_DIALOGCOMMONNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_secondary_real_name, LAYOUT_DIALOGSECONDARYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auction_option_groups_pop, LAYOUT_ITEMAUCTIONOPTIONGROUPSPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auction_search_tag_pop, LAYOUT_ITEMAUCTIONSEARCHTAGPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_bottom_more_list, LAYOUT_ITEMDIALOGBOTTOMMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screening_title, LAYOUT_ITEMSCREENINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_secondary_real_name, LAYOUT_ITEMSECONDARYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_no_data, LAYOUT_LISTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_bottom_tab_view, LAYOUT_MAINBOTTOMTABVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, which skips the whole block and reaches the
    // final return null. An id for a layout of another module, for example, returns null here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag throws instead of returning null, so callers see
      // the mismatch as an error.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCOMMODITYPRICECHANGE: {
          // Only the exact string "layout/dialog_commodity_price_change_0" passes. Any other tag,
          // such as one ending in _1, throws IllegalArgumentException with the received tag in the
          // message. The cases below follow the same pattern for their own layouts.
          if ("layout/dialog_commodity_price_change_0".equals(tag)) {
            return new DialogCommodityPriceChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commodity_price_change is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONNOTICE: {
          if ("layout/dialog_common_notice_0".equals(tag)) {
            return new DialogCommonNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECONDARYREALNAME: {
          if ("layout/dialog_secondary_real_name_0".equals(tag)) {
            return new DialogSecondaryRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_secondary_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUCTIONOPTIONGROUPSPOP: {
          if ("layout/item_auction_option_groups_pop_0".equals(tag)) {
            return new ItemAuctionOptionGroupsPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auction_option_groups_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUCTIONSEARCHTAGPOP: {
          if ("layout/item_auction_search_tag_pop_0".equals(tag)) {
            return new ItemAuctionSearchTagPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auction_search_tag_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGBOTTOMMORELIST: {
          if ("layout/item_dialog_bottom_more_list_0".equals(tag)) {
            return new ItemDialogBottomMoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_bottom_more_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREENINGTITLE: {
          if ("layout/item_screening_title_0".equals(tag)) {
            return new ItemScreeningTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screening_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECONDARYREALNAME: {
          if ("layout/item_secondary_real_name_0".equals(tag)) {
            return new ItemSecondaryRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_secondary_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTNODATA: {
          if ("layout/list_no_data_0".equals(tag)) {
            return new ListNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINBOTTOMTABVIEW: {
          if ("layout/main_bottom_tab_view_0".equals(tag)) {
            return new MainBottomTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_bottom_tab_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known code
    // either returns or throws inside its case.
    return null;
  }

  /**
   * For every input this either returns null or throws, and it builds no binding. It throws only
   * for a known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. For example, "layout/list_no_data_0" gives
   * R.layout.list_no_data, which getDataBinder then maps to code 9. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes first because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all". Any other id, including BR.viewModel's 1, gives null because InnerBrLookup
   * stores only 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list with new mapper instances: the AndroidX base adapters, the
   * com.evsatro.core module and three bindingcollectionadapter2 mappers. The capacity of 5 matches
   * the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evsatro.core.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initializes a nested class on first access to its static members, so this map is built
   * only when getLayoutId first runs. Its keys are the same tag strings that getDataBinder checks,
   * so this table and INTERNAL_LAYOUT_ID_LOOKUP must both change when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/dialog_commodity_price_change_0", R.layout.dialog_commodity_price_change);
      sKeys.put("layout/dialog_common_notice_0", R.layout.dialog_common_notice);
      sKeys.put("layout/dialog_secondary_real_name_0", R.layout.dialog_secondary_real_name);
      sKeys.put("layout/item_auction_option_groups_pop_0", R.layout.item_auction_option_groups_pop);
      sKeys.put("layout/item_auction_search_tag_pop_0", R.layout.item_auction_search_tag_pop);
      sKeys.put("layout/item_dialog_bottom_more_list_0", R.layout.item_dialog_bottom_more_list);
      sKeys.put("layout/item_screening_title_0", R.layout.item_screening_title);
      sKeys.put("layout/item_secondary_real_name_0", R.layout.item_secondary_real_name);
      sKeys.put("layout/list_no_data_0", R.layout.list_no_data);
      sKeys.put("layout/main_bottom_tab_view_0", R.layout.main_bottom_tab_view);
    }
  }

  /**
   * Only id 0 is registered, which matches BR._all, and the capacity of 1 matches that single
   * entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
