/*
 * Fills BargainActivity's public fields from the launching intent's extras when
 * BargainActivity.initParam calls ARouter's inject. Each field is read with getString under its
 * key, with the field's current value as the default. So a missing key, a value of another type,
 * or an intent with no extras leaves the field as it was.
 */
package com.evsatro.goods.ui.activity.bargain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BargainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BargainActivity substitute = (BargainActivity)target;
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    // Read with getString, so only a String extra under "gameId" is taken; any other type yields
    // the existing value.
    substitute.gameId = substitute.getIntent().getExtras() == null ? substitute.gameId : substitute.getIntent().getExtras().getString("gameId", substitute.gameId);
    substitute.imUserId = substitute.getIntent().getExtras() == null ? substitute.imUserId : substitute.getIntent().getExtras().getString("imUserId", substitute.imUserId);
    // The "bargainPrice" extra lands in bargainPriceStr, which initUi later parses with new
    // BigDecimal.
    substitute.bargainPriceStr = substitute.getIntent().getExtras() == null ? substitute.bargainPriceStr : substitute.getIntent().getExtras().getString("bargainPrice", substitute.bargainPriceStr);
    substitute.minBargainPriceStr = substitute.getIntent().getExtras() == null ? substitute.minBargainPriceStr : substitute.getIntent().getExtras().getString("minBargainPrice", substitute.minBargainPriceStr);
  }
}
