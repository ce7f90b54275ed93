/*
 * Checks that PZBaseUtils.getDecryptUidSecret returns whatever the system property
 * pzLibrary.getDecryptUidSecret holds, run under Robolectric.
 */
package com.evsatro.pzlibrary.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native getters run the stand-in libpzLibrary (stubs/native) inside the Robolectric sandbox. */
@RunWith(RobolectricTestRunner.class)
public class PZBaseUtilsTest {
    @Test
    public void getterReturnsItsSetting() {
        System.setProperty("pzLibrary.getDecryptUidSecret", "uid-secret-of-test");
        try {
            assertEquals("uid-secret-of-test", PZBaseUtils.getDecryptUidSecret());
        } finally {
            // Clearing in finally keeps the property from reaching later tests in the same JVM,
            // even when the assertion fails.
            System.clearProperty("pzLibrary.getDecryptUidSecret");
        }
    }
}
