/*
 * Describes how a toast's view is built and placed. Implementors must supply createView. Gravity,
 * x and y offsets and horizontal and vertical margins fall back to centred, zero-offset and
 * zero-margin defaults, which they may override.
 */
package com.evsatro.core.utils.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface IToastStyle<V extends View> {

    /**
     * 获取布局
     */
    V createView(Context context);


    /**
     * 获取 Toast重心，默认居中
     */
    default int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 获取x轴偏移
     */
    default int getXOffset() {
        return 0;
    }

    /**
     *  获取y轴偏移
     */
    default int getYOffset() {
        return 0;
    }

    /**
     * 获取横向边距
     */
    default float getHorizontalMargin() {
        return (float) 0;
    }

    /**
     *  获取纵向边距
     */
    default float getVerticalMargin() {
        return (float) 0;
    }
}
