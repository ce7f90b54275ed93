/*
 * Data-binding mapper for the app module, which binds no layouts of its own. Its layout tables are
 * empty, so both getDataBinder overloads return null and getLayoutId returns 0. Binding work falls
 * to the mappers listed by collectDependencies. convertBrIdToString maps the two ids declared in
 * BR back to their names.
 */
package com.evsatro.pzds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty with capacity 0, so get returns 0 for any layout id and the tag checks
   * below never throw.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view in the array is checked for a tag; a null or empty array skips the
    // check.
    if (views != null && views.length != 0
        && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // sKeys is empty, so any non-null tag also yields 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id of 0 gives "_all" and 1 gives "viewModel"; any other id has no entry and returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seventeen mappers, matching the initial capacity: the base adapters, thirteen app modules
    // and three collection-adapter libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evsatro.auction.DataBinderMapperImpl());
    result.add(new com.evsatro.base.DataBinderMapperImpl());
    result.add(new com.evsatro.core.DataBinderMapperImpl());
    result.add(new com.evsatro.goods.DataBinderMapperImpl());
    result.add(new com.evsatro.launch.DataBinderMapperImpl());
    result.add(new com.evsatro.main.DataBinderMapperImpl());
    result.add(new com.evsatro.msg.DataBinderMapperImpl());
    result.add(new com.evsatro.order.DataBinderMapperImpl());
    result.add(new com.evsatro.other.DataBinderMapperImpl());
    result.add(new com.evsatro.recharge.DataBinderMapperImpl());
    result.add(new com.evsatro.res.DataBinderMapperImpl());
    result.add(new com.evsatro.sign.DataBinderMapperImpl());
    result.add(new com.evsatro.user.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder classes load only on first access, so their tables are built lazily.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
