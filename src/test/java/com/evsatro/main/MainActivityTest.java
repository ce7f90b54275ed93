package com.evsatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evsatro.main.ui.activity.main.MainActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void opensOnHome() {
        DebugProbe.on();
        MainApp.start();
        com.evsatro.base.utils.PanZhiUtils.saveToken(server.token("13800000001"));
        MainActivity main = MainApp.open("/main/Main", MainActivity.class);
        server.settle();
        assertNotNull(main);
    }
}
