package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivitySellerBargainingDetailsBinding;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.SellerBargainingDetailsEntity;
import com.evsatro.order.ui.adapter.SellerCurrentBargainingAdapter;
import com.evsatro.order.ui.adapter.SellerHistoryBargainAdapter;
import com.evsatro.order.ui.dialog.BargainSellerDialogBuilder;
import com.evsatro.order.ui.dialog.SellerCounterOfferDialog;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

/**
 * 卖家砍价详情 页面
 */
public class SellerBargainingDetailsActivity extends BaseActivity<ActivitySellerBargainingDetailsBinding, SellerBargainingDetailsViewModel> {

    public String bargainOrderNo;
    public String goodsNo; //商品编号
    private SellerCurrentBargainingAdapter currentBargainingAdapter;
    private SellerHistoryBargainAdapter sellerHistoryBargainAdapter;
    /**
     * Starts false so the first onResume can be told apart from later returns to this page.
     */
    boolean isResume = false;

    @Override
    public void initParam() {
        // Fills bargainOrderNo and goodsNo from the intent extras. A missing extra leaves its
        // field null, and then the matching list is never requested.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_seller_bargaining_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        viewModel.setContext(mContext);
        viewModel.setContext(mActivity);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        currentBargainingAdapter = new SellerCurrentBargainingAdapter();
        binding.rvBargainPriceList.setAdapter(currentBargainingAdapter);
        binding.rvBargainPriceList.setLayoutManager(new LinearLayoutManager(this));
        //历史砍价列表
        sellerHistoryBargainAdapter = new SellerHistoryBargainAdapter();
        binding.rvHistoryBargainPrice.setAdapter(sellerHistoryBargainAdapter);
        binding.rvHistoryBargainPrice.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistoryBargainPrice.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Holds the index of the last item. Every item except the last gets a 12dp bottom
                // gap, so the list has no trailing space.
                int itemCount = state.getItemCount() - 1;
                int itemPosition = parent.getChildLayoutPosition(view);
                // NO_POSITION means the view is not bound to a position, so it gets no gap.
                if (itemPosition != RecyclerView.NO_POSITION && itemPosition != itemCount) {
                    outRect.bottom = ConvertUtils.dp2px(12);
                }
            }
        });
        // Bottom check: the child's height minus the viewport height minus vertical padding is the
        // largest scroll offset.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //判断是否滑动至底部
            if (scrollY >= binding.scrollView.getChildAt(0).getMeasuredHeight() - binding.scrollView.getMeasuredHeight() - (
                    binding.scrollView.getPaddingTop() + binding.scrollView.getPaddingBottom())) {
                //滑动到底部
                if (viewModel.showNoMoreHistoryBargainPriceView.getValue() != null && !viewModel.showNoMoreHistoryBargainPriceView.getValue() && !viewModel.isLoading && binding.clEmptyHistoryBargainPrice.getVisibility() == View.GONE) {//不是最后一页，加载更多
                    // The page must go up before the request, because the history observer uses
                    // page == 1 to choose between replacing and appending.
                    viewModel.page++;
                    viewModel.getHistoryBargainPriceList(goodsNo);
                }
            }
            //滑过屏幕高度的 30% 时显示回到顶部按钮
            if (scrollY >= (int) (ScreenUtils.getFullPhoneHeight() * 0.3f)) {
                if (binding.ivToTop.getVisibility() == View.GONE) {
                    binding.ivToTop.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.ivToTop.getVisibility() == View.VISIBLE) {
                    binding.ivToTop.setVisibility(View.GONE);
                }
            }
        });
        binding.ivToTop.setOnClickListener(v -> binding.scrollView.smoothScrollTo(0, 0));
        //查看商品详情
        binding.clGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // detailsEntity can still be null before the details arrive. The resulting
                    // exception is caught, and the tap does nothing.
                    ARouter.getInstance().build("/goods/SellerGoodsDetails").withString("goodsNo", goodsNo).withLong("gameId", viewModel.detailsEntity.getValue().getGameId()).withLong("goodsCatalogueId", viewModel.detailsEntity.getValue().getGoodsCatalogueId()).navigation();
                } catch (Exception e) {
                }
            }
        });
        // An empty listener still makes the overlay clickable, so taps on it do not reach the
        // views underneath.
        binding.clMongolianVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every refresh signal requests both lists again. Each list is requested only when its id
        // is non-empty.
        viewModel.isRefresh.observe(this, isRefresh -> {
            if (!StringUtils.isEmpty(bargainOrderNo)) {
                viewModel.getBargainPriceList(bargainOrderNo);
            }
            if (!StringUtils.isEmpty(goodsNo)) {
                viewModel.page = 1;
                viewModel.getHistoryBargainPriceList(goodsNo);
            }
        });
        viewModel.detailsEntity.observe(this, sellerBargainingDetailsEntity -> {
            if (sellerBargainingDetailsEntity != null) {
                binding.tvGoodTitle.setText(StringUtils.isEmpty(sellerBargainingDetailsEntity.getTitle()) ? "" : sellerBargainingDetailsEntity.getTitle());
                binding.tvGoodSimple.setText(StringUtils.isEmpty(sellerBargainingDetailsEntity.getSimpleMessage()) ? "" : sellerBargainingDetailsEntity.getSimpleMessage());
                binding.tvGoodPrice.setText(StringUtils.isEmpty(sellerBargainingDetailsEntity.getGoodsPrice()) ? "" : "¥" + AmountUtils.getAmount(sellerBargainingDetailsEntity.getGoodsPrice()));
                String bargainPricePeopleText = getString(R.string.bargain_price_people_format, sellerBargainingDetailsEntity.getStatusName() == null ? "" : sellerBargainingDetailsEntity.getStatusName(), sellerBargainingDetailsEntity.getSubStatusName() == null ? "" : sellerBargainingDetailsEntity.getSubStatusName());
                // The coloured text applies only while the bargain is IN_PROGRESS. Other statuses
                // show the plain formatted text.
                if (!StringUtils.isEmpty(sellerBargainingDetailsEntity.getStatus()) && "IN_PROGRESS".equals(sellerBargainingDetailsEntity.getStatus())) {
                    if (!StringUtils.isEmpty(bargainPricePeopleText) && bargainPricePeopleText.contains("买家")) {
                        // Colours from the first 买 to the first 家. For "等待买家回复" the indices are 2
                        // and 3, so the span covers "买家".
                        setTextStyle(binding.tvBargainPricePeople, bargainPricePeopleText, "买", "家", ContextCompat.getColor(this, R.color.color0082E6));
                    } else if (!StringUtils.isEmpty(bargainPricePeopleText) && bargainPricePeopleText.contains("卖家")) {
                        setTextStyle(binding.tvBargainPricePeople, bargainPricePeopleText, "卖", "家", ContextCompat.getColor(this, R.color.color13BF78));
                    } else {
                        binding.tvBargainPricePeople.setText(bargainPricePeopleText);
                    }
                } else {
                    binding.tvBargainPricePeople.setText(bargainPricePeopleText);
                }
                if (!StringUtils.isEmpty(sellerBargainingDetailsEntity.getGoodsImg())) {
                    //加载图片
                    String imgUrl = sellerBargainingDetailsEntity.getGoodsImg();
                    if (!StringUtils.isEmpty(imgUrl)) {
                        // Drops any existing query string so the OSS style parameter is not added
                        // after another query. An index of 0 (a leading "?") is left as is.
                        int goodImage = imgUrl.indexOf("?");
                        if (goodImage > 0) {
                            imgUrl = imgUrl.substring(0, goodImage);
                        }
                    }
                    // Only URLs that pass isPZOssUrl get the square style parameter. Other URLs
                    // load without their query.
                    if (PanZhiUtils.isPZOssUrl(imgUrl)) {
                        imgUrl += "?x-oss-process=style/square";
                    }
                    // The placeholder and the error image are the same drawable. The image is
                    // centre-cropped first, then given 8px rounded corners.
                    Glide.with(this).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().placeholder(R.drawable.img_load_error)).error(R.drawable.img_load_error).transform(new CenterCrop(), new RoundedCorners(8)).transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivGood);
                }
                // An empty or null current list leaves the rows already shown in place.
                if (sellerBargainingDetailsEntity.getCurrentBargainList() != null && !sellerBargainingDetailsEntity.getCurrentBargainList().isEmpty()) {
                    //当前砍价
                    if (currentBargainingAdapter != null) {
                        currentBargainingAdapter.setData(sellerBargainingDetailsEntity.getCurrentBargainList(), sellerBargainingDetailsEntity.getStatus());
                    }
                }
                // A failure inside setBut skips the rest of it but leaves the observer running for
                // later updates.
                try {
                    setBut(sellerBargainingDetailsEntity);
                } catch (Exception e) {
                }
            }
        });
        viewModel.historyBargainEntity.observe(this, sellerHistoryBargainEntities -> {
            if (sellerHistoryBargainEntities != null) {
                if (sellerHistoryBargainAdapter != null) {
                    // Page 1 replaces the history list and later pages append to it. This relies
                    // on page being raised before each load-more request.
                    if (viewModel.page == 1) {
                        sellerHistoryBargainAdapter.setData(sellerHistoryBargainEntities);
                    } else {
                        sellerHistoryBargainAdapter.addData(sellerHistoryBargainEntities);
                    }
                }
            }
        });
        viewModel.showNoHistoryBargainPriceView.observe(this, showNoHistoryBargainPriceView -> {
            if (showNoHistoryBargainPriceView != null && showNoHistoryBargainPriceView) {
                binding.clEmptyHistoryBargainPrice.setVisibility(View.VISIBLE);
            } else {
                binding.clEmptyHistoryBargainPrice.setVisibility(View.GONE);
            }
        });
        viewModel.showNoMoreHistoryBargainPriceView.observe(this, showNoMoreHistoryBargainPriceView -> {
            if (showNoMoreHistoryBargainPriceView != null && showNoMoreHistoryBargainPriceView) {
                binding.tvNoHistoryBargainPrice.setVisibility(View.VISIBLE);
            } else {
                binding.tvNoHistoryBargainPrice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on every details update, so every view is first reset to a default. Each status then
     * turns on only what it needs, and an unknown or empty status keeps the defaults.
     */
    private void setBut(SellerBargainingDetailsEntity sellerBargainingDetailsEntity) {
        binding.tvContactServiceTip.setVisibility(View.GONE);
        binding.llBtnListInProgress.setVisibility(View.GONE);
        binding.llBtnListEnd.setVisibility(View.GONE);
        binding.clCurrentBargaining.setVisibility(View.GONE);
        binding.rvBargainPriceList.setVisibility(View.VISIBLE);
        binding.tvBargainPricePeople.setVisibility(View.VISIBLE);
        binding.clBtnList.setVisibility(View.VISIBLE);
        binding.clMongolianVersion.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(sellerBargainingDetailsEntity.getStatus())) {
            switch (sellerBargainingDetailsEntity.getStatus()) {
                // All four action buttons start hidden, so a substatus other than the two below
                // shows none of them.
                case "IN_PROGRESS":
                    binding.llBtnListInProgress.setVisibility(View.VISIBLE);
                    binding.tvBtnEndBargain.setVisibility(View.GONE);
                    binding.tvBtnRefuse.setVisibility(View.GONE);
                    binding.tvBtnAgainOffer.setVisibility(View.GONE);
                    binding.tvBtnAgreeOffer.setVisibility(View.GONE);
                    //副状态
                    if (!StringUtils.isEmpty(sellerBargainingDetailsEntity.getSubstatus())) {
                        if ("WAITING_FOR_BUYER_RESPONSE".equals(sellerBargainingDetailsEntity.getSubstatus())) {
                            //等待买家回复，显示结束砍价按钮
                            binding.tvBtnEndBargain.setVisibility(View.VISIBLE);
                        } else if ("WAITING_FOR_SELLER_RESPONSE".equals(sellerBargainingDetailsEntity.getSubstatus())) {
                            //等待卖家回复 显示拒绝 还价和同意报价
                            binding.tvBtnRefuse.setVisibility(View.VISIBLE);
                            binding.tvBtnAgainOffer.setVisibility(View.VISIBLE);
                            binding.tvBtnAgreeOffer.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // With an empty or unrecognised pay status, the pay text and icon keep whatever
                // they showed before.
                case "SUCCESS":
                    binding.llBtnListEnd.setVisibility(View.VISIBLE);
                    binding.tvContactServiceTip.setVisibility(View.GONE);
                    binding.tvBtnContactService.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(sellerBargainingDetailsEntity.getBargainOrderPayStatus())) {
                        if ("NOT_PAID".equals(sellerBargainingDetailsEntity.getBargainOrderPayStatus())) {
                            //  待支付
                            binding.tvPayStatus.setText("待买家支付");
                            binding.ivPayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_time_red));
                        } else if ("PAID".equals(sellerBargainingDetailsEntity.getBargainOrderPayStatus())) {
                            //已支付
                            binding.tvContactServiceTip.setVisibility(View.VISIBLE);
                            binding.tvBtnContactService.setVisibility(View.VISIBLE);
                            binding.tvPayStatus.setText("买家已支付");
                            binding.ivPayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_paid_gre));
                        } else if ("CANCELLED".equals(sellerBargainingDetailsEntity.getBargainOrderPayStatus())) {
                            //已关闭
                            binding.rvBargainPriceList.setVisibility(View.GONE);
                            binding.tvBargainPricePeople.setVisibility(View.GONE);
                            binding.clBtnList.setVisibility(View.GONE);
                            binding.llBtnListEnd.setVisibility(View.GONE);
                            binding.clCurrentBargaining.setVisibility(View.VISIBLE);
                            binding.tvCurrentBargaining.setText("暂无最新报价～");
                        }
                    }
                    break;
                case "FAILED":
                case "CANCEL":
                    binding.rvBargainPriceList.setVisibility(View.GONE);
                    binding.tvBargainPricePeople.setVisibility(View.GONE);
                    binding.clBtnList.setVisibility(View.GONE);
                    binding.clCurrentBargaining.setVisibility(View.VISIBLE);
                    binding.tvCurrentBargaining.setText("暂无最新报价～");
                    // An empty substatus keeps the overlay hidden from the reset above.
                    if (!StringUtils.isEmpty(sellerBargainingDetailsEntity.getSubstatus())) {
                        if ("ITEM_SOLD".equals(sellerBargainingDetailsEntity.getSubstatus())) {
                            //已售
                            binding.clMongolianVersion.setVisibility(View.VISIBLE);
                            binding.ivMongolianVersion.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_tag_deal_sell));
                        } else if ("ITEM_REMOVED".equals(sellerBargainingDetailsEntity.getSubstatus())) {
                            //已删除
                            binding.clMongolianVersion.setVisibility(View.VISIBLE);
                            binding.ivMongolianVersion.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_tag_deal_remove));
                        } else {
                            binding.clMongolianVersion.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
        // This entity carries the bargain data into the dialogs and view-model calls below. Null
        // or empty strings become "".
        BuyerOrderDetailsEntity entity = new BuyerOrderDetailsEntity();
        entity.setTitle(StringUtils.isEmpty(sellerBargainingDetailsEntity.getTitle()) ? "" : sellerBargainingDetailsEntity.getTitle());
        entity.setSimpleMessage(StringUtils.isEmpty(sellerBargainingDetailsEntity.getSimpleMessage()) ? "" : sellerBargainingDetailsEntity.getSimpleMessage());
        entity.setGoodsPrice(StringUtils.isEmpty(sellerBargainingDetailsEntity.getGoodsPrice()) ? "" : sellerBargainingDetailsEntity.getGoodsPrice());
        // The id is cast to int. The refuse, end, contact, agree and counter calls all send this
        // int as text.
        entity.setId((int) sellerBargainingDetailsEntity.getBargainId());
        entity.setGameId(sellerBargainingDetailsEntity.getGameId());
        entity.setGoodsCatalogueId(sellerBargainingDetailsEntity.getGoodsCatalogueId());
        entity.setGoodsNo(StringUtils.isEmpty(sellerBargainingDetailsEntity.getGoodsNo()) ? "" : sellerBargainingDetailsEntity.getGoodsNo());
        entity.setOrderNo(StringUtils.isEmpty(sellerBargainingDetailsEntity.getOrderNo()) ? "" : sellerBargainingDetailsEntity.getOrderNo());
        entity.setBargainOrderNo(StringUtils.isEmpty(sellerBargainingDetailsEntity.getBargainOrderNo()) ? "" : sellerBargainingDetailsEntity.getBargainOrderNo());
        entity.setGoodsRemainderCount(sellerBargainingDetailsEntity.getGoodsRemainderCount());
        try {
            // The last entry with a non-empty price wins for each side. Buyer entries set
            // buyerPrice, and all others set sellerPrice.
            if (CollectionUtil.isNotEmpty(sellerBargainingDetailsEntity.getCurrentBargainList())) {
                for (SellerBargainingDetailsEntity.CurrentBargainListBean bargainListBean : sellerBargainingDetailsEntity.getCurrentBargainList()) {
                    if (bargainListBean.isBuyer() && !StringUtils.isEmpty(bargainListBean.getBargainPrice())) {
                        entity.setBuyerPrice(bargainListBean.getBargainPrice());
                    } else {
                        if (!StringUtils.isEmpty(bargainListBean.getBargainPrice())) {
                            entity.setSellerPrice(bargainListBean.getBargainPrice());
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Listeners are bound again on each update, so each one captures the entity built from the
        // newest details.
        binding.tvBtnRefuse.setOnClickListener(v -> {
            // In this dialog the cancel button carries the refuse action. The sure button
            // ("再考虑一下") does nothing.
            new BargainSellerDialogBuilder(this, entity).title("拒绝报价").price(StringUtils.isEmpty(entity.getBuyerPrice()) ? "" : entity.getBuyerPrice()).cancelText("拒绝报价").setCancelOnClickListener(v1 -> {
                viewModel.sellerRefuselV3("" + entity.getId());
            }).sureText("再考虑一下").setSureOnClickListener(buttonId -> {
            }).build().show();
        });
        //跳转到还价弹窗
        binding.tvBtnAgainOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOfferDialog("", entity);
            }
        });
        binding.tvBtnEndBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with refusal, the cancel button ends the bargain and the sure button only
                // closes. The price shown is the seller's latest offer.
                new BargainSellerDialogBuilder(SellerBargainingDetailsActivity.this, entity).title("结束砍价").price(StringUtils.isEmpty(entity.getSellerPrice()) ? "" : entity.getSellerPrice()).cancelText("确认结束").setCancelOnClickListener(v1 -> {
                    viewModel.sellerCancelV3("" + entity.getId());
                }).sureText("再考虑一下").setSureOnClickListener(buttonId -> {
                }).build().show();
            }
        });
        binding.tvBtnContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.linkCustomer("" + entity.getId());
            }
        });
        binding.tvBtnAgreeOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the roles are the other way round: cancel only logs a reconsider event, and
                // sure sends the agreement. The agreed flag is logged as "true" or "false" and
                // passed on unchanged.
                new BargainSellerDialogBuilder(SellerBargainingDetailsActivity.this, entity).title("同意报价").price(StringUtils.isEmpty(entity.getBuyerPrice()) ? "" : entity.getBuyerPrice()).cancelText("再考虑一下").setCancelOnClickListener(v1 -> {
                    MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.BARGAIN_QUOTE_CONSIDER, "");
                }).sureText("同意报价").setSureOnClickListener(agreed -> {
                    if (agreed) {
                        MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.BARGAIN_QUOTE_AGREE, "true");
                    } else {
                        MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.BARGAIN_QUOTE_AGREE, "false");
                    }
                    viewModel.sellerAgreeV3("" + entity.getId(), agreed);
                }).build().show();
            }
        });
    }

    //显示还价弹窗
    private void showOfferDialog(String againPrice, BuyerOrderDetailsEntity entity) {
        new SellerCounterOfferDialog(this, entity, againPrice).setListener(price -> {
            if (!StringUtils.isEmpty(price)) {
                new BargainSellerDialogBuilder(SellerBargainingDetailsActivity.this, entity).title("还价").cancelText("再考虑一下").price(price).setCancelOnClickListener(v1 -> {
                    //再考虑一下
                    MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.BARGAIN_COUNTER_OFFER_CONSIDER, "");
                    // Reopens the counter-offer dialog with the price just entered, so the seller
                    // can edit it rather than start over.
                    showOfferDialog(price, entity);
                }).sureText("确认还价").setSureOnClickListener(agreed -> {
                    if (agreed) {
                        MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.BARGAIN_COUNTER_OFFER_AGREE, "true");
                    } else {
                        MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.BARGAIN_COUNTER_OFFER_AGREE, "false");
                    }
                    viewModel.sellerCounterlV3("" + entity.getId(), price, agreed);
                }).build().show();
            }
        }).show();
    }

    @Override
    public void initData() {
        super.initData();
        // Each list is loaded only when its id is non-empty.
        if (!StringUtils.isEmpty(bargainOrderNo)) {
            viewModel.getBargainPriceList(bargainOrderNo);
        }
        if (!StringUtils.isEmpty(goodsNo)) {
            viewModel.page = 1;
            viewModel.getHistoryBargainPriceList(goodsNo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume, right after creation, is skipped. Every later resume reloads both
        // lists, for example after returning from the goods details page.
        if (!isResume) {
            isResume = true;
            return;
        }
        initData();
    }

    /**
     * 改变指定位置的字体颜色
     *
     * @param textView  当前textView
     * @param textStr   显示的文字
     * @param startStr  着色起始字符串
     * @param endStr    着色结束字符串
     * @param textColor 着色颜色
     */
    private void setTextStyle(TextView textView, String textStr, String startStr, String endStr, int textColor) {
        if (!StringUtils.isEmpty(textStr)) {
            try {
                SpannableStringBuilder activeName = new SpannableStringBuilder();
                activeName.append(textStr);
                int startIndex = textStr.indexOf(startStr);
                int endIndex = textStr.indexOf(endStr);
                ClickableSpan clickableSpanActivityName = new ClickableSpan() {

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(textColor);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                };
                // 设置着色到activeName里面
                activeName.setSpan(clickableSpanActivityName, startIndex, endIndex + 1, 0);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(activeName, TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
            }
        }
    }

}
