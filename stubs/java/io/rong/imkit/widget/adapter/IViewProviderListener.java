// Stand-in for the IM kit's IViewProviderListener: what a row's views report to the screen that shows the list.
package io.rong.imkit.widget.adapter;

import android.view.View;

import java.util.Map;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);

    /** A click on a view inside a row, with whatever the row wants to pass on. */
    default void onViewClick(View view, int viewId, Map<String, Object> extra) {
    }

    /** A view inside a row gained or lost the input focus. */
    default void onChildViewFocusChange(View view, boolean hasFocus) {
    }
}
