/*
 * Builds one TextView row per letter and maps the vertical position of a touch to one of those
 * rows. The selected field links both directions. A touch selects a letter and tells the listener.
 * The list calls onItemScrollUpdateSideBarText to move the highlight. setData applies the current
 * selection again to newly built rows.
 */
package com.evsatro.res.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The index bar beside a list: one letter a row (全, A to Z, # unless set otherwise). Touching or
 * sliding over a letter reports it; the list reports the letter it scrolled to, which is then
 * highlighted.
 */
public class SideBarLayout extends LinearLayout {
    private static final String[] DEFAULT = {"全", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    private OnSideBarLayoutListener listener;
    private String selected;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setData(DEFAULT);
    }

    public void setData(String[] letters) {
        removeAllViews();
        for (String letter : letters) {
            TextView view = new TextView(getContext());
            view.setText(letter);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // Zero height with weight 1 splits the bar's height evenly among the rows, which
            // onTouchEvent relies on to turn a y position into a row index.
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
        // Applies the last selection again so that a letter still present stays highlighted after
        // the rows are rebuilt; if it is no longer present, no row is highlighted.
        onItemScrollUpdateSideBarText(selected);
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /** Highlights letter, the one the list now shows. */
    public void onItemScrollUpdateSideBarText(String letter) {
        selected = letter;
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            // A null letter matches no row, so every row turns grey.
            boolean on = view.getText().toString().equals(letter);
            view.setTextColor(on ? Color.parseColor("#E60F0F") : Color.parseColor("#666666"));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int count = getChildCount();
            if (count > 0 && getHeight() > 0) {
                // Example: 28 rows, height 560, y 100 gives 100 / 560 * 28 = 5, the row "E". While
                // sliding, y can go below 0 or past the height, hence the clamp that follows.
                int index = (int) (event.getY() / getHeight() * count);
                index = Math.max(0, Math.min(count - 1, index));
                String letter = ((TextView) getChildAt(index)).getText().toString();
                // Only a change of letter is reported, so sliding within one row calls the
                // listener once.
                if (!letter.equals(selected)) {
                    onItemScrollUpdateSideBarText(letter);
                    if (listener != null) {
                        listener.onSideBarScrollUpdateItem(letter);
                    }
                }
            }
            // Consuming ACTION_DOWN is what lets the following ACTION_MOVE events reach this view.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
