/*
 * Shows a finished service evaluation in a read-only, full-width dialog pinned to the bottom. The
 * caller passes the record with setData before the dialog is first shown, because onCreate reads
 * it once to pick the score icon and label and the solved or unsolved status. Fields left null,
 * and scores outside one to five, leave the layout's default views unchanged. The close icon is
 * the only control and just dismisses.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.msg.R;
import com.evsatro.msg.entity.ComplaintDetailsEntity;

public class ServiceAssessResultDialog extends Dialog {

    private Context context;

    private ImageView dialog_assess_img, dialog_img_close, dialog_icon_check;
    private TextView dialog_assess_tv, dialog_tv_solve_statue;
    /**
     * Read only in onCreate, so a setData call after the dialog is created does not update the
     * views.
     */
    private ComplaintDetailsEntity complaintDetails;

    public ServiceAssessResultDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setData(ComplaintDetailsEntity complaintDetails) {
        this.complaintDetails = complaintDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_assess_result);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        dialog_assess_img = findViewById(R.id.dialog_assess_img);
        dialog_assess_tv = findViewById(R.id.dialog_assess_tv);
        dialog_icon_check = findViewById(R.id.dialog_icon_check);
        dialog_tv_solve_statue = findViewById(R.id.dialog_tv_solve_statue);
        dialog_img_close = findViewById(R.id.dialog_img_close);

        // A null record skips all binding, leaving the layout defaults visible.
        if (complaintDetails != null) {
            if (complaintDetails.getEvaluateScore() != null) {
                int evaluateScore = complaintDetails.getEvaluateScore();
                // Scores 1 to 5 each pick a matching checked icon and a label from very
                // dissatisfied to very satisfied; any other value matches no case and changes
                // nothing.
                switch (evaluateScore) {
                    case 1:
                        dialog_assess_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_evaluate_1_checked);
                        dialog_assess_tv.setText("非常不满意");
                        break;
                    case 2:
                        dialog_assess_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_evaluate_2_checked);
                        dialog_assess_tv.setText("不满意");
                        break;
                    case 3:
                        dialog_assess_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_evaluate_3_checked);
                        dialog_assess_tv.setText("一般");
                        break;
                    case 4:
                        dialog_assess_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_evaluate_4_checked);
                        dialog_assess_tv.setText("满意");
                        break;
                    case 5:
                        dialog_assess_img.setBackgroundResource(com.evsatro.res.R.mipmap.icon_evaluate_5_checked);
                        dialog_assess_tv.setText("非常满意");
                        break;
                }
            }
            // The solved flag is a nullable Boolean, checked for null first so unboxing cannot
            // fail; true shows the check icon, false the wrong icon.
            if (complaintDetails.getSolveProblem() != null) {
                if (complaintDetails.getSolveProblem()) {
                    dialog_tv_solve_statue.setText("已解决");
                    dialog_icon_check.setBackgroundResource(com.evsatro.res.R.mipmap.icon_check);
                } else {
                    dialog_tv_solve_statue.setText("未解决");
                    dialog_icon_check.setBackgroundResource(com.evsatro.res.R.mipmap.icon_wrong);
                }
            }
        }
        // Dismisses only while showing, so a repeated tap does nothing.
        dialog_img_close.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }


}
