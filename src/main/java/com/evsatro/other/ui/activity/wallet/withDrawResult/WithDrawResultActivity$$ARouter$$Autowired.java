/*
 * Copies the "amount" string extra from the launching intent into a WithDrawResultActivity when
 * ARouter injects it, and keeps the field's current value when there is no such extra.
 */
package com.evsatro.other.ui.activity.wallet.withDrawResult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithDrawResultActivity substitute = (WithDrawResultActivity)target;
    // Checking getExtras for null first keeps getString from being called on a missing Bundle.
    substitute.amount = substitute.getIntent().getExtras() == null ? substitute.amount : substitute.getIntent().getExtras().getString("amount", substitute.amount);
  }
}
