/*
 * Fills ComplaintSubmitResultActivity.complainId from the launching intent's extras when inject is
 * called with that activity.
 */
package com.evsatro.msg.ui.activity.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComplaintSubmitResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintSubmitResultActivity substitute = (ComplaintSubmitResultActivity)target;
    // With no extras, or no complainId key, the field keeps its current value; for example, a null
    // field stays null.
    substitute.complainId = substitute.getIntent().getExtras() == null ? substitute.complainId : substitute.getIntent().getExtras().getString("complainId", substitute.complainId);
  }
}
