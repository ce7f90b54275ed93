/*
 * Maps this module's layout resource ids to their generated ViewDataBinding classes for the
 * data-binding runtime. getDataBinder first converts a layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one expected tag
 * string before building the matching binding. getLayoutId runs the reverse direction, from tag
 * string to layout id, and convertBrIdToString turns variable ids back into names.
 * collectDependencies returns the mappers of the other modules and libraries this module depends
 * on.
 */
package com.evsatro.recharge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.recharge.databinding.ActivityPaySucceedBindingImpl;
import com.evsatro.recharge.databinding.ActivityRechargeOrderDetailBindingImpl;
import com.evsatro.recharge.databinding.ActivityRechargeTheListBindingImpl;
import com.evsatro.recharge.databinding.ActivityTopUpCenterBindingImpl;
import com.evsatro.recharge.databinding.FragemtRechargeTheListBindingImpl;
import com.evsatro.recharge.databinding.ItemDenominationBindingImpl;
import com.evsatro.recharge.databinding.ItemMoreTextBindingImpl;
import com.evsatro.recharge.databinding.ItemPopuGamneBindingImpl;
import com.evsatro.recharge.databinding.ItemRechargeOrderListBindingImpl;
import com.evsatro.recharge.databinding.ItemRechargeTitleBindingImpl;
import com.evsatro.recharge.databinding.ItemSecondaryClassificationBindingImpl;
import com.evsatro.recharge.databinding.ItemSelectTheGameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYPAYSUCCEED = 1;

  private static final int LAYOUT_ACTIVITYRECHARGEORDERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYRECHARGETHELIST = 3;

  private static final int LAYOUT_ACTIVITYTOPUPCENTER = 4;

  private static final int LAYOUT_FRAGEMTRECHARGETHELIST = 5;

  private static final int LAYOUT_ITEMDENOMINATION = 6;

  private static final int LAYOUT_ITEMMORETEXT = 7;

  private static final int LAYOUT_ITEMPOPUGAMNE = 8;

  private static final int LAYOUT_ITEMRECHARGEORDERLIST = 9;

  private static final int LAYOUT_ITEMRECHARGETITLE = 10;

  private static final int LAYOUT_ITEMSECONDARYCLASSIFICATION = 11;

  private static final int LAYOUT_ITEMSELECTTHEGAME = 12;

  /**
   * Keys are R.layout ids and values are the twelve local numbers above; the capacity of 12 equals
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_succeed, LAYOUT_ACTIVITYPAYSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_order_detail, LAYOUT_ACTIVITYRECHARGEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_the_list, LAYOUT_ACTIVITYRECHARGETHELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up_center, LAYOUT_ACTIVITYTOPUPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragemt_recharge_the_list, LAYOUT_FRAGEMTRECHARGETHELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_denomination, LAYOUT_ITEMDENOMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_text, LAYOUT_ITEMMORETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popu_gamne, LAYOUT_ITEMPOPUGAMNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_order_list, LAYOUT_ITEMRECHARGEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_title, LAYOUT_ITEMRECHARGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_secondary_classification, LAYOUT_ITEMSECONDARYCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_the_game, LAYOUT_ITEMSELECTTHEGAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and returns null, signalling that
    // this mapper does not handle the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout must arrive with a tag on its root view; a null tag throws
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default case is needed, because the lookup only ever yields one of the twelve case
      // values. For example, R.layout.item_more_text maps to 7, which reaches the
      // LAYOUT_ITEMMORETEXT case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAYSUCCEED: {
          // Only the exact tag string is accepted. Any other tag on a known layout throws
          // IllegalArgumentException, and the message includes the received tag.
          if("layout/activity_pay_succeed_0".equals(tag)) {
            return new ActivityPaySucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEORDERDETAIL: {
          if("layout/activity_recharge_order_detail_0".equals(tag)) {
            return new ActivityRechargeOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGETHELIST: {
          if("layout/activity_recharge_the_list_0".equals(tag)) {
            return new ActivityRechargeTheListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_the_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPCENTER: {
          if("layout/activity_top_up_center_0".equals(tag)) {
            return new ActivityTopUpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_up_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEMTRECHARGETHELIST: {
          if("layout/fragemt_recharge_the_list_0".equals(tag)) {
            return new FragemtRechargeTheListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragemt_recharge_the_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDENOMINATION: {
          if("layout/item_denomination_0".equals(tag)) {
            return new ItemDenominationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_denomination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORETEXT: {
          if("layout/item_more_text_0".equals(tag)) {
            return new ItemMoreTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUGAMNE: {
          if("layout/item_popu_gamne_0".equals(tag)) {
            return new ItemPopuGamneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popu_gamne is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEORDERLIST: {
          if("layout/item_recharge_order_list_0".equals(tag)) {
            return new ItemRechargeOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGETITLE: {
          if("layout/item_recharge_title_0".equals(tag)) {
            return new ItemRechargeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECONDARYCLASSIFICATION: {
          if("layout/item_secondary_classification_0".equals(tag)) {
            return new ItemSecondaryClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_secondary_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTHEGAME: {
          if("layout/item_select_the_game_0".equals(tag)) {
            return new ItemSelectTheGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_the_game is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before views[0] is read, which keeps that index access
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout with a tag present, no binding is built from a view array and the
    // method ends in null. A null tag on the first view is the one case that changes the outcome,
    // by throwing.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unrecognised tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for unknown tags, and the null check avoids unboxing it. For
    // example, "layout/item_denomination_0" returns R.layout.item_denomination.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of mappers added; the list keeps the order in which they
    // are added.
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
   * Built in the static initializer the first time this nested class is used, so the table exists
   * only once convertBrIdToString runs. Its ids mirror BR: 0 is _all and 1 is viewModel.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder, mapping each tag string to its R.layout
   * id. Adding a layout means updating this table, INTERNAL_LAYOUT_ID_LOOKUP, the LAYOUT_
   * constants and the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_pay_succeed_0", com.evsatro.recharge.R.layout.activity_pay_succeed);
      sKeys.put("layout/activity_recharge_order_detail_0", com.evsatro.recharge.R.layout.activity_recharge_order_detail);
      sKeys.put("layout/activity_recharge_the_list_0", com.evsatro.recharge.R.layout.activity_recharge_the_list);
      sKeys.put("layout/activity_top_up_center_0", com.evsatro.recharge.R.layout.activity_top_up_center);
      sKeys.put("layout/fragemt_recharge_the_list_0", com.evsatro.recharge.R.layout.fragemt_recharge_the_list);
      sKeys.put("layout/item_denomination_0", com.evsatro.recharge.R.layout.item_denomination);
      sKeys.put("layout/item_more_text_0", com.evsatro.recharge.R.layout.item_more_text);
      sKeys.put("layout/item_popu_gamne_0", com.evsatro.recharge.R.layout.item_popu_gamne);
      sKeys.put("layout/item_recharge_order_list_0", com.evsatro.recharge.R.layout.item_recharge_order_list);
      sKeys.put("layout/item_recharge_title_0", com.evsatro.recharge.R.layout.item_recharge_title);
      sKeys.put("layout/item_secondary_classification_0", com.evsatro.recharge.R.layout.item_secondary_classification);
      sKeys.put("layout/item_select_the_game_0", com.evsatro.recharge.R.layout.item_select_the_game);
    }
  }
}
