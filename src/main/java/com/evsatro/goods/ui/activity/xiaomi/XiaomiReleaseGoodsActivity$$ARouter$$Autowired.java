/*
 * Copies the launching Intent's extras into the matching public fields of
 * XiaomiReleaseGoodsActivity when ARouter injects into it. Each field keeps its current value when
 * its extra is absent, apart from gameEntity, which takes the Serializable extra directly.
 */
package com.evsatro.goods.ui.activity.xiaomi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;

public class XiaomiReleaseGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    XiaomiReleaseGoodsActivity substitute = (XiaomiReleaseGoodsActivity)target;
    substitute.gameEntity = (com.evsatro.base.common.GameEntity) substitute.getIntent().getSerializableExtra("gameEntity");
    substitute.goodsCatalogueId = substitute.getIntent().getIntExtra("goodsCatalogueId", substitute.goodsCatalogueId);
    // submitServer and screenshotsKey are read through getExtras(), so a missing Bundle leaves the
    // field as it was.
    substitute.submitServer = substitute.getIntent().getExtras() == null ? substitute.submitServer : substitute.getIntent().getExtras().getString("submitServer", substitute.submitServer);
    substitute.screenshotsKey = substitute.getIntent().getExtras() == null ? substitute.screenshotsKey : substitute.getIntent().getExtras().getString("screenshotsKey", substitute.screenshotsKey);
    substitute.isFromSellNow = substitute.getIntent().getBooleanExtra("isFromSellNow", substitute.isFromSellNow);
  }
}
