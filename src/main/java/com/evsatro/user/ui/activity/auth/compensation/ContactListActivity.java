/*
 * Shows the device's contacts as a list and hands the tapped one back to the screen that opened
 * it. The view model receives the context and activity in initUi, loads the contacts in initData,
 * and its clickItem event carries the chosen ContactEntity back here to be returned.
 */
package com.evsatro.user.ui.activity.auth.compensation;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityContactListBinding;
import com.evsatro.user.entity.ContactEntity;

@Route(path = "/user/ContactList")
public class ContactListActivity extends BaseActivity<ActivityContactListBinding, ContactListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_contact_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // getContacts returns without reading anything when no context is set, so the view model
        // needs this context to load the list.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        //联系人列表标题
        binding.contactListBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

        });
    }

    @Override
    public void initData() {
        viewModel.getContacts();
    }

    @Override
    public void initViewObservable() {
        //选中联系人后返回结果
        viewModel.uc.clickItem.observe(this, o -> {
            ContactEntity entity = (ContactEntity) o;
            Intent intent = getIntent();
            // The caller opened this screen with request code 10000 and receives result code
            // 20000, with the contact stored under the key entity.
            setResult(20000, intent);
            intent.putExtra("entity", entity);
            finish();
        });
    }
}
