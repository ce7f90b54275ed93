package com.evsatro.base.config;

import static org.junit.Assert.assertEquals;

import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.core.utils.PZChannelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The modules' inits at start: each init of a module in the build runs (base's, BaseModuleInit,
 * reads the build's channel), those of modules not in the build are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleLifecycleConfigTest {

    @Test
    public void theInitsOfTheModulesInTheBuildRun() {
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());

        ModuleLifecycleConfig.getInstance().initModuleAhead(RuntimeEnvironment.getApplication());
        ModuleLifecycleConfig.getInstance().initModuleLow(RuntimeEnvironment.getApplication());

        assertEquals("panzhi", PZChannelUtils.getChannel());
    }
}
