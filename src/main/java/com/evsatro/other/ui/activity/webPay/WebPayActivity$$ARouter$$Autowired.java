/*
 * Copies launch values from the intent into a WebPayActivity. inject casts the target and reads
 * url, orderNo and payOrderNo from the extras bundle, and type and isJumpDetails straight from the
 * intent. For each key, the field's current value is the default, so a key that is absent leaves
 * the field unchanged.
 */
package com.evsatro.other.ui.activity.webPay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebPayActivity substitute = (WebPayActivity)target;
    // With no extras bundle at all, the three string fields keep their values. getString with a
    // default also keeps the field when only that key is missing.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.payOrderNo = substitute.getIntent().getExtras() == null ? substitute.payOrderNo : substitute.getIntent().getExtras().getString("payOrderNo", substitute.payOrderNo);
    // getIntExtra and getBooleanExtra need no null check on the bundle; a missing extra just
    // returns the field's current value.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isJumpDetails = substitute.getIntent().getBooleanExtra("isJumpDetails", substitute.isJumpDetails);
  }
}
