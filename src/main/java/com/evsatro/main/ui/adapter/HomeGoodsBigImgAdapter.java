/*
 * Binds home-page goods to large-image cards that show the image, game text, selling-point labels,
 * a price-drop badge, flag icons, the view count and how long ago the item was listed.
 * setGoodsLists replaces the adapter's own copy. Each bind resizes the image to 16:9 and sets
 * every view again, because rows are recycled. A tap on the card or on the image tracks a click
 * event with goodsNo and a 1-based rank, calls the optional listener, then routes to the goods
 * detail page. Whether the badge shows depends on isMoreThan72Hours.
 */
package com.evsatro.main.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.main.R;
import com.evsatro.main.entity.HomeGoodsListEntity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeGoodsBigImgAdapter extends RecyclerView.Adapter<HomeGoodsBigImgAdapter.BigImageViewHolder> {
    /**
     * The adapter's own copy, refilled by setGoodsLists. It is never reassigned.
     */
    private List<HomeGoodsListEntity> goodsLists = new ArrayList<>();
    private HomeGoodsBigImgAdapter.OnItemClickListener listener;
    /**
     * Sent as moduleId to the detail page on every click, and never changed.
     */
    private String module_id = "home_list";

    public void setGoodsLists(List<HomeGoodsListEntity> goodsLists) {
        this.goodsLists.clear();
        // Null or empty input leaves an empty list and zero rows.
        if (CollectionUtil.isNotEmpty(goodsLists)) {
            this.goodsLists.addAll(goodsLists);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    public BigImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_goods, parent, false);
        return new HomeGoodsBigImgAdapter.BigImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BigImageViewHolder holder,  final int position) {
        // Assumes position is inside goodsLists, which holds as long as getItemCount reads the
        // same list.
        HomeGoodsListEntity goodsList = goodsLists.get(position);

        ViewGroup.LayoutParams layoutParams = holder.item_goods_list_big_img_icon.getLayoutParams();
        // The image is 16:9 of the screen width minus 50dp. For example, a 1080px screen where
        // dp2px(50) is 150 gives (1080 - 150) * 0.5625 = 523.125, stored as 523px.
        int itemHeight = (int) ((ScreenUtils.getPhoneWidthPixels() - ConvertUtils. dp2px(50)) * (9 / 16f));
        layoutParams.height = itemHeight;
        holder.item_goods_list_big_img_icon.setLayoutParams(layoutParams);

        // The same drawable serves as placeholder and error image. DiskCacheStrategy.ALL caches
        // both the source and the transformed image.
        Glide.with(holder.itemView.getContext())
                .load(goodsList.getGoodsImg())
                .diskCacheStrategy (DiskCacheStrategy. ALL)
                .apply(new RequestOptions().placeholder(R.mipmap.img_goods_list_error).error(R.mipmap.img_goods_list_error))
                .error(R.mipmap.img_goods_list_error)
                .transition(DrawableTransitionOptions.withCrossFade ())
                .into(holder.item_goods_list_big_img_icon);

        String simpleMessage = goodsList.getSimpleMessage();
        if (!TextUtils.isEmpty(simpleMessage)){
            // Drops everything up to and including the first hyphen, then turns the remaining
            // hyphens into " | ". For example, "A-B-C" becomes "B | C".
            if (simpleMessage.contains("-")){
                String gameName = simpleMessage.substring(simpleMessage.indexOf("-") + 1, simpleMessage.length()).replace("-", " | ");
                holder.item_goods_list_big_img_game_name.setText(gameName);
            }else{
                holder.item_goods_list_big_img_game_name.setText(simpleMessage);
            }
        }else{
            // Empty or null text shows a fixed "---" placeholder.
            holder.item_goods_list_big_img_game_name.setText("---");
        }

        // 设置分割线的可见性
        if(position == goodsLists.size() - 1){
            // 如果是最后一项，隐藏分割线
            holder.item_goods_big_dividing_line.setVisibility(View.GONE);
        }else{
            // 否则正常显示分割线
            holder.item_goods_big_dividing_line.setVisibility(View.VISIBLE);
        }

        // 处理卡片大图上面标签的
        if (goodsList.getSellingPointLabels() != null && goodsList.getSellingPointLabels().size() > 0){
            // Every label is followed by a space. For example, ["a", "b"] shows as "a b ".
            holder.item_goods_selling.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            for (String str: goodsList.getSellingPointLabels()){
                buffer.append(str+" ");
            }
            holder.item_goods_selling.setText(buffer.toString());
        }else{
            // Hidden explicitly, so a recycled row does not keep another item's labels.
            holder.item_goods_selling.setVisibility(View.GONE);
        }

        // The badge needs an original price and a current price strictly lower than it. Both are
        // parsed with Double.parseDouble, so they are expected to be numeric strings.
        if (!TextUtils.isEmpty(goodsList.getOriginalPrice())) {
            if (Double.parseDouble(goodsList.getPrice()) < Double.parseDouble(goodsList.getOriginalPrice())) {
                // With no update time, the badge shows with no time limit.
                if (TextUtils.isEmpty(goodsList.getPriceUpdateTime())){
                    holder.goods_big_cut_price_rela.setVisibility(View.VISIBLE);
                    // BigDecimal gives an exact difference. For example, "100.00" minus "88.50" is
                    // 11.50, which AmountUtils then formats.
                    BigDecimal decimal = new BigDecimal(goodsList.getOriginalPrice()).subtract(new BigDecimal(goodsList.getPrice()));
                    holder.tv_goods_details_reduction.setText("已降价￥" + AmountUtils.getAmount(decimal.toString()));
                }else {
                    // 判断此时间和当前时间比之是否超过72小时
                    if(isMoreThan72Hours(goodsList.getPriceUpdateTime())){
                        // 如果超过72小时，则不显示降价区域
                        holder.goods_big_cut_price_rela.setVisibility(View.GONE);
                    }else {
                        // Reached when the update time is within 72 hours. It is also reached when
                        // the time cannot be parsed, because the helper then returns false.
                        holder.goods_big_cut_price_rela.setVisibility(View.VISIBLE);
                        BigDecimal decimal = new BigDecimal(goodsList.getOriginalPrice()).subtract(new BigDecimal(goodsList.getPrice()));
                        holder.tv_goods_details_reduction.setText("已降价￥" + AmountUtils.getAmount(decimal.toString()));
                    }
                }
            }else {
                holder.goods_big_cut_price_rela.setVisibility(View.GONE);
            }
        } else {
            holder.goods_big_cut_price_rela.setVisibility(View.GONE);
        }

        // The price is always shown through AmountUtils, whether or not the badge is visible.
        holder.item_goods_list_big_img_price.setText(AmountUtils.getAmount(goodsList.getPrice()));
        if (StringUtils.isNotEmpty(goodsList.getTitle())) {
            // The title may carry HTML markup, which Html.fromHtml renders into styled text.
            holder. item_goods_list_big_img_title.setText(Html.fromHtml(goodsList.getTitle()));
        } else {
            holder.item_goods_list_big_img_title.setText("");
        }

        // Confidence-buy controls two views together. Both are shown or both are hidden.
        if (goodsList.isConfidenceBuy()) {
            holder. item_goods_list_big_img_relieved_label.setVisibility(View.VISIBLE);
            holder.item_goods_list_big_tag_secure.setVisibility(View.VISIBLE);
        } else {
            holder.item_goods_list_big_img_relieved_label.setVisibility(View.GONE);
            holder.item_goods_list_big_tag_secure.setVisibility(View.GONE);
        }
        // Exactly one of the two compensation labels is visible at any time.
        if (goodsList.isCompensation()) {
            holder.item_goods_list_big_img_compensate_label.setVisibility(View.VISIBLE);
            holder.item_goods_list_big_img_compensate_label2.setVisibility(View.GONE);
        } else {
            holder.item_goods_list_big_img_compensate_label.setVisibility(View.GONE);
            holder.item_goods_list_big_img_compensate_label2.setVisibility(View.VISIBLE);
        }
        if (goodsList.isTop()) {
            holder.item_goods_list_big_img_top_label.setVisibility(View.VISIBLE);
        } else {
            holder.item_goods_list_big_img_top_label.setVisibility(View.GONE);
        }
        long viewsNum = goodsList.getViewsNum();
        // For example, 128 views shows "128人看过".
        holder.item_goods_list_big_count.setText(viewsNum + "人看过");

        if (!TextUtils.isEmpty(goodsList.getOnStandTime())){
            // The listing time string is first turned into a timestamp by DateUtils, then into a
            // relative description.
            holder.item_goods_list_big_time.setText(DateUtils.getTimeDescription(DateUtils.dateTostamp(goodsList.getOnStandTime())));
        } else {
            holder.item_goods_list_big_time.setText("");
        }

        // The order is tracking, then the listener, then navigation. Navigation happens even when
        // no listener is set.
        holder.item_goods_list_big_img_layout.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsNo", goodsList.getGoodsNo());
            // The rank is 1-based, so position 0 is reported as 1.
            map.put("click_rank", position + 1);
            ClickEventTracker.trackClickEvent(v, "MainActivity", map);

            if (null != listener) {
                listener.onItemClick(v, position);
            }

            ARouter.getInstance().build("/goods/GoodsDetails")
                    .withLong("gameId", goodsList.getGameId())
                    .withString("goodsNo", goodsList.getGoodsNo())
                    .withString("moduleId", module_id)
                    .withString("click_location", "首页")
                    .navigation();
        });
        // The image gets its own handler with the same data and route. Here the listener runs
        // before tracking, the reverse of the card handler.
        holder.item_goods_list_big_img_icon.setOnClickListener(view -> {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsNo", goodsList.getGoodsNo());
            map.put("click_rank", position + 1);
            if (null != listener) {
                listener.onItemClick(view, position);
            }
            ClickEventTracker.trackClickEvent(view, "MainActivity", map);

            ARouter.getInstance().build("/goods/GoodsDetails")
                    .withLong("gameId", goodsList.getGameId())
                    .withString("goodsNo", goodsList.getGoodsNo())
                    .withString("moduleId", module_id)
                    .withString("click_location", "首页")
                    .navigation();
        });
    }

    @Override
    public int getItemCount() {
        return goodsLists.size();
    }

    /**
     * Looks up each view once with findViewById, so binds reuse the references.
     */
    class BigImageViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout item_goods_list_big_img_layout;
        private ShapeableImageView item_goods_list_big_img_icon;
        private TextView item_goods_list_big_img_game_name;
        private ImageView item_goods_list_big_img_top_label,item_goods_list_big_img_compensate_label,item_goods_list_big_img_compensate_label2,item_goods_list_big_img_relieved_label;
        private TextView item_goods_list_big_img_price;
        private TextView item_goods_list_big_img_title;
        private TextView item_goods_list_big_count;
        private TextView item_goods_list_big_time;
        private TextView item_goods_selling;
        private RelativeLayout goods_big_cut_price_rela;
        private TextView tv_goods_details_reduction;
        private View item_goods_big_dividing_line;

        private ImageView item_goods_list_big_tag_secure;

        public BigImageViewHolder(View view) {
            super(view);
            item_goods_list_big_img_layout = view. findViewById(R.id.item_goods_list_big_img_layout);
            item_goods_list_big_img_icon = view.findViewById(R.id.item_goods_list_big_img_icon);
            item_goods_list_big_img_game_name = view.findViewById(R.id.item_goods_list_big_img_game_name);
            item_goods_list_big_img_price = view.findViewById(R.id.item_goods_list_big_img_price);
            item_goods_list_big_img_title = view.findViewById(R.id.item_goods_list_big_img_title);
            item_goods_list_big_count = view.findViewById(R.id.item_goods_list_big_count);
            item_goods_list_big_img_top_label = view.findViewById(R.id.item_goods_list_big_img_top_label);
            item_goods_list_big_img_compensate_label = view.findViewById(R.id.item_goods_list_big_img_compensate_label);
            item_goods_list_big_img_compensate_label2 = view.findViewById(R.id.item_goods_list_big_img_compensate_label2);
            item_goods_list_big_img_relieved_label = view.findViewById(R.id.item_goods_list_big_img_relieved_label);
            item_goods_list_big_tag_secure = view.findViewById(R.id.item_goods_list_big_tag_secure);
            item_goods_list_big_time = view.findViewById(R.id.item_goods_list_big_time);
            goods_big_cut_price_rela = view.findViewById(R.id.goods_big_cut_price_rela);
            tv_goods_details_reduction = view.findViewById(R.id.tv_goods_details_reduction);
            item_goods_selling = view.findViewById(R.id.item_goods_selling);
            item_goods_big_dividing_line = view.findViewById(R.id.item_goods_big_dividing_line);
        }
    }

    /**
     * Parses the time as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. It returns true
     * only when strictly more than 72 hours have passed.
     */
    private boolean isMoreThan72Hours(String targetTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date target = sdf.parse(targetTime);
            Date now = new Date();

            // A time in the future gives a negative difference and so returns false.
            long diffInMillisec = now.getTime() - target.getTime();

            // 72小时转换为毫秒
            long seventyTwoHoursInMillisec = 72 * 60 * 60 * 1000;

            // 72 * 60 * 60 * 1000 is 259,200,000 ms, which fits in an int. For example, an update
            // two days ago gives about 172,800,000, so the result is false and the badge shows.
            return diffInMillisec > seventyTwoHoursInMillisec;
        } catch (Exception e) {
            // 日期解析失败视为未超过72小时
            return false;
        }
    }

    /**
     * The listener is optional. With null, taps still track and navigate.
     */
    public void setOnItemClickListener(HomeGoodsBigImgAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
