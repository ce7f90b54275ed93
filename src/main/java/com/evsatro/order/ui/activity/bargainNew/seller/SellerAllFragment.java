/*
 * Shows a seller's bargain orders for one status tab, paging results from the ViewModel into a
 * RecyclerView and turning row button taps into confirmation dialogs that call ViewModel actions.
 * newInstance stores the status and tab index as arguments, initParam copies them into fields, and
 * onResume starts a page-1 load whose result comes back through the contentType LiveData, whose
 * value selects the content, empty or error view. For tab index 2 a bar of three pay-status
 * filters (PAID, NOT_PAID, CANCELLED) is shown, and the ViewModel's badge data puts counts on
 * those filters. A message-bus search subscription, registered in initUi and removed in onDestroy,
 * also reloads the list.
 */
package com.evsatro.order.ui.activity.bargainNew.seller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentSellerAllBinding;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.ui.adapter.BargainSellerAdapter;
import com.evsatro.order.ui.dialog.BargainSellerDialogBuilder;
import com.evsatro.order.ui.dialog.QuoteSettingDialog;
import com.evsatro.order.ui.dialog.SellerCounterOfferDialog;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemBtnListener so the adapter forwards each row's button tap, with the button text
 * and the row's entity, to onItemBtn.
 */
public class SellerAllFragment extends BaseFragment<FragmentSellerAllBinding, SellerAllViewModel> implements BargainSellerAdapter.OnItemBtnListener {

    /**
     * Order status taken from the arguments and pushed into viewModel.orderStatus in initUi; stays
     * null when the fragment has no arguments.
     */
    private String status;

    /**
     * Tab index from the arguments; only the value 2 shows the pay-status bar in onResume, and it
     * stays 0 without arguments.
     */
    private int index;
    private BargainSellerAdapter bargainSellerAdapter;
    // 订单状态默认已付款
    private String bargainOrderPayStatus = "PAID";
    /**
     * The three badges are created lazily by dealDot on the first badge data, bound to rela1,
     * rela2 and rela3, and reused afterwards.
     */
    Badge bargainPayedDotNum;  //已付款
    Badge bargainPayingDotNum;  //未付款
    Badge bargainPayCancel;     //已取消

    TranslateAnimation translateAnimation;

    /**
     * 创建页面，通过参数传入订单状态和页面下标，在 initParam() 中读取
     */
    public static SellerAllFragment newInstance(String status,int index) {
        // The keys "status" and "index" must match the ones initParam reads back.
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putInt("index", index);
        SellerAllFragment fragment = new SellerAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_seller_all;
    }

    /**
     * 返回 ViewModel 的绑定变量 ID
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // Builds the list with this fragment as the adapter's button listener and a vertical
        // linear layout.
        super.initUi();
        // 列表点击监听
        bargainSellerAdapter = new BargainSellerAdapter(mContext);
        bargainSellerAdapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.AllRecycle.setLayoutManager(linearLayoutManager);
        binding.AllRecycle.setAdapter(bargainSellerAdapter);
        // Gives the ViewModel this tab's status so later list requests carry it.
        viewModel.orderStatus.set(status);

        // 设置订单支付状态
        bargainOrderPayStatus = "PAID";
        viewModel.bargainOrderPayStatus.set(bargainOrderPayStatus);

        // Selected chip gets the style_ffeeee background with colorE60F0F text, the other two get
        // the neutral style; each click handler in initData repeats this three-way styling for its
        // own chip.
        binding.buyerHasPay.setBackgroundResource(R.drawable.style_ffeeee_round8);
        binding.buyerHasPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
        binding.buyerWaitPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
        binding.buyerWaitPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
        binding.textAlreadyCancel.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
        binding.textAlreadyCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));

        registerMessenger();
    }

    /**
     * Subscribes this fragment under the key "main_bargain_order_seller_search"; onDestroy
     * unregisters the same key, so both strings must stay identical.
     */
    public void registerMessenger() {
        // 议价搜索输入框改变
        Messenger.getDefault().register(this, "main_bargain_order_seller_search", JSONObject.class, keyName -> {
            // The keyboard is hidden before parsing, so it closes even when the payload is
            // unusable.
            ScreenUtils.hiddenKeyBoard(mActivity);
            try {
                // A payload without "searchCount" throws JSONException, which is caught and
                // printed, so the search text is not updated and no reload happens.
                String searchText = keyName.getString("searchCount");
                viewModel.searchTextCount.set(searchText);
                // Reloads from page 1 so the adapter's rows are replaced with the search result
                // rather than appended to.
                load();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Slides a view vertically by its own height over 500 ms: with isCome true it moves from one
     * height above into place and keeps the final frame; with false it moves from place to one
     * height above. Static and uses no fields, so any view can be passed.
     */
    public static void executeAnimation(boolean isCome, View targetView) {
        if (isCome) {
            //从上往下进入并显示
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
            );
            animation.setDuration(500); //设置动画时间
            animation.setFillAfter(true); //使控件停留在最后一帧
            //targetView是要执行动画的控件
            targetView.startAnimation(animation);
            // Visibility is set right after the animation starts, VISIBLE on the way in and GONE
            // on the way out.
            targetView.setVisibility(View.VISIBLE);
        } else {
            //从下往上收起并隐藏
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
            );
            animation.setDuration(500); //设置动画时间
            animation.setFillAfter(false);
            //targetView是要执行动画的控件
            targetView.startAnimation(animation);
            targetView.setVisibility(View.GONE);
        }

    }


    @Override
    public void initParam() {
        // Without arguments, status stays null and index stays 0, so the pay-status bar is hidden.
        if (getArguments() != null) {
            status = getArguments().getString("status"); //这里获取传递过来的数据
            index = getArguments().getInt("index");
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every result first stops both the refresh and load-more spinners; an empty value means
        // success, "暂无相关数据" (no related data) means an empty result, and any other text is an
        // error message.
        viewModel.contentType.observe(this, typeText -> {
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            if (TextUtils.isEmpty(typeText)) {
                //请求成功
                binding.arentLinea.showContent();
                // Page 1 or lower replaces the adapter's rows with listBeans; a higher page
                // appends them, so after two load-mores page 3's rows are added below the first
                // two pages.
                if (viewModel.page <= 1) {
                    bargainSellerAdapter.setEntities(viewModel.listBeans);
                } else {
                    bargainSellerAdapter.addData(viewModel.listBeans);
                }

                // Load-more is switched off once the current page equals totalPages: with
                // totalPages 3, page 3 disables it while page 2 leaves it enabled.
                if (viewModel.page == viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }

            } else if (typeText.equals("暂无相关数据")) {
                // With totalPages 0, or page still within totalPages, the empty view is shown; a
                // page past totalPages, which a load-more beyond the end produces, only disables
                // load-more and keeps the rows already shown.
                if (viewModel.totalPages == 0) {
                    binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有收到过砍价哦～");
                } else if (viewModel.page <= viewModel.totalPages) {
                    binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有收到过砍价哦~");
                } else {
                    binding.rcRefresh.setEnableLoadMore(false);
                }
            } else {
                // The error text is shown with a "刷新" (refresh) button that reloads page 1.
                binding.arentLinea.showError(typeText, "刷新", v -> load());
            }
        });

        //议价角标
        viewModel.bargainDotEntityMutableLiveData.observe(this, data -> dealDot(data));

        //其他地方接到的刷新
        viewModel.refreshPage.observe(this, data -> load());
    }

    @Override
    public void initData() {
        // Context and activity are handed to the ViewModel here; showOrderDialog later builds its
        // dialog from viewModel.getContext().
        super.initData();
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);

        // 点击已付款
        binding.buyerHasPay.setOnClickListener(v -> {
            binding.buyerHasPay.setBackgroundResource(R.drawable.style_ffeeee_round8);
            binding.buyerHasPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            binding.buyerWaitPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.buyerWaitPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            binding.textAlreadyCancel.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.textAlreadyCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));

            bargainOrderPayStatus = "PAID";
            viewModel.bargainOrderPayStatus.set(bargainOrderPayStatus);
            // The PAID and CANCELLED handlers call bargainDotClean with the new status before
            // reloading; the NOT_PAID handler reloads without it.
            viewModel.bargainDotClean(false, bargainOrderPayStatus);
            load();
        });

        // 点击未付款
        binding.buyerWaitPay.setOnClickListener(v -> {
            binding.buyerWaitPay.setBackgroundResource(R.drawable.style_ffeeee_round8);
            binding.buyerWaitPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            binding.buyerHasPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.buyerHasPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            binding.textAlreadyCancel.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.textAlreadyCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));

            bargainOrderPayStatus = "NOT_PAID";
            viewModel.bargainOrderPayStatus.set(bargainOrderPayStatus);
            load();
        });

        // 点击已取消
        binding.textAlreadyCancel.setOnClickListener(v -> {
            binding.textAlreadyCancel.setBackgroundResource(R.drawable.style_ffeeee_round8);
            binding.textAlreadyCancel.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            binding.buyerWaitPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.buyerWaitPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            binding.buyerHasPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.buyerHasPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));

            bargainOrderPayStatus = "CANCELLED";
            viewModel.bargainOrderPayStatus.set(bargainOrderPayStatus);
            viewModel.bargainDotClean(false, bargainOrderPayStatus);
            load();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // index 为 2 时显示支付状态
        if (index == 2) {
            binding.linearPayStatus.setVisibility(View.VISIBLE);
            executeAnimation(true, binding.linearPayStatus);
            viewModel.bargainDot(); //获取角标数量
            if (!TextUtils.isEmpty(bargainOrderPayStatus)) {
                if (bargainOrderPayStatus.equals("PAID")) {
                    viewModel.bargainDotClean(false, bargainOrderPayStatus);
                }
            }
        } else {
            binding.linearPayStatus.setVisibility(View.GONE);
        }

        // The loading view and a page-1 load run on every resume, so returning to the fragment
        // always fetches fresh first-page data.
        binding.arentLinea.showLoading();
        load();

        // Load-more bumps the page before fetching, so the contentType observer sees a page above
        // 1 and appends.
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout1 -> {
            viewModel.page = viewModel.page + 1;
            viewModel.bargainList();
        });
        // Pull-to-refresh reloads page 1 and also fetches badge counts, on any tab index.
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            load();
            viewModel.bargainDot(); //获取角标数量
        });
    }

    private void load() {
        // Page is reset before the request so the observer replaces the adapter's contents instead
        // of appending.
        viewModel.page = 1;
        viewModel.bargainList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this, "main_bargain_order_seller_search");
    }


    /**
     * Updates the three filter badges from one entity: a count above 99 shows "99+", a positive
     * count shows the number, and zero or below clears the badge by setting null text. For example
     * 120 gives "99+", 5 gives "5", 0 clears it. Each badge is created on first use, so the
     * following null checks pass once creation has run.
     */
    private void dealDot(BargainDotEntity entity) {
        if (bargainPayedDotNum == null) {  //已付款
            bargainPayedDotNum = new QBadgeView(mContext)
                    .bindTarget(binding.rela1)//绑定目标控件
                    .setGravityOffset(0, 0, false)//角标偏移（基于右上角）
                    .setBadgeTextSize(10, true)
                    .setShowShadow(false);
        }

        if (bargainPayedDotNum != null) {
            //显示角标
            if (entity.getBargainPayedDotNum() > 0) {
                bargainPayedDotNum.setBadgeText(entity.getBargainPayedDotNum() > 99 ? "99+" : String.valueOf(entity.getBargainPayedDotNum()));
            } else {
                try {
                    // The cast gives the null argument a String type, and any exception from
                    // clearing the text is swallowed so the remaining badges still update.
                    bargainPayedDotNum.setBadgeText((String) null);
                } catch (Exception e) {
                }
            }


            if (bargainPayingDotNum == null) {   //未付款
                bargainPayingDotNum = new QBadgeView(mContext)
                        .bindTarget(binding.rela2)//绑定目标控件
                        .setGravityOffset(0, 0, false)//角标偏移（基于右上角）
                        .setBadgeTextSize(10, true)
                        .setShowShadow(false);
            }

            if (bargainPayingDotNum != null) {
                //显示角标
                if (entity.getBargainPayingDotNum() > 0) {
                    bargainPayingDotNum.setBadgeText(entity.getBargainPayingDotNum() > 99 ? "99+" : String.valueOf(entity.getBargainPayingDotNum()));
                } else {
                    try {
                        bargainPayingDotNum.setBadgeText((String) null);
                    } catch (Exception e) {
                    }
                }


                if (bargainPayCancel == null) {   //已取消
                    bargainPayCancel = new QBadgeView(mContext)
                            .bindTarget(binding.rela3)//绑定目标控件
                            .setGravityOffset(0, 0, true)//角标偏移（基于右上角）
                            .setBadgeTextSize(10, true)
                            .setShowShadow(false);
                }

                if (bargainPayCancel != null) {
                    //显示角标
                    if (entity.getBargainPayCancel() > 0) {
                        bargainPayCancel.setBadgeText(entity.getBargainPayCancel() > 99 ? "99+" : String.valueOf(entity.getBargainPayCancel()));
                    } else {
                        try {
                            bargainPayCancel.setBadgeText((String) null);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * 还价弹窗
     *
     * @param code
     * @param entity
     */
    private void showOrderDialog(String code, BuyerOrderDetailsEntity entity) {
        // Opens the counter-offer input, prefilled with code. A non-empty amount leads to a
        // confirmation dialog; an empty amount does nothing. "再考虑一下" (think again) logs a click
        // and reopens this method with the entered amount as the new prefill, so the seller edits
        // the same value; "确认还价" (confirm counter-offer) logs isOpen and sends the order id,
        // amount and flag to sellerCounterlV3.
        new SellerCounterOfferDialog(viewModel.getContext(), entity, code)
                .setListener(money -> {
                    if (!TextUtils.isEmpty(money)) {
                        new BargainSellerDialogBuilder(getContext(), entity)
                                .title("还价")
                                .cancelText("再考虑一下")
                                .price(money)
                                .setCancelOnClickListener(v -> {
                                    MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BARGAIN_COUNTER_OFFER_CONSIDER, "");
                                    showOrderDialog(money, entity);

                                })
                                .sureText("确认还价")
                                .setSureOnClickListener(isOpen -> {
                                    if (isOpen) {
                                        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BARGAIN_COUNTER_OFFER_AGREE, "true");
                                    } else {
                                        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BARGAIN_COUNTER_OFFER_AGREE, "false");
                                    }

                                    // The id is turned into a string by concatenation before being
                                    // passed on.
                                    viewModel.sellerCounterlV3(entity.getId() + "", money, isOpen);
                                })
                                .build()
                                .show();
                    }
                })
                .show();
    }

    /**
     * 列表按钮点击
     *
     * @param Money 按钮文字
     */
    @Override
    public void onItemBtn(int p, String Money, BuyerOrderDetailsEntity entity) {
        // Dispatches on the button text shown on the row; empty text or any label not listed below
        // does nothing.
        if (!TextUtils.isEmpty(Money)) {
            switch (Money) {
                case "拒绝":
                    // For reject, the cancel-side button "拒绝报价" (reject quote) carries the action
                    // and the confirm-side "再考虑一下" (think again) does nothing, so the two button
                    // roles are reversed here.
                    new BargainSellerDialogBuilder(getContext(), entity)
                            .title("拒绝报价")
                            .price(entity.getBuyerPrice())
                            .cancelText("拒绝报价")
                            .setCancelOnClickListener(v -> {
                                viewModel.sellerRefuselV3(entity.getId() + "");
                            })
                            .sureText("再考虑一下")
                            .setSureOnClickListener(i -> {
                            })
                            .build()
                            .show();
                    break;
                case "同意报价":
                    // Agreeing shows the buyer's price; the cancel side only logs a click, while
                    // the confirm side logs isOpen as "true" or "false" and calls sellerAgreeV3.
                    new BargainSellerDialogBuilder(getContext(), entity)
                            .title("同意报价")
                            .price(entity.getBuyerPrice())
                            .cancelText("再考虑一下")
                            .setCancelOnClickListener(v -> {
                                MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BARGAIN_QUOTE_CONSIDER, "");
                            })
                            .sureText("同意报价")
                            .setSureOnClickListener(isOpen -> {
                                if (isOpen) {
                                    MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BARGAIN_QUOTE_AGREE, "true");
                                } else {
                                    MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BARGAIN_QUOTE_AGREE, "false");
                                }
                                viewModel.sellerAgreeV3(entity.getId() + "", isOpen);

                            })
                            .build()
                            .show();
                    break;
                case "还价":
                    // A counter-offer from the list starts with an empty prefill; later rounds
                    // reuse the amount typed before.
                    showOrderDialog("", entity);
                    break;
                case "结束砍价":
                    // Ending the bargain shows the seller's price, and the cancel-side "确认结束"
                    // (confirm end) button is the one that calls sellerCancelV3.
                    new BargainSellerDialogBuilder(getContext(), entity)
                            .title("结束砍价")
                            .price(entity.getSellerPrice())
                            .cancelText("确认结束")
                            .setCancelOnClickListener(v -> {
                                viewModel.sellerCancelV3(entity.getId() + "");
                            })
                            .sureText("再考虑一下")
                            .setSureOnClickListener(isOpen -> {
                            })
                            .build()
                            .show();
                    break;
                // 联系客服
                case "联系客服":
                    // Contacting support needs only the order id as a string.
                    viewModel.linkCustomer(entity.getId() + "");
                    break;
                // 设置
                case "去设置":
                    // The settings dialog gets the bargain price formatted by
                    // AmountUtils.getAmount, plus the entity's game, catalogue, auto-agree and
                    // price fields; onSure passes the chosen amount, the on/off flag and the
                    // lowest-price value with its flag to sellerAutoAgree together with the
                    // entity's goods number.
                    new QuoteSettingDialog(getContext(),
                            AmountUtils.getAmount(entity.getBargainPrice()),
                            entity.getGameId(),
                            entity.getGoodsCatalogueId(),
                            entity.getAutoAgree(),
                            entity.getGoodsPrice(),
                            entity.getAutoAgreePrice(),
                            entity)
                            .setmListener(new QuoteSettingDialog.OnInputPriceDailogListener() {
                                @Override
                                public void onSure(String mAmount, boolean mIsOpen, String mLowestPrice, boolean isLowestPrice) {
                                    viewModel.sellerAutoAgree(mAmount, entity.getGoodsNo(), mIsOpen, mLowestPrice,
                                            isLowestPrice);
                                }
                            })
                            .show();

                    break;
            }

        }
    }
}
