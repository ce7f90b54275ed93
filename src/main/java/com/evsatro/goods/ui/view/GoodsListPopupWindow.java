/*
 * Shows a small popup with a transparent background that holds a feedback entry. The constructor
 * inflates and configures the window once. showOnAnchor lets BasePopupWindow place the popup, then
 * plays a circular reveal centred on the anchor view, so the content appears to grow out of the
 * anchor.
 */
package com.evsatro.goods.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.goods.R;
import com.evsatro.res.pop.BasePopupWindow;

public class GoodsListPopupWindow extends BasePopupWindow {


    public GoodsListPopupWindow(Context context) {
        super();
        // Inflated with a null parent, so the layout root's own params are not applied; the
        // popup's size comes from the WRAP_CONTENT width and height set below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_goods_list_pop, null);
        // 设置View
        this.setContentView(contentView);
        // 设置宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置可获取焦点
        this.setFocusable(true);
        // 设置可触摸弹出框以外的区域
        this.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentView.findViewById(R.id.goods_list_pop_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page registered under this route path, then closes the popup.
                ARouter.getInstance().build("/other/ProblemFeedback").navigation();
                dismiss();
            }
        });
    }

    @Override
    public void showOnAnchor(View anchor, int yGravity, int xGravity, int x, int y, boolean fitInScreen) {
        // The window is shown first because the reveal needs the content view attached before it
        // can read the view's screen position.
        super.showOnAnchor(anchor, yGravity, xGravity, x, y, fitInScreen);
        circularReveal(anchor);
    }

    /**
     * 圆形展开效果
     */
    private void circularReveal(View anchor) {
        View contentView = getContentView();
        // Posted so the code runs after the popup's layout pass, when the screen locations and
        // sizes hold real values.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] xy = new int[2];
                int[] position = new int[2];
                contentView.getLocationOnScreen(xy);
                anchor.getLocationOnScreen(position);

                // The centre is the anchor's midpoint relative to the content view. With the
                // content at (100,200) and a 40x40 anchor at (150,180), the centre is (70,0),
                // which can sit on or outside the view's edge.
                int centerX = (position[0] - xy[0]) + anchor.getWidth() / 2;
                int centerY = (position[1] - xy[1]) + anchor.getHeight() / 2;
                contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // The end radius is the distance from the centre to the farthest corner, so the
                // circle ends up covering the whole view. For a 200x300 view with centre (70,0),
                // this is hypot(130,300) ≈ 327.
                float endRadius = (float) Math.hypot(Math.max(centerX, contentView.getMeasuredWidth() - centerX), Math.max(centerY, contentView.getMeasuredHeight() - centerY));
                Animator animator = ViewAnimationUtils.createCircularReveal(contentView, centerX, centerY, 0, endRadius);
                animator.setDuration(300);
                animator.start();
            }
        });

    }
}
