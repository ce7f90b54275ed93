/*
 * Module initializer for sign-in: onInitAhead and onInitLow each only write a debug log line and
 * return false, with no other setup.
 */
package com.evsatro.sign.base;

import android.app.Application;

import com.evsatro.base.base.IModuleInit;
import com.evsatro.core.utils.MLog;

public class SignModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        MLog.d("登录模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        MLog.d("登录模块初始化 -- onInitLow");
        return false;
    }
}
