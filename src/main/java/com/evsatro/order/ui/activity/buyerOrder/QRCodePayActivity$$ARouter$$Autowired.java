/*
 * Copies the extras of the Intent that opened QRCodePayActivity into its annotated fields when
 * ARouter's inject is called on that activity. Each field keeps its current value when its extra
 * is absent, except payEntity, which has no fallback.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.PayEntity;

public class QRCodePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QRCodePayActivity substitute = (QRCodePayActivity)target;
    // payEntity is read as a Serializable extra with no default, so it becomes null when the extra
    // is missing.
    substitute.payEntity = (PayEntity) substitute.getIntent().getSerializableExtra("payEntity");
    // String extras are read through getExtras(), which can be null, so the null check keeps the
    // field's existing value; the boolean getters below take that value directly as their default.
    substitute.payType = substitute.getIntent().getExtras() == null ? substitute.payType : substitute.getIntent().getExtras().getString("payType", substitute.payType);
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.orderPage = substitute.getIntent().getBooleanExtra("orderPage", substitute.orderPage);
    substitute.isPropTrading = substitute.getIntent().getBooleanExtra("isPropTrading", substitute.isPropTrading);
    substitute.businessScene = substitute.getIntent().getExtras() == null ? substitute.businessScene : substitute.getIntent().getExtras().getString("businessScene", substitute.businessScene);
    substitute.noCallback = substitute.getIntent().getBooleanExtra("noCallback", substitute.noCallback);
    substitute.isRecharge = substitute.getIntent().getBooleanExtra("isRecharge", substitute.isRecharge);
  }
}
