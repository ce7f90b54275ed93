/*
 * Shows one tab of service orders, filtered by the status passed to newInstance, with pull to
 * refresh and load more on a refresh layout. The first load is lazy: load() fires only when the
 * fragment is visible, created and not yet loaded. Both initData and setUserVisibleHint try it,
 * because either may come last. A Boolean posted on the messenger key from elsewhere asks for a
 * reload on the next visible resume. After each response, finishLoadingData stops the indicators
 * and enables load more only while fewer items than total are shown. It then picks the content,
 * empty or error state, and a failed later page rolls page back by one.
 */
package com.evsatro.order.ui.fragment.serviceOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentServiceOrderBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ServiceOrderFragment extends BaseFragment<FragmentServiceOrderBinding, ServiceOrderViewModel> implements OnRefreshListener, OnLoadMoreListener {

    private String serviceStatus;
    private boolean isRefresh = false;

    /**
     * The status goes into the arguments Bundle, so it is read back in initParam rather than held
     * in a field set here.
     */
    public static ServiceOrderFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("serviceStatus",status);
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
                Bundle bundle = getArguments();
        if (bundle != null) {
            serviceStatus = bundle.getString("serviceStatus");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks the view as created so load() may proceed. The messenger subscription made here is
        // removed in onDestroy.
        isCreated = true;
        registerMessenger();
        return R.layout.fragment_service_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        viewModel.status.set(serviceStatus);

        binding.fragmentServiceOrderRefresh.setOnRefreshListener(this);
        binding.fragmentServiceOrderRefresh.setOnLoadMoreListener(this);
        // Both gestures stay off until the first response, when refreshUIChange turns them on.
        binding.fragmentServiceOrderRefresh.setEnableRefresh(false);
        binding.fragmentServiceOrderRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {

        load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before load() runs, because load() checks this flag.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    private void load(){
        // With visible true, hasLoaded false and created true, the request runs once. Later
        // visibility changes skip it because hasLoaded is now true.
        if (isVisibleToUser && !hasLoaded && isCreated){
            binding.fragmentServiceOrderProgress.showLoading();

            hasLoaded = true;
            viewModel.orderList();
        }
    }

    public void registerMessenger() {
        // Any Boolean posted under this key replaces isRefresh. True asks for a reload on the next
        // resume while the tab is visible.
        Messenger.getDefault().register(this, "main_service_order_list_switch", Boolean.class, data -> {
            isRefresh = data;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed only while visible. Otherwise it waits for a later resume.
        if (isRefresh && isVisibleToUser){
            binding.fragmentServiceOrderRefresh.autoRefresh(100);
            binding.fragmentServiceOrderRecycler.scrollToPosition(0);
            isRefresh = false;
            viewModel.page  = 1;
            viewModel.orderList();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before the request, for example from 2 to 3. If that page fails,
        // contentUIChange steps it back to 2.
        Integer page = viewModel.page;
        viewModel.page = ++page;
        viewModel.orderList();
    }

    @Override
    public void onDestroy() {
        Messenger.getDefault().unregister(this,"main_service_order_list_switch");
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.page  = 1;
        viewModel.orderList();
    }

    @Override
    public void initViewObservable() {
        // The event value is cast to String. An empty or null value means success, and anything
        // else is an error message.
        viewModel.uc.finishLoadingData.observe(this, o -> {
            refreshUIChange();
            contentUIChange((String) o);
        });
        viewModel.uc.refresh.observe(this, o -> {
            binding.fragmentServiceOrderRecycler.scrollToPosition(0);
            binding.fragmentServiceOrderRefresh.autoRefresh(100);
        });
        // Item view models fire refreshPage after a cancel, a refund or a payment, which brings
        // the list back to the top and refreshes it.
        viewModel.refreshPage.observe(this, o -> {
            binding.fragmentServiceOrderRecycler.scrollToPosition(0);
            binding.fragmentServiceOrderRefresh.autoRefresh(100);
        });
    }

    private void refreshUIChange(){
        if (binding.fragmentServiceOrderRefresh.isRefreshing()){
            binding.fragmentServiceOrderRefresh.finishRefresh();
        }
        if (binding.fragmentServiceOrderRefresh.isLoading()){
            binding.fragmentServiceOrderRefresh.finishLoadMore();
        }
        binding.fragmentServiceOrderRefresh.setEnableRefresh(true);
        // With 20 items shown and a total of 35, load more stays on. With 35 of 35, it turns off
        // and the no-more flag is set.
        if (viewModel.getOrderItemCount() < viewModel.total){
            binding.fragmentServiceOrderRefresh.setEnableLoadMore(true);
            viewModel.setShowNoMore(false);
        }else {
            binding.fragmentServiceOrderRefresh.setEnableLoadMore(false);
            viewModel.setShowNoMore(true);
        }
    }

    private void contentUIChange(String error){
        if(StringUtils.isEmpty(error)){
            if (viewModel.getOrderItemCount() > 0) {
                binding.fragmentServiceOrderProgress.showContent();
            } else {
                binding.fragmentServiceOrderProgress.showEmpty(R.mipmap.img_order_empty, "这里还没有订单，快去首页看看吧");
            }
        }else {
            // A failure on page 1 shows a full error view whose retry button requests page 1
            // again. A failure on a later page keeps the shown rows and undoes the increment made
            // in onLoadMore.
            if (viewModel.page == 1) {
                binding.fragmentServiceOrderProgress.showError(error, "刷新", view -> {
                    binding.fragmentServiceOrderProgress.showLoading();
                    viewModel.orderList();
                });
            } else {
                viewModel.page-=1;
            }
        }
    }

}
