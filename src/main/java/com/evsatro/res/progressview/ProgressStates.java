/*
 * Switches a ViewGroup between its own children and one lazily created vertical LinearLayout that
 * holds the current state's views. Leaving content records each child's visibility and hides it.
 * showContent restores those values and hides the state view. Each show call first runs show(),
 * which records, creates or clears the state view. The public method then appends the views for
 * its state, so show() must come before any addImage or addText. The state string is the only
 * record of which mode is active.
 */
package com.evsatro.res.progressview;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The states of a progress layout: CONTENT shows the layout's own children; LOADING, EMPTY and
 * ERROR hide them and show one state view instead (a spinner or a given skeleton layout; an image
 * and a text; an image, a text and a retry button). Children keep the visibility they had when content comes back.
 */
class ProgressStates {
    static final String CONTENT = "type_content";
    static final String LOADING = "type_loading";
    static final String EMPTY = "type_empty";
    static final String ERROR = "type_error";

    private final ViewGroup layout;
    /**
     * Filled only on the way out of content and emptied on the way back, so it holds entries only
     * while a non-content state is shown.
     */
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private LinearLayout stateView;
    private String state = CONTENT;

    ProgressStates(ViewGroup layout) {
        this.layout = layout;
    }

    String getState() {
        return state;
    }

    void showContent() {
        // Returning early keeps a repeated call from touching the children, which were never
        // recorded in this case.
        if (CONTENT.equals(state)) {
            return;
        }
        state = CONTENT;
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
        // Each child gets back the exact visibility it had, so a child that was already GONE or
        // INVISIBLE stays that way.
        for (Map.Entry<View, Integer> entry : contentVisibility.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        contentVisibility.clear();
    }

    void showLoading() {
        show(LOADING);
        ProgressBar progressBar = new ProgressBar(layout.getContext());
        // A 36 dp square spinner; at density 2 that is 72 by 72 pixels.
        stateView.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
    }

    void showLoading(int layoutRes) {
        show(LOADING);
        // With attachToRoot set to true, the inflated skeleton is added straight into the state
        // view, which show() has just emptied.
        LayoutInflater.from(layout.getContext()).inflate(layoutRes, stateView, true);
    }

    void showEmpty(int imageRes, String text) {
        show(EMPTY);
        addImage(imageRes);
        addText(text, "#999999", 14);
    }

    void showEmpty(int imageRes, String text, View.OnClickListener listener) {
        show(EMPTY);
        addImage(imageRes);
        // addText returns the new TextView, so the listener goes on the text line alone.
        addText(text, "#999999", 14).setOnClickListener(listener);
    }

    void showError(int imageRes, String text, String buttonText, View.OnClickListener listener) {
        show(ERROR);
        addImage(imageRes);
        addText(text, "#999999", 14);
        TextView button = addText(buttonText, "#E60F0F", 14);
        // Padding of 24 dp by 6 dp gives the button a larger tap area than its text alone.
        button.setPadding(dp(24), dp(6), dp(24), dp(6));
        button.setOnClickListener(listener);
    }

    private void show(String newState) {
        // Children are recorded only when coming from content. Going from loading to error keeps
        // the first snapshot instead of recording the GONE values set here.
        if (CONTENT.equals(state)) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                // The state view is a child of the same layout after the first show, so it is
                // skipped to keep it out of the map and visible.
                if (child != stateView) {
                    contentVisibility.put(child, child.getVisibility());
                    child.setVisibility(View.GONE);
                }
            }
        }
        state = newState;
        // The state view is created once and reused. It is added last, at full size, so it fills
        // the layout in place of the hidden children.
        if (stateView == null) {
            stateView = new LinearLayout(layout.getContext());
            stateView.setOrientation(LinearLayout.VERTICAL);
            stateView.setGravity(Gravity.CENTER);
            layout.addView(stateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Clearing first makes every show call start from an empty state view, so views from the
        // previous state never pile up.
        stateView.removeAllViews();
        stateView.setVisibility(View.VISIBLE);
    }

    private void addImage(int imageRes) {
        // Id 0 is the value callers use for "no image", and it adds nothing.
        if (imageRes != 0) {
            ImageView image = new ImageView(layout.getContext());
            image.setImageResource(imageRes);
            stateView.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView addText(String text, String color, int sp) {
        TextView view = new TextView(layout.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(12);
        // Each text line is added below the previous view with a 12 dp top gap, so the order of
        // addText calls sets the order on screen.
        stateView.addView(view, params);
        return view;
    }

    private int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 36 dp at density
        // 2.75 gives 99 plus 0.5, which truncates to 99.
        return (int) (value * layout.getResources().getDisplayMetrics().density + 0.5f);
    }
}
