/*
 * Hosts two AllBidFragment children, all bids (type 1) and items won (type 2), in one frame and
 * switches between them with two tab buttons. The back button and tabs are set up lazily, the
 * first time the view exists while the fragment is resumed. Each tab switch hides every existing
 * child in one transaction, adds the chosen child on first use or shows it, and restyles both tab
 * labels and backgrounds.
 */
package com.evsatro.auction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.auction.BR;
import com.evsatro.auction.R;
import com.evsatro.auction.databinding.FragmentParticiPationBinding;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.statusbar.StatusBarUtil;

public class MyParticiPationFragment extends BaseFragment<FragmentParticiPationBinding, BaseViewModel> {
    @Override
    public void initParam() {
        // Injects any route parameters into this fragment's fields through ARouter.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_partici_pation;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        binding.clBg.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready; setup waits until onResume has also set isVisibleToUser.
        isViewCreated = true;
        lazyLoad();
    }

    private boolean isVisibleToUser;
    private boolean isViewCreated;

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    //懒加载
    private void lazyLoad() {
        // Runs setup once per created view: the later of onViewCreated and onResume triggers it,
        // and clearing isViewCreated stops later resumes from repeating it.
        if (isViewCreated && isVisibleToUser) {
            //这里写数据加载的业务
            loadData();
            isViewCreated = false;
        }
    }

    /**
     * Sets up the back button and tabs rather than fetching data; each child fragment loads its
     * own list.
     */
    private void loadData() {

        binding.iconNavBackBlack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        initView();

    }

    /**
     * The child fragment manager, assigned in initView; setTabSelection depends on it.
     */
    FragmentManager fm;
    private AllBidFragment allBidFragment;
    private AllBidFragment getPhotographedFragment;

    private void initView() {
        fm = getChildFragmentManager();
        // Reuses children that the child fragment manager already holds under these tags, such as
        // after recreation, so no duplicates are added; the tags must match those passed to add in
        // setTabSelection.
        allBidFragment = (AllBidFragment) fm.findFragmentByTag("allBidFragment");
        getPhotographedFragment = (AllBidFragment) fm.findFragmentByTag("getPhotographedFragment");
        // Opens on the all-bids tab.
        setTabSelection(0);

        binding.relaAllBid.setOnClickListener(v -> setTabSelection(0));

        binding.relaGetPhotographed.setOnClickListener(v -> setTabSelection(1));
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示全部出价，1表示已拍得。（坐标位置）
     */
    private void setTabSelection(int index) {
        // Hiding both children first leaves only the selected one visible after the commit.
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                binding.tvAllBid.setTextColor(getResources().getColor(R.color.color333333));
                binding.tvGetPhotographed.setTextColor(getResources().getColor(R.color.color666666));

                binding.relaAllBid.setBackgroundResource(R.drawable.style_ffffff_ebebeb_round8);
                binding.relaGetPhotographed.setBackground(null);
                if (allBidFragment == null) {
                    // Created on first selection and kept afterwards, so switching tabs keeps the
                    // pages each list has already loaded.
                    allBidFragment = AllBidFragment.newInstance(1);
                    transaction.add(R.id.frameLayout, allBidFragment, "allBidFragment");
                } else {
                    transaction.show(allBidFragment);
                }
                break;
            case 1:
                binding.tvAllBid.setTextColor(getResources().getColor(R.color.color666666));
                binding.tvGetPhotographed.setTextColor(getResources().getColor(R.color.color333333));

                binding.relaAllBid.setBackground(null);
                binding.relaGetPhotographed.setBackgroundResource(R.drawable.style_ffffff_ebebeb_round8);
                if (getPhotographedFragment == null) {
                    getPhotographedFragment = AllBidFragment.newInstance(2);
                    transaction.add(R.id.frameLayout, getPhotographedFragment, "getPhotographedFragment");
                }
                transaction.show(getPhotographedFragment);
                break;
        }
        transaction.commit();
    }


    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // A null child has not been created yet, so there is nothing to hide.
        if (allBidFragment != null) {
            transaction.hide(allBidFragment);
        }

        if (getPhotographedFragment != null) {
            transaction.hide(getPhotographedFragment);
        }
    }
}
