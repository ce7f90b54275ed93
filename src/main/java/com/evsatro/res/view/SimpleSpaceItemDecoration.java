package com.evsatro.res.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a list or grid, in pixels: startEdge before the first item and endEdge after the last
 * (along the list), itemSpace between items (between rows of a grid) and crossSpace across: on
 * both sides of a list's items, or between and beside the columns of a grid, shared evenly.
 */
public class SimpleSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int startEdge;
    private final int endEdge;
    private final int itemSpace;
    private final int crossSpace;

    public SimpleSpaceItemDecoration(int itemSpace) {
        this(0, 0, itemSpace, 0);
    }

    public SimpleSpaceItemDecoration(int startEdge, int endEdge, int itemSpace, int crossSpace) {
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.itemSpace = itemSpace;
        this.crossSpace = crossSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        int line = position / spanCount;
        int lastLine = (count - 1) / spanCount;
        int column = position % spanCount;
        int before = line == 0 ? startEdge : itemSpace;
        int after = line == lastLine ? endEdge : 0;
        int crossBefore = crossSpace - column * crossSpace / spanCount;
        int crossAfter = (column + 1) * crossSpace / spanCount;
        if (horizontal) {
            outRect.set(before, crossBefore, after, crossAfter);
        } else {
            outRect.set(crossBefore, before, crossAfter, after);
        }
    }
}
