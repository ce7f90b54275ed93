/*
 * Fills an OcrResultActivity's errorMsg and gameError fields from its launching intent when
 * ARouter injects it. If the intent has no extras bundle, or a key is missing, each field keeps
 * its existing value.
 */
package com.evsatro.user.ui.activity.auth.ocr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OcrResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OcrResultActivity substitute = (OcrResultActivity)target;
    substitute.errorMsg = substitute.getIntent().getExtras() == null ? substitute.errorMsg : substitute.getIntent().getExtras().getString("errorMsg", substitute.errorMsg);
    substitute.gameError = substitute.getIntent().getBooleanExtra("gameError", substitute.gameError);
  }
}
