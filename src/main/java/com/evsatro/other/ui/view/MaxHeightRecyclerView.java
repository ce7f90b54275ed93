/*
 * Caps the measured height of a RecyclerView at maxHeight pixels by rewriting the height
 * MeasureSpec before RecyclerView measures itself. The cap is set directly or as a fraction of the
 * screen height. Each setter calls requestLayout so the next measure pass uses the new cap. A zero
 * or negative cap leaves measuring unchanged.
 */
package com.evsatro.other.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Cap in pixels. The value -1 means no cap, and onMeasure ignores any value that is not
     * positive.
     */
    private int maxHeight = -1;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        maxHeight = -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {

            int heightMode = MeasureSpec.getMode(heightSpec);
            int heightSize = MeasureSpec.getSize(heightSpec);

            // An unbounded parent becomes a bound of maxHeight, so the list grows with its content
            // only up to the cap.
            if (heightMode == MeasureSpec.UNSPECIFIED) {

                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            } else if (heightMode == MeasureSpec.AT_MOST) {
                // With maxHeight 600, a parent limit of 1000 becomes AT_MOST 600, while a limit of
                // 400 is kept as is.
                if (heightSize > maxHeight) {

                    heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                }
            } else if (heightMode == MeasureSpec.EXACTLY) {
                // An exact size above the cap is forced down to exactly maxHeight; smaller exact
                // sizes pass through.
                if (heightSize > maxHeight) {

                    heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
                }
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setMaxDialogHeightRatio(float rate, int reserved_padding_top_bottom_height) {
        DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
        // The reserve is given in dp. At density 3, 20 dp gives 60.5, which truncates to 60 px;
        // with heightPixels 2000 and rate 0.6 the cap is 1200 - 60 = 1140.
        int reserved = (int) (reserved_padding_top_bottom_height * metric.density + 0.5f);
        int height = (int) (metric.heightPixels *rate);
        // When the reserve exceeds the scaled height the result clamps to 0, and a cap of 0 turns
        // capping off.
        maxHeight = Math.max(0, height - reserved);
        requestLayout();
    }

    public void setMaxHeightRatio(float rate) {
        DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
        maxHeight = (int) (metric.heightPixels * rate);
        requestLayout();
    }
}
