/*
 * Hooks the user module into app start-up, where both init stages only write a debug log line and
 * return false, doing no other setup.
 */
package com.evsatro.user.base;

import android.app.Application;

import com.evsatro.base.base.IModuleInit;
import com.evsatro.core.utils.MLog;

public class UserModuleInit implements IModuleInit {


    @Override
    public boolean onInitAhead(Application application) {
        MLog.d("用户模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        MLog.d("用户模块初始化 -- onInitLow");
        return false;
    }
}
