/*
 * Copies the "index" int extra from the launching Intent into GoodsManageActivity.index, keeping
 * the field's current value when the extra is absent; ARouter runs it from
 * GoodsManageActivity.initParam.
 */
package com.evsatro.goods.ui.activity.manage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsManageActivity substitute = (GoodsManageActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
