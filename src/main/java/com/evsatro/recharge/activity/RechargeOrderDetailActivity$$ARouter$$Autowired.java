/*
 * Fills RechargeOrderDetailActivity.orderNo and payUrl from the launching intent's "orderNo" and
 * "payUrl" extras during ARouter injection. The SerializationService it fetches is not used for
 * these two string fields.
 */
package com.evsatro.recharge.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Helper class for [com.evsatro.recharge.activity.RechargeOrderDetailActivity]
 */
public class RechargeOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeOrderDetailActivity substitute = (RechargeOrderDetailActivity)target;
    // Each field keeps its prior value when the intent has no extras or the key is absent. Both
    // lines read extras the same way.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.payUrl = substitute.getIntent().getExtras() == null ? substitute.payUrl : substitute.getIntent().getExtras().getString("payUrl", substitute.payUrl);
  }
}
