package com.evsatro.base.base;

import android.app.Application;

/**
 * 描述：初始化接口
 */
public interface IModuleInit {
    /**
     * 高优先级初始化
     */
    boolean onInitAhead(Application application);

    /**
     * 低优先级初始化
     */
    boolean onInitLow(Application application);
}
