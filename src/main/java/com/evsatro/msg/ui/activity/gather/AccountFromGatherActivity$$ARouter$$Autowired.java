/*
 * Fills an AccountFromGatherActivity's orderId and idToken from the string extras of the same
 * names on its launching intent, when ARouter.inject runs on it.
 */
package com.evsatro.msg.ui.activity.gather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountFromGatherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountFromGatherActivity substitute = (AccountFromGatherActivity)target;
    // Each key is read separately; a missing extras bundle or a missing key leaves that field at
    // its current value.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.idToken = substitute.getIntent().getExtras() == null ? substitute.idToken : substitute.getIntent().getExtras().getString("idToken", substitute.idToken);
  }
}
