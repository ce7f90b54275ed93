/*
 * Shows the banner position as text such as 3/5 instead of drawn points. initView must run first:
 * it stores the item count, sets white text and alignment, and shows the first position.
 */
package com.evsatro.res.banner.hintview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.evsatro.res.banner.HintView;

/**
 * 显示类似1/5的文字表示
 *
 */
public class TextHintView extends TextView implements HintView {
    /**
     * Item count printed after the slash; it stays 0 until initView sets it.
     */
    private int length;

    public TextHintView(Context context) {
        super(context);
    }

    public TextHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(int length, int align) {
        this.length = length;
        setTextColor(Color.WHITE);

        // align: 0 = left, 1 = center, 2 = right
        switch (align) {
            case 0:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 1:
                setGravity(Gravity.CENTER);
                break;
            case 2:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
        }

        // Other align values leave gravity unchanged; index 0 shows 1/length at once.
        setCurrent(0);

    }

    /**
     * 这里将currentIndex 转为 1开始而不是0.
     *
     * @param currentIndex 当前位置
     */
    @Override
    public void setCurrent(int currentIndex) {
        // Index 2 with length 5 gives 3/5.
        setText((currentIndex + 1) + "/" + length);
    }
}
