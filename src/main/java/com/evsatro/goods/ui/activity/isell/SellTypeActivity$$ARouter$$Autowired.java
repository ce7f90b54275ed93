/*
 * Fills SellTypeActivity's isSale field from the "isSale" boolean extra of the activity's intent.
 * When the extra is missing, the field keeps its current value, which starts as true. Each inject
 * call also fetches the serialization service from ARouter.
 */
package com.evsatro.goods.ui.activity.isell;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SellTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellTypeActivity substitute = (SellTypeActivity)target;
    substitute.isSale = substitute.getIntent().getBooleanExtra("isSale", substitute.isSale);
  }
}
