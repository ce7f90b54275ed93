/*
 * Shows the detail screen of a single auction item. The router injects the auction id; initData
 * asks the view model for the details, the current bid list and the danmaku (scrolling comment)
 * messages, and a 10-second polling loop repeats those requests. initViewObservable sends each
 * LiveData result to the right place: the details go to setView and any open dialogs, the bids to
 * an inline list, and the other results to the history, payment, share and chat flows. setView
 * lays the page out by the auction status string, and setBottomButton picks the bottom button's
 * text and action from the user's participation and payment state. Three RxJava subscriptions
 * (polling, danmaku feed, countdown) and the dialogs are kept in fields so that onDestroy can stop
 * or dismiss them.
 */
package com.evsatro.auction.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.auction.BR;
import com.evsatro.auction.R;
import com.evsatro.auction.adapter.AuctionHistoryAdapter;
import com.evsatro.auction.bean.AuctionDetailsEntity;
import com.evsatro.auction.bean.AuctionEntity;
import com.evsatro.auction.bean.BarrageAuctionEntity;
import com.evsatro.auction.bean.PayTypeAuctionEntity;
import com.evsatro.auction.danmuku.model.DanMuModel;
import com.evsatro.auction.danmuku.model.utils.DimensionUtil;
import com.evsatro.auction.danmuku.view.OnDanMuParentViewTouchCallBackListener;
import com.evsatro.auction.databinding.ActivityAuctionDetailsBinding;
import com.evsatro.auction.dialog.AuctionHistoryDialog;
import com.evsatro.auction.dialog.BiddingAuctionDialog;
import com.evsatro.auction.dialog.PayAuctionDialog;
import com.evsatro.auction.dialog.ShareAuctionGoodsDialog;
import com.evsatro.auction.utils.AuctionUtils;
import com.evsatro.auction.viewmodel.AuctionDetailsViewModel;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.CentreDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述：竞拍详情
 */
public class AuctionDetailsActivity extends BaseActivity<ActivityAuctionDetailsBinding, AuctionDetailsViewModel> {
    /**
     * 竞拍id
     */
    @Autowired
    public String id;
    /**
     * 竞拍出价
     */
    private BiddingAuctionDialog biddingDialog;

    /**
     * 保证金支付
     */
    private PayAuctionDialog payDialog;

    /**
     * 竞拍列表
     */
    private AuctionHistoryAdapter auctionHistoryAdapter;

    /**
     * 竞拍历史
     */
    private AuctionHistoryDialog auctionHistoryDialog;

    /**
     * 竞拍商品分享
     */
    private ShareAuctionGoodsDialog shareAuctionGoodsDialog;

    /**
     * 是不是第一次进来
     */
    private boolean forTheFirstTime = true;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Layout resource behind the ActivityAuctionDetailsBinding type parameter. The binding fields
     * used below (ivBack, danMn, tvBottomButton and the rest) come from this layout.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_auction_details;
    }

    /**
     * Data-binding variable id, so the layout's viewModel variable receives this screen's
     * AuctionDetailsViewModel.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 竞拍结束时间
     */
    private String endTime = "";

    @Override
    public void initUi() {
        super.initUi();

        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);

        // A non-empty id is handed to the view model. A null id is replaced with an empty string,
        // so id is never null later, for example when it is passed to ShareAuctionGoodsDialog.
        if (StringUtils.isNotEmpty(id)) {
            viewModel.setAuctionGoodsListEntity(id);
        } else {
            id = "";
        }

        binding.ivBack.setOnClickListener(view -> finish());

        // Tapping the history area reloads the details and then the first page of the full
        // history. The auctionHistoryListMutableLiveData observer opens AuctionHistoryDialog when
        // that page arrives, so no dialog is opened here.
        binding.viewAuctionHistory.setOnClickListener(view -> {
            viewModel.getAuctionGoodsDetails();
            viewModel.getNewHistoryAuctionList();
        });

        // Each tap builds a new CentreDialog that explains the bid-extension rule. It is stored in
        // timeTipDialog so that onDestroy can dismiss it if it is still showing.
        binding.ivRefreshThePrompt.setOnClickListener(view -> {

            timeTipDialog = new CentreDialog(new WeakReference<>(this).get(), "延时规则", "拍卖时间截止前5分钟，若有其他竞拍者出价，拍卖时间将会自出价时间起向后延长5分钟，直至倒计时结束无人再出价，拍卖结束。", "我已知晓");
            timeTipDialog.setOnDismissListener(dialogInterface -> timeTipDialog.dismiss());
            timeTipDialog.show();

        });


        //初始化弹幕
        binding.danMn.prepare();
        //轮询
        if (disposableInitData == null || !disposableInitData.isDisposed()) {
            // timer emits once at 10 s and completes, then interval starts and emits 10 s after
            // that. initData therefore runs at about 10 s, 20 s, 30 s and so on while the screen
            // lives. Results are delivered on the main thread because initData touches the view
            // model, whose LiveData drives the views.
            disposableInitData = Observable.timer(10, TimeUnit.SECONDS)  // 延迟10秒开始第一次执行
                    .concatWith(Observable.interval(10, TimeUnit.SECONDS)) // 之后每隔10秒执行一次
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> initData());
        }

        //竞拍商品详情
        binding.viewProductDetails.setOnClickListener(view -> goGoodsDetails());
        // A plain click on the danmaku area opens the goods page, the same as the touch callback
        // below.
        binding.danMn.setOnClickListener(view -> goGoodsDetails());
        // Only callBack acts among the three callbacks; release and hideControlPanel do nothing
        // here.
        binding.danMn.setOnDanMuParentViewTouchCallBackListener(new OnDanMuParentViewTouchCallBackListener() {
            @Override
            public void release() {
            }

            @Override
            public void callBack() {
                goGoodsDetails();
            }

            @Override
            public void hideControlPanel() {

            }
        });

        //竞拍分享
        binding.ivShare.setOnClickListener(view -> {
            // Sharing needs goodsNo and gameId from the loaded details. The goods data comes back
            // through goodsDetailsMutableLiveData, and that observer shows the share dialog.
            if (viewModel.auctionDetailsMutableLiveData.getValue() == null) {
                Toaster.show("拍卖商品详情获取失败！");
                return;
            }
            viewModel.getGoodsDetails(viewModel.auctionDetailsMutableLiveData.getValue().getGoodsNo(), viewModel.auctionDetailsMutableLiveData.getValue().getGameId());
        });
    }

    /**
     * 跳转到商品详情页
     */
    private void goGoodsDetails() {
        // Does nothing until the details have loaded. A missing goodsNo is sent as an empty
        // string, and isAuction=true tells the goods page it was opened from an auction.
        if (viewModel.auctionDetailsMutableLiveData != null && viewModel.auctionDetailsMutableLiveData.getValue() != null) {
            ARouter.getInstance().build("/goods/GoodsDetails")
                    .withLong("gameId", viewModel.auctionDetailsMutableLiveData.getValue().getGameId())
                    .withString("goodsNo", StringUtils.isNotEmpty(viewModel.auctionDetailsMutableLiveData.getValue().getGoodsNo()) ? viewModel.auctionDetailsMutableLiveData.getValue().getGoodsNo() : "")
                    .withBoolean("isAuction", true)
                    .withString("click_location", "拍卖页面")
                    .navigation();
        }
    }

    /**
     * Called by the polling loop, by onResume after the first resume, after a successful bid, when
     * the countdown reaches zero, and before a margin order is created. Each call only starts
     * requests; the screen changes later, when the LiveData observers below fire.
     */
    @Override
    public void initData() {
        super.initData();
        // An empty id, which initUi sets when none was passed, skips these requests.
        if (StringUtils.isNotEmpty(id)) {
            //竞拍详情
            viewModel.getAuctionGoodsDetails();
            //竞拍列表
            viewModel.getNewAuctionList();
            //获取弹幕消息
            viewModel.getBarrageList();
        }
    }

    /**
     * 竞拍计时器
     */
    private Disposable countdownDisposable;

    /**
     * 弹幕
     */
    private Disposable disposable;


    /**
     * 定时刷新数据
     */
    private Disposable disposableInitData;

    /**
     * All observers are tied to this activity's lifecycle, so they only deliver while it is
     * started and stop when it is destroyed.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Fresh details update the open dialogs first and then redraw the page. A null value shows
        // a toast and leaves the previous layout untouched.
        viewModel.auctionDetailsMutableLiveData.observe(this, auctionDetailsEntity -> {
            if (auctionDetailsEntity == null) {
                Toaster.show("拍卖详情数据获取失败！");
                return;
            }
            setDialogViewDetails(auctionDetailsEntity);
            setView();
        });

        // The inline list shows at most the first three entries of each emitted list; the full
        // list lives in AuctionHistoryDialog. The adapter and layout manager are attached once, on
        // the first non-empty list. An empty list shows the "no bids" text instead.
        viewModel.auctionListMutableLiveData.observe(this, listAuctionEntity -> {
            setDialogView(listAuctionEntity);
            if (CollectionUtil.isEmpty(listAuctionEntity)) {
                binding.tvNoOneBid.setVisibility(View.VISIBLE);
                binding.rvAuctionHistory.setVisibility(View.GONE);
            } else {
                binding.tvNoOneBid.setVisibility(View.GONE);
                binding.rvAuctionHistory.setVisibility(View.VISIBLE);
                if (auctionHistoryAdapter == null) {
                    auctionHistoryAdapter = new AuctionHistoryAdapter();
                    binding.rvAuctionHistory.setAdapter(auctionHistoryAdapter);
                    binding.rvAuctionHistory.setLayoutManager(new LinearLayoutManager(mContext));
                }
                // The adapter gets the current auction status when details are already loaded, so
                // its rows can render by status.
                if (viewModel.auctionDetailsMutableLiveData != null && viewModel.auctionDetailsMutableLiveData.getValue() != null && StringUtils.isNotEmpty(viewModel.auctionDetailsMutableLiveData.getValue().getAuctionStatus())) {
                    auctionHistoryAdapter.setAuctionStatus(viewModel.auctionDetailsMutableLiveData.getValue().getAuctionStatus());
                }
                if (CollectionUtil.isNotEmpty(listAuctionEntity)) {
                    // Math.min keeps the end index in range. For example, 7 entries give
                    // subList(0, 3) and show 3 rows, while 2 entries give subList(0, 2).
                    List<AuctionEntity> entityList = listAuctionEntity.subList(0, Math.min(listAuctionEntity.size(), 3));
                    auctionHistoryAdapter.setData(entityList);
                } else {
                    auctionHistoryAdapter.setData(new ArrayList<>());
                }
            }
        });

        // The dialog is built once, and its load-more listener requests the next history page. It
        // is shown again on each emission if it was closed.
        viewModel.auctionHistoryListMutableLiveData.observe(this, listAuctionEntity -> {
            if (auctionHistoryDialog == null) {
                auctionHistoryDialog = new AuctionHistoryDialog(new WeakReference<>(mContext).get());
                auctionHistoryDialog.setListener(() -> viewModel.getMoreHistoryAuctionList());
            }
            if (!auctionHistoryDialog.isShowing()) {
                auctionHistoryDialog.show();
            }

            if (viewModel.auctionDetailsMutableLiveData != null && viewModel.auctionDetailsMutableLiveData.getValue() != null && StringUtils.isNotEmpty(viewModel.auctionDetailsMutableLiveData.getValue().getAuctionStatus())) {
                if (auctionHistoryDialog != null && auctionHistoryDialog.isShowing()) {
                    auctionHistoryDialog.setAuctionStatus(viewModel.auctionDetailsMutableLiveData.getValue().getAuctionStatus());
                }
            }
            // Page 1 replaces the dialog's rows; any later page is appended to them.
            if (viewModel.getPageHistory() == 1) {
                auctionHistoryDialog.setData(listAuctionEntity);
            } else {
                auctionHistoryDialog.addData(listAuctionEntity);
            }
            //不足一页时没有更多数据
            if (CollectionUtil.isEmpty(listAuctionEntity) || listAuctionEntity != null && listAuctionEntity.size() < 10) {
                // With 10 items per page, a page of 4 sets moreOver to true. A full page of 10
                // leaves it false, so the listener may call getMoreHistoryAuctionList again.
                auctionHistoryDialog.setMoreOver(true);
            } else {
                auctionHistoryDialog.setMoreOver(false);
            }
        });
        // An empty message list is ignored, so any danmaku feed already running keeps going.
        viewModel.danmuListMutableLiveData.observe(this, barrageAuctionEntityList -> {
            if (CollectionUtil.isEmpty(barrageAuctionEntityList)) {
                return;
            }
            startBarrage(barrageAuctionEntityList);
        });

        //支付方式
        viewModel.payTypeMutableLiveData.observe(this, payTypeAuctionList -> {
            // Each non-empty list of payment types builds a new PayAuctionDialog with the current
            // details. Picking a method closes the dialog and starts payment through the view
            // model. Tapping an agreement asks the view model for that agreement's rich text.
            if (CollectionUtil.isNotEmpty(payTypeAuctionList)) {
                payDialog = new PayAuctionDialog(mContext, viewModel.auctionDetailsMutableLiveData.getValue(), CollectionUtil.isEmpty(payTypeAuctionList) ? new ArrayList<>() : payTypeAuctionList);
                payDialog.setOnPayItemClickListener(new PayAuctionDialog.OnPayItemClickListener() {
                    @Override
                    public void onPayItemClick(PayTypeAuctionEntity payTypeAuction) {
                        if (payDialog != null && payDialog.isShowing()) {
                            payDialog.dismiss();
                        }
                        viewModel.pay(payTypeAuction);
                    }

                    @Override
                    public void openAgreement(int agreement) {
                        viewModel.richTextDetails(agreement);
                    }
                });

                payDialog.setAuctionDetailsEntity(viewModel.auctionDetailsMutableLiveData.getValue());
                if (!payDialog.isShowing()) {
                    payDialog.show();
                }
            } else {
                Toaster.show("未获取到支付方式");
            }
        });


        //竞拍出价是否成功
        viewModel.theAuctionWasSuccessful.observe(this, auctionIsResult -> {
            // A null result is ignored. True closes the bid dialog and reloads the page through
            // initData. False only shows a toast and leaves the bid dialog open so the user can
            // bid again.
            if (auctionIsResult != null) {
                if (auctionIsResult) {
                    if (biddingDialog != null && biddingDialog.isShowing()) {
                        biddingDialog.dismiss();
                    }
                    Toaster.show("竞价成功！");
                    initData();
                } else {
                    Toaster.show("竞价失败！");
                }
            }
        });

        viewModel.commonEntityMutable.observe(this, commonEntity -> {
            try {
                // The IM user cache is refreshed first so the private chat opens with this
                // nickname and avatar. Any exception from these fields or the IM calls shows a
                // toast and no chat is opened.
                String userId = commonEntity.getId();
                String nickname = commonEntity.getNickname();
                // A missing head image becomes a null Uri instead of a parsed empty value.
                Uri uri = commonEntity.getHeadImage() == null ? null : Uri.parse(commonEntity.getHeadImage());
                UserInfo userInfo = new UserInfo(userId, nickname, uri);
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, commonEntity.getId(), null);
            } catch (Exception e) {
                Toaster.show("获取客服信息失败");
            }
        });
        // Each onlooker count is turned into one danmaku item and shown immediately, outside the
        // timed feed in startBarrage. For example, 5 shows "围观 +5".
        viewModel.numberOfOnlookers.observe(this, integer -> {
            if (integer != null) {
                showDanmu(new BarrageAuctionEntity(1, "围观 +" + integer, 1, false));
            }
        });
        // The share dialog is created only on the first non-null result and then reused. Later
        // emissions show it again with the goods details and id from that first result.
        viewModel.goodsDetailsMutableLiveData.observe(this, goodsDetailsEntity -> {
            if (goodsDetailsEntity != null) {
                if (shareAuctionGoodsDialog == null) {
                    shareAuctionGoodsDialog = new ShareAuctionGoodsDialog(mContext, mActivity).setGoodsDetailsEntity(goodsDetailsEntity, id);
                }
                shareAuctionGoodsDialog.show();
            }
        });

        // A successful booking reloads the details so that setBottomButton can switch the button
        // to the booked state. A null or false result shows the failure toast.
        viewModel.makeAnAppointmentLiveData.observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                Toaster.showShort("预约成功");
                viewModel.getAuctionGoodsDetails();
            } else {
                Toaster.showShort("预约失败");
            }
        });


    }

    /**
     * The first resume only clears the flag. Each later return to this screen, for example back
     * from the goods page or the login page, reloads the data through initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!forTheFirstTime) {
            initData();
        } else {
            forTheFirstTime = false;
        }
    }

    /**
     * 更新dialog界面
     */
    private void setDialogViewDetails(AuctionDetailsEntity auctionDetailsEntity) {

        // Only dialogs that are showing receive the new details. onBid reloads the data each time
        // it opens the bid dialog, and payDialog is rebuilt on each payment-type result.
        if (biddingDialog != null && biddingDialog.isShowing()) {
            biddingDialog.setAuctionDetailsEntity(auctionDetailsEntity);
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.setAuctionDetailsEntity(auctionDetailsEntity);
        }

        if (auctionHistoryDialog != null && auctionHistoryDialog.isShowing() && StringUtils.isNotEmpty(auctionDetailsEntity.getAuctionStatus())) {
            auctionHistoryDialog.setAuctionStatus(auctionDetailsEntity.getAuctionStatus());
        }
        // The inline adapter also follows the latest status, so its three rows match the page
        // state after each poll.
        if (auctionDetailsEntity != null && StringUtils.isNotEmpty(auctionDetailsEntity.getAuctionStatus()) && auctionHistoryAdapter != null) {
            auctionHistoryAdapter.setAuctionStatus(auctionDetailsEntity.getAuctionStatus());
        }
    }

    /**
     * 更新dialog界面
     */
    private void setDialogView(List<AuctionEntity> listAuctionEntity) {
        // The bid dialog gets every new bid list while it is visible. onBid requests a fresh list
        // right after showing it.
        if (biddingDialog != null && biddingDialog.isShowing()) {
            biddingDialog.setListAuctionEntity(listAuctionEntity);
        }
    }

    /**
     * 开启弹幕
     */
    private void startBarrage(List<BarrageAuctionEntity> barrageAuctionEntityList) {
        // Disposing any earlier feed first means only one subscription pops items at a time.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // 创建一个Observable，每隔1秒发射一个值
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                // 对于每个间隔的值，使用flatMap来创建额外的Observable
                .flatMap(l -> Observable.just(l)
                        // 在间隔事件后追加一个1秒的延迟
                        .concatWith(Observable.timer(1, TimeUnit.SECONDS))
                        // 取第一个元素（即间隔事件），忽略延迟部分
                        .take(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Each tick removes the head of the list passed in, so the list emitted by
                    // danmuListMutableLiveData is emptied as it plays. take(1) keeps only the
                    // interval value, so items still appear about one second apart. For example, 3
                    // items show at about 1 s, 2 s and 3 s, and the fourth tick finds the list
                    // empty and disposes the subscription.
                    if (barrageAuctionEntityList.isEmpty()) {
                        disposable.dispose();
                        return;
                    }
                    showDanmu(barrageAuctionEntityList.remove(0));
                });
    }


    /**
     * 显示弹幕
     */
    private void showDanmu(BarrageAuctionEntity barrageAuctionEntity) {
        // Builds a new model and adds it to danMn at once. It serves both the timed feed and the
        // onlooker count. Display type 1 and priority 50 are fixed for every item.
        DanMuModel danMu = new DanMuModel();
        danMu.setDisplayType(1);
        //优先级
        danMu.setPriority(50);
        //弹幕字体大小
        danMu.textSize = DimensionUtil.spToPx(mContext, 12);
        //设置弹幕字体颜色
        danMu.textColor = ContextCompat.getColor(mContext, R.color.white);
        //弹幕显示内容
        danMu.text = (barrageAuctionEntity.isMe() ? "(我)" : "") + (StringUtils.isNotEmpty(barrageAuctionEntity.getContent()) ? barrageAuctionEntity.getContent() : "");
        //弹幕内容背景
        danMu.textBackground = ContextCompat.getDrawable(mContext, barrageAuctionEntity.getType() == 2 ? R.drawable.danmu_tow : R.drawable.danmu_one);

        // Margin and padding are given in dp and converted to pixels for the current screen
        // density.
        danMu.textBackgroundMarginLeft = DimensionUtil.dpToPx(mContext, 12);

        danMu.textBackgroundPaddingRight = DimensionUtil.dpToPx(mContext, 12);

        danMu.textBackgroundPaddingTop = DimensionUtil.dpToPx(mContext, 4);
        //添加弹幕至弹幕显示控件
        binding.danMn.add(danMu);
    }

    /**
     * 设置界面
     */
    private void setView() {
        // Reads the latest LiveData value instead of taking a parameter, so it always draws the
        // most recent details.
        AuctionDetailsEntity entity = viewModel.auctionDetailsMutableLiveData.getValue();
        if (entity == null) return;
        Glide.with(mContext)
                .load(entity.getGoodsImg())
                .apply(new RequestOptions().placeholder(R.mipmap.img_goods_list_error))
                .error(R.mipmap.img_goods_list_error)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivGoods);

        binding.tvGoodsTitle.setText(entity.getTitle());

        binding.tvLookers.setText(specialDisplayText("围观 ", String.valueOf(entity.getViewNum()), "人"));

        binding.tvBidNumber.setText(specialDisplayText("出价 ", String.valueOf(entity.getBidNum()), "次"));

        binding.tvParticipationNumber.setText(specialDisplayText("参拍 ", String.valueOf(entity.getJoinNum()), "人"));

        // The header image and its 52 dp height are reset on every redraw before the switch. A
        // page that was UNDER_WAY (56 dp) therefore shrinks back when the status changes. The
        // empty-string check also keeps a null status out of the switch, because switching on a
        // null String throws NullPointerException.
        if (StringUtils.isNotEmpty(entity.getAuctionStatus())) {
            binding.ivPriceTitle.setImageResource(R.mipmap.didn_t_start_bg);
            ViewGroup.LayoutParams layoutParams = binding.ivPriceTitle.getLayoutParams();
            layoutParams.height = ConvertUtils.dp2px(52);
            binding.ivPriceTitle.setLayoutParams(layoutParams);
            // A status other than these four keeps only the reset header. The shared fields below
            // and the time range are still filled in.
            switch (entity.getAuctionStatus()) {
                case "WAITING":
                    binding.tvTipState.setVisibility(View.GONE);
                    binding.clTitleOngoing.setVisibility(View.GONE);
                    binding.tvStartTime.setVisibility(View.VISIBLE);
                    binding.tvStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
                    binding.tvStartTime.setText(AuctionUtils.getInstance().formatDateString(entity.getStartTime()) + "开始");
                    binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_f59f9f_round12));
                    binding.clAuctionHistory.setVisibility(View.GONE);
                    setBottomButton(entity);
                    break;
                // SUCCESS and FAIL draw the same ended layout with grey-style history backgrounds.
                // setBottomButton then tells the two apart through the user's own state.
                case "SUCCESS":
                    binding.ivPriceTitle.setImageResource(R.mipmap.the_auction_has_ended_bg);
                    binding.clTitleOngoing.setVisibility(View.GONE);
                    binding.tvStartTime.setVisibility(View.VISIBLE);
                    binding.tvStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                    binding.tvStartTime.setText(AuctionUtils.getInstance().formatDateString(entity.getEndTime()) + "结束");
                    binding.clAuctionHistory.setVisibility(View.VISIBLE);
                    binding.clAuctionHistory.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.style_auction_history_bg_tow));
                    binding.rvAuctionHistory.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_auction_history_top_bg_tow));
                    binding.tvNoOneBid.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_auction_history_top_bg_tow));
                    setBottomButton(entity);
                    break;
                case "FAIL":
                    binding.ivPriceTitle.setImageResource(R.mipmap.the_auction_has_ended_bg);
                    binding.clTitleOngoing.setVisibility(View.GONE);
                    binding.tvStartTime.setVisibility(View.VISIBLE);
                    binding.tvStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                    binding.tvStartTime.setText(AuctionUtils.getInstance().formatDateString(entity.getEndTime()) + "结束");
                    binding.clAuctionHistory.setVisibility(View.VISIBLE);
                    binding.clAuctionHistory.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.style_auction_history_bg_tow));
                    binding.rvAuctionHistory.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_auction_history_top_bg_tow));
                    binding.tvNoOneBid.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_auction_history_top_bg_tow));
                    setBottomButton(entity);
                    break;
                // Only UNDER_WAY shows the live price block with the original price struck
                // through, and only this status starts the countdown.
                case "UNDER_WAY":
                    binding.tvTipState.setVisibility(View.GONE);
                    binding.ivPriceTitle.setImageResource(R.mipmap.pic_ing_top_bg);
                    ViewGroup.LayoutParams underWayLayoutParams = binding.ivPriceTitle.getLayoutParams();
                    underWayLayoutParams.height = ConvertUtils.dp2px(56);
                    binding.ivPriceTitle.setLayoutParams(underWayLayoutParams);
                    binding.clTitleOngoing.setVisibility(View.VISIBLE);
                    binding.tvCurrentPrice.setText(AuctionUtils.getInstance().getPrice(entity.getAuctionPrice()));
                    binding.tvStartTime.setVisibility(View.GONE);
                    binding.clAuctionHistory.setVisibility(View.VISIBLE);
                    binding.clAuctionHistory.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.style_auction_history_bg));
                    binding.rvAuctionHistory.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_auction_history_top_bg));
                    binding.tvNoOneBid.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_auction_history_top_bg));
                    binding.tvPrice.setText("原价¥" + AuctionUtils.getInstance().getPrice(entity.getPrice()));
                    binding.tvPrice.setPaintFlags(binding.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    calculateTheTime(entity);
                    setBottomButton(entity);
                    break;
            }
        }


        // Missing increment or extension values show "-"; a missing deposit shows empty text. If
        // the config object is absent, these three views keep their earlier text.
        if (entity.getAuctionConfigVO() != null) {
            binding.tvSecurityDeposit.setText(StringUtils.isNotEmpty(entity.getAuctionConfigVO().getEarnestMoney()) ? entity.getAuctionConfigVO().getEarnestMoney() : "");
            binding.tvTheMagnitudeOfTheMarkup.setText("加价幅度：" + (StringUtils.isNotEmpty(entity.getAuctionConfigVO().getBidIncrement()) ? entity.getAuctionConfigVO().getBidIncrement() : "-") + "元");
            binding.tvDelayPeriod.setText("延时周期：" + (StringUtils.isNotEmpty(entity.getAuctionConfigVO().getRenewalTermMin()) ? entity.getAuctionConfigVO().getRenewalTermMin() : "-") + "分钟/次");
        }
        // The auction time range is written for every status, including unknown ones.
        binding.tvTime.setText("竞拍时间：" + AuctionUtils.getInstance().formatDateString(entity.getStartTime()) + " - " + AuctionUtils.getInstance().formatDateString(entity.getEndTime()));
    }

    /**
     * 底部的按钮
     */
    private void setBottomButton(AuctionDetailsEntity entity) {
        String auctionStatus = entity.getAuctionStatus();
        String userAuctionStatus = entity.getUserAuctionStatus();
        boolean isUserJoin = entity.isUserJoin();

        boolean isAtMost = entity.isAtMost();

        // The button starts disabled on each redraw. A disabled view does not deliver clicks, so a
        // listener left over from an earlier state has no effect unless a branch below enables the
        // button again. The bid and participant counts are shown here, and only WAITING hides
        // them.
        binding.tvBottomButton.setEnabled(false);
        binding.tvBidNumber.setVisibility(View.VISIBLE);
        binding.tvParticipationNumber.setVisibility(View.VISIBLE);
        if ("WAITING".equals(auctionStatus)) {
            binding.clTipPrice.setVisibility(View.VISIBLE);
            binding.tvSoldPrice.setText(AuctionUtils.getInstance().getPrice(entity.getAuctionPrice()));
            binding.tvHistoricalPrices.setText("原价¥" + AuctionUtils.getInstance().getPrice(StringUtils.isNotEmpty(entity.getPrice()) ? entity.getPrice() : ""));
            binding.tvTipSoldPrice.setText("起拍价");
            binding.tvHistoricalPrices.setPaintFlags(binding.tvHistoricalPrices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvBidNumber.setVisibility(View.GONE);
            binding.tvParticipationNumber.setVisibility(View.GONE);
            // A collect status of null or 0 offers the booking action. A status of 1 shows the
            // booked state with the button disabled. Any other value keeps the button disabled
            // with the text it had before.
            if (entity.getCollectStatus() == null || entity.getCollectStatus() == 0) {
                binding.tvBottomButton.setEnabled(true);
                binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_make_an_appointment_on));
                binding.tvBottomButton.setText("预约拍卖");
                binding.tvBottomButton.setOnClickListener(view -> {
                    // Booking needs a logged-in user; otherwise the login route is opened.
                    if (PanZhiUtils.isLogin()) {
                        viewModel.makeAnAppointment();
                    } else {
                        Toaster.showShort("请先登录");
                        ARouter.getInstance().build("/sign/Login").navigation();
                    }
                });
            } else if (entity.getCollectStatus() == 1) {
                binding.clTipPrice.setVisibility(View.GONE);
                binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_make_an_appointment_off));
                binding.tvBottomButton.setText("已预约");
            }
        } else if ("UNDER_WAY".equals(auctionStatus)) {
            binding.clTipPrice.setVisibility(View.GONE);
            binding.tvTipState.setVisibility(View.GONE);
            // A user who has not joined is offered paying the deposit to join. A joined user who
            // already holds the top bid gets a disabled "leading" button. Any other joined user
            // can open the bid dialog.
            if (isUserJoin) {
                if (isAtMost) {
                    binding.tvBottomButton.setText("您已领先，暂时无法出价");
                    binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_f59f9f_round12));
                } else {
                    binding.tvBottomButton.setText("出价");
                    binding.tvBottomButton.setEnabled(true);
                    binding.tvBottomButton.setOnClickListener(view -> onBid(entity));
                    binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_e60f0f_round12));
                }
            } else {
                binding.tvBottomButton.setText("立即参拍");
                binding.tvBottomButton.setEnabled(true);
                binding.tvBottomButton.setOnClickListener(view -> payGuarantee());
                binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_e60f0f_round12));
            }
        } else if ("SUCCESS".equals(auctionStatus) || "FAIL".equals(auctionStatus)) {
            binding.clTipPrice.setVisibility(View.VISIBLE);
            binding.tvSoldPrice.setText(AuctionUtils.getInstance().getPrice(entity.getAuctionPrice()));
            binding.tvHistoricalPrices.setText("原价¥" + AuctionUtils.getInstance().getPrice(StringUtils.isNotEmpty(entity.getPrice()) ? entity.getPrice() : ""));
            binding.tvTipSoldPrice.setText("成交价");
            binding.tvHistoricalPrices.setPaintFlags(binding.tvHistoricalPrices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // A non-participant only sees "ended". A participant who did not win sees the
            // deposit-refunded note. A winner's text and action follow userAuctionStatus.
            if (!entity.isUserJoin()) {
                binding.tvTipState.setVisibility(View.GONE);
                binding.tvBottomButton.setText("拍卖已结束");
                binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_dddddd_round_12));
            } else {
                if (entity.isAuctionWinner()) {
                    if ("PAY_SUCCESS".equals(userAuctionStatus)) {
                        binding.tvTipState.setVisibility(View.VISIBLE);
                        binding.tvTipState.setText("您已获拍并支付完成，快去完成交易吧～");
                        binding.tvBottomButton.setText("进入群聊");
                        binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_e60f0f_round12));
                        binding.tvBottomButton.setEnabled(true);
                        //进入群聊
                        binding.tvBottomButton.setOnClickListener(view -> {
                            // The group id is read from the latest details when the button is
                            // clicked, not from the entity captured when the listener was set.
                            if (viewModel.auctionDetailsMutableLiveData != null && viewModel.auctionDetailsMutableLiveData.getValue() != null && StringUtils.isNotEmpty(viewModel.auctionDetailsMutableLiveData.getValue().getImGroupId())) {
                                RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.GROUP, viewModel.auctionDetailsMutableLiveData.getValue().getImGroupId(), null);
                            }else {
                                Toaster.show("获取群聊信息失败");
                            }
                        });
                    } else if ("WAIT_PAY".equals(userAuctionStatus)) {
                        binding.tvTipState.setVisibility(View.VISIBLE);
                        binding.tvTipState.setText("您已获拍，请在1h内完成支付，否则保证金不退还");
                        // Trade type 1 goes through customer service. Any other type shows the
                        // payment deadline and pays directly through payForTheGoods.
                        if (entity.getOrderTradeType() == 1) {
                            binding.tvBottomButton.setText("联系客服");
                            binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_e60f0f_round12));
                            binding.tvBottomButton.setEnabled(true);
                            binding.tvBottomButton.setOnClickListener(view -> {
                                // Without a known IM user id, getCS fetches the service account,
                                // and the commonEntityMutable observer then opens the private
                                // chat.
                                if (StringUtils.isEmpty(entity.getImUserId())) {
                                    // 获取客服信息后发起聊天
                                    viewModel.getCS(entity);
                                } else {
                                    if (mContext != null) {
                                        RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, entity.getImUserId(), null);
                                    }
                                }
                            });
                        } else {
                            binding.tvBottomButton.setText((StringUtils.isNotEmpty(entity.getPayExpireTime()) ? entity.getPayExpireTime() : "") + "前完成支付");
                            binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_e60f0f_round12));
                            binding.tvBottomButton.setEnabled(true);
                            binding.tvBottomButton.setOnClickListener(view -> viewModel.payForTheGoods());
                        }

                    } else if ("CANCEL".equals(userAuctionStatus) || "REFUND_CANCEL".equals(userAuctionStatus)) {
                        // isRefundResult has three states. Null means the deposit is kept, true
                        // means it was refunded, and false hides the note.
                        if (entity.isRefundResult() == null) {
                            binding.tvTipState.setVisibility(View.VISIBLE);
                            binding.tvTipState.setText("买家取消，保证金不退还");
                        } else if (entity.isRefundResult()) {
                            binding.tvTipState.setVisibility(View.VISIBLE);
                            binding.tvTipState.setText("保证金已退还");
                        } else {
                            binding.tvTipState.setVisibility(View.GONE);
                        }
                        binding.tvBottomButton.setText("拍卖已结束");
                        binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_dddddd_round_12));
                    } else if ("COMPLETE".equals(userAuctionStatus)) {
                        // The note is hidden first and then shown again only when isRefundResult
                        // is null or true.
                        binding.tvTipState.setVisibility(View.GONE);
                        binding.tvBottomButton.setText("拍卖已结束");
                        if (entity.isRefundResult() == null) {
                            binding.tvTipState.setVisibility(View.VISIBLE);
                            binding.tvTipState.setText("买家取消，保证金不退还");
                        } else if (entity.isRefundResult()) {
                            binding.tvTipState.setVisibility(View.VISIBLE);
                            binding.tvTipState.setText("交易完成.保证金已退还");
                        } else {
                            binding.tvTipState.setVisibility(View.GONE);
                        }
                        binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_dddddd_round_12));
                    }
                } else {
                    binding.tvTipState.setVisibility(View.VISIBLE);
                    binding.tvTipState.setText("商品被其他人获拍，保证金已退还");
                    binding.tvBottomButton.setText("拍卖已结束");
                    binding.tvBottomButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.style_dddddd_round_12));
                }
            }
        }


    }

    /**
     * 竞拍出价
     */
    private void onBid(AuctionDetailsEntity auctionDetailsEntity) {

        // The dialog is created once, and its listener passes the entered bid to auctionBids; the
        // outcome comes back through theAuctionWasSuccessful. After it is shown, the list and
        // details are reloaded, and setDialogView and setDialogViewDetails push them into the
        // visible dialog.
        if (biddingDialog == null) {
            biddingDialog = new BiddingAuctionDialog(mContext);
            biddingDialog.setBiddingDialogListener(bid -> viewModel.auctionBids(bid));
        }
        if (!biddingDialog.isShowing()) {
            biddingDialog.show();
        }
        viewModel.getNewAuctionList();
        viewModel.getAuctionGoodsDetails();
    }

    /**
     * 缴纳保证金
     */
    private void payGuarantee() {
        // Logged-out users are sent to login. Logged-in users cannot join an auction whose
        // sellerId equals their own user id.
        if (PanZhiUtils.isLogin()) {
            if (viewModel.auctionDetailsMutableLiveData != null && viewModel.auctionDetailsMutableLiveData.getValue() != null && StringUtils.isNotEmpty(viewModel.auctionDetailsMutableLiveData.getValue().getSellerId()) && viewModel.auctionDetailsMutableLiveData.getValue().getSellerId().equals(PanZhiUtils.getUserId())) {
                Toaster.show("不能竞拍自己的商品");
                return;
            }
            // The page is refreshed and then a margin order is created for the deposit.
            initData();
            viewModel.createMarginOrder();
        } else {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
        }
    }

    /**
     * Builds "before + middle + after" with the outer parts in #666666 and the middle in #333333.
     * For example, "围观 ", "12", "人" colors [0,3) grey, [3,5) dark and [5,6) grey. If anything
     * throws, the text appended so far is returned.
     */
    private static SpannableStringBuilder specialDisplayText(String beforeContent, String inContent, String afterContent) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        try {
            spannable.append(beforeContent);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, beforeContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int start = spannable.length();
            spannable.append(inContent);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, start + inContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//一般颜色

            int beforEnd = spannable.length();
            spannable.append(afterContent);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), beforEnd, beforEnd + afterContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//一般颜色
        } catch (Exception e) {

        }

        return spannable;
    }

    /**
     * An empty end time, or a timestamp of zero or less, shows 00:00:00 and starts nothing. The
     * countdown restarts only when the end-time string changes, for example after a late bid
     * extends the end. A poll that returns the same string every 10 s keeps the running timer
     * untouched.
     */
    private void calculateTheTime(AuctionDetailsEntity auctionDetailsEntity) {
        if (StringUtils.isNotEmpty(auctionDetailsEntity.getEndTime())) {
            long endTime = DateUtils.dateToStamp(auctionDetailsEntity.getEndTime());
            if (endTime <= 0) {
                binding.tvHours.setText("00");
                binding.tvMinutes.setText("00");
                binding.tvSeconds.setText("00");
                return;
            }
            if (!auctionDetailsEntity.getEndTime().equals(this.endTime)) {
                this.endTime = auctionDetailsEntity.getEndTime();
                startCountdown(endTime);
            }
        } else {
            binding.tvHours.setText("00");
            binding.tvMinutes.setText("00");
            binding.tvSeconds.setText("00");
        }
    }

    /**
     * Any running countdown is disposed first. The interval emits at once and then every second on
     * the computation scheduler. takeWhile completes the stream as soon as the current time
     * reaches endTime, and map turns each tick into the milliseconds left.
     */
    private void startCountdown(long endTime) {
        if (countdownDisposable != null && ! countdownDisposable.isDisposed()) {

            countdownDisposable.dispose();
        }

        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation()) // 在计算线程上执行
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程上更新UI
                .takeWhile(aLong -> endTime > System.currentTimeMillis()) // 直到时间结束才继续接收信号
                .map(aLong -> endTime - System.currentTimeMillis())
                .subscribe(this::updateCountdownUI);
    }

    /**
     * For example, 3,725,000 ms gives hours 3,725,000 / 3,600,000 = 1; minutes (3,725,000 %
     * 3,600,000) / 60,000 = 125,000 / 60,000 = 2; and seconds (3,725,000 % 60,000) / 1,000 = 5,
     * shown as 01:02:05. %02d only pads, so 100 hours or more shows three or more digits.
     */
    private void updateCountdownUI(long millisUntilFinished) {
        // 计算小时、分钟、秒
        long hours = millisUntilFinished / (1000 * 60 * 60);
        long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millisUntilFinished % (1000 * 60)) / 1000;

        // 更新UI
        binding.tvHours.setText(String.format("%02d", hours));
        binding.tvMinutes.setText(String.format("%02d", minutes));
        binding.tvSeconds.setText(String.format("%02d", seconds));


        // When the remaining time reaches zero, the page reloads so the new status from the server
        // replaces the live layout.
        if (millisUntilFinished <= 0) {
            initData();
        }
    }


    /**
     * Holds the most recent rule dialog built in initUi, so onDestroy can dismiss it.
     */
    private CentreDialog timeTipDialog;

    /**
     * Dialogs are dismissed and their fields cleared only if they are showing. All three
     * subscriptions are disposed so no polling, danmaku or countdown ticks reach views after
     * destruction, and the danmaku view releases its resources last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (biddingDialog != null && biddingDialog.isShowing()) {
            biddingDialog.dismiss();
            biddingDialog = null;
        }
        if (auctionHistoryDialog != null && auctionHistoryDialog.isShowing()) {
            auctionHistoryDialog.dismiss();
            auctionHistoryDialog = null;
        }
        if (timeTipDialog != null && timeTipDialog.isShowing()) {
            timeTipDialog.dismiss();
            timeTipDialog = null;
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
            payDialog = null;
        }
        if (shareAuctionGoodsDialog != null && shareAuctionGoodsDialog.isShowing()) {
            shareAuctionGoodsDialog.dismiss();
            shareAuctionGoodsDialog = null;
        }


        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (disposableInitData != null && !disposableInitData.isDisposed()) {
            disposableInitData.dispose();
        }

        if (binding.danMn != null) {
            binding.danMn.release();
        }
    }
}
