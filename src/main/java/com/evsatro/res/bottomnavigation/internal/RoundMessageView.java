/*
 * Shows a count as white text on a red pill, centred in a FrameLayout. The badge starts gone, and
 * from then on setMessageNumber alone decides its visibility and text.
 */
package com.evsatro.res.bottomnavigation.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The red message badge of a tab: hidden at 0, the count up to 99, "99+" above.
 */
public class RoundMessageView extends FrameLayout {
    private final TextView messages;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messages = new TextView(context);
        messages.setTextColor(Color.WHITE);
        messages.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        messages.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E60F0F"));
        // A 100px radius is far above half the height of a 10sp line, so both ends come out fully
        // round and a one-digit count looks close to a circle.
        bg.setCornerRadius(100f);
        messages.setBackground(bg);
        addView(messages, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setMessageNumber(int number) {
        // Zero and negative counts hide the badge but leave the old text in place.
        if (number <= 0) {
            setVisibility(GONE);
            return;
        }
        // A count of 7 shows "7"; 100 or more, for example 150, shows "99+".
        messages.setText(number > 99 ? "99+" : String.valueOf(number));
        setVisibility(VISIBLE);
    }
}
