/*
 * Screen for editing the user's nickname. It prefills the view model's nikeName field from the
 * stored user info and leaves validation and saving to SetNickNameViewModel, which also closes the
 * screen after a successful save.
 */
package com.evsatro.user.ui.activity.setNickName;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivitySetNickNameBinding;

public class SetNickNameActivity extends BaseActivity<ActivitySetNickNameBinding, SetNickNameViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_nick_name;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {
        // Hands the context to the view model, whose save command passes getContext() to
        // Loading.showLoading.
        viewModel.setContext(mContext);
        String userInfo = PanZhiUtils.getUserInfo();
        // The stored user info must be a JSON object string. An empty nickname leaves the field
        // unset, so the input starts blank.
        JSONObject jsonObject = JSONObject.parseObject(userInfo);
        String nickname = jsonObject.getString("nickname");
        if (!StringUtils.isEmpty(nickname)) {
            viewModel.nikeName.set(nickname);
        }
        binding.setNikeNameBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }
}
