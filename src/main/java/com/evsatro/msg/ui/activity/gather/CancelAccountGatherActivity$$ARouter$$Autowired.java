/*
 * Copies the title, orderId and idToken extras from the launching intent into the matching public
 * fields of CancelAccountGatherActivity. If the intent has no extras bundle, or a key is absent,
 * the field keeps the value it already had.
 */
package com.evsatro.msg.ui.activity.gather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelAccountGatherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelAccountGatherActivity substitute = (CancelAccountGatherActivity)target;
    // getString with a default returns the current field value when the key is missing, so each
    // field is only ever replaced, never cleared.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.idToken = substitute.getIntent().getExtras() == null ? substitute.idToken : substitute.getIntent().getExtras().getString("idToken", substitute.idToken);
  }
}
