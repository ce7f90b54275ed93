/*
 * Reserves room for grid dividers and paints them in that room. getItemOffsets leaves dividerWidth
 * below every cell, and to the right of each cell that does not end its row. onDraw then fills
 * exactly those strips with the paint, using the same endsRow test, so the painted lines and the
 * reserved gaps always agree. Layout managers other than GridLayoutManager are treated as one
 * column, so their cells get only a bottom line.
 */
package com.evsatro.user.ui.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of dividerWidth pixels in the given colour between the cells of a grid: on the right of
 * every cell that does not end its row and below every cell.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel thickness of each line, used both as the reserved offset and as the painted width.
     */
    private final int dividerWidth;
    private final Paint paint = new Paint();

    public GridDividerDecoration(int dividerWidth, int color) {
        this.dividerWidth = dividerWidth;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * A cell ends its row when its span index plus span size reaches the span count. For example,
     * with 3 spans a cell at index 1 of size 2 gives 1 + 2 = 3 ≥ 3, so it gets no right line. The
     * cast assumes a GridLayoutManager gives its children GridLayoutManager.LayoutParams.
     */
    private boolean endsRow(View view, RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return true;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        return params.getSpanIndex() + params.getSpanSize() >= ((GridLayoutManager) manager).getSpanCount();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, endsRow(view, parent) ? 0 : dividerWidth, dividerWidth);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs dividerWidth past the cell's right edge, which fills the
            // corner where it meets the right-hand line of the cell.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerWidth, child.getBottom() + dividerWidth, paint);
            if (!endsRow(child, parent)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom(), paint);
            }
        }
    }
}
