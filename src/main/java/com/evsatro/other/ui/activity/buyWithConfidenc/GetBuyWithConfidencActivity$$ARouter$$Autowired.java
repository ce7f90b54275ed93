/*
 * Copies the "title" and "goodsNo" extras from the activity's launch intent onto its public
 * fields. A field keeps its current value when the intent has no extras bundle or the bundle lacks
 * that key.
 */
package com.evsatro.other.ui.activity.buyWithConfidenc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GetBuyWithConfidencActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetBuyWithConfidencActivity substitute = (GetBuyWithConfidencActivity)target;
    // getExtras() is checked first because an intent without extras returns null. The field's own
    // value is passed as the default, so a missing key leaves it unchanged.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
  }
}
