/*
 * Binds auction goods into list cards. Each bind does the following in order: it sizes the picture
 * to a fixed ratio of the screen width and loads it through Glide with shared request options. It
 * then toggles badges from the entity's flags, builds two-colour counter texts, and finally lets
 * the auction status rewrite the time, price label, background and visibility. The status block
 * runs after the bid and join counters, so the waiting state can hide them again. onViewRecycled
 * cancels image loads. setData replaces the items and addData appends them, both treating null as
 * empty. Taps forward the bound entity to the listener.
 */
package com.evsatro.auction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.auction.R;
import com.evsatro.auction.bean.AuctionGoodsListEntity;
import com.evsatro.auction.databinding.ItemAuctionGoodsBinding;
import com.evsatro.auction.utils.AuctionUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：拍品列表适配器
 */
public class GoodsListAuctionAdapter extends RecyclerView.Adapter<GoodsListAuctionAdapter.GoodsListViewHolder> {

    /**
     * This one list object is kept for the adapter's life and is only cleared and refilled in
     * place by setData and addData.
     */
    private List<AuctionGoodsListEntity> mData = new ArrayList<>();
    /**
     * Used as the Glide context; when it is null, binding skips the image load entirely.
     */
    private  Context mContext;

    public GoodsListAuctionAdapter(Context context){
        this.mContext = context;
        // requestOptions has no initializer, so each adapter builds its options here. They decode
        // images as RGB_565 (2 bytes per pixel instead of 4), show the error image as a
        // placeholder while loading, and cache both original and transformed data on disk.
        if (requestOptions == null) {
            requestOptions = new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.img_goods_list_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
    }

    private RequestOptions requestOptions;

    @NonNull
    @Override
    public GoodsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsListViewHolder(ItemAuctionGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListViewHolder holder, final int position) {
        final AuctionGoodsListEntity entity = mData.get(position);
        //图片动态高度显示
        ViewGroup.LayoutParams layoutParams = holder.binding.ivGoods.getLayoutParams();
        // The width is the screen minus 32dp of margins, and the height is 0.5625 (9/16) of it.
        // For example, a 1080px screen at density 3 gives (1080 - 96) * 0.5625 = 553.5, which is
        // truncated to 553px.
        layoutParams.height = (int) ((ScreenUtils.getPhoneWidthPixels() - ConvertUtils.dp2px(32.0F)) * 0.5625);
        holder.binding.ivGoods.setLayoutParams(layoutParams);

        if(mContext!=null){
            // The same error image is used as both placeholder and failure image, and the
            // cross-fade animates the switch to the loaded picture.
            Glide.with(mContext)
                    .load(entity.getGoodsImg())
                    .apply(requestOptions)
                    .error(R.mipmap.img_goods_list_error)
                    .transition(DrawableTransitionOptions.withCrossFade())//渐变效果
                    .into(holder.binding.ivGoods);
        }

        //是否置顶,true:置顶
        if (entity.isTop()) {
            // Every badge is explicitly set visible or gone on each bind, so a recycled card never
            // keeps a badge from a previous item.
            holder.binding.itemGoodsListBigImgTopLabel.setVisibility(View.VISIBLE);
        }else{
            holder.binding.itemGoodsListBigImgTopLabel.setVisibility(View.GONE);
        }

        //跟卖标签,不显示
        holder.binding.itemGoodsListLittleImgTagConnect.setVisibility(View.GONE);
        //剩余的资金进行补偿,true:补偿
        if (entity.isCompensation()) {
            // Exactly one of the two compensation labels is visible for any item.
            holder.binding.itemGoodsListBigImgCompensateLabel.setVisibility(View.VISIBLE);
            holder.binding.itemGoodsListBigImgCompensateLabel2.setVisibility(View.GONE);
        }else{
            holder.binding.itemGoodsListBigImgCompensateLabel.setVisibility(View.GONE);
            holder.binding.itemGoodsListBigImgCompensateLabel2.setVisibility(View.VISIBLE);
        }
        //信任买,标签
        if (entity.isIsConfidenceBuy()) {
            holder.binding.itemGoodsListBigImgRelievedLabel.setVisibility(View.VISIBLE);
        }else{
            holder.binding.itemGoodsListBigImgRelievedLabel.setVisibility(View.GONE);
        }

        //刚上架
        if (!TextUtils.isEmpty(entity.getOnStandTime())) {
            //上架时间
            holder.binding.itemGoodsListBigTime.setText(DateUtils.getTimeDescription(DateUtils.dateTostamp(entity.getOnStandTime())));
        } else {
            // Cleared rather than left alone so a recycled card does not show another item's time.
            holder.binding.itemGoodsListBigTime.setText("");
        }
        //标题
        holder.binding.tvTitle.setText(Html.fromHtml((StringUtils.isNotEmpty(entity.getTitle()) ? entity.getTitle() : "")));

        String placementInformation = entity.getSimpleMessage();
        if (!TextUtils.isEmpty(placementInformation)) {
            //去掉第一段,其余各段以" | "分隔
            if(placementInformation.contains("-")){
                // Drops everything up to and including the first dash, then turns the remaining
                // dashes into separators. For example, "A-B-C" becomes "B-C", which is shown as "B
                // | C".
                String intercept = placementInformation.substring(placementInformation.indexOf("-") + 1, placementInformation.length());
                String replace = intercept.replace("-", " | ");
                holder.binding.tvRegionalServers.setText(replace);
            }else{
                holder.binding.tvRegionalServers.setText(placementInformation);
            }
        } else {
            // A placeholder dash line is shown when there is no message.
            holder.binding.tvRegionalServers.setText("---");
        }

        //围观次数
        SpannableString mSpannableString = new SpannableString(entity.getViewNum() + "人围观");
        // The digits get the first colour and the suffix the second. For example, a view count of
        // 12 gives "12人围观"; characters 0–2 take the first colour and characters 2–5 take the
        // second.
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, String.valueOf(entity.getViewNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), String.valueOf(entity.getViewNum()).length(), mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.binding.tvOnlookersNumber.setText(mSpannableString);

        //出价次数
        if (entity.getBidNum() > 0) {
            holder.binding.tvBidNumber.setVisibility(View.VISIBLE);
            SpannableString mSpannableStringBmber = new SpannableString(entity.getBidNum() + "次出价");
            mSpannableStringBmber.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, String.valueOf(entity.getBidNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableStringBmber.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), String.valueOf(entity.getBidNum()).length(), mSpannableStringBmber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.tvBidNumber.setText(mSpannableStringBmber);
        } else {
            holder.binding.tvBidNumber.setVisibility(View.GONE);
        }
        //参与人数
        if (entity.getJoinNum() > 0) {
            holder.binding.tvParticipationNumber.setVisibility(View.VISIBLE);
            SpannableString mSpannableStringNumber = new SpannableString(entity.getJoinNum() + "人参拍");
            mSpannableStringNumber.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, String.valueOf(entity.getJoinNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableStringNumber.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), String.valueOf(entity.getJoinNum()).length(), mSpannableStringNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.tvParticipationNumber.setText(mSpannableStringNumber);
        } else {
            holder.binding.tvParticipationNumber.setVisibility(View.GONE);
        }
        //原价
        holder.binding.tvHistoricalPrices.setText(("原价¥" + AuctionUtils.getInstance().getPrice(entity.getPrice())));
        // OR adds strike-through while keeping the other paint flags, and repeating it on every
        // bind has no further effect.
        holder.binding.tvHistoricalPrices.setPaintFlags(holder.binding.tvHistoricalPrices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //最多省
        holder.binding.tvSaveMoney.setText(("最多可省" + AuctionUtils.getInstance().getPrice(entity.getPreferentialPrice())));
        //拍卖状态(等待、进行中、成功、失败)
        if (StringUtils.isNotEmpty(entity.getAuctionStatus())) {
                // A status not matched below leaves the time, price and visibility views as the
                // previous bind left them.
                switch (entity.getAuctionStatus()) {
                    case "WAITING":
                        // The waiting state hides the bid and participant counters even when the
                        // counts above made them visible.
                        holder.binding.tvBidNumber.setVisibility(View.GONE);
                        holder.binding.tvParticipationNumber.setVisibility(View.GONE);
                        holder.binding.clTitleOngoing.setVisibility(View.GONE);
                        holder.binding.ivTimeTip.setImageResource(R.mipmap.the_auction_coming_soon);
                        holder.binding.tvPresentationTime.setVisibility(View.VISIBLE);
                        holder.binding.tvPresentationTime.setTextColor(Color.parseColor("#333333"));
                        // Shows the formatted start time followed by a start suffix, and the price
                        // shown is the starting price.
                        holder.binding.tvPresentationTime.setText(AuctionUtils.getInstance().formatDateString(entity.getStartTime())+ "开始");
                        holder.binding.tvSaveMoney.setVisibility(View.VISIBLE);
                        holder.binding.ivSanjiao.setVisibility(View.VISIBLE);
                        holder.binding.viewPrice.setBackgroundResource(R.drawable.style_item_price_bg);
                        holder.binding.ivLookers.setImageResource(R.mipmap.you_can_go_and_watch);
                        holder.binding.tvStartingBid.setText("起拍价");
                        holder.binding.tvCurrentPrice.setText(AuctionUtils.getInstance().getPrice(entity.getStartPrice()));
                        break;
                    case "UNDER_WAY":
                            // Only the ongoing state shows the hours, minutes and seconds block
                            // and hides the single time line.
                            holder.binding.tvPresentationTime.setVisibility(View.GONE);
                            holder.binding.clTitleOngoing.setVisibility(View.VISIBLE);
                            if (StringUtils.isNotEmpty(entity.getEndTime())) {
                                try {
                                    // The end time is turned into a timestamp and formatted as
                                    // HH:mm:ss in the device's default time zone. For example,
                                    // "14:05:09" splits into "14", "05" and "09". Any exception is
                                    // dropped, leaving the three fields with their earlier text.
                                    long remainingTime = DateUtils.dateToStamp(entity.getEndTime());
                                    Date date = new Date(remainingTime);
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                                    String[] endTime = simpleDateFormat.format(date).split(":");
                                    String hours = endTime[0];
                                    String minutes = endTime[1];
                                    String seconds = endTime[2];
                                    holder.binding.tvHours.setText(hours);
                                    holder.binding.tvMinutes.setText(minutes);
                                    holder.binding.tvSeconds.setText(seconds);
                                }catch (Exception ignored){}
                            }else{
                            // A missing end time shows all three fields as "00".
                            holder.binding.tvHours.setText("00");
                            holder.binding.tvMinutes.setText("00");
                            holder.binding.tvSeconds.setText("00");
                            }
                            holder.binding.ivTimeTip.setImageResource(R.mipmap.the_auction_is_ongoing);
                        holder.binding.tvSaveMoney.setVisibility(View.VISIBLE);
                        holder.binding.ivSanjiao.setVisibility(View.VISIBLE);
                        holder.binding.viewPrice.setBackgroundResource(R.drawable.style_item_price_bg);
                        holder.binding.ivLookers.setImageResource(R.mipmap.you_can_go_and_watch);
                        holder.binding.tvStartingBid.setText("当前价");
                        // An empty auction price is passed to getPrice as an empty string instead
                        // of null.
                        holder.binding.tvCurrentPrice.setText(AuctionUtils.getInstance().getPrice(StringUtils.isNotEmpty(entity.getAuctionPrice()) ? entity.getAuctionPrice() : ""));
                        break;
                    case "SUCCESS":
                        // Success and failure share the same ended style: grey time text with an
                        // end suffix, savings hidden, the second price background and a grey watch
                        // icon.
                        holder.binding.clTitleOngoing.setVisibility(View.GONE);
                        holder.binding.ivTimeTip.setImageResource(R.mipmap.the_auction_it_s_over);
                        holder.binding.tvPresentationTime.setVisibility(View.VISIBLE);
                        holder.binding.tvPresentationTime.setTextColor(Color.parseColor("#666666"));
                        holder.binding.tvPresentationTime.setText(AuctionUtils.getInstance().formatDateString(entity.getEndTime()) + "结束");
                        holder.binding.tvSaveMoney.setVisibility(View.GONE);
                        holder.binding.ivSanjiao.setVisibility(View.GONE);
                        holder.binding.viewPrice.setBackgroundResource(R.drawable.style_item_price_bg_tow);
                        holder.binding.ivLookers.setImageResource(R.mipmap.icon_watch_grey);
                        holder.binding.tvStartingBid.setText("成交价");
                        holder.binding.tvCurrentPrice.setText(AuctionUtils.getInstance().getPrice(StringUtils.isNotEmpty(entity.getAuctionPrice()) ? entity.getAuctionPrice() : ""));
                        break;
                    case "FAIL":
                        holder.binding.clTitleOngoing.setVisibility(View.GONE);
                        holder.binding.ivTimeTip.setImageResource(R.mipmap.the_auction_it_s_over);
                        holder.binding.tvPresentationTime.setVisibility(View.VISIBLE);
                        holder.binding.tvPresentationTime.setTextColor(Color.parseColor("#666666"));
                        holder.binding.tvPresentationTime.setText(AuctionUtils.getInstance().formatDateString(entity.getEndTime()) + "结束");
                        holder.binding.tvSaveMoney.setVisibility(View.GONE);
                        holder.binding.ivSanjiao.setVisibility(View.GONE);
                        holder.binding.viewPrice.setBackgroundResource(R.drawable.style_item_price_bg_tow);
                        holder.binding.ivLookers.setImageResource(R.mipmap.icon_watch_grey);
                        // Unlike success, a failed auction labels its price as the current price
                        // instead of the deal price.
                        holder.binding.tvStartingBid.setText("当前价");
                        holder.binding.tvCurrentPrice.setText(AuctionUtils.getInstance().getPrice(StringUtils.isNotEmpty(entity.getAuctionPrice()) ? entity.getAuctionPrice() : ""));
                        break;
                    default:
                        break;
                }
        }
        //item的点击事件
        holder.binding.getRoot().setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(entity);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull GoodsListViewHolder holder) {
        // Clearing the Glide request stops an unfinished load from later drawing into a view that
        // has been reused for another item; any exception raised while clearing is dropped.
        super.onViewRecycled(holder);
        if (holder.binding != null && holder.binding.ivGoods != null) {
            try{
                Glide.with(mContext).clear(holder.binding.ivGoods);
            }catch (Exception e){}
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    static class GoodsListViewHolder extends RecyclerView.ViewHolder {
        ItemAuctionGoodsBinding binding;
        public GoodsListViewHolder(ItemAuctionGoodsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AuctionGoodsListEntity entity);
    }

    public void setData(List<AuctionGoodsListEntity> list) {
        // A null list is treated as empty, so this call then simply clears the adapter.
        if(list==null){
            list = new ArrayList<>();
        }
        // Items are copied into the held list, so the caller may keep or change its own list
        // afterwards.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end. The whole list is notified rather than only the inserted range, so every
     * visible card is rebound.
     */
    public void addData(List<AuctionGoodsListEntity> list) {
        if(list==null){
            list = new ArrayList<>();
        }
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
