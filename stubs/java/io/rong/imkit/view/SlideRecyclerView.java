// Stand-in for the IM kit's SlideRecyclerView (the conversation list's RecyclerView): a plain RecyclerView,
// since no row of this app puts actions behind a slide.
package io.rong.imkit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    public SlideRecyclerView(Context context) {
        super(context);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
