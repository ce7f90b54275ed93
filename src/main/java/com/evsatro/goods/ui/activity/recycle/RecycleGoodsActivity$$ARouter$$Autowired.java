/*
 * Copies the extras of the Intent that started RecycleGoodsActivity into that activity's public
 * fields when ARouter injects into it, keeping each field's current value when its extra is
 * absent.
 */
package com.evsatro.goods.ui.activity.recycle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;

public class RecycleGoodsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RecycleGoodsActivity substitute = (RecycleGoodsActivity)target;
        // getSerializableExtra takes no default, so a missing "gameEntity" extra leaves the field
        // null even if it was set before.
        substitute.gameEntity = (GameEntity) substitute.getIntent().getSerializableExtra("gameEntity");
        // The current field value is the fallback, so with no "goodsCatalogueId" extra the field
        // keeps its existing int, which is 0 for a new activity.
        substitute.goodsCatalogueId = substitute.getIntent().getIntExtra("goodsCatalogueId", substitute.goodsCatalogueId);
        // The extras Bundle is null-checked first because getExtras() can return null. The same
        // pattern, with the field itself as the default, is repeated for gameServerName and
        // submitServer.
        substitute.gameServerId = substitute.getIntent().getExtras() == null ? substitute.gameServerId : substitute.getIntent().getExtras().getString("gameServerId", substitute.gameServerId);
        substitute.gameServerName = substitute.getIntent().getExtras() == null ? substitute.gameServerName : substitute.getIntent().getExtras().getString("gameServerName", substitute.gameServerName);
        substitute.submitServer = substitute.getIntent().getExtras() == null ? substitute.submitServer : substitute.getIntent().getExtras().getString("submitServer", substitute.submitServer);
    }
}
