/*
 * Copies launch extras from a MainActivity's intent into its fields when ARouter injects it.
 * pushAppData and pageIndex keep their current values when their extra is missing, while
 * advertisingEntity is always overwritten and may become null.
 */
package com.evsatro.main.ui.activity.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.OpenScreenAdvertisingEntity;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // The getExtras null check is needed before reading a string from the bundle; getIntExtra on
    // the next line reads from the intent and needs no such guard.
    substitute.pushAppData = substitute.getIntent().getExtras() == null ? substitute.pushAppData : substitute.getIntent().getExtras().getString("pushAppData", substitute.pushAppData);
    substitute.pageIndex = substitute.getIntent().getIntExtra("index", substitute.pageIndex);
    substitute.advertisingEntity = (OpenScreenAdvertisingEntity) substitute.getIntent().getSerializableExtra("AD");
    
  }
}
