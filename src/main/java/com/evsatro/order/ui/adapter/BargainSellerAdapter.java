/*
 * Binds a seller's bargaining list, where each row shows one BuyerOrderDetailsEntity's title,
 * image, prices, bargain counts and goods number, and one footer row follows the last entity.
 * getItemCount and getItemViewType together reserve position entities.size() for the footer, and
 * onCreateViewHolder picks the layout from that type. onBindViewHolder first resets the
 * sold/removed overlay and then reapplies it from goodsStatus. It also wires taps for copying the
 * goods number, opening the bargaining details, opening the goods details, and passing the quote
 * button to the listener set through setListener.
 */
package com.evsatro.order.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ItemSellerBargainBinding;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家议价列表Adapter
 */
public class BargainSellerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to load images with Glide, to reach the clipboard service and to start the
     * bargaining-details navigation.
     */
    private Context context;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Assigned through setListener; while it is null, taps on the quote button do nothing.
     */
    public OnItemBtnListener onItemBtnListener;
    private List<BuyerOrderDetailsEntity> entities = new ArrayList<>();

    public BargainSellerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row; with null, getItemCount reports
     * zero rows.
     */
    public void setEntities(List<BuyerOrderDetailsEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    public void addData(List<BuyerOrderDetailsEntity> data) {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only ever returns TYPE_ITEM or TYPE_FOOTER, so exactly one of these two
        // branches runs.
        if (viewType == TYPE_ITEM) {
            return new BargainSellerAdapter.ViewHolder(ItemSellerBargainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == TYPE_FOOTER) {
            // 底部
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_foot, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {

        // Footer holders skip all binding, so the footer shows only what its layout inflates with.
        if (viewholder instanceof BargainSellerAdapter.ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewholder;
            // The footer sits after the last entity, so every position that reaches here is a
            // valid index into entities.
            final BuyerOrderDetailsEntity entity = entities.get(position);
            //重置蒙层
            holder.binding.goodsImgStatus.setBackground(null);
            holder.binding.mask.setVisibility(View.GONE);
            holder.binding.llSellerQuote.setVisibility(View.VISIBLE);
            holder.binding.reSellerQuoteSetting.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getTitle())) {
                holder.binding.gameTitle.setText(entity.getTitle());
            } else {
                holder.binding.gameTitle.setText("");
            }
            if (!TextUtils.isEmpty(entity.getGoodsImg())) {
                Glide.with(context).load(entity.getGoodsImg()).into(holder.binding.gameImg);
            } else {
                // Clearing the view stops a recycled row from showing the previous item's picture,
                // or a late load landing on it.
                Glide.with(context).clear(holder.binding.gameImg);
            }
            if (!TextUtils.isEmpty(entity.getSimpleMessage())) {
                holder.binding.gameDesc.setText(entity.getSimpleMessage());
            } else {
                holder.binding.gameDesc.setText("");
            }
            if (!TextUtils.isEmpty(entity.getGoodsPrice())) {
                holder.binding.goodsPrice.setText("￥"+ AmountUtils.getAmount(entity.getGoodsPrice()));
            } else {
                holder.binding.goodsPrice.setText("");
            }
            if (!TextUtils.isEmpty(entity.getBuyerMaxPrice())) {
                holder.binding.buyerMaxPrice.setText("￥"+ AmountUtils.getAmount(entity.getBuyerMaxPrice()));
            } else {
                holder.binding.buyerMaxPrice.setText("");
            }
            // Counts of 100 or more are capped in the text, for example 42 shows "42" and 150
            // shows "99+".
            if (entity.getBargainSuccessNum() >= 0) {
                if (entity.getBargainSuccessNum() < 100) {
                    holder.binding.bargainSuccessNum.setText(entity.getBargainSuccessNum()+"");
                } else {
                    holder.binding.bargainSuccessNum.setText("99+");
                }
            }
            if (entity.getBargainInProgressNum() >= 0) {
                if (entity.getBargainInProgressNum() < 100) {
                    holder.binding.bargainInProgressNum.setText(entity.getBargainInProgressNum()+"");
                } else {
                    holder.binding.bargainInProgressNum.setText("99+");
                }
            }
            if (!TextUtils.isEmpty(entity.getGoodsNo())) {
                holder.binding.goodsId.setText(entity.getGoodsNo());
            }
            // The lambda captures this bind's entity, so it copies this row's goods number even
            // after the holder is rebound later.
            holder.binding.copyImg.setOnClickListener(view -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, entity.getGoodsNo());
                clipboard.setPrimaryClip(clip);
                Toaster.showShort("已复制");
            });
            // newPoint is a Boolean, and null is treated the same as false, so the new tag is
            // hidden.
            if (entity.getNewPoint() != null) {
                if (entity.getNewPoint()) {
                    holder.binding.tabNew.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.tabNew.setVisibility(View.GONE);
                }
            } else {
                holder.binding.tabNew.setVisibility(View.GONE);
            }

            // Only these three statuses change the row, and any other value keeps the reset state
            // with no mask and the quote area shown. Both removal statuses use the same tag image.
            if (!TextUtils.isEmpty(entity.getGoodsStatus())) {
                String goodsStatus = entity.getGoodsStatus();
                //商品状态
                switch (goodsStatus) {
                    // 已售出
                    case "BEAN_SOLD":
                        holder.binding.goodsImgStatus.setBackgroundResource(R.mipmap.icon_tag_deal_sell);
                        holder.binding.mask.setVisibility(View.VISIBLE);
                        holder.binding.llSellerQuote.setVisibility(View.GONE);
                        holder.binding.reSellerQuoteSetting.setVisibility(View.GONE);
                        break;
                    // 下架
                    case "FORCE_DOWN_STAND":
                        holder.binding.goodsImgStatus.setBackgroundResource(R.mipmap.icon_tag_deal_remove);
                        holder.binding.mask.setVisibility(View.VISIBLE);
                        holder.binding.llSellerQuote.setVisibility(View.GONE);
                        holder.binding.reSellerQuoteSetting.setVisibility(View.GONE);
                        break;
                    // 用户下架
                    case "ONESELF_DOWN_STAND":
                        holder.binding.goodsImgStatus.setBackgroundResource(R.mipmap.icon_tag_deal_remove);
                        holder.binding.mask.setVisibility(View.VISIBLE);
                        holder.binding.llSellerQuote.setVisibility(View.GONE);
                        holder.binding.reSellerQuoteSetting.setVisibility(View.GONE);
                        break;
                }
            }

            // 详情按钮
            holder.binding.lookDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The details page receives the bargain order number, the goods number and the
                    // whole entity as a Serializable extra.
                    ARouter.getInstance().build("/order/SellerBargainingDetails")
                            .withString("bargainOrderNo", entity.getBargainOrderNo())
                            .withString("goodsNo", entity.getGoodsNo())
                            .withSerializable("entity", entity)
                            .navigation(context);
                }
            });
            // 设置/取消最低报价
            holder.binding.settingPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 回调到ui层
                    if (onItemBtnListener != null) {
                        // The button's current label is sent as the tag, so the receiver tells set
                        // from cancel by that text. The position is the one captured when this row
                        // was bound.
                        onItemBtnListener.onItemBtn(position, holder.binding.settingPrice.getText().toString(), entity);
                    }
                }
            });
            holder.binding.lineaItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //无子状态、已删除或已售出时，不允许进入商品详情
                    if (TextUtils.isEmpty(entity.getSubstatus())
                            || "ITEM_REMOVED".equals(entity.getSubstatus()) || "ITEM_SOLD".equals(entity.getSubstatus())) {
                        return;
                    }
                    // Any exception while building the route or navigating is caught and dropped,
                    // so the tap then has no effect.
                    try {
                        ARouter.getInstance().build("/goods/SellerGoodsDetails")
                                .withString("goodsNo", entity.getGoodsNo())
                                .withLong("gameId", entity.getGameId())
                                .withLong("goodsCatalogueId", entity.getGoodsCatalogueId())
                                .navigation();
                    }catch (Exception e){

                    }

                }
            });

        }
    }

    private boolean isEven(int i) {
        return i % 2 == 0;
    }

    @Override
    public int getItemCount() {
        //要显示的Item项个数
        if (entities == null) {
            return 0;
        }
        // One extra slot for the footer, for example 5 entities give 6 items with the footer at
        // position 5.
        return entities.size() + 1;
    }

    /**
     * The index just past the last entity is the footer, and every smaller index is an entity row.
     */
    @Override
    public int getItemViewType(int position) {
        //判断这一项是否为"脚布局"
        if (position == entities.size())
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    public void setListener(OnItemBtnListener onItemBtnListener) {
        this.onItemBtnListener = onItemBtnListener;
    }

    private void buyerOrSeller(ViewHolder holder, BuyerOrderDetailsEntity entity) {
    }

    private void setTextStyle(ViewHolder holder, String priceShow, String str, int size) {
    }

    /**
     * Keeps the view binding so onBindViewHolder can reach the row's views without lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSellerBargainBinding binding;

        public ViewHolder(ItemSellerBargainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View inflate) {
            super(inflate);
        }
    }

    /**
     * Callback for quote-button taps, getting the row position, the button's label and that row's
     * entity.
     */
    public interface OnItemBtnListener {
        void onItemBtn(int position, String tag, BuyerOrderDetailsEntity entity);
    }
}
