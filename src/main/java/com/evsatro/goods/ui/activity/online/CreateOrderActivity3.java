/*
 * Runs the order-confirmation screen for one goods item. It reads route extras, fills the view
 * model, and shows the price, compensation options, coupons, payment channels and HuaBei
 * instalments. View-model events drive the flow: game info starts the compensation list load,
 * which preselects a base option and queries coupons, and the coupon event picks the largest
 * capped discount. Each selection change goes through initLayoutView, which rebuilds the total
 * text from price, selected fees and coupon, then recomputes instalments. Paying checks the
 * agreement flag and asks the view model to check goods status; an isOrder event of false then
 * creates or checks the order.
 */
package com.evsatro.goods.ui.activity.online;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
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
import com.evsatro.goods.databinding.ActivityCreateOrder3Binding;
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
 * Receives row taps from the base and add-on compensation adapters through selectItem and
 * selectIncrementItem.
 */
public class CreateOrderActivity3 extends BaseActivity<ActivityCreateOrder3Binding, CreateOrderViewModel3> implements CompensationPickerAdapter.OnCompensationPickerAdapterListener, CompensationIncrementPickerAdapter.OnCompensationPickerIncrementAdapterListener {

    @Autowired(name = "goodsNo")
    public String goodsNo; //商品编号
    /**
     * Must be supplied by the route: initUi and initData dereference it without a null check.
     * initUi overwrites its price with the displayed final price.
     */
    @Autowired(name = "goodsInfo")
    public GoodsDetailsEntity goodsInfo;//商品详情数据
    /**
     * When non-empty, a lower modifyPrice may replace the shown price, and an isOrder event calls
     * checkOrderId instead of createdOrder.
     */
    @Autowired(name = "fictitiousOrderId")
    public String fictitiousOrderId; //虚拟订单订单id
    @Autowired(name = "modifyPrice")
    public String modifyPrice; //改价的价格
    @Autowired(name = "isAuction")
    public boolean isAuction;
    @Autowired(name = "auctionId")
    public String auctionId;//竞拍id
    @Autowired(name = "moduleId")
    public String moduleId;
    @Autowired(name = "labelId")
    public String labelId;//标签id
    @Autowired(name = "isRecycle")
    public boolean isRecycle;
    @Autowired(name = "reclaimPriceId")
    public String reclaimPriceId;//回收id
    @Autowired(name = "isReclaimPriceId")
    public boolean isReclaimPriceId;//是否有回收id
    @Autowired(name = "isCoalitionPriceId")
    public boolean isCoalitionPriceId;//是否有 联合会价格
    @Autowired(name = "priceId")
    public String priceId;//联合会价格id
    @Autowired(name = "collection")
    public boolean collection;

    private CompensationPickerAdapter adapter;
    private CompensationIncrementPickerAdapter compensationIncrementPickerAdapter;
    /**
     * Id of the selected base compensation as a string, or "" after deselection. It is sent with
     * every coupon query and to the coupon route.
     */
    private String compensationId;//赔偿id
    /**
     * Shown in the leave-confirmation dialog. It stays "5" until the goodsWantCount LiveData
     * delivers a value.
     */
    private String goodsWantCount = "5";
    /**
     * Fee strings passed to the coupon queries and the coupon route. basicIndemnityPrice is
     * refreshed from the selected base row in initLayoutView. addIndemnityPrice is refreshed from
     * addIndemnityPriceValue after each add-on change.
     */
    private String basicIndemnityPrice = "0";//基础赔偿
    private String addIndemnityPrice = "0";//增值赔偿
    private GridSpacingItemDecoration decoration;
    private BuaBeiSelectAdapter buaBeiSelectAdapter;
    /**
     * While the invite-code field has focus, the layout and scroll listeners leave linearSwitchZf
     * alone, so it stays hidden above the keyboard.
     */
    private boolean inputCodeHasFocus = false;
    private PopupWindow mPopupWindow;
    /**
     * Payment channel sent with the order. It is empty until payment types load, then becomes the
     * first channel, or "ALIPAY" once HuaBei is chosen.
     */
    private String payType = "";
    private boolean showHuaBeiUI = false;
    /**
     * Instalment count: 0 for a plain channel, otherwise 3, 6 or 12 as picked in the HuaBei grid.
     */
    private int huaBeiTimeLimit = 0;
    /**
     * Name and detail of each base or add-on compensation row, rebuilt on each list event. The
     * explanation dialogs show these lists and open only when they are non-empty.
     */
    private List<BaoPeiEntity> baseBaopeiList = new ArrayList<>();
    private List<BaoPeiEntity> addBaopeiList = new ArrayList<>();

    @Override
    public void initParam() {
        // Fills the @Autowired fields above from the launching Intent through the generated
        // CreateOrderActivity3$$ARouter$$Autowired. Until it runs, those fields hold their
        // defaults.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_order_3;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        RichText.initCacheDir(mContext);
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        //auction
        viewModel.setAuction(isAuction);
        viewModel.setAuctionId(auctionId);
        viewModel.setLabelId(labelId);
        //回收
        viewModel.setIsRecycle(isRecycle);
        //回收id
        viewModel.setReclaimPriceId(reclaimPriceId);
        //是否有回收id
        viewModel.setIsReclaimPriceId(isReclaimPriceId);
        //联合会价格
        viewModel.setCoalitionPriceId(isCoalitionPriceId);
        viewModel.setPriceId(priceId);

        viewModel.setCollection(collection);
        // Empty route values leave the view model's moduleId and goodsNo at whatever they already
        // held.
        if (StringUtils.isNotEmpty(moduleId)) {
            viewModel.moduleId.set(moduleId);
        }
        if (StringUtils.isNotEmpty(goodsNo)) {
            viewModel.goodsNo.set(goodsNo);
        }

        binding.createOrderProgress.showLoading();
        binding.createOrderBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // With the setting off, back leaves at once. Otherwise a dialog quoting
                // goodsWantCount asks for confirmation: only the cancel button finishes the
                // activity, and the sure button just records the click.
                if (!MemoryManagerUtils.getInstance().isKeepOrderCancelNote()) {
                    finish();
                    return;
                }
                DoubleButtonDialogBuilder dialogBuilder = new DoubleButtonDialogBuilder(mActivity);
                dialogBuilder.title("确认要放弃支付吗？")
                        .message("当前有" + goodsWantCount + "人咨询此账号，快去抢先下单吧~")
                        .cancelText("暂时放弃")
                        .sureText("继续支付")
                        .setCancelTextColor(R.color.color333333)
                        .setcancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
                        .setSureOnClickListener(view -> {
                            Map<String, String> map = new HashMap<>();
                            map.put("goodsNo", goodsNo);
                            ClickEventTracker.trackClickEvent(view, "CreateOrderActivity3", map);
                        })
                        .setCancelOnClickListener(view -> {
                            Map<String, String> map = new HashMap<>();
                            map.put("goodsNo", goodsNo);
                            ClickEventTracker.trackClickEvent(view, "CreateOrderActivity3", map);
                            finish();
                        })
                        .build().show();
            }
        });
        // An empty simple message shows as "---". Otherwise each "-" becomes " | ", so "A-B" reads
        // "A | B".
        String simpleMessage = goodsInfo.getSimpleMessage();

        if (!StringUtils.isEmpty(simpleMessage)) {
            simpleMessage = simpleMessage.replace("-", " | ");
        } else {
            simpleMessage = "---";
        }
        viewModel.gameServer.set(simpleMessage);
        viewModel.goodsDetailsEntity.set(goodsInfo);

        //垫图安全
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.submitOrderSafeguardRv.setLayoutManager(layoutManager);
        // Both compensation adapters receive goodsInfo's price as it is at this point, before the
        // overwrite further below. They share the view model's entity lists, which later events
        // refill.
        adapter = new CompensationPickerAdapter(viewModel.compensationEntities, mContext, goodsInfo.getPrice());
        adapter.setOnCompensationPickerAdapterListener(this);
        binding.submitOrderSafeguardRv.setAdapter(adapter);

        //垫图增值选项
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.submitOrderIncrementRv.setLayoutManager(manager);
        compensationIncrementPickerAdapter = new CompensationIncrementPickerAdapter(viewModel.addValueEntities, mContext, goodsInfo.getPrice());
        compensationIncrementPickerAdapter.setOnCompensationPickerAdapterListener(this);
        binding.submitOrderIncrementRv.setAdapter(compensationIncrementPickerAdapter);

        //支付方式
        LinearLayoutManager payLayoutManager = new LinearLayoutManager(mContext);
        payLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.payTypeRecycler.setLayoutManager(payLayoutManager);
        // The null checks keep a single adapter and a single item decoration, so a repeated initUi
        // does not stack spacing decorations on the grid.
        if (payTypeAdapter == null) {
            payTypeAdapter = new PayTypeAdapter();
            binding.payTypeRecycler.setAdapter(payTypeAdapter);
        }
        // A three-column grid holds the three instalment choices that huaBeiUI builds.
        binding.stagesSelect.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (decoration == null) {
            decoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(8), false);
            binding.stagesSelect.addItemDecoration(decoration);
        }
        if (buaBeiSelectAdapter == null) {
            buaBeiSelectAdapter = new BuaBeiSelectAdapter(mContext);
            binding.stagesSelect.setAdapter(buaBeiSelectAdapter);
        }

        //卖家降价改价
        if (!TextUtils.isEmpty(fictitiousOrderId)) {
            if (!TextUtils.isEmpty(modifyPrice)) {
                if (Double.parseDouble(modifyPrice) < Double.parseDouble(goodsInfo.getPrice())) {
                    binding.finalPrice.setText("￥" + AmountUtils.getAmount(modifyPrice));
                    binding.originalPrice.setText("￥" + AmountUtils.getAmount(goodsInfo.getPrice()));
                    binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                    binding.originalPrice.getPaint().setAntiAlias(true);//抗锯齿
                } else {
                    binding.finalPrice.setText("￥" + AmountUtils.getAmount(goodsInfo.getPrice()));
                }
            } else {
                binding.finalPrice.setText("￥" + AmountUtils.getAmount(goodsInfo.getPrice()));
            }
        } else {
            binding.finalPrice.setText("￥" + AmountUtils.getAmount(goodsInfo.getPrice()));
        }

        // The shown final price, minus its currency sign, becomes goodsInfo's price. Every later
        // total, coupon and instalment calculation therefore starts from the modified price
        // whenever one applied.
        String getPrice = binding.finalPrice.getText().toString();
        if (!TextUtils.isEmpty(getPrice)) {
            if (getPrice.contains("￥")) {
                getPrice = getPrice.replace("￥", "");
            }
            //重新设置商品价格
            goodsInfo.setPrice(getPrice);
        }

        // HuaBei starts unselected; its radio turns red only when the HuaBei row or icon is
        // tapped.
        binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_grey);



        binding.baseServiceExplain.setOnClickListener(view -> {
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

        //如果内容少，设置安全支付按钮一直显示，如果内容过多，在滚动时动态显示和隐藏
        binding.payTypeRecycler.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //当输入框具有焦点时，禁止改变linearSwitchZf的可见性
            if (inputCodeHasFocus) {
                return;
            }

            // linearSwitchZf, the bar that scrolls to the bottom, shows only while linearPay is
            // off screen. The same check runs on every layout pass and every scroll.
            if (ScrollViewUtils.isViewPartiallyVisible(binding.linearPay, binding.createOrderScro)) {
                binding.linearSwitchZf.setVisibility(View.GONE); //直接隐藏
            } else {
                binding.linearSwitchZf.setVisibility(View.VISIBLE); //直接显示
            }
        });
        binding.createOrderScro.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //当输入框具有焦点时，禁止改变linearSwitchZf的可见性
            if (inputCodeHasFocus) {
                return;
            }
            if (ScrollViewUtils.isViewPartiallyVisible(binding.linearPay, binding.createOrderScro)) {
                binding.linearSwitchZf.setVisibility(View.GONE); //直接隐藏
            } else {
                binding.linearSwitchZf.setVisibility(View.VISIBLE); //直接显示
            }
        });
        //滚动到底部
        binding.linearSwitchZf.setOnClickListener(view -> {
            // The bar is hidden before scrolling; once linearPay comes into view, the scroll
            // listener keeps it hidden.
            binding.linearSwitchZf.setVisibility(View.GONE); //直接隐藏
            binding.createOrderScro.fullScroll(ScrollView.FOCUS_DOWN);
        });
        // 为邀请码编辑框添加文本变化监听
        binding.inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change restarts a 650 ms timer, so checkCode runs once after
                // typing pauses: keys at 0, 200 and 400 ms give one check near 1050 ms. Clearing
                // the field posts nothing, but a message already queued still fires.
                if (s.length() > 0) {
                    // 如果已经有延迟接口消息，则移除
                    if (mHandler.hasMessages(RC_SEARCH)) {
                        mHandler.removeMessages(RC_SEARCH);
                    }
                    // 发送延迟接口消息
                    mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 添加键盘焦点变化监听器
        binding.inputCode.setOnFocusChangeListener((v, hasFocus) -> {
            // Tracks focus so the listeners above skip their visibility changes. Gaining focus
            // hides the bar at once.
            inputCodeHasFocus = hasFocus;
            if (hasFocus) {
                // 当输入框获得焦点时，自动隐藏linearSwitchZf
                binding.linearSwitchZf.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void initData() {
        // The compensation flag is set first. getGameInfo's result posts the gameInfo event that
        // starts the compensation list load. Auction items reload their details, and the resulting
        // LiveData updates the blocked-account banner; other items show the banner from goodsInfo
        // right away.
        viewModel.compensation.set(goodsInfo.isCompensation());
        viewModel.getGameInfo(goodsInfo.getGameId(), goodsInfo.getGoodsNo(), goodsInfo.getGoodsCatalogueId());
        if (isAuction) {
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
        // Builds the bottom totals from goodsInfo before any list arrives, then replaces the
        // progress view with content.
        initLayoutView();
        binding.createOrderProgress.showContent();
    }

    /**
     * Written by calculateMaxValueAndPosition from the base rows' odds, with -1 meaning no rows.
     * Ties keep the first row, because only strictly larger odds move the position: odds "1.5",
     * "2", "2" give 2 at position 1. Every odds string must parse as a double.
     */
    private double maxValue;
    private int maxPosition = -1;

    // 计算列表中的最大值和最大值的位置。
    private void calculateMaxValueAndPosition(List<CompensationEntity> dataList) {
        // 如果数据集合为空
        if (dataList.isEmpty()) {
            // 将最大值初始化为最小的双精度浮点数
            maxValue = Double.MIN_VALUE;
            // 将最大值位置初始化为-1
            maxPosition = -1;
            // 方法结束执行
            return;
        }
// 将最大值初始化为列表的第一个元素，并转换为双精度浮点数。
        maxValue = Double.parseDouble(dataList.get(0).getOdds());

// 将最大值位置初始化为0
        maxPosition = 0;
// 遍历列表从第二个元素开始
        for (int i = 1; i < dataList.size(); i++) {
            // 将当前元素转换为双精度浮点数
            double currentValue = Double.parseDouble(dataList.get(i).getOdds());

            // 如果当前元素大于当前最大值
            if (currentValue > maxValue) {
                // 更新最大值
                maxValue = currentValue;
                // 更新最大值位置
                maxPosition = i;
            }
        }
    }

    /**
     * Discount from the applied coupon as computed in initLayoutView, or "" when there is none. It
     * is handed to the order detail popup.
     */
    private String finalPriceReduction;// 优惠金额
    /**
     * Coupon applied to the total. It is set by the best-coupon event or by the coupon page
     * result, and cleared when selections change or the coupon page opens.
     */
    private CouponEntity couponEntity; // 优惠卷相关的
    private PayTypeAdapter payTypeAdapter;
    /**
     * Coupon count from the view model. With a base option selected and couponEntity null, a
     * positive count sets the basicIndemnity flag sent with the order.
     */
    private int availableCount;

    @Override
    public void initViewObservable() {
        //金额无法支付
        viewModel.uc.earnestFee.observe(this, o -> contentUIChange((String) o));

        //游戏个游戏详情 。开启分期返回数据
        viewModel.uc.gameInfo.observe(this, o -> viewModel.compensationList(goodsNo, goodsInfo.getGameId(), fictitiousOrderId));
        // 垫图数据
        viewModel.uc.compensationList.observe(this, o -> {
            // A non-empty list preselects row 0 unless it is already selected, and takes that
            // row's id and fee. Only this branch runs the coupon list query that leads to the
            // best-coupon event; an empty list only queries the count.
            if (viewModel.compensationEntities != null && viewModel.compensationEntities.size() > 0) {
                binding.submitOrderSafeguardLayout.setVisibility(View.VISIBLE);
                if (baseBaopeiList != null) {
                    baseBaopeiList.clear();
                }
                calculateMaxValueAndPosition(viewModel.compensationEntities);
                for (int i = 0; i < viewModel.compensationEntities.size(); i++) {
                    if (i == 0) {
                        if (!viewModel.compensationEntities.get(i).isSelect()) {
                            viewModel.compensationEntities.get(i).setSelect(true);
                            compensationId = "" + viewModel.compensationEntities.get(i).getId();
                            // isSelectBase is set here only when row 0 is newly selected; a row
                            // selected earlier keeps the flag from selectItem.
                            isSelectBase = true;
                            basicIndemnityPrice = viewModel.compensationEntities.get(i).getCompensationFee();
                        }
                    }
                    BaoPeiEntity baoPeiEntity = new BaoPeiEntity();
                    baoPeiEntity.setDetail(viewModel.compensationEntities.get(i).getDetail());
                    baoPeiEntity.setName(viewModel.compensationEntities.get(i).getName());
                    baseBaopeiList.add(baoPeiEntity);
                }
                adapter.setEntities(viewModel.compensationEntities);
                //查询优惠卷
                viewModel.queryCouponCountList(compensationId, "" + goodsInfo.getGameId(), basicIndemnityPrice
                        , addIndemnityPrice, binding.finalPrice.getText().toString());
                // Rebuilds the total with the preselected base fee before the coupon result
                // arrives.
                initLayoutView();
            } else {
                viewModel.queryCouponCount(compensationId, "" + goodsInfo.getGameId(), basicIndemnityPrice
                        , addIndemnityPrice, binding.finalPrice.getText().toString());
            }
            if (isSelectBase) {
                binding.tvLetterOfCoverage.setVisibility(View.VISIBLE);
            } else {
                binding.tvLetterOfCoverage.setVisibility(View.GONE);
            }
        });

        // 增值(垫图)
        viewModel.uc.addValueList.observe(this, o -> {
            // When the game requires add-ons, row 0 is preselected and its fee is added to the
            // running sum. addNum counts it, so selectIncrementItem keeps at least one row. The
            // string addIndemnityPrice is updated only after initLayoutView.
            if (CollectionUtil.isNotEmpty(viewModel.addValueEntities)) {
                if (addBaopeiList != null) {
                    addBaopeiList.clear();
                }
                for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
                    //游戏开启了增值包赔，并返回是否作为包赔开启状态，不止一个，所以需要拼接
                    if (i == 0) {
                        if (null != viewModel.gameEntity && null != viewModel.gameEntity.get() && viewModel.gameEntity.get().isCompensationAddNeed()) {
                            if (!viewModel.addValueEntities.get(i).isSelect()) {
                                viewModel.addValueEntities.get(i).setSelect(true);
                                addNum++;
                                addIndemnityPriceValue += Double.parseDouble(viewModel.addValueEntities.get(i).getCompensationFee());
                            }
                        }
                    }
                    BaoPeiEntity baoPeiEntity = new BaoPeiEntity();
                    baoPeiEntity.setDetail(viewModel.addValueEntities.get(i).getDetail());
                    baoPeiEntity.setName(viewModel.addValueEntities.get(i).getName());
                    addBaopeiList.add(baoPeiEntity);
                }
                compensationIncrementPickerAdapter.setData(viewModel.addValueEntities);
                // The old coupon is cleared before initLayoutView, so the total is rebuilt without
                // a discount computed for the previous fees.
                clearCouponEntity();
                initLayoutView();
                addIndemnityPrice = addIndemnityPriceValue.toString();
            }
        });
        //是否显示垫付选项
        viewModel.uc.addValueLayoutShow.observe(this, o -> {
            // A null event value leaves the add-on section as it was.
            if (o != null) {
                if ((boolean) o) {
                    binding.submitOrderIncrementLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.submitOrderIncrementLayout.setVisibility(View.GONE);
                }
            }
        });

        // 购物协议是否已阅读
        viewModel.uc.readAgreement.observe(this, o -> {
            // Each readAgreement event flips isRead and swaps the check icon to match.
            if (isRead) {
                isRead = false;
                binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked_normal);
            } else {
                binding.createOrderReadBtn.setImageResource(R.mipmap.single_check_blue);
                isRead = true;
            }
        });

        //安全交易
        viewModel.uc.pay.observe(this, o -> {
            pay();
        });
        //可用优惠券数量
        viewModel.uc.availableCount.observe(this, o -> {
            availableCount = viewModel.availableCount.get();
            if (availableCount != 0) {
                // setAgreement relies on the text having the form "有N张券可用" and highlights the
                // count between its two marker characters.
                binding.selectCoupon.setText("有" + availableCount + "张券可用");
                setAgreement();
            } else {
                // A count of zero replaces any coupon text and drops the applied coupon.
                clearCouponEntity();
            }
        });
        //生成订单
        viewModel.uc.isOrder.observe(this, o -> {
            // Only a false value proceeds.
            if (!(boolean) o) {
                //基础包赔数量大于0&&优惠卷大于0&&没有使用优惠卷
                boolean basicIndemnity = isSelectBase && availableCount > 0 && couponEntity == null;
                Loading.showLoading(mContext);
                // payType and huaBeiTimeLimit are pushed into the view model before either call,
                // so the order carries the channel currently chosen.
                viewModel.payType.set(payType);
                viewModel.huaBeiTimeLimit.set(huaBeiTimeLimit);
                String inviteCode = binding.inputCode.getText().toString();
                if (!TextUtils.isEmpty(fictitiousOrderId)) {
                    //获取虚拟订单详情，跳转到提交订单页
                    viewModel.checkOrderId(mContext, goodsNo, fictitiousOrderId,
                            modifyPrice, valueAddCompensationIds, couponEntity, basicIndemnity, inviteCode);
                } else {//生成订单
                    viewModel.createdOrder(goodsNo, valueAddCompensationIds, null, couponEntity, basicIndemnity);
                }
            }

        });
        //想要的数量
        viewModel.goodsWantCount.observe(this, integer -> {
            // Keeps the default "5" until a count arrives; the leave dialog reads this field each
            // time it opens.
            if (!TextUtils.isEmpty(integer.toString())) {
                goodsWantCount = integer.toString();
            }
        });
        //分期支付
        viewModel.uc.payResult.observe(this, o -> {
            PayTypeEntity aliPay = null;
            PayTypeEntity merchantPay = null;

            // MERCHANT is moved to the front when present, otherwise ALIPAY, so the default
            // payType taken from index 0 is that channel. For example, [X, ALIPAY, MERCHANT] gets
            // MERCHANT first. HuaBei appears only if some ALIPAY entry has pcredit true.
            if (null != viewModel.payTypeList && viewModel.payTypeList.size() > 0) {
                for (int i = 0; i < viewModel.payTypeList.size(); i++) {
                    if (viewModel.payTypeList.get(i).getPayChannel().equals("ALIPAY")) {
                        aliPay = viewModel.payTypeList.get(i);
                    } else if (viewModel.payTypeList.get(i).getPayChannel().equals("MERCHANT")) {
                        merchantPay = viewModel.payTypeList.get(i);
                    }
                }

                if (merchantPay != null) {
                    ArrayUtils.moveElementToFront(viewModel.payTypeList, merchantPay);
                } else if (aliPay != null) {
                    ArrayUtils.moveElementToFront(viewModel.payTypeList, aliPay);
                }
                if (payTypeAdapter != null) {
                    payTypeAdapter.setData(viewModel.payTypeList);
                }
                for (int i = 0; i < viewModel.payTypeList.size(); i++) {
                    payType = viewModel.payTypeList.get(0).getPayChannel();  //这里是一个默认值， 默认选中第一条数据
                    if (viewModel.payTypeList.get(i).getPayChannel().equals("ALIPAY") && viewModel.payTypeList.get(i).getPcredit() != null && viewModel.payTypeList.get(i).getPcredit()) {
                        showHuaBeiUI = true;
                        huaBeiUI();
                    }
                }
            }

        });
        //最大优惠卷
        viewModel.uc.couponListBeansEvent.observe(this, o -> {
            // Caps each coupon's value and keeps the largest. Reduction type 1 is capped directly.
            // Type 2 first needs the total to reach reductionLimitAmount; otherwise its value
            // stays "" and the coupon is skipped. Scope 1 is capped by finalPriceReduction, scope
            // 2 by the whole total text.
            if (viewModel.couponListBeans != null && viewModel.couponListBeans.size() != 0) {
                String toFinalPayment = binding.createOrderTotalPrice.getText().toString();
                if (!TextUtils.isEmpty(toFinalPayment)) {
                    // Total text minus goods price, which serves as the cap for scope 1 coupons.
                    // Both strings must parse as BigDecimal.
                    BigDecimal finalPriceReduction = new BigDecimal(toFinalPayment).subtract(new BigDecimal(goodsInfo.getPrice()));
                    if (!TextUtils.isEmpty(goodsInfo.getPrice())) {
                        Map<Integer, String> priceMap = new HashMap<>();
                        for (int i = 0; i < viewModel.couponListBeans.size(); i++) {
                            CouponEntity entity = viewModel.couponListBeans.get(i);
                            String finalPrice = finalPriceReduction.toString();
                            String couponsValue = "";
                            // Example: total 110 and price 100 give a cap of 10. A type 1, scope 1
                            // coupon worth 15 becomes 10; a type 1, scope 2 coupon worth 20 stays
                            // 20 since it is under 110. A type 2 coupon with limit 200 is skipped,
                            // so the second coupon wins with 20.
                            if (entity.getReductionType() == 1) {//满减
                                if (entity.getScopeBusiness() == 1) {//最终付款
                                    boolean b = Double.parseDouble(entity.getCouponsValue()) >= Double.parseDouble(finalPrice);
                                    if (b) {//优惠金额大于等于最终付款
                                        couponsValue = finalPrice;
                                    } else {
                                        couponsValue = entity.getCouponsValue();
                                    }
                                } else if (entity.getScopeBusiness() == 2) {//仅商品价格
                                    boolean a = Double.parseDouble(entity.getCouponsValue()) >= Double.parseDouble(toFinalPayment);
                                    if (a) {//优惠金额大于等于商品价格
                                        couponsValue = toFinalPayment;
                                    } else {
                                        couponsValue = entity.getCouponsValue();
                                    }
                                }
                            } else if (entity.getReductionType() == 2) {//减免
                                if (entity.getScopeBusiness() == 1) {//最终付款
                                    if (!TextUtils.isEmpty(entity.getReductionLimitAmount()) && Double.parseDouble(toFinalPayment) >= Double.parseDouble(entity.getReductionLimitAmount())) {
                                        if (Double.parseDouble(entity.getCouponsValue()) >= Double.parseDouble(finalPrice)) {
                                            couponsValue = finalPrice;
                                        } else {
                                            couponsValue = entity.getCouponsValue();
                                        }
                                    }
                                } else if (entity.getScopeBusiness() == 2) {//仅商品价格
                                    if (!TextUtils.isEmpty(entity.getReductionLimitAmount()) && Double.parseDouble(toFinalPayment) >= Double.parseDouble(entity.getReductionLimitAmount())) {
                                        boolean b = Double.parseDouble(entity.getCouponsValue()) >= Double.parseDouble(toFinalPayment);
                                        if (b) {//优惠金额大于等于商品价格
                                            couponsValue = toFinalPayment;
                                        } else {
                                            couponsValue = entity.getCouponsValue();
                                        }
                                    }
                                }
                            }
                            if (StringUtils.isNotEmpty(couponsValue)) {
                                priceMap.put(i, couponsValue);
                            }
                        }
                        List<Double> couponValues = new ArrayList<>();
                        for (Map.Entry<Integer, String> entity : priceMap.entrySet()) {//键值对
                            couponValues.add(Double.parseDouble(entity.getValue()));
                        }

                        // With no qualifying coupon the badge is hidden and couponEntity keeps its
                        // current value.
                        if (couponValues.isEmpty()) {
                            binding.maxMaxDiscountImg.setVisibility(View.INVISIBLE);
                            return;
                        }
                        Double mostFavorable = Collections.max(couponValues);
                        couponValues.indexOf(mostFavorable);
                        // Compares each coupon's capped amount with that maximum and takes the
                        // first equal one in list order.
                        couponEntity = null;
                        for (int i = 0; i < viewModel.couponListBeans.size(); i++) {
                            String capped = priceMap.get(i);
                            if (capped != null && Double.parseDouble(capped) == mostFavorable) {
                                couponEntity = viewModel.couponListBeans.get(i);
                                break;
                            }
                        }
                        binding.maxMaxDiscountImg.setVisibility(View.VISIBLE);
                        // initLayoutView subtracts the chosen coupon from the total it rebuilds.
                        initLayoutView();
                    }
                }

            } else {
                binding.maxMaxDiscountImg.setVisibility(View.INVISIBLE);
            }
        });
        viewModel.goodsDetailsMutableLiveData.observe(this, new Observer<GoodsDetailsEntity>() {
            @Override
            public void onChanged(GoodsDetailsEntity goodsDetailsEntity) {
                // Auction items get their banner from the reloaded details rather than from the
                // route's goodsInfo.
                showAccountBlockedStatusView(goodsDetailsEntity);
            }
        });
    }

    /**
     * A null entity or banAccountCheck 0 hides the banner. A value of 1 uses orange text,
     * background and icon; any other value uses red. Bounds are set because setCompoundDrawables
     * draws nothing without them.
     */
    private void showAccountBlockedStatusView(GoodsDetailsEntity goodsDetailsEntity) {
        if (null == goodsDetailsEntity || 0 == goodsDetailsEntity.getBanAccountCheck()) {
            binding.tvAccountBlockStatus.setVisibility(View.GONE);
        } else {
            binding.tvAccountBlockStatus.setVisibility(View.VISIBLE);
            binding.tvAccountBlockStatus.setText(goodsDetailsEntity.getBanAccountTitle());
            int accountCheckStatus = goodsDetailsEntity.getBanAccountCheck();
            if (1 == accountCheckStatus) {
                binding.tvAccountBlockStatus.setTextColor(ContextCompat.getColor(this, R.color.colorEB7A18));
                binding.tvAccountBlockStatus.setBackgroundResource(R.drawable.style_fff5eb_round_4);
            } else {
                binding.tvAccountBlockStatus.setTextColor(ContextCompat.getColor(this, R.color.colorD12A2A));
                binding.tvAccountBlockStatus.setBackgroundResource(R.drawable.style_ffeeee_round_4);
            }
            Drawable drawableLeft = ContextCompat.getDrawable(this, R.mipmap.icon_warning_red);
            if (1 == accountCheckStatus) {
                drawableLeft = ContextCompat.getDrawable(this, R.mipmap.icon_warning_org);
            }
            if (drawableLeft != null) {
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            }

            binding.tvAccountBlockStatus.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    /**
     * Whether HuaBei is the chosen payment; huaBeiUI shows the period grid only while this is
     * true.
     */
    private boolean isCheckHuaBei = false;

    /**
     * Rebuilds the 3, 6 and 12 period choices from the current total text and rewires the
     * selection listeners. It runs at the end of every initLayoutView and after each HuaBei tap.
     */
    private void huaBeiUI() {
        if (!showHuaBeiUI || TextUtils.isEmpty(binding.createOrderTotalPrice.getText().toString())) {
            binding.huaBeiRelative.setVisibility(View.GONE);
        } else {
            binding.huaBeiRelative.setVisibility(View.VISIBLE);
            List<HuaBeiEntity> huaBeiEntities = new ArrayList<>();
            // The total text must parse as a number once the empty case above is excluded.
            double paymentAmount = Double.parseDouble(binding.createOrderTotalPrice.getText().toString());
            // Rounded to the nearest cent, so binary fractions just below a whole cent are kept.
            long payAmount = Math.round(paymentAmount * 100);//乘100转为以分为单位
            //3期
            HuaBeiEntity threePeriodEntity = new HuaBeiEntity();
            // divide(x, 1) keeps scale 0 with rounding mode 1, ROUND_DOWN, so values stay whole
            // cents. A total of 100.00 gives 10000 and 3333 per period; the fee 10000 × 0.023 =
            // 230 gives 76 per period. The result is price 3409 and premium 76, both in cents.
            BigDecimal transactionAmount3 = BigDecimal.valueOf(payAmount).divide(new BigDecimal(3), 1);
            BigDecimal hbPoundage3 = BigDecimal.valueOf(payAmount).multiply(new BigDecimal("0.023")).setScale(0, BigDecimal.ROUND_HALF_EVEN);
            BigDecimal multiply3 = BigDecimal.valueOf(hbPoundage3.longValue()).divide(new BigDecimal(3), 1);
            BigDecimal add3 = transactionAmount3.add(multiply3);
            threePeriodEntity.setTimeCount(3);
            threePeriodEntity.setPrice(add3.doubleValue() + "");
            threePeriodEntity.setPremium(multiply3.doubleValue() + "");
            huaBeiEntities.add(threePeriodEntity);

            //6期
            HuaBeiEntity sixPeriodEntity = new HuaBeiEntity();
            // The same steps for 6 periods on 100.00: 1666 per period plus a 450 fee split into
            // 75, for a price of 1741 cents.
            BigDecimal transactionAmount6 = BigDecimal.valueOf(payAmount).divide(new BigDecimal(6), 1);
            BigDecimal hbPoundage6 = BigDecimal.valueOf(payAmount).multiply(new BigDecimal("0.045")).setScale(0, BigDecimal.ROUND_HALF_EVEN);
            BigDecimal multiply6 = BigDecimal.valueOf(hbPoundage6.longValue()).divide(new BigDecimal(6), 1);
            BigDecimal add6 = transactionAmount6.add(multiply6);
            sixPeriodEntity.setTimeCount(6);
            sixPeriodEntity.setPrice(add6.doubleValue() + "");
            sixPeriodEntity.setPremium(multiply6.doubleValue() + "");
            huaBeiEntities.add(sixPeriodEntity);

            //12期
            HuaBeiEntity twelvePeriodEntity = new HuaBeiEntity();
            // The same steps for 12 periods on 100.00: 833 per period plus a 750 fee split into
            // 62, with 62.5 rounded down, for a price of 895 cents.
            BigDecimal transactionAmount12 = BigDecimal.valueOf(payAmount).divide(new BigDecimal(12), 1);
            BigDecimal hbPoundage12 = BigDecimal.valueOf(payAmount).multiply(new BigDecimal("0.075")).setScale(0, BigDecimal.ROUND_HALF_EVEN);
            BigDecimal multiply12 = BigDecimal.valueOf(hbPoundage12.longValue()).divide(new BigDecimal(12), 1);
            BigDecimal add12 = transactionAmount12.add(multiply12);
            twelvePeriodEntity.setTimeCount(12);
            twelvePeriodEntity.setPrice(add12.doubleValue() + "");
            twelvePeriodEntity.setPremium(multiply12.doubleValue() + "");
            huaBeiEntities.add(twelvePeriodEntity);

            if (isCheckHuaBei) {
                binding.stagesSelect.setVisibility(View.VISIBLE);
            } else {
                binding.stagesSelect.setVisibility(View.GONE);
            }
            buaBeiSelectAdapter.setDatas(huaBeiEntities);
        }
        // The title row and the radio icon both select HuaBei at 3 periods and clear the normal
        // channel selection. They then rerun huaBeiUI so the period grid becomes visible.
        binding.relaTitleHuaBei.setOnClickListener(v -> {//样式
            binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_red);
            //重置 普通 选中状态
            if (payTypeAdapter != null) {
                payTypeAdapter.setPosStatus(-1);
            }
            //选中3期
            if (buaBeiSelectAdapter != null) {
                buaBeiSelectAdapter.setPosStatus(0);
            }
            payType = "ALIPAY";
            huaBeiTimeLimit = 3;
            isCheckHuaBei = true;
            huaBeiUI();
        });

        binding.huaBeiSelectImg.setOnClickListener(v -> {
            binding.huaBeiSelectImg.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_red);
            //重置 普通 选中状态
            if (payTypeAdapter != null) {
                payTypeAdapter.setPosStatus(-1);
            }
            //选中3期
            if (buaBeiSelectAdapter != null) {
                buaBeiSelectAdapter.setPosStatus(0);
            }
            payType = "ALIPAY";
            huaBeiTimeLimit = 3;
            isCheckHuaBei = true;
            huaBeiUI();
        });

        if (buaBeiSelectAdapter != null) {
            // Grid position 0, 1 or 2 maps to 3, 6 or 12 periods; any other position leaves
            // huaBeiTimeLimit unchanged.
            buaBeiSelectAdapter.setListener(pos -> {
                binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_red);
                //重置 普通 选中状态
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
            // Picking a normal channel resets the HuaBei state. payType is read from the view
            // model's list at pos, which lines up with the adapter because payResult handed it
            // that same list.
            payTypeAdapter.setListener(pos -> {
                buaBeiSelectAdapter.setPosStatus(-1);
                binding.huaBeiSelectImg.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_grey);
                payType = viewModel.payTypeList.get(pos).getPayChannel();
                huaBeiTimeLimit = 0;
                //重置花呗
                isCheckHuaBei = false;
                binding.stagesSelect.setVisibility(View.GONE);

            });
        }
    }

    /**
     * For "有3张券可用" the two markers sit at 0 and 2, so the span covers index 1 to 2, the "3". Both
     * markers must be present and in that order.
     */
    private void setAgreement() {
        binding.selectCoupon.setTextColor(getResources().getColor(R.color.color999999));
        String selectCoupon = binding.selectCoupon.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(selectCoupon);
        int index = selectCoupon.indexOf("有");
        int endIndex = selectCoupon.indexOf("张");
        //高亮“有”与“张”之间的数量
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置颜色并去掉下划线
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(com.evsatro.sign.R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {

            }
        }, index + 1, endIndex, 0);
        // LinkMovementMethod lets the ClickableSpan style apply; its click handler does nothing.
        binding.selectCoupon.setMovementMethod(LinkMovementMethod.getInstance());
        binding.selectCoupon.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    // 确定支付
    private void pay() {
        viewModel.setTextView(binding.createOrderBtn);
        Map<String, String> map = new HashMap<>();
        map.put("payType", payType);
        // Records the channel, period count and goods number with the pay tap.
        map.put("huaBeiTimeLimit", huaBeiTimeLimit + "期");
        map.put("goodsNo", goodsNo);
        ClickEventTracker.trackClickEvent(binding.createOrderBtn, "CreateOrderActivity3", map);
        binding.createOrderScro.fullScroll(ScrollView.FOCUS_DOWN);

        // With the agreement unread, the dialog only updates isRead and the check icon. The user
        // must tap pay again to continue.
        if (!isRead) {
            PayAgreementDialog agreementDialog = new PayAgreementDialog(mContext);
            agreementDialog.setAgreeClickListener(isRead -> {
                this.isRead = isRead;
                if (isRead){
                    binding.createOrderReadBtn.setImageResource(R.mipmap.single_check_blue);
                }else {
                    binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked_normal);
                }
            });
            agreementDialog.show();
            return;
        }
        // The fast-click guard sits after the agreement check, so the dialog can still reopen on
        // rapid taps.
        if (ButtonClickUtils.isFastClick()) return;

        // The order total comes from the displayed total, after compensation fees and any coupon
        // are applied.
        viewModel.totalFee.set(binding.createOrderTotalPrice.getText().toString());

        viewModel.checkGoodsStatus(goodsNo);
    }

    /**
     * 提示弹窗
     */
    private void showPopTip() {
        // The view is measured before the window is built with wrap-content size. It then drops
        // down from the read button, shifted 60dp upward.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.tip_pop, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);//点击空白处时，隐藏掉pop窗口
        mPopupWindow.setOutsideTouchable(true); //然后再setOutsideTouchable(true)就可以实现在外面点击消失啦。
        mPopupWindow.showAsDropDown(binding.createOrderReadBtn, 0, -ConvertUtils.dp2px(60));
    }

    // 安全校验
    private void contentUIChange(String str) {
        if (StringUtils.isEmpty(str)) {
            initLayoutView();
            binding.createOrderProgress.showContent();
        } else {
            binding.createOrderProgress.showError(str, "刷新",
                    v -> initData());
        }
    }

    /**
     * Whether a base compensation row is selected. Add-on fees and ids count in initLayoutView
     * only while this is true, and selectIncrementItem refuses taps without it.
     */
    private boolean isSelectBase;//是否选择基础包赔
    private OrderDetailPopupWindowView orderDetailPopupWindowView; //提示框
    /**
     * Add-on rows for the order detail popup, rebuilt on each initLayoutView.
     */
    private List<DialogOrderDetail> detailList = new ArrayList<>();
    private PopupWindowDetail popupWindowDetail = new PopupWindowDetail();
    /**
     * Ids of the selected add-ons, sent with the order. The list is rebuilt on each initLayoutView
     * and left empty unless a base option is selected.
     */
    private List<Long> valueAddCompensationIds = new ArrayList<>();

    //底部初始化数据
    private void initLayoutView() {
        // Each step below reads the total text written by the step before, so the order matters.
        // It starts from goods price, then adds the base fee, then add-on fees, then subtracts the
        // coupon.
        binding.createOrderTotalPrice.setText(AmountUtils.saveTwoNumber(goodsInfo.getPrice()));
        popupWindowDetail.setGoodsPrice(AmountUtils.getAmount(goodsInfo.getPrice()));
        binding.orderDetailText.setOnClickListener(view -> {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_unfold_grey_good_more_pop);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.orderDetailText.setCompoundDrawables(null, null, drawable, null);
            popupWindowDetail.setTotalPrice(AmountUtils.saveTwoNumber(binding.createOrderTotalPrice.getText().toString()));
            orderDetailPopupWindowView = new OrderDetailPopupWindowView(mContext, detailList, binding.maskImg, popupWindowDetail);
            orderDetailPopupWindowView.setfinalPriceReduction(finalPriceReduction, couponEntity);
            orderDetailPopupWindowView.setViewShow();
            orderDetailPopupWindowView.showOnAnchor(binding.createOrderBottomLayout, 1, 3, 0, 0);
            // Action 1 toggles isRead, 2 loads the notice texts or shows the notice, and 3 runs
            // pay.
            orderDetailPopupWindowView.setListener(action -> {
                if (action == 1) {
                    if (isRead) {
                        isRead = false;
                        binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked_normal);
                    } else {
                        binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked);
                        isRead = true;
                    }
                } else if (action == 2) {
                    if (viewModel.richTextEntity.get() == null) {
                        viewModel.richTextDetails(false);
                        viewModel.payRichTextDetails();
                    } else {
                        viewModel.showNoticeDialog();
                    }
                } else if (action == 3) {
                    pay();
                }
            });

            if (orderDetailPopupWindowView != null) {
                orderDetailPopupWindowView.setOnDismissListener(() -> {
                    orderDetailPopupWindowView.setViewGone();
                    Drawable d = getResources().getDrawable(R.mipmap.icon_fold_grey_good_more_pop);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    binding.orderDetailText.setCompoundDrawables(null, null, d, null);
                    if (!isRead) {
                        // 滚动到底部
                        binding.createOrderScro.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });

        // Opens the coupon page with request code 1. The coupon is cleared immediately, so
        // onActivityResult alone decides what gets applied afterwards.
        binding.selectCoupon.setOnClickListener(view -> {
            //优惠卷
            Postcard postcard = ARouter.getInstance().build("/other/selectCoupon")
                    .withString("goodsNo", goodsNo)
                    .withString("compensationId", compensationId)
                    .withLong("gameId", goodsInfo.getGameId())
                    .withSerializable("couponEntity", couponEntity)
                    .withString("basicIndemnityPrice", basicIndemnityPrice)
                    .withString("addIndemnityPrice", addIndemnityPrice)
                    .withString("price", binding.finalPrice.getText().toString());
            postcard.navigation(this, 1);
            couponEntity = null;
            finalPriceReduction = "";
        });

        popupWindowDetail.setBasicCoveragePrice("");
        popupWindowDetail.setBasicCoveragePriceTitle("");
        // Only the first selected base row counts. Its fee and id are copied into the fields used
        // by the coupon queries.
        if (viewModel.compensationEntities != null && viewModel.compensationEntities.size() > 0) {
            for (int i = 0; i < viewModel.compensationEntities.size(); i++) {
                CompensationEntity entity = viewModel.compensationEntities.get(i);
                if (entity.isSelect()) {
                    basicIndemnityPrice = entity.getCompensationFee();//基础赔偿
                    compensationId = "" + entity.getId();
                    // The base fee is added to goods price, not to the current text: price 100
                    // plus fee 5 gives a total of 105.
                    String itemPrice = new BigDecimal(goodsInfo.getPrice()).add(new BigDecimal(AmountUtils.getAmount(entity.getCompensationFee()))).toString();
                    String bcpPrice = AmountUtils.saveTwoNumber(itemPrice);
                    binding.createOrderTotalPrice.setText(bcpPrice);
                    popupWindowDetail.setBasicCoveragePrice(entity.getCompensationFee());
                    popupWindowDetail.setBasicCoveragePriceTitle(entity.getName());
                    break;
                }
            }
        }
        valueAddCompensationIds.clear();
        detailList.clear();
        // Add-on fees count only while a base option is selected; otherwise the ids and detail
        // rows stay empty.
        if (viewModel.addValueEntities != null && viewModel.addValueEntities.size() > 0) {
            if (isSelectBase) {
                for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
                    CompensationEntity entity = viewModel.addValueEntities.get(i);
                    if (entity.isSelect()) {
                        valueAddCompensationIds.add(entity.getId());
                        String createOrderPrice = binding.createOrderTotalPrice.getText().toString();
                        // Each selected add-on adds to the previous total text: 105 plus 3 gives
                        // 108.
                        String itemPrice = new BigDecimal(createOrderPrice).add(new BigDecimal(AmountUtils.getAmount(entity.getCompensationFee()))).toString();
                        String bcpPrice = AmountUtils.saveTwoNumber(itemPrice);
                        binding.createOrderTotalPrice.setText(bcpPrice);
                        DialogOrderDetail dialogOrderDetail = new DialogOrderDetail(entity.getName(), entity.getCompensationFee(), entity.getId());
                        detailList.add(dialogOrderDetail);
                    }
                }
            }
        }
        popupWindowDetail.setTotalPrice(AmountUtils.saveTwoNumber(binding.createOrderTotalPrice.getText().toString()));
        if (couponEntity != null) {
            if (!TextUtils.isEmpty(popupWindowDetail.getTotalPrice())) {
                // Same caps as the best-coupon picker, but measured on the popup's total. With
                // total 108 and goods price 100, finalPay is 8: a type 1, scope 1 coupon worth 2
                // yields 2, and one worth 10 yields 8.
                BigDecimal finalPay = new BigDecimal(popupWindowDetail.getTotalPrice()).subtract(new BigDecimal(popupWindowDetail.getGoodsPrice()));

                BigDecimal b = null;
                if (!TextUtils.isEmpty(couponEntity.getReductionLimitAmount())) {
                    b = new BigDecimal(couponEntity.getReductionLimitAmount());

                }
                String finalPrice = finalPay.toString();
                if (couponEntity.getReductionType() == 1) {//满减
                    if (couponEntity.getScopeBusiness() == 1) {//最终付款
                        boolean coversFinalPrice = Double.parseDouble(couponEntity.getCouponsValue()) >= Double.parseDouble(finalPrice);
                        if (coversFinalPrice) {//优惠金额大于等于最终付款
                            finalPriceReduction = finalPrice;
                        } else {
                            finalPriceReduction = couponEntity.getCouponsValue();
                        }
                    } else if (couponEntity.getScopeBusiness() == 2) {//仅商品价格
                        boolean coversGoodsPrice = Double.parseDouble(couponEntity.getCouponsValue()) >= Double.parseDouble(popupWindowDetail.getTotalPrice());
                        if (coversGoodsPrice) {//优惠金额大于等于商品价格
                            finalPriceReduction = popupWindowDetail.getTotalPrice();
                        } else {
                            finalPriceReduction = couponEntity.getCouponsValue();
                        }
                    }
                } else if (couponEntity.getReductionType() == 2) {//减免
                    if (couponEntity.getScopeBusiness() == 1) {//最终付款
                        if (!TextUtils.isEmpty(couponEntity.getReductionLimitAmount()) &&
                                Double.parseDouble(popupWindowDetail.getTotalPrice()) >= Double.parseDouble(couponEntity.getReductionLimitAmount())) {
                            boolean coversFinalPrice = Double.parseDouble(couponEntity.getCouponsValue()) >= Double.parseDouble(finalPrice);
                            if (coversFinalPrice) {//优惠金额大于等于最终付款
                                finalPriceReduction = finalPrice;
                            } else {
                                finalPriceReduction = couponEntity.getCouponsValue();
                            }
                        }
                    } else if (couponEntity.getScopeBusiness() == 2) {//仅商品价格
                        if (!TextUtils.isEmpty(couponEntity.getReductionLimitAmount()) &&
                                Double.parseDouble(popupWindowDetail.getTotalPrice()) >= Double.parseDouble(couponEntity.getReductionLimitAmount())) {
                            boolean coversGoodsPrice = Double.parseDouble(couponEntity.getCouponsValue()) >= Double.parseDouble(popupWindowDetail.getTotalPrice());
                            if (coversGoodsPrice) {//优惠金额大于等于商品价格
                                finalPriceReduction = popupWindowDetail.getTotalPrice();
                            } else {
                                finalPriceReduction = couponEntity.getCouponsValue();
                            }
                        }
                    }
                }
            }
            // When no rule above assigns it, finalPriceReduction keeps its earlier value.
            binding.selectCoupon.setText("-¥" + AmountUtils.getAmount(finalPriceReduction));
            if (StringUtils.isNotEmpty(finalPriceReduction)) {
                binding.discount.setVisibility(View.VISIBLE);
            } else {
                binding.discount.setVisibility(View.GONE);
            }
            binding.discount.setText("已优惠¥" + AmountUtils.getAmount(finalPriceReduction) + "元");
            binding.selectCoupon.setTextColor(getResources().getColor(R.color.colorE60F0F));
            //最终付款- 活动
            String createOrderPrice = binding.createOrderTotalPrice.getText().toString();
            // Subtracts the discount: 108 minus 2 leaves 106 as the payable total.
            String itemPrice = new BigDecimal(createOrderPrice).subtract(new BigDecimal(AmountUtils.getAmount(finalPriceReduction))).toString();
            String bcpPrice = AmountUtils.saveTwoNumber(itemPrice);
            binding.createOrderTotalPrice.setText(bcpPrice);
        }
        //初始化花呗
        huaBeiUI();
    }

    private void clearCouponEntity() {
        // Resets the coupon text and drops the applied coupon; callers then rebuild the total.
        binding.selectCoupon.setText("暂无可用优惠券");
        binding.selectCoupon.setTextColor(getResources().getColor(R.color.color999999));
        binding.discount.setText("");
        couponEntity = null;
        finalPriceReduction = "";
    }

    /**
     * Has effect only while no base option is selected: it clears every add-on, its ids and the
     * popup's base fee.
     */
    private void initAddvalueData() {
        //清除 垫图
        if (!(viewModel.addValueEntities  == null || viewModel.addValueEntities.size()==0)) {
            if (!isSelectBase) {
                for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
                    viewModel.addValueEntities.get(i).setSelect(false);
                }
                compensationIncrementPickerAdapter.setData(viewModel.addValueEntities);
                valueAddCompensationIds.clear();
                detailList.clear();
                popupWindowDetail.setBasicCoveragePrice(null);
            }
        }
    }

    /**
     * Queries coupons with the current id and fee fields, so initLayoutView must run first to
     * refresh them.
     */
    private void dealCoupon() {
        viewModel.queryCouponCountList(compensationId, "" + goodsInfo.getGameId(), basicIndemnityPrice
                , addIndemnityPrice, binding.finalPrice.getText().toString());
    }

    // 基础赔偿选择  position pos
    @Override
    public void selectItem(int position) {
        // Tapping the selected row deselects it only when game info is loaded and says base is
        // optional; otherwise nothing changes. Tapping another row selects it and deselects the
        // rest.
        for (int i = 0; i < viewModel.compensationEntities.size(); i++) {
            if (position == i) {//选中
                if (viewModel.compensationEntities.get(i).isSelect()) {//相同状态
                    //取消，先判断游戏是否强制开启基础包赔
                    if (null != viewModel.gameEntity && null != viewModel.gameEntity.get() && !viewModel.gameEntity.get().isCompensationBasicNeed()) {
                        //游戏没有开启基础包赔必选，所以直接置空 基础包赔逻辑
                        viewModel.compensationEntities.get(i).setSelect(false);
                        // Resetting both fee strings and the running sum, then clearing the
                        // add-ons, makes the next coupon query use zero fees.
                        isSelectBase = false;
                        compensationId = "";
                        basicIndemnityPrice = "0";
                        addIndemnityPrice = "0";
                        addIndemnityPriceValue = 0.0;
                        binding.maxMaxDiscountImg.setVisibility(View.INVISIBLE);
                        //清除 垫图
                        initAddvalueData();
                    }
                } else {
                    // The new row's id and fee are read in initLayoutView, which runs below.
                    isSelectBase = true;
                    //选中状态
                    viewModel.compensationEntities.get(i).setSelect(true);
                }
            } else {
                viewModel.compensationEntities.get(i).setSelect(false);
            }
        }
        //基础包赔是否选中，然后展示垫图选项
        if (isSelectBase) {
            binding.tvLetterOfCoverage.setVisibility(View.VISIBLE);
        } else {
            binding.tvLetterOfCoverage.setVisibility(View.GONE);
        }
        adapter.setEntities(viewModel.compensationEntities);
        clearCouponEntity();
        // Runs before dealCoupon so the coupon query uses the newly selected base id and fee.
        initLayoutView();
        //查询优惠卷
        dealCoupon();
    }

    /**
     * Number of selected add-ons after the last change, used to keep at least one selected when
     * add-ons are required.
     */
    private int addNum = 0;
    /**
     * Running sum of the selected add-on fees, also adjusted by the addValueList preselection and
     * reset on base deselection.
     */
    private Double addIndemnityPriceValue = 0.0;

    //增值选择
    @Override
    public void selectIncrementItem(int position) {
        // Add-on taps do nothing until a base option is selected.
        if (!isSelectBase) {
            Toaster.show("需选择基础包赔后才可加购增值包赔");
            return;
        }
        int len = 0;
        for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
            if (position == i) {//选中
                if (!viewModel.addValueEntities.get(i).isSelect()) {
                    viewModel.addValueEntities.get(i).setSelect(true);
                    addIndemnityPriceValue += Double.parseDouble(viewModel.addValueEntities.get(i).getCompensationFee());
                } else {
                    if (null != viewModel.gameEntity && null != viewModel.gameEntity.get()) {
                        boolean needAdd = viewModel.gameEntity.get().isCompensationAddNeed();
                        if (!needAdd) {
                            //非必选，可编辑，可反选
                            viewModel.addValueEntities.get(i).setSelect(false);

                            // The guard keeps the sum from being reduced once it reaches zero.
                            if (addIndemnityPriceValue > 0) {
                                addIndemnityPriceValue -= Double.parseDouble(viewModel.addValueEntities.get(i).getCompensationFee());
                            }
                        } else {
                            //必选时至少保留一项
                            if (addNum != 1) {
                                // With add-ons required, a deselect is allowed only when addNum,
                                // the count before this tap, isn't 1. With two selected one may
                                // go; with one selected it stays.
                                viewModel.addValueEntities.get(i).setSelect(false);
                                if (addIndemnityPriceValue > 0) {
                                    addIndemnityPriceValue -= Double.parseDouble(viewModel.addValueEntities.get(i).getCompensationFee());
                                }
                            }
                        }
                    }
                }
            }
            if (viewModel.addValueEntities.get(i).isSelect()) {
                len++;
            }
        }
        // Recounted after the loop, so addNum reflects this tap.
        addNum = len;
        compensationIncrementPickerAdapter.setData(viewModel.addValueEntities);
        //垫图选择条件发生变化，清空优惠卷选中条件
        clearCouponEntity();
        initLayoutView();
        // Updated after initLayoutView; the coupon query below uses the new sum.
        addIndemnityPrice = addIndemnityPriceValue.toString();
        viewModel.queryCouponCountList(compensationId, "" + goodsInfo.getGameId(), basicIndemnityPrice
                , addIndemnityPrice, binding.finalPrice.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK with data applies the returned coupon, which may be null. A null coupon
        // clears the discount and re-queries the count, and initLayoutView then rebuilds the total
        // with or without it.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //优惠卷
                couponEntity = (CouponEntity) data.getSerializableExtra("data");
                //最终付款- 活动
                binding.maxMaxDiscountImg.setVisibility(View.INVISIBLE);
                if (couponEntity == null) {
                    binding.discount.setText("");
                    finalPriceReduction = "";
                    viewModel.queryCouponCount(compensationId, "" + goodsInfo.getGameId(), basicIndemnityPrice
                            , addIndemnityPrice, binding.finalPrice.getText().toString());
                }
                initLayoutView();
            }
        } else if (requestCode == 1) {
            binding.maxMaxDiscountImg.setVisibility(View.INVISIBLE);
            clearCouponEntity();
            initLayoutView();
            viewModel.queryCouponCount(compensationId, "" + goodsInfo.getGameId(), basicIndemnityPrice
                    , addIndemnityPrice, binding.finalPrice.getText().toString());
        }
    }

    /**
     * Starts true, so pay skips the agreement dialog until the user unticks the agreement.
     */
    private boolean isRead = true;

    /**
     * Message id and delay for the invite-code check.
     */
    private static final int RC_SEARCH = 1;
    private static final int INTERVAL = 650; // 延期时间 毫秒
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Reads the field when the message fires, so it checks the text as it stands after the
            // last keystroke.
            if (msg.what == RC_SEARCH) {
                try {
                    // 输入的邀请码
                    viewModel.checkCode(binding.inputCode.getText().toString());
                } catch (Exception e) {
                }
            }
        }
    };

}
