/*
 * Lists customer service users and returns the tapped one to the caller. The list comes from the
 * "user" extra when present; if it is null or empty a tip is shown and the view model loads users,
 * whose result replaces both the field and the adapter's data. Tapping an item puts that UserInfo
 * in the "selectUser" extra and finishes with result code 20000.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivitySelectCsBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class SelectCsActivity extends BaseActivity<ActivitySelectCsBinding, SelectCsViewModel>
    implements SelectCsAdapter.OnSelectCsAdapterListener {

  private SelectCsAdapter adapter;

  public ArrayList<UserInfo> users;

  public String selectUserId;

  @Override
  public void initParam() {
    ARouter.getInstance().inject(this);
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_select_cs;
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  @Override
  public void initUi() {
    binding.selectCsBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(TitleBar titleBar) {
        finish();
      }
    });

    binding.selectCsRv.setLayoutManager(new LinearLayoutManager(mContext));
    // The adapter is created with the injected list, which may be null, and receives a replacement
    // later through setUsers.
    adapter = new SelectCsAdapter(users, selectUserId, mContext);
    adapter.setListener(this);
    binding.selectCsRv.setAdapter(adapter);
  }

  @Override
  public void initData() {
    if (users == null || users.size() == 0) {
      binding.selectCsTip.setVisibility(View.VISIBLE);
      viewModel.loadingData();
    } else {
      binding.selectCsTip.setVisibility(View.GONE);
    }
  }

  @Override
  public void initViewObservable() {
    viewModel.uc.cs
        .observe(this, value -> {
          // The field is replaced as well as the adapter data so clickItem indexes the same list
          // the adapter shows; the value must be an ArrayList for this cast.
          users = (ArrayList<UserInfo>) value;
          adapter.setUsers(users);
        });
  }

  @Override
  public void clickItem(int pos) {
    Intent intent = getIntent();
    // pos indexes users, so it must lie within the list the adapter was last given.
    intent.putExtra("selectUser", (android.os.Parcelable) users.get(pos));
    setResult(20000, intent);
    finish();
  }
}
