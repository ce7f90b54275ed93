/*
 * Binds a list of asset resources into one of six item layouts, chosen for the whole list by the
 * modelType and imageType strings given at construction. getItemViewType maps those two strings to
 * a view type. onCreateViewHolder then inflates the matching binding inside a small holder.
 * onBindViewHolder pulls the same six views out of whichever holder it receives and fills them
 * from the item at that position. Star rating, bottom mark, name and corner mark together decide
 * which of the optional rating and text views are shown.
 */
package com.evsatro.goods.ui.fragment.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.core.entity.AssetEntity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.databinding.ItemDetailsAssetImagHorizontalItemBinding;
import com.evsatro.goods.databinding.ItemDetailsAssetImagRatioHorizontalItemBinding;
import com.evsatro.goods.databinding.ItemDetailsAssetImagRatioSquareItemBinding;
import com.evsatro.goods.databinding.ItemDetailsAssetImagRatioVerticalItemBinding;
import com.evsatro.goods.databinding.ItemDetailsAssetImagSquareItemBinding;
import com.evsatro.goods.databinding.ItemDetailsAssetImagVrticalItemBinding;
import com.evsatro.res.view.StarBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DetailsAssetFragmentSquareImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * RATIO_ codes serve modelType "SOURCE_B", and the other three serve every other modelType.
     */
    public static final Integer RATIO_SQUARE = 0;
    private static final Integer RATIO_HORIZONTAL = 2;
    private static final Integer RATIO_VERTICAL = 3;
    private static final Integer SQUARE = 4;
    private static final Integer HORIZONTAL = 5;
    private static final Integer VERTICAL = 6;
    /**
     * Held by reference as passed to the constructor, so getItemCount and onBindViewHolder see any
     * later changes the caller makes to that list.
     */
    private List<AssetEntity.ResourcesBean> imgDataList = new ArrayList<>();
    private final Context mContext;
    /**
     * Both strings are read only by getItemViewType and are fixed per adapter, so every row in one
     * adapter gets the same layout.
     */
    private String modelType;
    private String imageType;

    public DetailsAssetFragmentSquareImageAdapter(List<AssetEntity.ResourcesBean> imgDataList, Context context, String modelType, String imageType) {
        this.imgDataList = imgDataList;
        this.mContext = context;
        this.modelType = modelType;
        this.imageType = imageType;
    }


    /**
     * Inflates the binding that matches viewType without attaching it to parent, because
     * RecyclerView attaches the item view itself; any view type outside the six codes falls back
     * to the ratio-square layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == RATIO_SQUARE) {
            return new DetailsAssetFragmentRatioSquareImageViewHolder(ItemDetailsAssetImagRatioSquareItemBinding.inflate(LayoutInflater.from
                    (parent.getContext()), parent, false));
        }else if (viewType == RATIO_HORIZONTAL) {
            return new DetailsAssetFragmentRatioHorizontalImageViewHolder(ItemDetailsAssetImagRatioHorizontalItemBinding.inflate
                    (LayoutInflater.from (parent.getContext()), parent, false));
        }else if (viewType == RATIO_VERTICAL) {
            return new DetailsAssetFragmentRatioVerticalImageViewHolder(ItemDetailsAssetImagRatioVerticalItemBinding.inflate
                    (LayoutInflater.from (parent.getContext()), parent, false));
        }else if (viewType == SQUARE) {
            return new DetailsAssetFragmentSquareImageViewHolder(ItemDetailsAssetImagSquareItemBinding.inflate(LayoutInflater.from
                    (parent.getContext()), parent, false));
        }else if (viewType == HORIZONTAL) {
            return new DetailsAssetFragmentHorizontalImageViewHolder(ItemDetailsAssetImagHorizontalItemBinding.inflate(LayoutInflater.from
                    (parent.getContext()), parent, false));
        }else if (viewType == VERTICAL) {
            return new DetailsAssetFragmentVerticalImageViewHolder(ItemDetailsAssetImagVrticalItemBinding.inflate(LayoutInflater.from
                    (parent.getContext()), parent, false));
        }else {
            return new DetailsAssetFragmentRatioSquareImageViewHolder(ItemDetailsAssetImagRatioSquareItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Works in two phases: first the holder's concrete class picks which binding supplies the
     * image, name, second name, level, corner tip and star views, then shared rules fill them.
     * Every view is null-checked, so a holder matching none of the six classes only has its data
     * read and nothing set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AssetEntity.ResourcesBean dataBean = imgDataList.get(position);
        ImageView ivItem = null;
        TextView tvTopTip = null, tvName = null, tvLv = null, tvNameTow = null;
        StarBar sbSwitch = null;
        // The six branches are identical apart from the cast, since each binding exposes views
        // with the same ids; a new layout needs both a holder class and a branch here.
        if (holder instanceof DetailsAssetFragmentRatioSquareImageViewHolder) {
            DetailsAssetFragmentRatioSquareImageViewHolder viewHolder = (DetailsAssetFragmentRatioSquareImageViewHolder) holder;
            ivItem = viewHolder.mBinding.ivItem;
            tvName = viewHolder.mBinding.tvName;
            sbSwitch = viewHolder.mBinding.sbSwitch;
            tvNameTow = viewHolder.mBinding.tvNameTow;
            tvTopTip = viewHolder.mBinding.tvTopTip;
            tvLv = viewHolder.mBinding.tvLv;
        } else if (holder instanceof DetailsAssetFragmentRatioHorizontalImageViewHolder) {
            DetailsAssetFragmentRatioHorizontalImageViewHolder viewHolder = (DetailsAssetFragmentRatioHorizontalImageViewHolder) holder;
            ivItem = viewHolder.mBinding.ivItem;
            tvName = viewHolder.mBinding.tvName;
            sbSwitch = viewHolder.mBinding.sbSwitch;
            tvNameTow = viewHolder.mBinding.tvNameTow;
            tvTopTip = viewHolder.mBinding.tvTopTip;
            tvLv = viewHolder.mBinding.tvLv;
        } else if (holder instanceof DetailsAssetFragmentRatioVerticalImageViewHolder) {
            DetailsAssetFragmentRatioVerticalImageViewHolder viewHolder = (DetailsAssetFragmentRatioVerticalImageViewHolder) holder;
            ivItem = viewHolder.mBinding.ivItem;
            tvName = viewHolder.mBinding.tvName;
            sbSwitch = viewHolder.mBinding.sbSwitch;
            tvNameTow = viewHolder.mBinding.tvNameTow;
            tvTopTip = viewHolder.mBinding.tvTopTip;
            tvLv = viewHolder.mBinding.tvLv;
        }else if (holder instanceof DetailsAssetFragmentSquareImageViewHolder) {
            DetailsAssetFragmentSquareImageViewHolder viewHolder = (DetailsAssetFragmentSquareImageViewHolder) holder;
            ivItem = viewHolder.mBinding.ivItem;
            tvName = viewHolder.mBinding.tvName;
            sbSwitch = viewHolder.mBinding.sbSwitch;
            tvNameTow = viewHolder.mBinding.tvNameTow;
            tvTopTip = viewHolder.mBinding.tvTopTip;
            tvLv = viewHolder.mBinding.tvLv;
        } else if (holder instanceof DetailsAssetFragmentHorizontalImageViewHolder) {
            DetailsAssetFragmentHorizontalImageViewHolder viewHolder = (DetailsAssetFragmentHorizontalImageViewHolder) holder;
            ivItem = viewHolder.mBinding.ivItem;
            tvName = viewHolder.mBinding.tvName;
            sbSwitch = viewHolder.mBinding.sbSwitch;
            tvNameTow = viewHolder.mBinding.tvNameTow;
            tvTopTip =viewHolder.mBinding.tvTopTip;
            tvLv = viewHolder.mBinding.tvLv;
        } else if (holder instanceof DetailsAssetFragmentVerticalImageViewHolder) {
            DetailsAssetFragmentVerticalImageViewHolder viewHolder = (DetailsAssetFragmentVerticalImageViewHolder) holder;
            ivItem = viewHolder.mBinding.ivItem;
            tvName = viewHolder.mBinding.tvName;
            sbSwitch = viewHolder.mBinding.sbSwitch;
            tvNameTow = viewHolder.mBinding.tvNameTow;
            tvTopTip =viewHolder.mBinding.tvTopTip;
            tvLv = viewHolder.mBinding.tvLv;
        }


        // An empty URL skips the Glide request entirely.
        if (ivItem != null) {
            if (!StringUtils.isEmpty(dataBean.getUrl())) {
                Glide.with(mContext).load(dataBean.getUrl()).into(ivItem);
            }
        }

        // A positive rating shows the star bar with that mark; zero or a negative rating hides it.
        if (dataBean.getStars() > 0.0f) {
            if (sbSwitch != null) {
                sbSwitch.setVisibility(View.VISIBLE);
                sbSwitch.setStarMark(dataBean.getStars());
            }
        }else {
            if (sbSwitch != null) {
                sbSwitch.setVisibility(View.GONE);
            }
        }

        // The level text appears only when there is no rating and a bottom mark exists, so the
        // rating and the level never show together. With stars 0 and bottom mark "Lv3", the star
        // bar is hidden and tvLv shows "Lv3"; with stars 4.5, tvLv is hidden whatever the mark.
        if (dataBean.getStars() <= 0.0f && !StringUtils.isEmpty(dataBean.getBottomMark())) {
            if (tvLv != null) {
                tvLv.setVisibility(View.VISIBLE);
                tvLv.setText(dataBean.getBottomMark());
            }
        }else {
            if (tvLv != null) {
                tvLv.setVisibility(View.GONE);
            }
        }

        // When a rating or a bottom mark occupies the item, the name moves to the second name view
        // and the first is hidden; otherwise the reverse. The chosen view is shown and filled only
        // when the name is non-empty. With stars 0, an empty bottom mark and name "Gem", tvNameTow
        // is hidden and tvName shows "Gem".
        if (dataBean.getStars() > 0.0f || !StringUtils.isEmpty(dataBean.getBottomMark())) {
            if (tvName != null) {
                tvName.setVisibility(View.GONE);
            }
            if (tvNameTow != null && !StringUtils.isEmpty(dataBean.getName())) {
                tvNameTow.setVisibility(View.VISIBLE);
                tvNameTow.setText(dataBean.getName());
            }
        }else {
            if (tvNameTow != null) {
                tvNameTow.setVisibility(View.GONE);
            }
            if (tvName != null && !StringUtils.isEmpty(dataBean.getName())) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(dataBean.getName());
            }
        }

        // The corner tip shows the corner mark text when one is present and is hidden otherwise.
        if (tvTopTip != null && !StringUtils.isEmpty(dataBean.getCornerMark())) {
            tvTopTip.setVisibility(View.VISIBLE);
            tvTopTip.setText(dataBean.getCornerMark());
        }else {
            if (tvTopTip != null) {
                tvTopTip.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Ignores position: the result depends only on modelType and imageType. "SOURCE_B" with
     * "HORIZONTAL" gives RATIO_HORIZONTAL (2). Any other model type with "HORIZONTAL" gives
     * HORIZONTAL (5). An unrecognised or null imageType falls back to the square type of the
     * matching family, because Objects.equals tolerates null.
     */
    @Override
    public int getItemViewType(int position) {
        if ("SOURCE_B".equals(modelType)) {
            if (Objects.equals(imageType, "SCALE_1X1")) {
                return RATIO_SQUARE;
            } else if (Objects.equals(imageType, "HORIZONTAL")) {
                return RATIO_HORIZONTAL;
            } else if (Objects.equals(imageType, "VERTICAL")) {
                return RATIO_VERTICAL;
            }else {
                return RATIO_SQUARE;
            }
        }else {
            if (Objects.equals(imageType, "SCALE_1X1")) {
                return SQUARE;
            } else if (Objects.equals(imageType, "HORIZONTAL")) {
                return HORIZONTAL;
            } else if (Objects.equals(imageType, "VERTICAL")) {
                return VERTICAL;
            }else {
                return SQUARE;
            }
        }
    }

    /**
     * The row count is the current size of the list passed to the constructor.
     */
    @Override
    public int getItemCount() {
        return imgDataList.size();
    }

    /**
     * Each holder class wraps one generated binding so onBindViewHolder can reach the item's views
     * directly; the holder's class is also what onBindViewHolder tests to know which layout it
     * has.
     */
    static class DetailsAssetFragmentRatioSquareImageViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetImagRatioSquareItemBinding mBinding;

        public DetailsAssetFragmentRatioSquareImageViewHolder(@NonNull ItemDetailsAssetImagRatioSquareItemBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;
        }
    }

    static class DetailsAssetFragmentRatioHorizontalImageViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetImagRatioHorizontalItemBinding mBinding;

        public DetailsAssetFragmentRatioHorizontalImageViewHolder(@NonNull ItemDetailsAssetImagRatioHorizontalItemBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;
        }
    }

    static class DetailsAssetFragmentRatioVerticalImageViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetImagRatioVerticalItemBinding mBinding;

        public DetailsAssetFragmentRatioVerticalImageViewHolder(@NonNull ItemDetailsAssetImagRatioVerticalItemBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;
        }
    }

    static class DetailsAssetFragmentSquareImageViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetImagSquareItemBinding mBinding;

        public DetailsAssetFragmentSquareImageViewHolder(@NonNull ItemDetailsAssetImagSquareItemBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;
        }
    }

    static class DetailsAssetFragmentHorizontalImageViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetImagHorizontalItemBinding mBinding;

        public DetailsAssetFragmentHorizontalImageViewHolder(@NonNull ItemDetailsAssetImagHorizontalItemBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;
        }
    }

    static class DetailsAssetFragmentVerticalImageViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetImagVrticalItemBinding mBinding;

        public DetailsAssetFragmentVerticalImageViewHolder(@NonNull ItemDetailsAssetImagVrticalItemBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;
        }
    }
}
