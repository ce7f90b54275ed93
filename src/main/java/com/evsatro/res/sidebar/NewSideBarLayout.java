package com.evsatro.res.sidebar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The index bar of the newer game pickers, whose letters come from the game groups.
 */
public class NewSideBarLayout extends SideBarLayout {

    public NewSideBarLayout(Context context) {
        super(context);
    }

    public NewSideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
