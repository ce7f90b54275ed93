/*
 * Copies the launching Intent's extras "conversationType", "targetId" and "orderNo" into the
 * matching public fields of ConfirmOrderInfoActivity. Each field keeps its current value when its
 * extra is absent. The activity triggers this through ARouter's inject.
 */
package com.evsatro.msg.ui.activity.confirm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderInfoActivity substitute = (ConfirmOrderInfoActivity)target;
    // getIntExtra already falls back to the default, so this line needs no null check on the
    // extras bundle.
    substitute.conversationType = substitute.getIntent().getIntExtra("conversationType", substitute.conversationType);
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
  }
}
