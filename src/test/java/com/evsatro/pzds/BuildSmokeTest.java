/*
 * Checks under Robolectric that the application the tests run against has the app's package name
 * and that the emulated platform reports SDK level 35.
 */
package com.evsatro.pzds;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appResourcesLoad() {
        assertEquals("com.evsatro.pzds", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(35, android.os.Build.VERSION.SDK_INT);
    }
}
