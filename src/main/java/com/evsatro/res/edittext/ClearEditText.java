/*
 * Keeps an end-side clear icon in step with focus and content. The text watcher and the focus
 * listener both call updateClearIcon, which shows the icon only while the field has focus and
 * holds text. onTouchEvent treats a release over the icon's strip as a request to clear.
 */
package com.evsatro.res.edittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input with a clear button at its end, shown while it has focus and text; a tap on it
 * empties the input.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * A grey 16dp circle used as the icon. Its bounds are set once in the constructor, and
     * onTouchEvent reads their width for the hit area.
     */
    private final GradientDrawable clearIcon = new GradientDrawable();

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Truncates rather than rounds: density 2.625 gives 42 pixels, 1.5 gives 24.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearIcon.setShape(GradientDrawable.OVAL);
        clearIcon.setColor(Color.parseColor("#CCCCCC"));
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A later setOnFocusChangeListener call replaces this listener, and the icon then stops
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Keeps the start drawable, clears top and bottom, and sets only the end one.
        setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0], null, show ? clearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks the release only. With a 300px width, 12px end padding and a 42px icon, any x
        // from 246 up counts as a tap on the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - clearIcon.getBounds().width()) {
            // Emptying the text fires onTextChanged, which hides the icon. Returning true consumes
            // the release so the default handling does not run.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
