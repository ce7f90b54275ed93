/*
 * Supplies the base layer's two startup hooks: the ahead hook initialises PZChannelUtils with the
 * application context, and the low hook starts the log service. Both hooks return false.
 */
package com.evsatro.base.base;

import android.app.Application;

import com.evsatro.base.logservice.LogServiceProxy;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.PZChannelUtils;

public class BaseModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(final Application application) {
        MLog.d("基础层初始化 -- onInitAhead");
        PZChannelUtils.init(application.getApplicationContext());
        return false;
    }

    @Override
    public boolean onInitLow(final Application application) {
        MLog.d("基础层初始化 -- onInitLow");
        // The log service starts with the other privacy-bound services, once.
        LogServiceProxy.getInstance().initService(application);
        return false;
    }
}
