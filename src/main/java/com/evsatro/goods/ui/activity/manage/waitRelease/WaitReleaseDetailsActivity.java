/*
 * Shows one goods listing that is waiting to be published: its status, the main action button, the
 * paid promotion panels, and a two-tab pager of screenshots and description. Launch extras are
 * injected in initParam and handed to the view model in initData. Goods info is fetched again on
 * every onStart, on each refreshPage event and when a payment countdown ends. Each fetch reports
 * through uc.loading: an empty message fills the views through initView and builds the tabs once,
 * and any other message shows an error with a retry. The single countDownTimer field serves both
 * promotion panels and is cancelled before it is replaced and in onDestroy.
 */
package com.evsatro.goods.ui.activity.manage.waitRelease;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureOnlyCameraFragment;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityWaitReleaseDetailsBinding;
import com.evsatro.goods.entity.ExposureEntity;
import com.evsatro.goods.ui.fragment.details.DetailsDescribeFragment;
import com.evsatro.goods.ui.fragment.details.DetailsImageFragment;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.indicator.TextTypefaceTitleView;

/**
 * The binding supplies the views and the view model supplies goodsDetails, which every render step
 * below reads with get() and assumes is non-null.
 */
public class WaitReleaseDetailsActivity extends BaseActivity<ActivityWaitReleaseDetailsBinding, WaitReleaseDetailsViewModel> {


    /**
     * Filled by ARouter injection in initParam from the extra of the same name; the value is kept
     * when the extra is missing.
     */
    @Autowired
    public String goodsNo;

    /**
     * Filled from the "gameId" extra; it stays 0 when the extra is absent and the field has not
     * been set otherwise.
     */
    @Autowired
    public long gameId;

    /**
     * Filled from the "goodsCatalogueId" extra in the same way as gameId.
     */
    @Autowired
    public long goodsCatalogueId;

    /**
     * Pages and tab titles are kept in step by index. initTabPager fills them only once, because
     * its size check on fragments stops later reloads from appending duplicate tabs.
     */
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();

    /**
     * Holds the payment countdown for whichever promotion panel is in WAIT_PAY. Only one can run
     * at a time because initCountTimer cancels the old timer first.
     */
    CountDownTimer countDownTimer;

    @Override
    public void initParam() {
        // Fills the @Autowired fields from the launch intent. initData reads those fields, so they
        // only hold launch values once this has run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wait_release_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model gets the activity and context here, before any of its calls below or its
        // later requests need them.
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        ConfigUtils.getInstance().config(mContext);
        // Listens on the "main_official_account_switch" channel. A true value shows the follow
        // view, and a false value never hides it again. The registration is removed in onDestroy.
        Messenger.getDefault().register(this, "main_official_account_switch", Boolean.class, aBoolean -> {
            if (aBoolean) {
                binding.baseOfficialAccountFollow.setVisibility(View.VISIBLE);
            }
        });

        // The progress view stays in its loading state until contentUIChange switches it to
        // content or to an error.
        binding.sellerGoodsDetailsProgress.showLoading();
        binding.sellerGoodsDetailsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                WaitReleaseDetailsActivity.this.finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                viewModel.getCs();
            }
        });
        // The customer-service icon goes on the right title view as its left compound drawable.
        Drawable csIcon = getResources().getDrawable(R.mipmap.goods_manage_cs);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first.
        csIcon.setBounds(0, 0, csIcon.getMinimumWidth(), csIcon.getMinimumHeight());
        binding.sellerGoodsDetailsBar.getRightView().setCompoundDrawables(csIcon, null, null, null);

        // Every vertical scroll recalculates the header fade in setTabBackground.
        binding.sellerGoodsDetailsScroller.setOnVerticalScrollChangeListener((v, scrollY, oldScrollY, other) -> setTabBackground(scrollY));
        ViewGroup.LayoutParams layoutParams = binding.sellerGoodsDetailsBg.getLayoutParams();
        // The header background covers the status bar plus a 50dp title bar. initPagerLayoutHeight
        // subtracts the same sum.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(com.evsatro.core.utils.Utils.getContext()) + ConvertUtils.dp2px(50f);
        binding.sellerGoodsDetailsBg.setLayoutParams(layoutParams);
        setAgreement();
    }

    /**
     * Builds the agreement line under the purchase area. Tapping the bracketed title shows a
     * loading dialog and asks the view model for rich text 44.
     */
    private void setAgreement() {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        String string = "购买即代表您同意《无货赔付卖家协议》";
        spanStr.append(string);

        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Loading.showLoading(mContext);
                viewModel.richTextDetails(44);
            }

            @Override

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置画笔的颜色
                ds.setColor(mContext.getResources().getColor(com.evsatro.sign.R.color.color0082E6));

                ds.setUnderlineText(false);//取消下划线
            }

        }, string.indexOf("《"), string.indexOf("》"), 0);//控制点击监听位置

        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod, so the
        // method is set before the text.
        binding.safeBuyProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.safeBuyProtocol.setText(spanStr);
    }

    /**
     * The fade ratio is scrollY divided by the tab row's y position. For example, with the tab at
     * y 600 and scrollY 300, the header background is at alpha 0.5 and the image background at
     * 0.5. At scrollY 600 or more, the tab row gets a solid white background.
     */
    private void setTabBackground(int scrollY) {
        binding.sellerGoodsDetailsBg.setAlpha(scrollY / binding.sellerGoodsDetailsTabParent.getY());
        binding.sellerGoodsDetailsImageBg.setAlpha(1.0f - (scrollY / binding.sellerGoodsDetailsTabParent.getY()));
        //从渐变变融合过度
        if (scrollY >= binding.sellerGoodsDetailsTabParent.getY()) {//临界点
            binding.sellerGoodsDetailsTabParent.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        } else {//渐变
            binding.sellerGoodsDetailsTabParent.setBackground(null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the details are reloaded whenever the
        // user comes back to this screen.
        viewModel.getGoodsInfo();
    }

    @Override
    public void initData() {
        // The view model needs the ids before its requests run, so initParam comes before the
        // exposure request.
        viewModel.initParam(gameId, goodsCatalogueId, goodsNo);
        viewModel.getExposureNumber();
    }

    @Override
    public void initViewObservable() {
        // An empty string on uc.loading means the goods info loaded; any other string is the error
        // text to show.
        viewModel.uc.loading.observe(this, s -> contentUIChange((String) s));
        // A refreshPage event from the view model triggers a full reload, which ends in
        // contentUIChange again.
        viewModel.refreshPage.observe(this, o -> viewModel.getGoodsInfo());
        viewModel.exposureNumber.observe(this, new Observer<ExposureEntity>() {
            @Override
            public void onChanged(ExposureEntity exposureEntity) {
                if (exposureEntity != null) {
                    try {
                        // The tip sentence is built around the exposure count so the count can be
                        // coloured in place.
                        String tip = "每天额外赠送 " + exposureEntity.getExposureNum() + " 次手动曝光次数";
                        SpannableString ss = new SpannableString(tip);
                        // The count is found with indexOf. The prefix contains no digits, so the
                        // first match is the count itself. For example, an exposureNum of 3
                        // colours exactly that one character.
                        int start = tip.indexOf(String.valueOf(exposureEntity.getExposureNum()));
                        int end = start + String.valueOf(exposureEntity.getExposureNum()).length();
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorE60F0F)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.tvExposureTipNumber.setText(ss);
                        // The fast-sell limit is written into the included layout's tv_my_number.
                        // Any exception in this block is discarded and leaves these views as they
                        // were.
                        TextView textView = binding.includedLayout.findViewById(R.id.tv_my_number);
                        textView.setText(String.valueOf(exposureEntity.getFastSellLimitNum()));
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * On success, the views are rendered on every load, but initTabPager builds the pager only the
     * first time. On failure, the retry button refetches the goods info.
     */
    private void contentUIChange(String s) {
        if (StringUtils.isEmpty(s)) {
            binding.sellerGoodsDetailsProgress.showContent();
            initView();
            initTabPager();
        } else
            binding.sellerGoodsDetailsProgress.showError(s, "刷新", view -> viewModel.getGoodsInfo());
    }

    /**
     * Renders goodsDetails into the header, the action button and the promotion panels. It can
     * return early from inside the confidence-buy WAIT_PAY branch.
     */
    private void initView() {
        binding.sellerGoodsDetailsStatusName.setText(viewModel.goodsDetails.get().getStatusName());
        int waitPublishStatus = viewModel.goodsDetails.get().getWaitPublishStatus();
        int thirdShotFailStatus = viewModel.goodsDetails.get().getThirdShotFailStatus();
        // When waitPublishStatus is -1, thirdShotFailStatus chooses the label: 2 and 3 have their
        // own texts, and 1 or any other value shares the first. The button stays enabled. Status 1
        // shows a grey, disabled button. Status 0, status 2 and any unknown value give the enabled
        // default.
        switch (waitPublishStatus) {
            case -1:
                switch (thirdShotFailStatus) {
                    case 1:
                    default:
                        viewModel.operationText.set("重新授权上号");
                        break;
                    case 2:
                        viewModel.operationText.set("重新提交账号密码");
                        break;
                    case 3:
                        viewModel.operationText.set("重新发布");
                        break;
                }
                binding.waitReleaseDetailsOperation.setBackground(getResources().getDrawable(R.drawable.style_system_color_circle));
                binding.waitReleaseDetailsOperation.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                binding.waitReleaseDetailsOperation.setEnabled(true);
                break;
            default:
            case 0:
            case 2:
                viewModel.operationText.set("授权上号");
                binding.waitReleaseDetailsOperation.setBackground(getResources().getDrawable(R.drawable.style_system_color_circle));
                binding.waitReleaseDetailsOperation.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                binding.waitReleaseDetailsOperation.setEnabled(true);
                break;
            case 1:
                viewModel.operationText.set("授权上号");
                binding.waitReleaseDetailsOperation.setBackground(getResources().getDrawable(R.drawable.style_d9d9d9_circle));
                binding.waitReleaseDetailsOperation.setTextColor(getResources().getColor(R.color.color999999));
                binding.waitReleaseDetailsOperation.setEnabled(false);
                break;

        }

        String creatTime = viewModel.goodsDetails.get().getCreateTime();
        if (!StringUtils.isEmpty(creatTime)) {
            // The create time is parsed to a timestamp and formatted as yyyy.MM.dd HH:mm. An empty
            // value shows "-".
            binding.sellerGoodsDetailsTime.setText(DateUtils.stampToDate(DateUtils.dateToStamp(creatTime) + "", "yyyy.MM.dd HH:mm"));
        } else
            binding.sellerGoodsDetailsTime.setText("-");

        // The wait-status time prefers the verify time, then the create time, and finally "-".
        String waitStatusTime = viewModel.goodsDetails.get().getVerifyTime();
        if (!StringUtils.isEmpty(waitStatusTime))
            binding.sellerGoodsDetailsWaitStatusTime.setText(DateUtils.stampToDate(DateUtils.dateToStamp(waitStatusTime) + "", "yyyy.MM.dd HH:mm"));
        else if (!StringUtils.isEmpty(creatTime)) {
            binding.sellerGoodsDetailsWaitStatusTime.setText(DateUtils.stampToDate(DateUtils.dateToStamp(creatTime) + "", "yyyy.MM.dd HH:mm"));
        } else binding.sellerGoodsDetailsWaitStatusTime.setText("-");

        binding.sellerGoodsDetailsTitle.setContent(viewModel.goodsDetails.get().getTitle());
        String simpleMessage = viewModel.goodsDetails.get().getSimpleMessage();
        if (!StringUtils.isEmpty(simpleMessage)) {
            // Each hyphen in the summary becomes a bar separator, so "A-B" is shown as "A | B". A
            // null or empty summary is set as it is.
            simpleMessage = simpleMessage.replace("-", " | ");
        }
        binding.sellerGoodsDetailsService.setText(simpleMessage);
        binding.sellerGoodsDetailsCount.setText(viewModel.goodsDetails.get().getHots() + "");
        binding.sellerGoodsDetailsCountCollect.setText(viewModel.goodsDetails.get().getCollectionNum() + "");
        // For VERIFY_FAIL and FORCE_DOWN_STAND, none of the promotion panel visibility below is
        // touched, so those views keep their layout defaults.
        if (!"VERIFY_FAIL".equals(viewModel.goodsDetails.get().getStatus()) && !"FORCE_DOWN_STAND".equals(viewModel.goodsDetails.get().getStatus())) {
            // The confidence-buy flag first shows the heat-count row. The service-type branch
            // below can hide it again.
            if (viewModel.goodsDetails.get().isConfidenceBuy()) {
                binding.tempHeatCountRelative.setVisibility(View.VISIBLE);
                binding.tempHeatCountRelativeSpace.setVisibility(View.VISIBLE);
                if (viewModel.goodsDetails.get() != null && viewModel.goodsDetails.get().getConfidenceBuyModule() != null) {
                    if (viewModel.goodsDetails.get().getConfidenceBuyModule().isShareNewUserSwitch()) {
                        binding.layoutAlreadyPurchased.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutAlreadyPurchased.setVisibility(View.GONE);
                    }
                }

            }
            // The service type picks the panel. An empty type hides all panels. FAST_SELL uses the
            // included layout, CONFIDENCE_BUY uses confidenceBuyRelative, and any other type hides
            // everything.
            if (viewModel.goodsDetails.get().getConfidenceBuyModule() != null) {
                String status = viewModel.goodsDetails.get().getConfidenceBuyModule().getStatus();
                if (StringUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceType())) {
                    binding.confidenceBuyRelative.setVisibility(View.GONE);
                    binding.includedLayout.setVisibility(View.GONE);
                    binding.tempHeatCountRelative.setVisibility(View.GONE);
                } else if (viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceType().equals("FAST_SELL")) {
                    binding.confidenceBuyRelative.setVisibility(View.GONE);
                    binding.includedLayout.setVisibility(View.VISIBLE);
                    binding.tempHeatCountRelative.setVisibility(View.GONE);
                    binding.tempHeatCountRelativeSpace.setVisibility(View.VISIBLE);
                    // These views belong to the included fast-sell layout, so they are looked up
                    // inside it rather than on the binding.
                    ConstraintLayout clNotPurchased = binding.includedLayout.findViewById(R.id.cl_not_purchased);
                    ConstraintLayout clPurchased = binding.includedLayout.findViewById(R.id.cl_purchased);
                    ImageView ivCountDown = binding.includedLayout.findViewById(R.id.iv_countdown);
                    TextView tvPay = binding.includedLayout.findViewById(R.id.tv_pay);
                    ConstraintLayout clOptional = binding.includedLayout.findViewById(R.id.cl_optional);
                    TextView tvAgreement = binding.includedLayout.findViewById(R.id.tv_agreement);
                    TextView tvCountDown = binding.includedLayout.findViewById(R.id.tv_countdown);
                    ImageView ivAbout = binding.includedLayout.findViewById(R.id.imageView9);
                    // The info icon opens the same rich text 49 as the agreement link below.
                    ivAbout.setOnClickListener(v -> viewModel.richTextDetails(49));

                    // With no service status, nothing has been bought yet. The buy button creates
                    // a service order only while the module has no service order number.
                    if (TextUtils.isEmpty(status)) {
                        clNotPurchased.setVisibility(View.VISIBLE);
                        clPurchased.setVisibility(View.GONE);
                        ivCountDown.setVisibility(View.GONE);
                        tvCountDown.setVisibility(View.GONE);
                        tvPay.setVisibility(View.VISIBLE);
                        tvPay.setText("\u00a510 立即购买");
                        tvPay.setOnClickListener(v -> {
                            if (TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceOrderNo())) {
                                viewModel.createdServiceOrder(viewModel.goodsNo.get());
                            }
                        });
                        clOptional.setVisibility(View.GONE);
                        SpannableStringBuilder spanStr = new SpannableStringBuilder();
                        String string = "购买即代表您同意《极速卖卖家协议》";
                        spanStr.append(string);

                        spanStr.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                viewModel.richTextDetails(49);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                //设置画笔的颜色
                                ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6));
                                ds.setUnderlineText(false);//取消下划线
                            }

                        }, string.indexOf("《"), string.indexOf("》") + 1, 0);//控制点击监听位置
                        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                        tvAgreement.setText(spanStr, TextView.BufferType.SPANNABLE);
                    } else {
                        // A WAIT_PAY status shows the pay button and a countdown. IN_SERVICE shows
                        // the purchased view. Any other status hides all promotion panels.
                        switch (status) {
                            case "WAIT_PAY": //待支付
                                clNotPurchased.setVisibility(View.VISIBLE);
                                clPurchased.setVisibility(View.GONE);
                                ivCountDown.setVisibility(View.VISIBLE);
                                tvPay.setVisibility(View.VISIBLE);
                                tvPay.setText("\u00a510 前往支付");
                                tvPay.setOnClickListener(v -> {
                                    if (!TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceOrderNo())) {
                                        // The payment is requested by the view model through
                                        // "ALIPAY" with the existing service order number. Without
                                        // an order number, the tap does nothing.
                                        viewModel.paymentPay("ALIPAY", viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceOrderNo());
                                    }
                                });
                                clOptional.setVisibility(View.GONE);
                                SpannableStringBuilder spanStr = new SpannableStringBuilder();
                                String string = "购买即代表您同意《极速卖卖家协议》";
                                spanStr.append(string);

                                spanStr.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        viewModel.richTextDetails(49);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        //设置画笔的颜色
                                        ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6));
                                        ds.setUnderlineText(false);//取消下划线
                                    }

                                }, string.indexOf("《"), string.indexOf("》") + 1, 0);//控制点击监听位置
                                tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                                tvAgreement.setText(spanStr, TextView.BufferType.SPANNABLE);
                                // The countdown starts only when both times are present and the
                                // deadline has not passed. Otherwise tvCountDown keeps its earlier
                                // visibility.
                                if (!TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getNowTime()) && !TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getPayEndTime())) {
                                    long nowTime = DateUtils.dateToStamp(viewModel.goodsDetails.get().getConfidenceBuyModule().getNowTime());
                                    long payEndTime = DateUtils.dateToStamp(viewModel.goodsDetails.get().getConfidenceBuyModule().getPayEndTime());
                                    if (nowTime <= payEndTime) {
                                        // The difference in milliseconds is turned into whole
                                        // seconds. For example, a gap of 90000 ms gives 90
                                        // seconds.
                                        int time = (int) (payEndTime - nowTime) / 1000;
                                        tvCountDown.setVisibility(View.VISIBLE);
                                        initCountTimer(tvCountDown, time);
                                    }
                                }
                                break;
                            case "IN_SERVICE": //服务中
                                clNotPurchased.setVisibility(View.GONE);
                                clPurchased.setVisibility(View.VISIBLE);
                                // The purchased view shows hots minus viewsNum. For example, 120
                                // and 80 give "40". When hots is smaller, the text is left
                                // unchanged.
                                TextView tvNumber = binding.includedLayout.findViewById(R.id.tv_the_number_of_impressions);
                                long hots = viewModel.goodsDetails.get().getHots();
                                long viewsNum = viewModel.goodsDetails.get().getViewsNum();
                                if (hots >= viewsNum) {
                                    tvNumber.setText(hots - viewsNum + "");
                                }
                                break;
                            default:
                                binding.confidenceBuyRelative.setVisibility(View.GONE);
                                binding.includedLayout.setVisibility(View.GONE);
                                binding.tempHeatCountRelative.setVisibility(View.GONE);
                                break;
                        }
                    }
                } else if (viewModel.goodsDetails.get().getConfidenceBuyModule().getServiceType().equals("CONFIDENCE_BUY")) {
                    binding.confidenceBuyRelative.setVisibility(View.VISIBLE);
                    binding.includedLayout.setVisibility(View.GONE);
                    binding.tempHeatCountRelative.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(status)) {
                        switch (status) {
                            case "WAIT_PAY": //待支付
                                // confidenceBuyStatus is false while an order is waiting for
                                // payment and true in the unbought branch below.
                                binding.confidenceBuyBtn.setText("￥10 去支付");
                                binding.confidenceBuyPayTime.setVisibility(View.VISIBLE);
                                viewModel.confidenceBuyStatus.set(false);
                                binding.confidenceBuyRelative.setVisibility(View.VISIBLE);
                                if (viewModel.goodsDetails.get() != null && viewModel.goodsDetails.get().getConfidenceBuyModule() != null) {
                                    if (viewModel.goodsDetails.get().getConfidenceBuyModule().isShareNewUserSwitch()) {
                                        binding.layoutDidnTBuy.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.layoutDidnTBuy.setVisibility(View.GONE);
                                    }
                                }
                                binding.tempHeatCountRelativeSpace.setVisibility(View.VISIBLE);
                                binding.confidenceBuyPayTime.setVisibility(View.VISIBLE);
                                // A missing time returns from initView, not just from the switch,
                                // so the refund-tag block below is skipped for this load.
                                if (TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getNowTime()) || TextUtils.isEmpty(viewModel.goodsDetails.get().getConfidenceBuyModule().getPayEndTime())) {
                                    return;
                                }
                                long nowTime = DateUtils.dateToStamp(viewModel.goodsDetails.get().getConfidenceBuyModule().getNowTime());
                                long payEndTime = DateUtils.dateToStamp(viewModel.goodsDetails.get().getConfidenceBuyModule().getPayEndTime());
                                // An expired deadline also returns early, so no timer starts and
                                // the refund tags stay as they were.
                                if (nowTime > payEndTime) {
                                    return;
                                }
                                // Converted to seconds because initCountTimer multiplies its
                                // argument by 1000.
                                int time = (int) (payEndTime - nowTime) / 1000;
                                initCountTimer(binding.confidenceBuyPayTime, time);
                                break;
                            case "IN_SERVICE": //服务中
                                // In service, the confidence-buy purchase panel is hidden and the
                                // heat-count row is shown instead.
                                binding.confidenceBuyRelative.setVisibility(View.GONE);
                                binding.tempHeatCountRelative.setVisibility(View.VISIBLE);
                                if (viewModel.goodsDetails.get() != null && viewModel.goodsDetails.get().getConfidenceBuyModule() != null) {
                                    if (viewModel.goodsDetails.get().getConfidenceBuyModule().isShareNewUserSwitch()) {
                                        binding.layoutAlreadyPurchased.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.layoutAlreadyPurchased.setVisibility(View.GONE);
                                    }
                                }
                                break;
                            default:
                                binding.confidenceBuyRelative.setVisibility(View.GONE);
                                binding.tempHeatCountRelative.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        // Nothing has been bought yet, so the button offers a purchase and the
                        // pay-time text is hidden.
                        binding.confidenceBuyBtn.setText("￥10 去购买");
                        binding.confidenceBuyPayTime.setVisibility(View.GONE);
                        viewModel.confidenceBuyStatus.set(true);
                        binding.confidenceBuyRelative.setVisibility(View.VISIBLE);
                        if (viewModel.goodsDetails.get() != null && viewModel.goodsDetails.get().getConfidenceBuyModule() != null) {
                            if (viewModel.goodsDetails.get().getConfidenceBuyModule().isShareNewUserSwitch()) {
                                binding.layoutDidnTBuy.setVisibility(View.VISIBLE);
                            } else {
                                binding.layoutDidnTBuy.setVisibility(View.GONE);
                            }
                        }
                        binding.tempHeatCountRelativeSpace.setVisibility(View.VISIBLE);
                    }
                    // A null canRefund leaves every tag view as it is. True and false each show
                    // one tag set and hide the other set.
                    if (viewModel.goodsDetails.get().getConfidenceBuyModule().getCanRefund() != null) {
                        if (viewModel.goodsDetails.get().getConfidenceBuyModule().getCanRefund()) {//支持退货
                            binding.buyWithRefund1.setVisibility(View.GONE);
                            binding.buyWithRefund2.setVisibility(View.GONE);
                            binding.ivHotTag.setVisibility(View.VISIBLE);
                            binding.ivReferralTag.setVisibility(View.INVISIBLE);
                            binding.referralText.setVisibility(View.INVISIBLE);
                            binding.succeedSoldText.setVisibility(View.VISIBLE);
                            binding.refreshText.setText(("连续7日每天自动刷新，专属高亮标签"));

                            //新增标签
                            binding.ivHotTagNew.setVisibility(View.GONE);
                            binding.ivTeshuTagNew.setVisibility(View.GONE);
                            binding.ivTuiTag.setVisibility(View.VISIBLE);
                            binding.ivTeshuTag.setVisibility(View.VISIBLE);
                        } else {//不支持退货
                            binding.buyWithRefund1.setVisibility(View.VISIBLE);
                            binding.buyWithRefund2.setVisibility(View.VISIBLE);
                            binding.ivReferralTag.setVisibility(View.VISIBLE);
                            binding.referralText.setVisibility(View.VISIBLE);
                            binding.ivTuiTag.setVisibility(View.INVISIBLE);
                            binding.succeedSoldText.setVisibility(View.INVISIBLE);
                            binding.refreshText.setText(("连续7日每天自动刷新，专属商品标签"));

                            //新增标签
                            binding.ivHotTagNew.setVisibility(View.VISIBLE);
                            binding.ivTeshuTagNew.setVisibility(View.VISIBLE);

                            binding.ivHotTag.setVisibility(View.INVISIBLE);
                            binding.ivTeshuTag.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    binding.confidenceBuyRelative.setVisibility(View.GONE);
                    binding.tempHeatCountRelative.setVisibility(View.GONE);
                    binding.includedLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * The time argument is in seconds. Any running timer is cancelled first, so the two panels
     * never tick into the same field at once.
     */
    private void initCountTimer(TextView tvCountDown, long time) {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are taken modulo 24. For example, 3725000 ms left gives 1 hour, 2 minutes
                // and 5 seconds, shown as 01:02:05.
                int hour = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                int minute = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int second = (int) (millisUntilFinished / 1000) % 60;
                String newHour = hour + "";
                String newMinute = minute + "";
                String newSceond = second + "";
                // Each part below 10 is padded with a leading zero, so the text keeps the HH:mm:ss
                // width.
                if (hour < 10) {
                    newHour = "0" + hour;
                }
                if (minute < 10) {
                    newMinute = "0" + minute;
                }
                if (second < 10) {
                    newSceond = "0" + second;
                }
                String countTime = newHour + ":" + newMinute + ":" + newSceond + "";
                tvCountDown.setText("待支付 " + countTime);
            }

            @Override
            public void onFinish() {
                // When the deadline is reached, the goods info is fetched again. The new status
                // runs through initView, which can start a new timer or switch panels.
                viewModel.getGoodsInfo();
            }
        }.start();
    }

    /**
     * The size check makes the build happen only once per activity, because contentUIChange calls
     * this on every successful load.
     */
    private void initTabPager() {
        if (fragments.size() > 0) return;
        titles.add("商品截图");
        titles.add("商品描述");
        fragments.add(DetailsImageFragment.newInstance(viewModel.goodsDetails.get(), true, false));
        fragments.add(DetailsDescribeFragment.newInstance(viewModel.goodsDetails.get()));
        binding.sellerGoodsDetailsPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // The offscreen limit equals the page count, so both fragments stay alive when the user
        // switches tabs.
        binding.sellerGoodsDetailsPager.setOffscreenPageLimit(fragments.size());

        initMagicIndicator(binding.sellerGoodsDetailsTab, binding.sellerGoodsDetailsPager);
        binding.sellerGoodsDetailsPager.setCurrentItem(0);
        // 58dp is subtracted from the pager height on top of the header, the tab row and the
        // navigation bar.
        initPagerLayoutHeight(ConvertUtils.dp2px(58f));
    }

    /**
     * Adjust mode spreads the titles across the full width. Tapping a title jumps to its page
     * without animation, and ViewPagerHelper keeps the indicator in step with swipes.
     */
    private void initMagicIndicator(MagicIndicator magicIndicator, ViewPager viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(com.evsatro.core.utils.Utils.getContext());
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count comes from titles, which initTabPager fills before the adapter is set.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TextTypefaceTitleView titleView = new TextTypefaceTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(ContextCompat.getColor(com.evsatro.core.utils.Utils.getContext(), R.color.color999999));
                titleView.setSelectedColor(ContextCompat.getColor(com.evsatro.core.utils.Utils.getContext(), R.color.color333333));
                titleView.setSize(14);
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index, false));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(ConvertUtils.dp2px(4f));
                indicator.setLineHeight(ConvertUtils.dp2px(3f));
                indicator.setLineWidth(ConvertUtils.dp2px(30f));
                indicator.setRoundRadius(ConvertUtils.dp2px(3f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorE60F0F));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The pager height is the screen height minus the status bar and 50dp title bar, the 42dp tab
     * row, the given height and the navigation bar. For example, at 3x density with a 2400px
     * screen, an 80px status bar and no navigation bar: 2400 - 230 - 126 - 174 = 1870.
     */
    private void initPagerLayoutHeight(int height) {
        int screenHeight = ScreenUtils.getFullPhoneHeight();
        int statusHeight = StatusBarUtil.getStatusBarHeight(com.evsatro.core.utils.Utils.getContext()) + ConvertUtils.dp2px(50f);
        int navigationHeight = ScreenUtils.getNavigationBarHeightIfRoom(mActivity);
        int tabHeight = ConvertUtils.dp2px(42f);
        ViewGroup.LayoutParams layoutParams = binding.sellerGoodsDetailsPager.getLayoutParams();
        layoutParams.height = screenHeight - statusHeight - tabHeight - height - navigationHeight;
        Log.d(PictureOnlyCameraFragment.TAG, "pager高度" + layoutParams.height);
        binding.sellerGoodsDetailsPager.setLayoutParams(layoutParams);
    }

    /**
     * Cancelling the timer stops its onFinish from calling the view model after the activity is
     * gone. The Messenger registration made in initUi is also removed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        Messenger.getDefault().unregister(this, "main_official_account_switch");
    }


}
