/*
 * Shows a list of hot problems from a JSON array in a popup that opens with a circular reveal
 * centred on its anchor. The constructor builds the content and adapter once. showOnAnchor places
 * the popup through the base class, then starts the animation on a posted callback so that screen
 * positions are known. Closing the popup also notifies the listener that the adapter receives.
 */
package com.evsatro.msg.ui.custom;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.evsatro.msg.R;
import com.evsatro.res.pop.BasePopupWindow;

public class HotProblemPopupWindow extends BasePopupWindow {
    private RecyclerView custom_hot_problem_pop_list;
    private HotProblemAdapter adapter;
    private HotProblemAdapter.OnHotProblemAdapterListener listener;

    public HotProblemPopupWindow(Context context, JSONArray hotProblem, int width, HotProblemAdapter.OnHotProblemAdapterListener listener) {
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_hot_problem_pop, null);
        setContentView(view);
        setWidth(width);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background set, lets an outside touch or
        // the back key close the popup through dismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        custom_hot_problem_pop_list = view.findViewById(R.id.custom_hot_problem_pop_list);
        custom_hot_problem_pop_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HotProblemAdapter(hotProblem, context, true, 6, listener);
        custom_hot_problem_pop_list.setAdapter(adapter);
    }

    @Override
    public void showOnAnchor(View anchorView, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        super.showOnAnchor(anchorView, vertPos, horizPos, x, y, fitInScreen);
        // 设置圆形显示动画
        circularReveal(anchorView);
    }

    private void circularReveal(final View anchorView) {//圆形扩散动画
        final View contentView = getContentView();
        // Posting waits until the content is attached and laid out, so getLocationOnScreen returns
        // real coordinates.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] location1 = new int[2];//contentView的位置
                int[] location2 = new int[2];//anchorView的位置
                contentView.getLocationOnScreen(location1);
                anchorView.getLocationOnScreen(location2);

                // 获取anchorView的中心点坐标
                int centerX = location2[0] - location1[0] + anchorView.getWidth() / 2;
                int centerY = location2[1] - location1[1] + anchorView.getHeight() / 2;

                // Zero specs are UNSPECIFIED, so the measured size is the content's natural size.
                contentView.measure(0, 0);

                // 动画半径，从中心点到最远角的距离
                float radius = (float) Math.hypot(
                        Math.max(centerX, contentView.getMeasuredWidth() - centerX),
                        Math.max(centerY, contentView.getMeasuredHeight() - centerY));

                Animator circularReveal = ViewAnimationUtils.createCircularReveal(contentView, centerX, centerY, 0, radius);
                circularReveal.setDuration(300);
                circularReveal.start();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            // The listener is called with a null item, so it must accept null.
            listener.clickItem(null, true, false);
        }
    }
}
