/*
 * Logs a debug line from both module init callbacks and returns false from each, doing no other
 * setup.
 */
package com.evsatro.main.base;

import android.app.Application;

import com.evsatro.base.base.IModuleInit;
import com.evsatro.core.utils.MLog;

public class MainModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        MLog.d("主业务模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        MLog.d("主业务模块初始化 -- onInitLow");
        return false;
    }
}
