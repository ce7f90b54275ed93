/*
 * Drives the personal-center screen. initUi sets up the view model, wires click listeners that log
 * tracking events and navigate through ARouter routes, and registers LiveData observers. On
 * resume, and whenever the fragment is shown again, it asks the view model to reload user-center
 * data and pending-payment orders. Those results come back through the observers to fill counters,
 * badges, the pending-payment bar and the module grid. marketingCardList is shared by two
 * observers, which keep a sign-in card first and promotion cards after it. Messenger subscriptions
 * made during setup are removed in onDestroy.
 */
package com.evsatro.user.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.common.MarketingCenterBean;
import com.evsatro.base.common.UserCenterEntiy;
import com.evsatro.base.common.UserCenterModulesEntiy;
import com.evsatro.base.common.WaitPayOrderItemVO;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.scan.ScanActivity;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.OfficialAccountFollowWrapper;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.SuccessfulPendingPaymentDialog;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.FragmentMeBinding;
import com.evsatro.user.ui.adapter.UserCenterConfigAdapter;
import com.evsatro.user.utils.CollectionBadgeHelper;

import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The fields binding, viewModel, mContext and mActivity used throughout are not declared here, so
 * they come from BaseFragment, typed by the layout binding and view-model parameters.
 */
public class MeFragment extends BaseFragment<FragmentMeBinding, MeFragmentViewModel> {
    /**
     * SharedPreferences key for a timestamp read in checkPermission; the default of 0 means
     * nothing was stored and ends that check early.
     */
    public static final String NOTICE_PERMISSION_DIALOG_TAG = "NOTICE_PERMISSION_DIALOG_TAG";

    /**
     * Ordered list handed to marketingCardAdapter through updateItems; index 0 is kept for the
     * sign-in card, and promotion cards follow it.
     */
    private List<MarketingCardItem> marketingCardList = new ArrayList<>();
    private MarketingCardAdapter marketingCardAdapter;
    /**
     * Created in initView and set to null in onDestroy, which is why every observer checks it for
     * null before use.
     */
    private UserCenterConfigAdapter userCenterConfigAdapter;
    /**
     * Only one timer is kept: setCountDownTimerText cancels the previous one before creating
     * another, and onDestroy cancels whatever is left.
     */
    private CountDownTimer countDownTimer;

    /* 公众号关注 */
    private final OfficialAccountFollowWrapper accountFollowWrapper = new OfficialAccountFollowWrapper();

    //是否展示
    private boolean isShowView = false;

    /**
     * Last value passed to onHiddenChanged; onResume skips the data reload while this is true,
     * because onHiddenChanged(false) performs that reload itself when the fragment reappears.
     */
    private boolean myHidden = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * initView runs before initObserve so that userCenterConfigAdapter already exists when the
     * first user-center or module values reach the observers; if it were still null, their null
     * checks would skip those values.
     */
    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        initView();

        initObserve();
    }


    private void initObserve() {
        // Observers use the fragment itself as lifecycle owner, so they stop receiving updates
        // once the fragment is destroyed.
        viewModel.userCenterEntiy.observe(this,userCenterEntiy -> {
            // A null entity skips every counter update, but the collection badge helper below is
            // still called with the null value.
            if (userCenterEntiy != null) {
                binding.tvNumberOfCollections.setText(String.valueOf(userCenterEntiy.getCollectionNumber()));
                binding.tvNumberOfViews.setText(String.valueOf(userCenterEntiy.getBrowseNumber()));
                binding.tvBalance.setText(format(userCenterEntiy.getBalanceAmount()));
                binding.tvCards.setText(String.valueOf(userCenterEntiy.getCouponCount()));
                // Positive counts above 99 are capped as text, e.g. 150 shows "99+" and 5 shows
                // "5"; zero or less hides the badge entirely.
                if (userCenterEntiy.getSellerTodoTotal() > 0) {
                    binding.tvSellNumber.setText(userCenterEntiy.getSellerTodoTotal() > 99 ? "99+" : userCenterEntiy.getSellerTodoTotal() + "");
                    binding.tvSellNumber.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSellNumber.setVisibility(View.GONE);
                }

                if (userCenterEntiy.getGoodsTodoTotal() > 0) {
                    binding.tvPublishNumber.setText(userCenterEntiy.getGoodsTodoTotal() > 99 ? "99+" : userCenterEntiy.getGoodsTodoTotal() + "");
                    binding.tvPublishNumber.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPublishNumber.setVisibility(View.GONE);
                }

                // The consult red dot gets the buyer and seller counts added together, e.g. 2
                // buyer plus 3 seller consults pass 5.
                if (userCenterConfigAdapter != null) {
                    userCenterConfigAdapter.addRedDot(userCenterEntiy.getConsultBuyerCount() + userCenterEntiy.getConsultSellerCount());
                }
            }
            // This call uses the view lifecycle owner rather than the fragment, and runs on every
            // emission including null.
            CollectionBadgeHelper.setupCollectionBadge(getViewLifecycleOwner(), binding.ivCollectionNewBadge, userCenterEntiy);
        });
        viewModel.couponDot.observe(this,visibility -> {
            // couponDot already carries a View visibility constant, so it is applied as is.
            binding.ivNewCoupons.setVisibility(visibility);
        });
        viewModel.isShowWaitPayOrders.observe(this,visibility -> {
            try {
                // The exposure event is logged on every VISIBLE emission, not once per screen; any
                // error while updating the views is printed and swallowed.
                if (visibility == View.VISIBLE) {
                    ExposureEventTracker.ExposureEvent("待支付模块曝光", "MeFragment", System.currentTimeMillis(), null);
                    binding.tvPendingPayment.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPendingPayment.setVisibility(View.GONE);
                }
                binding.waitPayOrder.setVisibility(visibility);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        viewModel.waitPayOrdersImg.observe(this,imgUrl -> {
        });

        viewModel.userCenterModulesEntiyList.observe(this,bannerBeanList -> {
            try {
                binding.recycler.setVisibility(View.VISIBLE);
                // The lambda argument is ignored and the list is read back from the LiveData; an
                // empty or null list leaves the grid contents untouched while the recycler is
                // still made visible.
                if (userCenterConfigAdapter != null && viewModel.userCenterModulesEntiyList != null && !CollectionUtil.isEmpty(viewModel.userCenterModulesEntiyList.getValue())) {
                    userCenterConfigAdapter.addData(viewModel.userCenterModulesEntiyList.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        viewModel.waitPayGameListLiveData.observe(this, itemText -> {

            // Exactly one order gets a title and a "去支付" button that logs a click and opens that
            // order's buyer detail page; if the order number is empty, the click only logs.
            if (itemText != null && itemText.size() == 1) {
                binding.tvWaitPayGameTitle.setText("您有" + 1 + "个待支付订单");
                WaitPayOrderItemVO waitPayOrderItemVO = itemText.get(0);

                binding.tvPayButton.setText("去支付");
                binding.tvPayButton.setOnClickListener(v -> {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("userId", PanZhiUtils.getUserId());
                    paramsMap.put("buttonName", "立即支付");
                    ClickEventTracker.trackClickEventNew("支付跳转按钮点击", "Button", "MeFragment", paramsMap);

                    if (!TextUtils.isEmpty(waitPayOrderItemVO.getOrderNo())) {
                        ARouter.getInstance()
                                .build("/order/OrderDetailsBuyer")
                                .withString("orderNo", waitPayOrderItemVO.getOrderNo())
                                .navigation();
                    }
                });
            } else if (itemText != null && itemText.size() > 1) {
                // With several orders the count is highlighted, and the button opens the order
                // list through the view model instead.
                String text = "您有" + itemText.size() + "笔待支付订单";
                SpannableString spannableString = new SpannableString(text);
                // The span starts after the two leading characters and covers as many characters
                // as the count has digits, e.g. 12 orders colour indices 2 to 4, which is the
                // "12".
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorE92D2D)), 2, 2 + String.valueOf(itemText.size()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvWaitPayGameTitle.setText(spannableString);

                binding.tvPayButton.setText("去查看");
                binding.tvPayButton.setOnClickListener(v -> {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("userId", PanZhiUtils.getUserId());
                    paramsMap.put("buttonName", "去查看");
                    ClickEventTracker.trackClickEventNew("支付跳转按钮点击", "Button", "MeFragment", paramsMap);
                    // This is the view model's buyerOrderList with tab 1, not this fragment's
                    // method of the same name, which the "bought" entry calls with 0.
                    viewModel.buyerOrderList(1);
                });
            } else {
                // A null or empty list hides the whole pending-payment container here, regardless
                // of the last isShowWaitPayOrders value.
                binding.waitPayOrder.setVisibility(View.GONE);
            }
        });
        // The subscription is removed in onDestroy; a null payload or a missing binding returns
        // early so no view is touched.
        Messenger.getDefault().register(this, "main_official_account_switch", Boolean.class, isShow -> {
            if (isShow == null || binding == null) {
                return;
            }
            binding.baseOfficialAccountFollow.setVisibility(isShow ? View.VISIBLE : View.GONE);
            // The follow-banner exposure is logged only while isShowView is true, that is between
            // onResume and onPause.
            if (isShow && isShowView) {
                accountFollowWrapper.onExposureEventTracker("引导关注微信公众号曝光", "MeFragment", "个人中心");
            }

        });
    }

    /**
     * Amounts above this value, after the scaling in format, switch to the ten-thousands form with
     * a "w" suffix.
     */
    private static final double THRESHOLD = 9999.99;
    /**
     * Parses the string as BigDecimal and multiplies by 100 before formatting, e.g. "12.5" becomes
     * 1250 and shows "1250", while "150" becomes 15000, is over the threshold, and shows "1.5w".
     * Input that StringUtils reports as empty, or that BigDecimal cannot parse, yields "".
     */
    public static String format(String number) {
        if (StringUtils.isEmpty(number)) {
            return "";
        }
        try {
            double num = new BigDecimal(number.trim())
                    .multiply(new BigDecimal("100"))
                    .doubleValue();
            return formatAmount(num);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * No rounding is applied, so whatever fraction the double holds after the division is printed
     * in full.
     */
    private static String formatAmount(double num) {
        if (num <= THRESHOLD) {
            return stripTrailingZeros(num);
        }
        double inTenThousands = num / 10000.0;
        return stripTrailingZeros(inTenThousands) + "w";
    }

    /**
     * BigDecimal.valueOf goes through the double's decimal string; stripTrailingZeros drops the
     * ".0", and toPlainString keeps 15000.0 as "15000" instead of the exponent form "1.5E+4".
     */
    private static String stripTrailingZeros(double num) {
        return BigDecimal.valueOf(num)
                .stripTrailingZeros()
                .toPlainString();
    }

    @Override
    public void initData() {
        // Only the module list is requested here; the result arrives through the
        // userCenterModulesEntiyList observer.
        viewModel.getUserCenterModules();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops follow-banner exposure events while the page is not in the foreground.
        isShowView = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The coupon dot, the notification-permission bar and the config are refreshed on every
        // resume, even while the fragment is hidden.
        viewModel.findCouponDot();
        checkPermission();
        ConfigUtils.getInstance().config(mContext);
        isShowView = true;
        // The user-center reload and page exposure run here only when not hidden; a hidden
        // fragment gets them from onHiddenChanged once shown.
        if (!myHidden) {
            viewModel.getUserCenterData();
            viewModel.getWaitPayOrders();
            ExposureEventTracker.ExposureEvent("个人中心页面曝光", "MeFragment", System.currentTimeMillis(), null);
        }

        setUserInfo();
        // The real-name banner exposure is logged on every resume for as long as the user is not
        // verified.
        if (PanZhiUtils.isRealName()) {
            binding.fragmentMeAuthLayout.setVisibility(View.GONE);
        } else {
            ExposureEventTracker.ExposureEvent("实名认证引导曝光", "MeFragment", System.currentTimeMillis(), null);
            binding.fragmentMeAuthLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the header from locally stored profile data rather than the network. A missing
     * nickname key leaves the previous text, and an empty nickname shows a fixed default label. If
     * parsing throws, the ID and avatar updates are skipped as well.
     */
    private void setUserInfo() {
        try {
            JSONObject jsonObject = JSONObject.parseObject(PanZhiUtils.getUserInfo());
            if (jsonObject != null && jsonObject.getString("nickname") != null) {
                String nickname = jsonObject.getString("nickname");
                binding.userName.setText(StringUtils.isEmpty(nickname) ? "盼之用户" :nickname);
            }
            binding.userId.setText("ID:"+PanZhiUtils.getUserId());
            // The avatar is loaded only when a head image URL exists, so otherwise the image view
            // keeps whatever it showed before.
            if (StringUtils.isNotEmpty(PanZhiUtils.getHeadImg())) {
                Glide.with(mContext).load(PanZhiUtils.getHeadImg()).into(binding.gameImg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Top padding is the status bar height plus 16dp, so the header content sits below the
        // status bar.
        binding.clUser.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()) + ConvertUtils.dp2px(16), 0, 0);

        binding.fragmentMeAuthLayout.setOnClickListener(v -> {
            ClickEventTracker.trackClickEventNew("实名认证引导点击", "Button", "MeFragment", null);
            ARouter.getInstance()
                    .build("/user/AuthCenter")
                    .navigation();
        });

        // Marks the collection badge as read and reports the click before navigating; discountType
        // is passed only when the entity and its discount type are present. Any exception is
        // printed and swallowed.
        binding.clCollection.setOnClickListener(v -> {
            try {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("buttonName", "收藏");
                ClickEventTracker.trackClickEventNew("个人中心-数据点击", "Button", "MeFragment", paramsMap);
                CollectionBadgeHelper.reportCollectionRead(binding.ivCollectionNewBadge);
                UserCenterEntiy userCenterEntiy = viewModel.userCenterEntiy.getValue();
                CollectionBadgeHelper.clickEvent(userCenterEntiy);

                Postcard postcard = ARouter
                        .getInstance()
                        .build("/other/Collection");

                if (userCenterEntiy != null && userCenterEntiy.getDiscountType() != null) {
                    postcard.withInt("discountType", userCenterEntiy.getDiscountType());
                }
                postcard.navigation();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.gameImg.setOnClickListener(v -> {
            ARouter
                    .getInstance()
                    .build("/user/DataManage")
                    .navigation();
        });

        // Copies the user ID as plain text with no label, then confirms with a toast.
        binding.userId.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, PanZhiUtils.getUserId()));
            Toaster.showShort("已复制");
        });

        binding.ivSetting.setOnClickListener(v -> {
            ARouter
                    .getInstance()
                    .build("/user/Setting")
                    .navigation();
        });

        binding.clBrowse.setOnClickListener(v -> {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("buttonName", "浏览");
            ClickEventTracker.trackClickEventNew("个人中心-数据点击", "Button", "MeFragment", paramsMap);

            ARouter
                    .getInstance()
                    .build("/other/BrowseRecord")
                    .navigation();
        });
        binding.clWallet.setOnClickListener(v -> {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("buttonName", "余额");
            ClickEventTracker.trackClickEventNew("个人中心-数据点击", "Button", "MeFragment", paramsMap);
            // The wallet page is an H5 page whose URL is the configured H5 base with
            // "center/wallet" appended.
            RouterActivityNavigation.navigatePZH5Page(UrlConstantConfig.getAppH5UrlWeb() + "center/wallet");
        });

        binding.clCoupons.setOnClickListener(v -> {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("buttonName", "卡券");
            ClickEventTracker.trackClickEventNew("个人中心-数据点击", "Button", "MeFragment", paramsMap);

            ARouter
                    .getInstance()
                    .build("/other/coupon")
                    .navigation();
        });

        binding.clBuy.setOnClickListener(v -> {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("buttonName", "我买到的");
            ClickEventTracker.trackClickEventNew("个人中心-我的交易点击", "Button", "MeFragment", paramsMap);

            // Opens the order center on tab 0.
            buyerOrderList(0);
        });

        binding.clSell.setOnClickListener(v -> {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("buttonName", "我卖出的");
            ClickEventTracker.trackClickEventNew("个人中心-我的交易点击", "Button", "MeFragment", paramsMap);

            ARouter
                    .getInstance()
                    .build("/order/SellerOrderList")
                    .navigation();
        });

        binding.clPublish.setOnClickListener(v -> {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("buttonName", "我发布的");
            ClickEventTracker.trackClickEventNew("个人中心-我的交易点击", "Button", "MeFragment", paramsMap);

            ARouter
                    .getInstance()
                    .build("/goods/SellerCenter")
                    .navigation();
        });

        binding.clAfterSales.setOnClickListener(v -> {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("buttonName", "我的售后");
            ClickEventTracker.trackClickEventNew("个人中心-我的交易点击", "Button", "MeFragment", paramsMap);

            ARouter
                    .getInstance()
                    .build("/order/AfterSale")
                    .navigation();
        });

        //开启新消息通知权限
        binding.tvTurnOnNotifications.setOnClickListener(v -> {
            RongPushPremissionsCheckHelper.goToSetting(getContext(), PermissionType.PERM_NOTIFICATION);
        });

        // Sets the static CLOSE_MESSAGE flag so that checkPermission keeps the bar hidden on later
        // resumes while the process lives. It then broadcasts main_permission_pop, which this
        // fragment's own subscription also receives.
        binding.fragmentNewMsgPermissionClose.setOnClickListener(view -> {
            ConstantsTagUtils.CLOSE_MESSAGE = true;
            binding.fragmentNewMsgPermissionLayout.setVisibility(View.GONE);
            Messenger.getDefault().send(true, "main_permission_pop");
        });

        // Marketing cards are laid out in a three-column grid with light grey dividers; a tapped
        // card's jump URL goes through openUrl.
        marketingCardAdapter = new MarketingCardAdapter();
        GridLayoutManager marketingCardGridLayoutManager = new GridLayoutManager(getContext(), 3);
        marketingCardAdapter.setOnItemClickListener(bean -> openUrl(bean.getJumpUrl()));
        binding.rcYxq.setLayoutManager(marketingCardGridLayoutManager);
        binding.rcYxq.addItemDecoration(new GridDividerDecoration(1, Color.parseColor("#EBEBEB")));
        binding.rcYxq.setAdapter(marketingCardAdapter);

        /*引导公众号关注*/
        binding.baseOfficialAccountFollow.setOnClickListener(v -> {
            accountFollowWrapper.onClickTrackEvent("点击引导关注微信公众号", "MeFragment", "个人中心");
            accountFollowWrapper.getPzWxUrl();
        });

        // Module entries use a four-column grid; a tapped item's app URL goes through openUrl.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext,4));
        userCenterConfigAdapter = new UserCenterConfigAdapter(mContext);
        binding.recycler.setAdapter(userCenterConfigAdapter);
        userCenterConfigAdapter.setOnItemClickListener(new UserCenterConfigAdapter.ItemClickListener() {
            @Override
            public void onItemClick(UserCenterModulesEntiy item) {
                openUrl(item.getAppOpenUrl());
            }
        });
        registerMessenger();

        // Only an exact Boolean.TRUE from the top-up flag opens the recharge center; false or null
        // opens the recharge history. Any exception, including a missing activity, is swallowed.
        binding.rechargeCenter.setOnClickListener(v -> {
            try {
                if (Objects.equals(Boolean.TRUE, MemoryManagerUtils.getInstance().getTopUpsAreDisplayed().getValue())) {
                    try {
                        getActivity().runOnUiThread(() -> {
                            RoutingUni.getInstance().openRechargeCenter(getContext());
                        });
                    } catch (Exception e) {
                    }
                    PageViewEventTracker.trackPageViewEvent("/user/Me", "/Recharge/TopUpCenter");
                    ClickEventTracker.trackClickEvent(v, "/user/Me", null);
                } else {
                    try {
                        getActivity().runOnUiThread(() -> {
                            RoutingUni.getInstance().openRechargeHistory(getContext());
                        });
                    } catch (Exception e) {
                    }
                    PageViewEventTracker.trackPageViewEvent("/user/Me", "/Recharge/RechargeRecord");
                    ClickEventTracker.trackClickEvent(v, "/user/Me", null);
                }
            } catch (Exception e) {

            }
        });

        // Logs the click and starts the scan screen directly with an Intent instead of an ARouter
        // route.
        binding.ivQrCode.setOnClickListener(v -> {
            ClickEventTracker.trackClickEventNew("二维码点击","Button","MeFragment",null);
            startActivity(new Intent(mContext,ScanActivity.class));
        });
    }

    /**
     * Only the exact path "/recharge/Center" leads anywhere; for any other non-empty value the
     * method returns without action. Unlike the recharge button, it checks for an attached
     * activity and logs no click event.
     */
    private void openUrl(String url) {
        if (StringUtils.isEmpty(url)) return;

        if (Objects.equals(url, "/recharge/Center")) {
            try {
                if (Objects.equals(Boolean.TRUE, MemoryManagerUtils.getInstance().getTopUpsAreDisplayed().getValue())) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            RoutingUni.getInstance().openRechargeCenter(getContext());
                        });
                    }
                    PageViewEventTracker.trackPageViewEvent("/user/Me", "/Recharge/TopUpCenter");
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            RoutingUni.getInstance().openRechargeHistory(getContext());
                        });
                    }
                    PageViewEventTracker.trackPageViewEvent("/user/Me", "/Recharge/RechargeRecord");
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Opens the order center at the given tab index.
     */
    public void buyerOrderList(int index) {
        ARouter
                .getInstance()
                .build("/order/OrderCenter")
                .withInt("index", index)
                .navigation();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads user-center data and pending orders each time the fragment becomes visible
        // again. myHidden is updated afterwards so that onResume honours the new state.
        if (!hidden) {
            viewModel.getUserCenterData();
            viewModel.getWaitPayOrders();
            ExposureEventTracker.ExposureEvent("个人中心页面曝光", "MeFragment", System.currentTimeMillis(), null);
        }
        myHidden = hidden;
    }

    /**
     * Registered once from initView and removed in onDestroy.
     */
    public void registerMessenger() {
        //收到 main_permission_pop 消息后隐藏通知权限提示条
        Messenger.getDefault().register(this, "main_permission_pop", Boolean.class, openMessage -> {
            // Also fires when this fragment's own close button broadcasts the topic, so the bar is
            // hidden twice in that case.
            binding.fragmentNewMsgPermissionLayout.setVisibility(View.GONE);
        });

    }

    @Override
    public void initViewObservable() {
        // Each non-null entity posted while an activity is attached opens a new dialog.
        viewModel.showDialogEvent.observe(this, entity -> {
            if (getActivity() != null && entity != null) {
                {
                    SuccessfulPendingPaymentDialog dialog = new SuccessfulPendingPaymentDialog(getActivity(), entity);
                    dialog.setOnClickListener(new SuccessfulPendingPaymentDialog.OnClickListener() {
                        @Override
                        public void onClick(boolean checked) {
                            // Ticking the box stores the current time under the bargain-reminder
                            // key, both on a button click and on dismissal.
                            if (checked) {
                                SPUtils.getInstance().put(ConstantsTagUtils.BARGAIN_NOT_REMIND, System.currentTimeMillis());
                            }
                            // For bargain type 1, the view model looks up the IM user; the goods
                            // number is passed only when there is no order number.
                            if (entity.getBargainOrderType() == 1) {
                                if (!TextUtils.isEmpty(entity.getOrderNo())) {
                                    viewModel.findUserInfo(entity.getImUserId(), null);
                                } else {
                                    viewModel.findUserInfo(entity.getImUserId(), entity.getGoodsNo());
                                }

                            } else {
                                // For other types, an existing order number opens the buyer's
                                // order detail page. Otherwise the entity's goods fields are
                                // copied into a GoodsDetailsEntity marked "BARGAIN" and passed to
                                // the bargain order-creation page.
                                if (!TextUtils.isEmpty(entity.getOrderNo())) {
                                    ARouter.getInstance()
                                            .build("/order/OrderDetailsBuyer")
                                            .withString("orderNo", entity.getOrderNo())
                                            .navigation();
                                } else {
                                    GoodsDetailsEntity goodsDetailsEntity = new GoodsDetailsEntity();
                                    goodsDetailsEntity.setTitle(entity.getTitle());
                                    goodsDetailsEntity.setSimpleMessage(entity.getSimpleMessage());
                                    goodsDetailsEntity.setGoodsImg(entity.getGoodsImg());
                                    goodsDetailsEntity.setOrderType("BARGAIN");
                                    goodsDetailsEntity.setGameId(entity.getGameId());
                                    goodsDetailsEntity.setCompensation(entity.isCompensation());
                                    goodsDetailsEntity.setPrice(entity.getTransactionPrice());
                                    goodsDetailsEntity.setOriginalPrice(entity.getGoodsPrice());
                                    ARouter.getInstance()
                                            .build("/goods/CreateOrderBargain")
                                            .withString("goodsNo", entity.getGoodsNo())
                                            .withString("bargainOrderNo", entity.getBargainOrderNo())
                                            .withSerializable("goodsInfo", goodsDetailsEntity)
                                            .withString("click_location", "我的")
                                            .navigation();
                                }
                            }
                        }

                        @Override
                        public void dismissDialog(boolean checked) {
                            if (checked) {
                                SPUtils.getInstance().put(ConstantsTagUtils.BARGAIN_NOT_REMIND, System.currentTimeMillis());
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });

        // Builds a sign-in card and puts it at index 0, replacing an existing sign-in card there
        // or inserting before the others, e.g. [promoA, promoB] becomes [signIn, promoA, promoB].
        // It then requests the marketing center so the promotions are rebuilt after it.
        viewModel.checkInActivityLiveData.observe(this, checkAnActivityBeanRequest -> {
            if (checkAnActivityBeanRequest != null) {
                try {
                    MarketingCardItem marketingCardItem = new MarketingCardItem(CardType.TYPE_SIGN_IN, 2, checkAnActivityBeanRequest, null);
                    if (CollectionUtil.isNotEmpty(marketingCardList)) {
                        if (marketingCardList.get(0).getType() == CardType.TYPE_SIGN_IN) {
                            marketingCardList.set(0, marketingCardItem);
                        } else {
                            marketingCardList.add(0, marketingCardItem);
                        }
                    } else {
                        marketingCardList.add(marketingCardItem);
                    }
                    if (marketingCardAdapter != null) {
                        marketingCardAdapter.updateItems(marketingCardList);
                    }
                    viewModel.getMarketingCenter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Earlier promotion cards are removed and the new ones are appended, so a sign-in card
        // inserted at index 0 stays first.
        viewModel.marketingCenterLiveData.observe(this, marketingCenterBeans -> {
            try {
                // A null or empty list leaves the current cards unchanged. The removal loop runs
                // backwards so that removing an item does not shift indices still to be visited.
                if (CollectionUtil.isNotEmpty(marketingCenterBeans)) {
                    for (int i = marketingCardList.size() - 1; i >= 0; i--) {
                        if (marketingCardList.get(i).getType() != CardType.TYPE_SIGN_IN) {
                            marketingCardList.remove(i);
                        }
                    }
                    for (int i = 0; i < marketingCenterBeans.size(); i++) {
                        MarketingCenterBean bean = marketingCenterBeans.get(i);
                        CardType type = CardType.TYPE_ONE_PROMOTION;
                        // imgType 2 maps to the two-promotion card type; any other value keeps the
                        // one-promotion default, and the raw imgType is stored on the item as
                        // well.
                        if (bean.getImgType() == 1) {
                            type = CardType.TYPE_ONE_PROMOTION;
                        } else if (bean.getImgType() == 2) {
                            type = CardType.TYPE_TOW_PROMOTION;
                        }
                        MarketingCardItem marketingCardItem = new MarketingCardItem(type, bean.getImgType(), null, bean);
                        marketingCardList.add(marketingCardItem);
                    }
                    if (marketingCardAdapter != null) {
                        marketingCardAdapter.updateItems(marketingCardList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // True requests the sign-in activity, whose observer then requests the marketing center;
        // false or null requests the marketing center directly. Either way, promotions are loaded.
        MemoryManagerUtils.getInstance().getCheckInActivities().observe(this, hasActivity -> {
            if (hasActivity != null) {
                if (hasActivity) {
                    viewModel.getACheckInActivity();
                } else {
                    viewModel.getMarketingCenter();
                }
            } else {
                viewModel.getMarketingCenter();
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both Messenger subscriptions so that no callback reaches this fragment after it
        // is destroyed.
        Messenger.getDefault().unregister(this, "main_official_account_switch");
        Messenger.getDefault().unregister(this, "main_permission_pop");

        if (userCenterConfigAdapter != null) {
            userCenterConfigAdapter = null;
        }
        // Cancelling the timer keeps onFinish from calling the view model after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void checkPermission() {
        // Granted permission always hides the bar; otherwise the bar shows unless the user closed
        // it earlier in this process through CLOSE_MESSAGE.
        if (RongPushPremissionsCheckHelper.checkPermisson(mContext, PermissionType.PERM_NOTIFICATION) == PermissionStatus.OPENED) {
            binding.fragmentNewMsgPermissionLayout.setVisibility(View.GONE);
        } else {
            if (!ConstantsTagUtils.CLOSE_MESSAGE) {
                binding.fragmentNewMsgPermissionLayout.setVisibility(View.VISIBLE);
            } else {
                binding.fragmentNewMsgPermissionLayout.setVisibility(View.GONE);
            }

            long inversionTime = SPUtils.getInstance().getLong(MeFragment.NOTICE_PERMISSION_DIALOG_TAG, 0L);
            // A stored value of 0 is the default for a missing key, so nothing further is
            // computed.
            if (inversionTime == 0) {
                return;
            }
            DateUtils.calcIntervalDays(DateUtils.stampToDate(inversionTime + ""), DateUtils.stampToDate(System.currentTimeMillis() + ""));
        }
    }

    /**
     * Cancels any running timer first so that only one counts down, then ticks once per second
     * from the given number of milliseconds.
     */
    private void setCountDownTimerText(long time) {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //单位时
                int hour = (int) (millisUntilFinished / (60 * 1000 * 60) % 24);
                //单位分
                int minute = (int) (millisUntilFinished / (60 * 1000) % 60);
                //单位秒
                int second = (int) (millisUntilFinished / 1000) % 60;

                String hourStr = hour + "";
                String minuteStr = minute + "";
                String secondStr = second + "";
                // Single digits get a leading zero, so the 3,723,000 ms example becomes
                // "01:02:03".
                if (hour < 10) {
                    hourStr = "0" + hour;
                }
                if (minute < 10) {
                    minuteStr = "0" + minute;
                }
                if (second < 10) {
                    secondStr = "0" + second;
                }
                String text = hourStr + ":" + minuteStr + ":" + secondStr;
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the pending orders are reloaded so the bar reflects the
                // new state.
                viewModel.getWaitPayOrders();
            }
        };
        countDownTimer.start();
    }
}
