/*
 * Shows the goods description tab and loads its data lazily: viewModel.initData runs once, and
 * only after the view is created and the fragment is visible. initContentView reads the entity
 * from the arguments and marks the fragment as created. setUserVisibleHint and initData both call
 * initView, so whichever of the two conditions is met last triggers the load.
 */
package com.evsatro.goods.ui.fragment.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.FragmentDetailsDescBinding;
import com.evsatro.goods.dialog.BuyFlowDialog;

public class DetailsDescribeFragment extends BaseFragment<FragmentDetailsDescBinding, DetailsDescribeViewModel> {
    private GoodsDetailsEntity entity;

    /**
     * The entity travels in the argument bundle under the key "entity", so it is restored along
     * with the fragment; it must be Serializable.
     */
    public static DetailsDescribeFragment newInstance(GoodsDetailsEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",entity);
        DetailsDescribeFragment fragment = new DetailsDescribeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (entity == null) {
            entity = (GoodsDetailsEntity) getArguments().getSerializable("entity");
        }
        isCreated = true;
        return R.layout.fragment_details_desc;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before the super call and before initView, so the check in initView
        // sees the new value.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        initView();
    }

    @Override
    public void initData() {
        initView();
    }

    private void initView() {
        if (isVisibleToUser && !hasLoaded && isCreated) {
            hasLoaded = true;
            viewModel.initData(entity);

        }
    }

    @Override
    public void initUi() {
        binding.icTransactionProcess.setOnClickListener(v -> {
            if (getActivity() != null) {
                new BuyFlowDialog(getActivity()).show();
            }

        });
    }

}
