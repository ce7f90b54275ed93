/*
 * Shows a popup with three stock filters (available, used, all), highlights the current one and
 * reports the choice to a callback. The constructor inflates the layout, highlights the button
 * whose label equals the passed string, and wires the three buttons. Each click goes through
 * changViewUI, which restyles all three buttons and sets the numeric type, then reports the label
 * and type and closes. A dismiss() call made on the popup itself also reports the current label
 * and type, so the caller still gets a value when no button was tapped.
 */
package com.evsatro.goods.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsatro.goods.R;
import com.evsatro.res.pop.BasePopupWindow;

public class StockFilterPop extends BasePopupWindow {
    /**
     * Used only to resolve the highlight and normal text colours in changViewUI.
     */
    Context context;
    TextView tvAvailableStock;//可用库存
    TextView tvUsedStock;//已用库存
    TextView tvAllStock;//全部库存
    /**
     * Receives each choice; it may be null, and every call site checks for that before calling it.
     */
    PopContentSelect popContentSelect;
    /**
     * Label of the current choice. It starts as the constructor's string and is replaced by the
     * tapped button's own text, so it stays null or unmatched until a button is tapped.
     */
    String mSelectStr;
    /**
     * Starts at 1 and keeps that value when the starting label matches no button, so a caller can
     * get code 1 even though nothing is highlighted.
     */
    int type = 1;

    //当前选择：1、可用库存，2、已用库存，3、全部
    public StockFilterPop(Context context, String selectStr, PopContentSelect popContentSelect) {
        super();
        this.context = context;
        this.popContentSelect = popContentSelect;
        this.mSelectStr = selectStr;
        // Inflating with a null root drops the layout root's own layout params, so the popup's
        // size comes only from the setWidth and setHeight calls below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.stock_filter, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);//true 遮挡PopupWindow 不继承外层的触摸事件
        setOutsideTouchable(true);// 设置同意在外点击消失
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvAvailableStock=contentView.findViewById(R.id.tv_available_stock);
        tvUsedStock=contentView.findViewById(R.id.tv_used_stock);
        tvAllStock=contentView.findViewById(R.id.tv_all_stock);
        // Highlights the starting choice. A null or empty string, or one that equals none of the
        // three labels exactly, leaves all buttons in their layout styling and type at 1.
        if (!TextUtils.isEmpty(mSelectStr)){
            switch (mSelectStr){
                case "可用库存":
                    changViewUI(0);
                    break;
                case "已用库存":
                    changViewUI(1);
                    break;
                case "全部库存":
                    changViewUI(2);
                    break;
            }
        }

        // Each click highlights its button, stores that button's text as the label, reports it
        // with the new type, then closes. Calling super.dismiss() from the lambda goes to the base
        // class and skips this class's dismiss override, so the callback fires once per click, not
        // twice.
        tvAvailableStock.setOnClickListener(v -> {
            changViewUI(0);
            mSelectStr=tvAvailableStock.getText().toString();
            if (popContentSelect != null) {
                popContentSelect.select(mSelectStr,type);
            }
            super.dismiss();
        });
        tvUsedStock.setOnClickListener(v -> {
            changViewUI(1);
            mSelectStr=tvUsedStock.getText().toString();
            if (popContentSelect != null) {
                popContentSelect.select(mSelectStr,type);
            }
            super.dismiss();
        });
        tvAllStock.setOnClickListener(v -> {
            changViewUI(2);
            mSelectStr=tvAllStock.getText().toString();
            if (popContentSelect != null) {
                popContentSelect.select(mSelectStr,type);
            }
            super.dismiss();
        });
    }

    /**
     * Takes a zero-based button index and stores the one-based code in the field: index 1 (used
     * stock) sets this.type to 2. The parameter hides the field, hence this.type. The chosen
     * button gets the red text and its drawable, the other two the grey style; any other index
     * changes nothing.
     */
    private void changViewUI(int type) {
        if (type == 0) {
            tvAvailableStock.setBackgroundResource(R.drawable.style_ffeeee_round8);
            tvUsedStock.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            tvAllStock.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            tvAvailableStock.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            tvUsedStock.setTextColor(context.getResources().getColor(R.color.color333333));
            tvAllStock.setTextColor(context.getResources().getColor(R.color.color333333));
            this.type=1;
        } else if (type == 1) {
            tvAvailableStock.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            tvUsedStock.setBackgroundResource(R.drawable.style_ffeeee_round8);
            tvAllStock.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            tvUsedStock.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            tvAvailableStock.setTextColor(context.getResources().getColor(R.color.color333333));
            tvAllStock.setTextColor(context.getResources().getColor(R.color.color333333));
            this.type=2;
        } else if (type == 2) {
            tvAllStock.setBackgroundResource(R.drawable.style_ffeeee_round8);
            tvAvailableStock.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            tvUsedStock.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
            tvAllStock.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            tvUsedStock.setTextColor(context.getResources().getColor(R.color.color333333));
            tvAvailableStock.setTextColor(context.getResources().getColor(R.color.color333333));
            this.type=3;
        }
    }

    @Override
    public void showOnAnchor(View anchor, int xoff, int yoff, int gravity, int x, boolean absolute) {
        // The base class shows the window first, so the content view is attached before
        // circularReveal posts work to it.
        super.showOnAnchor(anchor, xoff, yoff, gravity, x, absolute);
        circularReveal(anchor);
    }

    private void circularReveal(View anchor) {
        final View contentView = getContentView();
        // Posted so the block runs after the window's layout pass, when the screen locations of
        // the attached content view are set.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] contentLocation = new int[2];
                int[] anchorLocation = new int[2];
                contentView.getLocationOnScreen(contentLocation);
                anchor.getLocationOnScreen(anchorLocation);
                // Anchor centre in the content view's coordinates. With the anchor at screen x 300
                // and width 100 and the content at x 0, centerX is 300 - 0 + 50 = 350.
                int centerX = anchorLocation[0] - contentLocation[0] + anchor.getWidth() / 2;
                int centerY = anchorLocation[1] - contentLocation[1] + anchor.getHeight() / 2;
                // A spec of 0 is UNSPECIFIED with size 0, so the view measures at its natural
                // size.
                contentView.measure(0, 0);
                // reveal radius is computed but not used
                Math.hypot(Math.max(centerX, contentView.getMeasuredWidth() - centerX),
                        Math.max(centerY, contentView.getMeasuredHeight() - centerY));
            }
        });
    }

    @Override
    public void dismiss() {
        // Closes, then reports the current label and type. The button clicks do not pass through
        // here because they call the base dismiss directly.
        super.dismiss();
        if (popContentSelect != null) {
            popContentSelect.select(mSelectStr,type);
        }
    }

    /**
     * value is the label text, and type is the code 1 to 3 set by changViewUI. When the report
     * comes from dismiss, value can still be the constructor's unmatched or null string.
     */
    public interface PopContentSelect {
        void select(String value,int type);
    }
}
