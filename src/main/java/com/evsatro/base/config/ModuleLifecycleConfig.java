package com.evsatro.base.config;

import android.app.Application;

import com.evsatro.base.base.IModuleInit;
import com.evsatro.core.utils.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the modules' inits (IModuleInit), in the order of MODULES: base first, then the feature
 * modules. A module is named by the class name of its init; one that is not in the build is
 * skipped.
 */
public class ModuleLifecycleConfig {

    private static final String[] MODULES = {
            "com.evsatro.base.base.BaseModuleInit",
            "com.evsatro.sign.base.SignModuleInit",
            "com.evsatro.main.base.MainModuleInit",
            "com.evsatro.goods.base.GoodsModuleInit",
            "com.evsatro.order.base.OrderModuleInit",
            "com.evsatro.msg.base.MsgModuleInit",
            "com.evsatro.other.base.OtherModuleInit",
            "com.evsatro.user.base.UserModuleInit",
    };

    private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();

    private List<IModuleInit> inits;

    private ModuleLifecycleConfig() {
    }

    public static ModuleLifecycleConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The high-priority part of every module's init.
     */
    public void initModuleAhead(Application application) {
        for (IModuleInit init : inits()) {
            init.onInitAhead(application);
        }
    }

    /**
     * The low-priority part of every module's init.
     */
    public void initModuleLow(Application application) {
        for (IModuleInit init : inits()) {
            init.onInitLow(application);
        }
    }

    private synchronized List<IModuleInit> inits() {
        if (inits == null) {
            inits = new ArrayList<>();
            for (String name : MODULES) {
                try {
                    inits.add((IModuleInit) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ClassNotFoundException e) {
                    MLog.d("module not in the build: " + name);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e);
                }
            }
        }
        return inits;
    }
}
