/*
 * Runs a goods detail screen. Fields filled from the routing extras supply goodsNo, gameId and
 * flags, and initData asks the view model for the details, a browse record and the bargain rules.
 * View-model events then drive the UI: an empty error on the details event makes contentUIChange
 * fill the header, build the tab pager and set the bargain button, and all three read
 * goodsDetailsEntity assuming it is loaded. Bottom buttons pass login and real-name checks before
 * calling view-model actions for collect, bargain, consult, buy and pay. A floating message tip
 * shows the unread count and slides mostly off screen after four seconds, using a ReentrantLock as
 * a busy flag so only one slide runs at a time. A screenshot listener runs from onResume to
 * onPause, and onDestroy reports a browse event with the start time taken at the last resume.
 */
package com.evsatro.goods.ui.activity.info;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.ConsultTheSellerBean;
import com.evsatro.base.utils.AbUtils;
import com.evsatro.base.utils.BrowseEventTracker;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.ScreenShotListenManager;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.TradingTime;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityGoodsDetailsBinding;
import com.evsatro.goods.dialog.HuaBeiConfidenceDialog;
import com.evsatro.goods.dialog.ScreenShotView;
import com.evsatro.goods.dialog.ShareGoodsView;
import com.evsatro.goods.entity.UserBillStatus;
import com.evsatro.goods.ui.activity.siameseNumber.LookSiameseNumberBottomAadpter;
import com.evsatro.goods.ui.fragment.details.DetailsAssetFragment;
import com.evsatro.goods.ui.fragment.details.DetailsDescribeFragment;
import com.evsatro.goods.ui.fragment.details.DetailsGroupFragment;
import com.evsatro.goods.ui.fragment.details.DetailsImageFragment;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.sign.dialog.RealNameDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class GoodsDetailsActivity extends BaseActivity<ActivityGoodsDetailsBinding, GoodsDetailsViewModel> {

    /**
     * Set by ARouter injection in initParam, and used as the key for the details, collect, bargain
     * and buy requests.
     */
    @Autowired(name = "goodsNo")
    public String goodsNo;
    @Autowired(name = "searchWords")
    public String searchWords;
    @Autowired(name = "gameId")
    public long gameId;
    /**
     * When true, initAuction hides the bottom action bar, and initPagerLayoutHeight reserves no
     * height for it.
     */
    @Autowired(name = "isAuction")
    public boolean isAuction;
    @Autowired(name = "moduleId")
    public String moduleId;
    /**
     * Handed to the view model in initUi, before any request starts.
     */
    @Autowired(name = "collection")
    public boolean collection;
    private Boolean isRound = true;
    private MagicIndicator magicIndicator = null;
    /**
     * Pages for goodsDetailsPager. This list must keep the same order and count as titles, because
     * a tab position is used directly as a page index.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ShareGoodsView shareView;
    private ScreenShotView screenShotView;
    private RealNameDialog realNameDialog;
    /**
     * Cached copy of the loaded details, set in initView. It is null until the first successful
     * load, which huaBeiUI checks for.
     */
    GoodsDetailsEntity entity;
    private LookSiameseNumberBottomAadpter adapter;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Last value read of the persisted close count for the installment tip; the close handler
     * stores this value plus one.
     */
    private int huaBeiTips;
    private int couponsTips;
    /**
     * Start time in epoch milliseconds, reset on every onResume and sent with the browse event in
     * onDestroy.
     */
    public long goodDetailDuration;

    @Override
    public void initParam() {
        // Fills the @Autowired fields from the Intent extras. The later callbacks read goodsNo,
        // gameId and the flags, so this must happen first.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        viewModel.setCollection(collection);
        binding.ivBack.setOnClickListener(view -> finish());
        binding.ivShare.setOnClickListener(view -> {
            ClickEventTracker.trackClickEvent(view, "GoodsDetailsActivity", null);
            // Sharing needs the loaded details; a tap before they arrive does nothing.
            if (viewModel.goodsDetailsEntity.get() == null) return;
            // The share view is built once, with the details current at that moment, and then
            // reused on later taps.
            if (shareView == null) {
                shareView = new ShareGoodsView(mContext, mActivity, true, "").setGoodsDetailsEntity(viewModel.goodsDetailsEntity.get());
            }
            shareView.show();

        });


        // Opens the collection list, sending users who are not logged in to the login screen
        // first.
        binding.ivFavorites.setOnClickListener(view -> {
            if (!PanZhiUtils.isLogin()) {
                Toaster.showShort("请先登录");
                ARouter.getInstance().build("/sign/Login").navigation();
                return;
            }
            ARouter.getInstance().build("/other/Collection").navigation();
        });

        binding.llPay.setOnClickListener(view -> {
            try {
                // Bill status is requested in onResume only for logged-in users. While no status
                // is present, a tap is ignored.
                if (viewModel.billStatusMutableLiveData.getValue() == null) {
                    return;
                }
                UserBillStatus userBillStatus = viewModel.billStatusMutableLiveData.getValue();
                // Order type 1 calls findUserInfo with the IM user id, passing the goods number
                // only when no order number exists. Type 2 is a bargain: it opens the existing
                // order, or otherwise starts a bargain order. Any other type does nothing.
                if (userBillStatus.getBargainOrderType() == 1) {
                    if (!TextUtils.isEmpty(userBillStatus.getOrderNo())) {
                        viewModel.findUserInfo(userBillStatus.getImUserId(), null);
                    } else {
                        viewModel.findUserInfo(userBillStatus.getImUserId(), userBillStatus.getGoodsNo());
                    }
                } else if (userBillStatus.getBargainOrderType() == 2) {//砍价
                    if (!TextUtils.isEmpty(userBillStatus.getOrderNo())) {//存在订单 跳转订单详情
                        ARouter.getInstance().build("/order/OrderDetailsBuyer").withString("orderNo", userBillStatus.getOrderNo()).navigation();
                    } else {
                        // Builds a minimal details entity from the bill status so the bargain
                        // order screen can show the title, image and prices. Price is the agreed
                        // transaction price, and originalPrice is the listed goods price.
                        GoodsDetailsEntity goodsDetailsEntity = new GoodsDetailsEntity();
                        goodsDetailsEntity.setTitle(userBillStatus.getTitle());
                        goodsDetailsEntity.setSimpleMessage(userBillStatus.getSimpleMessage());
                        goodsDetailsEntity.setGoodsImg(userBillStatus.getGoodsImg());//商品图片
                        goodsDetailsEntity.setOrderType("BARGAIN");
                        goodsDetailsEntity.setGameId(userBillStatus.getGameId());
                        goodsDetailsEntity.setCompensation(userBillStatus.isCompensation());
                        goodsDetailsEntity.setPrice(userBillStatus.getTransactionPrice());
                        goodsDetailsEntity.setOriginalPrice(userBillStatus.getGoodsPrice());
                        ARouter.getInstance().build("/goods/CreateOrderBargain").withString("goodsNo", userBillStatus.getGoodsNo())
                                .withString("bargainOrderNo", userBillStatus.getBargainOrderNo())
                                .withSerializable("goodsInfo", goodsDetailsEntity)
                                .navigation();
                    }
                }
            } catch (Exception e) {
            }
        });


        // 点击开启聊天
        binding.goodsDetailsMsg.setOnClickListener(v -> openFolded());
        // 滑动布局关闭聊天
        binding.goodsDetailsScroller.setOnVerticalScrollChangeListener((v, arg1, arg2, arg3) -> {
            // A GONE folded icon means the tip is expanded, so any vertical scroll collapses it.
            if (binding.ivFolded.getVisibility() == View.GONE) {
                changeTipBtn(true);
            }
        });

        // Sized before any data arrives, so the pager height does not depend on the loaded
        // details.
        initPagerLayoutHeight();

        // Queued on the view so the first four-second auto-collapse timer starts once the message
        // view is attached.
        binding.goodsDetailsMsg.post(new Runnable() {
            @Override
            public void run() {
                nextTime();
            }
        });

        binding.goodsDetailsRelievedLabel3.setOnClickListener(view -> {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", PanZhiUtils.getUserId());
            params.put("goodsNo", goodsNo);
            ClickEventTracker.trackClickEvent(view, "GoodsDetailsActivity", params);
            // A new dialog is created on each tap.
            HuaBeiConfidenceDialog huaBeiConfidenceDialog = new HuaBeiConfidenceDialog(mContext);
            huaBeiConfidenceDialog.show();
        });

        binding.btnHuaBeiDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<>();
                params.put("userId", PanZhiUtils.getUserId());
                params.put("goodsNo", goodsNo);
                ClickEventTracker.trackClickEvent(view, "GoodsDetailsActivity", params);
                // The installment tip's button runs the same login, verification and pay-mode
                // checks as the buy button.
                clickBuy();
            }
        });

        binding.ivSecurityGuarantee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<>();
                params.put("userId", PanZhiUtils.getUserId());
                params.put("goodsNo", goodsNo);
                ClickEventTracker.trackClickEvent(view, "GoodsDetailsActivity", params);
                // Opens the safeguard page in the in-app web screen with a fixed title.
                ARouter.getInstance().build("/other/H5Web").withString("title","安全保障").withString("url","https://m7.goods.example/home/single/safeguard").navigation();
            }
        });


        binding.goodsDetailsCollectBtn.setOnClickListener(view -> {
            Map<String, Object> params = new HashMap<>();
            params.put("goodsNo", goodsNo);
            ClickEventTracker.trackClickEvent(view, "GoodsDetailsActivity", params);
            clickCollect();
        });


        binding.goodsDetailsBargainBtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseRequireInsteadOfGet")
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<>();
                params.put("goodsNo", goodsNo);
                ClickEventTracker.trackClickEvent(view, "GoodsDetailsActivity", params);
                // Bargaining requires login first and then real-name verification. Only when both
                // pass does bargainCheck run, with the goods number and game id.
                if (!PanZhiUtils.isLogin()) {
                    Toaster.showShort("请先登录");
                    ARouter.getInstance().build("/sign/Login").navigation();
                    return;
                }

                if (!PanZhiUtils.isRealName()) {
                    showSubmitAuthDialog(mContext);
                    return;
                }
                viewModel.bargainCheck(goodsNo, gameId);
            }
        });

        binding.consultCustomerService.setOnClickListener(view -> {
            Map<String, Object> params = new HashMap<>();
            params.put("goodsNo", goodsNo);
            ClickEventTracker.trackClickEvent(view, "GoodsDetailsActivity", params);

            clickConsult();
        });
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<>();
                params.put("goodsNo", goodsNo);
                ClickEventTracker.trackClickEvent(view, "GoodsDetailsActivity", params);
                clickBuy();
            }
        });

        // Applied here for the injected flag, and again after every details result in
        // contentUIChange.
        initAuction();
    }

    /**
     * Marks the start of the viewing period that is reported in onDestroy.
     */
    private void initBuriedPoint() {
        goodDetailDuration = System.currentTimeMillis();
    }

    @Override
    public void initData() {
        // The loading view stays up until the detailsLoading event calls contentUIChange with
        // either content or an error.
        binding.goodsDetailsProgress.showLoading(R.layout.view_loading_goods_details);
        // The result arrives through viewModel.uc.detailsLoading. The refresh button on the error
        // view calls this method again, repeating all three requests.
        viewModel.goodsDetails(goodsNo, searchWords, gameId);
        viewModel.browseRecords(goodsNo);//上报浏览记录
        viewModel.loadBargainRule(45);//请求砍价规则配置
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the login or collection screens opened from
        // here.
        viewModel.loadCollectStatus(goodsNo);
        // Bargain status is only re-queried when three things hold: the details are loaded, the
        // goods supports bargaining, and PanZhiUtils.getBargainConfig() is false. The same flag
        // gates the bargain observer below.
        if (viewModel.goodsDetailsEntity.get() != null && viewModel.goodsDetailsEntity.get().isBargain() &&
                !PanZhiUtils.getBargainConfig()) {//砍价
            viewModel.loadBargainStatus(goodsNo, false);
            viewModel.loadCollectStatus(goodsNo);
        }
        if (PanZhiUtils.isLogin()) {
            msgCount();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void initViewObservable() {

        // An empty string means the details loaded; any other text is the error shown on the retry
        // view.
        viewModel.uc.detailsLoading.observe(this, s -> contentUIChange((String) s));

        viewModel.uc.bargainStatusLoading.observe(this, o -> {//请求砍价loading ui
            Boolean isBargain = (Boolean) o;
            // With the bargain config flag set, status results leave the button exactly as
            // initBargainBtn left it.
            if (!PanZhiUtils.getBargainConfig()) {//砍价
                if (!isBargain) {//不可砍
                    binding.goodsDetailsBargainBtn.setVisibility(View.INVISIBLE);
                } else {//可砍
                    setBargainBtn();
                }
            }
        });

        viewModel.uc.collectStatusLoading.observe(this, o -> {//请求收藏按钮的UI
            Boolean isCollect = (Boolean) o;
            // The event value only decides whether to redraw. setCollectBtn reads the actual
            // collected state from viewModel.collectStatus.
            if (!isCollect) {
                return;
            }
            setCollectBtn();
        });

        viewModel.uc.collect.observe(this, o -> {//点击收藏
            clickCollect();
        });

        viewModel.uc.bargain.observe(this, o -> {//点击砍价

        });
        viewModel.uc.buy.observe(this, o -> {//点击购买
            clickBuy();
        });

        // Another screen can close this one by posting on the main_close_details channel. The
        // registration is removed in onDestroy.
        Messenger.getDefault().register(this, "main_close_details", Boolean.class, aBoolean -> {
            try {
                finish();
            } catch (Exception e) {
            }
        });
        // A bargain that succeeded but is unpaid shows the pay bar and hides the installment and
        // coupon bars. Those two bars check llPay before showing themselves.
        viewModel.billStatusMutableLiveData.observe(this, userBillStatus -> {
            if (userBillStatus != null) {
                if (userBillStatus.isBargainSuccessNotPaid()) {//待付款,去支付
                    binding.llPay.setVisibility(View.VISIBLE);
                    binding.llHuaBei.setVisibility(View.GONE);
                    binding.llCoupons.setVisibility(View.GONE);
                } else {
                    binding.llPay.setVisibility(View.GONE);
                }
            } else {
                binding.llPay.setVisibility(View.GONE);
            }

        });


        viewModel.uc.huaBei.observe(this, o -> {
            huaBeiUI();
        });
        viewModel.uc.coupons.observe(this, o -> {
            couponsUI();
        });


        //发起商品会话
        viewModel.consultTheSellerBeanMutableLiveData.observe(this, new Observer<ConsultTheSellerBean>() {
            @Override
            public void onChanged(ConsultTheSellerBean consultTheSellerBean) {
                // Only a non-empty group id opens a group conversation; a null bean or an empty id
                // shows a failure toast.
                if (consultTheSellerBean != null && !TextUtils.isEmpty(consultTheSellerBean.getGroupId())) {//存在群组 跳转群聊会话
                    RouteUtils.routeToConversationActivity(GoodsDetailsActivity.this, Conversation.ConversationType.GROUP, consultTheSellerBean.getGroupId(), null);
                } else {
                    Toaster.showShort("联系卖家失败");
                }
            }
        });


    }

    /**
     * 花呗模块弹窗
     */
    private void huaBeiUI() {
        // The installment tip is only updated when both the pay bar and the coupon bar are GONE;
        // otherwise its visibility is left unchanged.
        if (binding.llPay.getVisibility() == View.GONE && binding.llCoupons.getVisibility() == View.GONE) {
            //判断是否是花呗商品
            if (entity != null && entity.getPcredit() != null) {
                // Shown while the stored close count is below 3: counts 0, 1 and 2 show it, and 3
                // or more hide it.
                if (entity.getPcredit()) {
                    huaBeiTips = SPUtils.getInstance().getInt("SHOW_HUA_BEI_TIPS_COUNT", 0);
                    if (huaBeiTips >= 3) {
                        binding.llHuaBei.setVisibility(View.GONE);
                    } else {
                        binding.llHuaBei.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.llHuaBei.setVisibility(View.GONE);
                }
            } else {
                binding.llHuaBei.setVisibility(View.GONE);
            }
        }
        // The listener is set again on every call. Closing stores the count read above plus one,
        // so a tip closed three times stays hidden, and it also hides the coupon and pay bars.
        binding.closeHuaBeiImg.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", PanZhiUtils.getUserId());
            params.put("goodsNo", goodsNo);
            ClickEventTracker.trackClickEvent(v, "GoodsDetailsActivity", params);
            SPUtils.getInstance().put("SHOW_HUA_BEI_TIPS_COUNT", huaBeiTips + 1);
            binding.llHuaBei.setVisibility(View.GONE);
            binding.llCoupons.setVisibility(View.GONE);
            binding.llPay.setVisibility(View.GONE);
        });


    }


    /**
     * 卡券模块弹窗
     */
    private void couponsUI() {
        // The coupon tip yields only to the pay bar. While llPay is visible, the coupon bar's
        // visibility is left as it is; the installment bar is not checked here.
        if (binding.llPay.getVisibility() == View.GONE) {
            // Same limit of three closes as the installment tip, but stored under its own key.
            couponsTips = SPUtils.getInstance().getInt("SHOW_COUPONS_TIPS_COUNT", 0);
            if (couponsTips >= 3) {
                binding.llCoupons.setVisibility(View.GONE);
            } else {
                binding.llCoupons.setVisibility(View.VISIBLE);
            }
        }

        binding.closeCouponsImg.setOnClickListener(v -> {
            SPUtils.getInstance().put("SHOW_COUPONS_TIPS_COUNT", couponsTips + 1);
            binding.llHuaBei.setVisibility(View.GONE);
            binding.llCoupons.setVisibility(View.GONE);
            binding.llPay.setVisibility(View.GONE);
        });


    }

    /**
     * 内容区域 布局显示与隐藏
     *
     * @param error 错误信息
     */
    private void contentUIChange(String error) {
        // Each step below dereferences goodsDetailsEntity without a null check. An empty error
        // must therefore only arrive after the details are stored.
        if (StringUtils.isEmpty(error)) {

            viewModel.listGoodsPropertyConfig(viewModel.goodsDetailsEntity.get().getGameId(), viewModel.goodsDetailsEntity.get().getGoodsCatalogueId());
            binding.goodsDetailsProgress.showContent();
            initView();
            initTabPager();
            initBargainBtn();

            // Logged-out users see the installment tip check right away; for logged-in users it
            // runs only through the uc.huaBei event.
            if (!PanZhiUtils.isLogin()) {
                huaBeiUI();
            }

        } else {
            // Retry reruns initData, which shows the loading view again.
            binding.goodsDetailsProgress.showError(error, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
        initAuction();
    }

    private void initAuction() {
        if (isAuction) {
            binding.goodsDetailsBottomLayout.setVisibility(View.GONE);
            return;
        }
        binding.goodsDetailsBottomLayout.setVisibility(View.VISIBLE);
    }


    private void initView() {
        // Stored in the field so that huaBeiUI, which runs later from events, can check the
        // installment flag.
        entity = viewModel.goodsDetailsEntity.get();

        binding.goodsDetailsPrice.setText(AmountUtils.getAmount(entity.getPrice()));
        String server = entity.getSimpleMessage();
        if (!TextUtils.isEmpty(server)) {
            // Text before the first dash is dropped and the remaining dashes become separators, so
            // "A-B-C" becomes "B | C". Text without a dash is shown as is, and empty text shows as
            // three dashes.
            if (server.contains("-")) {
                String serverText = server.substring(server.indexOf("-") + 1, server.length()).replace("-", " | ");
                binding.goodsDetailsService.setText(serverText);
            } else {
                binding.goodsDetailsService.setText(server);
            }
        } else {
            binding.goodsDetailsService.setText("---");
        }

        binding.goodsDetailsGoodsTitle.setContent(entity.getTitle());

        if (entity.isTop()) {
            binding.goodsDetailsTopLabel.setVisibility(View.VISIBLE);
        } else {
            binding.goodsDetailsTopLabel.setVisibility(View.GONE);
        }

        if (entity.isCompensation()) {
            binding.goodsDetailsCompensateLabel.setVisibility(View.VISIBLE);
            binding.goodsDetailsCompensateLabel2.setVisibility(View.GONE);
        } else {
            binding.goodsDetailsCompensateLabel.setVisibility(View.GONE);
            binding.goodsDetailsCompensateLabel2.setVisibility(View.VISIBLE);
        }


        if (entity.isConfidenceBuy()) {
            binding.goodsDetailsRelievedLabel.setVisibility(View.VISIBLE);
        } else {
            binding.goodsDetailsRelievedLabel.setVisibility(View.GONE);
        }

        // getPcredit() is a Boolean that may be null; both null and false hide the label.
        if (entity.getPcredit() !=null) {
            if (entity.getPcredit()) {
                binding.goodsDetailsRelievedLabel3.setVisibility(View.VISIBLE);
            } else {
                binding.goodsDetailsRelievedLabel3.setVisibility(View.GONE);
            }
        }else{
            binding.goodsDetailsRelievedLabel3.setVisibility(View.GONE);
        }

        // Label 0 and any unknown value hide the consult button while keeping its space. Labels 1,
        // 2 and 3 set a text that clickConsult later compares to choose its action.
        int consultLabel = entity.getConsultLabel();
        switch (consultLabel) {
            case 0:
                //不显示
                binding.consultCustomerService.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.consultCustomerService.setVisibility(View.VISIBLE);
                binding.consultCustomerService.setText("咨询商品");
                binding.consultCustomerService.setContentDescription("咨询商品");
                break;
            case 2:
                //平台客服
                binding.consultCustomerService.setVisibility(View.VISIBLE);
                binding.consultCustomerService.setText("咨询客服");
                binding.consultCustomerService.setContentDescription("咨询客服");

                break;
            case 3:
                //联系卖家
                binding.consultCustomerService.setVisibility(View.VISIBLE);
                binding.consultCustomerService.setText("咨询卖家");
                binding.consultCustomerService.setContentDescription("咨询卖家");

                break;
            default:
                binding.consultCustomerService.setVisibility(View.INVISIBLE);
                break;
        }
        // Coalition goods get the seller-consult text regardless of the label above, so
        // clickConsult takes the seller path for them.
        if (entity.isCoalition()) {
            binding.consultCustomerService.setVisibility(View.VISIBLE);
            binding.consultCustomerService.setText("咨询卖家");
        }

        // Linked goods show the tag and load their siblings; tapping the tag lists them in a
        // bottom sheet through changeAdapter.
        if (TextUtils.isEmpty(entity.getGoodsUnionNo())) {
            binding.goodsDetailsTagConnect.setVisibility(View.GONE);
        } else {
            binding.goodsDetailsTagConnect.setVisibility(View.VISIBLE);
            viewModel.querySiameseNum(entity.getGoodsUnionNo(), entity.getGoodsNo());
        }
        binding.goodsDetailsViewCountHot.setText(entity.getHots() + "");
        TradingTime sellerInfo = entity.getSellerInfo();
        if (sellerInfo != null) {
            String easyTradeStartTime = sellerInfo.getEasyTradeStartTime();
            String easyTradeEndTime = sellerInfo.getEasyTradeEndTime();
            // Trading hours are set as "start~end" only when both ends are present; otherwise the
            // view model value is left untouched.
            if (!StringUtils.isEmpty(easyTradeStartTime) && !StringUtils.isEmpty(easyTradeEndTime)) {
                viewModel.tradingTime.set(easyTradeStartTime + "~" + easyTradeEndTime);
            }
        }


        // Labels are joined with a space after each one. If the joined text counts as empty, the
        // view's visibility is not changed.
        if (CollectionUtil.isEmpty(entity.getSellingPointLabels())) {//卖点标签
            binding.tvSellingPoints.setVisibility(View.GONE);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (String sellingPointLabel : entity.getSellingPointLabels()) {
                stringBuilder.append(sellingPointLabel).append(" ");
            }
            if (!StringUtils.isEmpty(stringBuilder.toString())) {
                binding.tvSellingPoints.setVisibility(View.VISIBLE);
                binding.tvSellingPoints.setText(stringBuilder.toString());//卖点标签列表显示
            }
        }

        // 判断降价标签
        try {
            // The price-drop area shows only when the original price is higher than the current
            // price and the price has no update time or changed within 72 hours. Unparsable prices
            // hide it. For example, original 100, price 80, updated a day ago shows a drop of 20.
            if (TextUtils.isEmpty(entity.getOriginalPrice())) {
                binding.llGoodsDetailsArea.setVisibility(View.GONE);
            } else {
                try {
                    double originalPrice = Double.parseDouble(entity.getOriginalPrice());
                    double price = Double.parseDouble(entity.getPrice());
                    if (price < originalPrice) {
                        if (StringUtils.isEmpty(entity.getPriceUpdateTime())) {
                            setVisibilityVisibleAndSetReductionText(entity, binding);
                        } else {
                            if (isMoreThan72Hours(entity.getPriceUpdateTime())) {
                                binding.llGoodsDetailsArea.setVisibility(View.GONE);
                            } else {
                                setVisibilityVisibleAndSetReductionText(entity, binding);
                            }
                        }
                    } else {
                        binding.llGoodsDetailsArea.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    binding.llGoodsDetailsArea.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }


        // Tapping the linked-goods tag opens the sibling list; the listener is set again on each
        // load.
        binding.goodsDetailsTagConnect.setOnClickListener(v -> {
            changeAdapter();
        });
    }


    /**
     * BigDecimal keeps decimal prices exact, so 99.9 minus 89.9 gives 10.0 with no double rounding
     * error.
     */
    private void setVisibilityVisibleAndSetReductionText(GoodsDetailsEntity entity, ActivityGoodsDetailsBinding binding) {
        binding.llGoodsDetailsArea.setVisibility(View.VISIBLE);
        BigDecimal bigDecimal = new BigDecimal(entity.getOriginalPrice()).subtract(new BigDecimal(entity.getPrice()));
        binding.tvGoodsDetailsReduction.setText("已降价￥" + AmountUtils.getAmount(bigDecimal.toString()));
    }

    /**
     * Returns true only when updateTime parses as yyyy-MM-dd HH:mm:ss in the device time zone and
     * lies more than 72 hours in the past. A parse failure returns false, which leaves the drop
     * label visible.
     */
    private boolean isMoreThan72Hours(String updateTime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateTime = simpleDateFormat.parse(updateTime);
            Date currentTime = new Date();
            long timeDifference = currentTime.getTime() - dateTime.getTime();

            // 72 hours is 259,200,000 ms, which fits in an int (below 2^31), so the product does
            // not overflow before the comparison widens it to long.
            if (timeDifference > 72 * 60 * 60 * 1000) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Goods without bargain support get a greyed button that stays clickable. Goods with support
     * keep their button unchanged here until the bargain status event restyles it through
     * setBargainBtn.
     */
    private void initBargainBtn() {
        if (!viewModel.goodsDetailsEntity.get().isBargain()) {//商品不支持砍价
            binding.goodsDetailsBargainBtn.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_goods_bargain_normal_no);
            binding.goodsDetailsBargainBtn.setTextColor(getResources().getColor(R.color.colorCCCCCC));
            binding.goodsDetailsBargainBtn.setText("砍价");
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.goodsDetailsBargainBtn.setCompoundDrawables(null, drawable, null, null);
            binding.goodsDetailsBargainBtn.setVisibility(View.VISIBLE);
        }
    }

    private void setBargainBtn() {
        binding.goodsDetailsBargainBtn.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_goods_bargain_normal_new);
        binding.goodsDetailsBargainBtn.setTextColor(getResources().getColor(R.color.color333333));
        binding.goodsDetailsBargainBtn.setText("砍价");
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.goodsDetailsBargainBtn.setCompoundDrawables(null, drawable, null, null);
        binding.goodsDetailsBargainBtn.setVisibility(View.VISIBLE);
        // Also stops the shared Loading indicator.
        Loading.stopLoading();
    }

    /**
     * Logged-out users always see the uncollected look; otherwise collectStatus picks the icon and
     * text. collectStatus.get() is unboxed there, so it must be non-null when the user is logged
     * in.
     */
    private void setCollectBtn() {
        String textStr;
        Drawable drawable;
        if (!PanZhiUtils.isLogin()) {//未登录
            drawable = getResources().getDrawable(R.mipmap.icon_goods_collect_normal_new);
            textStr = "收藏";
            binding.goodsDetailsCollectBtn.setContentDescription("收藏");
            binding.goodsDetailsCollectBtn.setTextColor(getResources().getColor(R.color.color333333));
        } else {
            if (viewModel.collectStatus.get()) {//已收藏
                drawable = getResources().getDrawable(R.mipmap.icon_goods_collect_checked_new);
                textStr = "已收藏";
                binding.goodsDetailsCollectBtn.setTextColor(getResources().getColor(R.color.color333333));
                binding.goodsDetailsCollectBtn.setContentDescription("已收藏");
            } else {//未收藏
                drawable = getResources().getDrawable(R.mipmap.icon_goods_collect_normal_new);
                textStr = "收藏";
                binding.goodsDetailsCollectBtn.setTextColor(getResources().getColor(R.color.color333333));
                binding.goodsDetailsCollectBtn.setContentDescription("收藏");
            }
        }

        binding.goodsDetailsCollectBtn.setText(textStr);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.goodsDetailsCollectBtn.setCompoundDrawables(null, drawable, null, null);
        binding.goodsDetailsCollectBtn.setVisibility(View.VISIBLE);
        // Stops the loading that clickCollect started, once the new state is drawn.
        Loading.stopLoading();
    }


    private void clickCollect() {
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
            return;
        }

        // A null status means the collect status has not loaded yet, so the toggle is refused with
        // a toast.
        if (viewModel.collectStatus.get() == null) {
            Toaster.showShort("收藏失败 请稍后再试");
            return;
        }

        // setCollectBtn stops this indicator when a true collect status event arrives.
        Loading.showLoading(mContext);
        viewModel.updateCollectState(goodsNo);
    }


    private void clickConsult() {
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
            return;
        }

        Loading.showLoading(mContext);
        // The action follows the button text set in initView. The customer-service text calls
        // getCs; the seller text needs real-name verification and then calls consultTheSeller; any
        // other text calls getService. Loading stops before the seller branch because that branch
        // may open a dialog instead of a request.
        if (binding.consultCustomerService.getText().toString().equals("咨询客服")) {
            viewModel.getCs();
            return;
        }

        if (binding.consultCustomerService.getText().toString().equals("咨询卖家")) {
            Loading.stopLoading();
            if (!PanZhiUtils.isRealName()) {
                showSubmitAuthDialog(mContext);
                return;
            }
            viewModel.consultTheSeller(goodsNo);
            return;
        }
        viewModel.getService();
    }


    private void clickBuy() {
        // The buy click is recorded before any check, so taps that end at login or verification
        // are counted too.
        AbUtils.AbBuriedPoint("buy_now_click");

        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
            return;
        }

        if (!PanZhiUtils.isRealName()) {
            showSubmitAuthDialog(mContext);
            return;
        }

        if (viewModel.goodsDetailsEntity.get() == null) return;
        Loading.showLoading(mContext);
        // Goods with getPayOnline() above 0 check their status, passing the module id or an empty
        // string when none was given. All other goods go to customer service through getCs.
        if (viewModel.goodsDetailsEntity.get().getPayOnline() > 0) {
            viewModel.checkGoodsStatus(goodsNo, StringUtils.isEmpty(moduleId) ? "" : moduleId);

        } else {
            viewModel.getCs();
        }

    }

    /**
     * A new dialog replaces the field on each call. The context is also passed as its activity, so
     * callers pass mContext.
     */
    private void showSubmitAuthDialog(Context context) {
        realNameDialog = new RealNameDialog(context);
        realNameDialog.setActivity(context);
        realNameDialog.show();
    }

    //tab
    private void initTabPager() {
        if (viewModel.goodsDetailsEntity.get().getMetadataModel()==null && StringUtils.isEmpty(viewModel.goodsDetailsEntity.get().getMetadataModelUrl())) {
        }
        // Tab 0 is always the asset tab. Without a metadata model or URL, it holds the image
        // fragment alone. With either one, it holds the asset fragment and a screenshot tab with
        // the images is added, giving 4 tabs instead of 3.
        titles.add("游戏资产");
        if (viewModel.goodsDetailsEntity.get().getMetadataModel()==null && StringUtils.isEmpty(viewModel.goodsDetailsEntity.get().getMetadataModelUrl())) {
            fragments.add(DetailsImageFragment.newInstance(viewModel.goodsDetailsEntity.get(), true, true));
        } else {

            fragments.add(DetailsAssetFragment.newInstance(viewModel.goodsDetailsEntity.get().getMetadataModel()!=null?new Gson().toJson(viewModel.goodsDetailsEntity.get().getMetadataModel()):"",!StringUtils.isEmpty(viewModel.goodsDetailsEntity.get().getMetadataModelUrl())?viewModel.goodsDetailsEntity.get().getMetadataModelUrl():""));
            // The model is serialized to JSON for the asset fragment first and then cleared on the
            // entity. The image, describe and group fragments created afterwards therefore receive
            // the entity without it.
            viewModel.goodsDetailsEntity.get().setMetadataModel(null);
            fragments.add(DetailsImageFragment.newInstance(viewModel.goodsDetailsEntity.get(), false, true));
            titles.add("商品截图");
        }


        titles.add("商品描述");
        titles.add("交易群");

        GoodsDetailsTableAdapter adapter = new GoodsDetailsTableAdapter(titles);
        // One grid column per title, so the tab row spreads 3 or 4 labels evenly.
        binding.rcTab.setLayoutManager(new GridLayoutManager(mContext, titles.size()));
        binding.rcTab.setAdapter(adapter);

        fragments.add(DetailsDescribeFragment.newInstance(viewModel.goodsDetailsEntity.get()));
        fragments.add(DetailsGroupFragment.newInstance(viewModel.goodsDetailsEntity.get()));


        binding.goodsDetailsPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Keeps every page alive, so switching tabs does not recreate fragments.
        binding.goodsDetailsPager.setOffscreenPageLimit(fragments.size());
        binding.goodsDetailsPager.setCurrentItem(0);
        binding.goodsDetailsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping highlights the matching tab, and tab clicks move the pager, which keeps
                // the two in step.
                adapter.setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter.setOnItemClickListener(new GoodsDetailsTableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                binding.goodsDetailsPager.setCurrentItem(position);
                Map<String, Object> params = new HashMap<>();
                params.put("userId", PanZhiUtils.getUserId());
                params.put("goodsNo", goodsNo);
                ClickEventTracker.trackClickEvent(view, "GoodsDetailsActivity", params);
            }
        });

    }


    private void initPagerLayoutHeight() {
        //设置 列表详情的高度
        Rect r = new Rect();
        //获取当前界面可视部分
        binding.llDetails.getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int statusBarHeight = ScreenUtils.getFullPhoneHeight();
        // Height of the top bar: the status bar plus 44 dp.
        int viewHeight = StatusBarUtil.getStatusBarHeight(Utils.getContext()) + ConvertUtils.dp2px(44);
        //获取虚拟按键的高度
        int softHeight = r.bottom < statusBarHeight ? ScreenUtils.getNavigationBarHeight(mActivity) : 0;
        //详情Layout高度part
        int magicIndicatorHeight = ConvertUtils.dp2px(42);
        //详情中 底部Layout高度part
        int detailLayoutHeight = isAuction ? 0 : ConvertUtils.dp2px(72);
        //设置详情区域的高度
        ViewGroup.LayoutParams layoutParams = binding.goodsDetailsPager.getLayoutParams();
        // statusBarHeight here holds the full phone height. The pager gets that height minus the
        // top bar, the 42 dp tab row, the 72 dp bottom bar unless in auction mode, and the
        // navigation bar when the visible frame ends above the screen bottom. For example, a 2400
        // px screen at 3x density with a 72 px status bar and no navigation bar gives 2400 - 204 -
        // 126 - 216 = 1854 px.
        layoutParams.height = statusBarHeight - viewHeight - magicIndicatorHeight - detailLayoutHeight - softHeight;
        binding.goodsDetailsPager.setLayoutParams(layoutParams);
    }


    /**
     * Shots are ignored before the details load or while a screenshot dialog is showing. An
     * existing dialog that is not showing is cancelled and dropped, so each shot gets a fresh
     * dialog with its own image path.
     */
    private ScreenShotListenManager.OnScreenShotListener onScreenShotListener = new ScreenShotListenManager.OnScreenShotListener() {
        @Override
        public void onShot(String imagePath) {
            if (viewModel.goodsDetailsEntity.get() == null) {//商品详情数据为空
                return;
            }
            if (screenShotView != null && screenShotView.isShowing()) {//截屏弹窗已打开，不处理截屏
                return;
            }
            if (screenShotView != null) {//截屏弹窗已存在
                screenShotView.cancel();
                screenShotView = null;
            }
            showScreenShotView(imagePath);//显示截屏弹窗
        }
    };


    //开启截屏监听
    private void startScreenShotListen() {
        // Started in onResume and stopped in onPause, so only shots taken while this screen is in
        // front are handled.
        ScreenShotListenManager.getInstance(this.getApplicationContext()).startListen(onScreenShotListener);
    }

    //显示截屏窗口
    private void showScreenShotView(String screenShotPath) {
        screenShotView = new ScreenShotView(mContext, mActivity).setGoodsDetailsEntity(viewModel.goodsDetailsEntity.get()).setScreenShotPath(screenShotPath);
        screenShotView.show();
    }


    /**
     * Holds at most one pending auto-collapse timer, because nextTime clears it before adding a
     * new one. It is disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Works as a busy flag for the tip animation, not as a guard for shared data. It is taken
     * before a slide starts and released from the animation callbacks.
     */
    private final ReentrantLock lock = new ReentrantLock();


    private void msgCount() {
        // The count arrives asynchronously. On success it updates both the text and the badge,
        // then expands the tip, which restarts the auto-collapse timer. Errors are ignored.
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                setMsgCount(integer);
                setBadgeNum(integer);
                changeTipBtn(false);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * 打开消息列表
     */
    private void openFolded() {
        // A GONE folded icon means the tip is open, so the tap opens messages; otherwise the tap
        // only expands the tip.
        if (binding.ivFolded.getVisibility() == View.GONE) {//按钮为张开
            if (!PanZhiUtils.isLogin()) {//未登录
                Toaster.showShort("请先登录");
                ARouter.getInstance().build("/sign/Login").navigation();
            } else {//已登录 打开消息界面
                // Finishes any open MessageActivity before routing to a new message screen.
                AppManager.getAppManager().finishActivity("MessageActivity");
                ARouter.getInstance().build("/msg/message").navigation();
            }

        } else {//按钮为收起
            changeTipBtn(false);
        }

    }

    /**
     * 改变提示框状态
     *
     * @param isFolder true：收起 false 张开
     */
    private void changeTipBtn(final boolean isFolder) {

        // If a slide is already running, the request is dropped rather than queued. For example, a
        // scroll during the 500 ms expand leaves the tip open until the timer restarted at the end
        // of the expand fires.
        if (!lock.isLocked()) {//判断是否加锁，加锁直接返回
            lock.lock();
            try {
                if (isFolder) {//关闭
                    // Slides right by 80% of the view's width, leaving the left fifth on screen.
                    float startX = binding.goodsDetailsMsg.getWidth() * 0.8f;
                    binding.goodsDetailsMsg.animate().translationX(startX).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {//动画开始
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {//动画结束

                            // The folded-state icons are swapped in only after the slide ends, and
                            // only while the activity is alive.
                            if (!Utils.isDestroy(GoodsDetailsActivity.this)) {
                                binding.ivFolded.setVisibility(View.VISIBLE);
                                binding.ivUnfoldBlack.setVisibility(View.VISIBLE);
                                binding.ivFloatMessage.setVisibility(View.INVISIBLE);
                                binding.llMsgNumber.setVisibility(View.INVISIBLE);
                                if (lock.isLocked()) lock.unlock();

                            }

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {//动画取消
                            if (lock.isLocked()) lock.unlock();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {//动画重复
                        }
                    }).start();
                } else if (!isFolder) {
                    // Expanding swaps the icons at the start, so the full tip is visible while it
                    // slides back to 0.
                    binding.goodsDetailsMsg.animate().translationX(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {//动画开始
                            if (!Utils.isDestroy(GoodsDetailsActivity.this)) {
                                binding.ivFolded.setVisibility(View.GONE);
                                binding.ivUnfoldBlack.setVisibility(View.INVISIBLE);
                                binding.ivFloatMessage.setVisibility(View.VISIBLE);
                                binding.llMsgNumber.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {//动画结束
                            // Every finished or cancelled expand schedules the next auto-collapse.
                            if (lock.isLocked()) lock.unlock();
                            nextTime();

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {//动画取消
                            if (lock.isLocked()) lock.unlock();
                            nextTime();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {//动画重复
                        }
                    }).start();
                }
            } catch (Exception e) {
                // Releases the flag if starting the animation throws, so later calls are not
                // blocked.
                if (lock.isLocked()) lock.unlock();
            }
        }
    }

    /* 4秒后自动收起消息提示框 */
    private void nextTime() {
        // Cancels any earlier timer, so repeated expands push the collapse back instead of
        // stacking several timers.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        if (Utils.isDestroy(this)) return;
        // Observable.timer emits on a computation thread, so the collapse is posted back to the UI
        // thread.
        Disposable disposable = Observable.timer(4, TimeUnit.SECONDS).subscribe(aLong -> {
            runOnUiThread(() -> changeTipBtn(true));
        }, throwable -> {
        }, () -> {
        });

        compositeDisposable.add(disposable);
    }

    private void setMsgCount(Integer count) {
        // Zero or less clears the text, and values above 99 show "99+". For example, 150 gives
        // "99+" and 7 gives "7".
        if (count <= 0) {
            binding.tvMsgNumber.setText("");
            return;
        }
        binding.tvMsgNumber.setText(count > 99 ? "99+" : ("" + count));
    }

    /**
     * Every received message makes msgCount refetch and redisplay the total unread count.
     */
    RongIMClient.OnReceiveMessageWrapperListener listener = new RongIMClient.OnReceiveMessageWrapperListener() {//消息接收监听
        @Override
        public boolean onReceived(Message message, int i, boolean b, boolean b1) {
            msgCount();//重新获取 信息数量并显示
            return false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count, live message listening and bill status are only fetched for logged-in
        // users. The screenshot listener and the timing start run for everyone.
        if (PanZhiUtils.isLogin()) {
            msgCount();//获取消息数量并显示
            IMCenter.getInstance().addOnReceiveMessageListener(listener);
            viewModel.getUserStatus(goodsNo);
        }
        startScreenShotListen();//开启截屏监听
        // Resets the start time, so the value sent in onDestroy is the time of the last resume.
        initBuriedPoint();
        AbUtils.AbBuriedPoint("product_detail_view");
    }

    @Override
    protected void onDestroy() {
        if (PanZhiUtils.isLogin()) {
            IMCenter.getInstance().removeOnReceiveMessageListener(listener);
        }
        Messenger.getDefault().unregister(this);
        super.onDestroy();


        // Cancels a pending auto-collapse so it cannot run after the screen is gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }


        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("goodsNo",goodsNo);
        // Sends the viewing start timestamp with the goods number. goodDetailDuration holds a
        // start time, not an elapsed time.
        BrowseEventTracker.browseClickEvent("GoodsDetailsActivity","商品详情",goodDetailDuration,hashMap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listeners are removed on every pause and re-added on resume, so messages and screenshots
        // are handled only while the screen is in front.
        IMCenter.getInstance().removeOnReceiveMessageListener(listener);
        ScreenShotListenManager.getInstance(mContext).stopListen();//关闭截屏监听
    }


    private void changeAdapter() {
        // With no linked goods loaded, no sheet is shown.
        if (viewModel.siameseNumEntityList.getValue() == null || viewModel.siameseNumEntityList.getValue().size() == 0) {
            return;
        }
        // The sheet and adapter are built once and reused. The data is handed to the adapter only
        // at creation; later taps just show the sheet again and refresh it.
        if (bottomSheetDialog == null || adapter == null) {
            bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
            @SuppressLint("InflateParams") View sheetLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_look_siamese_goods, null);
            sheetLayout.findViewById(R.id.iv_close).setOnClickListener(view -> {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            });
            adapter = new LookSiameseNumberBottomAadpter(mContext);
            RecyclerView rcGoodList = sheetLayout.findViewById(R.id.rc_good_list);
            rcGoodList.setAdapter(adapter);
            rcGoodList.setLayoutManager(new LinearLayoutManager(mContext));
            if (CollectionUtil.isNotEmpty(viewModel.siameseNumEntityList.getValue())) {
                adapter.setData(viewModel.siameseNumEntityList.getValue());
            }
            bottomSheetDialog.setContentView(sheetLayout);
        }
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
        adapter.notifyDataSetChanged();
    }
}
