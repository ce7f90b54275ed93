/*
 * Computes a file's MD5 as a 32-digit lowercase hex string, streaming it in 1024-byte chunks. An
 * empty path, a missing file, or an IO or algorithm failure yields "" instead of an exception.
 */
package com.evsatro.base.utils.file;

import android.text.TextUtils;

import com.evsatro.core.utils.MLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMD5Utils {
    public static String getFileMD5(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String md5 = "";
        FileInputStream fis = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                return "";
            }

            // A directory passes the exists check but fails to open here, and that IOException
            // returns "".
            fis = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];

            int len;
            while ((len = fis.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 keeps the 16-byte digest positive, and %032x restores leading zeros, so a
            // digest starting with byte 0x00 still prints 32 digits.
            md5 = String
                    .format("%032x", new BigInteger(1, digest.digest()));

            MLog.i("FileMD5Utils", "md5: " + md5);

        } catch (NoSuchAlgorithmException | IOException e) {
            return "";

        } finally {
            // Runs on the early error return too, so the stream is closed on every path once
            // opened.
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }
}
