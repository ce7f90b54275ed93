package com.evsatro.goods.ui.activity.center;

/**
 * Spacing of the game centre's and the property filter's grids: the same gap between cells as the
 * IM kit's decoration, and around the grid when includeEdge is set.
 */
public class GridSpacingItemDecoration extends io.rong.imkit.picture.decoration.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
