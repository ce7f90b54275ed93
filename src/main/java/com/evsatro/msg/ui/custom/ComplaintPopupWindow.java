/*
 * Shows a small popup with two tappable entries whose clicks reach a listener as the strings "cs"
 * and "feedback", and it reports "dismiss" whenever the popup closes. The constructor builds and
 * wires the view, then widens the inner container to the requested width. showOnAnchor places the
 * popup through the base class and then plays a circular reveal that grows from the anchor's
 * centre.
 */
package com.evsatro.msg.ui.custom;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.msg.R;
import com.evsatro.res.pop.BasePopupWindow;

public class ComplaintPopupWindow extends BasePopupWindow {

    private LinearLayout custom_complaint_view;
    private TextView custom_complaint_cs, custom_complaint_feedback;
    private OnComplaintPopupWindowListener listener;

    public ComplaintPopupWindow(Context context, int width, OnComplaintPopupWindowListener listener) {
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.custom_complaint_pop, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        custom_complaint_view = view.findViewById(R.id.custom_complaint_view);

        custom_complaint_cs = view.findViewById(R.id.custom_complaint_cs);
        custom_complaint_cs.setOnClickListener(v -> {
            listener.clickItem("cs");
        });

        custom_complaint_feedback = view.findViewById(R.id.custom_complaint_feedback);
        custom_complaint_feedback.setOnClickListener(v -> {
            listener.clickItem("feedback");
        });

        // The width is written in a posted task so it runs once the view hierarchy is attached and
        // its layout params are in place. The popup itself stays WRAP_CONTENT and takes its width
        // from this container.
        custom_complaint_view.post(() -> {
            ViewGroup.LayoutParams layoutParams = custom_complaint_view.getLayoutParams();
            layoutParams.width = width;
            custom_complaint_view.setLayoutParams(layoutParams);
        });
    }

    @Override
    public void showOnAnchor(View anchorView, int vertPos, int horizPos, int horizGravity, int offsetX, boolean isFull) {
        super.showOnAnchor(anchorView, vertPos, horizPos, horizGravity, offsetX, isFull);
        circularReveal(anchorView);
    }

    private void circularReveal(final View anchorView) {
        final View contentView = getContentView();
        // Posted so the popup has been placed on screen before both locations are read.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] menuLoc = new int[2];
                int[] anchorLoc = new int[2];
                contentView.getLocationOnScreen(menuLoc);
                anchorView.getLocationOnScreen(anchorLoc);
                // The reveal centre is the anchor's centre in the content view's coordinates. For
                // example, an anchor at x=100 with width 40 and content at x=60 gives cx = 100 -
                // 60 + 20 = 60. The value can be negative when the anchor lies outside the
                // content.
                int cx = anchorLoc[0] - menuLoc[0] + anchorView.getWidth() / 2;
                int cy = anchorLoc[1] - menuLoc[1] + anchorView.getHeight() / 2;

                // 计算结束半径
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The radius is the distance from the centre to the farthest corner, so the circle
                // ends up covering the whole view. For a 200x120 view with cx=60 and cy=-10 it is
                // hypot(140, 130), about 191.
                float finalRadius = (float) Math.hypot(Math.max(cx, contentView.getMeasuredWidth() - cx),
                        Math.max(cy, contentView.getMeasuredHeight() - cy));

                // 创建动画
                Animator animator = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, finalRadius);
                animator.setDuration(300); // 动画时长
                animator.start();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs after the base dismiss, so outside taps and back presses reach the listener
        // too, not only item clicks.
        listener.clickItem("dismiss");
    }

    public interface OnComplaintPopupWindowListener {
        void clickItem(String type);
    }
}
