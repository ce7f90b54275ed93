/*
 * Copies the launch extras into the seller bargaining screen's public fields. The order and goods
 * number strings keep their current values when the intent has no extras bundle or lacks that key.
 * The details entity is read as a serializable extra and cast.
 */
package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;

public class SellerBargainingDetailsNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerBargainingDetailsNewActivity substitute = (SellerBargainingDetailsNewActivity)target;
    substitute.bargainOrderNo = substitute.getIntent().getExtras() == null ? substitute.bargainOrderNo : substitute.getIntent().getExtras().getString("bargainOrderNo", substitute.bargainOrderNo);
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    
    // Unlike the two strings, the entity is assigned with no fallback, so it becomes null when the
    // extra is absent.
    substitute.entity = (BuyerOrderDetailsEntity) substitute.getIntent().getSerializableExtra("entity");
  }
}
