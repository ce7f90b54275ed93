/*
 * Copies intent extras into the SellerGoodsDetailsActivity passed to ARouter's injection call.
 * status and goodsNo are read as strings from the extras bundle, and gameId and goodsCatalogueId
 * are read as longs. Each field keeps its current value when its key is absent.
 */
package com.evsatro.goods.ui.activity.manage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SellerGoodsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerGoodsDetailsActivity substitute = (SellerGoodsDetailsActivity)target;
    // The null check is needed because getExtras can return null. getLongExtra needs no check: it
    // returns the supplied default when no bundle or key exists.
    substitute.status = substitute.getIntent().getExtras() == null ? substitute.status : substitute.getIntent().getExtras().getString("status", substitute.status);
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
    substitute.goodsCatalogueId = substitute.getIntent().getLongExtra("goodsCatalogueId", substitute.goodsCatalogueId);
  }
}
