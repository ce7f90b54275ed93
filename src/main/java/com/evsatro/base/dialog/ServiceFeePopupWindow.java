/*
 * Popup that explains how a service fee was worked out, drawn on a dark tooltip bubble and opened
 * with a circular reveal centred on the anchor view. The text is chosen once in the constructor
 * from the fee entity, so a later setCommonEntity only replaces the stored entity. showOnAnchor
 * positions the popup through the base class, then schedules the reveal for after layout.
 */
package com.evsatro.base.dialog;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsatro.base.R;
import com.evsatro.base.common.CommonEntity;
import com.evsatro.res.pop.BasePopupWindow;

//手续费pop
public class ServiceFeePopupWindow extends BasePopupWindow {

    private TextView tv_service_fee;
    private CommonEntity commonEntity;

    public void setCommonEntity(CommonEntity commonEntity) {
        this.commonEntity = commonEntity;
    }

    public ServiceFeePopupWindow(Context context, CommonEntity commonEntity) {
        this.commonEntity = commonEntity;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_service_fee_pop, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Setting a background drawable lets outside touches dismiss the focusable popup; it is
        // transparent so only the bubble is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 创建自适应三角形气泡
        AdaptiveTooltipDrawable drawable = new AdaptiveTooltipDrawable(
                Color.parseColor("#4A4A4A"),
                16,  // 圆角半径
                20,  // 三角形大小
                4    // 内边距
        );
        tv_service_fee = view.findViewById(R.id.tv_service_fee);
        tv_service_fee.setBackground(drawable);
        if (commonEntity != null) {
            // FIXED shows the fixed fee. RATIO shows price times rate; for example, price 100 and
            // ratio 5 give 价格￥100X费率5%. Any other mode leaves the layout's own text.
            if (commonEntity.getGeneralFeeWay().equals("FIXED")) {
                tv_service_fee.setText("固定费用￥" + commonEntity.getGeneralFee());
            } else if (commonEntity.getGeneralFeeWay().equals("RATIO")) {
                tv_service_fee.setText("价格￥" + commonEntity.getPrice() + "X费率" + commonEntity.getGeneralFeeRatio() + "%");
            }

        }
    }

    @Override
    public void showOnAnchor(View anchor, int offsetX, int offsetY, int xGravity, int yGravity, boolean toRight) {
        super.showOnAnchor(anchor, offsetX, offsetY, xGravity, yGravity, toRight);
        circularReveal(anchor);
    }

    private void circularReveal(View anchor) {
        View contentView = getContentView();
        // Posted so the popup has been laid out and both screen positions are current.
        contentView.post(() -> {
            int centerX, centerY;
            int[] popLocation = new int[2];
            int[] anchorLocation = new int[2];
            contentView.getLocationOnScreen(popLocation);
            anchor.getLocationOnScreen(anchorLocation);

            // Anchor centre in the popup's own coordinates. An anchor at (300,800) sized 40x40 and
            // a popup at (200,860) give (120,-40), a point above the popup.
            centerX = anchorLocation[0] - popLocation[0] + anchor.getWidth() / 2;
            centerY = anchorLocation[1] - popLocation[1] + anchor.getHeight() / 2;

            // 确保contentView已经完成测量
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            // 计算最大半径
            float finalRadius = (float) Math.hypot(
                    Math.max(centerX, contentView.getMeasuredWidth() - centerX),
                    Math.max(centerY, contentView.getMeasuredHeight() - centerY)
            );

            Animator animator = ViewAnimationUtils.createCircularReveal(contentView, centerX, centerY, 0, finalRadius);
            animator.setDuration(300);
            animator.start();
        });
    }
}
