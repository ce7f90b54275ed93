/*
 * Copies launch extras into ConsultationResponseActivity's public fields when inject is handed
 * that activity. Each getIntExtra falls back to the field's current value, so a missing extra
 * leaves the field unchanged.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultationResponseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultationResponseActivity substitute = (ConsultationResponseActivity)target;
    // For example, an intent without "postion" leaves postion at its int default of 0, so the
    // first tab opens.
    substitute.postion = substitute.getIntent().getIntExtra("postion", substitute.postion);
    substitute.bargainSucWaitPayCount = substitute.getIntent().getIntExtra("bargainSucWaitPayCount", substitute.bargainSucWaitPayCount);
  }
}
