/*
 * Builds a confirmation dialog that shows a recycle cost breakdown with a title and two buttons.
 * Callers chain setters to fill the fields and then call build(). build() creates the Dialog, adds
 * the stored layout view and fills its text views from the fields and the cost entity. It then
 * wires both buttons and sizes the window to 85% of the screen width. Both buttons run their
 * optional listener and then dismiss the dialog, which cannot be cancelled by a back press.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.entity.RecycleCostEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;

/**
 * 创建二次确定的dialog
 */

public class ReclyCenterDialogBuilder {
    private Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence sureText;
    private CharSequence cancelText;
    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;
    private View layout;
    private int themeResId ;
    private SpannableStringBuilder ssb;
    /**
     * These hold color resource IDs, not color values, because build() resolves them through
     * getResources().getColor; setSureTextColor and setCancelTextColor must therefore also receive
     * R.color IDs.
     */
    private int sureTextColor = R.color.colorFFFFFF;
    private int cancelTextColor = R.color.colorE60F0F;
    private RecycleCostEntity recycleCostEntity;


    public ReclyCenterDialogBuilder setSsb(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }
    /**
     * Chains to the two-argument constructor, so this path uses DialogStyle and the inflated
     * default layout; the entity is set afterwards and is read only in build().
     */
    public ReclyCenterDialogBuilder(Context context, RecycleCostEntity recycleCostEntity) {
        this(context, R.style.DialogStyle);
        this.recycleCostEntity = recycleCostEntity;
    }

    /**
     * The supplied layout must contain every view ID that build() looks up, since build() calls
     * methods on each lookup result directly.
     */
    public ReclyCenterDialogBuilder(Context context, int themeResId, View layout) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    public ReclyCenterDialogBuilder(Context context, int themeResId) {

        /**
         * new一个LayoutInflater的实例，
         * 目的是来调用inflater.inflate();
         * 这个方法根据xml获取一个View，目的是用来获取控件。
         * 获得LayoutInflater的实例对象方法是：
         * LayoutInflate inflater = LayoutInflater.from(context);或
         * LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         */
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_recly_center_dilog, null));
    }




    public ReclyCenterDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public ReclyCenterDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }
    public ReclyCenterDialogBuilder price(CharSequence message) {
        this.message = message;
        return this;
    }

    public ReclyCenterDialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public ReclyCenterDialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ReclyCenterDialogBuilder setSureOnClickListener(View.OnClickListener onClickListener) {
        this.sureClickListener = onClickListener;
        return this;
    }

    public ReclyCenterDialogBuilder setCancelOnClickListener(View.OnClickListener onClickListener) {
        this.cancelClickListener = onClickListener;
        return this;
    }

    public ReclyCenterDialogBuilder setCancelTextColor(int color) {
        this.cancelTextColor = color;
        return this;
    }

    public ReclyCenterDialogBuilder setSureTextColor(int color) {
        this.sureTextColor = color;
        return this;
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);
        // Back presses and outside touches do not cancel it, so users close it through the two
        // buttons.
        dialog.setCancelable(false);
        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        TextView title_tv = layout.findViewById(R.id.custom_two_button_dialog_title);
        TextView custom_content = layout.findViewById(R.id.recyclePrice);
        TextView left_money = layout.findViewById(R.id.proxyFee);
        TextView sell_money = layout.findViewById(R.id.onStandFee);
        TextView right_money = layout.findViewById(R.id.actualPrice);
        TextView sureButton = layout.findViewById(R.id.custom_sure_right_button);
        TextView cancelButton = layout.findViewById(R.id.custom_cancle_left_button);

        // Resolved here rather than in the setters, so color changes take effect only if they are
        // made before build().
        sureButton.setTextColor(context.getResources().getColor(sureTextColor));
        cancelButton.setTextColor(context.getResources().getColor(cancelTextColor));

        // A null or empty title hides the title view entirely instead of leaving a blank line.
        if (title == null || StringUtils.isEmpty(title.toString())) {
            title_tv.setVisibility(View.GONE);
        } else {
            title_tv.setText(title);
        }

        // Without an entity, the four amount views keep whatever text the layout gives them; with
        // one, each amount is formatted through AmountUtils.getAmount.
        if (recycleCostEntity != null) {
            custom_content.setText(AmountUtils.getAmount(recycleCostEntity.getRecyclePrice()));
            left_money.setText(AmountUtils.getAmount(recycleCostEntity.getProxyFee()));
            sell_money.setText(AmountUtils.getAmount(recycleCostEntity.getOnStandFee()));
            right_money.setText(AmountUtils.getAmount(recycleCostEntity.getActualPrice()));
        }


        // TextView shows a null text as empty, so a button whose text was never set appears blank.
        sureButton.setText(sureText);
        cancelButton.setText(cancelText);

        (layout.findViewById(R.id.custom_sure_right_button))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sure listener receives the clicked view and runs before dismiss(),
                        // matching the cancel button's order.
                        if (sureClickListener != null) {
                            sureClickListener.onClick(v);
                        }
                        dialog.dismiss();
                    }

                });
        (layout.findViewById(R.id.custom_cancle_left_button))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The cancel listener runs before dismiss().
                        if (cancelClickListener != null) {
                            cancelClickListener.onClick(v);
                        }
                        dialog.dismiss();
                    }

                });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: on a screen 1080 px wide, lp.width becomes (int) (0.85 * 1080) = 918 px, and
        // the cast drops any fraction.
        int width = context.getResources().getDisplayMetrics().widthPixels; //是当前设备分辨率
        lp.width = (int) (0.85 * width);//设置具体宽度
        window.setAttributes(lp);
        return dialog;
    }

}
