/*
 * Copies launch-intent extras into the result activity's public fields when ARouter injects it:
 * two long ids and two strings. Each field keeps its current value when its extra is absent.
 */
package com.evsatro.goods.ui.activity.release;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseGoodsResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseGoodsResultActivity substitute = (ReleaseGoodsResultActivity)target;
    // getLongExtra falls back to the field's own value, so a missing id leaves the field unchanged
    // (0 unless set earlier).
    substitute.goodsCatalogueId = substitute.getIntent().getLongExtra("goodsCatalogueId", substitute.goodsCatalogueId);
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
    // getExtras() is null when the intent carries no extras at all. That case is checked first and
    // keeps the field unchanged.
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    substitute.serviceType = substitute.getIntent().getExtras() == null ? substitute.serviceType : substitute.getIntent().getExtras().getString("serviceType", substitute.serviceType);
  }
}
