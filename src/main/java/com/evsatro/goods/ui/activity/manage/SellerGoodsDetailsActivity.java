/*
 * Shows a seller's own listing. ARouter fills the intent fields, initData hands them to the view
 * model and requests the exposure count, and onStart, refreshPage and the error retry all reload
 * the goods info. The view model's loading message drives contentUIChange: an empty message shows
 * the content, rebuilds the status-dependent buttons and the fast-sell or confidence-buy panels in
 * initView, and builds the two-tab pager once. A single CountDownTimer shows a payment deadline
 * and reloads the goods info when it ends, and onDestroy cancels it. Scrolling fades the header
 * background against the tab row's position.
 */
package com.evsatro.goods.ui.activity.manage;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureOnlyCameraFragment;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivitySellerGoodsDetailsBinding;
import com.evsatro.goods.entity.ExposureEntity;
import com.evsatro.goods.ui.fragment.details.DetailsDescribeFragment;
import com.evsatro.goods.ui.fragment.details.DetailsImageFragment;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.indicator.TextTypefaceTitleView;

/**
 * binding, viewModel, mActivity and mContext are not declared here; they come from BaseActivity
 * and are typed by the two generic parameters.
 */
public class SellerGoodsDetailsActivity extends BaseActivity<ActivitySellerGoodsDetailsBinding, SellerGoodsDetailsViewModel> {

    /**
     * Index i of titles labels fragment i, so both lists must be filled together and in the same
     * order. Only initTabPager fills them, and only once.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();
    /**
     * These four fields are public so the ARouter injector can write them. Each keeps its Java
     * default (null or 0) when the intent lacks the key.
     */
    public String status;
    public String goodsNo;
    public long gameId;
    public long goodsCatalogueId;
    /**
     * Only one countdown lives at a time. initCountTimer cancels whatever is stored here before
     * storing a new timer, and onDestroy cancels the last one.
     */
    CountDownTimer countDownTimer;

    @Override
    public void initParam() {
        // This must run before initData, which forwards the injected gameId, goodsCatalogueId and
        // goodsNo to the view model.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_seller_goods_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model receives the activity and context before any listener can call getCs,
        // share or the payment methods.
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);

        // The progress view stays in its loading state until the first empty loading message
        // reaches contentUIChange.
        binding.sellerGoodsDetailsProgress.showLoading();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //客服
        binding.llCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.getCs();
            }
        });

        //分享
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.share();
            }
        });

        //监听滚动事件
        binding.sellerGoodsDetailsScroller.setOnVerticalScrollChangeListener((v, scrollY, oldScrollY, scrollState) -> {
            // Every vertical scroll position is forwarded so the header fade tracks the scroller
            // continuously.
            setTabBackground(scrollY);
        });
        ViewGroup.LayoutParams layoutParams = binding.sellerGoodsDetailsBg.getLayoutParams();
        // The fading header background is sized to the status bar height plus 50 dp, so it also
        // covers the status bar strip.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(Utils.getContext()) + ConvertUtils.dp2px(50);
        binding.sellerGoodsDetailsBg.setLayoutParams(layoutParams);

        setAgreement();
    }

    /**
     * Fades the solid header in and the image background out as the scroller approaches the tab
     * row. getY returns a float, so the division is fractional: with the tab row at y 400 and
     * scrollY 100, the header gets alpha 0.25 and the image background 0.75. Once scrollY reaches
     * the tab row's y, the row gets a white background; above that point its background is
     * removed.
     */
    private void setTabBackground(int scrollY) {
        binding.sellerGoodsDetailsBg.setAlpha(scrollY / (binding.sellerGoodsDetailsTabParent.getY()));
        binding.sellerGoodsDetailsImageBg.setAlpha(1 - scrollY / (binding.sellerGoodsDetailsTabParent.getY()));
        if (scrollY >= binding.sellerGoodsDetailsTabParent.getY()){
            binding.sellerGoodsDetailsTabParent.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        }else {
            binding.sellerGoodsDetailsTabParent.setBackground(null);
        }
    }

    private void setAgreement() {
        SpannableStringBuilder mSpannableString;
        mSpannableString = new SpannableStringBuilder();

        // The first eight characters stay plain. The span starts at index 8 (the opening bracket)
        // and ends at length minus 1, so the closing bracket stays outside the link.
        String agreementText = "购买即代表您同意《无货赔付卖家协议》";
        mSpannableString.append(agreementText);
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link colour is set here and the underline is removed, overriding the default
                // link look applied by super.updateDrawState.
                ds.setColor(mContext.getResources().getColor(com.evsatro.sign.R.color.color0082E6));

                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Loading.showLoading(mContext);
                viewModel.richTextDetails(44);
            }
        };
        mSpannableString.setSpan(agreementSpan, 8, agreementText.length()-1, 0);

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        binding.safeBuyProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.safeBuyProtocol.setText(mSpannableString);
    }

    @Override
    protected void onStart() {
        // The goods info is reloaded every time the activity becomes visible again, for example on
        // return from another screen.
        super.onStart();
        //更新信息
        viewModel.getGoodsInfo();
    }

    @Override
    public void initData() {
        // Uses the fields filled by the ARouter injection in initParam.
        viewModel.initParam(gameId, goodsCatalogueId, goodsNo);
        viewModel.getExposureNumber();
    }

    @Override
    public void initViewObservable() {
        // An empty message means the goods info loaded; any other string is an error text to show.
        viewModel.uc.loading.observe(this, data -> {
            contentUIChange(data);
        });

        // refreshPage only triggers a reload; its payload is ignored.
        viewModel.refreshPage.observe(this, data -> {
            viewModel.getGoodsInfo();
        });

        //曝光
        viewModel.exposureNumber.observe(this, new Observer<ExposureEntity>() {
            @Override
            public void onChanged(ExposureEntity exposureEntity) {
                // A null entity leaves the tip text and counter unchanged.
                if (exposureEntity != null){
                    try {
                        // With an exposure number of 3, the text is 每天额外赠送 3 次手动曝光次数. The prefix
                        // holds no digits, so indexOf finds the inserted number at index 7, and
                        // the red span covers index 7 up to 8.
                        String text = "每天额外赠送 " + exposureEntity.getExposureNum() + " 次手动曝光次数";
                        //设置指定位置文字的颜色
                        SpannableString spanString = new SpannableString(text);
                        int start = text.indexOf(String.valueOf(exposureEntity.getExposureNum()));
                        int end = start + String.valueOf(exposureEntity.getExposureNum()).length();
                        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorE60F0F )), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.tvExposureTipNumber.setText(spanString);

                        // The counter lives inside the included fast-sell layout, so it is looked
                        // up by id there. Any exception in this block is swallowed, and the views
                        // keep their previous text.
                        TextView tvNumber = binding.includedLayout.findViewById(R.id.tv_my_number);
                        tvNumber.setText(String.valueOf(exposureEntity.getFastSellLimitNum()));
                    }catch (Exception e){

                    }

                }
            }
        });
    }

    private void contentUIChange(String msg) {
        // On success, showContent is called only if content is not already showing. Then the
        // status views are rebuilt and the pager is built if still empty; both read
        // viewModel.goodsDetails.
        if (StringUtils.isEmpty(msg)) {
            if (!binding.sellerGoodsDetailsProgress.isContentCurrentState())
                binding.sellerGoodsDetailsProgress.showContent();
            initView();
            initTabPager();
        } else {
            // The retry button takes the same reload path as onStart.
            binding.sellerGoodsDetailsProgress.showError(msg, "刷新", v -> viewModel.getGoodsInfo());
        }
    }

    /**
     * Rebuilds every status-dependent view from viewModel.goodsDetails, which must hold a value
     * with a non-null status, because switching on a null String throws. All seven visibility
     * flags are reset to GONE first, so a reload with a new status never leaves an old button
     * showing. The second half picks between the fast-sell panel (includedLayout) and the
     * confidence-buy panel (confidenceBuyRelative) from the module's service type and purchase
     * status.
     */
    private void initView(){
        binding.sellerGoodsDetailsStatusName.setText(viewModel.goodsDetails.get().getStatusName());
        viewModel.onStandVisibility.set(View.GONE);
        viewModel.downStandVisibility.set(View.GONE);
        viewModel.modPriceVisibility.set(View.GONE);
        viewModel.delGoodsVisibility.set(View.GONE);
        viewModel.editGoodsVisibility.set(View.GONE);
        viewModel.exposureVisibility.set(View.GONE);
        viewModel.remarkVisibility.set(View.GONE);
        // For example, ON_STAND shows downStand, modPrice and exposure, while ONESELF_DOWN_STAND
        // shows onStand, modPrice, delGoods and editGoods.
        switch (viewModel.goodsDetails.get().getStatus()) {
            //待审核
            case "WAIT_PUBLISH":
                viewModel.onStandVisibility.set(View.GONE);
                viewModel.downStandVisibility.set(View.GONE);
                viewModel.modPriceVisibility.set(View.GONE);
                viewModel.delGoodsVisibility.set(View.GONE);
                viewModel.editGoodsVisibility.set(View.VISIBLE);
                viewModel.exposureVisibility.set(View.GONE);
                viewModel.remarkVisibility.set(View.GONE);

                break;

            //已上架 ON_STAND
            case "ON_STAND":
                viewModel.onStandVisibility.set(View.GONE);
                viewModel.downStandVisibility.set(View.VISIBLE);
                viewModel.modPriceVisibility.set(View.VISIBLE);
                viewModel.delGoodsVisibility.set(View.GONE);
                viewModel.editGoodsVisibility.set(View.GONE);
                viewModel.exposureVisibility.set(View.VISIBLE);
                viewModel.remarkVisibility.set(View.GONE);

                break;

            //已下架 ONESELF_DOWN_STAND     手动下架
            case "ONESELF_DOWN_STAND":
                viewModel.onStandVisibility.set(View.VISIBLE);
                viewModel.downStandVisibility.set(View.GONE);
                viewModel.modPriceVisibility.set(View.VISIBLE);
                viewModel.delGoodsVisibility.set(View.VISIBLE);
                viewModel.editGoodsVisibility.set(View.VISIBLE);
                viewModel.exposureVisibility.set(View.GONE);
                viewModel.remarkVisibility.set(View.GONE);

                break;

            //审核失败 VERIFY_FAIL
            case "VERIFY_FAIL":
                viewModel.onStandVisibility.set(View.GONE);
                viewModel.downStandVisibility.set(View.GONE);
                viewModel.modPriceVisibility.set(View.GONE);
                viewModel.delGoodsVisibility.set(View.VISIBLE);
                viewModel.editGoodsVisibility.set(View.VISIBLE);
                viewModel.exposureVisibility.set(View.GONE);
                viewModel.remarkVisibility.set(View.VISIBLE);
                // Only the two removal statuses show a remark, and the prefix differs: failure
                // reason here, removal reason for FORCE_DOWN_STAND.
                viewModel.remarkText.set("失败原因：" + viewModel.goodsDetails.get().getRemark());

                // VERIFY_FAIL and FORCE_DOWN_STAND skip the confidence block below, so the
                // fast-sell layout hidden here stays hidden.
                binding.includedLayout.setVisibility(View.GONE);
                break;

            //强制下架  FORCE_DOWN_STAND
            case "FORCE_DOWN_STAND":
                viewModel.onStandVisibility.set(View.GONE);
                viewModel.downStandVisibility.set(View.GONE);
                viewModel.modPriceVisibility.set(View.GONE);
                viewModel.delGoodsVisibility.set(View.VISIBLE);
                viewModel.editGoodsVisibility.set(View.GONE);
                viewModel.exposureVisibility.set(View.GONE);
                viewModel.remarkVisibility.set(View.VISIBLE);
                viewModel.remarkText.set("下架原因：" + viewModel.goodsDetails.get().getRemark());

                binding.includedLayout.setVisibility(View.GONE);
                break;

            default:
                viewModel.onStandVisibility.set(View.GONE);
                viewModel.downStandVisibility.set(View.GONE);
                viewModel.modPriceVisibility.set(View.GONE);
                viewModel.delGoodsVisibility.set(View.GONE);
                viewModel.editGoodsVisibility.set(View.GONE);
                viewModel.exposureVisibility.set(View.GONE);
                viewModel.remarkVisibility.set(View.GONE);

                // Unlike the two cases above, an unknown status still enters the confidence block,
                // which can show this layout again for FAST_SELL.
                binding.includedLayout.setVisibility(View.GONE);
                break;
        }

        //是否显示底部
        if (viewModel.onStandVisibility.get() == View.GONE
                && viewModel.downStandVisibility.get() == View.GONE
                && viewModel.modPriceVisibility.get() == View.GONE
                && viewModel.delGoodsVisibility.get() == View.GONE
                && viewModel.editGoodsVisibility.get() == View.GONE){

            // The bottom bar is hidden only when all five action flags are GONE; exposure and
            // remark do not count. For example, WAIT_PUBLISH has editGoods visible, so the bar
            // shows.
            viewModel.layoutVisibility.set(View.GONE);
        }else {
            viewModel.layoutVisibility.set(View.VISIBLE);
        }

        // The delete view copies the flag computed by the switch above.
        binding.sellerGoodsDetailsDelete.setVisibility(viewModel.delGoodsVisibility.get());

        if (!StringUtils.isEmpty(viewModel.goodsDetails.get().getCreateTime())) {
            // The server time string becomes a stamp and is reformatted to yyyy.MM.dd HH:mm. An
            // empty time shows the dashed placeholder instead.
            long stamp = DateUtils.dateToStamp(viewModel.goodsDetails.get().getCreateTime());
            String createTime = DateUtils.stampToDate(stamp + "", "yyyy.MM.dd HH:mm");
            binding.sellerGoodsDetailsTime.setText(createTime);
        } else {
            binding.sellerGoodsDetailsTime.setText("----.--.-- --:--");
        }
        binding.sellerGoodsDetailsTitle.setContent(viewModel.goodsDetails.get().getTitle());
        // Each hyphen becomes a separator, so A-B-C displays as A | B | C. A null or empty value
        // is passed on unchanged.
        String tag = viewModel.goodsDetails.get().getSimpleMessage();
        if (!StringUtils.isEmpty(tag)) {
            tag = viewModel.goodsDetails.get().getSimpleMessage().replace("-", " | ");
        }

        binding.sellerGoodsDetailsService.setText(tag);
        // Concatenating with an empty string turns the counts into text before setText receives
        // them.
        binding.sellerGoodsDetailsCount.setText("" + viewModel.goodsDetails.get().getHots());
        binding.sellerGoodsDetailsCountCollect.setText("" + viewModel.goodsDetails.get().getCollectionNum());

        // Failed-review and force-removed goods skip the whole confidence-buy and fast-sell
        // section.
        if (!"VERIFY_FAIL".equals(viewModel.goodsDetails.get().getStatus())
                && !"FORCE_DOWN_STAND".equals(viewModel.goodsDetails.get().getStatus())) {
            // 有信心购


            if (viewModel.goodsDetails.get().isConfidenceBuy()){
                // With the confidence-buy flag set, the heat-count row and its spacer show, and
                // layoutAlreadyPurchased follows the module's share switch. The service-type
                // branches below may hide the heat-count row again.
                binding.tempHeatCountRelative.setVisibility(View.VISIBLE);
                binding.tempHeatCountRelativeSpace.setVisibility(View.VISIBLE);
                if (viewModel.goodsDetails.get() != null) {
                    if (viewModel.goodsDetails.get().getConfidenceBuyModule() != null) {
                        if (viewModel.goodsDetails.get().getConfidenceBuyModule().isShareNewUserSwitch()) {
                            // 有信心购分享
                            binding.layoutAlreadyPurchased.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutAlreadyPurchased.setVisibility(View.GONE);
                        }
                    }
                }
            }


            // A null module leaves every panel as the layout or the earlier code set it.
            if (viewModel.goodsDetails.get().getConfidenceBuyModule() != null) {
                // This local status is the module's purchase status, not the status field injected
                // from the intent.
                String status = viewModel.goodsDetails.get().getConfidenceBuyModule().getStatus();

                if (StringUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceType())) {//有信心购为空字符串时 ，隐藏
                    binding.confidenceBuyRelative.setVisibility(View.GONE);
                    binding.includedLayout.setVisibility(View.GONE);
                    binding.tempHeatCountRelative.setVisibility(View.GONE);
                    // Nothing in initView follows the module block, so returning only skips the
                    // service-type branches.
                    return;
                }

                // The service type is known to be non-empty here, so calling equals on it cannot
                // hit null.
                if (viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceType().equals("FAST_SELL")) { //极速卖
                    binding.confidenceBuyRelative.setVisibility(View.GONE);

                    binding.includedLayout.setVisibility(View.VISIBLE);

                    binding.tempHeatCountRelative.setVisibility(View.GONE);
                    binding.tempHeatCountRelativeSpace.setVisibility(View.VISIBLE);
                    // These views are looked up in the included layout on every initView call. The
                    // listeners set here replace those from the previous call.
                    ConstraintLayout clNotPurchased = binding.includedLayout.findViewById(R.id.cl_not_purchased);
                    ConstraintLayout clPurchased = binding.includedLayout.findViewById(R.id.cl_purchased);
                    ImageView ivCountdown = binding.includedLayout.findViewById(R.id.iv_countdown);
                    TextView tvPay = binding.includedLayout.findViewById(R.id.tv_pay);
                    ConstraintLayout clOptional = binding.includedLayout.findViewById(R.id.cl_optional);
                    TextView tvAgreement = binding.includedLayout.findViewById(R.id.tv_agreement);
                    TextView tvCountdown = binding.includedLayout.findViewById(R.id.tv_countdown);
                    ImageView ivAbout = binding.includedLayout.findViewById(R.id.imageView9);
                    ivAbout.setOnClickListener(view -> {
                        viewModel.richTextDetails(49);
                    });


                    if (TextUtils.isEmpty(status)) { //没有状态显示 还没有购买

                        clNotPurchased.setVisibility(View.VISIBLE);
                        clPurchased.setVisibility(View.GONE);

                        ivCountdown.setVisibility(View.GONE);
                        tvCountdown.setVisibility(View.GONE);
                        tvPay.setVisibility(View.VISIBLE);
                        tvPay.setText("¥10 立即购买");

                        // The tap creates a service order only while the module has no service
                        // order number, and it passes the view model's goodsNo.
                        tvPay.setOnClickListener(view -> {
                            if (TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceOrderNo())) {
                                viewModel.createdServiceOrder(viewModel.goodsNo.get());
                            }
                        });
                        clOptional.setVisibility(View.GONE);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        String text = "购买即代表您同意《极速卖卖家协议》";

                        spannableString.append(text);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                viewModel.richTextDetails(49);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6));
                                // 是否要下划线
                                ds.setUnderlineText(false);
                            }
                        };
                        // Here the span runs to the end of the text, so both brackets of the title
                        // belong to the link.
                        spannableString.setSpan(clickableSpan, 8, text.length(), 0);
                        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                        tvAgreement.setText(spannableString, TextView.BufferType.SPANNABLE);
                        // Returning here also keeps a null status away from the switch below,
                        // which would throw on it.
                        return;
                    }


                    // status is non-empty here. WAIT_PAY shows the pay button and a countdown,
                    // IN_SERVICE shows the purchased panel with the extra impression count, and
                    // any other value hides both panels and the heat-count row.
                    switch (status) {
                        case "WAIT_PAY": //待支付
                            clNotPurchased.setVisibility(View.VISIBLE);
                            clPurchased.setVisibility(View.GONE);

                            ivCountdown.setVisibility(View.VISIBLE);
                            tvPay.setVisibility(View.VISIBLE);
                            tvPay.setText("¥10 前往支付");

                            // Payment uses the fixed method ALIPAY and the module's service order
                            // number, and is skipped when that number is empty. goodsNo here is
                            // the activity field from the intent, not the view model's goodsNo
                            // used when creating the order.
                            tvPay.setOnClickListener(v -> {
                                if (!TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceOrderNo())) {
                                    viewModel.paymentPay("ALIPAY", viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceOrderNo(),goodsNo);
                                }
                            });
                            clOptional.setVisibility(View.GONE);
                            SpannableStringBuilder fastSellAgreement = new SpannableStringBuilder();
                            String fastSellText = "购买即代表您同意《极速卖卖家协议》";

                            fastSellAgreement.append(fastSellText);
                            ClickableSpan fastSellSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    viewModel.richTextDetails(49);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6));
                                    // 是否要下划线
                                    ds.setUnderlineText(false);
                                }
                            };
                            fastSellAgreement.setSpan(fastSellSpan, 8, fastSellText.length(), 0);
                            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                            tvAgreement.setText(fastSellAgreement, TextView.BufferType.SPANNABLE);

                            // The countdown starts only when both times are present and the
                            // deadline has not passed; otherwise tvCountdown is not made visible
                            // here.
                            if (!TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getNowTime()) && !TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getPayEndTime())) {
                                long nowTime = DateUtils.dateToStamp(viewModel.goodsDetails.get().getConfidenceBuyModule().getNowTime());
                                long payTime = DateUtils.dateToStamp(viewModel.goodsDetails.get().getConfidenceBuyModule().getPayEndTime());


                                if (nowTime <= payTime) {
                                    long l = payTime - nowTime;
                                    // The difference is in milliseconds: payTime - nowTime of
                                    // 90,500 gives a countdown of 90, with the 500 ms remainder
                                    // dropped. When the two times are equal the countdown is 0,
                                    // and CountDownTimer then calls onFinish at start, reloading
                                    // the goods info.
                                    int countdown = (int) l / 1000;
                                    tvCountdown.setVisibility(View.VISIBLE);
                                    // Each call cancels and replaces countDownTimer with a new
                                    // timer. onDestroy cancels the one stored last.
                                    initCountTimer(tvCountdown, countdown);
                                }
                            }

                            break;

                        case "IN_SERVICE": //已生效
                            clNotPurchased.setVisibility(View.GONE);
                            clPurchased.setVisibility(View.VISIBLE);
                            TextView tvCount = binding.includedLayout.findViewById(R.id.tv_the_number_of_impressions);
                            long hots = viewModel.goodsDetails.get().getHots();
                            long viewsNum = viewModel.goodsDetails.get().getViewsNum();

                            // The extra impression count is hots minus viewsNum, so 120 and 100
                            // give 20. When viewsNum is larger, the text is left unchanged.
                            if (hots >= viewsNum)
                                tvCount.setText(String.valueOf(hots - viewsNum));

                            break;

                        default: // 不显示
                            // Any other purchase status hides both panels and the heat-count row.
                            binding.confidenceBuyRelative.setVisibility(View.GONE);
                            binding.includedLayout.setVisibility(View.GONE);
                            binding.tempHeatCountRelative.setVisibility(View.GONE);
                            break;
                    }

                } else if (viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceType().equals("CONFIDENCE_BUY")) { // 有信心购
                    // Confidence-buy shows its own panel and hides the fast-sell layout and the
                    // heat-count row; the purchase status then sets the button text and the
                    // pay-time view.
                    binding.confidenceBuyRelative.setVisibility(View.VISIBLE);
                    binding.includedLayout.setVisibility(View.GONE);
                    binding.tempHeatCountRelative.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(status)) {
                        switch (status) {
                            case "WAIT_PAY": // 待支付
                                binding.confidenceBuyBtn.setText("￥10 去支付");
                                binding.confidenceBuyPayTime.setVisibility(View.VISIBLE);
                                // confidenceBuyStatus is false while payment is pending; the
                                // not-bought branch below sets it true.
                                viewModel.confidenceBuyStatus.set(false);
                                binding.confidenceBuyRelative.setVisibility(View.VISIBLE);
                                if (viewModel.goodsDetails.get() != null) {
                                    if (viewModel.goodsDetails.get().getConfidenceBuyModule() != null) {
                                        if (viewModel.goodsDetails.get().getConfidenceBuyModule().isShareNewUserSwitch()) {
                                            // 有信心购分享
                                            binding.layoutDidnTBuy.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.layoutDidnTBuy.setVisibility(View.GONE);
                                        }
                                    }
                                }


                                binding.tempHeatCountRelativeSpace.setVisibility(View.VISIBLE);
                                binding.confidenceBuyPayTime.setVisibility(View.VISIBLE);

                                // 计算支付时间
                                if (TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getNowTime())) {
                                    // These breaks leave the switch without a countdown, and the
                                    // canRefund tag block below still runs whenever either time is
                                    // missing or the deadline has passed.
                                    break;
                                }
                                if (TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getPayEndTime())) {
                                    break;
                                }

                                // Both times pass through DateUtils.dateToStamp and are compared
                                // as stamps. A passed deadline starts no timer, and
                                // confidenceBuyPayTime stays visible without a new countdown.
                                long nowTime = DateUtils.dateToStamp(viewModel.goodsDetails.get().getConfidenceBuyModule().getNowTime());

                                long payTime = DateUtils.dateToStamp(viewModel.goodsDetails.get().getConfidenceBuyModule().getPayEndTime());


                                if (nowTime > payTime) {
                                    break;
                                }

                                long l = payTime - nowTime;
                                // Same conversion as the fast-sell branch, from milliseconds to
                                // whole seconds, but the timer writes into confidenceBuyPayTime.
                                int countdown = (int) l / 1000;
                                initCountTimer(binding.confidenceBuyPayTime, countdown);

                                break;
                            case "IN_SERVICE"://已生效
                                binding.confidenceBuyRelative.setVisibility(View.GONE);
                                binding.tempHeatCountRelative.setVisibility(View.VISIBLE); // 有信心购生效时显示
                                if (viewModel.goodsDetails.get() != null) { // 分享
                                    if (viewModel.goodsDetails.get().getConfidenceBuyModule() != null) {
                                        if (viewModel.goodsDetails.get().getConfidenceBuyModule().isShareNewUserSwitch()) {
                                            // 有信心购分享
                                            binding.layoutAlreadyPurchased.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.layoutAlreadyPurchased.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                break;
                            default: // 不显示
                                binding.confidenceBuyRelative.setVisibility(View.GONE);
                                binding.tempHeatCountRelative.setVisibility(View.GONE);
                                break;
                        }
                    } else { //没有状态显示 还没有购买
                        binding.confidenceBuyBtn.setText("￥10 去购买");
                        binding.confidenceBuyPayTime.setVisibility(View.GONE);
                        viewModel.confidenceBuyStatus.set(true);
                        binding.confidenceBuyRelative.setVisibility(View.VISIBLE);
                        if (viewModel.goodsDetails.get() != null) {
                            if (viewModel.goodsDetails.get().getConfidenceBuyModule() != null) {
                                if (viewModel.goodsDetails.get().getConfidenceBuyModule().isShareNewUserSwitch()) {
                                    // 有信心购分享
                                    binding.layoutDidnTBuy.setVisibility(View.VISIBLE);
                                } else {
                                    binding.layoutDidnTBuy.setVisibility(View.GONE);
                                }
                            }
                        }

                        binding.tempHeatCountRelativeSpace.setVisibility(View.VISIBLE);
                    }
                    // getCanRefund returns a Boolean that may be null; null leaves every tag,
                    // badge and refund view as the layout defines it.
                    if (viewModel.goodsDetails.get().getConfidenceBuyModule().getCanRefund() != null){
                        // The two branches swap tag sets. Refundable shows ivHotTag, ivTuiTag,
                        // ivTeshuTag and succeedSoldText with the highlight wording.
                        // Non-refundable shows the refund notes, the referral tag and the New tags
                        // with the goods-tag wording. INVISIBLE keeps the hidden views' space in
                        // the layout, unlike GONE.
                        if (viewModel.goodsDetails.get().getConfidenceBuyModule().getCanRefund()) { //可退款
                            binding.buyWithRefund1.setVisibility(View.GONE);
                            binding.buyWithRefund2.setVisibility(View.GONE);
                            binding.ivHotTag.setVisibility(View.VISIBLE);

                            binding.ivReferralTag.setVisibility(View.INVISIBLE);
                            binding.referralText.setVisibility(View.INVISIBLE);
                            binding.succeedSoldText.setVisibility(View.VISIBLE);
                            binding.refreshText.setText("连续7日每天自动刷新，专属高亮标签");
                            binding.ivHotTagNew.setVisibility(View.GONE);
                            binding.ivTeshuTagNew.setVisibility(View.GONE);
                            binding.ivTuiTag.setVisibility(View.VISIBLE);
                            binding.ivTeshuTag.setVisibility(View.VISIBLE);

                        }else {//不可退款
                            binding.buyWithRefund1.setVisibility(View.VISIBLE);
                            binding.buyWithRefund2.setVisibility(View.VISIBLE);
                            binding.ivReferralTag.setVisibility(View.VISIBLE);
                            binding.referralText.setVisibility(View.VISIBLE);
                            binding.ivTuiTag.setVisibility(View.INVISIBLE);
                            binding.succeedSoldText.setVisibility(View.INVISIBLE);
                            binding.refreshText.setText("连续7日每天自动刷新，专属商品标签");
                            binding.ivHotTagNew.setVisibility(View.VISIBLE);
                            binding.ivTeshuTagNew.setVisibility(View.VISIBLE);
                            binding.ivHotTag.setVisibility(View.INVISIBLE);
                            binding.ivTeshuTag.setVisibility(View.INVISIBLE);
                        }
                    }
                }else {
                    // Any other service type hides both panels and the heat-count row.
                    binding.confidenceBuyRelative.setVisibility(View.GONE);
                    binding.tempHeatCountRelative.setVisibility(View.GONE);
                    binding.includedLayout.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * The one timer field serves both the fast-sell countdown and confidenceBuyPayTime, so
     * starting a countdown for one view stops any countdown running for the other.
     */
    private void initCountTimer(TextView tvCountdown, long countdown) {
        // 倒计时总时长为 countdown 秒，每秒回调一次 onTick，结束后刷新商品信息
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(countdown * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // With 3,725,000 ms left: hours is 3,725,000 / 3,600,000 = 1, minutes is 62 % 60 =
                // 2 and seconds is 3725 % 60 = 5, shown as 01:02:05. Hours are taken modulo 24, so
                // 25 hours left also shows 01:00:00.
                int hours = (int) (millisUntilFinished / (1000 * 60 * 60) % 24);
                int minutes = (int) (millisUntilFinished / (1000 * 60) % 60);
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                String hoursStr = hours + "";
                String minutesStr = minutes + "";
                String secondsStr = seconds + "";

                String format = (hours < 10 ? ("0" + hours) : (hoursStr)) + ":"
                        + (minutes < 10 ? ("0" + minutes) : (minutesStr)) + ":"
                        + (seconds < 10 ? ("0" + seconds) : (secondsStr));
                tvCountdown.setText("待支付 " + format);
            }

            public void onFinish() {
                viewModel.getGoodsInfo();
            }
        }.start();
    }


    /**
     * Builds the two pages once. Later calls, made after every successful reload, return early, so
     * the fragments keep the goods details from the first load. Titles and fragments are added in
     * matching order, screenshot page first.
     */
    private void initTabPager() {
        if (fragments.size() > 0)
            return;

        titles.add("商品截图");

        titles.add("商品描述");

        fragments.add(DetailsImageFragment.newInstance(viewModel.goodsDetails.get(),true,false));

        fragments.add(DetailsDescribeFragment.newInstance(viewModel.goodsDetails.get()));

        binding.sellerGoodsDetailsPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // An offscreen limit equal to the page count keeps both fragments alive when switching
        // tabs.
        binding.sellerGoodsDetailsPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator(binding.sellerGoodsDetailsTab,binding.sellerGoodsDetailsPager);

        binding.sellerGoodsDetailsPager.setCurrentItem(0);

        // The pager height is fixed after the adapter is set, so both pages share the same
        // viewport.
        initPagerLayoutHeight();
    }

    /**
     * Connects the tab strip to the pager. The adapter draws one title per entry in titles and one
     * line indicator, and ViewPagerHelper.bind ties the strip to the pager's page changes.
     */
    private void initMagicIndicator(MagicIndicator mi, ViewPager vp) {
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getContext());
        //平分模式
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TextTypefaceTitleView simplePagerTitleView = new TextTypefaceTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(Utils.getContext(), R.color.color999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(), R.color.color333333));
                //字体大小（sp）
                simplePagerTitleView.setSize(14);
                // A tapped title jumps straight to its page without the smooth-scroll animation.
                simplePagerTitleView.setOnClickListener(view -> vp.setCurrentItem(index, false));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed width set below rather than the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //y轴的偏移
                indicator.setYOffset(ConvertUtils.dp2px(4));
                //线的高度
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                //线的宽度（dp）
                indicator.setLineWidth(ConvertUtils.dp2px(30));
                //设置圆角角度（dp）
                indicator.setRoundRadius(ConvertUtils.dp2px(3));
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then settles while the page changes.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                //设置线的颜色
                indicator.setColors(getResources().getColor(R.color.colorE60F0F));
                return indicator;
            }
        });
        mi.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mi, vp);
    }

    /**
     * 设置pager的高度
     */
    private void initPagerLayoutHeight() {
        // The pager fills the screen below the status bar, a 44 dp toolbar and a 42 dp tab row,
        // minus the navigation bar. With a 2400 px screen, an 80 px status bar, density 3 (132 px
        // and 126 px) and no navigation bar, the height is 2400 − 338 = 2062 px.
        int height = ScreenUtils.getFullPhoneHeight();

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(Utils.getContext());
        int toolBarHeight = ConvertUtils.dp2px(44);
        int navigationBarHeight = ScreenUtils.getNavigationBarHeightIfRoom(mActivity);
        int tabHeight = ConvertUtils.dp2px(42);
        ViewGroup.LayoutParams layoutParams = binding.sellerGoodsDetailsPager.getLayoutParams();
        layoutParams.height = height - (statusBarHeight + toolBarHeight+tabHeight)- navigationBarHeight;
        // The picture library's TAG serves here only as a log label.
        Log.d(PictureOnlyCameraFragment.TAG,"pager高度"+layoutParams.height);
        binding.sellerGoodsDetailsPager.setLayoutParams(layoutParams);
    }
    @Override
    protected void onDestroy() {
        // Cancelling the last timer stops onTick from writing to views and onFinish from reloading
        // once the activity is gone.
        super.onDestroy();
        // 终止倒计时
        if (countDownTimer!=null)
            countDownTimer.cancel();
    }
}
