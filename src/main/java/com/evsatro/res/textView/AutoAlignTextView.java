/*
 * Text view that, after each layout, centres its text when it fits on one line and aligns it to
 * the start when it wraps. A registered listener replaces that alignment rule entirely and is
 * handed the view instead.
 */
package com.evsatro.res.textView;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * @Des:默认内容居中  多行内容居左显示
 */
public class AutoAlignTextView extends TextView {



    public interface OnLayoutListener {
        void onLayout(TextView textView);
    }
    private OnLayoutListener onLayoutListener;

    public AutoAlignTextView(Context context) {
        super(context);
    }

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Line count is read after super.onLayout so it reflects the current width; zero lines, as
        // with empty text, also centres.
        if (onLayoutListener == null) {
            if (getLineCount() <= 1) {
                setGravity(Gravity.CENTER);
            } else {
                setGravity(Gravity.START);
            }
        } else {
            onLayoutListener.onLayout(this);
        }
    }
}
