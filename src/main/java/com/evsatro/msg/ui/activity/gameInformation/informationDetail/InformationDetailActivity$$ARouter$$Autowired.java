/*
 * Copies the "id" string extra from an InformationDetailActivity's launching intent into its
 * public id field whenever ARouter.inject is called on that activity.
 */
package com.evsatro.msg.ui.activity.gameInformation.informationDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InformationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InformationDetailActivity substitute = (InformationDetailActivity)target;
    // If there is no extras bundle, or no "id" key, the field keeps its current value, because
    // that value is passed as the default.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
