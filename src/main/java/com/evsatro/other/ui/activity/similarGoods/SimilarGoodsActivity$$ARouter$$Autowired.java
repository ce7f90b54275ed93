/*
 * Fills a SimilarGoodsActivity's public fields from its launching Intent when ARouter injects it.
 * The goods list is read as a serializable extra, and the two ids are read from the extras bundle.
 * Each id keeps its current value when the bundle or the key is absent.
 */
package com.evsatro.other.ui.activity.similarGoods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SimilarGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimilarGoodsActivity substitute = (SimilarGoodsActivity)target;
    substitute.similarGoodsListData = (ArrayList<com.evsatro.other.enity.GoodsListEntity>) substitute.getIntent().getSerializableExtra("similarGoodsListData");
    // A missing extras bundle leaves globalId as it was instead of failing.
    substitute.globalId = substitute.getIntent().getExtras() == null ? substitute.globalId : substitute.getIntent().getExtras().getString("globalId", substitute.globalId);
    substitute.moduleId = substitute.getIntent().getExtras() == null ? substitute.moduleId : substitute.getIntent().getExtras().getString("moduleId", substitute.moduleId);
  }
}
