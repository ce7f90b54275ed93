/*
 * Copies the "orderNo" extra from the launching intent into PaySucceedActivity.orderNo when
 * ARouter injects that activity. ARouter looks up a SerializationService as well, but this
 * injection only reads a string and never uses it.
 */
package com.evsatro.recharge.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Helper class for [com.evsatro.recharge.activity.PaySucceedActivity]
 */
public class PaySucceedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySucceedActivity substitute = (PaySucceedActivity)target;
    // If there are no extras, or the key is missing, the field keeps its current value (null by
    // default).
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
  }
}
