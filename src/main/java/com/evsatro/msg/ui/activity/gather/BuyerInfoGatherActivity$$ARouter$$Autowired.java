/*
 * Fills a BuyerInfoGatherActivity's jumpStatus, orderId and idToken from its launching intent when
 * ARouter.inject runs on it.
 */
package com.evsatro.msg.ui.activity.gather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyerInfoGatherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyerInfoGatherActivity substitute = (BuyerInfoGatherActivity)target;
    // getBooleanExtra returns the given default when there are no extras, so this flag needs no
    // null check, unlike the string fields below.
    substitute.jumpStatus = substitute.getIntent().getBooleanExtra("jumpStatus", substitute.jumpStatus);
    // A missing extras bundle or a missing key leaves each string at its current value.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.idToken = substitute.getIntent().getExtras() == null ? substitute.idToken : substitute.getIntent().getExtras().getString("idToken", substitute.idToken);
  }
}
