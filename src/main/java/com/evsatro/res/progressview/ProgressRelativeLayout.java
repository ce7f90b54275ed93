/*
 * The RelativeLayout counterpart of the linear progress layout. It passes each call to a
 * ProgressStates helper that hides the children and adds a full-size state view for loading, empty
 * or error. It also offers an empty state whose text takes a click listener. The helper remembers
 * the children's visibility from the moment content was left, whatever order the calls come in.
 */
package com.evsatro.res.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that shows its content, or instead a loading, empty or error state.
 */
public class ProgressRelativeLayout extends RelativeLayout {
    /**
     * The helper is built over this layout during field initialisation, and it looks at the
     * children only when a state is shown.
     */
    private final ProgressStates states = new ProgressStates(this);

    public ProgressRelativeLayout(Context context) {
        super(context);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /**
     * The empty state whose text, when tapped, runs the listener.
     */
    public void showEmpty(int imageRes, String text, View.OnClickListener listener) {
        // The listener is set on the text line only, not on the image or the whole state view.
        states.showEmpty(imageRes, text, listener);
    }

    public void showError(String text, String buttonText, View.OnClickListener listener) {
        // Image resource 0 means no image, so this variant shows only the text and the retry
        // button.
        states.showError(0, text, buttonText, listener);
    }

    public void showError(int imageRes, String text, String buttonText, View.OnClickListener listener) {
        states.showError(imageRes, text, buttonText, listener);
    }

    public boolean isContentCurrentState() {
        // The comparison is by string equality with the helper's content constant.
        return ProgressStates.CONTENT.equals(states.getState());
    }
}
