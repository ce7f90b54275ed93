/*
 * Text view that draws a one-pixel line across its full width at half its height before drawing
 * the text, so the text is painted over the line.
 */
package com.evsatro.res.textView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.evsatro.res.R;

public class DrawTextView extends androidx.appcompat.widget.AppCompatTextView {
    private Paint paint ;

    private void initPaint(){
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color999999));
        paint.setStrokeJoin(Paint.Join.ROUND); //圆滑
        paint.setStrokeCap(Paint.Cap.ROUND); //圆滑的笔触
        paint.setStrokeWidth(1);
    }

    public DrawTextView(Context context) {
        super(context);
        initPaint();
    }

    public DrawTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public DrawTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing the line before super.onDraw puts it underneath the text. The line ignores
        // padding and runs from 0 to the view width.
        float posX = getWidth();
        float posY = getHeight()/2f;
        canvas.drawLine(0,posY,posX,posY, paint);
        super.onDraw(canvas);
    }
}
