/*
 * Shows similar goods as RecyclerView rows, one per GoodsListEntity. addData replaces the whole
 * list, and onBindViewHolder fills each row. A row has a Glide image with a normalised URL, a
 * shortened game line, and a price-cut badge that depends on both prices and on how long ago the
 * price changed. It also has the title with an optional top icon and several service labels. A row
 * tap goes to OnItemClickListener with the entity and its position, and getItemViewType returns
 * the position, so every row is its own view type.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.other.R;
import com.evsatro.other.enity.GoodsListEntity;
import com.evsatro.res.textView.StartIconTextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class SimilarGoodsAdapter extends RecyclerView.Adapter<SimilarGoodsAdapter.ViewHolder> {

    private List<GoodsListEntity> gameDetailEntityList;
    private Context context;
    private SimilarGoodsAdapter.OnItemAdapterListener listener;
    private SimilarGoodsAdapter.OnItemClickListener onItemClickListener;
    /**
     * Glide options built once per adapter and applied to every image load.
     */
    private RequestOptions requestOptions;

    public SimilarGoodsAdapter(Context context) {
        this.context = context;
        if (requestOptions == null) {
            // RGB_565 decoding uses two bytes per pixel instead of four. The placeholder shows
            // while loading, and DiskCacheStrategy.ALL caches both the source and the transformed
            // image.
            requestOptions = new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.img_goods_list_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
    }

    /**
     * 替换列表数据
     *
     * @param goodsList
     */
    public void addData(List<GoodsListEntity> goodsList) {
        // The adapter owns its list: the first call creates it, and later calls empty it and copy
        // the new items in. A null argument makes addAll throw.
        if (gameDetailEntityList == null) {
            gameDetailEntityList = new ArrayList<>();
        } else {
            gameDetailEntityList.clear();
        }
        gameDetailEntityList.addAll(goodsList);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy, and it is null until addData has run.
     */
    public List getData() {
        return gameDetailEntityList;
    }

    @Override
    public SimilarGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_similar_goods, parent, false);
        return new SimilarGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimilarGoodsAdapter.ViewHolder viewholder, int position) {
        // Nothing is bound before the first addData; getItemCount already returns 0 then.
        if (gameDetailEntityList != null) {
            final GoodsListEntity goodsListEntity = gameDetailEntityList.get(position);
            String url = goodsListEntity.getGoodsImg();
            if (!TextUtils.isEmpty(url)) {
                // Drops any query string, so a.jpg?w=100 becomes a.jpg, while a '?' at index 0 is
                // left in place. URLs that PanZhiUtils recognises then get the square style query
                // appended.
                int pos = url.indexOf("?");
                if (pos > 0) {
                    url = url.substring(0, pos);
                }
            }
            boolean pzOssUrl = PanZhiUtils.isPZOssUrl(url);
            if (pzOssUrl) {
                url = url + "?x-oss-process=style/square";
            }
            // A per-request error drawable is added on top of the shared options, and the
            // cross-fade animates the change from the placeholder.
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .error(R.drawable.img_load_error)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewholder.item_goods_list_little_img_icon);
            // The text after the first '-' is kept and the remaining dashes become " | ", so A-B-C
            // shows B | C; empty text shows ---.
            if (!TextUtils.isEmpty(goodsListEntity.getSimpleMessage())) {
                //"网易游戏 - 梦幻西游 - 69级"  替换为   "梦幻西游 | 69级"
                if (goodsListEntity.getSimpleMessage().contains("-")) {
                    viewholder.item_goods_list_little_img_game_name.setText(goodsListEntity.getSimpleMessage().substring(goodsListEntity.getSimpleMessage().indexOf("-") + 1, goodsListEntity.getSimpleMessage().length()).replace("-", " | "));
                } else {
                    viewholder.item_goods_list_little_img_game_name.setText(goodsListEntity.getSimpleMessage());
                }
            } else {
                viewholder.item_goods_list_little_img_game_name.setText("---");
            }
            // The link tag shows only for goods that have a union number.
            if (TextUtils.isEmpty(goodsListEntity.getGoodsUnionNo())) {
                viewholder.item_goods_list_little_img_tag_connect.setVisibility(View.GONE);
            } else {
                viewholder.item_goods_list_little_img_tag_connect.setVisibility(View.VISIBLE);
            }
            // Without an original price the badge is hidden. Both prices are parsed as doubles,
            // so a non-numeric price string throws here.
            if (!TextUtils.isEmpty(goodsListEntity.getOriginalPrice())) {
                // The badge needs a lower selling price; an equal or higher price hides it.
                if (Double.parseDouble(goodsListEntity.getPrice()) < Double.parseDouble(goodsListEntity.getOriginalPrice())) {
                    // With no price update time the badge always shows; otherwise it shows only
                    // while the change is at most 72 hours old. The amount is the original price
                    // minus the selling price as BigDecimal, so 100.00 - 85.50 gives 14.50,
                    // formatted by AmountUtils.
                    if (StringUtils.isEmpty(goodsListEntity.getPriceUpdateTime())) {
                        viewholder.goods_little_cut_price_rela.setVisibility(View.VISIBLE);
                        BigDecimal originalPrice = new BigDecimal(goodsListEntity.getOriginalPrice());
                        BigDecimal sellPrice = new BigDecimal(goodsListEntity.getPrice());
                        BigDecimal reduction = originalPrice.subtract(sellPrice);
                        viewholder.tv_goods_details_reduction.setText("已降价￥" + AmountUtils.getAmount(reduction.toString()));
                    } else {
                        // A time that fails to parse counts as recent here, so the badge stays
                        // visible.
                        if (isMoreThan72Hours(goodsListEntity.getPriceUpdateTime())) {
                            viewholder.goods_little_cut_price_rela.setVisibility(View.GONE);
                        } else {
                            viewholder.goods_little_cut_price_rela.setVisibility(View.VISIBLE);
                            BigDecimal originalPrice = new BigDecimal(goodsListEntity.getOriginalPrice());
                            BigDecimal sellPrice = new BigDecimal(goodsListEntity.getPrice());
                            BigDecimal reduction = originalPrice.subtract(sellPrice);
                            viewholder.tv_goods_details_reduction.setText("已降价￥" + AmountUtils.getAmount(reduction.toString()));
                        }
                    }

                } else {
                    viewholder.goods_little_cut_price_rela.setVisibility(View.GONE);
                }


            } else {
                viewholder.goods_little_cut_price_rela.setVisibility(View.GONE);
            }

            viewholder.item_goods_list_little_img_price.setText(AmountUtils.getAmount(goodsListEntity.getPrice()));
            if (StringUtils.isNotEmpty(goodsListEntity.getTitle())) {

                // Top goods get the title parsed as HTML with the top tag icon in front; other
                // goods get the raw title.
                if (goodsListEntity.isTop()) {

                    String title;
                    if (StringUtils.isNotEmpty(goodsListEntity.getTitle())) {
                        title = goodsListEntity.getTitle();
                    } else {
                        title = "";
                    }
                    viewholder.item_goods_list_little_img_title.setIconText(Html.fromHtml(title), R.mipmap.home_icon_top_account_tag);

                } else {

                    viewholder.item_goods_list_little_img_title.setText(StringUtils.isNotEmpty(goodsListEntity.getTitle()) ? goodsListEntity.getTitle() : "");
                }
            } else {
                viewholder.item_goods_list_little_img_title.setText("");
            }
            // The official-check stamp shows only for the two shot types PZDS_OFFICIAL and
            // THIRD_SHOT.
            boolean isOfficialStamp = false;
            if (StringUtils.isNotEmpty(goodsListEntity.getShotType())) {
                final String shotType = goodsListEntity.getShotType();
                if ("PZDS_OFFICIAL".equals(shotType) || "THIRD_SHOT".equals(shotType)) {
                    isOfficialStamp = true;
                }
            }

            viewholder.iv_official_number_verification.setVisibility(isOfficialStamp ? View.VISIBLE : View.GONE);

            if (goodsListEntity.isConfidenceBuy()) {
                viewholder.item_goods_list_little_img_relieved_label.setVisibility(View.VISIBLE);
            } else {
                viewholder.item_goods_list_little_img_relieved_label.setVisibility(View.GONE);
            }
            // Exactly one of the two compensation labels is visible in each row.
            if (goodsListEntity.isCompensation()) {//无限赔付
                viewholder.item_goods_list_little_img_compensate_label.setVisibility(View.VISIBLE);
                viewholder.item_goods_list_little_img_compensate_label2.setVisibility(View.GONE);
            } else {
                viewholder.item_goods_list_little_img_compensate_label.setVisibility(View.GONE);
                viewholder.item_goods_list_little_img_compensate_label2.setVisibility(View.VISIBLE);
            }
            long goodsHot = goodsListEntity.getHots();
            viewholder.item_goods_list_little_img_count_hot.setText("" + goodsHot);

            if (!StringUtils.isEmpty(goodsListEntity.getOnStandTime())) {
                // DateUtils turns the stand-time string into a timestamp and then into a relative
                // description.
                viewholder.item_goods_list_little_time.setText(DateUtils.getTimeDescription(DateUtils.dateTostamp(goodsListEntity.getOnStandTime())));
            } else {
                viewholder.item_goods_list_little_time.setText("");
            }
            // The lambda keeps this row's entity and its position at bind time.
            viewholder.item_goods_list_little_img_layout.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(goodsListEntity, position);
                }
            });
        }

    }

    public void setOnItemClickListener(SimilarGoodsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero before any addData.
        if (gameDetailEntityList == null) {
            return 0;
        }
        return gameDetailEntityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own view type, so RecyclerView reuses a holder only for the
        // same position and creates a new one for every other position.
        return position;
    }

    /**
     * Looks up every bound view once, when the holder is created; binding only sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_goods_list_little_img_time;
        private LinearLayout item_goods_list_little_img_layout;
        private ShapeableImageView item_goods_list_little_img_icon;
        private StartIconTextView item_goods_list_little_img_title;
        private ImageView item_goods_list_little_img_compensate_label;
        private ImageView item_goods_list_little_img_compensate_label2;
        private TextView item_goods_list_little_img_price;
        private TextView item_goods_list_little_img_game_name;
        private TextView item_goods_list_little_img_count_hot;
        private ImageView item_goods_list_little_img_relieved_label;

        /**
         * 减价
         */
        private RelativeLayout goods_little_cut_price_rela;
        private TextView tv_goods_details_reduction;
        private TextView item_goods_list_little_time;
        private ImageView item_goods_list_little_img_tag_connect;
        /**
         * 是否官会标识
         */
        private ImageView iv_official_number_verification;

        public ViewHolder(View itemView) {
            super(itemView);
            item_goods_list_little_img_layout = itemView.findViewById(R.id.item_goods_list_little_img_layout);
            item_goods_list_little_img_icon = itemView.findViewById(R.id.item_goods_list_little_img_icon);
            item_goods_list_little_img_title = itemView.findViewById(R.id.item_goods_list_little_img_title);
            item_goods_list_little_img_compensate_label = itemView.findViewById(R.id.item_goods_list_little_img_compensate_label);
            item_goods_list_little_img_compensate_label2 = itemView.findViewById(R.id.item_goods_list_little_img_compensate_label2);
            item_goods_list_little_img_price = itemView.findViewById(R.id.item_goods_list_little_img_price);
            item_goods_list_little_img_game_name = itemView.findViewById(R.id.item_goods_list_little_img_game_name);
            item_goods_list_little_img_count_hot = itemView.findViewById(R.id.item_goods_list_little_img_count_hot);
            item_goods_list_little_img_relieved_label = itemView.findViewById(R.id.item_goods_list_little_img_relieved_label);
            goods_little_cut_price_rela = itemView.findViewById(R.id.goods_little_cut_price_rela);
            tv_goods_details_reduction = itemView.findViewById(R.id.tv_goods_details_reduction);
            item_goods_list_little_time = itemView.findViewById(R.id.item_goods_list_little_time);
            item_goods_list_little_img_tag_connect = itemView.findViewById(R.id.item_goods_list_little_img_tag_connect);
            iv_official_number_verification = itemView.findViewById(R.id.iv_official_number_verification);
        }
    }

    public void setListener(SimilarGoodsAdapter.OnItemAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnItemAdapterListener {
        void selectItem(Set selectId);
    }

    /**
     * Receives the tapped goods entity and its adapter position.
     */
    public interface OnItemClickListener {
        /**
         * 选中
         *
         * @param entity entity
         * @param pos    index
         */
        void onItemClick(GoodsListEntity entity, int pos);
    }

    /**
     * Parses the time as yyyy-MM-dd HH:mm:ss in the device's default time zone. It returns true
     * only when more than 259,200,000 ms (72 hours) have passed. A future time gives a negative
     * difference and false, and any parse error also gives false.
     */
    private boolean isMoreThan72Hours(String targetTimeStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date targetTime = sdf.parse(targetTimeStr);
            Date currentTime = new Date();

            long diff = currentTime.getTime() - targetTime.getTime();
            // 72 hours in milliseconds
            long limit = 72 * 60 * 60 * 1000;

            // Exactly 72 hours is not more than the limit, so it gives false.
            return diff > limit;
        } catch (Exception e) {
            // Parsing failed, do nothing
        }
        return false;
    }

}
