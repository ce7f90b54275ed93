/*
 * Resolves this module's data binding layouts. A layout resource id is first translated through a
 * static table into a local number from 1 to 32. The root view's tag is then matched against that
 * layout's expected "layout/<name>_0" string, and the matching generated binding class is
 * constructed. getLayoutId runs the reverse path, from tag string back to resource id, and
 * convertBrIdToString maps binding variable ids to names; both read lazily initialized holder
 * classes. collectDependencies returns mapper instances from other packages and libraries. Ids
 * missing from these tables give null or 0 here. All state is static, filled once during class
 * initialization and afterwards only read.
 */
package com.evsatro.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.user.databinding.ActivityAuthCenterBindingImpl;
import com.evsatro.user.databinding.ActivityAuthGameBindingImpl;
import com.evsatro.user.databinding.ActivityBindPhoneBindingImpl;
import com.evsatro.user.databinding.ActivityCancellationBindingImpl;
import com.evsatro.user.databinding.ActivityChangeBindPhoneBindingImpl;
import com.evsatro.user.databinding.ActivityClockInBindingImpl;
import com.evsatro.user.databinding.ActivityCompensationResultBindingImpl;
import com.evsatro.user.databinding.ActivityCompensationSubmitBindingImpl;
import com.evsatro.user.databinding.ActivityCompensationUpdateBindingImpl;
import com.evsatro.user.databinding.ActivityContactListBindingImpl;
import com.evsatro.user.databinding.ActivityDataManageBindingImpl;
import com.evsatro.user.databinding.ActivityModPasswordBindingImpl;
import com.evsatro.user.databinding.ActivityOcrBindingImpl;
import com.evsatro.user.databinding.ActivityOtherAccountBindBindingImpl;
import com.evsatro.user.databinding.ActivityPermissionBindingImpl;
import com.evsatro.user.databinding.ActivityPermissionRuleBindingImpl;
import com.evsatro.user.databinding.ActivityRealGameSuccessBindingImpl;
import com.evsatro.user.databinding.ActivityRealNameBindingImpl;
import com.evsatro.user.databinding.ActivityRealNameErrorBindingImpl;
import com.evsatro.user.databinding.ActivityRealNameSuccessBindingImpl;
import com.evsatro.user.databinding.ActivityRoutingViewBindingImpl;
import com.evsatro.user.databinding.ActivitySdkInfoBindingImpl;
import com.evsatro.user.databinding.ActivitySetContactBindingImpl;
import com.evsatro.user.databinding.ActivitySetNickNameBindingImpl;
import com.evsatro.user.databinding.ActivitySettingBindingImpl;
import com.evsatro.user.databinding.ActivitySystemPermissionBindingImpl;
import com.evsatro.user.databinding.ActivityTradeReceivingAccountsBindingImpl;
import com.evsatro.user.databinding.ActivityVerifyPhoneBindingImpl;
import com.evsatro.user.databinding.FragmentMeBindingImpl;
import com.evsatro.user.databinding.FragmentMeItemBindingImpl;
import com.evsatro.user.databinding.ItemContactListBindingImpl;
import com.evsatro.user.databinding.ItemPunchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method is a read-only lookup over the static tables below, and no instance fields
 * exist, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a foreign layout. No constant may therefore be 0, and each must be
   * unique and have a matching case in the switch.
   */
  private static final int LAYOUT_ACTIVITYAUTHCENTER = 1;

  private static final int LAYOUT_ACTIVITYAUTHGAME = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 3;

  private static final int LAYOUT_ACTIVITYCANCELLATION = 4;

  private static final int LAYOUT_ACTIVITYCHANGEBINDPHONE = 5;

  private static final int LAYOUT_ACTIVITYCLOCKIN = 6;

  private static final int LAYOUT_ACTIVITYCOMPENSATIONRESULT = 7;

  private static final int LAYOUT_ACTIVITYCOMPENSATIONSUBMIT = 8;

  private static final int LAYOUT_ACTIVITYCOMPENSATIONUPDATE = 9;

  private static final int LAYOUT_ACTIVITYCONTACTLIST = 10;

  private static final int LAYOUT_ACTIVITYDATAMANAGE = 11;

  private static final int LAYOUT_ACTIVITYMODPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYOCR = 13;

  private static final int LAYOUT_ACTIVITYOTHERACCOUNTBIND = 14;

  private static final int LAYOUT_ACTIVITYPERMISSION = 15;

  private static final int LAYOUT_ACTIVITYPERMISSIONRULE = 16;

  private static final int LAYOUT_ACTIVITYREALGAMESUCCESS = 17;

  private static final int LAYOUT_ACTIVITYREALNAME = 18;

  private static final int LAYOUT_ACTIVITYREALNAMEERROR = 19;

  private static final int LAYOUT_ACTIVITYREALNAMESUCCESS = 20;

  private static final int LAYOUT_ACTIVITYROUTINGVIEW = 21;

  private static final int LAYOUT_ACTIVITYSDKINFO = 22;

  private static final int LAYOUT_ACTIVITYSETCONTACT = 23;

  private static final int LAYOUT_ACTIVITYSETNICKNAME = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSYSTEMPERMISSION = 26;

  private static final int LAYOUT_ACTIVITYTRADERECEIVINGACCOUNTS = 27;

  private static final int LAYOUT_ACTIVITYVERIFYPHONE = 28;

  private static final int LAYOUT_FRAGMENTME = 29;

  private static final int LAYOUT_FRAGMENTMEITEM = 30;

  private static final int LAYOUT_ITEMCONTACTLIST = 31;

  /**
   * Highest local number; it equals the entry count, 32, which is also the initial capacity of
   * both layout tables.
   */
  private static final int LAYOUT_ITEMPUNCH = 32;

  /**
   * Maps each R.layout id of this module to its local number; for example, R.layout.item_punch
   * maps to 32. Any id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Filled once when the class initializes, before any method can run. Adding a layout needs
    // four things: a put here, a constant above, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without them the lookups return null or 0 for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_center, LAYOUT_ACTIVITYAUTHCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_game, LAYOUT_ACTIVITYAUTHGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_bind_phone, LAYOUT_ACTIVITYCHANGEBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in, LAYOUT_ACTIVITYCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compensation_result, LAYOUT_ACTIVITYCOMPENSATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compensation_submit, LAYOUT_ACTIVITYCOMPENSATIONSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compensation_update, LAYOUT_ACTIVITYCOMPENSATIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_list, LAYOUT_ACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_manage, LAYOUT_ACTIVITYDATAMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mod_password, LAYOUT_ACTIVITYMODPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ocr, LAYOUT_ACTIVITYOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_account_bind, LAYOUT_ACTIVITYOTHERACCOUNTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_rule, LAYOUT_ACTIVITYPERMISSIONRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_game_success, LAYOUT_ACTIVITYREALGAMESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_error, LAYOUT_ACTIVITYREALNAMEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_success, LAYOUT_ACTIVITYREALNAMESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_routing_view, LAYOUT_ACTIVITYROUTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sdk_info, LAYOUT_ACTIVITYSDKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_contact, LAYOUT_ACTIVITYSETCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_nick_name, LAYOUT_ACTIVITYSETNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_permission, LAYOUT_ACTIVITYSYSTEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_receiving_accounts, LAYOUT_ACTIVITYTRADERECEIVINGACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone, LAYOUT_ACTIVITYVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_item, LAYOUT_FRAGMENTMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list, LAYOUT_ITEMCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_punch, LAYOUT_ITEMPUNCH);
  }

  /**
   * Creates the binding for a single root view. The resource id selects a case, and the view's tag
   * must then equal that layout's expected string. A missing tag throws RuntimeException, and a
   * wrong one throws IllegalArgumentException naming the received tag. Example: layoutId
   * R.layout.item_punch gives 32, and tag "layout/item_punch_0" yields a new ItemPunchBindingImpl,
   * while tag "layout/item_punch_1" throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 from the SparseIntArray, which makes the next test
    // false.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts registered above are handled. For any other id the method skips the tag checks
    // and returns null, and the view is not read at all.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be this module's, so untagged views of
      // foreign layouts do not throw.
      final Object tag = view.getTag();
      // A view without any tag fails here, before the layout-specific check, with a generic
      // message instead of one naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with "literal".equals(tag), which is false for a non-String tag. Such a
      // tag therefore ends in the IllegalArgumentException rather than a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHCENTER: {
          // The match is exact: only the variant suffix _0 is accepted, and a tag naming a
          // different layout fails even though the resource id was valid.
          if ("layout/activity_auth_center_0".equals(tag)) {
            return new ActivityAuthCenterBindingImpl(component, view);
          }
          // Reached when the view carries some tag but not this layout's; the message includes the
          // received tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_auth_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHGAME: {
          if ("layout/activity_auth_game_0".equals(tag)) {
            return new ActivityAuthGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELLATION: {
          if ("layout/activity_cancellation_0".equals(tag)) {
            return new ActivityCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEBINDPHONE: {
          if ("layout/activity_change_bind_phone_0".equals(tag)) {
            return new ActivityChangeBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKIN: {
          if ("layout/activity_clock_in_0".equals(tag)) {
            return new ActivityClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPENSATIONRESULT: {
          if ("layout/activity_compensation_result_0".equals(tag)) {
            return new ActivityCompensationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compensation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPENSATIONSUBMIT: {
          if ("layout/activity_compensation_submit_0".equals(tag)) {
            return new ActivityCompensationSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compensation_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPENSATIONUPDATE: {
          if ("layout/activity_compensation_update_0".equals(tag)) {
            return new ActivityCompensationUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compensation_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTLIST: {
          if ("layout/activity_contact_list_0".equals(tag)) {
            return new ActivityContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATAMANAGE: {
          if ("layout/activity_data_manage_0".equals(tag)) {
            return new ActivityDataManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODPASSWORD: {
          if ("layout/activity_mod_password_0".equals(tag)) {
            return new ActivityModPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mod_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOCR: {
          if ("layout/activity_ocr_0".equals(tag)) {
            return new ActivityOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERACCOUNTBIND: {
          if ("layout/activity_other_account_bind_0".equals(tag)) {
            return new ActivityOtherAccountBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_account_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONRULE: {
          if ("layout/activity_permission_rule_0".equals(tag)) {
            return new ActivityPermissionRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALGAMESUCCESS: {
          if ("layout/activity_real_game_success_0".equals(tag)) {
            return new ActivityRealGameSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_game_success is invalid. Received: " + tag);
        }
        // Tags of similarly named layouts differ only in their stems, for example
        // activity_real_name_0 versus activity_real_name_error_0. Because equals is exact, neither
        // can satisfy the other's case.
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return new ActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEERROR: {
          if ("layout/activity_real_name_error_0".equals(tag)) {
            return new ActivityRealNameErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMESUCCESS: {
          if ("layout/activity_real_name_success_0".equals(tag)) {
            return new ActivityRealNameSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTINGVIEW: {
          if ("layout/activity_routing_view_0".equals(tag)) {
            return new ActivityRoutingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_routing_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSDKINFO: {
          if ("layout/activity_sdk_info_0".equals(tag)) {
            return new ActivitySdkInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sdk_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCONTACT: {
          if ("layout/activity_set_contact_0".equals(tag)) {
            return new ActivitySetContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNICKNAME: {
          if ("layout/activity_set_nick_name_0".equals(tag)) {
            return new ActivitySetNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_nick_name is invalid. Received: " + tag);
        }
        // activity_setting_0 is distinct from activity_set_contact_0 and activity_set_nick_name_0,
        // because matching is on the whole string and never by prefix.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMPERMISSION: {
          if ("layout/activity_system_permission_0".equals(tag)) {
            return new ActivitySystemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADERECEIVINGACCOUNTS: {
          if ("layout/activity_trade_receiving_accounts_0".equals(tag)) {
            return new ActivityTradeReceivingAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_receiving_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPHONE: {
          if ("layout/activity_verify_phone_0".equals(tag)) {
            return new ActivityVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
        }
        // Fragment and item layouts go through the same tag rule as activity layouts; nothing here
        // distinguishes how the view was inflated.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEITEM: {
          if ("layout/fragment_me_item_0".equals(tag)) {
            return new FragmentMeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLIST: {
          if ("layout/item_contact_list_0".equals(tag)) {
            return new ItemContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUNCH: {
          if ("layout/item_punch_0".equals(tag)) {
            return new ItemPunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_punch is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every local number stored
    // there has a case that returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. A null or empty array gives
   * null. Otherwise only views[0] is examined, and for this module's layouts an untagged first
   * view throws. No binding class is created on this path, so when nothing throws the result is
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], which would otherwise fail with NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view overload; a foreign id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unlike the single-view path, a non-null tag is not compared against any expected string
    // here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/item_punch_0" into
   * R.layout.item_punch. A null or unknown tag gives 0, following the same absent-means-zero
   * convention as the layout table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without touching the map; a lookup would find nothing anyway,
    // since no null key is stored.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes the InnerLayoutIdLookup holder class and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id from BR: 0 gives "_all", 1 gives "viewModel", and any other id
   * gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access here initializes InnerBrLookup, whose keys must track the constants in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // May be null; callers receive it unchanged.
    return tmpVal;
  }

  /**
   * Returns a new list of nine mapper instances from other packages and libraries on each call.
   * This mapper itself is not included, and the list keeps the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 9 equals the number of adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Mappers are constructed by fully qualified name because each shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evsatro.base.DataBinderMapperImpl());
    result.add(new com.evsatro.core.DataBinderMapperImpl());
    result.add(new com.evsatro.launch.DataBinderMapperImpl());
    result.add(new com.evsatro.res.DataBinderMapperImpl());
    result.add(new com.evsatro.sign.DataBinderMapperImpl());
    // Three entries come from the bindingcollectionadapter2 packages; the rest belong to the
    // androidx base adapters and sibling com.evsatro packages.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initializes it on first use in convertBrIdToString, so its table is
   * built lazily and only once.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two BR ids. The keys are written as literals equal to BR._all and
     * BR.viewModel, so changing BR requires changing them too.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder class read only by getLayoutId. It initializes on the first call, separately from the
   * outer class, so the string map is built only if tags are ever resolved.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder. If a key here differed from its case
     * literal, getLayoutId and getDataBinder would disagree about the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Resource ids are written fully qualified as com.evsatro.user.R. The outer table uses the
      // same R class unqualified, since it sits in this package, so both tables see identical ids.
      sKeys.put("layout/activity_auth_center_0", com.evsatro.user.R.layout.activity_auth_center);
      sKeys.put("layout/activity_auth_game_0", com.evsatro.user.R.layout.activity_auth_game);
      sKeys.put("layout/activity_bind_phone_0", com.evsatro.user.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_cancellation_0", com.evsatro.user.R.layout.activity_cancellation);
      sKeys.put("layout/activity_change_bind_phone_0", com.evsatro.user.R.layout.activity_change_bind_phone);
      sKeys.put("layout/activity_clock_in_0", com.evsatro.user.R.layout.activity_clock_in);
      sKeys.put("layout/activity_compensation_result_0", com.evsatro.user.R.layout.activity_compensation_result);
      sKeys.put("layout/activity_compensation_submit_0", com.evsatro.user.R.layout.activity_compensation_submit);
      sKeys.put("layout/activity_compensation_update_0", com.evsatro.user.R.layout.activity_compensation_update);
      sKeys.put("layout/activity_contact_list_0", com.evsatro.user.R.layout.activity_contact_list);
      sKeys.put("layout/activity_data_manage_0", com.evsatro.user.R.layout.activity_data_manage);
      sKeys.put("layout/activity_mod_password_0", com.evsatro.user.R.layout.activity_mod_password);
      sKeys.put("layout/activity_ocr_0", com.evsatro.user.R.layout.activity_ocr);
      sKeys.put("layout/activity_other_account_bind_0", com.evsatro.user.R.layout.activity_other_account_bind);
      sKeys.put("layout/activity_permission_0", com.evsatro.user.R.layout.activity_permission);
      sKeys.put("layout/activity_permission_rule_0", com.evsatro.user.R.layout.activity_permission_rule);
      sKeys.put("layout/activity_real_game_success_0", com.evsatro.user.R.layout.activity_real_game_success);
      sKeys.put("layout/activity_real_name_0", com.evsatro.user.R.layout.activity_real_name);
      sKeys.put("layout/activity_real_name_error_0", com.evsatro.user.R.layout.activity_real_name_error);
      sKeys.put("layout/activity_real_name_success_0", com.evsatro.user.R.layout.activity_real_name_success);
      sKeys.put("layout/activity_routing_view_0", com.evsatro.user.R.layout.activity_routing_view);
      sKeys.put("layout/activity_sdk_info_0", com.evsatro.user.R.layout.activity_sdk_info);
      sKeys.put("layout/activity_set_contact_0", com.evsatro.user.R.layout.activity_set_contact);
      sKeys.put("layout/activity_set_nick_name_0", com.evsatro.user.R.layout.activity_set_nick_name);
      sKeys.put("layout/activity_setting_0", com.evsatro.user.R.layout.activity_setting);
      sKeys.put("layout/activity_system_permission_0", com.evsatro.user.R.layout.activity_system_permission);
      sKeys.put("layout/activity_trade_receiving_accounts_0", com.evsatro.user.R.layout.activity_trade_receiving_accounts);
      sKeys.put("layout/activity_verify_phone_0", com.evsatro.user.R.layout.activity_verify_phone);
      sKeys.put("layout/fragment_me_0", com.evsatro.user.R.layout.fragment_me);
      sKeys.put("layout/fragment_me_item_0", com.evsatro.user.R.layout.fragment_me_item);
      sKeys.put("layout/item_contact_list_0", com.evsatro.user.R.layout.item_contact_list);
      // Last of the 32 entries, one per layout constant in the outer class.
      sKeys.put("layout/item_punch_0", com.evsatro.user.R.layout.item_punch);
    }
  }
}
