/*
 * Satisfies the module-startup interface with two hooks that each log a debug line and return
 * false, without using the Application passed in.
 */
package com.evsatro.order.base;

import android.app.Application;

import com.evsatro.base.base.IModuleInit;
import com.evsatro.core.utils.MLog;

public class OrderModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(Application application) {
        MLog.d("订单模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        MLog.d("订单模块初始化 -- onInitLow");
        return false;
    }
}
