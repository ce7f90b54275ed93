/*
 * Renders text as a square QR bitmap with an optional logo in the centre. createQRCodeWithLogo
 * encodes with zxing using UTF-8, the highest error-correction level and no quiet zone. It paints
 * each module black or white into an ARGB_8888 bitmap, then has addLogoToQRCode draw the scaled
 * logo onto that same bitmap in place. An encoding failure returns null instead of a bitmap.
 */
package com.evsatro.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;

public class QRCodeGenerator {

    /**
     * 生成带有居中Logo的二维码
     * @param content 二维码内容
     * @param size 二维码大小
     * @param logo Logo图片
     * @return 生成的二维码图片
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        try {
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Level H lets readers recover the largest share of damaged modules, which matters
            // here because the logo covers the centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 高容错等级
            // A margin of 0 means the black modules reach the bitmap edge, so any quiet zone must
            // come from the surrounding layout.
            hints.put(EncodeHintType.MARGIN, 0);

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints);

            // zxing may return a matrix larger than size when the content needs more modules. The
            // logo placement uses the actual matrix width.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            // 添加Logo
            if (logo != null) {
                addLogoToQRCode(bmp, logo, width);
            }

            return bmp;
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * 在二维码中间添加Logo
     */
    private static void addLogoToQRCode(Bitmap qrCode, Bitmap logo, int qrSize) {
        // Draws straight onto the passed bitmap, so the caller's QR bitmap is changed rather than
        // copied. QR matrices are square, so the width serves for both axes.
        Canvas canvas = new Canvas(qrCode);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Logo大小为二维码的20%
        int logoSize = (int) (qrSize * 0.2f);
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);

        // 计算居中位置
        int left = (qrSize - logoSize) / 2;
        int top = (qrSize - logoSize) / 2;
        int right = left + logoSize;
        int bottom = top + logoSize;

        // 绘制Logo
        Rect logoRect = new Rect(left, top, right, bottom);
        canvas.drawBitmap(scaledLogo, null, logoRect, paint);

        // 以 SRC_ATOP 模式再次绘制Logo
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(scaledLogo, null, logoRect, paint);
    }
}
