/*
 * Looks up the device IMEI and Wi-Fi MAC address and caches each in a field for the life of the
 * instance. getImei queries TelephonyManager only when b.f returns true for READ_PHONE_STATE.
 * getMacAddress tries WifiManager, then a file, then the network interface list, and keeps the
 * first value that isInvalid accepts. Unusable results become an empty string, which is cached
 * too, so later calls never look again.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 提供设备信息
 */
public class DeviceInfoProvider {

    private final Context context;

    private String cachedImei;
    private String cachedMac;

    @SuppressLint("HardwareIds")
    public String getImei() {
        if (cachedImei != null) return cachedImei;
        String result = null;
        if (com.yalantis.ucrop.b.f(context, android.Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // TelephonyManager.getImei exists from API 26 (O), so older releases use
                // getDeviceId. Any exception, including a null manager, leaves result null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    result = tm.getImei();
                } else {
                    result = tm.getDeviceId();
                }
            } catch (Exception e) {
            }
        }

        // Null, empty and the two rejected values in ConfigKeys all become an empty string.
        if (TextUtils.isEmpty(result)
                || result.equals(ConfigKeys.invalidImei)
                || result.equals(ConfigKeys.placeholderImei)) {
            result = "";
        }
        cachedImei = result;
        return result;
    }

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Decides whether getMacAddress accepts a source's value or falls through to the next source.
     */
    private boolean isInvalid(String mac) {
        return TextUtils.isEmpty(mac) || mac.equals(ConfigKeys.invalidMac);
    }

    /**
     * 获取 Mac 地址
     */
    public String getMacAddress() {
        if (cachedMac != null) return cachedMac;

        String result = null;

        try {
            WifiManager wifi = (WifiManager) context.getSystemService(ConfigKeys.wifiService);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    result = info.getMacAddress();
                }
            }
        } catch (Exception e) {
        }

        if (!isInvalid(result)) {
            cachedMac = result;
            return result;
        }

        try {
            // Only the first line of the file is used as the address.
            BufferedReader reader = new BufferedReader(new FileReader(new File(ConfigKeys.macAddressPath)));
            result = reader.readLine();
        } catch (Exception e) {
        }

        if (!isInvalid(result)) {
            cachedMac = result;
            return result;
        }

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // The loop does not break, so if several interfaces match the name, the last one with
            // a hardware address wins.
            for (NetworkInterface intf : interfaces) {
                if (ConfigKeys.wifiInterface.equalsIgnoreCase(intf.getName())) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac != null) {
                        StringBuilder buf = new StringBuilder();
                        // Each byte becomes two uppercase hex digits and a colon, and then the
                        // trailing colon is dropped. For example, bytes 0x02 and 0x1A give 02:1A.
                        for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                        if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                        result = buf.toString();
                    }
                }
            }
        } catch (Exception e) {
        }

        if (isInvalid(result)) result = "";
        cachedMac = result;
        return result;
    }

}
