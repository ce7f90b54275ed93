/*
 * Shows one question's detail. initParam injects the routed extras, initUi sets the title bar and
 * gives the view model the context, and initData asks the view model to load the content for
 * questionId and type into the rich-text view. Back and pause events are also passed to that view.
 */
package com.evsatro.other.ui.activity.web;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityHotProblemBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class HotProblemActivity extends BaseActivity<ActivityHotProblemBinding, HotProblemViewModel> {
    public String title;
    public String questionId;
    public String type;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_hot_problem;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.hotProblemBar.setTitle(title);
        binding.hotProblemBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The view model fills hotProblemContent itself when the response arrives.
        viewModel.hotProblemDetails(questionId,type,binding.hotProblemContent);
    }

    @Override
    public void onBackPressed() {
        // The content view handles the back press first, then the activity closes as usual.
        binding.hotProblemContent.onBackPressed(mContext);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.hotProblemContent.onPause();
    }
}
