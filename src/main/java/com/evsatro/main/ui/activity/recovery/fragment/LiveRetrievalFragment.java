/*
 * Hosts the live section. initData hands the fragment's context to LiveRetrievalViewModel and
 * requests the live list. Unlike the list fragments here, load only records hasLoaded and never
 * fetches.
 */
package com.evsatro.main.ui.activity.recovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.FragmentRecoverLiveRetrievalBinding;

public class LiveRetrievalFragment extends BaseFragment<FragmentRecoverLiveRetrievalBinding, LiveRetrievalViewModel> {

    public static LiveRetrievalFragment newInstance() {
        return new LiveRetrievalFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set here for the visibility check in load.
        isCreated = true;
        return R.layout.fragment__recover_live_retrieval;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Kept before load so its check sees the current visibility.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    @Override
    public void initData() {
        viewModel.setContext(mContext);
        load();
        // Not gated by load or visibility, so the live list is requested every time initData runs.
        viewModel.getLiveList();
    }

    /**
     * 可见且已创建时标记为已加载
     */
    private void load(){
        // Same three checks as the list fragments, but passing them only sets the flag.
        if (!isVisibleToUser || hasLoaded || !isCreated) {
            return;
        }
        hasLoaded = true;
    }


}
