/*
 * Shows a conversation search screen that covers either group chats only or every chat, depending
 * on the type injected from the intent. initParam fills the public fields through ARouter, and
 * initData hands them to the view model, searching at once if text was passed in. Later searches
 * come from the keyboard search action or the search button. Each uc.localSearch signal rebuilds
 * the list: results are filtered by mode, deduplicated by target id and sorted newest first, or
 * the empty state is shown.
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
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityAssignSearchBinding;
import com.evsatro.msg.ui.activity.search.adapter.SearchItemAdapter;
import com.evsatro.msg.ui.activity.search.entity.SearchMsgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AssignSearchActivity extends BaseActivity<ActivityAssignSearchBinding, AssignSearchViewModel> implements
    TextView.OnEditorActionListener {

  public String searchText;
  /**
   * Copied into viewModel.searchType, where 0 searches group conversations only and any other
   * value searches private and group ones.
   */
  public int type;//0群聊 1全部
  public String typeName;

  @Override
  public void initParam() {
    ARouter.getInstance().inject(this);
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_assign_search;
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  @Override
  public void initData() {
    binding.msgSearchInput.setHint("搜索 " + typeName);
    viewModel.searchText.set(searchText);
    viewModel.searchType = type;
    // Only an incoming non-empty query triggers an immediate search; otherwise the list waits for
    // user input.
    if (!StringUtils.isEmpty(searchText)) {
      viewModel.search();
    }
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
    adapter = new SearchItemAdapter(mContext, new ArrayList<>());
    adapter.setMax(0);
    binding.moreMsgListSearchRv.setAdapter(adapter);
    // Matches the condition under which initData starts a search, so loading is shown only when a
    // result signal will follow.
    if (!StringUtils.isEmpty(searchText)) {
      binding.moreMsgListSearchProgress.showLoading();
    }
  }

  @Override
  public void initViewObservable() {
    // Can fire several times for one search, because the user and group lookups each signal. The
    // payload is ignored, and every call rebuilds the whole list from the view model's current
    // lists, so later calls replace earlier ones.
    viewModel.uc.localSearch.observe(this, userEntity -> {
      List<SearchMsgEntity> searchMsgEntities = viewModel.filterByGroupType();
      if (searchMsgEntities.isEmpty()) {
        binding.moreMsgListSearchProgress.showEmpty(R.mipmap.icon_new_serch_no_data,"没找到，换个词再找找？");
        return;
      }
      //去重
      List<SearchMsgEntity> deduplicate = CollectionUtil.deduplicate(searchMsgEntities,
          Comparator.comparing(v -> String.valueOf(v.getTargetId())));
      timeSort(deduplicate); //按会话时间排序
      binding.moreMsgListSearchProgress.showContent();
      adapter.setSearchMsgEntities(deduplicate, viewModel.searchText.get());
    });
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      // Returns false for an empty query or for any other action, which leaves the event to
      // default handling.
      if (!StringUtils.isEmpty(viewModel.searchText.get())) {
        startSearch();
        return true;
      }
    }
    return false;
  }

  private SearchItemAdapter adapter;

  private void startSearch() {
    CacheUtils.cacheImSearchLabel(viewModel.searchText.get());
    ScreenUtils.hiddenKeyBoard(mActivity);
    binding.moreMsgListSearchProgress.showLoading();
    viewModel.search();
  }

  private void timeSort(List<SearchMsgEntity> conversationsList) {
    if (CollectionUtil.isEmpty(conversationsList)) {
      return;
    }
    // Sorts by the conversation's sent time in descending order, so times 200 and 100 return -1
    // for the 200 entry and put it first. Comparing explicitly instead of subtracting avoids
    // narrowing a long difference to int.
    Collections.sort(conversationsList, (lhs, rhs) -> {
      long lhsSentTime = lhs.getResult().getConversation().getSentTime();
      long rhsSentTime = rhs.getResult().getConversation().getSentTime();
      if (lhsSentTime > rhsSentTime) {
        return -1;
      } else if (lhsSentTime < rhsSentTime) {
        return 1;
      } else {
        return 0;
      }
    });
  }
}
