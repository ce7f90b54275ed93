/*
 * Reports app-upgrade events by building a string map with an event name and its fields and
 * handing it to the shared LogServiceProxy instance. The first two methods send "appUpgrade"
 * events with a success flag, error text and a step name taken from the Step constants. The third
 * sends "appUpgradeV2" events carrying a code and two limit-info strings.
 */
package com.evsatro.main.util;

import android.util.ArrayMap;

import com.evsatro.base.logservice.LogServiceProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class AppUpgradeLogReporter {

    public static void sendAppUpgradeLog(boolean isSuccess,
                                      String msg) {
        // Forwards to the three-argument overload, passing an empty string as its second argument
        // and this method's msg as its third.
        sendAppUpgradeLog(isSuccess, "", msg);
    }

    public static void sendAppUpgradeLog(boolean isSuccess,
                                      String msg, @AppUpgradeLogReporter.Step String step) {
        Map<String, String> paramsTreeMap = new ArrayMap<>();
        paramsTreeMap.put("event", "appUpgrade");
        // The flag is inverted on the wire: success is sent as "0" and failure as "1".
        paramsTreeMap.put("succeed", isSuccess ? "0" : "1");
        paramsTreeMap.put("errorMsg", msg);
        paramsTreeMap.put("step", step);
        LogServiceProxy.getInstance().send(paramsTreeMap);
    }

    /**
     * All three values are put into the map unchanged, so a null argument is stored as a null
     * entry.
     */
    public static void sendAppUpgradeLogV2(String code,
                                         String hasCheckUpgrade, String canceledLessPreTime) {
        Map<String, String> paramsTreeMap = new ArrayMap<>();
        paramsTreeMap.put("event", "appUpgradeV2");
        paramsTreeMap.put("msg", code);
        paramsTreeMap.put("checkLimitInfo", hasCheckUpgrade);
        paramsTreeMap.put("cancelLimitInfo", canceledLessPreTime);
        LogServiceProxy.getInstance().send(paramsTreeMap);
    }

    /**
     * 版本更新中各步骤信息
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Step {
        /**
         * 拒绝更新点击"取消"
         */
        String REJECT_UPDATE = "reject_update";
        /**
         * 拒绝授权点击"取消"
         */
        String REJECT_PERMISSIONS = "reject_permissions";
        /**
         * 弹出更新框
         */
        String UPGRADE_DIALOG = "upgrade_dialog";
        /**
         * 下载
         */
        String DOWNLOAD = "download";
        /**
         * 安装
         */
        String INSTALL = "install";
    }
}
