/*
 * Fills SellerOrderDetailsActivity's orderNo field from the launching Intent's extras when ARouter
 * injects into that activity, after first looking up ARouter's SerializationService.
 */
package com.evsatro.order.ui.activity.sellerOrder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SellerOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerOrderDetailsActivity substitute = (SellerOrderDetailsActivity)target;
    // If there are no extras, or no "orderNo" key, the field keeps whatever value it already held.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
  }
}
