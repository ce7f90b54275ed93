/*
 * Drives the order-confirmation screen for a bargained goods purchase. The user picks a base
 * compensation plan and optional add-on plans, applies a coupon, and chooses a payment channel or
 * HuaBei installments; the screen then asks the view model to create the order. initParam injects
 * the route parameters, initUi wires views and listeners, and initData fires the view-model
 * requests whose results come back through the LiveData observers registered in
 * initViewObservable. Every selection change runs through initLayoutView, which rebuilds the
 * displayed total from goods price, selected fees and coupon reduction, and then huaBeiUI, which
 * derives the installment rows from that total. Selection state is shared between the view-model
 * entity lists and fields here such as isSelectBase, compensationId, couponEntity, payType and
 * huaBeiTimeLimit, which pay and the order observer read.
 */
package com.evsatro.goods.ui.activity.online;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.CompensationEntity;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.utils.ButtonClickUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.entity.BaoPeiEntity;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.HuaBeiEntity;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ArrayUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityCreateOrderBargainBinding;
import com.evsatro.goods.dialog.OrderDetailPopupWindowView;
import com.evsatro.goods.entity.DialogOrderDetail;
import com.evsatro.goods.entity.PopupWindowDetail;
import com.evsatro.goods.ui.view.dialog.PayAgreementDialog;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.BaoPeiServiceExplainDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.adapter.BuaBeiSelectAdapter;
import com.evsatro.res.dialog.adapter.PayTypeAdapter;
import com.evsatro.res.horizontalscrollview.ScrollViewUtils;
import com.evsatro.res.richtext.RichText;

import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Registers itself as the listener for both compensation adapters, so taps in the base list land
 * in selectItem and taps in the add-on list land in selectIncrementItem.
 */
public class CreateOrderBargainActivity extends BaseActivity<ActivityCreateOrderBargainBinding, CreateOrderBargainViewModel>
        implements CompensationPickerAdapter.OnCompensationPickerAdapterListener, CompensationIncrementPickerAdapter.OnCompensationPickerIncrementAdapterListener {

    /**
     * Filled by ARouter.inject in initParam from the route extra with the same name. It is sent
     * with tracking events, the want-count request, the compensation-list request, the
     * goods-status check and the coupon picker route.
     */
    @Autowired
    public String goodsNo;

    /**
     * Goods snapshot from the route. initUi and initData dereference it directly, so the route
     * must supply it; its price string seeds every total computed in initLayoutView.
     */
    @Autowired
    public GoodsDetailsEntity goodsInfo;

    /**
     * Passed unchanged to createdOrder when the isOrder observer fires.
     */
    @Autowired
    public String bargainOrderNo;

    /**
     * Deposit amount, formatted by AmountUtils.getAmount for the order-detail popup.
     */
    @Autowired
    public String intentionMoney;

    //是否是IM订单进入界面
    @Autowired
    public boolean isFromBargainIM = false;

    /**
     * 是否是从商品详情进入
     */
    @Autowired
    public boolean isFromGoodsDetails = false;

    /**
     * Adapter over viewModel.compensationEntities; taps come back through selectItem.
     */
    private CompensationPickerAdapter adapter;
    private CompensationIncrementPickerAdapter compensationIncrementPickerAdapter;

    //基础包赔
    private String basicIndemnityPrice = "0";
    //增值包赔
    private String addIndemnityPrice = "0";

    /**
     * Ids of the selected add-on plans. initLayoutView clears and rebuilds the list on every pass,
     * and the list is sent with createdOrder.
     */
    private List<Long> valueAddCompensationIds = new ArrayList<>();
    /**
     * Popup rows for the selected add-ons, cleared and refilled together with
     * valueAddCompensationIds.
     */
    private List<DialogOrderDetail> detailList = new ArrayList<>();

    /**
     * Carries goods price, deposit, base plan fee and title, and total for the order-detail popup.
     * initLayoutView refreshes it before the popup is opened.
     */
    private PopupWindowDetail popupWindowDetail = new PopupWindowDetail();

    //选择的优惠劵
    private CouponEntity couponEntity;
    //优惠金额
    private String finalPriceReduction;

    //优惠劵数量
    private int availableCount;
    /**
     * Id of the selected base plan as a string. It is set to empty when the user deselects the
     * base plan, and it is sent to the coupon queries and the coupon picker.
     */
    private String compensationId;
    /**
     * Rebuilt on each tap of the order-detail text, so it always reflects the current detailList
     * and coupon.
     */
    private OrderDetailPopupWindowView orderDetailPopupWindowView;
    private double maxValue;
    // 支付方式
    private String payType = "";
    //是否显示花呗
    private boolean showHuaBeiUI = false;
    /**
     * Installment count sent with the order: 0 after a plain channel is picked, otherwise 3, 6 or
     * 12 as set by the HuaBei listeners.
     */
    private int huaBeiTimeLimit = 0;

    //默认包赔选择状态
    private boolean isSelectBase;

    //想要人数
    private String goodsWantCount = "5";

    /**
     * 支付方式
     */
    private PayTypeAdapter payTypeAdapter;

    /**
     * 花呗分期支付
     */
    private BuaBeiSelectAdapter buaBeiSelectAdapter;
    /**
     * Kept in a field so the null check adds the grid spacing decoration only once while the field
     * is set.
     */
    private GridSpacingItemDecoration decoration;

    //输入框是否获取焦点
    private boolean inputCodeHasFocus = false;

    /**
     * Serves both as the message id for the debounced code check and as the request code of the
     * coupon picker route, which onActivityResult tests.
     */
    private final int RC_SEARCH = 1;
    /**
     * Debounce delay in milliseconds between the last keystroke and the code check.
     */
    private final int INTERVAL = 650;
    private PopupWindow mPopupWindow;
    /**
     * Main-looper handler that runs the debounced code check; the inputCode text watcher posts its
     * messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case RC_SEARCH:
                    try {
                        // Reads the field when the message is delivered, not when it was posted,
                        // so the latest text is checked; any exception thrown here is caught and
                        // dropped.
                        viewModel.checkCode(binding.inputCode.getText().toString());
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    //是否勾选
    private boolean isRead = true;
    /**
     * Name and detail pairs shown by the base-plan explanation dialog, rebuilt each time the plan
     * list arrives.
     */
    private List<BaoPeiEntity> baseBaopeiList = new ArrayList<>();
    /**
     * Name and detail pairs for the add-on explanation dialog, rebuilt each time the add-on list
     * arrives.
     */
    private List<BaoPeiEntity> addBaopeiList = new ArrayList<>();
    /**
     * Index of the plan with the largest odds, or -1 for an empty list; set by
     * calculateMaxValueAndPosition.
     */
    private int maxPosition = -1;
    /**
     * Becomes true once the user picks HuaBei and false when a plain channel is picked; huaBeiUI
     * uses it to show or hide the installment grid.
     */
    private boolean isCheckHuaBei = false;
    /**
     * Running sum of the selected add-on fees as a double. Each toggle updates it incrementally,
     * and its string form is copied into addIndemnityPrice.
     */
    private Double addIndemnityPriceValue = 0d;
    /**
     * Count of selected add-ons. selectIncrementItem recounts it after every toggle and reads it
     * to keep at least one add-on when add-ons are required.
     */
    private int addNum = 0;

    /**
     * 注入路由参数
     */
    @Override
    public void initParam() {
        // Fills the @Autowired fields from the route extras; goodsInfo and goodsNo are read by
        // initUi and initData.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_order_bargain;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // Prepares the RichText disk cache before initData requests any rich-text content.
        RichText.initCacheDir(mContext);
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.setFromGoodsDetails(isFromGoodsDetails);
        // The loading state stays until initData or contentUIChange switches to content.
        binding.createOrderProgress.showLoading();
        binding.createOrderBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // When the keep-note flag is off, back leaves at once. Otherwise a confirm dialog
                // opens, and only its cancel button closes the screen; the confirm button just
                // records a click and stays.
                if (!MemoryManagerUtils.getInstance().isKeepOrderCancelNote()) {
                    CreateOrderBargainActivity.this.finish();
                    return;
                }
                // The message embeds goodsWantCount, which starts at 5 and is replaced when the
                // want-count LiveData delivers a non-empty value.
                DoubleButtonDialogBuilder doubleButtonDialog = new DoubleButtonDialogBuilder(mActivity)
                        .title("确认要放弃支付吗？")
                        .message("当前有" + goodsWantCount + "人咨询此账号，快去抢先下单吧~")
                        .cancelText("暂时放弃")
                        .sureText("继续支付")
                        .setCancelTextColor(R.color.color333333)
                        .setcancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
                        .setSureOnClickListener(v -> {
                            Map<String, String> argument = new HashMap<>();
                            argument.put("goodsNo", goodsNo);
                            ClickEventTracker.trackClickEvent(v, "CreateOrderBargainActivity", null);
                        })
                        .setCancelOnClickListener(v -> {
                            Map<String, String> argument = new HashMap<>();
                            argument.put("goodsNo", goodsNo);
                            ClickEventTracker.trackClickEvent(v, "CreateOrderBargainActivity", null);
                            CreateOrderBargainActivity.this.finish();
                        });
                doubleButtonDialog.build().show();

            }
        });
        String gameServer;
        // Dashes in the server text become separators, so "A-B" shows as "A | B"; a missing or
        // empty message shows "---".
        String simpleMessage = goodsInfo.getSimpleMessage();
        if (!StringUtils.isEmpty(simpleMessage)) {
            simpleMessage = simpleMessage.replace("-", " | ");
            gameServer = simpleMessage;
        } else {
            gameServer = "---";
        }
        viewModel.gameServer.set(gameServer);
        viewModel.goodsDetailsEntity.set(goodsInfo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.submitOrderSafeguardRv.setLayoutManager(layoutManager);
        // The adapter receives the view-model list itself, so setSelect calls made here on its
        // entities appear once setEntities refreshes the adapter.
        adapter = new CompensationPickerAdapter(viewModel.compensationEntities, mContext, goodsInfo.getPrice());
        adapter.setOnCompensationPickerAdapterListener(this);
        binding.submitOrderSafeguardRv.setAdapter(adapter);

        // Only BARGAIN orders show the label and the struck-through original price.
        if (!TextUtils.isEmpty(goodsInfo.getOrderType()) && goodsInfo.getOrderType().equals("BARGAIN")) {
            //砍价 展示原价
            binding.bargainText.setVisibility(View.VISIBLE);
            binding.originalPrice.setVisibility(View.VISIBLE);
            binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.originalPrice.setText("¥" + AmountUtils.getAmount(goodsInfo.getOriginalPrice()));
        }

        LinearLayoutManager layoutManagerIncrement = new LinearLayoutManager(mContext);
        layoutManagerIncrement.setOrientation(LinearLayoutManager.VERTICAL);
        binding.submitOrderIncrementRv.setLayoutManager(layoutManagerIncrement);
        // The add-on adapter shares viewModel.addValueEntities in the same way and reports taps to
        // selectIncrementItem.
        compensationIncrementPickerAdapter = new CompensationIncrementPickerAdapter(viewModel.addValueEntities, mContext, goodsInfo.getPrice());
        compensationIncrementPickerAdapter.setOnCompensationPickerAdapterListener(this);
        binding.submitOrderIncrementRv.setAdapter(compensationIncrementPickerAdapter);

        LinearLayoutManager layoutManagerPay = new LinearLayoutManager(mContext);
        layoutManagerPay.setOrientation(LinearLayoutManager.VERTICAL);
        binding.payTypeRecycler.setLayoutManager(layoutManagerPay);

        // 支付方式与分期
        if (payTypeAdapter == null) {
            payTypeAdapter = new PayTypeAdapter();
            binding.payTypeRecycler.setAdapter(payTypeAdapter);
        }
        binding.stagesSelect.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (decoration == null) {
            // Three columns with 8dp spacing, one cell for each of the 3-, 6- and 12-period rows
            // built in huaBeiUI.
            decoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(8f), false);
            binding.stagesSelect.addItemDecoration(decoration);
        }
        if (buaBeiSelectAdapter == null) {
            buaBeiSelectAdapter = new BuaBeiSelectAdapter(mContext);
            binding.stagesSelect.setAdapter(buaBeiSelectAdapter);
        }
        // HuaBei starts unselected, shown with the grey radio icon.
        binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_grey);

        binding.baseServiceExplain.setOnClickListener(view -> {
            // The dialog opens only after the plan list has arrived and filled baseBaopeiList;
            // before that the tap does nothing.
            if (CollectionUtil.isNotEmpty(baseBaopeiList)) {
                BaoPeiServiceExplainDialog baoPeiServiceExplainDialog = new BaoPeiServiceExplainDialog(mContext);
                baoPeiServiceExplainDialog.initData("基础包赔服务说明", baseBaopeiList);
                baoPeiServiceExplainDialog.show();
            }
        });
        binding.addServiceExplain.setOnClickListener(view -> {
            if (CollectionUtil.isNotEmpty(addBaopeiList)) {
                BaoPeiServiceExplainDialog baoPeiServiceExplainDialog = new BaoPeiServiceExplainDialog(mContext);
                baoPeiServiceExplainDialog.initData("增值包赔服务说明", addBaopeiList);
                baoPeiServiceExplainDialog.show();
            }
        });

        //判断是否需要收缩
        binding.payTypeRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean b = ScrollViewUtils.isViewPartiallyVisible(binding.linearPay, binding.createOrderScro);
                if (b) {
                    binding.linearSwitchZf.setVisibility(View.GONE);
                } else {
                    binding.linearSwitchZf.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.createOrderScro.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                boolean b = ScrollViewUtils.isViewPartiallyVisible(binding.linearPay, binding.createOrderScro);
                if (b) {
                    binding.linearSwitchZf.setVisibility(View.GONE);
                } else {
                    binding.linearSwitchZf.setVisibility(View.VISIBLE);
                }
            }
        });

        //让ScrollView滚动到底部
        binding.linearSwitchZf.setOnClickListener(v -> {
            binding.linearSwitchZf.setVisibility(View.GONE);
            binding.createOrderScro.fullScroll(View.FOCUS_DOWN);
        });
        binding.inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change drops any pending check and posts a new one 650 ms later.
                // If "ABC" is typed quickly, a single checkCode runs 650 ms after the "C" and
                // receives "ABC".
                if (s.length() > 0) {
                    if (mHandler.hasMessages(RC_SEARCH)) {
                        mHandler.removeMessages(RC_SEARCH);
                    }
                    mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // While the code field has focus the floating bar is hidden, so it does not cover the
        // keyboard area.
        binding.inputCode.setOnFocusChangeListener((v, hasFocus) -> {
            this.inputCodeHasFocus = hasFocus;
            if (hasFocus) {
                binding.linearSwitchZf.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void initData() {
        // Requests are fired here and answered through the observers; the game-info result in turn
        // triggers the compensation-list request.
        viewModel.compensation.set(goodsInfo.isCompensation());
        viewModel.getGameInfo(goodsInfo.getGameId(), goodsInfo.getGoodsNo(), goodsInfo.getGoodsCatalogueId());
        // Goods details are fetched only when the screen was entered from neither goods details
        // nor IM. In those two cases the injected goodsInfo drives the blocked-account banner
        // directly.
        if (!isFromGoodsDetails && !isFromBargainIM) {
            viewModel.getGoodsDetails(goodsInfo.getGoodsNo(), goodsInfo.getGameId());
        } else {
            showAccountBlockedStatusView(goodsInfo);
        }
        viewModel.richTextDetails(false);
        viewModel.payRichTextDetails();
        viewModel.promiseRichTextDetails();
        viewModel.goodsWantNum(goodsNo);
        viewModel.getPayType(goodsInfo.getGameId());
        viewModel.getInviteCode(goodsInfo.getGameId());
        // Draws the total from the goods price alone, before any plan or coupon has arrived.
        initLayoutView();
        binding.createOrderProgress.showContent();

    }

    /**
     * Uses a strict comparison, so ties keep the earliest index: odds "1.5", "2", "2" give
     * maxValue 2 at position 1. Every odds string must parse as a double, or NumberFormatException
     * is thrown.
     */
    private void calculateMaxValueAndPosition(List<CompensationEntity> myList) {
        if (myList.isEmpty()) {
            maxValue = Double.MIN_VALUE;
            maxPosition = -1;
            return;
        }
        maxValue = Double.parseDouble(myList.get(0).getOdds());
        maxPosition = 0;
        for (int i = 1; i < myList.size(); i++) {
            double currentValue = Double.parseDouble(myList.get(i).getOdds());
            if (currentValue > maxValue) {
                maxValue = currentValue;
                maxPosition = i;
            }
        }
    }

    @Override
    public void initViewObservable() {
        // An empty message shows the content, while any other text shows the error page.
        viewModel.uc.earnestFee.observe(this, s -> contentUIChange((String) s));
        // Compensation plans are requested only after game info arrives, because the plan handling
        // reads the gameEntity flags.
        viewModel.uc.gameInfo.observe(this, o -> {
            viewModel.compensationList(goodsNo, goodsInfo.getGameId());
        });
        viewModel.uc.compensationList.observe(this, o -> {
            // Empty or missing plan lists skip the selection step and go straight to a plain
            // coupon-count query.
            if (viewModel.compensationEntities != null && viewModel.compensationEntities.size() > 0) {
                binding.submitOrderSafeguardLayout.setVisibility(View.VISIBLE);
                if (baseBaopeiList != null) {
                    baseBaopeiList.clear();
                }

                calculateMaxValueAndPosition(viewModel.compensationEntities);

                // Only the first plan is auto-selected, and only when it is not already selected;
                // that sets isSelectBase, compensationId and the base fee. Every plan is copied
                // into baseBaopeiList for the explanation dialog.
                for (int i = 0; i < viewModel.compensationEntities.size(); i++) {
                    if (i == 0) {
                        if (!viewModel.compensationEntities.get(i).isSelect()) {
                            compensationId = viewModel.compensationEntities.get(i).getId() + "";
                            viewModel.compensationEntities.get(i).setSelect(true);
                            isSelectBase = true;
                            //设置基础包赔费用
                            basicIndemnityPrice = viewModel.compensationEntities.get(i).getCompensationFee();
                        }
                    }
                    BaoPeiEntity baoPeiEntity = new BaoPeiEntity();
                    baoPeiEntity.setDetail(viewModel.compensationEntities.get(i).getDetail());
                    baoPeiEntity.setName(viewModel.compensationEntities.get(i).getName());
                    baseBaopeiList.add(baoPeiEntity);
                }
                adapter.setEntities(viewModel.compensationEntities);
                // The coupon query sends the base fee just set, the current add-on fee string and
                // the finalPrice text.
                viewModel.queryCouponCountList(compensationId, goodsInfo.getGameId() + "", basicIndemnityPrice, addIndemnityPrice, binding.finalPrice.getText().toString());
                initLayoutView();
            } else {
                // With no plans, only the coupon count is queried, using whatever compensationId
                // and fees are currently held.
                viewModel.queryCouponCount(compensationId, goodsInfo.getGameId() + "", basicIndemnityPrice, addIndemnityPrice, binding.finalPrice.getText().toString());
            }
            // The coverage-letter link is visible exactly while a base plan is selected.
            if (isSelectBase) {
                binding.tvLetterOfCoverage.setVisibility(View.VISIBLE);
            } else {
                binding.tvLetterOfCoverage.setVisibility(View.GONE);
            }
        });

        //增值包赔列表
        viewModel.uc.addValueList.observe(this, o -> {
            if (viewModel.addValueEntities != null && viewModel.addValueEntities.size() > 0) {
                if (addBaopeiList != null) {
                    addBaopeiList.clear();
                }
                for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
                    // When the game requires add-ons, the first add-on is pre-selected and its fee
                    // added to the running sum and count. The isSelect guard keeps a repeated
                    // delivery from adding the fee twice.
                    if (i == 0 && viewModel.gameEntity != null && viewModel.gameEntity.get() != null && viewModel.gameEntity.get().isCompensationAddNeed()) {
                        if (viewModel.addValueEntities.get(i).isSelect() == false) {
                            viewModel.addValueEntities.get(i).setSelect(true);
                            addNum += 1;
                            addIndemnityPriceValue = addIndemnityPriceValue + Double.parseDouble(viewModel.addValueEntities.get(i).getCompensationFee());
                        }
                    }
                    BaoPeiEntity baoPeiEntity = new BaoPeiEntity();
                    baoPeiEntity.setDetail(viewModel.addValueEntities.get(i).getDetail());
                    baoPeiEntity.setName(viewModel.addValueEntities.get(i).getName());
                    addBaopeiList.add(baoPeiEntity);
                }
                compensationIncrementPickerAdapter.setData(viewModel.addValueEntities);
                // The coupon is dropped because the total changed. initLayoutView recomputes the
                // total from the entity flags, so it does not depend on addIndemnityPrice being
                // refreshed first.
                clearCouponEntity();
                initLayoutView();
                addIndemnityPrice = addIndemnityPriceValue.toString();

            }


        });

        //显示隐藏增值UI
        viewModel.uc.addValueLayoutShow.observe(this, o -> {
            // A null value leaves the add-on section as it is; true shows it and false hides it.
            if (o != null) {
                if ((Boolean) o) {
                    binding.submitOrderIncrementLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.submitOrderIncrementLayout.setVisibility(View.GONE);
                }
            }
        });

        //是否选中协议
        viewModel.uc.readAgreement.observe(this, o -> {
            // Each event flips isRead and swaps the checkbox icon to match.
            if (isRead) {
                isRead = false;
                binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked_normal);
            } else {
                binding.createOrderReadBtn.setImageResource(R.mipmap.single_check_blue);
                isRead = true;
            }
        });

        //立即支付点击事件
        viewModel.uc.pay.observe(this, o -> {
            pay();
        });

        //优惠券数量变化
        viewModel.uc.availableCount.observe(this, o -> {
            // A non-zero count shows the available-coupon text with the number coloured by
            // setAgreement; zero clears any chosen coupon and its reduction.
            availableCount = viewModel.availableCount.get();
            if (availableCount != 0) {
                binding.selectCoupon.setText("有" + availableCount + "张券可用");
                setAgreement();
            } else {
                clearCouponEntity();
            }
        });
        //是否生成订单
        viewModel.uc.isOrder.observe(this, o -> {

            // A false value is the signal to create the order; true values are ignored here.
            if (!(Boolean) o) {
                boolean isCompensation;
                // isCompensation is true only when a base plan is chosen, coupons are available
                // and none is applied.
                if (isSelectBase && availableCount > 0 && couponEntity == null) {
                    isCompensation = true;
                } else {
                    isCompensation = false;
                }
                Loading.showLoading(mContext);

                // Channel and installment count are copied into the view model before createdOrder
                // runs, which sends them with the order.
                viewModel.payType.set(payType);
                viewModel.huaBeiTimeLimit.set(huaBeiTimeLimit);
                binding.inputCode.getText().toString();
                viewModel.createdOrder(bargainOrderNo, valueAddCompensationIds, couponEntity, isCompensation, isFromBargainIM);
            }
        });

        //想要人数变化
        viewModel.goodsWantCount.observe(this, o -> {
            // Empty values keep the previous count, which starts at 5.
            if (!TextUtils.isEmpty(o.toString())) {
                goodsWantCount = o.toString();
            }

        });
        //支付方式请求结束
        viewModel.uc.payResult.observe(this, o -> {
            // Moves MERCHANT to the front when offered, otherwise ALIPAY; with neither channel
            // present the server order is kept.
            PayTypeEntity merchantPayType = null, alipayPayType = null;
            if (viewModel.payTypeList != null && viewModel.payTypeList.size() > 0) {
                for (int i = 0; i < viewModel.payTypeList.size(); i++) {
                    if (viewModel.payTypeList.get(i).getPayChannel().equals("ALIPAY")) {
                        alipayPayType = viewModel.payTypeList.get(i);
                    } else if (viewModel.payTypeList.get(i).getPayChannel().equals("MERCHANT")) {
                        merchantPayType = viewModel.payTypeList.get(i);
                    }
                }
                if (merchantPayType != null) {
                    //支付方式排序
                    ArrayUtils.moveElementToFront(viewModel.payTypeList, merchantPayType);

                } else if (alipayPayType != null) {
                    ArrayUtils.moveElementToFront(viewModel.payTypeList, alipayPayType);
                }
                if (payTypeAdapter != null) {
                    payTypeAdapter.setData(viewModel.payTypeList);
                }
                // payType defaults to the first channel after the reorder. The HuaBei section is
                // enabled when any ALIPAY entry has pcredit set to true.
                for (int i = 0; i < viewModel.payTypeList.size(); i++) {
                    payType = viewModel.payTypeList.get(0).getPayChannel();

                    if (viewModel.payTypeList.get(i).getPayChannel().equals("ALIPAY")) {
                        if (viewModel.payTypeList.get(i).getPcredit() != null && viewModel.payTypeList.get(i).getPcredit()) {
                            showHuaBeiUI = true;
                            huaBeiUI();
                        }
                    }
                }
            }
        });
        viewModel.uc.couponListBeansEvent.observe(this, o -> {
            // Picks the coupon with the largest deductible amount for the current total and
            // applies it; with no coupons, the max-discount badge is hidden.
            if (viewModel.couponListBeans != null && viewModel.couponListBeans.size() != 0) {
                String payTotalPrice = binding.createOrderTotalPrice.getText().toString();
                if (!TextUtils.isEmpty(payTotalPrice)) {
                    // difference is the part of the shown total above the goods price, that is the
                    // compensation fees: total 120.00 with price 100 gives 20.00.
                    BigDecimal payBigDecimal = new BigDecimal(payTotalPrice);
                    BigDecimal goodsBigDecimal = new BigDecimal(goodsInfo.getPrice());
                    BigDecimal difference = payBigDecimal.subtract(goodsBigDecimal);
                    if (!TextUtils.isEmpty(goodsInfo.getPrice())) {
                        Map<Integer, String> maxCouponMap = new HashMap<>();
                        for (int i = 0; i < viewModel.couponListBeans.size(); i++) {
                            CouponEntity couponEntityItem = viewModel.couponListBeans.get(i);
                            String totalPrice = difference.toString();
                            String value = "";

                            // Type 1 always applies, while type 2 applies only when the total
                            // reaches reductionLimitAmount. Scope 1 caps the deduction at
                            // difference and scope 2 at the whole total. With total 120 and
                            // difference 20, a scope-1 coupon worth 30 yields 20 and a scope-2 one
                            // yields 30. A type-2 coupon with limit 150 yields nothing and is left
                            // out of the map.
                            if (couponEntityItem.getReductionType() == 1) {
                                if (couponEntityItem.getScopeBusiness() == 1) {
                                    if (Double.parseDouble(couponEntityItem.getCouponsValue()) >= Double.parseDouble(totalPrice)) {
                                        value = totalPrice;
                                    } else {
                                        value = couponEntityItem.getCouponsValue();
                                    }
                                } else if (couponEntityItem.getScopeBusiness() == 2) {
                                    if (Double.parseDouble(couponEntityItem.getCouponsValue()) >= Double.parseDouble(payTotalPrice)) {
                                        value = payTotalPrice;
                                    } else {
                                        value = couponEntityItem.getCouponsValue();
                                    }
                                }
                            } else if (couponEntityItem.getReductionType() == 2) {
                                if (couponEntityItem.getScopeBusiness() == 1) {
                                    if (!TextUtils.isEmpty(couponEntityItem.getReductionLimitAmount())) {
                                        if (Double.parseDouble(payTotalPrice) >= Double.parseDouble(couponEntityItem.getReductionLimitAmount())) {
                                            if (Double.parseDouble(couponEntityItem.getCouponsValue()) >= Double.parseDouble(totalPrice)) {
                                                value = totalPrice;
                                            } else {
                                                value = couponEntityItem.getCouponsValue();
                                            }
                                        }
                                    }
                                } else if (couponEntityItem.getScopeBusiness() == 2) {
                                    if (!TextUtils.isEmpty(couponEntityItem.getReductionLimitAmount())) {
                                        if (Double.parseDouble(payTotalPrice) >= Double.parseDouble(couponEntityItem.getReductionLimitAmount())) {
                                            if (Double.parseDouble(couponEntityItem.getCouponsValue()) >= Double.parseDouble(payTotalPrice)) {
                                                value = payTotalPrice;
                                            } else {
                                                value = couponEntityItem.getCouponsValue();
                                            }
                                        }
                                    }
                                }
                            }
                            // Only coupons with a non-empty deductible amount take part in
                            // choosing the largest.
                            if (StringUtils.isNotEmpty(value)) {
                                maxCouponMap.put(i, value);//记录优惠券可减金额
                            }
                        }

                        List<Double> integerList = new ArrayList<>();
                        List<Integer> keyList = new ArrayList<>();
                        // integerList and keyList are filled in the same loop, so position j in
                        // both refers to the same map entry.
                        for (Map.Entry<Integer, String> entry : maxCouponMap.entrySet()) {
                            integerList.add(Double.parseDouble(entry.getValue()));
                            keyList.add(entry.getKey());
                            System.out.println("Key: " + entry.getKey() + ", Value: " + entry.getValue());
                        }
                        if (!integerList.isEmpty()) {
                            // With several coupons giving the same maximum, indexOf returns the
                            // first one. The coupon at that entry's list index is picked in the
                            // next step.
                            Double max = Collections.max(integerList);
                            int index = integerList.indexOf(max);

                            final Double tMax = max;
                            // The coupon is chosen by the list index recorded for the largest
                            // deductible amount.
                            couponEntity = viewModel.couponListBeans.get(keyList.get(index));
                            // The badge marks the automatically picked coupon; initLayoutView
                            // below then turns it into finalPriceReduction and lowers the total.
                            binding.maxMaxDiscountImg.setVisibility(View.VISIBLE);
                        }
                        initLayoutView();
                    }
                }


            } else {
                binding.maxMaxDiscountImg.setVisibility(View.INVISIBLE);
            }
        });

        // Fetched goods details refresh the blocked-account banner once they arrive.
        viewModel.goodsDetailsMutableLiveData.observe(this, new Observer<GoodsDetailsEntity>() {
            @Override
            public void onChanged(GoodsDetailsEntity goodsDetailsEntity) {
                showAccountBlockedStatusView(goodsDetailsEntity);
            }
        });

    }

    private void showAccountBlockedStatusView(GoodsDetailsEntity goodsDetailsEntity) {
        // A missing entity or banAccountCheck 0 hides the banner. Value 1 uses orange text,
        // background and icon, and any other value uses red.
        if (goodsDetailsEntity == null || goodsDetailsEntity.getBanAccountCheck() == 0) {
            binding.tvAccountBlockStatus.setVisibility(View.GONE);
        } else {
            binding.tvAccountBlockStatus.setVisibility(View.VISIBLE);
            binding.tvAccountBlockStatus.setText(goodsDetailsEntity.getBanAccountTitle());

            int banAccountCheck = goodsDetailsEntity.getBanAccountCheck();
            if (banAccountCheck == 1) {
                binding.tvAccountBlockStatus.setTextColor(
                        ContextCompat.getColor(this, R.color.colorEB7A18));
                binding.tvAccountBlockStatus.setBackgroundResource(R.drawable.style_fff5eb_round_4);
            } else {
                binding.tvAccountBlockStatus.setTextColor(
                        ContextCompat.getColor(this, R.color.colorD12A2A));
                binding.tvAccountBlockStatus.setBackgroundResource(R.drawable.style_ffeeee_round_4);
            }

            Drawable drawable  = ContextCompat.getDrawable(this, R.mipmap.icon_warning_red);
            if (banAccountCheck == 1) {
                drawable = ContextCompat.getDrawable(this, R.mipmap.icon_warning_org);
            }
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's bounds, so they are set from its
                // minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }

            binding.tvAccountBlockStatus.setCompoundDrawables(drawable, null, null, null);
        }

    }

    private void huaBeiUI() {
        // The section shows only when an ALIPAY channel allows credit and a total is displayed,
        // which also keeps parseDouble below from seeing empty text.
        if (showHuaBeiUI && !TextUtils.isEmpty(binding.createOrderTotalPrice.getText().toString())

        ) {
            binding.huaBeiRelative.setVisibility(View.VISIBLE);
            List<HuaBeiEntity> huaBeiEntities = new ArrayList<>();
            // The amount is converted to cents and rounded to the nearest cent. All three
            // installment rows below are worked out from this one value.
            long lTotal = Math.round(Double.parseDouble(binding.createOrderTotalPrice.getText().toString()) * 100);
            HuaBeiEntity threePeriodEntity = new HuaBeiEntity();
            // divide(x, 1) keeps the dividend's scale 0 and rounds with mode 1, ROUND_DOWN, so
            // each share truncates to whole cents. For a 100.00 total: lTotal 10000, share 3333,
            // fee 10000×0.023 = 230 after half-even rounding, 76 per period. The row gets price
            // 3409.0 and premium 76.0, both in cents.
            BigDecimal easyNum = BigDecimal.valueOf(lTotal).divide(new BigDecimal(3), 1);
            BigDecimal stageCommission = BigDecimal.valueOf(BigDecimal.valueOf(lTotal).multiply(new BigDecimal("0.023")).setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue()).divide(new BigDecimal(3), 1);
            BigDecimal totalNum = easyNum.add(stageCommission);
            threePeriodEntity.setTimeCount(3);
            threePeriodEntity.setPrice(totalNum.doubleValue() + "");
            threePeriodEntity.setPremium(stageCommission.doubleValue() + "");
            huaBeiEntities.add(threePeriodEntity);

            HuaBeiEntity sixPeriodEntity = new HuaBeiEntity();
            // Same scheme at rate 0.045: 10000 gives 1666 plus 450/6 = 75, so 1741 per period.
            easyNum = BigDecimal.valueOf(lTotal).divide(new BigDecimal(6), 1);
            stageCommission = BigDecimal.valueOf(BigDecimal.valueOf(lTotal).multiply(new BigDecimal("0.045")).setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue()).divide(new BigDecimal(6), 1);
            totalNum = easyNum.add(stageCommission);
            sixPeriodEntity.setTimeCount(6);
            sixPeriodEntity.setPrice(totalNum.doubleValue() + "");
            sixPeriodEntity.setPremium(stageCommission.doubleValue() + "");
            huaBeiEntities.add(sixPeriodEntity);

            HuaBeiEntity twelvePeriodEntity = new HuaBeiEntity();
            // Same scheme at rate 0.075: 10000 gives 833 plus 750/12 = 62, so 895 per period.
            easyNum = BigDecimal.valueOf(lTotal).divide(new BigDecimal(12), 1);
            stageCommission = BigDecimal.valueOf(BigDecimal.valueOf(lTotal).multiply(new BigDecimal("0.075")).setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue()).divide(new BigDecimal(12), 1);
            totalNum = easyNum.add(stageCommission);
            twelvePeriodEntity.setTimeCount(12);
            twelvePeriodEntity.setPrice(totalNum.doubleValue() + "");
            twelvePeriodEntity.setPremium(stageCommission.doubleValue() + "");
            huaBeiEntities.add(twelvePeriodEntity);

            // The grid is visible only after the user picked HuaBei.
            if (isCheckHuaBei) {
                binding.stagesSelect.setVisibility(View.VISIBLE);
            } else {
                binding.stagesSelect.setVisibility(View.GONE);
            }
            buaBeiSelectAdapter.setDatas(huaBeiEntities);
        } else {
            binding.huaBeiRelative.setVisibility(View.GONE);
        }
        // Listeners are reattached on every call. Tapping the title row selects ALIPAY with 3
        // periods, clears the plain channel selection, marks the first grid cell and redraws, so
        // the grid appears.
        binding.relaTitleHuaBei.setOnClickListener(v -> {
            //选中花呗
            binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_red);
            if (payTypeAdapter != null) {
                payTypeAdapter.setPosStatus(-1);
            }
            if (buaBeiSelectAdapter != null) {
                buaBeiSelectAdapter.setPosStatus(0);
            }
            payType = "ALIPAY";
            huaBeiTimeLimit = 3;
            isCheckHuaBei = true;
            huaBeiUI();
        });
        // The radio icon performs the same selection as the title row.
        binding.huaBeiSelectImg.setOnClickListener(v -> {
            //选中花呗
            binding.huaBeiSelectImg.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_red);
            if (payTypeAdapter != null) {
                payTypeAdapter.setPosStatus(-1);
            }
            if (buaBeiSelectAdapter != null) {
                buaBeiSelectAdapter.setPosStatus(0);
            }
            payType = "ALIPAY";
            huaBeiTimeLimit = 3;
            isCheckHuaBei = true;
            huaBeiUI();
        });

        if (buaBeiSelectAdapter != null) {
            // Grid positions 0, 1 and 2 map to 3, 6 and 12 periods; any other position keeps the
            // previous count.
            buaBeiSelectAdapter.setListener(pos -> {
                binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_red);
                //选择花呗支付方式，去除其他支付方式选择
                payTypeAdapter.setPosStatus(-1);
                payType = "ALIPAY";
                if (pos == 0) {
                    huaBeiTimeLimit = 3;
                } else if (pos == 1) {
                    huaBeiTimeLimit = 6;
                } else if (pos == 2) {
                    huaBeiTimeLimit = 12;
                }

            });
        }
        if (payTypeAdapter != null) {
            // Picking any listed channel cancels installments: the grid selection is cleared,
            // huaBeiTimeLimit becomes 0 and the grid is hidden.
            payTypeAdapter.setListener(pos -> {
                //选择其他支付方式，取消花呗分期
                buaBeiSelectAdapter.setPosStatus(-1);
                binding.huaBeiSelectImg.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_grey);
                payType = viewModel.payTypeList.get(pos).getPayChannel();
                huaBeiTimeLimit = 0;
                isCheckHuaBei = false;
                //切换支付
                binding.stagesSelect.setVisibility(View.GONE);
            });
        }
    }

    private void setAgreement() {
        // Relies on the text set just before. The span runs from after the first "有" up to the
        // first "张", so "有3张券可用" colours only "3".
        binding.selectCoupon.setTextColor(getResources().getColor(R.color.color999999));
        String content = binding.selectCoupon.getText().toString();
        // 使用SpannableStringBuilder构建部分文本变色的文本
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        int starIndex = content.indexOf("有");
        int endIndex = content.indexOf("张");
        // The click handler is empty; the span only recolours its text and removes the underline.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(com.evsatro.sign.R.color.colorE60F0F)); // 设置文本颜色
                ds.setUnderlineText(false);
            }
        }, (starIndex + 1), endIndex, 0);
        binding.selectCoupon.setMovementMethod(LinkMovementMethod.getInstance());
        binding.selectCoupon.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * 点击立即支付事件处理
     */

    private void pay() {
        // The tracking event records payType, the installment count with its suffix, and goodsNo.
        viewModel.setTextView(binding.createOrderBtn);
        Map<String, String> argument = new HashMap<>();
        argument.put("payType", payType);
        argument.put("huaBeiTimeLimit", huaBeiTimeLimit + "期");
        argument.put("goodsNo", goodsNo);
        ClickEventTracker.trackClickEvent(binding.createOrderBtn, "CreateOrderBargainActivity", argument);
        binding.createOrderScro.fullScroll(View.FOCUS_DOWN);
        // Without the agreement ticked, a consent dialog opens and payment stops. The dialog's
        // answer updates isRead and the icon, and the user must tap pay again.
        if (!isRead) {
            PayAgreementDialog payAgreementDialog = new PayAgreementDialog(mContext);
            payAgreementDialog.setAgreeClickListener(isRead -> {
                this.isRead = isRead;
                if (isRead) {
                    binding.createOrderReadBtn.setImageResource(R.mipmap.single_check_blue);
                } else {
                    binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked_normal);
                }
            });
            payAgreementDialog.show();
            return;
        }
        // Rapid repeat taps are ignored by ButtonClickUtils.isFastClick.
        if (ButtonClickUtils.isFastClick()) {
            return;
        }
        // The shown total, after any coupon, becomes totalFee. checkGoodsStatus follows, and the
        // order is created only when isOrder later delivers false.
        viewModel.totalFee.set(binding.createOrderTotalPrice.getText().toString());
        viewModel.checkGoodsStatus(goodsNo);
    }

    private void showPopTip() {
        // Measured before showing and placed 60dp higher than its normal drop-down position under
        // the agreement checkbox.
        View popupWindowView = (LayoutInflater.from(this)).inflate(R.layout.tip_pop, null);
        popupWindowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(binding.createOrderReadBtn, 0, -ConvertUtils.dp2px(60f));
    }

    /**
     * 根据接口状态显示
     *
     * @param errorMessage
     */
    private void contentUIChange(String errorMessage) {

        if (StringUtils.isEmpty(errorMessage)) {
            initLayoutView();
            binding.createOrderProgress.showContent();
        } else {
            // Refresh re-runs initData, so every request is fired again.
            binding.createOrderProgress.showError(errorMessage, "刷新", v -> {
                initData();
            });
        }

    }

    /**
     * 初始化订单信息
     */

    private void initLayoutView() {

        //订单总价
        binding.createOrderTotalPrice.setText(AmountUtils.saveTwoNumber(goodsInfo.getPrice()));

        //弹框订单信息
        popupWindowDetail.setGoodsPrice(AmountUtils.getAmount(goodsInfo.getPrice()));
        // The deposit shown in the popup comes from the intentionMoney route parameter.
        popupWindowDetail.setBargainDeposit(AmountUtils.getAmount(intentionMoney));
        //订单详情点击事件
        binding.orderDetailText.setOnClickListener(v -> {
            // Each tap flips the arrow to the unfold icon and builds a new popup from the current
            // detailList, total and coupon reduction.
            Drawable originWidth = getResources().getDrawable(R.mipmap.icon_unfold_grey_good_more_pop);
            originWidth.setBounds(0, 0, originWidth.getMinimumWidth(), originWidth.getMinimumHeight());
            binding.orderDetailText.setCompoundDrawables(null, null, originWidth, null);
            popupWindowDetail.setTotalPrice(AmountUtils.saveTwoNumber(binding.createOrderTotalPrice.getText().toString()));
            orderDetailPopupWindowView = new OrderDetailPopupWindowView(mContext, detailList, binding.maskImg, popupWindowDetail);
            orderDetailPopupWindowView.setfinalPriceReduction(finalPriceReduction, couponEntity);
            orderDetailPopupWindowView.setViewShow();
            orderDetailPopupWindowView.showOnAnchor(binding.createOrderBottomLayout, 1, 3, 0, 0);
            orderDetailPopupWindowView.setListener(action -> {
                // Popup actions: 1 toggles the agreement, 2 opens the purchase notice (loading it
                // first if it is absent), and 3 starts payment.
                if (action == 1) {
                    //点击同意协议
                    if (isRead) {
                        isRead = false;
                        binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked_normal);
                    } else {
                        binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked);
                        isRead = true;
                    }


                } else if (action == 2) {
                    //点击消费者购买须知
                    if (viewModel.richTextEntity.get() == null) {
                        viewModel.richTextDetails(false);
                        viewModel.payRichTextDetails();
                    } else {
                        viewModel.showNoticeDialog();
                    }

                } else if (action == 3) {
                    //点击立即支付
                    pay();
                }
            });
            if (orderDetailPopupWindowView != null) {
                // On dismiss the fold arrow returns. If the agreement is still unticked, the page
                // scrolls down and the tip popup appears.
                orderDetailPopupWindowView.setOnDismissListener(() -> {
                    orderDetailPopupWindowView.setViewGone();
                    Drawable anImage = getResources().getDrawable(R.mipmap.icon_fold_grey_good_more_pop);
                    anImage.setBounds(0, 0, anImage.getMinimumWidth(), anImage.getMinimumHeight());
                    binding.orderDetailText.setCompoundDrawables(null, null, anImage, null);
                    if (!isRead) {
                        binding.createOrderScro.fullScroll(View.FOCUS_DOWN);
                        showPopTip();
                    }
                });
            }
        });


        //优惠券点击
        binding.selectCoupon.setOnClickListener(v -> {

            // Opens the coupon picker for a result under request code RC_SEARCH. The current
            // coupon is cleared right away, so onActivityResult either receives a new one or
            // re-queries.
            ARouter.getInstance()
                    .build("/other/selectCoupon")
                    .withString("goodsNo", goodsNo)
                    .withString("compensationId", compensationId)
                    .withLong("gameId", goodsInfo.getGameId())
                    .withSerializable("couponEntity", couponEntity)
                    .withString("basicIndemnityPrice", basicIndemnityPrice)
                    .withString("addIndemnityPrice", addIndemnityPrice)
                    .withString("price", binding.finalPrice.getText().toString())
                    .navigation(this, RC_SEARCH);
            couponEntity = null;
            finalPriceReduction = "";
        });

        // The base fee fields are blanked first so they stay empty when no plan is selected.
        popupWindowDetail.setBasicCoveragePrice("");
        popupWindowDetail.setBasicCoveragePriceTitle("");
        //选择包赔，更新总价
        String totalPrice;
        // Only the first selected plan counts. It sets basicIndemnityPrice and compensationId and
        // shows price plus fee, so 100 plus 5.5 shows "105.50".
        if (viewModel.compensationEntities != null && viewModel.compensationEntities.size() > 0) {
            for (int i = 0; i < viewModel.compensationEntities.size(); i++) {
                CompensationEntity compensationEntity = viewModel.compensationEntities.get(i);
                if (compensationEntity.isSelect()) {
                    basicIndemnityPrice = compensationEntity.getCompensationFee();
                    compensationId = compensationEntity.getId() + "";
                    totalPrice = new BigDecimal(goodsInfo.getPrice()).add(new BigDecimal(AmountUtils.getAmount(compensationEntity.getCompensationFee()))).toString();
                    totalPrice = AmountUtils.saveTwoNumber(totalPrice);
                    binding.createOrderTotalPrice.setText(totalPrice);
                    //选择的基础包赔费用
                    popupWindowDetail.setBasicCoveragePrice(compensationEntity.getCompensationFee());
                    popupWindowDetail.setBasicCoveragePriceTitle(compensationEntity.getName());
                    break;
                }
            }
        }
        //重置增值包， 计算增值包费用
        valueAddCompensationIds.clear();
        // Add-on ids and popup rows are rebuilt from scratch on each pass. Add-ons count only
        // while a base plan is selected, so 105.50 with add-ons 3 and 2 becomes "110.50".
        detailList.clear();
        if (viewModel.addValueEntities != null && viewModel.addValueEntities.size() > 0 && isSelectBase) {
            for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
                CompensationEntity addValueEntity = viewModel.addValueEntities.get(i);
                if (addValueEntity.isSelect()) {
                    valueAddCompensationIds.add(addValueEntity.getId());
                    totalPrice = binding.createOrderTotalPrice.getText().toString();
                    totalPrice = new BigDecimal(totalPrice).add(new BigDecimal(AmountUtils.getAmount(addValueEntity.getCompensationFee()))).toString();
                    totalPrice = AmountUtils.saveTwoNumber(totalPrice);
                    binding.createOrderTotalPrice.setText(totalPrice);
                    //选择的增值包赔费用
                    DialogOrderDetail detail = new DialogOrderDetail(addValueEntity.getName(), addValueEntity.getCompensationFee(), addValueEntity.getId());
                    detailList.add(detail);
                }
            }

        }
        // The popup total is taken before the coupon is subtracted, so the coupon rules below
        // compare against the pre-coupon amount.
        popupWindowDetail.setTotalPrice(AmountUtils.saveTwoNumber(binding.createOrderTotalPrice.getText().toString()));
        // The reduction follows the same type and scope rules as the automatic pick, using the
        // popup total and goods price. If no branch applies, finalPriceReduction keeps its
        // previous value.
        if (couponEntity != null) {
            if (!TextUtils.isEmpty(popupWindowDetail.getTotalPrice())) {

                BigDecimal payBigDecimal = new BigDecimal(popupWindowDetail.getTotalPrice());
                BigDecimal goodsBigDecimal = new BigDecimal(popupWindowDetail.getGoodsPrice());
                BigDecimal difference = payBigDecimal.subtract(goodsBigDecimal);
                BigDecimal limitAmount = null;
                if (!TextUtils.isEmpty(couponEntity.getReductionLimitAmount())) {
                    limitAmount = new BigDecimal(couponEntity.getReductionLimitAmount());
                }
                String totalPrices = difference.toString();
                if (couponEntity.getReductionType() == 1) {
                    if (couponEntity.getScopeBusiness() == 1) {
                        //使用范围:1->包赔差价使用 2->整单使用
                        if (Double.parseDouble(couponEntity.getCouponsValue()) >= Double.parseDouble(totalPrices)) {
                            finalPriceReduction = totalPrices;
                        } else {
                            finalPriceReduction = couponEntity.getCouponsValue();
                        }

                    } else if (couponEntity.getScopeBusiness() == 2) {
                        if (Double.parseDouble(couponEntity.getCouponsValue()) >= Double.parseDouble(popupWindowDetail.getTotalPrice())) {
                            finalPriceReduction = popupWindowDetail.getTotalPrice();
                        } else {
                            finalPriceReduction = couponEntity.getCouponsValue();
                        }
                    }
                } else if (couponEntity.getReductionType() == 2) {
                    if (couponEntity.getScopeBusiness() == 1) {
                        if (!TextUtils.isEmpty(couponEntity.getReductionLimitAmount())) {
                            if (Double.parseDouble(popupWindowDetail.getTotalPrice()) >= Double.parseDouble(couponEntity.getReductionLimitAmount())) {
                                if (Double.parseDouble(couponEntity.getCouponsValue()) >= Double.parseDouble(totalPrices)) {
                                    finalPriceReduction = totalPrices;
                                } else {
                                    finalPriceReduction = couponEntity.getCouponsValue();
                                }
                            }
                        }

                    } else if (couponEntity.getScopeBusiness() == 2) {
                        if (!TextUtils.isEmpty(couponEntity.getReductionLimitAmount())) {
                            if (Double.parseDouble(popupWindowDetail.getTotalPrice()) >= Double.parseDouble(couponEntity.getReductionLimitAmount())) {
                                if (Double.parseDouble(couponEntity.getCouponsValue()) >= Double.parseDouble(popupWindowDetail.getTotalPrice())) {
                                    finalPriceReduction = popupWindowDetail.getTotalPrice();
                                } else {
                                    finalPriceReduction = couponEntity.getCouponsValue();
                                }
                            }
                        }

                    }
                }
            }
            // Shows the reduction and subtracts it from the total: 110.50 minus 20 shows "90.50".
            binding.selectCoupon.setText("已减 ¥" + AmountUtils.getAmount(finalPriceReduction));
            //优惠劵显示
            if (StringUtils.isNotEmpty(finalPriceReduction)) {
                binding.discount.setVisibility(View.VISIBLE);
            } else {
                binding.discount.setVisibility(View.GONE);
            }
            binding.discount.setText("已优惠¥" + AmountUtils.getAmount(finalPriceReduction) + "元");
            binding.selectCoupon.setTextColor(getResources().getColor(R.color.colorE60F0F));
            totalPrice = binding.createOrderTotalPrice.getText().toString();

            totalPrice = new BigDecimal(totalPrice).subtract(new BigDecimal(AmountUtils.getAmount(finalPriceReduction))).toString();
            totalPrice = AmountUtils.saveTwoNumber(totalPrice);
            binding.createOrderTotalPrice.setText(totalPrice);

        }
        // Installment rows are redrawn last so they use the final total.
        huaBeiUI();

    }

    private void clearCouponEntity() {
        // Resets the coupon text, colour and discount label, and drops the chosen coupon and its
        // reduction.
        binding.selectCoupon.setText("暂无可用优惠券");
        binding.selectCoupon.setTextColor(getResources().getColor(R.color.color999999));
        binding.discount.setText("");
        couponEntity = null;
        finalPriceReduction = "";
    }

    //重置增值包
    private void initAddvalueData() {
        // Acts only while no base plan is selected: every add-on is deselected and its ids, popup
        // rows and base fee shown in the popup are cleared.
        if (viewModel.addValueEntities != null && viewModel.addValueEntities.size() != 0 && !isSelectBase) {
            for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
                viewModel.addValueEntities.get(i).setSelect(false);
            }
            compensationIncrementPickerAdapter.setData(viewModel.addValueEntities);
            valueAddCompensationIds.clear();
            detailList.clear();
            popupWindowDetail.setBasicCoveragePrice(null);
        }
    }

    /**
     * 包赔/增值 变化后重新查询优惠券
     */
    private void dealCoupon() {
        // Sends the current plan id, both fee strings and the finalPrice text so the coupon list
        // matches the new selection.
        viewModel.queryCouponCountList(compensationId, goodsInfo.getGameId() + "", basicIndemnityPrice, addIndemnityPrice, binding.finalPrice.getText().toString());
    }

    /**
     * 选择了包赔方案所做的操作
     *
     * @param position
     */
    @Override
    public void selectItem(int position) {
        // Tapping the selected plan deselects it only when the game does not require a base plan;
        // fees are reset and add-ons cleared. Tapping any other plan selects it, and every other
        // plan is deselected in the same loop.
        for (int i = 0; i < viewModel.compensationEntities.size(); i++) {
            if (position == i) {
                if (viewModel.compensationEntities.get(i).isSelect()) {
                    if (viewModel.gameEntity != null && viewModel.gameEntity.get() != null && !viewModel.gameEntity.get().isCompensationBasicNeed()) {
                        viewModel.compensationEntities.get(i).setSelect(false);
                        isSelectBase = false;
                        compensationId = "";
                        //重置基础包费用
                        basicIndemnityPrice = "0";
                        addIndemnityPrice = "0";
                        addIndemnityPriceValue = 0.0;
                        binding.maxMaxDiscountImg.setVisibility(View.INVISIBLE);
                        initAddvalueData();
                    }
                } else {
                    isSelectBase = true;
                    viewModel.compensationEntities.get(i).setSelect(true);
                }

            } else {
                viewModel.compensationEntities.get(i).setSelect(false);
            }
        }
        if (isSelectBase) {
            binding.tvLetterOfCoverage.setVisibility(View.VISIBLE);
        } else {
            binding.tvLetterOfCoverage.setVisibility(View.GONE);
        }
        //刷新列表
        adapter.setEntities(viewModel.compensationEntities);

        clearCouponEntity();
        initLayoutView();
        dealCoupon();


    }

    /**
     * 选择了增值包赔方案所做的操作
     *
     * @param position
     */
    @Override
    public void selectIncrementItem(int position) {
        // Add-ons need a base plan; otherwise a toast explains this and nothing changes.
        if (isSelectBase) {
            int selectedCount = 0;
            for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
                if (position == i) {
                    // Selecting adds the fee to the running sum. Deselecting subtracts it only
                    // when the game allows it, or when more than one add-on is selected while
                    // add-ons are required.
                    if (viewModel.addValueEntities.get(i).isSelect() == false) {
                        viewModel.addValueEntities.get(i).setSelect(true);
                        addIndemnityPriceValue += Double.parseDouble(viewModel.addValueEntities.get(i).getCompensationFee());
                    } else if (viewModel.gameEntity != null && viewModel.gameEntity.get() != null) {
                        if (!viewModel.gameEntity.get().isCompensationAddNeed()) {
                            viewModel.addValueEntities.get(i).setSelect(false);
                            if (addIndemnityPriceValue > 0.0) {
                                addIndemnityPriceValue = addIndemnityPriceValue - Double.parseDouble(viewModel.addValueEntities.get(i).getCompensationFee());
                            }
                        } else {
                            // 必选增值包赔时至少保留一项
                            if (addNum != 1) {
                                viewModel.addValueEntities.get(i).setSelect(false);
                                if (addIndemnityPriceValue > 0.0) {
                                    addIndemnityPriceValue = addIndemnityPriceValue - Double.parseDouble(viewModel.addValueEntities.get(i).getCompensationFee());
                                }
                            }
                        }

                    }
                }
                // Counts selections across the whole list after the toggle, so addNum matches the
                // entities.
                if (viewModel.addValueEntities.get(i).isSelect()) {
                    selectedCount += 1;
                }
            }
            this.addNum = selectedCount;

            compensationIncrementPickerAdapter.setData(viewModel.addValueEntities);

            clearCouponEntity();
            initLayoutView();
            // The fee string is refreshed before the coupon query, which sends it.
            addIndemnityPrice = addIndemnityPriceValue.toString();
            viewModel.queryCouponCountList(compensationId, goodsInfo.getGameId() + "", basicIndemnityPrice, addIndemnityPrice, binding.finalPrice.getText().toString());
        } else {
            Toaster.show("需选择基础包赔后才可加购增值包赔");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return carries the chosen coupon, and a null coupon clears the reduction
        // and re-queries the count. Either way the total is redrawn.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                couponEntity = (CouponEntity) data.getSerializableExtra("data");

                binding.maxMaxDiscountImg.setVisibility(View.INVISIBLE);
                if (couponEntity == null) {
                    binding.discount.setText("");
                    finalPriceReduction = "";
                    viewModel.queryCouponCount(compensationId, goodsInfo.getGameId() + "", basicIndemnityPrice, addIndemnityPrice, binding.finalPrice.getText().toString());
                }
                initLayoutView();
            }

        } else if (requestCode == RC_SEARCH) {
            // Any non-OK return from the coupon picker: the coupon was cleared when the picker
            // opened, so the discount text is reset, the count is re-queried and the total is
            // redrawn without a coupon.
            binding.maxMaxDiscountImg.setVisibility(View.INVISIBLE);
            binding.discount.setText("");
            viewModel.queryCouponCount(compensationId, goodsInfo.getGameId() + "", basicIndemnityPrice, addIndemnityPrice, binding.finalPrice.getText().toString());
            initLayoutView();
        }
    }
}
