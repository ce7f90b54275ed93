/*
 * Shows a small dropdown for choosing which of three fields a query targets, and reports the
 * choice. The constructor inflates three text options, highlights the one whose label equals the
 * passed-in string, and makes each option a click target. A click restyles the options, which also
 * sets type, stores the label and reports both to PopContentSelect before dismissing. The dismiss
 * override reports the stored label and type again, so closing the dropdown without picking also
 * produces a callback. show positions the dropdown relative to a view, and showOnAnchor adds a
 * circular reveal.
 */
package com.evsatro.res.pop;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.res.R;

public class SellerOrderPopQury extends BasePopupWindow {

    Context context;
    PopContentSelect popContentSelect;
    TextView pop_goods_num;
    TextView pop_order_num;
    TextView pop_game_num;
    String mSelectStr;

    /**
     * Code reported with the label: 1, 2 or 3 for the goods, order and game option. It is set in
     * changViewUI and stays 1 when the initial string matches no option.
     */
    int type = 1;

    public SellerOrderPopQury(Context context, String mSelectStr, PopContentSelect popContentSelect) {
        this.context = context;
        this.popContentSelect = popContentSelect;

        this.mSelectStr = mSelectStr;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));

        setClippingEnabled(true);

        pop_goods_num = view.findViewById(R.id.pop_goods_num);
        pop_order_num = view.findViewById(R.id.pop_order_num);
        pop_game_num = view.findViewById(R.id.pop_game_num);

        // The emptiness check keeps a null string out of the switch, where it would throw. An
        // unmatched string leaves all three options in the normal style.
        if (!TextUtils.isEmpty(mSelectStr)) {
            switch (mSelectStr) {
                case "商品编号":
                    changViewUI(0);
                    break;
                case "订单编号":
                    changViewUI(1);
                    break;
                case "游戏账号":
                    changViewUI(2);
                    break;
            }
        }

        // The handler reports the choice, then dismiss reports it again, so PopContentSelect
        // receives the same label and type twice per click.
        pop_goods_num.setOnClickListener(v -> {
            changViewUI(0);

            this.mSelectStr = pop_goods_num.getText().toString();
            if (this.popContentSelect != null) {
                this.popContentSelect.select(this.mSelectStr, type);
            }

            dismiss();
        });
        pop_order_num.setOnClickListener(v -> {
            changViewUI(1);

            this.mSelectStr = pop_order_num.getText().toString();
            if (this.popContentSelect != null) {
                this.popContentSelect.select(this.mSelectStr, type);
            }
            dismiss();
        });
        pop_game_num.setOnClickListener(v -> {
            changViewUI(2);

            this.mSelectStr = pop_game_num.getText().toString();
            if (this.popContentSelect != null) {
                this.popContentSelect.select(this.mSelectStr, type);
            }
            dismiss();
        });
    }

    /**
     * Walks the three options in parallel with their codes: the option at pos becomes bold and red
     * and its code goes into type, and the others become normal weight and dark. A pos outside 0
     * to 2 resets all three and leaves type unchanged.
     */
    private void changViewUI(int pos) {
        int selectedColor = context.getResources().getColor(R.color.colorE01B28);
        int normalColor = context.getResources().getColor(R.color.color0A0A0A);

        TextView[] textViews = {pop_goods_num, pop_order_num, pop_game_num};
        int[] types = {1, 2, 3};

        for (int i = 0; i < 3; i++) {
            if (i == pos) {
                textViews[i].setTextColor(selectedColor);
                textViews[i].setTypeface(null, Typeface.BOLD);
                type = types[i];
            } else {
                textViews[i].setTextColor(normalColor);
                textViews[i].setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * Does nothing for a view that is not attached to a window. Otherwise it opens below the view,
     * shifted 16 dp left and 16 dp up.
     */
    public void show(View view) {
        if (!view.isAttachedToWindow()) {
            return;
        }

        showAsDropDown(view, -ConvertUtils.dp2px(16.0F), -ConvertUtils.dp2px(16.0F));
    }

    @Override
    public void showOnAnchor(View anchor, int xoff, int yoff, int gravity, int animStyle, boolean center) {
        super.showOnAnchor(anchor, xoff, yoff, gravity, animStyle, center);
        circularReveal(anchor);
    }

    /**
     * Same reveal as the sort menu: it is centred on the anchor in content coordinates and grows
     * to the farthest corner over 300 ms, after layout.
     */
    private void circularReveal(View anchor) {
        View contentView = getContentView();
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] contentLocation = new int[2];
                int[] anchorLocation = new int[2];
                contentView.getLocationOnScreen(contentLocation);
                anchor.getLocationOnScreen(anchorLocation);

                Rect location = new Rect();

                location.left = anchorLocation[0] - contentLocation[0];
                location.top = anchorLocation[1] - contentLocation[1];
                location.right = location.left + anchor.getWidth();
                location.bottom = location.top + anchor.getHeight();

                int centerX = location.left + (location.right - location.left) / 2;
                int centerY = location.top + (location.bottom - location.top) / 2;

                contentView.measure(0, 0);

                float maxRadiusX = Math.max(centerX, contentView.getMeasuredWidth() - centerX);
                float maxRadiusY = Math.max(centerY, contentView.getMeasuredHeight() - centerY);
                float finalRadius = (float) Math.hypot(maxRadiusX, maxRadiusY);

                Animator anim = ViewAnimationUtils.createCircularReveal(contentView, centerX, centerY, 0, finalRadius);

                anim.setDuration(300);
                anim.start();

            }
        });
    }

    /**
     * Every close, including a tap outside, reports the current label and type. If nothing was
     * picked, that is the constructor's string, which may be null or empty.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        if (popContentSelect != null) {
            popContentSelect.select(mSelectStr, type);
        }
    }

    /**
     * pos carries the option's label text; type carries its code from 1 to 3.
     */
    public interface PopContentSelect {
        void select(String pos, int type);
    }

}
