/*
 * Callback fired by PZHorizontalScrollView when scrolling reaches the right edge.
 */
package com.evsatro.res.horizontalscrollview;

public interface PZHorizontalScrollViewListener {
    void onScrollEnd();
}
