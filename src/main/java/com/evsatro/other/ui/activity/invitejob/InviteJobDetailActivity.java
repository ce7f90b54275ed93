/*
 * Shows one job's details. The job id arrives through ARouter injection in initParam; initData
 * then shows a loading state and asks InviteJobDetailViewModel for that id. The view model's
 * contentType event picks the final state: an empty string shows the content, the no-data text
 * shows an empty placeholder, and any other text is shown as an error message with a retry button.
 * The title bar's left button closes the screen.
 */
package com.evsatro.other.ui.activity.invitejob;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityJobDetailBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

/**
 * 职位详情
 */
public class InviteJobDetailActivity extends BaseActivity<ActivityJobDetailBinding, InviteJobDetailViewModel> {

    @Autowired
    public int id;

    @Override
    public void initParam() {
        // Fills id from the intent's "id" extra; both the first detail request and the retry
        // button use this value.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_job_detail_;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.jobBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        binding.rela.showLoading();
        viewModel.getJobDetail(id);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, o -> {
            String str = (String) o;
            if(!TextUtils.isEmpty(str)) {
                if (str.equals("暂无相关数据")) {
                    binding.rela.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
                } else {
                    // Retry repeats the request with the same id. getJobDetail clears the old
                    // sections first, so the rows are not duplicated.
                    binding.rela.showError(R.mipmap.img_def_empty, str, "刷新", (View.OnClickListener) v ->
                            viewModel.getJobDetail(id));
                }
            }else{
                // An empty string is the view model's success signal.
                binding.rela.showContent();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }
}
