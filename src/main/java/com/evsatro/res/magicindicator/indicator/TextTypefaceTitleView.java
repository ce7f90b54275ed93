/*
 * A single-line centred text title that switches at once between a bold selected colour and a
 * plain normal colour; the view's selected flag records which of the two states it is in.
 */
package com.evsatro.res.magicindicator.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title: bold in the selected colour while its page is selected, plain in the normal
 * colour otherwise.
 */
public class TextTypefaceTitleView extends AppCompatTextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;

    public TextTypefaceTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Ten density-independent pixels of side padding, converted to pixels.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // Applied at once only while deselected; a selected title picks the colour up on its next
        // onDeselected.
        if (!isSelected()) {
            setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        // Not repainted here; the colour takes effect on the next onSelected.
        this.selectedColor = selectedColor;
    }

    /** Text size in sp. */
    public void setSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // This selected flag is what setNormalColor checks before repainting.
        setSelected(true);
        setTextColor(selectedColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(normalColor);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
