/*
 * Binds a list of image URLs to a RecyclerView, one full-width card per image, with a placeholder
 * row reading 商品暂无图片 when the list is empty. Each bind first sizes the view from the screen width
 * at a fixed 975:549 ratio. It then loads the image into a CustomTarget whose callback resizes the
 * view to the image's real aspect ratio and loads the drawable into it. Each ViewHolder remembers
 * its current target so a rebind or recycle can clear the old request first. setData replaces the
 * list and redraws every row.
 */
package com.evsatro.goods.ui.fragment.details;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.goods.R;
import com.evsatro.res.holder.EmptyViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情图片adapter
 */
public class DetailsImageFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list; the constructor and setData copy elements into it, so later edits to
     * the caller's list do not show until setData is called.
     */
    private List<String> images = new ArrayList<>();
    private int phoneWidthPixels = 0;
    private Context mContext;
    private Activity mActivity;
    private RequestOptions requestOptions;

    public DetailsImageFragmentAdapter(List<String> res, Context mContext, Activity activity) {
        this.images.clear();
        if (res != null) {
            this.images.addAll(res);
        }
        this.mContext = mContext;
        mActivity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list maps to type -1 for the placeholder; otherwise each position is its own
        // view type, so a holder is only reused for the same position.
        return images.size() == 0 ? -1 : position;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_null_view, parent, false);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_details_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            //设置商品详情主图的宽度
            ViewGroup.LayoutParams layoutParams = viewHolder.item_goods_details_img.getLayoutParams();
            layoutParams.width = itemViewWidth();
            viewHolder.item_goods_details_img.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams itemLayoutParams = viewHolder.item_goods_details_img.getLayoutParams();
            // Example: a 1080 pixel screen at density 3 gives 1080 - 2 * 75 = 930 wide, and 930 /
            // 975 * 549 ≈ 523.7 is stored as 523 high; a width of exactly 975 is made square
            // instead.
            double itemViewWidth = itemViewWidth();
            if (975 == itemViewWidth) {
                int itemViewHeight = (int) itemViewWidth;
                itemLayoutParams.height = itemLayoutParams.width = itemViewHeight;
            } else {
                itemLayoutParams.width = (int) itemViewWidth;
                itemLayoutParams.height = (int) (itemViewWidth / 975 * 549);
            }
            viewHolder.item_goods_details_img.setLayoutParams(itemLayoutParams);

            // Built once on first bind and reused for every load; RGB_565 decoding uses two bytes
            // per pixel.
            if (requestOptions == null) {
                requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
            }

            // 清除旧的Target，避免内存泄漏
            if (viewHolder.currentTarget != null) {
                Glide.with(mContext).clear(viewHolder.currentTarget);
            }

            // 创建新的Target
            CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The view's laid-out width wins, falling back to itemViewWidth before layout.
                    // The height follows the image's own ratio, so an 800 by 1200 drawable in a
                    // 930 pixel view gets 930 * 1.5 = 1395.
                    int imageWidth = resource.getIntrinsicWidth();
                    int phoneWidthPixels = viewHolder.item_goods_details_img.getWidth();
                    if (phoneWidthPixels == 0) {
                        phoneWidthPixels = itemViewWidth();
                    }

                    float heightProportion = (float) resource.getIntrinsicHeight() / imageWidth;
                    int imageHeight = (int) (phoneWidthPixels * heightProportion);

                    ViewGroup.LayoutParams layoutParams = viewHolder.item_goods_details_img.getLayoutParams();
                    layoutParams.width = phoneWidthPixels;
                    layoutParams.height = imageHeight;
                    viewHolder.item_goods_details_img.setLayoutParams(layoutParams);

                    // The ready drawable goes through Glide a second time so the error image, the
                    // override size and the cross-fade apply to the view.
                    Glide.with(mContext)
                            .load(resource)
                            .error(R.mipmap.img_goods_list_error)
                            .override(phoneWidthPixels, imageHeight)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(viewHolder.item_goods_details_img);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    Glide.with(mContext)
                            .load(R.mipmap.img_goods_list_error)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(viewHolder.item_goods_details_img);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };

            // Saved before the load starts so clearCurrentTarget and the next bind can cancel it.
            viewHolder.currentTarget = target;

            Glide.with(mContext)
                    .asDrawable()
                    .apply(requestOptions)
                    .load(images.get(position))
                    .into(target);

            // The preview gets a fresh copy of the current list and this bind's position.
            viewHolder.item_goods_details_img.setOnClickListener((view) -> {
                if (images == null || images.size() == 0) {
                    return;
                }
                ArrayList<String> listPath = new ArrayList<>(images);

                PreviewImageUtils.previewImage(mActivity, viewHolder.item_goods_details_img, position, listPath);
            });

        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.item_null_view_img.setImageResource(R.mipmap.img_def_empty);
            emptyViewHolder.item_null_view_text.setText("商品暂无图片");
        }
    }


    /**
     * While phoneWidthPixels is 0, returns the screen width minus 25dp on each side; otherwise
     * returns that field.
     */
    private int itemViewWidth() {
        if (phoneWidthPixels == 0) {
            return ScreenUtils.getPhoneWidthPixels() - ConvertUtils.dp2px(25) * 2;
        }
        return phoneWidthPixels;

    }


    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the placeholder row is shown.
        return images.size() == 0 ? 1 : images.size();
    }

    /**
     * 在RecyclerView复用ViewHolder时清除图片
     * 当ViewHolder从屏幕上离开（被回收）时调用
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        try {
            // Placeholder holders need no cleanup. Image holders cancel their pending target and
            // clear the view, so a recycled holder neither shows nor receives an old image; any
            // exception is ignored.
            if (!(holder instanceof ViewHolder)) return;
            if (holder instanceof DetailsImageFragmentAdapter.ViewHolder) {
                ViewHolder imageHolder = (ViewHolder) holder;

                // 清除Glide加载的资源
                imageHolder.clearCurrentTarget();

                // 清除ImageView上的图片
                Glide.with(mContext).clear(imageHolder.item_goods_details_img);
            }
        } catch (java.lang.Exception e) {
        }
    }

    /**
     * 根据分割出来的集合  刷新数据
     */
    public synchronized void setData(List<String> fragmentList) {
        // Clears the list and copies the new elements in, then calls a full notifyDataSetChanged
        // whatever the size.
        images.clear();
        images.addAll(fragmentList);
        if (images.size() > 1) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ShapeableImageView item_goods_details_img;
        private Target<Drawable> currentTarget; // 保存当前的target引用

        public ViewHolder(View itemView) {
            super(itemView);
            item_goods_details_img = itemView.findViewById(R.id.item_goods_details_img);
        }

        // 清除当前target的方法
        public void clearCurrentTarget() {
            // Nulling the field after clearing makes a second call do nothing.
            if (currentTarget != null) {
                Glide.with(mContext).clear(currentTarget);
                currentTarget = null;
            }
        }
    }

}
