/*
 * Spaces the items of a grid with columnsPerRow columns. The outer side of each edge column gets
 * edgeSpace, inner sides get space, the first row gets edgeSpace on top, and every item gets
 * edgeSpace below.
 */
package com.evsatro.auction.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 等间距工具类
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    /**
     * 边缘距离
     */
    private int edgeSpace;
    private int columnsPerRow;

    public SpacesItemDecoration(int space, int edgeSpace, int columnsPerRow) {
        this.space = space;
        this.edgeSpace = edgeSpace;
        this.columnsPerRow = columnsPerRow;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // The column is pos % columnsPerRow, so columnsPerRow must be positive. With 3 columns,
        // position 4 is a middle column and position 5 is the last one.
        if (pos % columnsPerRow == 0) {
            outRect.left = edgeSpace;
            outRect.right = space;
        } else if (pos % columnsPerRow == columnsPerRow - 1) {//最后一列 右边使用边缘距离
            outRect.left = space;
            outRect.right = edgeSpace;
        } else {
            //中间的
            outRect.left = space;
            outRect.right = space;
        }

        // Rows below the first get their top gap from the bottom edgeSpace of the row above.
        if (pos < columnsPerRow) {
            outRect.top = edgeSpace;
        }
        outRect.bottom = edgeSpace;
    }
}
