// Stand-in for CombineBitmap's WeChat-style layout: up to nine pictures in a square grid, the odd ones out centred in the top row.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class WechatLayoutManager {

    private static final int BACKGROUND = Color.rgb(0xDD, 0xDD, 0xDD);
    private static final int MISSING = Color.rgb(0xAA, 0xAA, 0xAA);

    /**
     * One picture fills the square; two to four go in two columns, five to nine in three. Rows
     * are centred vertically, and a top row that is not full is centred too. A null picture
     * leaves a grey cell; each picture is cropped to a square from its centre.
     */
    public Bitmap combine(int size, int gap, Bitmap[] bitmaps) {
        int count = Math.min(bitmaps.length, 9);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(BACKGROUND);
        if (count == 0) {
            return result;
        }
        int columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        int firstRow = count - (rows - 1) * columns;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        Paint missing = new Paint();
        missing.setColor(MISSING);
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRow : columns;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2;
            int y = top + row * (cell + gap);
            for (int i = 0; i < inRow; i++, index++) {
                int x = left + i * (cell + gap);
                Rect dst = new Rect(x, y, x + cell, y + cell);
                Bitmap bitmap = bitmaps[index];
                if (bitmap == null) {
                    canvas.drawRect(dst, missing);
                } else {
                    int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    int sx = (bitmap.getWidth() - side) / 2;
                    int sy = (bitmap.getHeight() - side) / 2;
                    canvas.drawBitmap(bitmap, new Rect(sx, sy, sx + side, sy + side), dst, paint);
                }
            }
        }
        return result;
    }
}
