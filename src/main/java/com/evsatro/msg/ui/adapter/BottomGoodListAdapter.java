/*
 * Shows goods in a RecyclerView. Each row gets a rounded, center-cropped image, a title with
 * case-insensitive search highlighting, a price and a combined catalogue/spec line. Sales and
 * stock are shown unless the catalogue id is 6. Callers fill the adapter through setData or
 * setSearch, which copy the given list into the backing list and redraw every row. Taps on a row's
 * send view pass that row's entity to the registered OnItemClickListener.
 */
package com.evsatro.msg.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.databinding.ItemBottomGoodBinding;
import com.evsatro.res.glide.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class BottomGoodListAdapter extends RecyclerView.Adapter<BottomGoodListViewHolder> {

    /**
     * The setters copy the caller's elements into this list, so later changes to the caller's list
     * do not show until it is set again.
     */
    private List<GoodsDetailsEntity> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Empty by default, which turns highlighting off. The one-argument setData keeps the current
     * value.
     */
    private String search = "";

    public BottomGoodListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BottomGoodListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomGoodListViewHolder(ItemBottomGoodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BottomGoodListViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GoodsDetailsEntity item = mData.get(position);
        // Rounds all four corners by 8 dp. This is applied after CenterCrop, so the corners are
        // cut from the cropped image.
        CornerTransform cornerTransform = new CornerTransform(context, ConvertUtils.dp2px(8.0F));
        cornerTransform.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), cornerTransform));
        Glide.with(context).load(item.getGoodsImg())
                .apply(requestOptions).into(holder.binding.ivGood);

        // 标题（高亮处理）
        if (StringUtils.isNotEmpty(search)) {
            String title = item.getTitle();
            // 创建一个 SpannableString 对象
            SpannableString spannableString = new SpannableString(title);
            // 找到 search 在 title 中的位置并设置高亮
            String lowerTitle = title.toLowerCase();
            String lowerSearch = search.toLowerCase();

            // Marks every non-overlapping match. With title "Apple apple" and search "app",
            // matches are found at 0 and 6, giving red spans over 0–3 and 6–9. startIndex moves
            // past each match before searching again.
            int startIndex = 0;
            while (startIndex < title.length()) {
                int index = lowerTitle.indexOf(lowerSearch, startIndex);
                if (index == -1) {
                    break;
                }
                // 设置关键词高亮
                spannableString.setSpan(new ForegroundColorSpan(android.graphics.Color.RED),
                        index,
                        index + search.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                startIndex = index + search.length();
            }
            holder.binding.tvTitle.setText(spannableString);
        } else {
            holder.binding.tvTitle.setText(item.getTitle());
        }

        // 价格
        holder.binding.tvPrice.setText("￥" + AmountUtils.getAmount(item.getPrice()));
        // The lambda captures this row's item, so the listener gets the entity bound here. With no
        // listener, the tap does nothing.
        holder.binding.tvSend.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });

        // 检查并处理simpleMessage
        String realisticSpec = null;
        if (item != null && item.getSimpleMessage() != null && StringUtils.isNotEmpty(item.getSimpleMessage())) {
            // Hyphens become separators, e.g. "x-y" becomes "x | y".
            realisticSpec = item.getSimpleMessage().replace("-", " | ");
        }

        // 检查并处理catalogue和subCatalogue
        String catalogueInfo = null;
        if (item != null) {
            String goodsCatalogueName = item.getGoodsCatalogueName();
            String goodsSubCatalogueName = item.getGoodsSubCatalogueName();

            // Catalogue and sub-catalogue are joined with a hyphen: "A" and "B" give "A-B", only
            // "B" gives "-B", only "A" gives "A". A result that is blank after trimming is
            // dropped.
            if (goodsCatalogueName != null || goodsSubCatalogueName != null) {
                StringBuilder catalogueBuilder = new StringBuilder();
                if (goodsCatalogueName != null) {
                    catalogueBuilder.append(goodsCatalogueName);
                }
                if (goodsSubCatalogueName != null) {
                    catalogueBuilder.append("-").append(goodsSubCatalogueName);
                }
                String combinedCatalogue = catalogueBuilder.toString();
                if (!combinedCatalogue.trim().isEmpty()) {
                    catalogueInfo = combinedCatalogue;
                }
            }
        }

        // 合并realisticSpec和catalogueInfo
        List<String> contentList = new ArrayList<>();
        if (catalogueInfo != null) {
            contentList.add(catalogueInfo);
        }
        if (realisticSpec != null) {
            contentList.add(realisticSpec);
        }
        // Catalogue comes first, then the spec, so the examples above read "A-B | x | y". With
        // neither, the view is set to an empty string.
        String combinedContent = contentList.isEmpty()
                ? ""
                : String.join(" | ", contentList);

        // 更新UI
        holder.binding.tvContent.setText(combinedContent);
        // Catalogue id 6 hides sales and stock. Any other id shows both, with a null stock shown
        // as 0.
        if (item.getGoodsCatalogueId() != 6L) {
            holder.binding.tvSales.setText("销量" + item.getSellNum());
            if (item.getAllStock() != null) {
                holder.binding.tvStock.setText("库存" + item.getAllStock());
            } else {
                String allStock = "0";
                holder.binding.tvStock.setText("库存" + allStock);
            }
            holder.binding.tvSales.setVisibility(View.VISIBLE);
            holder.binding.tvStock.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvSales.setVisibility(View.GONE);
            holder.binding.tvStock.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(GoodsDetailsEntity entity);
    }

    /**
     * Replaces the rows but keeps the previous search term, so highlighting from an earlier
     * two-argument call stays.
     */
    public void setData(List<GoodsDetailsEntity> goodsDetailsEntityList) {
        if (mData != null) {
            mData.clear();
            mData.addAll(goodsDetailsEntityList);
        }
        notifyDataSetChanged();
    }

    /**
     * Does the same as setSearch: it replaces the rows and the search term, then redraws every
     * row.
     */
    public void setData(List<GoodsDetailsEntity> goodsDetailsEntityList, String search) {
        if (mData != null) {
            mData.clear();
            mData.addAll(goodsDetailsEntityList);
        }
        this.search = search;
        notifyDataSetChanged();
    }

    public void setSearch(List<GoodsDetailsEntity> goodsDetailsEntityList, String search) {
        if (mData != null) {
            mData.clear();
            mData.addAll(goodsDetailsEntityList);
        }
        this.search = search;
        notifyDataSetChanged();
    }
}
