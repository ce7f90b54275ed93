/*
 * Checks the sign module's init hooks. It turns logging on, starts the app, runs both module init
 * phases by hand and looks for each phase's log line among Robolectric's captured logs.
 */
package com.evsatro.sign;

import static org.junit.Assert.assertTrue;

import com.evsatro.base.config.ModuleLifecycleConfig;
import com.evsatro.core.utils.MLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The sign module's init runs with the other modules' at start, in both phases.
 */
@RunWith(RobolectricTestRunner.class)
public class SignModuleInitTest {

    @After
    public void quiet() {
        // Turns logging back off so later tests in the shared sandbox run quiet.
        MLog.init(false);
    }

    @Test
    public void theStartRunsTheSignModulesInit() {
        // Logging must be on before the init runs, because the assertions look for the hooks' log
        // lines.
        MLog.init(true);
        SignApp.start();

        ModuleLifecycleConfig.getInstance().initModuleAhead(RuntimeEnvironment.getApplication());
        ModuleLifecycleConfig.getInstance().initModuleLow(RuntimeEnvironment.getApplication());

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("登录模块初始化 -- onInitAhead")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("登录模块初始化 -- onInitLow")));
    }
}
