package com.evsatro.msg.ui.activity.gather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SellerInfoGatherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerInfoGatherActivity substitute = (SellerInfoGatherActivity)target;
    // If there are no extras, or a key is missing, the field keeps its current value. No title is
    // read for this screen.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.idToken = substitute.getIntent().getExtras() == null ? substitute.idToken : substitute.getIntent().getExtras().getString("idToken", substitute.idToken);
  }
}
