/*
 * Fills a RecycleGoodsResultActivity's gameId, goodsCatalogueId and goodsNo fields from the extras
 * of its launching intent. Each field keeps its current value as the default when its extra is
 * absent. goodsNo is read from the extras bundle and stays unchanged when the intent carries no
 * bundle.
 */
package com.evsatro.goods.ui.activity.recycle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecycleGoodsResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecycleGoodsResultActivity substitute = (RecycleGoodsResultActivity)target;
    substitute.goodsCatalogueId = substitute.getIntent().getLongExtra("goodsCatalogueId", substitute.goodsCatalogueId);
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
  }
}
