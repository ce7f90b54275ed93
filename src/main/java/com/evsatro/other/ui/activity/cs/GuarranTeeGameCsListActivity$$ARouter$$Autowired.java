/*
 * Sets the activity's entity field from the serializable intent extra stored under the key
 * gameEntity. getSerializableExtra returns null when the extra is absent, so entity is then null.
 */
package com.evsatro.other.ui.activity.cs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;

public class GuarranTeeGameCsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuarranTeeGameCsListActivity substitute = (GuarranTeeGameCsListActivity)target;
    substitute.entity = (GameEntity) substitute.getIntent().getSerializableExtra("gameEntity");
  }
}
