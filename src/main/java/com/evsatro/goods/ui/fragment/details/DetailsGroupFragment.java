/*
 * Fragment for the trading-group tab of a goods item, loaded lazily. newInstance puts the entity
 * in the arguments, initContentView reads it back and marks the fragment created, and load fires
 * the request only when the fragment is created, visible and not yet loaded. Both initData and
 * setUserVisibleHint call load because either may come first, and the hasLoaded flag makes the
 * request run at most once per fragment instance. Tapping the transaction-process icon opens a
 * BuyFlowDialog.
 */
package com.evsatro.goods.ui.fragment.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.FragmentDetailsGroupBinding;
import com.evsatro.goods.dialog.BuyFlowDialog;

public class DetailsGroupFragment extends BaseFragment<FragmentDetailsGroupBinding,DetailsGroupViewModel> {


    private GoodsDetailsEntity entity;


    public static DetailsGroupFragment newInstance(GoodsDetailsEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("entity",entity);
        DetailsGroupFragment fragment = new DetailsGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the argument only once; a retained entity is kept as is.
        if (entity == null){
            entity = (GoodsDetailsEntity)getArguments().getSerializable("entity");
        }
        // Marks the view as created so load may proceed once the fragment is also visible.
        isCreated = true;
        return R.layout.fragment_details_group;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Gives the view model a context, which the rows use to open group links in a browser.
        viewModel.setContext(mContext);
        load();
    }

    @Override
    public void initUi() {
        super.initUi();
        //点击显示交易流程
        binding.icTransactionProcess.setOnClickListener(v -> {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                final BuyFlowDialog dialog = new BuyFlowDialog(activity);
                dialog.show();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before load runs so the check sees the new visibility.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    /**
     * 懒加载方法
     */
    private void load() {
        // 获取群聊
        if (isVisibleToUser && !hasLoaded && isCreated ) {
            // Set before the request so later visibility changes do not send it again.
            hasLoaded = true;
            // Requests groups of link type OFFICIAL_GROUP_QQ for this item's game and catalogue.
            viewModel.loadTradingGroup(entity.getGameId(),entity.getGoodsCatalogueId(),"OFFICIAL_GROUP_QQ");
        }
    }
}
