/*
 * Fills a MerchantInfoActivity's gameId and goodsCatalogueId from long extras of the same names in
 * its launching Intent. When an extra is missing, the field keeps its current value, which is 0
 * for a fresh activity.
 */
package com.evsatro.goods.ui.activity.merchant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantInfoActivity substitute = (MerchantInfoActivity)target;
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
    substitute.goodsCatalogueId = substitute.getIntent().getLongExtra("goodsCatalogueId", substitute.goodsCatalogueId);
  }
}
