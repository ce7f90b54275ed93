/*
 * Copies launch extras into a WaitReleaseDetailsActivity's goodsNo, gameId and goodsCatalogueId
 * fields, and keeps each field's current value as the default when its extra is absent.
 */
package com.evsatro.goods.ui.activity.manage.waitRelease;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WaitReleaseDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaitReleaseDetailsActivity substitute = (WaitReleaseDetailsActivity)target;
    // Only the string read checks the extras bundle for null, because getExtras() can return null;
    // getLongExtra already falls back to the supplied default.
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
    substitute.goodsCatalogueId = substitute.getIntent().getLongExtra("goodsCatalogueId", substitute.goodsCatalogueId);
  }
}
