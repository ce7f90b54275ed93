/*
 * Copies the "goodsNo" string extra into MyConsultationDetailActivity's goodsNo when inject is
 * handed that activity.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyConsultationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyConsultationDetailActivity substitute = (MyConsultationDetailActivity)target;
    // If there is no extras Bundle, or no "goodsNo" key, the field keeps its current value, which
    // is null unless it was set before injection.
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
  }
}
