/*
 * Shows the game detail list fetched with "isTop" set to false for one game id, along with
 * content, empty and error states. The factory stores the id in the argument bundle,
 * initContentView reads it back, and initData asks AllTraViewModel to fetch. Two observers react
 * to the result: the list observer fills a TopLevelAdapter, and the contentType observer switches
 * the progress layout between content, empty and error. The error state's refresh button re-runs
 * the same fetch with the stored id.
 */
package com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.FragmentTradingAllBinding;
import com.evsatro.main.ui.adapter.TopLevelAdapter;

public class AllTraFragment extends BaseFragment<FragmentTradingAllBinding, AllTraViewModel> {
    private int gameId;
    private TopLevelAdapter adapter;

    /**
     * The id travels in the arguments bundle under the key "gameId", so it stays with the fragment
     * when the system re-creates it; initContentView reads the same key back.
     */
    public static AllTraFragment newInstance(int gameId) {
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        AllTraFragment fragment = new AllTraFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        gameId = getArguments().getInt("gameId");
        // Marks the view as created; load() only proceeds once this flag is set, the fragment is
        // visible, and nothing has loaded yet.
        isCreated = true;
        return R.layout.fragment__trading_all;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    @Override
    public void initData() {
        viewModel.loadingData(gameId);
    }

    @Override
    public void initViewObservable() {
        viewModel.contentType.observe(this, s -> {
            contentUIChange((String) s);
        });
    }

    @Override
    public void initUi() {
        super.initUi();
        adapter = new TopLevelAdapter();
        binding.rvData.setAdapter(adapter);
        binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        // A null or empty list is ignored here, so the adapter keeps its previous rows; the empty
        // state reaches the screen through contentType instead.
        viewModel.allTraItemViewModels.observe(this, list -> {
            if (CollectionUtil.isNotEmpty(list)) {
                adapter.setData(list);
            }
        });
        binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 12 dp gap above every row, including the first.
                outRect.top = ConvertUtils.dp2px(12);
            }
        });
    }

    private void contentUIChange(String content) {
        // An empty string means rows arrived. The exact empty-data text selects the empty view.
        // Any other text is treated as an error message and shown with a refresh button; for
        // example, a ResponseThrowable's message takes the error branch.
        if (TextUtils.isEmpty(content))
            binding.allFraProLinea.showContent();
        else {
            if (content.equals("暂无相关数据"))
                binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
            else
                binding.allFraProLinea.showError(R.mipmap.img_def_empty, content, "刷新", view -> viewModel.loadingData(gameId));
        }
    }

    private void load() {
        // Sets hasLoaded only when the fragment is visible, created and not yet loaded; the
        // network fetch itself is started from initData.
        if (!isVisibleToUser || hasLoaded || !isCreated) {
            return;
        }
        hasLoaded = true;
    }
}
