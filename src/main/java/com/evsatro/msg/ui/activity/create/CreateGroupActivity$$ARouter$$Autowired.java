/*
 * Copies the launch intent's extras into the three @Autowired fields of CreateGroupActivity when
 * ARouter injects it. The long id is read with getLongExtra; each string is read from the extras
 * bundle. When a key is missing, or for the strings when there is no bundle at all, the field
 * keeps its current value.
 */
package com.evsatro.msg.ui.activity.create;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateGroupActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateGroupActivity substitute = (CreateGroupActivity) target;
    substitute.customerServiceId = substitute.getIntent().getLongExtra("customerServiceId", substitute.customerServiceId);
    substitute.customerServiceName = substitute.getIntent().getExtras() == null ? substitute.customerServiceName : substitute.getIntent().getExtras().getString("customerServiceName", substitute.customerServiceName);
    substitute.customerServiceImg = substitute.getIntent().getExtras() == null ? substitute.customerServiceImg : substitute.getIntent().getExtras().getString("customerServiceImg", substitute.customerServiceImg);
    
  }
}
