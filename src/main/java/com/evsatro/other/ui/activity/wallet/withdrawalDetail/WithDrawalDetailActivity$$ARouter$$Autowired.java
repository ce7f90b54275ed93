/*
 * Copies the int "id" extra from the launching intent into WithDrawalDetailActivity when ARouter
 * injects it.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithDrawalDetailActivity substitute = (WithDrawalDetailActivity)target;
    // getIntExtra returns the field's current value, 0 by default, when the extra or the extras
    // Bundle is absent, so no null check is needed.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
