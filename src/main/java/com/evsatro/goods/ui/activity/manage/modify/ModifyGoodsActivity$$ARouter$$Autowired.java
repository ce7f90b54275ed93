/*
 * Copies ModifyGoodsActivity's launch extras into its public fields when ARouter injects the
 * activity. The two entities are read as Serializable extras and cast straight to their types. The
 * three booleans use the field's current value as the default.
 */
package com.evsatro.goods.ui.activity.manage.modify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.core.entity.GoodsDetailsEntity;

public class ModifyGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyGoodsActivity substitute = (ModifyGoodsActivity)target;
    substitute.gameEntity = (GameEntity) substitute.getIntent().getSerializableExtra("gameEntity");
    substitute.goodsDetailsEntity = (GoodsDetailsEntity) substitute.getIntent().getSerializableExtra("goodsDetailsEntity");
    // When an extra is absent, the field keeps its initializer, so isXiaomi stays false and resell
    // and down stay false.
    substitute.isXiaomi = substitute.getIntent().getBooleanExtra("isXiaomi", substitute.isXiaomi);
    substitute.resell = substitute.getIntent().getBooleanExtra("resell", substitute.resell);
    substitute.down = substitute.getIntent().getBooleanExtra("down", substitute.down);
  }
}
