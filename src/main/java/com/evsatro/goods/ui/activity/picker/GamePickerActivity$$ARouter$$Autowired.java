/*
 * Reads the jumpType int extra into GamePickerActivity during ARouter injection; when the extra is
 * absent the field keeps its current value, 0 by default.
 */
package com.evsatro.goods.ui.activity.picker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GamePickerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GamePickerActivity substitute = (GamePickerActivity)target;
    substitute.jumpType = substitute.getIntent().getIntExtra("jumpType", substitute.jumpType);
  }
}
