/*
 * Shows a group's members for the targetId the screen is opened with. initParam injects targetId,
 * initUi hands the context to the view model, wires back navigation and shows loading, and
 * initData requests the group. When the view model posts on its loading event, the progress view
 * shows the rows, an empty placeholder, or an error with a retry that repeats initData.
 */
package com.evsatro.msg.ui.activity.info;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityGroupInfoBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class GroupInfoActivity extends BaseActivity<ActivityGroupInfoBinding, GroupInfoViewModel> {

    public String targetId;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.groupInfoBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        binding.groupInfoProgress.showLoading();
    }

    @Override
    public void initData() {
        // Called again by the error view's retry, which reloads the same group.
        viewModel.findGroupInfo(targetId);
    }


    @Override
    public void initViewObservable() {
        viewModel.uc.loading.observe(this, o -> {
            contentUIChange((String) o);
        });
    }

    /**
     * An empty message with no rows shows the empty placeholder, an empty message with rows shows
     * the content, and a non-empty message shows that error.
     */
    private void contentUIChange(String message) {
        if (StringUtils.isEmpty(message)) {
            // The view model fills groupInfoItemViewModels before posting the event, so this size
            // check sees the new rows.
            if (viewModel.groupInfoItemViewModels.size() > 0) {
                binding.groupInfoProgress.showContent();
            } else {
                binding.groupInfoProgress.
                        showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
            }
        } else {
            binding.groupInfoProgress.showError(message, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }
}
