/*
 * Builds absolute directory path strings under the app's internal and external storage, each
 * nested inside one app-specific folder whose name comes from the manifest meta-data key or a
 * built-in default. initBaseDir must run first: it stores that folder name and four base roots in
 * static fields, and every getter calls checkMyFilesDirName, which throws IllegalStateException
 * until then. When Android returns null or throws for an external root, the matching internal root
 * is used instead. The getters only join strings ending in a separator and never create
 * directories. deleteFileForSuffix stands apart and deletes files in one directory by extension.
 */
package com.evsatro.base.utils.file;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

/*
 * SD卡目录结构
 * sdCardRoot_path
 *      appName (可自定义，比如包名，清单中key为 base_cache_dir)
 *          download
 *          audio
 *          image
 *          .../更多
 */
public final class FileDirUtils {
    private final static String KEY_MY_FILES_DIR_NAME = "base_cache_dir";
    private final static String DEFAULT_MY_FILES_DIR_NAME = "ji_zhi";
    private final static String DIR_EMOJI = "emoji";
    private final static String DIR_AUDIO = "audio";
    private final static String DIR_DOWNLOAD = "download";
    private final static String DIR_IMAGE = "image";
    private final static String DIR_THUMBNAIL = "thumbnail";
    private final static String DIR_VIDEO = "video";
    private final static String DIR_VIDEO_THUMB = "video_thumb";

    /**
     * Besides holding the folder name, a non-null value is the only test of whether initBaseDir
     * has run.
     */
    private static String sMyFilesDir;
    private static String sInternalAppCachePath;
    private static String sInternalAppFilesPath;
    private static String sExternalAppCachePath;
    private static String sExternalAppFilesPath;

    public static void initBaseDir(Context context) {
        // A missing key, or an app without meta-data, yields null here and falls back to the
        // default name.
        String appCacheDir = getPreferredMyFilesDirName(context);
        if (appCacheDir == null) {
            appCacheDir = DEFAULT_MY_FILES_DIR_NAME;
        }
        sMyFilesDir = appCacheDir;
        sInternalAppCachePath = context.getCacheDir().getAbsolutePath();
        sInternalAppFilesPath = context.getFilesDir().getAbsolutePath();
        File sExternalAppCachePathFile = null;
        File sExternalAppFilesPathFile = null;
        // External storage may be unavailable, so both calls are guarded and any exception leaves
        // the values null for the fallback below.
        try {
            sExternalAppCachePathFile = context.getExternalCacheDir();
            sExternalAppFilesPathFile = context.getExternalFilesDir(null);
        } catch (Exception ignored) {
        }
        if (sExternalAppCachePathFile == null) {
            sExternalAppCachePath = sInternalAppCachePath;
        } else {
            sExternalAppCachePath = sExternalAppCachePathFile.getAbsolutePath();
        }
        if (sExternalAppFilesPathFile == null) {
            sExternalAppFilesPath = sInternalAppFilesPath;
        } else {
            sExternalAppFilesPath = sExternalAppFilesPathFile.getAbsolutePath();
        }
    }

    /**
     * 内部缓存目录
     */
    private static String getInternalCacheDir() {
        checkMyFilesDirName();
        // Example: with cache root "/c" and folder name "app", this returns "/c/app/".
        return sInternalAppCachePath +
                File.separator + sMyFilesDir + File.separator;
    }

    /**
     * 外部缓存目录
     */
    private static String getExternalCacheDir() {
        checkMyFilesDirName();
        return sExternalAppCachePath +
                File.separator + sMyFilesDir + File.separator;
    }

    /**
     * 内部存储目录
     */
    public static String getInternalFilesDir() {
        checkMyFilesDirName();
        return sInternalAppFilesPath +
                File.separator + sMyFilesDir + File.separator;
    }

    /**
     * 外部存储目录
     */
    public static String getExternalFilesDir() {
        checkMyFilesDirName();
        return sExternalAppFilesPath +
                File.separator + sMyFilesDir + File.separator;
    }

    public static String getEmojiDir() {
        return getInternalFilesDir() + DIR_EMOJI + File.separator;
    }

    public static String getEmojiDir(String dir) {
        // The given name replaces "emoji" directly under the files root rather than nesting inside
        // it; the audio, image, thumbnail, image-cache, video and video-thumb overloads below do
        // the same.
        return getInternalFilesDir() + dir + File.separator;
    }

    public static String getAudioDir() {
        return getExternalFilesDir() + DIR_AUDIO + File.separator;
    }

    public static String getAudioDir(String dir) {
        return getExternalFilesDir() + dir + File.separator;
    }

    public static String getDownloadDir() {
        return getExternalFilesDir() + DIR_DOWNLOAD + File.separator;
    }

    public static String getDownloadDir(String dir) {
        // Unlike the other overloads, this nests inside download, e.g. ".../app/download/x/".
        return getDownloadDir() + dir + File.separator;
    }

    /**
     * 获取各种图片的File地址
     */
    public static String getImageDir() {
        return getExternalFilesDir() + DIR_IMAGE + File.separator;
    }

    /**
     * 获取各种图片的File地址
     */
    public static String getImageDir(String dir) {
        return getExternalFilesDir() + dir + File.separator;
    }

    /**
     * 获取缩略图文件夹
     */
    public static String getThumbnailDir() {
        return getExternalFilesDir() + DIR_THUMBNAIL + File.separator;
    }

    /**
     * 获取缩略图文件夹
     */
    public static String getThumbnailDir(String dir) {
        return getExternalFilesDir() + dir + File.separator;
    }

    public static String getImageCacheDir() {
        return getExternalCacheDir() + DIR_IMAGE + File.separator;
    }

    public static String getImageCacheDir(String dir) {
        return getExternalCacheDir() + dir + File.separator;
    }

    public static String getVideoDir() {
        // Video and video thumbnails live under the external cache root, not the files root, so
        // they can be cleared along with the cache.
        return getExternalCacheDir() + DIR_VIDEO + File.separator;
    }

    public static String getVideoDir(String dir) {
        return getExternalCacheDir() + dir + File.separator;
    }

    public static String getVideoThumbDir() {
        return getExternalCacheDir() + DIR_VIDEO_THUMB + File.separator;
    }

    public static String getVideoThumbDir(String dir) {
        return getExternalCacheDir() + dir + File.separator;
    }

    public static String getAudioCacheDir() {
        return getExternalCacheDir() + DIR_AUDIO + File.separator;
    }

    /**
     * 删除文件夹下，指定后缀的文件
     */
    public static void deleteFileForSuffix(String dir, String extName) {
        try {
            File dirFile = new File(dir);
            if (dirFile.isDirectory()) {
                File files[] = dirFile.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        String name = file.getName();
                        // The name is lowercased but extName is not, so extName must be passed in
                        // lowercase to match. Example with ".ts": "A.TS" and "b.ts" are deleted,
                        // while "Merge.ts" becomes "merge.ts" and is kept. Only the top level is
                        // scanned, and a directory whose name matches is removed only if it is
                        // empty, since File.delete cannot remove a non-empty directory.
                        if (name.toLowerCase().endsWith(extName)) {
                            //如果为合并文件，那么不删除
                            if (!name.toLowerCase().equals("merge" + extName))
                                //根据后缀名找到要删除的文件
                                file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null dir, is printed and swallowed, so callers get no
            // signal.
            e.printStackTrace();
        }
    }


    private FileDirUtils() {

    }

    private static String getPreferredMyFilesDirName(Context context) {
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // A null metaData makes this throw NullPointerException, which the RuntimeException
            // branch turns into null.
            return info.metaData.getString(KEY_MY_FILES_DIR_NAME);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    private static void checkMyFilesDirName() {
        if (sMyFilesDir == null) {
            throw new IllegalStateException("FileUtils 未初始化");
        }
    }
}
