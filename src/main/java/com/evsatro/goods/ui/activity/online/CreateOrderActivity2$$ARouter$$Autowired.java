/*
 * Fills the routed fields of a CreateOrderActivity2 from its launching Intent when ARouter injects
 * it. goodsNo falls back to its current value when the Intent has no extras, and goodsInfo is cast
 * from a serializable extra.
 */
package com.evsatro.goods.ui.activity.online;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.entity.GoodsDetailsEntity;

public class CreateOrderActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateOrderActivity2 substitute = (CreateOrderActivity2)target;
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    // There is no fallback here, so a missing goodsInfo extra leaves the field null.
    substitute.goodsInfo = (GoodsDetailsEntity)substitute.getIntent().getSerializableExtra("goodsInfo");
  }
}
