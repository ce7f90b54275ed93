/*
 * Start-up hooks for this module: the early and late hooks each only write a debug log line and
 * return false.
 */
package com.evsatro.other.base;

import android.app.Application;

import com.evsatro.base.base.IModuleInit;
import com.evsatro.core.utils.MLog;

public class OtherModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        MLog.d("其他模块初始化 -- onInitAhead");

        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        MLog.d("其他模块初始化 -- onInitLow");

        return false;
    }
}
