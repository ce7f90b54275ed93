/*
 * Shows the paged litigation document list from LitigationDocumentViewModel. It fetches the first
 * page once, when the fragment is both created and visible. setUserVisibleHint and initData both
 * call load, and its flags let whichever comes last start the single first request. A listener on
 * the scroll view then requests the next page whenever the content is scrolled to its end, reading
 * and advancing the view model's page, totalPages and isLoading.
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
import com.evsatro.main.databinding.FragmentRecoverLitigationDocumentBinding;

public class LitigationDocumentFragment extends BaseFragment<FragmentRecoverLitigationDocumentBinding, LitigationDocumentViewModel> {

    public static LitigationDocumentFragment newInstance() {
        return new LitigationDocumentFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recorded so that a later visibility hint can start the first fetch.
        isCreated = true;
        return R.layout.fragment__recover_litigation_document;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Saved before load, which decides from it whether to fetch.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    @Override
    public void initData() {
        load();

        //监听滑动事件
        binding.litiScrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View contentView = binding.litiScrollview.getChildAt(0);
            // True only when the viewport's bottom edge exactly meets the child's measured height.
            // For example, a 3000 px child in a 1000 px view matches at scrollY 2000.
            if(contentView != null &&
                    contentView.getMeasuredHeight() == binding.litiScrollview.getScrollY() + binding.litiScrollview.getHeight()){
                // No new page while a request is pending or once the last page is reached. Before
                // the first response totalPages is 0, so this never passes.
                if (!viewModel.isLoading && viewModel.page < viewModel.totalPages){
                    viewModel.page++;
                    viewModel.getLitigationDocumentList();
                }
            }



        });
    }

    /**
     * 仅在可见且已创建、尚未加载时加载一次数据
     */
    private void load(){
        // hasLoaded flips before the request goes out, so repeated hints cannot send the first
        // page twice.
        if (!isVisibleToUser || hasLoaded || !isCreated) {
            return;
        }
        hasLoaded = true;
        viewModel.getLitigationDocumentList();
    }


}
