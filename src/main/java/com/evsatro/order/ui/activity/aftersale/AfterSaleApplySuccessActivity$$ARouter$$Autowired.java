/*
 * Fills the fields of the after-sale success screen from its launching Intent when ARouter injects
 * it. It casts the target to AfterSaleApplySuccessActivity, reads the serializable "commitEntity"
 * extra into commitEntity, and reads the "aftermarketValue" string.
 */
package com.evsatro.order.ui.activity.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.order.entity.AfterSaleCommitEntity;

public class AfterSaleApplySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService =  ARouter.getInstance().navigation(SerializationService.class);
    AfterSaleApplySuccessActivity substitute = (AfterSaleApplySuccessActivity)target;
    substitute.commitEntity = (AfterSaleCommitEntity) substitute.getIntent().getSerializableExtra("commitEntity");
    // If the Intent has no extras bundle or lacks this key, the field keeps its current value.
    // commitEntity has no such fallback.
    substitute.aftermarketValue = substitute.getIntent().getExtras() == null ? substitute.aftermarketValue : substitute.getIntent().getExtras().getString("aftermarketValue", substitute.aftermarketValue);
  }
}
