// Part of the IM kit stand-in: the offsets of one grid cell so that columns share the width evenly.
package io.rong.imkit.picture.decoration;

import android.graphics.Rect;

final class GridSpacing {
    private GridSpacing() {
    }

    static void offsets(Rect out, int position, int spanCount, int horizontal, int vertical, boolean includeEdge) {
        if (position < 0) return;
        int column = position % spanCount;
        if (includeEdge) {
            out.left = horizontal - column * horizontal / spanCount;
            out.right = (column + 1) * horizontal / spanCount;
            if (position < spanCount) out.top = vertical;
            out.bottom = vertical;
        } else {
            out.left = column * horizontal / spanCount;
            out.right = horizontal - (column + 1) * horizontal / spanCount;
            if (position >= spanCount) out.top = vertical;
        }
    }
}
