/*
 * Startup hooks for the goods business module, called with the Application. The early and low
 * phases both log only a debug line and return false.
 */
package com.evsatro.goods.base;

import android.app.Application;

import com.evsatro.base.base.IModuleInit;
import com.evsatro.core.utils.MLog;

public class GoodsModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(Application application) {
        MLog.d("商品业务模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        MLog.d("商品业务模块初始化 -- onInitLow");
        return false;
    }
}
