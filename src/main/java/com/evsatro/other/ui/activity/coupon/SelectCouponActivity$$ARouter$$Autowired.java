/*
 * Copies intent extras into SelectCouponActivity's public fields when ARouter injection runs on
 * it. Each String field is read from the extras Bundle with its current value as the default, and
 * is left as it is when the intent has no extras. gameId is read with getLongExtra, which also
 * falls back to the current value.
 */
package com.evsatro.other.ui.activity.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.CouponEntity;

public class SelectCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCouponActivity substitute = (SelectCouponActivity)target;
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    substitute.compensationId = substitute.getIntent().getExtras() == null ? substitute.compensationId : substitute.getIntent().getExtras().getString("compensationId", substitute.compensationId);
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
    // When this extra is missing, the Serializable lookup gives null, which replaces any value the
    // field held.
    substitute.echoCouponEntity = (CouponEntity) substitute.getIntent().getSerializableExtra("couponEntity");
    substitute.addIndemnityPrice = substitute.getIntent().getExtras() == null ? substitute.addIndemnityPrice : substitute.getIntent().getExtras().getString("addIndemnityPrice", substitute.addIndemnityPrice);
    substitute.basicIndemnityPrice = substitute.getIntent().getExtras() == null ? substitute.basicIndemnityPrice : substitute.getIntent().getExtras().getString("basicIndemnityPrice", substitute.basicIndemnityPrice);
    substitute.price = substitute.getIntent().getExtras() == null ? substitute.price : substitute.getIntent().getExtras().getString("price", substitute.price);
  }
}
