/*
 * Shows one message-list fragment under a custom top bar. The bar is resized to the status bar's
 * height. The fragment is built by ARouter path with a back-button flag and placed in the
 * container. The bar's back button closes the activity.
 */
package com.evsatro.msg.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityMessageBinding;

public class MessageActivity extends BaseActivity<ActivityMessageBinding, BaseViewModel> {
    private Fragment msgFragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // Reads the bar's layout params, sets the height to the status bar height, and writes them
        // back so the new height takes effect.
        ViewGroup.LayoutParams params= binding.messageBar.getLayoutParams();
        params.height= StatusBarUtil.getStatusBarHeight(mContext);
        binding.messageBar.setLayoutParams(params);
        //创建 Fragment
        msgFragment = (Fragment) ARouter.getInstance().build("/msg/NewMsg")
                .withBoolean("showBack",true)
                .navigation();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //将 fragment 放入容器
        transaction.replace(R.id.message_container, msgFragment);
        transaction.commit();
        binding.messageBack.setOnClickListener(v->finish());
    }
}
