/*
 * Resolves the sign module's data-binding layouts. getDataBinder turns a layout resource id into a
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching
 * binding class. getLayoutId goes the other way, from a tag string to a layout resource, and
 * convertBrIdToString names bindable ids. collectDependencies lists the mappers of other modules
 * and libraries, so layouts unknown here are resolved by them. The tag strings in the switch and
 * in InnerLayoutIdLookup must agree, or a layout found by its tag fails the tag check when it is
 * bound.
 */
package com.evsatro.sign;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.sign.databinding.ActivityBindPhoneLoginBindingImpl;
import com.evsatro.sign.databinding.ActivityForgetPasswordBindingImpl;
import com.evsatro.sign.databinding.ActivityLoginBindingImpl;
import com.evsatro.sign.databinding.ActivityLoginNewBindingImpl;
import com.evsatro.sign.databinding.ItemAtTheBottomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the sign module's data-binding layouts to their binding classes (as the data binding
 * compiler writes it). Returning null means a layout is not handled here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBINDPHONELOGIN = 1;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 4;

  private static final int LAYOUT_ITEMATTHEBOTTOM = 5;

  /**
   * Maps each layout resource id to a local code from 1 to 5, which the switch in getDataBinder
   * uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_login, LAYOUT_ACTIVITYBINDPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_at_the_bottom, LAYOUT_ITEMATTHEBOTTOM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown key, so the > 0 test lets layouts from other
    // modules fall through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root must carry its layout tag; only the exact tag string picks the binding class,
      // and any other tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDPHONELOGIN: {
          if("layout/activity_bind_phone_login_0".equals(tag)) {
            return new ActivityBindPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNEW: {
          if("layout/activity_login_new_0".equals(tag)) {
            return new ActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTHEBOTTOM: {
          if("layout/item_at_the_bottom_0".equals(tag)) {
            return new ItemAtTheBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_at_the_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Null lets the framework try the mappers listed by collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input is declined before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of these layouts is bound from several root views, so after the tag check this always
    // returns null.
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
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: a tag string gives its layout resource id, and a null or unknown
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added: the data binding base adapters, the base, core
    // and res modules, and three bindingcollectionadapter2 modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evsatro.base.DataBinderMapperImpl());
    result.add(new com.evsatro.core.DataBinderMapperImpl());
    result.add(new com.evsatro.res.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Each key is a local bindable id and each value is its name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tags checked in getDataBinder, or getLayoutId and binding disagree about
     * a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_bind_phone_login_0", com.evsatro.sign.R.layout.activity_bind_phone_login);
      sKeys.put("layout/activity_forget_password_0", com.evsatro.sign.R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", com.evsatro.sign.R.layout.activity_login);
      sKeys.put("layout/activity_login_new_0", com.evsatro.sign.R.layout.activity_login_new);
      sKeys.put("layout/item_at_the_bottom_0", com.evsatro.sign.R.layout.item_at_the_bottom);
    }
  }
}
