/*
 * Keeps a LinearLayout's own children on screen or swaps them for a loading, empty or error view.
 * Every public call is passed to one ProgressStates helper built over this layout. When a
 * non-content state is shown, the helper hides the children and adds one centred state view as an
 * extra child. Calls may come in any order, because the helper records the children's visibility
 * only when content is left.
 */
package com.evsatro.res.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows its content, or instead a loading, empty or error state.
 */
public class ProgressLinearLayout extends LinearLayout {
    /**
     * The helper reads the children only when a show method runs, so building it here, before the
     * children are inflated, does not miss any of them.
     */
    private final ProgressStates states = new ProgressStates(this);

    public ProgressLinearLayout(Context context) {
        super(context);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        states.showContent();
    }

    public void showLoading() {
        states.showLoading();
    }

    public void showLoading(int layoutRes) {
        states.showLoading(layoutRes);
    }

    public void showEmpty(int imageRes, String text) {
        states.showEmpty(imageRes, text);
    }

    public void showError(String text, String buttonText, View.OnClickListener listener) {
        // Passing image resource 0 leaves the image out of the error view, because the helper
        // skips an image whose id is 0.
        states.showError(0, text, buttonText, listener);
    }

    public void showError(int imageRes, String text, String buttonText, View.OnClickListener listener) {
        states.showError(imageRes, text, buttonText, listener);
    }

    /**
     * The state shown: "type_content", "type_loading", "type_empty" or "type_error".
     */
    public String getCurrentState() {
        return states.getState();
    }

    public boolean isContentCurrentState() {
        // This is true before any show call, because the helper starts in the content state.
        return ProgressStates.CONTENT.equals(states.getState());
    }
}
