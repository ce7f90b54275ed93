/*
 * A pull-to-refresh header for the SmartRefreshLayout library, made of one centred TextView. The
 * library calls onStateChanged on each refresh state change, and the header sets one of three
 * fixed texts: the pull prompt, the release prompt or the refreshing text. It keeps no other
 * state.
 */
package com.evsatro.res.refreshHeader;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The pull-to-refresh header: a line telling whether to pull on, release, or that it refreshes.
 */
public class CustomefreshHeader extends SimpleComponent implements RefreshHeader {
    private final TextView title;

    public CustomefreshHeader(Context context) {
        this(context, null);
    }

    public CustomefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#999999"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 16 dp converted by truncation, so density 3 gives 48 pixels of padding above and below
        // the text.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(0, padding, 0, padding);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The params come from the component's RelativeLayout-style LayoutParams, so the text line
        // is centred in the header.
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
        // The header starts with the pull prompt, the same text the default case of onStateChanged
        // sets.
        title.setText("下拉刷新");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the new state decides the text; the old state is ignored.
        switch (newState) {
            case ReleaseToRefresh:
                title.setText("释放立即刷新");
                break;
            // Both the refreshing state and the just-released state show the refreshing text, so
            // it appears as soon as the finger lifts.
            case Refreshing:
            case RefreshReleased:
                title.setText("正在刷新...");
                break;
            // Every other state, including the idle and pull-down states, falls back to the pull
            // prompt.
            default:
                title.setText("下拉刷新");
                break;
        }
    }
}
