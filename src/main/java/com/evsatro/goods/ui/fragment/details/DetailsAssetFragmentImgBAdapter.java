/*
 * Flattens section headers and their images into one RecyclerView list of plain Objects.
 * ChildrenBean entries are drawn as headers, and AssetEntity.ResourcesBean entries as image cards.
 * getItemViewType maps each entry to a header type or to one of three card shapes, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder dispatches on the entry's
 * class and binds the image, star bar, name, corner tip and bottom mark. The constructor and
 * setData fill the list; the header layout mode is fixed when the adapter is created.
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
import com.evsatro.core.entity.ChildrenBean;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.databinding.ItemAssetImgHeadBinding;
import com.evsatro.goods.databinding.ItemDetailsAssetImagRatioHorizontalItemBinding;
import com.evsatro.goods.databinding.ItemDetailsAssetImagRatioSquareItemBinding;
import com.evsatro.goods.databinding.ItemDetailsAssetImagRatioVerticalItemBinding;
import com.evsatro.res.view.StarBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DetailsAssetFragmentImgBAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes for headers, unrecognised entries and the three image shapes.
     * onCreateViewHolder compares them against the int viewType after unboxing.
     */
    private static final Integer HEADER = 1;
    private static final Integer ERROR = 2;
    public static final Integer RATIO_SQUARE = 3;
    private static final Integer RATIO_HORIZONTAL = 4;
    private static final Integer RATIO_VERTICAL = 5;

    /**
     * Mixed rows: ChildrenBean entries are headers and AssetEntity.ResourcesBean entries are
     * images. Any other object is typed ERROR.
     */
    private List<Object> mData = new ArrayList<>();
    private final Context mContext;
    /**
     * Fixed at construction; setData does not change it.
     */
    private boolean haveImage = false;

    /**
     * Copies data into the adapter's own list; null or empty data leaves it empty. haveImage is
     * unboxed, so it must not be null.
     */
    public DetailsAssetFragmentImgBAdapter(List<Object> data, Context context, Boolean haveImage) {
        mData.clear();
        if (CollectionUtil.isNotEmpty(data))
            mData.addAll(data);
        this.mContext = context;
        this.haveImage = haveImage;
    }

    /**
     * Replaces the rows with a copy of beans and redraws every row. Null or empty input leaves the
     * list empty.
     */
    public synchronized void setData(List<Object> beans) {
        mData.clear();
        if (CollectionUtil.isNotEmpty(beans))
            mData.addAll(beans);
        if (mData.size() > 1)
            notifyDataSetChanged();
        else notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // HEADER and any other code, including ERROR, fall through to the header layout, so every
        // view type gets a holder.
        if (viewType == RATIO_SQUARE) {
            ItemDetailsAssetImagRatioSquareItemBinding binding = ItemDetailsAssetImagRatioSquareItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DetailsAssetFragmentRatioSquareImageViewHolder(binding);
        } else if (viewType == RATIO_HORIZONTAL) {
            ItemDetailsAssetImagRatioHorizontalItemBinding binding = ItemDetailsAssetImagRatioHorizontalItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DetailsAssetFragmentRatioHorizontalImageViewHolder(binding);
        } else if (viewType == RATIO_VERTICAL) {
            ItemDetailsAssetImagRatioVerticalItemBinding binding = ItemDetailsAssetImagRatioVerticalItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DetailsAssetFragmentRatioVerticalImageViewHolder(binding);
        } else if (viewType == HEADER) {
            ItemAssetImgHeadBinding binding = ItemAssetImgHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeadViewHolder(binding);
        }
        ItemAssetImgHeadBinding binding = ItemAssetImgHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeadViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by the entry's class, which matches getItemViewType. A ChildrenBean row
        // therefore always arrives with a HeadViewHolder, so the cast holds.
        if (mData.get(position) instanceof ChildrenBean) {
            ChildrenBean bean = (ChildrenBean) mData.get(position);
            HeadViewHolder viewHolder = (HeadViewHolder) holder;
            // haveImage picks one of the two header layouts and hides the other, which recycled
            // holders need.
            if (haveImage) {
                viewHolder.mBinding.llHaveImg.setVisibility(View.VISIBLE);
                viewHolder.mBinding.llNoImg.setVisibility(View.GONE);
                if (StringUtils.isEmpty(bean.getUrl())) {
                    viewHolder.mBinding.ivIcon.setVisibility(View.GONE);
                } else {
                    viewHolder.mBinding.ivIcon.setVisibility(View.VISIBLE);
                    Glide.with(viewHolder.mBinding.getRoot().getContext()).load(bean.getUrl()).into(viewHolder.mBinding.ivIcon);
                }
                viewHolder.mBinding.tvName.setText(StringUtils.isEmpty(bean.getName()) ? "" : bean.getName());

                // The header count reads as collected over total: 2 resources with count 6 give
                // 2/6, and none give 0/6.
                if (CollectionUtil.isNotEmpty(bean.getResources()))
                    viewHolder.mBinding.tvNumber.setText(bean.getResources().size() + "/" + bean.getCount());
                else viewHolder.mBinding.tvNumber.setText("0/" + bean.getCount());
            } else {
                viewHolder.mBinding.llHaveImg.setVisibility(View.GONE);
                viewHolder.mBinding.llNoImg.setVisibility(View.VISIBLE);
                viewHolder.mBinding.tvNoImgName.setText(StringUtils.isEmpty(bean.getName()) ? "" : bean.getName());

                viewHolder.mBinding.tvNoImgTip.setText(StringUtils.isEmpty(bean.getDescription()) ? "" : bean.getDescription());

                if (CollectionUtil.isNotEmpty(bean.getResources()))
                    viewHolder.mBinding.tvNoImgNumber.setText(bean.getResources().size() + "/" + bean.getCount());
                else viewHolder.mBinding.tvNoImgNumber.setText("0/" + bean.getCount());
            }
        } else if (mData.get(position) instanceof AssetEntity.ResourcesBean) {
            AssetEntity.ResourcesBean bean = (AssetEntity.ResourcesBean) mData.get(position);
            // The three image holders expose views with the same names. They are gathered into
            // these locals so one block binds every shape. A holder of any other kind leaves them
            // all null, and each step below skips null views.
            ImageView imageView = null;
            TextView tvName = null;
            StarBar sbSwitch = null;
            TextView tvNameTow = null;
            TextView tvTopTip = null;
            TextView tvLv = null;
            if (holder instanceof DetailsAssetFragmentRatioSquareImageViewHolder) {
                DetailsAssetFragmentRatioSquareImageViewHolder viewHolder = (DetailsAssetFragmentRatioSquareImageViewHolder) holder;
                imageView = viewHolder.mBinding.ivItem;
                tvName = viewHolder.mBinding.tvName;
                sbSwitch = viewHolder.mBinding.sbSwitch;
                tvNameTow = viewHolder.mBinding.tvNameTow;
                tvTopTip = viewHolder.mBinding.tvTopTip;
                tvLv = viewHolder.mBinding.tvLv;
            } else if (holder instanceof DetailsAssetFragmentRatioHorizontalImageViewHolder) {
                DetailsAssetFragmentRatioHorizontalImageViewHolder viewHolder = (DetailsAssetFragmentRatioHorizontalImageViewHolder) holder;
                imageView = viewHolder.mBinding.ivItem;
                tvName = viewHolder.mBinding.tvName;
                sbSwitch = viewHolder.mBinding.sbSwitch;
                tvNameTow = viewHolder.mBinding.tvNameTow;
                tvTopTip = viewHolder.mBinding.tvTopTip;
                tvLv = viewHolder.mBinding.tvLv;
            } else if (holder instanceof DetailsAssetFragmentRatioVerticalImageViewHolder) {
                DetailsAssetFragmentRatioVerticalImageViewHolder viewHolder = (DetailsAssetFragmentRatioVerticalImageViewHolder) holder;
                imageView = viewHolder.mBinding.ivItem;
                tvName = viewHolder.mBinding.tvName;
                sbSwitch = viewHolder.mBinding.sbSwitch;
                tvNameTow = viewHolder.mBinding.tvNameTow;
                tvTopTip = viewHolder.mBinding.tvTopTip;
                tvLv = viewHolder.mBinding.tvLv;
            }
            // Clearing the view when there is no URL stops a recycled holder from showing its
            // previous image.
            if (imageView != null) {
                if (!StringUtils.isEmpty(bean.getUrl()))
                    Glide.with(mContext).load(bean.getUrl()).into(imageView);
                else Glide.with(mContext).clear(imageView);
            }
            // The star bar is shown only for a positive star count, with the mark set to that
            // count.
            if (bean.getStars() > 0) {
                if (sbSwitch != null) {
                    sbSwitch.setVisibility(View.VISIBLE);
                    sbSwitch.setStarMark(bean.getStars());
                }
            } else {
                if (sbSwitch != null) {
                    sbSwitch.setVisibility(View.GONE);
                }
            }
            // A star rating or a bottom mark moves the name into the second name view and hides
            // the first; otherwise the first view shows it. For example, stars 0 with no bottom
            // mark use tvName, while stars 2 use tvNameTow.
            if (bean.getStars() > 0 || !StringUtils.isEmpty(bean.getBottomMark())) {
                if (tvName != null)
                    tvName.setVisibility(View.GONE);
                if (tvNameTow != null) {
                    if (!StringUtils.isEmpty(bean.getName())) {
                        tvNameTow.setVisibility(View.VISIBLE);
                        tvNameTow.setText(bean.getName());
                    }
                }
            } else {
                if (tvName != null) {
                    if (!StringUtils.isEmpty(bean.getName())) {
                        tvName.setVisibility(View.VISIBLE);
                        tvName.setText(bean.getName());
                    }
                }
                if (tvNameTow != null)
                    tvNameTow.setVisibility(View.GONE);
            }
            // The corner mark text is shown in the top tip only when it is present; otherwise the
            // tip is hidden.
            if (tvTopTip != null) {
                if (!StringUtils.isEmpty(bean.getCornerMark())) {
                    tvTopTip.setVisibility(View.VISIBLE);
                    tvTopTip.setText(bean.getCornerMark());
                } else {
                    tvTopTip.setVisibility(View.GONE);
                }
            }
            // The bottom mark is shown only when the star count is zero or less. Stars 3 with a
            // bottom mark still hide this view.
            if (tvLv != null) {
                if (bean.getStars() > 0) {
                    tvLv.setVisibility(View.GONE);
                } else {
                    if (!StringUtils.isEmpty(bean.getBottomMark())) {
                        tvLv.setVisibility(View.VISIBLE);
                        tvLv.setText(bean.getBottomMark());
                    } else {
                        tvLv.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // ChildrenBean entries are headers. Image entries are typed by imgType: SCALE_1X1 is
        // square, HORIZONTAL and VERTICAL get their own shapes, and null or any other value falls
        // back to square. Any other object yields ERROR.
        if (mData.get(position) instanceof ChildrenBean) return HEADER;
        else if (mData.get(position) instanceof AssetEntity.ResourcesBean) {
            if (Objects.equals(((AssetEntity.ResourcesBean) mData.get(position)).getImgType(), "SCALE_1X1")) {
                return RATIO_SQUARE;
            } else if (Objects.equals(((AssetEntity.ResourcesBean) mData.get(position)).getImgType(), "HORIZONTAL")) {
                return RATIO_HORIZONTAL;
            } else if (Objects.equals(((AssetEntity.ResourcesBean) mData.get(position)).getImgType(), "VERTICAL")) {
                return RATIO_VERTICAL;
            } else {
                return RATIO_SQUARE;
            }
        } else return ERROR;
    }

    /**
     * Holder for header rows. Its binding carries both the image header layout and the no-image
     * header layout.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        ItemAssetImgHeadBinding mBinding;

        public HeadViewHolder(@NonNull ItemAssetImgHeadBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }

    static class DetailsAssetFragmentRatioSquareImageViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetImagRatioSquareItemBinding mBinding;

        public DetailsAssetFragmentRatioSquareImageViewHolder(@NonNull ItemDetailsAssetImagRatioSquareItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }

    static class DetailsAssetFragmentRatioHorizontalImageViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetImagRatioHorizontalItemBinding mBinding;

        public DetailsAssetFragmentRatioHorizontalImageViewHolder(@NonNull ItemDetailsAssetImagRatioHorizontalItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }

    static class DetailsAssetFragmentRatioVerticalImageViewHolder extends RecyclerView.ViewHolder {
        ItemDetailsAssetImagRatioVerticalItemBinding mBinding;

        public DetailsAssetFragmentRatioVerticalImageViewHolder(@NonNull ItemDetailsAssetImagRatioVerticalItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }

}
