/*
 * Copies the isUpdate boolean extra from the launching intent into an OcrActivity's isUpdate field
 * when ARouter injects it. If the extra is absent, the field keeps its current value.
 */
package com.evsatro.user.ui.activity.auth.ocr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OcrActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OcrActivity substitute = (OcrActivity)target;
    substitute.isUpdate = substitute.getIntent().getBooleanExtra("isUpdate", substitute.isUpdate);
  }
}
