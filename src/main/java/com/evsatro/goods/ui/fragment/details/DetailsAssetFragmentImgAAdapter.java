/*
 * Shows a list of ChildrenBean rows. Each row has a header and a nested list of matching images,
 * laid out either as a horizontal strip (MODEL_A) or as a grid (MODEL_B). setData supplies the
 * rows, the full pool of image resources and a flag that picks the header layout. The adapter then
 * redraws everything. On each bind the row's images are filtered out of that pool and given to a
 * fresh DetailsAssetFragmentSquareImageAdapter. Every nested list draws its item views from one
 * shared view pool.
 */
package com.evsatro.goods.ui.fragment.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.core.entity.AssetEntity;
import com.evsatro.core.entity.ChildrenBean;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.databinding.ItemDetailsAssetModelAItemBinding;
import com.evsatro.goods.databinding.ItemDetailsAssetModelBItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailsAssetFragmentImgAAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Own copy of the rows, refilled by setData. Positions index into it both for the view type
     * and for binding.
     */
    private List<ChildrenBean> mData = new ArrayList<>();
    /**
     * Pool of image entries shared by all rows. It is held by reference, not copied, and filtered
     * per row in onBindViewHolder.
     */
    List<AssetEntity.ResourcesBean> allImages;

    private static final int MODEL_A = 1;
    private static final int MODEL_B = 2;
    private final String SOURCE_A = "SOURCE_A";
    private final String SOURCE_B = "SOURCE_B";

    private final Context mContext;
    /**
     * Chooses between the image header layout and the no-image header layout for every row. Only
     * setData sets it.
     */
    private boolean haveImage = false;

    /**
     * One pool is handed to every row's inner list, so item views that scroll out of one row can
     * be reused by another instead of being inflated again.
     */
    private final RecyclerView.RecycledViewPool viewPool =
            new RecyclerView.RecycledViewPool();

    public DetailsAssetFragmentImgAAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so MODEL_A gets the horizontal-list layout and any
        // other value gets the grid layout.
        if (viewType == MODEL_A) {
            ItemDetailsAssetModelAItemBinding binding = ItemDetailsAssetModelAItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DetailsAssetFragmentModelAViewHolder(binding);
        } else {
            ItemDetailsAssetModelBItemBinding binding = ItemDetailsAssetModelBItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DetailsAssetFragmentModelBViewHolder(binding);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChildrenBean bean = mData.get(position);
        // Picks the allImages entries whose code appears in the row's resource list, keeping
        // allImages order. For example, codes [b, a] against images a, b, c yield [a, b]. If
        // either list is null the selection is empty.
        List<AssetEntity.ResourcesBean> resourcesBeans = new ArrayList<>();
        if (allImages != null && bean.getResources() != null)
            for (int i = 0; i < allImages.size(); i++) {
                if (bean.getResources().contains(allImages.get(i).getCode()))
                    resourcesBeans.add(allImages.get(i));
            }
        if (holder instanceof DetailsAssetFragmentModelAViewHolder viewHolder) {
            // Both header layouts live in the item, so each bind shows one and hides the other. A
            // recycled holder may still be in the opposite state.
            if (haveImage) {
                viewHolder.mBinding.llHaveImage.setVisibility(View.VISIBLE);
                viewHolder.mBinding.llNoImg.setVisibility(View.GONE);
                // The icon is hidden when there is no URL, so a recycled row does not keep a stale
                // icon.
                if (StringUtils.isEmpty(bean.getUrl())) {
                    viewHolder.mBinding.ivIcon.setVisibility(View.GONE);
                } else {
                    viewHolder.mBinding.ivIcon.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(bean.getUrl()).into(viewHolder.mBinding.ivIcon);
                }
                viewHolder.mBinding.tvName.setText(bean.getName());

                // The count reads as collected over total: 3 resources with count 10 give 3/10,
                // and no resources give 0/10.
                if (CollectionUtil.isNotEmpty(bean.getResources()))
                    viewHolder.mBinding.tvNumber.setText(bean.getResources().size() + "/" + bean.getCount());
                else viewHolder.mBinding.tvNumber.setText("0/" + bean.getCount());

            } else {
                viewHolder.mBinding.llHaveImage.setVisibility(View.GONE);
                viewHolder.mBinding.llNoImg.setVisibility(View.VISIBLE);
                viewHolder.mBinding.tvNoImgName.setText(bean.getName());

                if (CollectionUtil.isNotEmpty(bean.getResources()))
                    viewHolder.mBinding.tvNoImgNumber.setText(bean.getResources().size() + "/" + bean.getCount());
                else viewHolder.mBinding.tvNoImgNumber.setText("0/" + bean.getCount());
            }

            // A new inner adapter is built on every bind, using this row's filtered images, its
            // type and its image style.
            DetailsAssetFragmentSquareImageAdapter myAdapter = new DetailsAssetFragmentSquareImageAdapter(resourcesBeans, mContext, bean.getType(), bean.getImageStyle());
            viewHolder.mBinding.rcAssetItem.setHasFixedSize(true);
            viewHolder.mBinding.rcAssetItem.setRecycledViewPool(viewPool);
            // With no per-list view cache, views leaving this inner list go straight to the shared
            // pool.
            viewHolder.mBinding.rcAssetItem.setItemViewCacheSize(0);
            viewHolder.mBinding.rcAssetItem.setAdapter(myAdapter);
            viewHolder.mBinding.rcAssetItem.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        } else if (holder instanceof DetailsAssetFragmentModelBViewHolder viewHolder) {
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

                // Unlike model A, an empty resource list leaves the count blank instead of showing
                // 0/total.
                viewHolder.mBinding.tvNumber.setText(CollectionUtil.isEmpty(bean.getResources()) ? "" : bean.getResources().size() + "/" + bean.getCount());
            } else {
                viewHolder.mBinding.llHaveImg.setVisibility(View.GONE);
                viewHolder.mBinding.llNoImg.setVisibility(View.VISIBLE);
                viewHolder.mBinding.tvNoImgName.setText(StringUtils.isEmpty(bean.getName()) ? "" : bean.getName());

                viewHolder.mBinding.tvNoImgTip.setText(StringUtils.isEmpty(bean.getDescription()) ? "" : bean.getDescription());

                viewHolder.mBinding.tvNoImgNumber.setText(CollectionUtil.isEmpty(bean.getResources()) ? "" : bean.getResources().size() + "/" + bean.getCount());
            }
            DetailsAssetFragmentSquareImageAdapter myAdapter = new DetailsAssetFragmentSquareImageAdapter(resourcesBeans, mContext, bean.getType(), bean.getImageStyle());
            viewHolder.mBinding.rcAssetItem.setRecycledViewPool(viewPool);
            viewHolder.mBinding.rcAssetItem.setAdapter(myAdapter);
            // The column count depends on the image style: HORIZONTAL gives 4 columns and any
            // other value gives 5. getImageStyle must not return null here.
            viewHolder.mBinding.rcAssetItem.setLayoutManager(new GridLayoutManager(mContext, bean.getImageStyle().equals("HORIZONTAL") ? 4 : 5));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows whose type equals SOURCE_A use the horizontal-list layout. All other rows use the
        // grid.
        if (mData.get(position).getType().equals(SOURCE_A))
            return MODEL_A;
        else
            return MODEL_B;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all rows with a copy of beans; null or empty input leaves no rows. It keeps imgs by
     * reference, sets the layout mode and then redraws every row. The Boolean is unboxed, so it
     * must not be null.
     */
    public synchronized void setData(List<ChildrenBean> beans, List<AssetEntity.ResourcesBean> imgs, Boolean haveImage) {
        mData.clear();
        if (CollectionUtil.isNotEmpty(beans))
            mData.addAll(beans);
        allImages = imgs;
        this.haveImage = haveImage;
        if (mData.size() > 1)
            notifyDataSetChanged();
        else notifyDataSetChanged();
    }

    /**
     * Holder for horizontal-list rows. It keeps the binding so onBindViewHolder can reach the
     * header views and the inner list.
     */
    static class DetailsAssetFragmentModelAViewHolder extends RecyclerView.ViewHolder {
        private ItemDetailsAssetModelAItemBinding mBinding;

        public DetailsAssetFragmentModelAViewHolder(@NonNull ItemDetailsAssetModelAItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }

    /**
     * Holder for grid rows. It keeps the binding, which also carries a description view used only
     * in the no-image layout.
     */
    static class DetailsAssetFragmentModelBViewHolder extends RecyclerView.ViewHolder {
        private ItemDetailsAssetModelBItemBinding mBinding;

        public DetailsAssetFragmentModelBViewHolder(@NonNull ItemDetailsAssetModelBItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }

}
