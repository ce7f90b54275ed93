/*
 * Copies the "complainId" string extra from the launching intent into ComplaintDetailsActivity
 * when ARouter injects it.
 */
package com.evsatro.msg.ui.activity.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComplaintDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintDetailsActivity substitute = (ComplaintDetailsActivity)target;
    // The field's own value is the default, so a missing extras bundle or a missing key leaves
    // complainId unchanged.
    substitute.complainId = substitute.getIntent().getExtras() == null ? substitute.complainId : substitute.getIntent().getExtras().getString("complainId", substitute.complainId);
  }
}
