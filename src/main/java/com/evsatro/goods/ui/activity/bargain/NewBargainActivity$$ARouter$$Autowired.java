/*
 * Copies launch extras from a NewBargainActivity's intent into its public fields when ARouter
 * injection runs for it, which the activity requests from initParam.
 */
package com.evsatro.goods.ui.activity.bargain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.core.entity.GoodsDetailsEntity;

public class NewBargainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewBargainActivity substitute = (NewBargainActivity)target;
    // Each string field keeps its current value when the intent has no extras bundle at all, and
    // also when the bundle lacks the key, since that value is passed as getString's default.
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    substitute.gameId = substitute.getIntent().getExtras() == null ? substitute.gameId : substitute.getIntent().getExtras().getString("gameId", substitute.gameId);
    substitute.imUserId = substitute.getIntent().getExtras() == null ? substitute.imUserId : substitute.getIntent().getExtras().getString("imUserId", substitute.imUserId);
    // Serializable extras have no fallback, so a missing key assigns null and overwrites any prior
    // value.
    substitute.goodsDetailsEntity = (GoodsDetailsEntity)substitute.getIntent().getSerializableExtra("goodsDetailsEntity");
    substitute.bargainEntity = (BargainStateEntity)substitute.getIntent().getSerializableExtra("bargainEntity");
    substitute.richTextEntity = substitute.getIntent().getExtras() == null ? substitute.richTextEntity : substitute.getIntent().getExtras().getString("richTextEntity", substitute.richTextEntity);
  }
}
