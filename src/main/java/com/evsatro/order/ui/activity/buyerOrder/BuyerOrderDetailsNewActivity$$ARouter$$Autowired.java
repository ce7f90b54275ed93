/*
 * Copies the order detail launch parameters from the Intent into BuyerOrderDetailsNewActivity's
 * fields when ARouter injects it: the strings orderNo, payUrl, miniProgramOrgId and
 * miniProgramPath, and the ints pageFrom and jumpType. Every field keeps its current value when
 * its extra is missing.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyerOrderDetailsNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyerOrderDetailsNewActivity substitute = (BuyerOrderDetailsNewActivity)target;
    // String reads check getExtras() for null first because they go through the Bundle, while
    // getIntExtra returns the supplied default on its own.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.pageFrom = substitute.getIntent().getIntExtra("pageFrom", substitute.pageFrom);
    substitute.payUrl = substitute.getIntent().getExtras() == null ? substitute.payUrl : substitute.getIntent().getExtras().getString("payUrl", substitute.payUrl);
    substitute.jumpType = substitute.getIntent().getIntExtra("jumpType", substitute.jumpType);
    substitute.miniProgramOrgId = substitute.getIntent().getExtras() == null ? substitute.miniProgramOrgId : substitute.getIntent().getExtras().getString("miniProgramOrgId", substitute.miniProgramOrgId);
    substitute.miniProgramPath = substitute.getIntent().getExtras() == null ? substitute.miniProgramPath : substitute.getIntent().getExtras().getString("miniProgramPath", substitute.miniProgramPath);
  }
}
