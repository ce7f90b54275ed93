/*
 * Drives the message search screen. It shows history and preset labels until a search runs, then
 * swaps to a content layout with a private-chat list and a group list, each shown through its own
 * SearchItemAdapter. Searches start from the button, the keyboard's search key or a history-label
 * tap, and all three call startSearch(). startSearch() saves the term, refreshes history, shows
 * loading and calls viewModel.search(). When the view model fires localSearch, both lists are
 * deduplicated by target id, split by filterByGroupType, sorted newest first and passed to the
 * adapters. finish() first leaves results for the label view and closes the screen only on the
 * next call.
 */
package com.evsatro.msg.ui.activity.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.core.utils.ClickUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.KeyboardUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MesMemoryManagerUtils;
import com.evsatro.msg.databinding.ActivityMsgSearchBinding;
import com.evsatro.msg.ui.activity.search.adapter.SearchItemAdapter;
import com.evsatro.msg.ui.activity.search.entity.SearchMsgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements the editor-action listener so the input's IME search key can start a search without
 * the button.
 */
public class MsgSearchActivity extends BaseActivity<ActivityMsgSearchBinding, MsgSearchViewModel> implements TextView.OnEditorActionListener {
    /**
     * Created once in initUi; their rows are replaced later by setSearchMsgEntities in the
     * localSearch observer.
     */
    private SearchItemAdapter privateAdapter;
    private SearchItemAdapter groupAdapter;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_msg_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The input gets focus and the keyboard opens as soon as the screen shows, so the user can
        // type at once.
        binding.msgSearchInput.requestFocus();
        KeyboardUtils.showKeyboard(binding.msgSearchInput, true);
        initAssignLabel();
        binding.msgSearchInput.setOnEditorActionListener(this);
        binding.msgSearchBtnTv.setOnClickListener(v -> {
            // Blank terms are ignored here, with the same check onEditorAction uses.
            if (!StringUtils.isEmpty(viewModel.searchText.get())) {
                startSearch();
            }
        });
        binding.msgSearchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the input returns to the label view; typing does not start a search,
                // which needs the button, the IME action or a label.
                if (s.toString().length() == 0) {
                    binding.msgSearchContentLayout.setVisibility(View.GONE);
                    binding.msgSearchLabelLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.msgSearchPrivateRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Each adapter is built over the view model's raw result list, and its displayed rows are
        // set later with the filtered and sorted lists.
        privateAdapter = new SearchItemAdapter(mContext, viewModel.privateResult);
        binding.msgSearchPrivateRv.setAdapter(privateAdapter);

        binding.msgSearchGroupRv.setLayoutManager(new LinearLayoutManager(mContext));
        groupAdapter = new SearchItemAdapter(mContext, viewModel.groupResult);
        binding.msgSearchGroupRv.setAdapter(groupAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // History is reread each time the screen starts, so the labels are current when the user
        // returns to it.
        initHistoryLabel();
    }

    /**
     * The term is cached before initHistoryLabel runs, so it shows in the history at once. The
     * content layout stays in loading until localSearch arrives.
     */
    private void startSearch() {
        CacheUtils.cacheImSearchLabel(viewModel.searchText.get());
        ScreenUtils.hiddenKeyBoard(mActivity);
        initHistoryLabel();
        binding.msgSearchContentLayout.setVisibility(View.VISIBLE);
        binding.msgSearchLabelLayout.setVisibility(View.GONE);
        binding.msgSearchContentLayout.showLoading();
        viewModel.search();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.localSearch.observe(this, o -> {
            // If both raw lists are empty, the empty state is shown and dedup, filtering and
            // sorting are skipped.
            if (viewModel.groupResult.isEmpty() && viewModel.privateResult.isEmpty()) {
                binding.msgSearchContentLayout.showEmpty(R.mipmap.icon_new_serch_no_data, "没找到，换个词再找找？");
                return;
            }
            binding.msgSearchContentLayout.showContent();
            List<SearchMsgEntity> privateTabList = new ArrayList<>();
            List<SearchMsgEntity> groupTabList = new ArrayList<>();
            // Entries are deduplicated by a comparator on String.valueOf(targetId), so several
            // hits in one conversation become one row.
            List<SearchMsgEntity> groupList = CollectionUtil.deduplicate(viewModel.groupResult,Comparator.comparing(SearchMsgEntity -> String.valueOf(SearchMsgEntity.getTargetId())));
            List<SearchMsgEntity> privateList = CollectionUtil.deduplicate(viewModel.privateResult,Comparator.comparing(SearchMsgEntity -> String.valueOf(SearchMsgEntity.getTargetId())));
            // filterByGroupType decides the final tab lists, so they can end up empty even when
            // the raw lists were not; the second empty check below covers that.
            MsgSearchViewModel.FilterResult filterResult = viewModel.filterByGroupType(groupList, privateList);
            privateTabList = filterResult.privateTabList;
            groupTabList = filterResult.groupTabList;
            timeSort(privateTabList);
            timeSort(groupTabList);
            binding.llGroupList.setVisibility(groupTabList.isEmpty() ? View.GONE : View.VISIBLE);
            // The "more" link shows only above three rows: four groups show it, three do not.
            binding.tvMoreGroupList.setVisibility(groupTabList.size() > 3 ? View.VISIBLE : View.GONE);
            binding.llPrivateList.setVisibility(privateTabList.isEmpty() ? View.GONE : View.VISIBLE);
            binding.tvMorePrivateList.setVisibility(privateTabList.size() > 3 ? View.VISIBLE : View.GONE);
            if (privateTabList.isEmpty() && groupTabList.isEmpty()) {
                binding.msgSearchContentLayout.showEmpty(R.mipmap.icon_new_serch_no_data, "没找到，换个词再找找？");
                return;
            }
            binding.msgSearchContentLayout.showContent();
            privateAdapter.setSearchMsgEntities(privateTabList, viewModel.searchText.get());
            groupAdapter.setSearchMsgEntities(groupTabList, viewModel.searchText.get());
        });
        // Clearing wipes the stored history under its preference key and reloads the labels, which
        // also hides the clear control.
        viewModel.uc.clear.observe(this, o -> {
            SPUtils.getInstance().put("APPv3_IM_HISTORY_SEARCH_LABEL", "");
            initHistoryLabel();
        });
    }

    private void initAssignLabel() {
        List<String> labels = new ArrayList<>();
        labels.add("交易群聊");
        labels.add("客服会话");
        binding.msgSearchAssignLabel.setLabels(labels);
        // Each preset label opens the assign search with its position (0 or 1) and its text as
        // typeName.
        binding.msgSearchAssignLabel.setOnLabelClickListener((v, data, position) -> ARouter.getInstance().build("/msg/assignSearch")
                .withInt("type", position)
                .withString("typeName", labels.get(position))
                .navigation());
    }

    /**
     * clearStatus is visible only when history exists, and the click listener is set again on each
     * reload.
     */
    public void initHistoryLabel() {
        List<String> labelText = CacheUtils.getImSearchLabelText();
        if (labelText != null && labelText.size() > 0) {
            viewModel.clearStatus.set(View.VISIBLE);
        } else {
            viewModel.clearStatus.set(View.GONE);
        }
        binding.msgSearchHistoryLabel.setLabels(labelText);
        binding.msgSearchHistoryLabel.setOnLabelClickListener((v, data, position) -> {
            // Fast repeated taps are dropped so one label does not start two searches.
            if (ClickUtils.isFastClick()) {
                return;
            }
            String contet = (String) data;
            viewModel.searchText.set(contet);
            // The term is set in both the view model and the input, and the cursor goes to its
            // end: "abc" puts it at 3.
            binding.msgSearchInput.setText(contet);
            binding.msgSearchInput.setSelection(contet.length());
            startSearch();
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only when the search was started; other actions and empty text return false
        // and are left to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !StringUtils.isEmpty(viewModel.searchText.get())) {
            startSearch();
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Back from results returns to the label view instead of closing; only a back press from
        // the label view ends the activity.
        if (binding.msgSearchLabelLayout.getVisibility() != View.VISIBLE) {
            binding.msgSearchLabelLayout.setVisibility(View.VISIBLE);
            binding.msgSearchContentLayout.setVisibility(View.GONE);
        } else {
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the search list held by MesMemoryManagerUtils when the screen is destroyed.
        MesMemoryManagerUtils.getInstance().setSearchList(null);
    }

    /**
     * Sorts in place, newest first, by the conversation's sent time. Times 200, 100, 300 become
     * 300, 200, 100. The explicit comparisons keep the result within -1..1 instead of subtracting
     * longs; a null or empty list returns early.
     */
    private void timeSort(List<SearchMsgEntity> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        Collections.sort(list, (vo1, vo2) -> {
            long time1 = vo1.getResult().getConversation().getSentTime();
            long time2 = vo2.getResult().getConversation().getSentTime();
            return time1 > time2 ? -1 : time1 < time2 ? 1 : 0;
        });
    }
}
