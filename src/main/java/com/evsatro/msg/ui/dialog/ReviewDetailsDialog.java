/*
 * Shows a bottom sheet with a buyer's review of an order: a rating icon and label chosen from the
 * entity's seq, plus the written text when there is any. Back presses and outside touches do not
 * close it, so only the close icon does. The no-argument setContentView helper fills in the views
 * after the layout is set.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.EvaluateTheContentEntity;

/**
 * 查看评价详情
 */
public class ReviewDetailsDialog extends Dialog {

    private Context context;
    /**
     * Can be null. The views then keep their layout defaults.
     */
    private EvaluateTheContentEntity entity;

    public ReviewDetailsDialog(Context context, EvaluateTheContentEntity entity) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.entity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_out_the_reviews);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        // These two calls make the close icon the only way to dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Must run after the layout is set, because it looks up views by id.
        setContentView();
        findViewById(R.id.iv_cancel).setOnClickListener((viewCancel) -> {
            this.dismiss();
        });
    }

    private void setContentView() {
        if (entity == null) {
            return;
        }

        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_title = findViewById(R.id.tv_title);
        // With no text, both the heading and the body are hidden, so no empty "review" section
        // shows.
        if (StringUtils.isEmpty(entity.getContext())) {
            tv_title.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(StringUtils.isNotEmpty(entity.getContext()) ? entity.getContext() : "");
        }

        ImageView iv_icon = findViewById(R.id.iv_icon);
        TextView tv_evaluation = findViewById(R.id.tv_evaluation);
        // Ratings 1 to 5 map to a checked icon and a label running from very dissatisfied to very
        // satisfied. Any other seq leaves the icon and label as the layout set them.
        if (entity.getSeq() == 1) {
            iv_icon.setImageResource(R.mipmap.icon_evaluate_1_checked);
            tv_evaluation.setText("非常不满意");
        } else if (entity.getSeq() == 2) {
            iv_icon.setImageResource(R.mipmap.icon_evaluate_2_checked);
            tv_evaluation.setText("不满意");
        } else if (entity.getSeq() == 3) {
            iv_icon.setImageResource(R.mipmap.icon_evaluate_3_checked);
            tv_evaluation.setText("一般");
        } else if (entity.getSeq() == 4) {
            iv_icon.setImageResource(R.mipmap.icon_evaluate_4_checked);
            tv_evaluation.setText("满意");
        } else if (entity.getSeq() == 5) {
            iv_icon.setImageResource(R.mipmap.icon_evaluate_5_checked);
            tv_evaluation.setText("非常满意");
        }
    }

}
