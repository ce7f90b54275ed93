/*
 * Static helpers for checking, creating and deleting files and directories, taking names and
 * extensions from path strings, and reading and formatting sizes. The methods do not call each
 * other except the deleteDirWithFile overloads. Path-taking methods treat null (and most treat
 * empty) input as a no-op, returning false, null or 0 rather than throwing.
 */
package com.evsatro.base.utils.file;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件管理工具类
 */
public class FileManagerUtils {
    private FileManagerUtils() {
        super();
    }

    /**
     * 文件是否存在
     */
    public static boolean isFileExist(final String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * 创建文件夹
     *
     * @param filePath 文件路径
     * @return 判断文件夹是否存在，不存在则新建文件夹
     */
    public static boolean mkdirs(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File folder = new File(filePath);
        // Also true when the path already exists as a regular file, since exists short-circuits
        // before mkdirs.
        return folder.exists() || folder.mkdirs();
    }

    /**
     * 删除该文件夹和文件夹下所有的文件
     */
    public static void deleteDirWithFile(File file) {
        deleteDirWithFile(file, false);
    }

    /**
     * @param returnDir true 只删除文件夹内的文件，保留文件夹本身
     *                  false 连同文件夹一起删除
     */
    public static void deleteDirWithFile(File file, boolean returnDir) {
        try {
            // A regular file is left untouched; only directories are processed.
            if (file == null || !file.exists() || !file.isDirectory()) {
                return;
            }
            if (file.listFiles() == null) {
                return;
            }
            // returnDir is passed down, so with true every subdirectory is emptied but kept, and
            // with false the tree is removed depth-first, because a directory can only be deleted
            // once it is empty.
            for (File item : file.listFiles()) {
                if (item.isFile()) {
                    item.delete();
                } else if (item.isDirectory()) {
                    deleteDirWithFile(item, returnDir);
                }
            }
            if (!returnDir) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getFileName(String path) {
        if (path == null) {
            return null;
        } else {
            int index = path.lastIndexOf(File.separator);
            // Needs a separator after index 0: "dir/a.txt" gives "a.txt", but "/a.txt" or "a.txt"
            // gives null, and a trailing separator gives "".
            if (index > 0) {
                return path.substring(index + 1);
            }
        }
        return null;
    }

    public static String getExtNameByUrl(String path) {
        String extName = null;
        if (path == null) {
            return null;
        } else {
            int index = path.lastIndexOf(".");
            // The dot must follow the last "/", so "a/b.tar.gz" gives ".gz" with its dot,
            // "x.y/file" gives null, and a dot at index 0, as in ".rc", gives null.
            if (index > 0 && index > path.lastIndexOf("/")) {
                extName = path.substring(index);
            }
        }
        return extName;
    }

    public static long getFileSize(String filePath) {
        long fileSize = 0;
        if (TextUtils.isEmpty(filePath)) {
            return fileSize;
        }
        File file = new File(filePath);
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // The size is the int that available() reports on a fresh stream, not File.length,
                // and stays 0 when the file is missing or cannot be opened.
                fileSize = fis.available();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return fileSize;
    }

    public static String formatFileSize(long size) {
        // Uses 1024 steps with at most two decimals: 500 gives "500 B", 1536 gives "1.5 K",
        // 3145728 gives "3 M". Sizes of 1024 M or more stay in M, e.g. "2048 M".
        double mod = 1024;
        double k = size / mod;
        if (k < 1) {
            return size + " B";
        } else {
            DecimalFormat df = new DecimalFormat("#.##");
            double m = k / mod;
            if (m < 1) {
                return df.format(k) + " K";
            } else {
                return df.format(m) + " M";
            }
        }
    }

}
