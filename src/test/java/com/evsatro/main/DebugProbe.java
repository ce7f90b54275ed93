package com.evsatro.main;

import com.evsatro.testing.ServerRule;

final class DebugProbe {
    static void on() {
        try {
            java.lang.reflect.Field f = com.evsatro.server.StubServer.class.getDeclaredField("verbose");
            f.setAccessible(true);
            f.setBoolean(ServerRule.server(), true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        org.robolectric.shadows.ShadowLog.stream = System.out;
        com.alibaba.android.arouter.launcher.ARouter.openLog();
    }
}
