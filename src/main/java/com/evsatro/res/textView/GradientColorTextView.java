/*
 * Text view that paints its text itself in bold sans-serif with a horizontal two-colour gradient
 * across the view width, instead of the normal text drawing. The colours from setGradientColor are
 * read on each draw and are 0 until set.
 */
package com.evsatro.res.textView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/***
 * TextView 渐变色
 */

public class GradientColorTextView extends TextView {


    private int fromColor;
    private int toColor;

    private int mViewWidth = 0;
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Rect mTextBound = new Rect();

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColor(int fromColor,int toColor){
        this.fromColor = fromColor;
        this.toColor = toColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String mTipText = getText().toString();

        //使用粗体无衬线字体
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        mPaint.setTypeface(typeface);
        //将画笔设置为BOLD，就是让字体加粗
        mPaint.setFakeBoldText(true);
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
        //实例化LinearGradient
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]{fromColor, toColor}, null, Shader.TileMode.MIRROR);

        mPaint.setShader(mLinearGradient);
        // Centring uses integer division and the measured text bounds; for example width 300 and a
        // bound width of 101 give x = 150 - 50 = 100, and the baseline sits half the bound height
        // below the vertical centre.
        canvas.drawText(mTipText, getMeasuredWidth() / 2 - mTextBound.width() / 2,
                getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }


}
