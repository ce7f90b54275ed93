/*
 * Left, right and title click callbacks; empty defaults make each optional.
 */
package com.evsatro.res.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }
}
