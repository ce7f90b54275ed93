/*
 * Fills AddressActivity's workOrderNo from the launching intent when ARouter injects that
 * activity.
 */
package com.evsatro.order.ui.activity.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressActivity substitute = (AddressActivity)target;
    // If the intent has no extras bundle, or the bundle has no "workOrderNo" string, the field
    // keeps the value it already had rather than becoming null.
    substitute.workOrderNo = substitute.getIntent().getExtras() == null ? substitute.workOrderNo : substitute.getIntent().getExtras().getString("workOrderNo", substitute.workOrderNo);
  }
}
