/*
 * ARouter injector for LaunchActivity: inject copies the "pushAppData" string extra and the
 * "index" int extra of the activity's intent into its public fields.
 */
package com.evsatro.launch.ui.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LaunchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LaunchActivity substitute = (LaunchActivity) target;
    // Extras can be null, so the null check keeps the field's current value; a missing key also
    // falls back to that value.
    substitute.pushAppData = substitute.getIntent().getExtras() == null ? substitute.pushAppData : substitute.getIntent().getExtras().getString("pushAppData", substitute.pushAppData);
    substitute.homeIndex = substitute.getIntent().getIntExtra("index", substitute.homeIndex);
  }
}
