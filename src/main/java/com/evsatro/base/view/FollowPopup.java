/*
 * Shows a non-focusable popup near the bottom of the screen that displays a configurable message.
 * Tapping the popup body calls OfficialAccountFollowWrapper.getPzWxUrl. Tapping the close image
 * first notifies GuideManager and then dismisses the popup. Each show call inflates a new window
 * unless one is already visible, and dismiss does nothing when no popup is showing.
 */
package com.evsatro.base.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsatro.base.utils.GuideManager;
import com.evsatro.base.utils.OfficialAccountFollowWrapper;
import com.evsatro.res.R;
import com.evsatro.res.badgeview.DisplayUtil;

public class FollowPopup {
    private PopupWindow popupWindow;
    private GuideManager guideManager = new GuideManager();
    private Activity activity;
    /**
     * Default text for the message view. show copies it into the TextView once, so setMessage only
     * affects popups created by later show calls.
     */
    private String message = "订单动态实时推送,活动福利优先享!";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void show(Activity activity, View view) {
        this.activity = activity;

        // A second show while the popup is visible returns here, so two windows are not stacked.
        // The activity field has already been replaced by then.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.base_official_account_follow_close, null, false);
        ImageView dialog_close_img;
        TextView tv_message_content;

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Screen width minus an 8dp margin on each side. For example, 1080px at density 3 gives
        // 1080 - 24 * 2 = 1032.
        int width = dm.widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm) * 2;
        // WRAP_CONTENT is -2, so only a result below that falls back to wrap-content.
        if (width < ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(false);

        // A transparent background drawable means only the inflated layout's own drawing is
        // visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog_close_img = contentView.findViewById(R.id.dialog_close_img);
        tv_message_content = contentView.findViewById(R.id.message_content);

        tv_message_content.setText(message);

        contentView.setOnClickListener(v -> new OfficialAccountFollowWrapper().getPzWxUrl());
        dialog_close_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The guide manager is told about the close before the window goes away.
                guideManager.onGuideClosed();
                popupWindow.dismiss();
            }
        });

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The position comes only from the gravity and the 58dp y offset, measured up from the
        // bottom edge. The view only supplies the window to attach to.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtil.dp2px(activity, 58));
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
