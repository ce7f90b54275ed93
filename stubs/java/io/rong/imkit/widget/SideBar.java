// Stand-in for the IM kit's SideBar, the index column of the member list layout: a plain view here, as no
// code of the app reads it.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SideBar extends View {
    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
