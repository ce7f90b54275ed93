/*
 * Shows a paged list of case entries held by FindCaseViewModel. The first page is fetched once,
 * and only when the fragment is both created and visible. setUserVisibleHint and initData both go
 * through load, whose flags make that first fetch happen exactly once, whichever of the two
 * arrives last. After that, a scroll listener asks for the next page each time the content reaches
 * its bottom. The view model's page, totalPages and isLoading fields are the state the two classes
 * share.
 */
package com.evsatro.main.ui.activity.recovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.FragmentRecoverFindCaseBinding;

public class FindCaseFragment extends BaseFragment<FragmentRecoverFindCaseBinding, FindCaseViewModel> {

    public static FindCaseFragment newInstance() {
        return new FindCaseFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the view as created, so that a visibility hint arriving after this point can
        // trigger load.
        isCreated = true;
        return R.layout.fragment__recover_find_case;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before load runs, because load reads it to decide whether to fetch.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    @Override
    public void initData() {
        load();

        //监听滑动事件
        binding.findScrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View contentView = binding.findScrollview.getChildAt(0);
            // The bottom is reached when scrollY plus the viewport height equals the child's
            // measured height. For example, a 2400 px child in an 800 px viewport matches at
            // scrollY 1600. The test is exact equality, so only that position fires.
            if(contentView != null &&
                    contentView.getMeasuredHeight() == binding.findScrollview.getScrollY() + binding.findScrollview.getHeight()){
                // isLoading skips scroll events while a request is pending, and page < totalPages
                // stops at the last page. totalPages is 0 until the first response, so no paging
                // happens before it.
                if (!viewModel.isLoading && viewModel.page < viewModel.totalPages){
                    viewModel.page++;
                    viewModel.getFindCaseList();
                }
            }



        });

    }

    /**
     * 仅在可见且已创建、尚未加载时加载一次数据
     */
    private void load(){
        // hasLoaded is set before the request, so a second call during the request returns here.
        if (!isVisibleToUser || hasLoaded || !isCreated) {
            return;
        }
        hasLoaded = true;
        viewModel.getFindCaseList();
    }
}
