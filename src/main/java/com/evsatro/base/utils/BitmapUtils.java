/*
 * Turns a Base64 image string, with or without a data-URI prefix, into a Bitmap, and returns null
 * on failure.
 */
package com.evsatro.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Base64 转图片
 */
public class BitmapUtils {
    public static Bitmap base64ToBitmap(String base64String) {
        try {
            // 去除前缀（如果存在），例如 "data:image/png;base64,"
            int commaIndex = base64String.indexOf(',');
            // Everything up to and including the first comma is dropped, e.g.
            // "data:image/png;base64,AAAA" leaves "AAAA". BitmapFactory returns null for bytes it
            // cannot decode.
            if (commaIndex >= 0) {
                base64String = base64String.substring(commaIndex + 1);
            }

            // 解码 Base64 字符串为字节数组
            byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);

            // 将字节数组转换为 Bitmap
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
