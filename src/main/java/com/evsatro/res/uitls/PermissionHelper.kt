/*
 * Builds runtime permission lists for reading media, legacy storage writes and the camera, chosen
 * by the device API level and the app's targetSdk. It also checks whether those permissions are
 * granted. The has* checks reuse the same builders, so each check matches exactly what would be
 * requested.
 */
package com.evsatro.res.uitls

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic

/**
 * 统一管理权限工具类
 */
object PermissionHelper {
    
    /**
     * 获取读取媒体的权限（根据 Android 版本自动适配）
     */
    @JvmStatic
    fun getReadMediaPermissions(context: Context): Array<String> {
        // Android 13+ 需要 READ_MEDIA_IMAGES 或 READ_MEDIA_VIDEO
        // targetSdkVersion < 33 时，系统向后兼容，使用 READ_EXTERNAL_STORAGE
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && 
            context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 且 targetSdkVersion >= 33，使用新的媒体权限
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            // Android 12 及以下，或者 targetSdkVersion < 33，使用传统的 READ_EXTERNAL_STORAGE
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
    
    /**
     * 获取存储写入权限（Android 10 以下需要）
     */
    @JvmStatic
    fun getWriteStoragePermissions(): Array<String> {
        // Below API 29 the write permission is needed; otherwise the empty array means nothing is
        // needed.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android 10 以下需要 WRITE_EXTERNAL_STORAGE
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            // Android 10+ 不需要 WRITE_EXTERNAL_STORAGE
            emptyArray()
        }
    }
    
    /**
     * 获取完整的存储和相机权限列表（用于统一申请）
     */
    @JvmStatic
    fun getStorageAndCameraPermissions(context: Context): Array<String> {
        // For example, on API 34 with targetSdk 34 this yields READ_MEDIA_IMAGES, READ_MEDIA_VIDEO
        // and CAMERA. On API 28 it yields READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and
        // CAMERA.
        return getReadMediaPermissions(context) +
                getWriteStoragePermissions() +
                arrayOf(Manifest.permission.CAMERA)
    }
    
    /**
     * 检查是否已授予指定权限
     */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // all returns true for an empty list, so passing no permissions counts as granted.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }
    
    /**
     * 检查是否已授予指定权限（列表形式）
     */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: List<String>): Boolean {
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }
    
    /**
     * 检查是否已授予存储写入权限
     */
    @JvmStatic
    fun hasStorageWritePermission(context: Context): Boolean {
        // On API 29 and above the array is empty, so this returns true and callers need not branch
        // on version.
        return hasPermissions(context, *getWriteStoragePermissions())
    }
    
    /**
     * 检查是否已授予媒体读取权限
     */
    @JvmStatic
    fun hasReadMediaPermission(context: Context): Boolean {
        // On the new media model, both image and video permissions must be granted for this to
        // return true.
        return hasPermissions(context, *getReadMediaPermissions(context))
    }
}
