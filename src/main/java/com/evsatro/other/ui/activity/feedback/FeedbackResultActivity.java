/*
 * Shows a layout-only screen whose one behavior is that the title bar's left action finishes the
 * activity. initContentView and initVariableId supply its layout and binding variable id, and the
 * view model is a plain BaseViewModel.
 */
package com.evsatro.other.ui.activity.feedback;

import android.os.Bundle;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityFeedbackResultBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class FeedbackResultActivity extends BaseActivity<ActivityFeedbackResultBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.feedbackResultBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Finishing returns to whatever screen is below this one in the back stack.
                finish();
            }
        });
    }
}
