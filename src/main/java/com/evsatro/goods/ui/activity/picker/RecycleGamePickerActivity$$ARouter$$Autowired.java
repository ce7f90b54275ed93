/*
 * Copies the jumpType int and isBack boolean extras into RecycleGamePickerActivity during ARouter
 * injection; a missing extra leaves the field at its current value, 0 or false.
 */
package com.evsatro.goods.ui.activity.picker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecycleGamePickerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecycleGamePickerActivity substitute = (RecycleGamePickerActivity)target;
    substitute.jumpType = substitute.getIntent().getIntExtra("jumpType", substitute.jumpType);
    substitute.isBack = substitute.getIntent().getBooleanExtra("isBack", substitute.isBack);
  }
}
