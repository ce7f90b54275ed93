/*
 * Copies the evalTplId and workOrderNo string extras from the launching intent of the details
 * screen into the activity's matching fields through ARouter's injection interface. If the intent
 * has no extras, or a key is absent, each field keeps the value it already held.
 */
package com.evsatro.order.ui.activity.aftersale.evaluate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AfterSaleEvaluateDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AfterSaleEvaluateDetailsActivity substitute = (AfterSaleEvaluateDetailsActivity)target;
    substitute.evalTplId = substitute.getIntent().getExtras() == null ? substitute.evalTplId : substitute.getIntent().getExtras().getString("evalTplId", substitute.evalTplId);
    substitute.workOrderNo = substitute.getIntent().getExtras() == null ? substitute.workOrderNo : substitute.getIntent().getExtras().getString("workOrderNo", substitute.workOrderNo);
  }
}
