/*
 * Copies route extras from the activity's launching Intent into the @Autowired fields of
 * CreateOrderActivity3 when ARouter's inject is called on it. Each string field reads its key from
 * the extras Bundle and falls back to the field's current value. Each boolean uses getBooleanExtra
 * with the current value as default. goodsInfo is read as a Serializable extra.
 */
package com.evsatro.goods.ui.activity.online;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.entity.GoodsDetailsEntity;

public class CreateOrderActivity3$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateOrderActivity3 substitute = (CreateOrderActivity3)target;
    // When the Intent has no extras at all, the field keeps its value. When only the key is
    // missing, getString returns the passed current value, so only a present key overwrites the
    // field.
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    // Unlike the string fields, goodsInfo has no fallback: with no "goodsInfo" extra it becomes
    // null, replacing any earlier value.
    substitute.goodsInfo = (GoodsDetailsEntity)substitute.getIntent().getSerializableExtra("goodsInfo");
    substitute.fictitiousOrderId = substitute.getIntent().getExtras() == null ? substitute.fictitiousOrderId : substitute.getIntent().getExtras().getString("fictitiousOrderId", substitute.fictitiousOrderId);
    substitute.modifyPrice = substitute.getIntent().getExtras() == null ? substitute.modifyPrice : substitute.getIntent().getExtras().getString("modifyPrice", substitute.modifyPrice);
    // Boolean extras fall back to the field's current value when the key is absent, which is false
    // for a fresh instance.
    substitute.isAuction = substitute.getIntent().getBooleanExtra("isAuction", substitute.isAuction);
    substitute.auctionId = substitute.getIntent().getExtras() == null ? substitute.auctionId : substitute.getIntent().getExtras().getString("auctionId", substitute.auctionId);
    substitute.moduleId = substitute.getIntent().getExtras() == null ? substitute.moduleId : substitute.getIntent().getExtras().getString("moduleId", substitute.moduleId);
    substitute.labelId = substitute.getIntent().getExtras() == null ? substitute.labelId : substitute.getIntent().getExtras().getString("labelId", substitute.labelId);
    substitute.isRecycle = substitute.getIntent().getBooleanExtra("isRecycle", substitute.isRecycle);
    substitute.reclaimPriceId = substitute.getIntent().getExtras() == null ? substitute.reclaimPriceId : substitute.getIntent().getExtras().getString("reclaimPriceId", substitute.reclaimPriceId);
    substitute.isReclaimPriceId = substitute.getIntent().getBooleanExtra("isReclaimPriceId", substitute.isReclaimPriceId);
    substitute.isCoalitionPriceId = substitute.getIntent().getBooleanExtra("isCoalitionPriceId", substitute.isCoalitionPriceId);
    substitute.priceId = substitute.getIntent().getExtras() == null ? substitute.priceId : substitute.getIntent().getExtras().getString("priceId", substitute.priceId);
    substitute.collection = substitute.getIntent().getBooleanExtra("collection", substitute.collection);
  }
}
