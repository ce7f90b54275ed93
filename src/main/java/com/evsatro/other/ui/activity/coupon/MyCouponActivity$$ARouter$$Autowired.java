/*
 * Copies intent extras into a MyCouponActivity's starting-tab fields when ARouter injection runs
 * for that activity.
 */
package com.evsatro.other.ui.activity.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCouponActivity substitute = (MyCouponActivity)target;
    // Each extra falls back to the field's current value when the intent lacks that key, so the
    // field initializers act as the defaults.
    substitute.couponTabIndex = substitute.getIntent().getIntExtra("couponTabIndex", substitute.couponTabIndex);
    substitute.legacyTabIndex = substitute.getIntent().getBooleanExtra("legacyTabIndex", substitute.legacyTabIndex);
  }
}
