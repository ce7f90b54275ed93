/*
 * Hands the device's vendor push token to RongCloud's PushManager and creates notification
 * channels. uploadPushToken sends Huawei devices to a background HMS token request and all others
 * through getDeviceToken, uploading only a non-empty token with the type from getPreferPushType.
 * Both of those methods pick a vendor by lowercase substring of the manufacturer name, so their
 * keyword lists must stay in step. Each channel method, on Android 8.0 or later, creates one
 * high-importance channel with a fixed id unless that id already exists.
 */
package com.evsatro.base.im;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.evsatro.core.utils.StringUtils;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.rong.imlib.common.DeviceUtils;
import io.rong.push.PushManager;
import io.rong.push.PushType;

/**
 * 创建消息推送渠道，上传各厂商Token
 */
public class PushUtils {

    private static final String TAG = "PushUtils";

    /**
     * ImUtils calls this two seconds after a successful IM connect.
     */
    public static void uploadPushToken(Context context) {
        // Huawei returns here, so the fixed string getDeviceToken sets for Huawei is never
        // uploaded by this method.
        if (isHuaWei()) {
            uploadHuaWeiToken(context);
            return;
        }
        String token = getDeviceToken(context);
        // An unlisted manufacturer leaves the token empty, so nothing is uploaded.
        if (!StringUtils.isEmpty(token)) {
            PushManager.getInstance().onReceiveToken(context, getPreferPushType(), token);
        }
    }

    public static boolean isHuaWei() {
        // Matches by substring, so any manufacturer name containing huawei in any letter case
        // counts.
        String deviceManufacturer = DeviceUtils.getDeviceManufacturer().toLowerCase();
        if (deviceManufacturer.contains(("HUAWEI").toLowerCase())) {
            return true;
        }
        return false;
    }

    public static void uploadHuaWeiToken(final Context context) {
        // The token request runs on a new thread so it stays off the caller's thread;
        // onReceiveToken is then called from that new thread too.
        new Thread() {
            @Override
            public void run() {
                try {
                    // A null context ends the thread without logging anything.
                    if (context == null) {
                        return;
                    }
                    if (HmsInstanceId.getInstance(context) == null) {
                        return;
                    }
                    String appId = "YOUR_HMS_APP_ID";
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    if (!StringUtils.isEmpty(token)) {
                        Log.e(TAG, "token ===  " + token);
                        PushManager.getInstance().onReceiveToken(context, getPreferPushType(), token);
                    } else {
                        Log.e(TAG, "token ===  null");
                    }
                } catch (ApiException e) {
                    Log.e(TAG, "get token ===  ApiException " + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Checks run in order and the first match wins. Example: OnePlus lowercases to oneplus, fails
     * the three earlier checks and returns OPPO; a name matching none returns RONG.
     */
    public static PushType getPreferPushType() {
        String deviceManufacturer = DeviceUtils.getDeviceManufacturer().toLowerCase();
        if (deviceManufacturer.contains(("Xiaomi").toLowerCase())) {
            return PushType.XIAOMI;
        }
        if (deviceManufacturer.contains(("HUAWEI").toLowerCase())) {
            return PushType.HUAWEI;
        }
        if (deviceManufacturer.contains(("Meizu").toLowerCase())) {
            return PushType.MEIZU;
        }
        if (deviceManufacturer.contains(("oppo").toLowerCase()) ||
                deviceManufacturer.contains("realme") ||
                deviceManufacturer.contains("oneplus")) {
            return PushType.OPPO;
        }
        if (deviceManufacturer.contains(("VIVO").toLowerCase())) {
            return PushType.VIVO;
        }
        return PushType.RONG;
    }

    public static String getDeviceToken(Context context) {
        String deviceManufacturer = DeviceUtils.getDeviceManufacturer().toLowerCase();

        // Stays empty when no keyword matches, which makes uploadPushToken skip the upload.
        String token = "";
        // These checks are separate ifs, not else-if, so if a name held two keywords the later
        // check's token would win, unlike getPreferPushType where the earlier one wins.
        if (deviceManufacturer.contains(("Xiaomi").toLowerCase())) {
            token = MiPushClient.getRegId(context);
        }
        if (deviceManufacturer.contains(("HUAWEI").toLowerCase())) {
            // For Huawei this is a fixed string rather than a value read from a push SDK.
            token = "PushType.HUAWEI";
        }
        if (deviceManufacturer.contains(("Meizu").toLowerCase())) {
            token = com.meizu.cloud.pushsdk.PushManager.getPushId(context);
        }
        if (deviceManufacturer.contains(("oppo").toLowerCase()) ||
                deviceManufacturer.contains("realme") ||
                deviceManufacturer.contains("oneplus")) {
            token = HeytapPushManager.getRegisterID();
        }
        if (deviceManufacturer.contains(("VIVO").toLowerCase())) {
            token = PushClient.getInstance(context).getRegId();
        }

        // Both lines log at error level, including the token itself.
        Log.e(TAG, "厂商 = " + deviceManufacturer);
        Log.e(TAG, "token = " + token);

        return token;
    }

    /*
    创建im消息通道
     */
    public static void createOppoPushChannel(Context context) {
        // Below Android 8.0 (API 26) channels do not exist and the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Checking for the id first makes repeat calls leave an existing channel as it is.
            if (mNotificationManager != null && mNotificationManager.getNotificationChannel("pzds_im_push") == null) {
                NotificationChannel notificationChannel = NotificationApiHelper.createNotificationChannel("pzds_im_push", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("您收到一条新的消息");
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }


    /*
    创建订单【状态更改】消息通道
     */
    public static void createOppoOrderPushChannel(Context context) {
        // Same steps as createOppoPushChannel, with its own id pzds_order_push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null && mNotificationManager.getNotificationChannel("pzds_order_push") == null) {
                NotificationChannel notificationChannel = NotificationApiHelper.createNotificationChannel("pzds_order_push", "订单及商品待办提醒", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("用于提醒用户订单状态、商品状态变更，以及订单待办事项");
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /*
   创建资金【退款进度】消息通道
    */
    public static void createOppofinancePushChannel(Context context) {
        // Same steps again for the id pzds_finance_push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null && mNotificationManager.getNotificationChannel("pzds_finance_push") == null) {
                NotificationChannel notificationChannel = NotificationApiHelper.createNotificationChannel("pzds_finance_push", "支付、退款提醒", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("用于提醒用户支付状态的变更，例如退款进度等");
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /*
    运营活动消息通道
     */
    public static void createOppoMarkeTingPushChannel(Context context) {
        // Same steps for the id pzds_marketing_push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null && mNotificationManager.getNotificationChannel("pzds_marketing_push") == null) {
                NotificationChannel notificationChannel = NotificationApiHelper.createNotificationChannel("pzds_marketing_push", "运营活动", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("用于提醒用户关于APP一些运营活动");
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }


    /*
    创建华为资金【退款进度】消息通道
    */
    public static void createHuaWeifinancePushChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null && mNotificationManager.getNotificationChannel("pzds_hw_express_push") == null) {
                // Shares name and description with pzds_finance_push but uses its own id, so both
                // channels can exist at once and show the same name in settings.
                NotificationChannel notificationChannel = NotificationApiHelper.createNotificationChannel("pzds_hw_express_push", "支付、退款提醒", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("用于提醒用户支付状态的变更，例如退款进度等");
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /*
创建华为商品【状态更改】消息通道
 */
    public static void createHuaWeiOrderPushChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null && mNotificationManager.getNotificationChannel("pzds_hw_order_push") == null) {
                // Likewise shares its name with pzds_order_push under the separate id
                // pzds_hw_order_push.
                NotificationChannel notificationChannel = NotificationApiHelper.createNotificationChannel("pzds_hw_order_push", "订单及商品待办提醒", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("用于提醒用户订单状态、商品状态变更，以及订单待办事项");
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }


}
