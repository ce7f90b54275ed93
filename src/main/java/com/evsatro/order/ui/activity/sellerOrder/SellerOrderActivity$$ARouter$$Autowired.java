/*
 * Copies the launch intent's "index" int extra into a SellerOrderActivity, keeping the field's
 * current value when the extra is absent, after first fetching the serialization service.
 */
package com.evsatro.order.ui.activity.sellerOrder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SellerOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerOrderActivity substitute = (SellerOrderActivity)target;
    // With no "index" extra the activity keeps its default page 0.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
