/*
 * Copies launch intent extras into a GameCenterActivity: gameId is read as a long and bindPageId
 * as a string, and each keeps the field's current value when its extra is absent.
 */
package com.evsatro.goods.ui.activity.center;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameCenterActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GameCenterActivity substitute = (GameCenterActivity)target;
        substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
        // getExtras() is checked because getString is called directly on the returned Bundle,
        // while getLongExtra works on the intent itself.
        substitute.bindPageId = substitute.getIntent().getExtras() == null ? substitute.bindPageId : substitute.getIntent().getExtras().getString("bindPageId", substitute.bindPageId);
    }
}
