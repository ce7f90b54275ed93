/*
 * Copies orderNo, type, isPropTrading and isOrderDetail from the launching Intent into
 * OrderPaySuccessActivity when ARouter injects it; each read passes the field's current value as
 * the default, so a missing key changes nothing.
 */
package com.evsatro.goods.ui.activity.online;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderPaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPaySuccessActivity substitute = (OrderPaySuccessActivity)target;
    // getExtras() may be null, so the string read checks it first; the int and boolean getters
    // fall back to the default themselves.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isPropTrading = substitute.getIntent().getBooleanExtra("isPropTrading", substitute.isPropTrading);
    substitute.isOrderDetail = substitute.getIntent().getBooleanExtra("isOrderDetail", substitute.isOrderDetail);
  }
}
