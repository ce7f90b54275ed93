/*
 * Fills the bargain popup's bean from the intent that opened it: inject casts the target to that
 * popup activity and copies the "bargainPopUpBean" serializable extra into its public field.
 */
package com.evsatro.main.ui.activity.bargain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.res.bean.BargainPopUpBean;

public class TheBargainWasSuccessfulActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TheBargainWasSuccessfulActivity substitute = (TheBargainWasSuccessfulActivity)target;
    // When the intent has no such extra, the field is left null.
    substitute.bargainPopUpBean = (BargainPopUpBean)substitute.getIntent().getSerializableExtra("bargainPopUpBean");
  }
}
