/*
 * Copies the idCardNo and oldPhone intent extras into the matching public fields of
 * ChangeBindPhoneActivity when ARouter injects it; a missing extras bundle or key keeps the
 * field's current value.
 */
package com.evsatro.user.ui.activity.changeBindPhone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeBindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up ARouter's serialization service before the extras are read.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeBindPhoneActivity substitute = (ChangeBindPhoneActivity)target;
    substitute.idCardNo = substitute.getIntent().getExtras() == null ? substitute.idCardNo : substitute.getIntent().getExtras().getString("idCardNo", substitute.idCardNo);
    substitute.oldPhone = substitute.getIntent().getExtras() == null ? substitute.oldPhone : substitute.getIntent().getExtras().getString("oldPhone", substitute.oldPhone);
  }
}
