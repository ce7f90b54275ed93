// Stand-in for the IM SDK's device helper: the maker of this device.
package io.rong.imlib.common;

import android.os.Build;

public class DeviceUtils {
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }
}
