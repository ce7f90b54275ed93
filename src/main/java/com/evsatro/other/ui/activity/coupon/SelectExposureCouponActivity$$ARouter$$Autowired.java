/*
 * Copies launch extras into a SelectExposureCouponActivity. couponsCode and goodsNo come from the
 * intent's extras bundle, and gameId comes from a long extra. Each field keeps its current value
 * when its extra is absent.
 */
package com.evsatro.other.ui.activity.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectExposureCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectExposureCouponActivity substitute = (SelectExposureCouponActivity)target;
    substitute.couponsCode = substitute.getIntent().getExtras() == null ? substitute.couponsCode : substitute.getIntent().getExtras().getString("couponsCode", substitute.couponsCode);
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    // getLongExtra needs no bundle check, because a missing key returns the default, which here is
    // the field's own value.
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
  }
}
