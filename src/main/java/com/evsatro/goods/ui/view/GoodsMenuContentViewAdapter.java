/*
 * Adapts a banner list and a goods list into one RecyclerView. Row 0 is a banner carousel when
 * banners is non-empty, and every later row maps to goodsLists shifted by one. Goods entries
 * flagged isFeedbackOnOpinions become a feedback row; the rest use a big or little image layout,
 * chosen by a value in SPUtils when each holder is created. setBanners and setGoodsLists replace
 * the shared lists and refresh everything, and getItemCount, getItemViewType and onBindViewHolder
 * all apply the same banner offset. Clicks on goods and banners record a tracking event and then
 * navigate through ARouter routes.
 */
package com.evsatro.goods.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ItemProblemFeedbackBinding;
import com.evsatro.goods.entity.GoodsListBannerEntity;
import com.evsatro.goods.entity.GoodsListEntity;
import com.evsatro.res.banner.BannerView;
import com.evsatro.res.banner.adapter.BannerViewAdapter;
import com.evsatro.res.banner.hintview.ColorPointHintView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsMenuContentViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When non-empty, this adds one banner row at adapter position 0 and shifts every goods row
     * down by one. The banner click listener indexes it directly by carousel position.
     */
    private List<GoodsListBannerEntity> banners;
    /**
     * Backing data for every non-banner row. A row's index here is its adapter position minus one
     * when banners is non-empty, and the position itself otherwise.
     */
    private List<GoodsListEntity> goodsLists;
    private Context context;
    /**
     * Shared by both goods layouts. RGB_565 decoding uses half the memory per pixel of ARGB_8888,
     * and DiskCacheStrategy.ALL caches both the source and the transformed images.
     */
    private RequestOptions requestOptions;
    /**
     * Read inside the big-image click lambda at click time, not at bind time. A new value
     * therefore applies to the next click without a rebind.
     */
    private String searchWords;
    /**
     * Sent as the moduleId extra on every goods-detail navigation started from a goods row.
     */
    private String module_id = "goods_list_show";
    private Activity activity;
    public GoodsMenuContentViewAdapter(Context context,Activity activity) {
        this.context = context;
        this.activity = activity;
        // requestOptions is always null at this point, so the options are built exactly once per
        // adapter instance.
        if (requestOptions == null) {
            requestOptions = new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.img_goods_list_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
    }

    /**
     * Refreshes the whole list because adding or removing banners inserts or drops row 0 and
     * shifts every goods position.
     */
    public void setBanners(List<GoodsListBannerEntity> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    /**
     * Replacing the list invalidates every goods index, so the whole data set is refreshed rather
     * than a range.
     */
    public void setGoodsLists(List<GoodsListEntity> goodsLists) {
        this.goodsLists = goodsLists;
        notifyDataSetChanged();
    }

    /**
     * No refresh is needed because the value is read only when a big-image row is clicked.
     */
    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 is the banner row type that getItemViewType returns for position 0 when banners
        // exist.
        if (viewType == -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_content_banner_view, parent, false);
            return new BannerViewHolder(view);
        }
        // -2 marks a goods entry flagged as a feedback row.
        if (viewType == -2){
            ItemProblemFeedbackBinding binding = ItemProblemFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new OpinionAndComplaintViewHolder(binding);
        }

        //展示类型，1小图，其余大图
        if (SPUtils.getInstance().getInt("PRODUCT_CONTENT_SHOW_TYPE") == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_content_little_img, parent, false);
            return new LittleImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_content_big_img, parent, false);
            return new BigImageViewHolder(view);
        }
    }

    /**
     * Callback for a tap on the feedback row's text. It is registered through
     * setOnClickBannerItemListener.
     */
    public interface FeedbackOnOpinionsItemListener {
        void feedbackOnOpinions();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Converts the adapter position into a goodsLists index. For example, with banners
        // present, position 3 reads goodsLists.get(2).
        int goodsIndex = position;
        if (banners != null && banners.size() > 0) {
            goodsIndex = position - 1;
        }
        // The carousel is rebuilt from the current banners list on every bind of this row.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            initBanner(bannerViewHolder.item_goods_banner);
            return;
        }

        // The listener field is read when the click happens, so a listener set after binding still
        // works. A null listener makes the tap do nothing.
        if (holder instanceof OpinionAndComplaintViewHolder){
            ((OpinionAndComplaintViewHolder) holder).mBinding.tvProblemFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.feedbackOnOpinions();
                    }
                }
            });
            return;
        }
        if (holder instanceof BigImageViewHolder) {
            // goodsIndex is valid here because getItemCount counts the banner row only when
            // banners is non-empty, the same condition used for the offset.
            GoodsListEntity goodsListEntity = goodsLists.get(goodsIndex);
            BigImageViewHolder viewHolder = (BigImageViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = viewHolder.item_goods_list_big_img_icon.getLayoutParams();
            // Sets the image to a 9:16 box across the screen width minus 32dp. For example, on a
            // 1080 px screen where 32dp comes to 96 px, the height is 984 × 0.5625 = 553.5,
            // truncated to 553.
            layoutParams.height = (int) ((ScreenUtils.getPhoneWidthPixels() - ConvertUtils.dp2px(32.0F)) * 0.5625);
            viewHolder.item_goods_list_big_img_icon.setLayoutParams(layoutParams);
            Glide.with(context)
                    .load(goodsListEntity.getGoodsImg())
                    .apply(requestOptions)
                    .error(R.mipmap.img_goods_list_error)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewHolder.item_goods_list_big_img_icon);
            // Drops everything up to and including the first dash, then shows any remaining dashes
            // as separators. For example, "A-B-C" becomes "B | C". Text without a dash is shown
            // as-is, and a null or empty value shows "---".
            String simpleMessage = goodsListEntity.getSimpleMessage();
            if (!TextUtils.isEmpty(simpleMessage)) {
                if (simpleMessage.contains("-")) {
                    String tag = simpleMessage.substring(simpleMessage.indexOf("-") + 1, simpleMessage.length());
                    String newTag = tag.replace("-"," | ");
                    viewHolder.item_goods_list_big_img_game_name.setText(newTag);
                } else {
                    viewHolder.item_goods_list_big_img_game_name.setText(simpleMessage);
                }
            } else {
                viewHolder.item_goods_list_big_img_game_name.setText("---");
            }
            // Each label is followed by one space, so ["A","B"] displays as "A B ". The view is
            // hidden for a null or empty list.
            if (goodsListEntity.getSellingPointLabels() != null && goodsListEntity.getSellingPointLabels().size() > 0) {
                viewHolder.item_goods_selling.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                for (String labelName : goodsListEntity.getSellingPointLabels()) {
                    sb.append(labelName + " ");
                }
                viewHolder.item_goods_selling.setText(sb.toString());
            }else {
                viewHolder.item_goods_selling.setVisibility(View.GONE);
            }


            // The price-cut badge needs a non-empty original price that is strictly higher than
            // the current price, plus either no price-update time or one that is at most 72 hours
            // old. Otherwise the badge is hidden.
            if (!TextUtils.isEmpty(goodsListEntity.getOriginalPrice())) {
                // Both strings must parse as numbers. A non-numeric or null price throws here,
                // because nothing in this method catches the exception.
                if(Double.parseDouble(goodsListEntity.getPrice()) < Double.parseDouble(goodsListEntity.getOriginalPrice())){
                    // With no recorded update time, a lower price shows the badge with no time
                    // limit.
                    if (TextUtils.isEmpty(goodsListEntity.getPriceUpdateTime())){
                        viewHolder.goods_big_cut_price_rela.setVisibility(View.VISIBLE);
                        // BigDecimal subtraction avoids binary rounding. For example, original
                        // "100.00" minus price "80.5" gives 19.50, which is then formatted by
                        // AmountUtils.
                        BigDecimal result = new BigDecimal(goodsListEntity.getOriginalPrice()).subtract(new BigDecimal(goodsListEntity.getPrice()));
                        viewHolder.tv_goods_details_reduction.setText("已降价￥" + AmountUtils.getAmount(result.toString()));
                    }else {
                        // isMoreThan72Hours returns false when the time cannot be parsed, so a
                        // malformed time still shows the badge.
                        if (isMoreThan72Hours(goodsListEntity.getPriceUpdateTime())){
                            viewHolder.goods_big_cut_price_rela.setVisibility(View.GONE);
                        }else {
                            viewHolder.goods_big_cut_price_rela.setVisibility(View.VISIBLE);
                            BigDecimal result = new BigDecimal(goodsListEntity.getOriginalPrice()).subtract(new BigDecimal(goodsListEntity.getPrice()));
                            viewHolder.tv_goods_details_reduction.setText("已降价￥" + AmountUtils.getAmount(result.toString()));
                        }
                    }
                }else {
                    viewHolder.goods_big_cut_price_rela.setVisibility(View.GONE);
                }

            } else {
                viewHolder.goods_big_cut_price_rela.setVisibility(View.GONE);
            }



            // The price string goes through AmountUtils even when the cut-price branch did not
            // parse it.
            viewHolder.item_goods_list_big_img_price.setText(AmountUtils.getAmount(goodsListEntity.getPrice()));
            // The title may carry HTML markup, which fromHtml renders. A null or empty title
            // becomes an empty string first.
            viewHolder.item_goods_list_big_img_title.setText(Html.fromHtml(StringUtils.isEmpty(goodsListEntity.getTitle()) ? "" : goodsListEntity.getTitle()));


            if (goodsListEntity.isConfidenceBuy()) {
                viewHolder.item_goods_list_big_img_relieved_label.setVisibility(View.VISIBLE);
                viewHolder.item_goods_list_big_tag_secure.setVisibility(View.VISIBLE);
            } else {
                viewHolder.item_goods_list_big_img_relieved_label.setVisibility(View.GONE);
                viewHolder.item_goods_list_big_tag_secure.setVisibility(View.GONE);
            }
            // Exactly one of the two compensate images is visible for any entry.
            if (goodsListEntity.isCompensation()) {
                viewHolder.item_goods_list_big_img_compensate_label.setVisibility(View.VISIBLE);
                viewHolder.item_goods_list_big_img_compensate_label2.setVisibility(View.GONE);
            } else {
                viewHolder.item_goods_list_big_img_compensate_label.setVisibility(View.GONE);
                viewHolder.item_goods_list_big_img_compensate_label2.setVisibility(View.VISIBLE);
            }
            if (goodsListEntity.isTop()) {
                viewHolder.item_goods_list_big_img_top_label.setVisibility(View.VISIBLE);
            } else {
                viewHolder.item_goods_list_big_img_top_label.setVisibility(View.GONE);
            }
            // The connect tag is shown only when the entity has a non-empty goodsUnionNo.
            if (TextUtils.isEmpty(goodsListEntity.getGoodsUnionNo())) {
                viewHolder.item_goods_list_little_img_tag_connect.setVisibility(View.GONE);

            } else {
                viewHolder.item_goods_list_little_img_tag_connect.setVisibility(View.VISIBLE);

            }
            long hots = goodsListEntity.getHots();
            viewHolder.item_goods_list_big_hot.setText(hots + "");
            // The on-stand time string is converted to a timestamp, and DateUtils then turns it
            // into a relative description. An empty value clears the text so recycled rows do not
            // show stale times.
            if(!TextUtils.isEmpty(goodsListEntity.getOnStandTime())){
                long time = DateUtils.dateTostamp(goodsListEntity.getOnStandTime());
                viewHolder.item_goods_list_big_time.setText(DateUtils.getTimeDescription(time));
            }else {
                viewHolder.item_goods_list_big_time.setText("");
            }
            // The lambda captures position and goodsListEntity from this bind. It runs in this
            // order: the optional item callback, then the tracking event, then navigation.
            viewHolder.item_goods_list_big_img_layout.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

                Map<String,Object> extra = new HashMap<>();
                extra.put("goodsNo",goodsListEntity.getGoodsNo());
                // click_rank is the adapter position, not the goods index, so with a banner
                // present the first goods row reports 1.
                extra.put("click_rank",position);
                ClickEventTracker.trackClickEvent(v,"GoodsListActivity",extra);

                // Only the big-image row forwards searchWords to the detail page.
                ARouter.getInstance().build("/goods/GoodsDetails")
                        .withLong("gameId", goodsListEntity.getGameId())
                        .withString("goodsNo", goodsListEntity.getGoodsNo())
                        .withString("searchWords", searchWords)
                        .withString("moduleId", module_id)
                        .withString("click_location","游戏装修页")
                        .navigation();
            });
            return;
        }

        // Any holder that is not a banner, feedback or big-image holder is assumed to be a
        // little-image holder. onCreateViewHolder only produces these four kinds.
        GoodsListEntity goodsListEntity = goodsLists.get(goodsIndex);
        LittleImageViewHolder viewHolder = (LittleImageViewHolder) holder;
        // Strips any query string before restyling the URL. Only an index above 0 counts, so a URL
        // that starts with "?" is left unchanged.
        String goodsImg = goodsListEntity.getGoodsImg();
        if (!TextUtils.isEmpty(goodsImg)) {
            int index = goodsImg.indexOf("?");
            if (index > 0) {
                goodsImg = goodsImg.substring(0, index);
            }
        }
        // For example, "a.jpg?w=1" becomes "a.jpg" and then "a.jpg?x-oss-process=style/square"
        // when isPZOssUrl accepts it.
        if (PanZhiUtils.isPZOssUrl(goodsImg)){
            goodsImg = goodsImg + "?x-oss-process=style/square";
        }

        // Uses img_load_error on failure, unlike the big layout, which uses the same mipmap as its
        // placeholder.
        Glide.with(context)
                .load(goodsImg)
                .apply(requestOptions)
                .error(R.drawable.img_load_error)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.item_goods_list_little_img_icon);
        String simpleMessage = goodsListEntity.getSimpleMessage();
        if (!TextUtils.isEmpty(simpleMessage)) {
            if (simpleMessage.contains("-")) {
                String tag = simpleMessage.substring(simpleMessage.indexOf("-") + 1, simpleMessage.length());
                String newTag = tag.replace("-"," | ");
                viewHolder.item_goods_list_little_img_game_name.setText(newTag);
            } else {
                viewHolder.item_goods_list_little_img_game_name.setText(simpleMessage);
            }
        } else {
            viewHolder.item_goods_list_little_img_game_name.setText("---");
        }
        if (TextUtils.isEmpty(goodsListEntity.getGoodsUnionNo())) {
            viewHolder.item_goods_list_little_img_tag_connect.setVisibility(View.GONE);
        } else {
            viewHolder.item_goods_list_little_img_tag_connect.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(goodsListEntity.getOriginalPrice())) {
            if(Double.parseDouble(goodsListEntity.getPrice()) < Double.parseDouble(goodsListEntity.getOriginalPrice())){
                // Same badge rules as the big layout: a lower price, then either no update time or
                // one within 72 hours.
                if (StringUtils.isEmpty(goodsListEntity.getPriceUpdateTime())){
                    viewHolder.goods_little_cut_price_rela.setVisibility(View.VISIBLE);
                    BigDecimal result = new BigDecimal(goodsListEntity.getOriginalPrice()).subtract(new BigDecimal(goodsListEntity.getPrice()));
                    viewHolder.tv_goods_details_reduction.setText("已降价￥" + AmountUtils.getAmount(result.toString()));
                }else {
                    if (isMoreThan72Hours(goodsListEntity.getPriceUpdateTime())){
                        viewHolder.goods_little_cut_price_rela.setVisibility(View.GONE);
                    }else {
                        viewHolder.goods_little_cut_price_rela.setVisibility(View.VISIBLE);
                        BigDecimal result = new BigDecimal(goodsListEntity.getOriginalPrice()).subtract(new BigDecimal(goodsListEntity.getPrice()));
                        viewHolder.tv_goods_details_reduction.setText("已降价￥" + AmountUtils.getAmount(result.toString()));
                    }
                }
            }else {
                viewHolder.goods_little_cut_price_rela.setVisibility(View.GONE);
            }
        } else {
            viewHolder.goods_little_cut_price_rela.setVisibility(View.GONE);
        }
        viewHolder.item_goods_list_little_img_price.setText(AmountUtils.getAmount(goodsListEntity.getPrice()));
        // An empty title is cleared explicitly so a recycled row does not keep the previous title.
        if (StringUtils.isNotEmpty(goodsListEntity.getTitle())) {
            viewHolder.item_goods_list_little_img_title.setText(Html.fromHtml(goodsListEntity.getTitle()));
        } else {
            viewHolder.item_goods_list_little_img_title.setText("");
        }

        if (goodsListEntity.isConfidenceBuy()) {
            viewHolder.item_goods_list_little_img_relieved_label.setVisibility(View.VISIBLE);
            viewHolder.item_goods_list_little_tag_secure.setVisibility(View.VISIBLE);
        } else {
            viewHolder.item_goods_list_little_img_relieved_label.setVisibility(View.GONE);
            viewHolder.item_goods_list_little_tag_secure.setVisibility(View.GONE);
        }
        if (goodsListEntity.isCompensation()) {
            viewHolder.item_goods_list_little_img_compensate_label.setVisibility(View.VISIBLE);
            viewHolder.item_goods_list_little_img_compensate_label2.setVisibility(View.GONE);
        } else {
            viewHolder.item_goods_list_little_img_compensate_label.setVisibility(View.GONE);
            viewHolder.item_goods_list_little_img_compensate_label2.setVisibility(View.VISIBLE);
        }
        if (goodsListEntity.isTop()) {
            viewHolder.item_goods_list_little_img_top_label.setVisibility(View.VISIBLE);
        } else {
            viewHolder.item_goods_list_little_img_top_label.setVisibility(View.GONE);
        }


        long hots = goodsListEntity.getHots();
        viewHolder.item_goods_list_little_img_count_hot.setText(hots + "");
        if(!StringUtils.isEmpty(goodsListEntity.getOnStandTime())){
            long time = DateUtils.dateTostamp(goodsListEntity.getOnStandTime());
            viewHolder.item_goods_list_little_time.setText(DateUtils.getTimeDescription(time));
        }else {
            viewHolder.item_goods_list_little_time.setText("");
        }
        // Mirrors the big-image click, except that searchWords is not passed to the detail page.
        viewHolder.item_goods_list_little_img_layout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
            Map<String,Object> extra = new HashMap<>();
            extra.put("goodsNo",goodsListEntity.getGoodsNo());
            extra.put("click_rank",position);
            ClickEventTracker.trackClickEvent(v,"GoodsListActivity",extra);

            ARouter.getInstance().build("/goods/GoodsDetails")
                    .withLong("gameId", goodsListEntity.getGameId())
                    .withString("goodsNo", goodsListEntity.getGoodsNo())
                    .withString("moduleId", module_id)
                    .withString("click_location","游戏装修页").navigation();
        });
    }


    /**
     * Returns true only when filledTime parses as "yyyy-MM-dd HH:mm:ss" and lies more than 72
     * hours before now. A future time gives a negative difference and returns false.
     */
    private boolean isMoreThan72Hours(String filledTime) {
        // A new formatter is created on every call. SimpleDateFormat keeps mutable parse state and
        // is not safe to share across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // 解析填充时间
            Date filledDate = simpleDateFormat.parse(filledTime);
            // 获取当前时间
            Date currentDate = new Date();
            // 计算时间差（毫秒）
            long timeDiff = currentDate.getTime() - filledDate.getTime();
            // 判断时间差是否大于72小时（259200000毫秒）
            return timeDiff > 259200000;
        } catch (Exception e) {
        }
        // Reached on any parse failure or null input, which the badge logic treats as "still
        // recent".
        return false;
    }


    /**
     * Returns -1 for the banner row, -2 for a feedback entry, and the position itself for every
     * other goods row. onCreateViewHolder therefore treats any value other than -1 and -2 as a
     * goods layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (banners != null && banners.size() > 0) {
                return -1;
            }else {
                // With no banners, position 0 is goods entry 0. getItemCount returns 0 when
                // goodsLists is null or empty, so this is reached only with at least one entry.
                if (goodsLists.get(position).isFeedbackOnOpinions()){
                    return -2;
                }
            }
        } else {
            if (banners != null && banners.size() > 0) {
                // Applies the same one-row banner offset that onBindViewHolder uses.
                if (goodsLists.get(position - 1).isFeedbackOnOpinions()){
                    return -2;
                }
            }else {
                if (goodsLists.get(position).isFeedbackOnOpinions()){
                    return -2;
                }
            }
        }

        // Each plain goods row gets a distinct type equal to its position, so holders are reused
        // only between rows that report the same number.
        return position;
    }

    /**
     * Counts one banner row plus the goods entries. For example, 3 banners and 10 goods give 11,
     * banners with no goods give 1, and no banners with no goods give 0.
     */
    @Override
    public int getItemCount() {
        if (banners == null || banners.size() == 0) {
            if (goodsLists == null || goodsLists.size() == 0) {
                return 0;
            } else {
                return goodsLists.size();
            }
        } else {
            if (goodsLists == null || goodsLists.size() == 0) {
                return 1;
            } else {
                return goodsLists.size() + 1;
            }
        }
    }

    /**
     * Clearing the Glide target cancels any pending load and releases the bitmap, so a reused
     * holder does not briefly show the old image.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BigImageViewHolder) {
            ShapeableImageView iv = ((BigImageViewHolder) holder).item_goods_list_big_img_icon;
            if (iv != null) {
                try {
                    // Glide.with can throw when the context belongs to a destroyed activity. The
                    // exception is swallowed so that recycling continues.
                    Glide.with(context).clear(iv);
                } catch (Exception e) {

                }
            }
        } else if (holder instanceof LittleImageViewHolder) {
            ShapeableImageView iv = ((LittleImageViewHolder) holder).item_goods_list_little_img_icon;
            if (iv != null) {
                try {
                    Glide.with(context).clear(iv);
                } catch (Exception e) {

                }
            }
        }
    }


    /**
     * banner点击监听
     */
    BannerViewAdapter.OnClickBannerItemListener bannerItemListener = (position, view) -> {
        // The carousel position indexes banners directly, because initBanner builds the image list
        // in the same order.
        GoodsListBannerEntity bannerEntity = banners.get(position);
        // The content description is set on the clicked view before it is passed to the tracker.
        view.setContentDescription("商品列表页-banner");
        ClickEventTracker.trackClickEvent(view,"GoodsListActivity",null);
        // Switching on a null jump type throws a NullPointerException. Unknown types fall through
        // to default and do nothing.
        switch (bannerEntity.getJumpType()) {
            case "GOODS_LIST":
                long l = bannerEntity.getGameId();
                ARouter.getInstance().build("/goods/GoodsList").
                        withLong("gameId", l).navigation();
                break;
            case "GOODS_DETAIL":
                ARouter.getInstance().build("/goods/GoodsDetails")
                        .withLong("gameId", bannerEntity.getGameId())
                        .withString("goodsNo", bannerEntity.getJumpAddr())
                        .withString("click_location","游戏装修页").navigation();
                break;
            case "APP_H5":
                // APP_H5 passes the banner name as the page title, while OUT_LINK calls the same
                // helper with an empty title.
                OutLinkUtils.jumpInSide(context, StringUtils.isEmpty(bannerEntity.getJumpAddr()) ? "" : bannerEntity.getJumpAddr(),
                        StringUtils.isEmpty(bannerEntity.getName()) ? "" : bannerEntity.getName());
                break;
            case "OUT_LINK":
                OutLinkUtils.jumpInSide(context, StringUtils.isEmpty(bannerEntity.getJumpAddr()) ? "" : bannerEntity.getJumpAddr(),
                        "");
                break;
            case "BUSINESS_ARTICLE":
                ARouter.getInstance().build("/other/WebArticleInfo").
                        withLong("id", bannerEntity.getArticleId()).navigation();
                break;
            // Logged-in users go straight to the activity link. Otherwise a toast appears and the
            // login screen receives the link and name, with null values replaced by empty strings.
            case "FKHD":
                if (PanZhiUtils.isLogin()){
                    OutLinkUtils.fkJumpInSide(StringUtils.isEmpty(bannerEntity.getJumpAddr()) ? "" : bannerEntity.getJumpAddr(),
                            StringUtils.isEmpty(bannerEntity.getName()) ? "" : bannerEntity.getName());
                }else {
                    Toaster.showShort("请先登录");
                    ARouter.getInstance().build("/sign/Login")
                            .withString("activityLink", StringUtils.isEmpty(bannerEntity.getJumpAddr()) ? "" : bannerEntity.getJumpAddr())
                            .withString("activityLinkName", !StringUtils.isEmpty(bannerEntity.getName()) ? bannerEntity.getName() : "")
                            .navigation();
                }

                break;
            default:
                break;
        }
    };

    /**
     * Holds the view binding so the bind step can reach the feedback text view.
     */
    static class OpinionAndComplaintViewHolder extends RecyclerView.ViewHolder {
        ItemProblemFeedbackBinding mBinding;
        public OpinionAndComplaintViewHolder(ItemProblemFeedbackBinding itemView) {
            super(itemView.getRoot());
            this.mBinding = itemView;
        }
    }

    /**
     * Looks up every view of the big layout once, at creation, so binding does no view searches.
     */
    class BigImageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_goods_list_big_img_layout;
        private ShapeableImageView item_goods_list_big_img_icon;
        private TextView item_goods_list_big_img_game_name;
        private TextView item_goods_list_big_img_price;
        private TextView item_goods_list_big_img_title;
        private TextView item_goods_list_big_hot;
        private ImageView item_goods_list_big_img_top_label;
        private ImageView item_goods_list_big_img_compensate_label;
        private ImageView item_goods_list_big_img_compensate_label2;
        private ImageView item_goods_list_big_img_relieved_label;
        private ImageView item_goods_list_big_tag_secure;
        private TextView item_goods_list_big_time;
        private RelativeLayout goods_big_cut_price_rela;
        private TextView tv_goods_details_reduction;
        private TextView item_goods_selling;
        private ImageView item_goods_list_little_img_tag_connect;

        public BigImageViewHolder(View itemView) {
            super(itemView);
            item_goods_list_big_img_layout = itemView.findViewById(R.id.item_goods_list_big_img_layout);
            item_goods_list_big_img_icon = itemView.findViewById(R.id.item_goods_list_big_img_icon);
            item_goods_list_big_img_game_name = itemView.findViewById(R.id.item_goods_list_big_img_game_name);
            item_goods_list_big_img_price = itemView.findViewById(R.id.item_goods_list_big_img_price);
            item_goods_list_big_img_title = itemView.findViewById(R.id.item_goods_list_big_img_title);
            item_goods_list_big_hot = itemView.findViewById(R.id.item_goods_list_big_hot);
            item_goods_list_big_img_top_label = itemView.findViewById(R.id.item_goods_list_big_img_top_label);
            item_goods_list_big_img_compensate_label = itemView.findViewById(R.id.item_goods_list_big_img_compensate_label);
            item_goods_list_big_img_compensate_label2 = itemView.findViewById(R.id.item_goods_list_big_img_compensate_label2);
            item_goods_list_big_img_relieved_label = itemView.findViewById(R.id.item_goods_list_big_img_relieved_label);
            item_goods_list_big_tag_secure = itemView.findViewById(R.id.item_goods_list_big_tag_secure);
            item_goods_list_big_time = itemView.findViewById(R.id.item_goods_list_big_time);
            goods_big_cut_price_rela = itemView.findViewById(R.id.goods_big_cut_price_rela);
            tv_goods_details_reduction = itemView.findViewById(R.id.tv_goods_details_reduction);
            item_goods_selling = itemView.findViewById(R.id.item_goods_selling);
            item_goods_list_little_img_tag_connect = itemView.findViewById(R.id.item_goods_list_little_img_tag_connect);
        }
    }

    /**
     * Caches the little layout's views. ll_goods_details_area is looked up here but not used in
     * the bind code above.
     */
    class LittleImageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_goods_list_little_img_layout;
        private ShapeableImageView item_goods_list_little_img_icon;
        private TextView item_goods_list_little_img_title;
        private ImageView item_goods_list_little_img_top_label;
        private ImageView item_goods_list_little_img_compensate_label;
        private ImageView item_goods_list_little_img_compensate_label2;
        private TextView item_goods_list_little_img_price;
        private TextView item_goods_list_little_img_count_hot;
        private TextView item_goods_list_little_img_game_name;
        private ImageView item_goods_list_little_img_relieved_label;
        private ImageView item_goods_list_little_tag_secure;
        private RelativeLayout goods_little_cut_price_rela;
        private TextView tv_goods_details_reduction;
        private TextView item_goods_list_little_time;
        private LinearLayoutCompat ll_goods_details_area;
        private ImageView item_goods_list_little_img_tag_connect;

        public LittleImageViewHolder(View itemView) {
            super(itemView);
            item_goods_list_little_img_layout = itemView.findViewById(R.id.item_goods_list_little_img_layout);
            item_goods_list_little_img_icon = itemView.findViewById(R.id.item_goods_list_little_img_icon);
            item_goods_list_little_img_title = itemView.findViewById(R.id.item_goods_list_little_img_title);
            item_goods_list_little_img_top_label = itemView.findViewById(R.id.item_goods_list_little_img_top_label);
            item_goods_list_little_img_compensate_label = itemView.findViewById(R.id.item_goods_list_little_img_compensate_label);
            item_goods_list_little_img_compensate_label2 = itemView.findViewById(R.id.item_goods_list_little_img_compensate_label2);
            item_goods_list_little_img_price = itemView.findViewById(R.id.item_goods_list_little_img_price);
            item_goods_list_little_img_game_name = itemView.findViewById(R.id.item_goods_list_little_img_game_name);
            item_goods_list_little_img_count_hot = itemView.findViewById(R.id.item_goods_list_little_img_count_hot);
            item_goods_list_little_img_relieved_label = itemView.findViewById(R.id.item_goods_list_little_img_relieved_label);
            item_goods_list_little_tag_secure = itemView.findViewById(R.id.item_goods_list_little_tag_secure);
            goods_little_cut_price_rela = itemView.findViewById(R.id.goods_little_cut_price_rela);
            tv_goods_details_reduction = itemView.findViewById(R.id.tv_goods_details_reduction);
            item_goods_list_little_time = itemView.findViewById(R.id.item_goods_list_little_time);
            ll_goods_details_area = itemView.findViewById(R.id.ll_goods_details_area);
            item_goods_list_little_img_tag_connect = itemView.findViewById(R.id.item_goods_list_little_img_tag_connect);
        }
    }

    /**
     * The single banner row's holder; its BannerView is reconfigured on each bind.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        private BannerView item_goods_banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            item_goods_banner = itemView.findViewById(R.id.item_goods_banner);
        }
    }

    /**
     * Configures the carousel from the current banners list. The caller only reaches this when
     * banners is non-empty.
     */
    private void initBanner(BannerView bannerView) {
        // 设置动画时长【转场时长】
        bannerView.setAnimationDurtion(500);
        // Autoplay and the indicator dots apply only with two or more banners. A single banner
        // gets a delay of 0 and no hint view.
        if (banners.size() > 1) {
            // 轮播延时时间
            bannerView.setPlayDelay(5000);
            // 设置底部点
            ColorPointHintView colorPointHintView = new ColorPointHintView(context, Color.WHITE, Color.WHITE);
            bannerView.setHintView(colorPointHintView);
        } else {
            // 不轮播
            bannerView.setPlayDelay(0);
            bannerView.setHintView(null);
        }
        // 设置播放项目
        List<String> resourceList = new ArrayList<>();
        // Builds image URLs in list order, which keeps carousel positions aligned with banners for
        // the click listener.
        for (GoodsListBannerEntity banner : banners) {
            resourceList.add(banner.getMobileImage());
        }
        // A fresh adapter is created on every bind, wired to the shared bannerItemListener field.
        BannerViewAdapter adapter = new BannerViewAdapter(bannerView);
        adapter.resource(resourceList);      // 设置数据源
        adapter.rounded(10);                 // 设置圆角
        adapter.scaleType(ImageView.ScaleType.CENTER_CROP);
        adapter.listener(bannerItemListener);   // item点击事件

        // 设置适配器
        bannerView.setAdapter(adapter);
        // Forces the inner ViewPager to redraw with the newly assigned data.
        bannerView.getViewPager().getAdapter().notifyDataSetChanged();
    }


    /**
     * Clamps a TextView to one line when its text fits on one line, and to two lines otherwise. It
     * checks this on every pre-draw pass because the listener is never removed.
     */
    public static void setTextViewLine(final TextView tv) {
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // getLineCount is only meaningful after layout, which is why the check runs in
                // onPreDraw rather than immediately.
                if (tv.getLineCount() == 1){
                    tv.setLines(1);
                }else {
                    tv.setLines(2);
                }
                // Returning true lets the current draw proceed.
                return true;
            }
        });

    }


    /**
     * Called by the feedback row's click handler; null means taps on that row are ignored.
     */
    private FeedbackOnOpinionsItemListener listener;


    /**
     * Despite its name, this stores the feedback-row listener, not a banner listener.
     */
    public void setOnClickBannerItemListener(FeedbackOnOpinionsItemListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the adapter position of a tapped goods row, including the banner offset.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Checked for null inside both goods click lambdas, so leaving it unset only skips the
     * callback.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
