/*
 * Fills the after-sale detail screen's workOrderNo field from the launching intent's extras
 * whenever ARouter's inject is called on that screen.
 */
package com.evsatro.order.ui.activity.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AfterSaleDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AfterSaleDetailsActivity substitute = (AfterSaleDetailsActivity)target;
    // With no extras, or no "workOrderNo" key, the field keeps its current value, because that
    // value is the fallback in both branches.
    substitute.workOrderNo = substitute.getIntent().getExtras() == null ? substitute.workOrderNo : substitute.getIntent().getExtras().getString("workOrderNo", substitute.workOrderNo);

  }
}
