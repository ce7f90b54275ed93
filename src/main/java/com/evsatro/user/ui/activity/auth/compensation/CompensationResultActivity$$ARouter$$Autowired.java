/*
 * Copies the Serializable "entity" intent extra into CompensationResultActivity's
 * compensationInfoEntity field when ARouter injects into that activity, which the activity
 * requests from initParam.
 */
package com.evsatro.user.ui.activity.auth.compensation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.sign.entity.CompensationInfoEntity;

public class CompensationResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompensationResultActivity substitute = (CompensationResultActivity)target;
    // When the extra is absent, getSerializableExtra yields null, so the field stays null and the
    // activity falls back to fetching the record from the server.
    substitute.compensationInfoEntity = (com.evsatro.sign.entity.CompensationInfoEntity) substitute.getIntent().getSerializableExtra("entity");
  }
}
