package com.evsatro.res.manager;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Hooks of the res module that its widgets call.
 */
public class ResModuleHelper {
    private static final ResModuleHelper INSTANCE = new ResModuleHelper();

    public static ResModuleHelper getInstance() {
        return INSTANCE;
    }

    /** Reports a click on view as a click event, as a button would, to those who watch clicks. */
    public void triggerButtonClick(View view) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
    }
}
