/*
 * Copies the "postion" int extra into the new BargainCenterActivity. When the intent lacks that
 * extra, the field keeps its current value, which is 0 for an int field that was never set.
 */
package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BargainCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is this package's BargainCenterActivity; any other type throws
    // ClassCastException.
    BargainCenterActivity substitute = (BargainCenterActivity)target;
    substitute.postion = substitute.getIntent().getIntExtra("postion", substitute.postion);
  }
}
