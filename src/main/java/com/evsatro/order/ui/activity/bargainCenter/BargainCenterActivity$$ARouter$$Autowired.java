/*
 * Copies intent extras into a BargainCenterActivity. inject reads "postion" and
 * "bargainSucWaitPayCount" as ints, and keeps each field's current value when the intent lacks
 * that extra.
 */
package com.evsatro.order.ui.activity.bargainCenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BargainCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a BargainCenterActivity; any other type throws
    // ClassCastException.
    BargainCenterActivity substitute = (BargainCenterActivity)target;
    substitute.postion = substitute.getIntent().getIntExtra("postion", substitute.postion);
    substitute.bargainSucWaitPayCount = substitute.getIntent().getIntExtra("bargainSucWaitPayCount", substitute.bargainSucWaitPayCount);
  }
}
