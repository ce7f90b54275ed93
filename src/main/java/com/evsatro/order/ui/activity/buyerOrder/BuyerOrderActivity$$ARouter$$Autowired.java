/*
 * Copies the launching Intent's "index" int extra into the activity's index field when ARouter
 * injects it. If the extra is absent, the field keeps its current value, which starts at 0.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyerOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyerOrderActivity substitute = (BuyerOrderActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
