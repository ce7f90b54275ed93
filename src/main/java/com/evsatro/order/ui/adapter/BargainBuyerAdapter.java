/*
 * Renders a list of bargain orders from the buyer's side, followed by a single footer row. Each
 * item row first resets every view, then fills in title, image, price, time and goods number. It
 * then picks a background, an offer line and a set of action buttons from the status, its
 * substatus and the pay status. Taps on the negotiation and payment buttons go to the registered
 * OnItemBtnListener with the button's own label, and the other taps open screens through ARouter
 * routes. setEntities stores the list it is given and refreshes every row.
 */
package com.evsatro.order.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ItemBuyerBargainBinding;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.res.badgeview.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class BargainBuyerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Every position before entities.size() is an item row, and the single position at
     * entities.size() is the footer.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context context;
    /**
     * After setEntities this field holds the caller's own list object rather than a copy, so the
     * caller's later edits show up once rows are refreshed.
     */
    private List<BuyerOrderDetailsEntity> entities = new ArrayList<>();


    /**
     * The type argument carries the tapped button's displayed text, so the receiver tells the
     * actions apart by that label string rather than by a code.
     */
    public interface OnItemBtnListener {
        void onItemBtn(int position, String type, BuyerOrderDetailsEntity entities);
    }

    /**
     * Also set through setListener; while null, taps on the listener buttons do nothing.
     */
    public OnItemBtnListener onItemBtnListener;

    public BargainBuyerAdapter(Context context) {
        this.context = context;
    }

    public void setEntities(List<BuyerOrderDetailsEntity> entities) {
        // A null list is tolerated here because getItemCount then returns 0, so neither rows nor
        // the footer are bound.
        this.entities = entities;
        notifyDataSetChanged();
    }

    public void addData(List<BuyerOrderDetailsEntity> entities) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Items use the view-binding layout, while the footer is inflated plainly and never bound.
        if (viewType == TYPE_ITEM) {
            return new ViewHolder(ItemBuyerBargainBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_foot, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer holders fail this check and are left exactly as inflated.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolds = (ViewHolder) holder;
            // Defaults shared by every state: the middle band is visible, all action buttons and
            // the pay label are hidden, and no sold or removed mask is shown. Each status branch
            // below turns on only what it needs.
            viewHolds.binding.bargainMiddleBack.setVisibility(View.VISIBLE);
            viewHolds.binding.contactCustomerService.setVisibility(View.GONE);
            viewHolds.binding.refuseToBargain.setVisibility(View.GONE);
            viewHolds.binding.reQuote.setVisibility(View.GONE);
            viewHolds.binding.lookOrder.setVisibility(View.GONE);
            viewHolds.binding.lookOtherGoods.setVisibility(View.GONE);
            viewHolds.binding.giveUpBargaining.setVisibility(View.GONE);
            viewHolds.binding.agreeToBargain.setVisibility(View.GONE);
            viewHolds.binding.buyNow.setVisibility(View.GONE);
            viewHolds.binding.customerServiceBtn.setVisibility(View.GONE);
            viewHolds.binding.bargainAgain.setVisibility(View.GONE);
            viewHolds.binding.payStatus.setVisibility(View.GONE);
            viewHolds.binding.goodsImgStatus.setBackground(null);
            viewHolds.binding.mask.setVisibility(View.GONE);
            viewHolds.binding.payStatus.setCompoundDrawables(null, null, null, null);
            viewHolds.binding.gameTitle.setText("");
            viewHolds.binding.gameDesc.setText("");
            viewHolds.binding.goodsPrice.setText("");
            viewHolds.binding.updateTime.setText("");
            viewHolds.binding.goodsId.setText("");
            viewHolds.binding.subStatusName.setText("");
            viewHolds.binding.userStatus.setText("");
            viewHolds.binding.userOffer.setText("");

            /**
             * 非常必要，因为在循环列表数据时，如果不采取上面操作，
             * 就会出现显示的是上一个或下一个holder一些颜色不对，或者操作之后调换位置之后，颜色，还有文字位置不对
             */
            final BuyerOrderDetailsEntity entity = entities.get(position);
            if (!TextUtils.isEmpty(entity.getTitle())) {
                viewHolds.binding.gameTitle.setText(entity.getTitle());
            }
            if (!TextUtils.isEmpty(entity.getGoodsImg())) {
                Glide.with(context).load(entity.getGoodsImg()).into(viewHolds.binding.gameImg);
            }
            if (!TextUtils.isEmpty(entity.getSimpleMessage())) {
                viewHolds.binding.gameDesc.setText(entity.getSimpleMessage());
            }
            if (!TextUtils.isEmpty(entity.getGoodsPrice())) {
                // Shown as a yuan sign followed by the amount that AmountUtils.getAmount produces
                // from the raw price string.
                viewHolds.binding.goodsPrice.setText("￥" + AmountUtils.getAmount(entity.getGoodsPrice()));
            }

            if (!TextUtils.isEmpty(entity.getCauseChangeTime())) {
                viewHolds.binding.updateTime.setText(entity.getCauseChangeTime());
            }
            if (!TextUtils.isEmpty(entity.getGoodsNo())) {
                viewHolds.binding.goodsId.setText(entity.getGoodsNo());
            }
            // The lambda captures this bind's entity, so after recycling the copy button copies
            // the goods number of the row currently shown.
            viewHolds.binding.copyImg.setOnClickListener(v -> {
                //将产品ID放入剪切板
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setPrimaryClip(ClipData.newPlainText(null, entity.getGoodsNo()));
                Toaster.showShort("已复制");
            });

            // With an empty status the whole block is skipped, and the row keeps the reset
            // defaults with no substatus label and no buttons.
            if (!TextUtils.isEmpty(entity.getStatus())) {
                if (!TextUtils.isEmpty( entity.getSubStatusName())) {
                    // The substatus name must be set before setTextStyle runs, because
                    // setTextStyle reads this text back to color it. The auto-agreed name is
                    // displayed as the buyer-agreed wording.
                    viewHolds.binding.subStatusName.setText(entity.getSubStatusName().equals("砍价自动同意")?"买家已同意":entity.getSubStatusName());
                }

                viewHolds.binding.substatus.setText(entity.getStatusName());
                switch (entity.getStatus()) {
                    case "IN_PROGRESS":
                        viewHolds.binding.bargainMiddleBack.setBackgroundResource(R.drawable.style_fffff7eb_round8);
                        if (!TextUtils.isEmpty(entity.getSubstatus())) {
                            // Waiting on the buyer shows refuse and agree and colors the buyer
                            // characters blue. Waiting on the seller instead shows give-up and
                            // colors the seller characters green.
                            if ("WAITING_FOR_BUYER_RESPONSE".equals(entity.getSubstatus())) {
                                buyerOrSeller(viewHolds,entity);
                                setTextStyle( viewHolds,"买","家", ContextCompat.getColor(context,R.color.color0082E6));
                                viewHolds.binding.refuseToBargain.setVisibility(View.VISIBLE);
                                viewHolds.binding.agreeToBargain.setVisibility(View.VISIBLE);
                                //当PriceCount为2时，显示重新报价按钮；
                                if (entity.getPriceCount() == 2) {
                                    viewHolds.binding.reQuote.setVisibility(View.VISIBLE);
                                }
                            } else if ("WAITING_FOR_SELLER_RESPONSE".equals(entity.getSubstatus())) {
                                buyerOrSeller(viewHolds,entity);
                                setTextStyle( viewHolds,"卖","家",ContextCompat.getColor(context,R.color.color13BF78));
                                viewHolds.binding.giveUpBargaining.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case "FAILED"://砍价失败
                    case "CANCEL"://砍价取消
                        viewHolds.binding.bargainMiddleBack.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
                        viewHolds.binding.lookOtherGoods.setVisibility(View.VISIBLE);
                        // The stored count defaults to 0, and bargain-again needs both it and the
                        // goods' own remaining count to be at least 1. Example: goods remaining 3
                        // with nothing stored keeps the button hidden.
                        int remainderCount = SPUtils.getInstance().getInt("remainderCount", 0);
                        if (entity.getGoodsRemainderCount()>=1&&remainderCount>=1) {
                            //砍价可购数量大于0
                            viewHolds.binding.bargainAgain.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(entity.getSubstatus())) {
                            buyerOrSeller(viewHolds,entity);
                            // This runs after the bargain-again check, so a removed or sold item
                            // always hides that button again and shows the mask with the matching
                            // tag image.
                            if ("ITEM_REMOVED".equals(entity.getSubstatus())) {
                                viewHolds.binding.mask.setVisibility(View.VISIBLE);
                                viewHolds.binding.bargainAgain.setVisibility(View.GONE);
                                viewHolds.binding.goodsImgStatus.setBackgroundResource(R.mipmap.icon_tag_deal_remove);
                            } else if ("ITEM_SOLD".equals(entity.getSubstatus())) {
                                viewHolds.binding.mask.setVisibility(View.VISIBLE);
                                viewHolds.binding.bargainAgain.setVisibility(View.GONE);
                                viewHolds.binding.goodsImgStatus.setBackgroundResource(R.mipmap.icon_tag_deal_sell);
                            }

                        }
                        break;
                    case "SUCCESS"://砍价成功
                        viewHolds.binding.bargainMiddleBack.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
                        viewHolds.binding.payStatus.setCompoundDrawables(null, null, null, null);
                        if (!TextUtils.isEmpty(entity.getSubstatus())) {
                            // For a successful bargain, the offer line is filled in only for the
                            // three agreed substatuses and is left blank otherwise.
                            if ("SELLER_AGREED".equals(entity.getSubstatus())||"BUYER_AGREED".equals(entity.getSubstatus())||"SELLER_AUTO_AGREED".equals(entity.getSubstatus())) {
                                buyerOrSeller(viewHolds,entity);
                            }
                        }
                        if (!TextUtils.isEmpty(entity.getBargainOrderPayStatus())) {
                            // Not paid shows buy-now and the pay label with the red time icon.
                            // Paid shows the green icon plus the order and customer-service
                            // buttons.
                            if ("NOT_PAID".equals(entity.getBargainOrderPayStatus())) {//待支付
                                viewHolds.binding.buyNow.setVisibility(View.VISIBLE);
                                viewHolds.binding.payStatus.setVisibility(View.VISIBLE);
                                viewHolds.binding.payStatus.setText("待支付");
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.tab_time_red);
                                viewHolds.binding.payStatus.setCompoundDrawablePadding(DisplayUtil.px2dp(context, 14));
                                // setCompoundDrawables draws a drawable within its bounds, so the
                                // bounds are set to its intrinsic minimum size first.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                viewHolds.binding.payStatus.setCompoundDrawables(drawable, null, null, null);
                            } else if ("PAID".equals(entity.getBargainOrderPayStatus())) {//已支付
                                viewHolds.binding.payStatus.setVisibility(View.VISIBLE);
                                viewHolds.binding.payStatus.setText("已支付");
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.tab_paid_gre);
                                viewHolds.binding.payStatus.setCompoundDrawablePadding(DisplayUtil.px2dp(context, 14));
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                viewHolds.binding.payStatus.setCompoundDrawables(drawable, null, null, null);
                                viewHolds.binding.contactCustomerService.setVisibility(View.VISIBLE);
                                viewHolds.binding.lookOrder.setVisibility(View.VISIBLE);
                                viewHolds.binding.customerServiceBtn.setVisibility(View.VISIBLE);
                            } else if ("CANCELLED".equals(entity.getBargainOrderPayStatus())) {//已取消

                                // Look-other-goods shows for any cancelled payment, but the pay
                                // label appears only when a sub pay status exists. Example: with a
                                // sub status name present, the label reads the cancelled text, a
                                // dash, then that name.
                                viewHolds.binding.lookOtherGoods.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(entity.getSubBargainOrderPayStatus())) {
                                    viewHolds.binding.payStatus.setVisibility(View.VISIBLE);
                                    viewHolds.binding.payStatus.setText("已取消");
                                    if (!TextUtils.isEmpty(entity.getSubBargainOrderPayStatusName())) {
                                        viewHolds.binding.payStatus.setText("已取消" + "-" + entity.getSubBargainOrderPayStatusName());
                                    }
                                    // Buyer timeout, buyer cancel and platform timeout apply the
                                    // same two-count bargain-again rule as a failed bargain, while
                                    // sold or removed show the mask and its tag instead.
                                    if ("BUYER_TIMEOUT".equals(entity.getSubBargainOrderPayStatus())
                                            || "BUYER_CANCELLED".equals(entity.getSubBargainOrderPayStatus())||"PLATFORM_TIMEOUT".equals(entity.getSubBargainOrderPayStatus())) {
                                        int remainderCount1 = SPUtils.getInstance().getInt("remainderCount", 0);
                                        if (entity.getGoodsRemainderCount()>=1&&remainderCount1>=1) {
                                            //砍价可购大于0
                                            viewHolds.binding.bargainAgain.setVisibility(View.VISIBLE);
                                        }
                                    } else if ("ITEM_SOLD".equals(entity.getSubBargainOrderPayStatus())) {
                                        viewHolds.binding.mask.setVisibility(View.VISIBLE);
                                        viewHolds.binding.bargainAgain.setVisibility(View.GONE);
                                        viewHolds.binding.goodsImgStatus.setBackgroundResource(R.mipmap.icon_tag_deal_sell);
                                    } else if ("ITEM_REMOVED".equals(entity.getSubBargainOrderPayStatus())) {
                                        viewHolds.binding.mask.setVisibility(View.VISIBLE);
                                        viewHolds.binding.bargainAgain.setVisibility(View.GONE);
                                        viewHolds.binding.goodsImgStatus.setBackgroundResource(R.mipmap.icon_tag_deal_remove);
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // position and entity are captured at bind time, and rebinding the holder replaces
            // these listeners with new ones.
            viewHolds.binding.giveUpBargaining.setOnClickListener(v -> {
                if (onItemBtnListener != null) {
                    // Passes the button label as the type, so the button text and the listener's
                    // handling must agree.
                    onItemBtnListener.onItemBtn(position,viewHolds.binding.giveUpBargaining.getText().toString(),entity);
                }
            });

            viewHolds.binding.refuseToBargain.setOnClickListener(v -> {
                if (onItemBtnListener != null) {
                    onItemBtnListener.onItemBtn(position,viewHolds.binding.refuseToBargain.getText().toString(),entity);
                }
            });

            viewHolds.binding.reQuote.setOnClickListener(v -> {
                if (onItemBtnListener != null) {
                    onItemBtnListener.onItemBtn(position,viewHolds.binding.reQuote.getText().toString(),entity);
                }
            });

            viewHolds.binding.agreeToBargain.setOnClickListener(v -> {
                if (onItemBtnListener != null) {
                    onItemBtnListener.onItemBtn(position,viewHolds.binding.agreeToBargain.getText().toString(),entity);
                }
            });

            viewHolds.binding.customerServiceBtn.setOnClickListener(v -> {
                if (onItemBtnListener != null) {
                    onItemBtnListener.onItemBtn(position,viewHolds.binding.customerServiceBtn.getText().toString(),entity);
                }
            });

            // Opens the buyer bargain detail screen keyed by both the bargain order number and the
            // goods number, navigating with the adapter's context.
            viewHolds.binding.bargainBuyerDetail.setOnClickListener(v -> {
                ARouter.getInstance().build("/order/PagerBargainCenterBuyerDetail")
                        .withString("bargainOrderNo", entity.getBargainOrderNo()).withString("goodsNo", entity.getGoodsNo()).navigation(context);
            });

            viewHolds.binding.lookOtherGoods.setOnClickListener(v -> {
                //跳转更多商品
                ARouter.getInstance().build("/goods/GoodsList").withLong("gameId", entity.getGameId()).navigation();
            });

            viewHolds.binding.bargainAgain.setOnClickListener(v -> {
                // Opens the same goods detail route that the row tap uses, but without the
                // substatus check.
                ARouter.getInstance()
                        .build("/goods/GoodsDetails")
                        .withLong("gameId", entity.getGameId())
                        .withString("goodsNo", entity.getGoodsNo())
                        .navigation();
            });

            viewHolds.binding.buyNow.setOnClickListener(v -> {
                if (onItemBtnListener != null) {
                    onItemBtnListener.onItemBtn(position,viewHolds.binding.buyNow.getText().toString(),entity);
                }
            });

            viewHolds.binding.lookOrder.setOnClickListener(v -> {
                // No navigation happens when the order number is empty.
                if (!StringUtils.isEmpty(entity.getOrderNo())) {
                    ARouter.getInstance()
                            .build("/order/OrderDetailsBuyer")
                            .withString("orderNo", entity.getOrderNo())
                            .navigation();
                }
            });
            viewHolds.binding.lineaItem.setOnClickListener(v -> {
                // The row opens goods details only when a substatus exists and is neither removed
                // nor sold. Only substatus is checked here, not the sub pay status.
                if (!TextUtils.isEmpty(entity.getSubstatus()) && !"ITEM_REMOVED".equals(entity.getSubstatus())
                        && !"ITEM_SOLD".equals(entity.getSubstatus())) {
                    ARouter.getInstance()
                            .build("/goods/GoodsDetails")
                            .withLong("gameId", entity.getGameId())
                            .withString("goodsNo", entity.getGoodsNo())
                            .navigation();
                }

            });


        }

    }

    private boolean isEven(int num) {

        // Used by buyerOrSeller on the price count. Example: 2 gives true and 3 gives false.
        return num % 2 == 0;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still has one row, while a null list has
        // none.
        return entities == null ? 0 : entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer, matching the extra slot counted in getItemCount.
        if (position == entities.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemBuyerBargainBinding binding;

        public ViewHolder(ItemBuyerBargainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void setMask(ViewHolder holder) {
        holder.binding.lineaItem.post(() -> {
            int itemHeight = holder.binding.lineaItem.getHeight();
            int itemWidth = holder.binding.lineaItem.getWidth();
            int height = holder.binding.bargainMiddleBack.getHeight();
            int width = holder.binding.bargainMiddleBack.getWidth();
            ViewGroup.LayoutParams layoutParams = holder.binding.mask.getLayoutParams();
            layoutParams.height = itemHeight + height;
            layoutParams.width = itemWidth + width;
            holder.binding.mask.setLayoutParams(layoutParams);
        });
    }

    /**
     * The parity of the price count picks whose offer the row shows. Example: count 2 shows the
     * seller counter-offer label with sellerPrice, and count 1 shows my-offer with buyerPrice. A
     * missing price displays as the yuan sign followed by 0.
     */
    private void buyerOrSeller(ViewHolder holder,  BuyerOrderDetailsEntity entity) {
        if (isEven(entity.getPriceCount())) {//偶数
            holder.binding.userStatus.setText("卖家还价");
            if (!TextUtils.isEmpty(entity.getSellerPrice())) {
                holder.binding.userOffer.setText("￥" + AmountUtils.getAmount(entity.getSellerPrice()));
            }else {
                holder.binding.userOffer.setText("￥" + 0);
            }
        } else {
            holder.binding.userStatus.setText("我的报价");
            if (!TextUtils.isEmpty(entity.getBuyerPrice())) {
                holder.binding.userOffer.setText("￥" + AmountUtils.getAmount(entity.getBuyerPrice()));
            }else {
                holder.binding.userOffer.setText("￥" + 0);
            }
        }

    }


    /**
     * Colors a stretch of the substatus text, running from the first occurrence of start through
     * the first occurrence of end at or after it. Example: a first character of the buyer word
     * followed by the second colors indexes 0 to 2, which covers two characters. An empty label is
     * left untouched.
     */
    private void setTextStyle(ViewHolder holder, String start, String end ,int color ) {
        if (!TextUtils.isEmpty(holder.binding.subStatusName.getText().toString())) {
            String s = holder.binding.subStatusName.getText().toString();
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(s);
            int startIndex = s.indexOf(start);
            // Searching from startIndex keeps the end character at or after the start character.
            int endIndex = s.indexOf(end, startIndex);

            // setSpan's end index is exclusive, so one is added to include the end character
            // itself.
            int length = 1;//包含结束字符本身
            try {
                // The ClickableSpan is used for its draw state, which sets the color and removes
                // the underline; its click does nothing.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(color);
                        ds.setUnderlineText(false);  //不显示下划线
                    }

                    @Override
                    public void onClick(View widget) {

                    }
                }, startIndex, endIndex + length, 0);
                // The movement method is set alongside the spannable text so the span is handled
                // as a link.
                holder.binding.subStatusName.setMovementMethod(LinkMovementMethod.getInstance());
                holder.binding.subStatusName.setText(ssb, TextView.BufferType.SPANNABLE);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Replaces any previous listener; passing null turns off the listener buttons.
     */
    public void setListener(OnItemBtnListener onItemBtnListener) {
        this.onItemBtnListener = onItemBtnListener;
    }
}
