/*
 * Builds the notification prompt entirely in code: a white vertical card with 12dp corners and
 * 20dp padding. It holds a title, a message and two equal-width buttons, set as 280dp-wide content
 * in the DialogStyle theme. The open button launches the system settings screen for this package
 * and then dismisses. The other button only dismisses. Sizes go through dp(), colours through
 * parsed hex strings.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.res.R;

/**
 * Asks to turn on notifications: 去开启 opens the app's notification settings, 暂不开启 closes.
 */
public class PushPermissionDialog extends Dialog {

    public PushPermissionDialog(Context context) {
        super(context, R.style.DialogStyle);
        // dp() can run here because super() has already given the dialog its context.
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);
        root.addView(text(context, "开启消息通知", "#333333", 17));
        root.addView(text(context, "及时收到交易、砍价和客服消息，不错过任何重要提醒", "#666666", 14));
        LinearLayout buttons = new LinearLayout(context);
        TextView later = text(context, "暂不开启", "#999999", 15);
        TextView open = text(context, "去开启", "#E60F0F", 15);
        // Zero width with weight 1 for each button splits the row into two equal halves.
        buttons.addView(later, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(open, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        later.setOnClickListener(v -> dismiss());
        open.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            // ACTION_APP_NOTIFICATION_SETTINGS and its package extra exist from API 26 (O). Older
            // systems get the app details screen instead, addressed by a package: URI.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        android.net.Uri.fromParts("package", context.getPackageName(), null));
            }
            // Starting an activity from a context that is not an Activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dismiss();
        });
        // The card is 280dp wide and as tall as its children.
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns a centred TextView with 8dp above and below. color is a string Color.parseColor
     * accepts, such as #333333, and sp is the size in scaled pixels.
     */
    private TextView text(Context context, String text, String color, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setPadding(0, dp(8), 0, dp(8));
        return view;
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 12dp at density 2.625 is 31.5,
        // plus 0.5 gives 32.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
