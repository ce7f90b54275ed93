/*
 * Injects route parameters into PayPasswordActivity: when ARouter.inject runs on that activity,
 * the "isSettingPassword" boolean extra from the launching Intent is copied into the activity's
 * public field.
 */
package com.evsatro.other.ui.activity.wallet.payPassword;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayPasswordActivity substitute = (PayPasswordActivity)target;
    // When the extra is absent, the field keeps its current value, which starts as false.
    substitute.isSettingPassword = substitute.getIntent().getBooleanExtra("isSettingPassword", substitute.isSettingPassword);
  }
}
