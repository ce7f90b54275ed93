/*
 * Shows a search screen tied to one target id, title and conversation type, all passed in through
 * the intent. initParam injects those fields, and initData copies them into the view model and
 * searches at once. Later searches come from the keyboard search action or the search button. Each
 * uc.localSearch signal either shows the empty state or hands viewModel.results to the adapter
 * with the current query.
 */
package com.evsatro.msg.ui.activity.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityMoreMsgListBinding;
import com.evsatro.msg.ui.activity.search.adapter.MoreItemAdapter;

import io.rong.imlib.model.Conversation;

public class MoreMsgListActivity extends BaseActivity<ActivityMoreMsgListBinding, MoreMsgListViewModel> implements
    TextView.OnEditorActionListener {

  public String targetId;
  public String searchText;
  public String title;
  public int conversationType;

  @Override
  public void initParam() {
    ARouter.getInstance().inject(this);
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_more_msg_list;
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  @Override
  public void initUi() {
    binding.msgSearchInput.setOnEditorActionListener(this);
    binding.msgSearchBtnTv.setOnClickListener(view -> {
      if (!StringUtils.isEmpty(viewModel.searchText.get())) {
        startSearch();
      }
    });
    binding.moreMsgListSearchRv.setLayoutManager(new LinearLayoutManager(mContext));
    // The adapter is given the view model's results list at construction, and the same list is
    // passed again on every refresh.
    adapter = new MoreItemAdapter(mContext, viewModel.results);
    binding.moreMsgListSearchRv.setAdapter(adapter);
    // Loading is shown unconditionally because initData always starts a search.
    binding.moreMsgListSearchProgress.showLoading();
  }

  @Override
  public void initData() {
    viewModel.searchText.set(searchText);
    viewModel.targetId.set(targetId);
    viewModel.title.set(title);
    // Only the value 1 selects private; 0, any other value, or a missing extra selects group.
    if (conversationType == 1) {
      viewModel.conversationType.set(Conversation.ConversationType.PRIVATE);
    } else {
      viewModel.conversationType.set(Conversation.ConversationType.GROUP);
    }
    viewModel.search();
  }

  @Override
  public void initViewObservable() {
    viewModel.uc.localSearch.observe(this, userEntity -> {
      // An empty result shows the empty state and leaves the adapter's previous contents as they
      // were.
      if (viewModel.results.size() == 0) {
        binding.moreMsgListSearchProgress.showEmpty(R.mipmap.img_order_empty, "暂无搜索结果");
        return;
      }
      binding.moreMsgListSearchProgress.showContent();
      adapter.setSearchMsgEntities(viewModel.results, viewModel.searchText.get());
    });

  }

  /**
   * Caches the query, hides the keyboard and puts the progress view back into loading until the
   * next result signal.
   */
  private void startSearch() {
    CacheUtils.cacheImSearchLabel(viewModel.searchText.get());
    ScreenUtils.hiddenKeyBoard(mActivity);
    binding.moreMsgListSearchProgress.showLoading();
    viewModel.search();
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      if (!StringUtils.isEmpty(viewModel.searchText.get())) {
        startSearch();
        return true;
      }
    }
    return false;
  }

  private MoreItemAdapter adapter;
}
