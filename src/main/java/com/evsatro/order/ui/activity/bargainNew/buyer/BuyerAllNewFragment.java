/*
 * Shows one tab of a buyer's bargain orders as a paged, pull-to-refresh list, with an optional row
 * of three pay-status filters that carry count badges. The fragment reads status and index from
 * its arguments and passes status and the chosen pay status to the view model. Each reload sets
 * the view model's page to 1 and calls bargainList, and the contentType observer then picks
 * content, empty, error or end-of-list handling from the result. Search events arrive through
 * Messenger and reload only the fragment whose index matches. Item buttons are dispatched by their
 * label text to view-model calls, several behind confirmation dialogs.
 */
package com.evsatro.order.ui.activity.bargainNew.buyer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentBargainAllNewBinding;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.ui.adapter.BargainBuyerAdapter;
import com.evsatro.order.ui.dialog.BargainBuyerDialogBuilder;
import com.evsatro.order.ui.dialog.BuyerReQuoteDialog;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 砍价采购订单列表
 */
public class BuyerAllNewFragment extends BaseFragment<FragmentBargainAllNewBinding, BuyerAllNewViewModel> implements BargainBuyerAdapter.OnItemBtnListener {
    /**
     * Created in initUi with this fragment as its button listener, so taps on item buttons come
     * back to onItemBtn.
     */
    private BargainBuyerAdapter bargainBuyerAdapter;
    TranslateAnimation translateAnimation;
    /**
     * Both values come from the arguments in initParam. status is passed to the view model as
     * orderStatus, and index picks which search events apply and whether the pay-status row is
     * shown.
     */
    private String status;
    private int index;

    /**
     * Created on the first dealDot call and reused afterwards, so each target view gets only one
     * badge.
     */
    Badge bargainPayingDotNum, bargainPayedDotNum, bargainPayCancel;//待支付  已支付  已取消

    /**
     * The keys written here must match the ones initParam reads back.
     */
    public static BuyerAllNewFragment newInstance(String status, int index) {
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putInt("index", index);
        BuyerAllNewFragment fragment = new BuyerAllNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bargain_all_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        bargainBuyerAdapter = new BargainBuyerAdapter(mContext);
        bargainBuyerAdapter.setListener(this);
        //设置列表管理器
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.AllRecycle.setLayoutManager(manager);
        binding.AllRecycle.setAdapter(bargainBuyerAdapter);
        // Order status and the default NOT_PAID filter are set before the first load in onResume,
        // so the first request already carries them.
        viewModel.orderStatus.set(status);
        viewModel.bargainOrderPayStatus.set("NOT_PAID");
        // The highlight given to the wait-pay button here matches the NOT_PAID value set just
        // above, and the same pattern is repeated by the click handlers in initData.
        binding.textWaitPay.setBackgroundResource(R.drawable.style_ffeeee_round8);
        binding.textWaitPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
        binding.textAlreadyPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
        binding.textAlreadyPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
        binding.textAlreadyCancel.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
        binding.textAlreadyCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
        // The listener is removed in onDestroy with the same key.
        registerMessenger();
    }

    public void registerMessenger() {
        // The payload is expected to hold searchCount and index. If either key is missing, a
        // JSONException is printed and no reload happens.
        Messenger.getDefault().register(this, "main_bargain_order_buyer_search", JSONObject.class, value -> {
            // The keyboard is hidden for every search event, including events meant for other
            // tabs.
            ScreenUtils.hiddenKeyBoard(mActivity);
            try {
                String searchCount = value.getString("searchCount");
                int targetIndex = value.getInt("index");
                // Every tab receives the same event, and only the one whose index equals the sent
                // index stores the search text and reloads from page 1.
                if (index == targetIndex) {
                    viewModel.searchTextCount.set(searchCount);
                    load();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 执行动画
     */
    public static void executeAnimation(boolean isShow, View view) {
        // The view slides from one full height above its place (-1.0 of its own height) down to 0
        // over 500 ms. setFillAfter(true) keeps it at the end position.
        if (isShow == true) {
            // 自上而下滑入
            TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        } else {
            // 向上滑出
            TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
            animation.setDuration(500);
            animation.setFillAfter(false);
            view.startAnimation(animation);
            view.setVisibility(View.GONE);
        }

    }

    @Override
    public void initParam() {
        // With no arguments, status stays null and index stays 0.
        if (getArguments() != null) {
            status = getArguments().getString("status");
            index = getArguments().getInt("index");
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // An empty result means success. The text "暂无相关数据" means no data, and any other text is
        // treated as an error message.
        viewModel.contentType.observe(this, s -> {
            //所有的数据加载完毕后
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            if (!TextUtils.isEmpty(s)) {
                if (s.equals("暂无相关数据")) {
                    // totalPages 0 means nothing was found at all, so the empty view is shown.
                    if (viewModel.totalPages == 0) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有发起过砍价哦～");
                    } else if (viewModel.page > viewModel.totalPages) {
                        binding.rcRefresh.setEnableLoadMore(false);
                    } else {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有发起过砍价哦～");
                    }
                } else {
                    //加载失败
                    binding.arentLinea.showError(s, "刷新", v -> load());
                }
            } else {
                binding.arentLinea.showContent();
                // Page 1 replaces the adapter data, and later pages append to it.
                if (viewModel.page <= 1) {
                    bargainBuyerAdapter.setEntities(viewModel.listBeans);
                } else {
                    bargainBuyerAdapter.addData(viewModel.listBeans);
                }
                // Paging is switched off only when page equals totalPages. For example, with 3
                // pages, pages 1 and 2 keep it on and page 3 turns it off.
                if (viewModel.page == viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }
        });

        viewModel.bargainDotEntityMutableLiveData.observe(this, bargainDotEntity -> dealDot(bargainDotEntity));

        // Any value posted here reloads the list from page 1.
        viewModel.refreshPage.observe(this, o -> {
            load();
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The view model gets its context and activity here, before any click handler below can
        // call into it.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        // Each filter highlights itself, greys the other two, sets bargainOrderPayStatus and
        // reloads from page 1.
        binding.textWaitPay.setOnClickListener(view -> {
            binding.textWaitPay.setBackgroundResource(R.drawable.style_ffeeee_round8);
            binding.textWaitPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            binding.textAlreadyPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.textAlreadyPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            binding.textAlreadyCancel.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.textAlreadyCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            viewModel.bargainOrderPayStatus.set("NOT_PAID");
            load();
        });

        binding.textAlreadyPay.setOnClickListener(view -> {
            binding.textAlreadyPay.setBackgroundResource(R.drawable.style_ffeeee_round8);
            binding.textAlreadyPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            binding.textWaitPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.textWaitPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            binding.textAlreadyCancel.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.textAlreadyCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            viewModel.bargainOrderPayStatus.set("PAID");
            // The PAID and CANCELLED filters also call bargainDotClean with their own status,
            // while NOT_PAID does not.
            viewModel.bargainDotClean(true, "PAID");
            load();
        });
        binding.textAlreadyCancel.setOnClickListener(view -> {
            binding.textAlreadyCancel.setBackgroundResource(R.drawable.style_ffeeee_round8);
            binding.textAlreadyCancel.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            binding.textAlreadyPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.textAlreadyPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            binding.textWaitPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.textWaitPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            viewModel.bargainOrderPayStatus.set("CANCELLED");
            viewModel.bargainDotClean(true, "CANCELLED");
            load();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the tab with index 2 shows the pay-status row, slides it in and fetches the badge
        // counts. Other tabs hide the row.
        if (index == 2) {
            binding.linearPayStatus.setVisibility(View.VISIBLE);
            executeAnimation(true, binding.linearPayStatus);
            viewModel.bargainDot();
        } else {
            binding.linearPayStatus.setVisibility(View.GONE);
        }
        // Each resume shows the loading placeholder and reloads page 1, so returning from another
        // screen refreshes the list.
        binding.arentLinea.showLoading();
        load();
        // These listeners are set again on every resume, and each new one replaces the previous
        // one.
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            viewModel.page++;
            viewModel.bargainList();
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> load());
    }

    private void load() {
        // Resetting the page to 1 makes the observer replace the list instead of appending to it.
        viewModel.page = 1;
        viewModel.bargainList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this, "main_bargain_order_buyer_search");
    }

    private void dealDot(BargainDotEntity bargainDotEntity) {
        // The same steps are repeated for the three badges, bound to rela1, rela2 and rela3. A
        // count above 0 is shown as text capped at "99+" (150 gives "99+", 7 gives "7"). A count
        // of 0 or less clears the text by passing null, and any exception from that call is
        // swallowed.
        if (bargainPayingDotNum == null)
            bargainPayingDotNum = new QBadgeView(mContext).bindTarget(binding.rela1).setGravityOffset(0, 0f, false).setBadgeTextSize(10, true).setShowShadow(false);
        if (bargainPayingDotNum != null) {
            if (bargainDotEntity.getBargainPayingDotNum() > 0)
                bargainPayingDotNum.setBadgeText(bargainDotEntity.getBargainPayingDotNum() > 99 ? "99+" : String.valueOf(bargainDotEntity.getBargainPayingDotNum()));
            else {
                try {
                    bargainPayingDotNum.setBadgeText(null);
                } catch (Exception e) {

                }
            }
        }
        if (bargainPayedDotNum == null)
            bargainPayedDotNum = new QBadgeView(mContext).bindTarget(binding.rela2).setGravityOffset(0, 0f, false).setBadgeTextSize(10, true).setShowShadow(false);
        if (bargainPayedDotNum != null) {
            if (bargainDotEntity.getBargainPayedDotNum() > 0)
                bargainPayedDotNum.setBadgeText(bargainDotEntity.getBargainPayedDotNum() > 99 ? "99+" : String.valueOf(bargainDotEntity.getBargainPayedDotNum()));
            else {
                try {
                    bargainPayedDotNum.setBadgeText(null);
                } catch (Exception e) {

                }
            }
        }
        if (bargainPayCancel == null)
            bargainPayCancel = new QBadgeView(mContext).bindTarget(binding.rela3).setGravityOffset(0, 0f, false).setBadgeTextSize(10, true).setShowShadow(false);
        if (bargainPayCancel != null) {
            if (bargainDotEntity.getBargainPayCancel() > 0)
                bargainPayCancel.setBadgeText(bargainDotEntity.getBargainPayCancel() > 99 ? "99+" : String.valueOf(bargainDotEntity.getBargainPayCancel()));
            else {
                try {
                    bargainPayCancel.setBadgeText(null);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onItemBtn(int position, String btnType, BuyerOrderDetailsEntity data) {
        // A null or empty label does nothing. Otherwise the switch matches the button's display
        // text exactly.
        if (!TextUtils.isEmpty(btnType)) {
            switch (btnType) {
                case "立即购买":
                    // For type 1, findUserInfo always gets the IM user id, and it gets the goods
                    // number only when the item has no order number yet.
                    if (data.getBargainOrderType() == 1) {
                        if (!TextUtils.isEmpty(data.getOrderNo())) {
                            viewModel.findUserInfo(data.getImUserId(), null);
                        } else {
                            viewModel.findUserInfo(data.getImUserId(), data.getGoodsNo());
                        }
                    } else if (data.getBargainOrderType() == 2) {
                        if (!TextUtils.isEmpty(data.getOrderNo())) {
                            ARouter.getInstance().build("/order/OrderDetailsBuyer").withString("orderNo", data.getOrderNo()).navigation();
                        } else {
                            GoodsDetailsEntity goodsDetailsEntity = new GoodsDetailsEntity();
                            goodsDetailsEntity.setTitle(data.getTitle());
                            goodsDetailsEntity.setSimpleMessage(data.getSimpleMessage());
                            goodsDetailsEntity.setGoodsImg(data.getGoodsImg());
                            goodsDetailsEntity.setOrderType("BARGAIN");
                            goodsDetailsEntity.setGameId(data.getGameId());
                            goodsDetailsEntity.setCompensation(data.isCompensation());
                            goodsDetailsEntity.setPrice(data.getTransactionPrice());
                            goodsDetailsEntity.setOriginalPrice(data.getGoodsPrice());
                            ARouter.getInstance().build("/goods/CreateOrderBargain").withString("goodsNo", data.getGoodsNo()).withString("bargainOrderNo", data.getBargainOrderNo()).withSerializable("goodsInfo", goodsDetailsEntity).navigation();
                        }
                    }
                    break;
                case "拒绝":
                    // In this dialog the refusal is bound to the cancel button, which is labelled
                    // "拒绝还价" and shows a loading indicator before calling refuseV3. The sure
                    // button, labelled "再考虑一下", only closes the dialog.
                    new BargainBuyerDialogBuilder(getContext(), data)
                            .title("拒绝还价")
                            .cancelText("拒绝还价")
                            .sureText("再考虑一下")
                            .setSureOnClickListener(view -> {
                            })
                            .setCancelOnClickListener(view -> {
                                Loading.showLoading(mContext);
                                viewModel.refuseV3(data.getId() + "");
                            }).build().show();
                    break;
                case "再次报价":
                    // The first re-quote dialog opens with an empty price.
                    showReQuoteDialog("", data);
                    break;
                case "同意还价":
                    // Here the roles are the usual ones: the sure button agrees through agreeV3,
                    // with the whole row passed along, and the cancel button does nothing.
                    new BargainBuyerDialogBuilder(getContext(), data)
                            .title("同意还价")
                            .cancelText("再考虑一下")
                            .setCancelOnClickListener(view -> {

                            })
                            .sureText("同意还价")
                            .setSureOnClickListener(view -> {
                                viewModel.agreeV3(data.getId() + "", data);
                            })
                            .build().show();
                    break;
                case "联系客服":
                    // This runs at once, with no dialog, using the row id as text.
                    viewModel.linkCustomer(data.getId() + "");
                    break;
                case "放弃砍价":
                    // As with refusal, the confirming action "确认放弃" sits on the cancel button and
                    // calls cancelV3, while the sure button only closes the dialog.
                    new BargainBuyerDialogBuilder(getContext(), data)
                            .title("放弃砍价")
                            .cancelText("确认放弃")
                            .sureText("再考虑一下")
                            .setSureOnClickListener(view -> {
                            })
                            .setCancelOnClickListener(view -> viewModel.cancelV3(data.getId() + ""))
                            .build().show();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 再次报价
     */
    private void showReQuoteDialog(String price, BuyerOrderDetailsEntity data) {
        // The entered price opens a confirmation dialog. "再考虑一下" reopens this input dialog with
        // the price already filled in, and the loop can repeat, each round with new dialog
        // instances. "确认报价" sends the price through buyerAgainV3.
        new BuyerReQuoteDialog(mContext, data, price).setListener(price12 -> {
            // 输入报价后弹出确认框，取消时带着已输入的报价重新打开输入框
            new BargainBuyerDialogBuilder(getContext(), data)
                    .title("再次报价")
                    .price(price12)
                    .cancelText("再考虑一下")
                    .setCancelOnClickListener(view -> {
                        showReQuoteDialog(price12, data);
                    })
                    .sureText("确认报价")
                    .setSureOnClickListener(view -> {
                        viewModel.buyerAgainV3(data.getId() + "", price12);
                    }).build().show();
        }).show();


    }
}
