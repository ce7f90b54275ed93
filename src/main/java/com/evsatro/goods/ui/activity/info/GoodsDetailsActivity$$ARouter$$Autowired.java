/*
 * Copies the routing extras of the launching Intent into the matching public fields of the
 * GoodsDetailsActivity passed in as target. When a key is absent, each field keeps its current
 * value as the default.
 */
package com.evsatro.goods.ui.activity.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a GoodsDetailsActivity; any other object throws
    // ClassCastException.
    GoodsDetailsActivity substitute = (GoodsDetailsActivity)target;
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
    // String reads go through getExtras() with a null check because an Intent with no extras
    // returns null there.
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    substitute.searchWords = substitute.getIntent().getExtras() == null ? substitute.searchWords : substitute.getIntent().getExtras().getString("searchWords", substitute.searchWords);
    substitute.isAuction = substitute.getIntent().getBooleanExtra("isAuction", substitute.isAuction);
    substitute.moduleId = substitute.getIntent().getExtras() == null ? substitute.moduleId : substitute.getIntent().getExtras().getString("moduleId", substitute.moduleId);
    substitute.collection = substitute.getIntent().getBooleanExtra("collection", substitute.collection);
  }
}
