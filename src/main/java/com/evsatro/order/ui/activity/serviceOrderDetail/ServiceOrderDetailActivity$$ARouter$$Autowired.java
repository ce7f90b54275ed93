/*
 * Copies the "id" string extra from the detail screen's launch intent into its id field when
 * ARouter injection runs.
 */
package com.evsatro.order.ui.activity.serviceOrderDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceOrderDetailActivity substitute = (ServiceOrderDetailActivity)target;
    // With no extras bundle or no "id" key, the field keeps its current value, which is null
    // unless it was set before.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
