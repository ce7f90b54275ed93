package com.evsatro.testing;

import com.evsatro.core.base.AppManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Each test's application is a new start of the app, as in a new process. ARouter starts once a
 * process (ARouter.init does nothing the second time), so before each application is made its
 * start state is reset: PanZhiApplication's ARouter.init then loads the routes and interceptors
 * for that application; the activity stack starts empty. Registered in META-INF/services; Robolectric calls it in the sandbox.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            set("com.alibaba.android.arouter.launcher.ARouter", "hasInit");
            set("com.alibaba.android.arouter.launcher._ARouter", "hasInit");
            set("com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit");
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            // nor has a new process screens open (interceptors read the top of the stack)
            AppManager.getActivityStack().clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(String type, String flag) throws ReflectiveOperationException {
        Field field = Class.forName(type).getDeclaredField(flag);
        field.setAccessible(true);
        field.setBoolean(null, false);
    }
}
