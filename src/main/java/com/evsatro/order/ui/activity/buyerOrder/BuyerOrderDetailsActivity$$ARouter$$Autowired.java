/*
 * Copies the orderNo, pageFrom and payUrl extras from the activity's launching Intent into its
 * public fields, keeping each field's current value when the extra is missing.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyerOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyerOrderDetailsActivity substitute = (BuyerOrderDetailsActivity)target;
    // String extras check getExtras() for null before calling getString on it. getIntExtra falls
    // back to its default by itself when there are no extras.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.pageFrom = substitute.getIntent().getIntExtra("pageFrom", substitute.pageFrom);
    substitute.payUrl = substitute.getIntent().getExtras() == null ? substitute.payUrl : substitute.getIntent().getExtras().getString("payUrl", substitute.payUrl);
  }
}
