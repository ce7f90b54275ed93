/*
 * Fills a MerchantListActivity's public fields from the extras of the intent that started it, with
 * one extra key per field. The activity triggers this through ARouter injection in initParam, so
 * the fields hold intent values before the rest of its setup reads them.
 */
package com.evsatro.msg.ui.activity.cs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.core.entity.GoodsDetailsEntity;

public class MerchantListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantListActivity substitute = (MerchantListActivity)target;
    substitute.entity = (GameEntity) substitute.getIntent().getSerializableExtra("gameEntity");
    substitute.goodsDetailsEntity = (GoodsDetailsEntity) substitute.getIntent().getSerializableExtra("goodsDetailsEntity");
    // A missing boolean or int extra leaves the field as it was, because the field's current value
    // is passed as the default.
    substitute.showGoodList = substitute.getIntent().getBooleanExtra("showGoodList", substitute.showGoodList);
    substitute.pageAccessSource = substitute.getIntent().getIntExtra("pageAccessSource", substitute.pageAccessSource);
    // When the intent has no extras bundle at all, pageSourceName keeps its current value.
    substitute.pageSourceName = substitute.getIntent().getExtras() == null ? substitute.pageSourceName : substitute.getIntent().getExtras().getString("pageSourceName", substitute.pageSourceName);
  }
}
