package com.evsatro.res.uitls;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Permission groups the app asks for, the explanation shown before each request, and the check
 * that decides whether to ask.
 */
public class PermissionUtils {
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS};

    public static final String LOCATION_TEXT = "为了完成包赔认证，我们需要获取您的位置信息，用于核验认证所在地。";
    public static final String CONTACTS_TEXT = "为了完成包赔认证，我们需要读取您的通讯录，用于选择紧急联系人。";
    public static final String PERMISSION_FULFILLMENT_TEXT = "为了上传包赔认证资料，我们需要使用您的相机和存储权限，用于拍摄和选择图片。";
    public static final String PERMISSION_SHARE_TEXT = "为了保存和分享图片，我们需要使用您的存储权限。";
    public static final String PERMISSION_GOODS_RELEASE_TEXT = "为了发布商品，我们需要使用您的相机和存储权限，用于拍摄和上传商品图片。";
    public static final String PERMISSION_REAL_NAME_TEXT = "为了完成实名认证，我们需要使用您的相机和存储权限，用于拍摄和上传证件照片。";
    public static final String PERMISSION_HEAD_TEXT = "为了设置头像，我们需要使用您的相机和存储权限，用于拍摄和选择图片。";
    public static final String PERMISSION_PAY_TEXT = "为了保存付款二维码，我们需要使用您的存储权限。";
    public static final String PERMISSION_BLACK_NUMBER_TEXT = "为了上传举报证据，我们需要使用您的相机和存储权限，用于拍摄和选择图片。";
    public static final String PERMISSION_COMPLAIN_TEXT = "为了上传投诉凭证，我们需要使用您的相机和存储权限，用于拍摄和选择图片。";
    public static final String PERMISSION_ACTIVITY_TEXT = "为了扫描二维码，我们需要使用您的相机权限。";
    public static final String PERMISSION_OPPO_TEXT = "为了在网页中上传图片，我们需要使用您的相机和存储权限。";
    public static final String PERMISSION_PROMPT = "实名认证需要使用相机拍摄您的证件，请在弹出的系统提示中允许使用相机。";
    public static final String PERMISSION_PROMPT_GAME_RELEASED = "游戏认证需要使用相机和存储权限上传截图，请在弹出的系统提示中允许。";

    /**
     * @return true when any of the permissions is not granted yet, that is when the app has to
     * explain and ask.
     */
    public static boolean checkPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Opens the system settings page of this app, where its permissions are granted. */
    public void openPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
