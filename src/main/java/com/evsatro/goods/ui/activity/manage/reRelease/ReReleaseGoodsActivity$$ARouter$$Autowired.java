/*
 * Copies the intent extras gameEntity, goodsDetailsEntity and isXiaomi into the matching public
 * fields of ReReleaseGoodsActivity when ARouter injection runs on it, casting the two serializable
 * extras to their entity types.
 */
package com.evsatro.goods.ui.activity.manage.reRelease;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.core.entity.GoodsDetailsEntity;

public class ReReleaseGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReReleaseGoodsActivity substitute = (ReReleaseGoodsActivity)target;
    substitute.gameEntity = (GameEntity) substitute.getIntent().getSerializableExtra("gameEntity");
    substitute.goodsDetailsEntity = (GoodsDetailsEntity) substitute.getIntent().getSerializableExtra("goodsDetailsEntity");
    // A missing isXiaomi extra leaves the activity's current value in place, which is false unless
    // already changed.
    substitute.isXiaomi = substitute.getIntent().getBooleanExtra("isXiaomi", substitute.isXiaomi);
  }
}
