/*
 * Copies GamePickerSelectActivity's extras into its fields during ARouter injection: jumpType and
 * four boolean flags through Intent getters, and jumpFrom, dispatchType and bizSource as strings.
 * A missing key leaves the field unchanged, so the booleans stay false and the strings stay null
 * when not sent.
 */
package com.evsatro.goods.ui.activity.picker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GamePickerSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GamePickerSelectActivity substitute = (GamePickerSelectActivity)target;
    substitute.jumpType = substitute.getIntent().getIntExtra("jumpType", substitute.jumpType);
    substitute.isBack = substitute.getIntent().getBooleanExtra("isBack", substitute.isBack);
    substitute.isRecycle = substitute.getIntent().getBooleanExtra("isRecycle", substitute.isRecycle);
    substitute.isFromSellNow = substitute.getIntent().getBooleanExtra("isFromSellNow", substitute.isFromSellNow);
    substitute.isFromExclusiveGoods = substitute.getIntent().getBooleanExtra("isFromExclusiveGoods", substitute.isFromExclusiveGoods);
    // The string reads check getExtras() first because it returns null for an Intent with no
    // extras, in which case all three strings keep their values.
    substitute.jumpFrom = substitute.getIntent().getExtras() == null ? substitute.jumpFrom : substitute.getIntent().getExtras().getString("jumpFrom", substitute.jumpFrom);
    substitute.dispatchType = substitute.getIntent().getExtras() == null ? substitute.dispatchType : substitute.getIntent().getExtras().getString("dispatchType", substitute.dispatchType);
    substitute.bizSource = substitute.getIntent().getExtras() == null ? substitute.bizSource : substitute.getIntent().getExtras().getString("bizSource", substitute.bizSource);
  }
}
