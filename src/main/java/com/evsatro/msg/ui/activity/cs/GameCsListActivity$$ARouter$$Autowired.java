/*
 * Fills GameCsListActivity's entity field from its launching Intent when ARouter.inject is called
 * on the activity.
 */
package com.evsatro.msg.ui.activity.cs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;

public class GameCsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameCsListActivity substitute = (GameCsListActivity)target;
    // Reads the Serializable extra "gameEntity"; without that extra, entity becomes null.
    substitute.entity = (GameEntity)substitute.getIntent().getSerializableExtra("gameEntity");
  }
}
