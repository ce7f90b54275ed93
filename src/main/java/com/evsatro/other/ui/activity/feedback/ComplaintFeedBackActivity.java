/*
 * Hosts an entry screen whose code only routes the user elsewhere: initContentView and
 * initVariableId supply its layout and binding variable id, and initUi wires the title bar and two
 * entries. The title bar's left action closes the screen and its right action opens the
 * "/msg/ComplaintList" route. The two entries open "/msg/ComplaintCs" and "/other/ProblemFeedback"
 * through ARouter. A plain BaseViewModel is used, so this screen keeps no state of its own.
 */
package com.evsatro.other.ui.activity.feedback;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityComplaintFeedbackBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class ComplaintFeedBackActivity extends BaseActivity<ActivityComplaintFeedbackBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_complaint_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.complaintFeedbackBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
            @Override
            public void onRightClick(TitleBar titleBar) {
                // Navigation passes no extras, so the target route opens with its own defaults.
                ARouter.getInstance().build("/msg/ComplaintList")
                        .navigation();
            }
        });

        //投诉建议
        binding.complaintFeedbackComplaint.setOnClickListener(v -> {
            ARouter.getInstance().build("/msg/ComplaintCs")
                    .navigation();
        });

        //问题反馈
        binding.complaintFeedbackProblemFeedback.setOnClickListener(v -> {
            ARouter.getInstance().build("/other/ProblemFeedback")
                    .navigation();
        });
    }
}
