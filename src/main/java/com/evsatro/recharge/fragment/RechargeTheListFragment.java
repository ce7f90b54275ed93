/*
 * Shows a paged list of recharge orders filtered by an orderStatus string taken from the fragment
 * arguments. A pull-to-refresh, a load-more, a Messenger broadcast and the first visible start all
 * ask the view model for orders with that orderStatus. The replies arrive through LiveData
 * observers, which stop the refresh and load-more animations and switch the progress view between
 * content, error and empty. Tapping an item opens the order's detail page or the top-up center, or
 * starts a customer service chat. The chat path keeps the tapped order in customer, asks the view
 * model for user info, and opens the conversation when that info arrives.
 */
package com.evsatro.recharge.fragment;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.recharge.BR;
import com.evsatro.recharge.R;
import com.evsatro.recharge.activity.TopUpCenterActivity;
import com.evsatro.recharge.adapter.RechargeOrderAdapter;
import com.evsatro.recharge.databinding.FragemtRechargeTheListBinding;
import com.evsatro.recharge.entity.RechargeOrderListBean;
import com.evsatro.recharge.viewModel.RechargeTheListFragmentViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RechargeTheListFragment extends BaseFragment<FragemtRechargeTheListBinding, RechargeTheListFragmentViewModel> {

    /**
     * The "orderStatus" key written here is the one initUi reads back.
     */
    public static RechargeTheListFragment newInstance(String orderStatus) {
        RechargeTheListFragment fragment = new RechargeTheListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RechargeOrderAdapter adapter;

    private String orderStatus;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers during view creation, but the handler reads viewModel and orderStatus only
        // when a message arrives; onDestroy unregisters with the same key.
        registerMessenger();
        return R.layout.fragemt_recharge_the_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        try {
            // If the fragment was built without arguments the exception is swallowed, and
            // orderStatus stays null and is passed to the view model as null.
            orderStatus = getArguments().getString("orderStatus");
        } catch (Exception e) {
        }
        setRechargeOrderAdapter();
        //刷新加载
        binding.merchantInfoRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.getLoadMoreOrderList(orderStatus);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getRefreshOrderList(orderStatus);
            }
        });
    }

    public void registerMessenger() {
        // The Boolean payload is ignored, so every post on this key triggers a first-page reload.
        Messenger.getDefault().register(this, "main_recharge_order_list_switch", Boolean.class, b -> {
            viewModel.getRefreshOrderList(orderStatus);
        });
    }

    /**
     * Holds the order whose contact button was tapped last; the userInfo observer reads it when
     * the lookup returns, so a later tap replaces an earlier one.
     */
    private RechargeOrderListBean customer;

    private void setRechargeOrderAdapter() {
        adapter = new RechargeOrderAdapter();
        binding.rcData.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rcData.setAdapter(adapter);
        binding.rcData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(12);
                //最后一个item底部留白
                int copies = state.getItemCount() - 1;
                final int childLayoutPosition = parent.getChildLayoutPosition(view);
                // A view with no layout position gets no bottom gap.
                if (childLayoutPosition != RecyclerView.NO_POSITION) {
                    if (childLayoutPosition == copies) {
                        outRect.bottom = ConvertUtils.dp2px(12);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new RechargeOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RechargeOrderListBean bean, int position) {
                ARouter.getInstance()
                        .build("/Recharge/RechargeDetail")
                        .withString("orderNo", bean.getOrderNo())
                        .navigation();
                ClickEventTracker.trackClickEvent(view, "RechargeTheListActivity", null);
                PageViewEventTracker.trackPageViewEvent("/Recharge/RechargeRecord", "/Recharge/RechargeDetail");
            }

            @Override
            public void onBuyAgainClick(View view, RechargeOrderListBean bean, int position) {
                AppManager.getAppManager().finishActivity(TopUpCenterActivity.class);
                ARouter.getInstance().build("/Recharge/TopUpCenter").navigation();
                ClickEventTracker.trackClickEvent(view, "RechargeTheListActivity", null);
                PageViewEventTracker.trackPageViewEvent("/Recharge/RechargeRecord", "/Recharge/TopUpCenter");
            }

            @Override
            public void onContactCustomerServiceClick(View view, RechargeOrderListBean bean, int position) {
                ClickEventTracker.trackClickEvent(view, "RechargeTheListActivity", null);
                // A null order or an empty IM user id shows the toast and stops before any lookup
                // is started.
                if (bean == null || !StringUtils.isNotEmpty(bean.getImUserId())) {
                    Toaster.show("暂未开启客服服务");
                    return;
                }
                // Stored before the lookup because the userInfo observer needs the order's IM id,
                // order number, service type and status.
                customer = bean;
                viewModel.findUserInfo(bean.getImUserId());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.rechargeOrderListBean.observe(this, list -> {
            // Both animations are stopped because the observer cannot tell whether a refresh or a
            // load-more produced this list.
            binding.merchantInfoRefresh.finishRefresh();
            binding.merchantInfoRefresh.finishLoadMore();
            if (list != null) {
                // Replaces an error or empty view left by an earlier first page.
                binding.merchantInfoProgress.showContent();
                // A page shorter than 10 is taken as the last one; for example, 7 items stop
                // further load-more calls.
                if (list.size() < 10) {
                    binding.merchantInfoRefresh.setNoMoreData(true);
                }
                if (adapter != null) {
                    adapter.setData(list);
                }
            }
        });
        viewModel.showError.observe(this, b -> {
            binding.merchantInfoRefresh.finishRefresh();
            binding.merchantInfoRefresh.finishLoadMore();
            // On page 1, true shows an error view whose button reloads page 1, false shows the
            // empty view, and null changes nothing; on any later page, every value just marks that
            // no more data remains.
            int currentPage = viewModel.getPage();
            if (currentPage == 1) {
                if (b != null && b) {
                    binding.merchantInfoProgress.showError("加载失败", "刷新", v -> viewModel.getRefreshOrderList(orderStatus));
                } else if (b != null && !b) {
                    binding.merchantInfoProgress.showEmpty(R.mipmap.img_def_empty, "暂无充值数据");
                }
            } else {
                binding.merchantInfoRefresh.setNoMoreData(true);
            }
        });
        viewModel.userInfo.observe(this, userInfo -> {
            // A null or empty result is ignored without a message.
            if (userInfo == null || userInfo.size() == 0) {
                return;
            }
            // Checked again because this observer runs for any userInfo value, not only after a
            // contact tap.
            if (customer == null || !StringUtils.isNotEmpty(customer.getImUserId())) {
                Toaster.show("暂未开启客服服务");
                return;
            }
            // Any exception while building the user info or routing is caught and dropped, and the
            // user stays on the list.
            try {
                UserEntity userInfoData = userInfo.get(0);
                // The id is turned into a string, and a null head image gives a null Uri instead
                // of being parsed.
                UserInfo rongUserInfo = new UserInfo(userInfoData.getId() + "", userInfoData.getNickname(), userInfoData.getHeadImage() == null ? null : Uri.parse(userInfoData.getHeadImage()));
                // Cached so the chat screen can show this nickname and avatar for the id.
                RongUserInfoManager.getInstance().refreshUserInfoCache(rongUserInfo);
                Bundle bundle = new Bundle();
                //客服标识
                bundle.putBoolean("rechargeCustomerService", true);
                if (StringUtils.isNotEmpty(customer.getOrderNo())) {
                    // A prefilled message is added only when the order number is non-empty, the
                    // service type is PROXY and the status is PAY_SUCCESS.
                    if ("PROXY".equals(customer.getServiceType()) && customer.getOrderStatus().equals("PAY_SUCCESS")) {
                        bundle.putString("msgText", "我已支付成功，订单编号【" + customer.getOrderNo() + "】请尽快为我充值");
                    }
                }
                RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, customer.getImUserId(), bundle);
            } catch (Exception e) {
            }
        });
    }

    /**
     * lazyLoad is called both here and in onResume; whichever call finds both flags true starts
     * the single initial load.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /** 设置视图可用为true */
        isViewCreated = true;
        /** 调用lazyLoad()方法 */
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        //标记此fragment可见
        isVisibleToUser = true;
        //调用lazyLoad()方法
        lazyLoad();

    }

    @Override
    public void onPause() {
        // After the first load isViewCreated is already false, so resuming again does not reload
        // the list.
        super.onPause();
        //标记此fragment不可见
        isVisibleToUser = false;

    }

    @Override
    public void onDestroy() {
        // Uses the same key as registerMessenger, so broadcasts stop reaching this fragment after
        // it is destroyed.
        Messenger.getDefault().unregister(this, "main_recharge_order_list_switch");
        super.onDestroy();
    }

    /**
     * 判断进行懒加载
     */
    private boolean isViewCreated;
    /**
     * Set to true in onResume and false in onPause.
     */
    private boolean isVisibleToUser;

    private void lazyLoad() {
        /** 进行判断，当视图可用为true，可见为true，只进行一次懒加载，则赋值为false，不再重复加载数据*/
        if (isViewCreated && isVisibleToUser) {
            loadData();
            // Trace: onViewCreated sets created to true while visible is still false, so nothing
            // loads; onResume sets visible, the list loads, and created drops to false. A later
            // pause and resume loads nothing until onViewCreated runs again.
            isViewCreated = false;
        }
    }

    private void loadData() {
        // The initial load always requests the first page through the same call that refresh uses.
        viewModel.getRefreshOrderList(orderStatus);
    }

}
