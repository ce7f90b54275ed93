/*
 * A screen for starting a group chat: the user searches for a person by phone number, adds the
 * users found, and taps create. initParam injects the intent extras. initUi then wires the title
 * bar, the keyboard search key and the create button, and hands the button to the view model,
 * which recolors it as users are added or removed. initViewObservable listens to the view model's
 * three single events: a search tap hides the keyboard and searches, a search result shows either
 * the found user or the empty view, and a create request shows loading and starts building the
 * group avatar.
 */
package com.evsatro.msg.ui.activity.create;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityCreateGroupBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class CreateGroupActivity extends BaseActivity<ActivityCreateGroupBinding, CreateGroupViewModel> implements TextView.OnEditorActionListener {

    @Autowired
    public long customerServiceId;

    @Autowired
    public String customerServiceName;

    @Autowired
    public String customerServiceImg;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_group;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Fills customerServiceId, customerServiceName and customerServiceImg from the intent
        // through the generated injector. The create observer later passes these three values on,
        // so this must run before any create event.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        //返回按钮
        binding.createGroupBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        //软件盘按钮监听
        binding.createGroupSearchInput.setOnEditorActionListener(this);

        viewModel.setBtnTv(binding.createGroupBtn);
        // Starts in the disabled look, with grey text and a grey background, because no users are
        // added yet. The view model's adapter later switches both together.
        binding.createGroupBtn.setTextColor(getResources().getColor(R.color.color999999));
        viewModel.buttonStyle.set(ContextCompat.getDrawable(mContext, R.drawable.style_d9d9d9_circle));
    }

    @Override
    public void initViewObservable() {

        viewModel.uc.clickSearch.observe(this, o -> {
            //执行搜索操作
            ScreenUtils.hiddenKeyBoard(mActivity);
            viewModel.search();
        });

        viewModel.uc.search.observe(this, o -> {
            // A null entity means the phone lookup found nobody, so the empty view replaces the
            // user row.
            if(viewModel.searchEntity.get() == null){
                binding.createGroupSearchNull.setVisibility(View.VISIBLE);
                binding.createGroupSearchUserLayout.setVisibility(View.GONE);
                return;
            }
            UserEntity searchEntity = viewModel.searchEntity.get();
            binding.createGroupSearchNull.setVisibility(View.GONE);
            binding.createGroupSearchUserLayout.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(searchEntity.getHeadImage()).into(binding.createGroupSearchImg);
            // Shows the nickname with the searched text in full-width brackets, so a found user is
            // labelled with the number that was typed.
            binding.createGroupSearchInfo.setText(searchEntity.getNickname() + "（" + viewModel.searchText.get() + "）");
        });

        viewModel.uc.create.observe(this,o->{
            // The loading dialog opened here is closed by the view model at whichever step ends
            // the chain: avatar failure, address failure, upload failure or the group creation
            // result.
            Loading.showLoading(mContext);
            viewModel.createGroupImg(customerServiceId,customerServiceName,customerServiceImg);
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // Only a non-empty field triggers the search. Returning true consumes the action;
                // false lets the editor handle it as usual.
                if(!StringUtils.isEmpty(v.getText().toString())){//判断输入内容是否为空
                    //隐藏软键盘
                    ScreenUtils.hiddenKeyBoard(this);
                    //搜索事件处理，判断是否存在该用户
                    viewModel.search();
                    return true;
                }
                break;
        }
        return false;
    }
}
