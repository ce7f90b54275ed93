package com.evsatro.res.badgeview;

import android.view.View;

/**
 * A count badge drawn over the top right corner of a target view.
 */
public interface Badge {
    /** The text to show: null hides the badge, "" shows a plain dot. */
    Badge setBadgeText(String text);

    Badge bindTarget(View targetView);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setShowShadow(boolean showShadow);

    Badge stroke(int color, float width, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);

    void hide(boolean animate);
}
