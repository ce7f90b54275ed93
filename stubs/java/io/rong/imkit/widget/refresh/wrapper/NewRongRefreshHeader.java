// Stand-in for the IM kit's refresh header: an icon, centred, that turns while older messages load.
package io.rong.imkit.widget.refresh.wrapper;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class NewRongRefreshHeader extends FrameLayout {
    private final ImageView icon;

    public NewRongRefreshHeader(Context context, int iconRes) {
        super(context);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (icon == null) return;
        if (visibility == VISIBLE) icon.animate().rotationBy(360 * 20).setDuration(20_000).start();
        else icon.animate().cancel();
    }
}
