/*
 * Adapts the platform NumberPicker to a wheel API: setAdapter turns each adapter item into a
 * display string over the index range 0..n-1, and setCurrentItem and getCurrentItem then write and
 * read that index. setCyclic maps to wrap-around, while the divider and spacing setters only
 * change the divider thickness and the minimum height.
 */
package com.evsatro.res.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.evsatro.res.wheelview.adapter.WheelAdapter;

/**
 * A wheel to pick one item of an adapter by scrolling; cyclic wheels wrap around. The divider
 * type and the line spacing set how the selected line is marked and how far apart the items are.
 */
public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP, CIRCLE, ROUND
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        // NumberPicker needs at least one value, so an empty adapter yields a single blank entry:
        // 0 items gives {""} and the range 0..0. Null items also show as blank.
        String[] values = new String[Math.max(count, 1)];
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            values[i] = item == null ? "" : item.toString();
        }
        if (count == 0) {
            values[0] = "";
        }
        // Clearing the old array first keeps setMaxValue from indexing into a shorter array that
        // is still displayed.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        // Stops the inner text field from taking focus, so no keyboard opens to type a value.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setCurrentItem(int index) {
        // A value outside 0..max is clamped, or wrapped when the wheel is cyclic.
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setDividerType(DividerType dividerType) {
        // Only API 29 and up have setSelectionDividerHeight; on older versions the call does
        // nothing. FILL gives 2 dp and every other type 1 dp, e.g. 6 px or 3 px at density 3.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            float density = getResources().getDisplayMetrics().density;
            setSelectionDividerHeight((int) ((dividerType == DividerType.FILL ? 2 : 1) * density));
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        float density = getResources().getDisplayMetrics().density;
        // 3 * 16 dp, scaled by the multiplier: 1.5 at density 2 gives 3*16*1.5*2 = 144 px.
        setMinimumHeight((int) (3 * 16 * lineSpacingMultiplier * density));
    }
}
