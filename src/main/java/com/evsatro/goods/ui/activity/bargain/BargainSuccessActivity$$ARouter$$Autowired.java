/*
 * Copies intent extras into a BargainSuccessActivity when ARouter injects it: the v2Orv3 flag and
 * the orderNo string, each keeping the field's current value when its extra is missing.
 */
package com.evsatro.goods.ui.activity.bargain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BargainSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BargainSuccessActivity substitute = (BargainSuccessActivity)target;
    substitute.v2Orv3 = substitute.getIntent().getBooleanExtra("v2Orv3", substitute.v2Orv3);
    // getExtras() is checked first because a launch with no extras bundle has nothing to read;
    // getBooleanExtra above already falls back to its default in that case.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
  }
}
