package com.evsatro.auction.danmuku.view;

/**
 * Touches on a DanMuView: callBack when a line is tapped, release when that touch ends,
 * hideControlPanel when the tap falls between the lines.
 */
public interface OnDanMuParentViewTouchCallBackListener {
    void callBack();

    void release();

    void hideControlPanel();
}
