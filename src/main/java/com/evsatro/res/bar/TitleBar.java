/*
 * Builds a title bar in code from three TextViews in a FrameLayout, pinned to start, centre and
 * end, all styled by newText. The constructor routes clicks on all three to this view's onClick,
 * which matches the clicked view to one listener callback. It also reads an android:title from the
 * layout into the centre view. onMeasure makes the bar full width, and 44dp tall unless the parent
 * fixes the height. Setters return this so calls can be chained.
 */
package com.evsatro.res.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a back button on the left, the title in the middle and a right button
 * (empty until given a text or an icon). Clicks go to the OnTitleBarListener.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 15dp of side padding widens the touch area of the side buttons; at density 3 dp gives 15
        // * 3 + 0.5 = 45.5, truncated to 45px.
        int padding = dp(15);
        leftView = newText(Gravity.START | Gravity.CENTER_VERTICAL, 15);
        leftView.setText("返回");
        leftView.setPadding(padding, 0, padding, 0);
        titleView = newText(Gravity.CENTER, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        rightView = newText(Gravity.END | Gravity.CENTER_VERTICAL, 14);
        rightView.setPadding(padding, 0, padding, 0);
        // The title is added first, so the side views added after it are drawn above it and
        // receive touches first wherever a long title runs under them.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        // a title that the layout gives (android:title)
        android.content.res.TypedArray given = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        // getText returns null when the layout sets no title, and the TextView then shows empty
        // text.
        titleView.setText(given.getText(0));
        // The TypedArray goes back to the shared pool here, so it must not be read after this
        // line.
        given.recycle();
        // A background from the layout or a style is kept; the bar is painted white only when it
        // has none.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    private TextView newText(int gravity, int sp) {
        TextView view = new TextView(getContext());
        view.setGravity(gravity);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // a title bar spans the width it is given, so its back button, title and right button stand apart
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // wrap_content arrives as AT_MOST and is turned into EXACTLY at the same size, so the
            // bar takes the full offered width instead of shrinking to its children; UNSPECIFIED
            // passes through unchanged.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Any height that is not exact, whether wrap_content or unspecified, becomes 44dp, for
            // example 44 * 3 + 0.5 = 132.5, truncated to 132px at density 3.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(44), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }

    public TextView getRightView() {
        return rightView;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set are dropped.
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(this);
        } else if (v == titleView) {
            listener.onTitleClick(this);
        } else if (v == rightView) {
            listener.onRightClick(this);
        }
    }
}
