/*
 * Fills ServiceOrderActivity's index field from its launching intent through ARouter's injection
 * hook.
 */
package com.evsatro.order.ui.activity.serviceOrder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches ARouter's serialization service, though only the int extra below is read.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceOrderActivity substitute = (ServiceOrderActivity)target;
    // When the intent has no index extra, the field keeps its current value, which is 0 by
    // default.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
