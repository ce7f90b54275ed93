/*
 * Copies the launching intent's extras into a ServerRegionPickerActivity's public fields, using
 * keys that match the field names. Missing int, boolean and string extras fall back to the field's
 * current value, so initializers such as isFromSellNow = true act as defaults. Missing
 * serializable extras come back as null.
 */
package com.evsatro.goods.ui.activity.picker.serverregion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.core.entity.GoodsDetailsEntity;

public class ServerRegionPickerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServerRegionPickerActivity substitute = (ServerRegionPickerActivity)target;
    substitute.gameEntity = (GameEntity) substitute.getIntent().getSerializableExtra("gameEntity");
    substitute.jumpType = substitute.getIntent().getIntExtra("jumpType", substitute.jumpType);
    substitute.goodsDetailsEntity = (GoodsDetailsEntity) substitute.getIntent().getSerializableExtra("goodsDetailsEntity");
    substitute.resell = substitute.getIntent().getBooleanExtra("resell", substitute.resell);
    substitute.down = substitute.getIntent().getBooleanExtra("down", substitute.down);
    substitute.isFromSellNow = substitute.getIntent().getBooleanExtra("isFromSellNow", substitute.isFromSellNow);
    // getExtras() is null when the intent carries no extras, so that case keeps the current
    // pushSource.
    substitute.pushSource = substitute.getIntent().getExtras() == null ? substitute.pushSource : substitute.getIntent().getExtras().getString("pushSource", substitute.pushSource);
  }
}
