/*
 * Copies routed extras into a TradingDetailActivity when ARouter.inject is called on it: the
 * serializable "enity" extra becomes entity, and "isFinish" becomes isFinish.
 */
package com.evsatro.main.ui.activity.leaderboard.tradingdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.YesterdayGameEntity;

public class TradingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TradingDetailActivity substitute = (TradingDetailActivity)target;
    substitute.entity = (YesterdayGameEntity) substitute.getIntent().getSerializableExtra("enity");
    // The field's current value is the default, so a missing extra keeps false.
    substitute.isFinish = substitute.getIntent().getBooleanExtra("isFinish", substitute.isFinish);
  }
}
