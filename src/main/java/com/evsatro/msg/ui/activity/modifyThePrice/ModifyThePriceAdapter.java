/*
 * Shows a list of coupons in a RecyclerView, framed by one header row and one footer row, and
 * tracks which coupon the user has picked. Adapter position 0 is the header, positions 1 to n map
 * to list index position - 1, and n + 1 is the footer, so the row count is the list size plus 2.
 * Code outside this adapter fills the header through OnHeaderBindListener. Coupon rows are bound
 * here from CouponEntity fields. A tap on a row's selection area toggles selectedCouponEntity and
 * reports the result through OnItemSelect. setListBeans swaps in a new list with a DiffUtil update
 * that uses the same header and footer layout.
 */
package com.evsatro.msg.ui.activity.modifyThePrice;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;

import java.util.ArrayList;
import java.util.List;

public class ModifyThePriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Never null: setListBeans turns a null argument into an empty list, so getItemCount and the
     * position arithmetic can call size() directly.
     */
    private List<CouponEntity> list = new ArrayList<>();
    /**
     * Matched to rows by getId() rather than by reference, so a coupon from a newer list with the
     * same id still shows as checked. Null means nothing is selected.
     */
    private CouponEntity selectedCouponEntity;

    public void setOnHeaderBindListener(OnHeaderBindListener onHeaderBindListener) {
        this.onHeaderBindListener = onHeaderBindListener;
    }

    /**
     * When null, the header row keeps its inflated layout and nothing is bound into it.
     */
    private OnHeaderBindListener onHeaderBindListener;

    /**
     * The header is always at position 0, so this rebinds only the header, which calls
     * onHeaderBindListener again. setListBeans never rebinds the header, because the diff treats
     * the old and new header as unchanged.
     */
    public void notifyHeaderChanged() {
        notifyItemChanged(0);
    }

    /**
     * Rebinds only the coupon rows, from position 1 for list.size() rows, so the check icons
     * follow the new selection. For example, with 3 coupons it rebinds positions 1 to 3 and leaves
     * the header (0) and the footer (4) alone. OnItemSelect is not called.
     */
    public void setSelectedCouponEntity(CouponEntity selectedCouponEntity) {
        this.selectedCouponEntity = selectedCouponEntity;
        notifyItemRangeChanged(1, list.size());
    }


    /**
     * A null list is treated as empty. The old list is captured before the swap, so the diff
     * callbacks compare the old and new contents.
     */
    public void setListBeans(List<CouponEntity> list) {
        final List<CouponEntity> oldList = this.list;
        final List<CouponEntity> safeNew = list == null ? new ArrayList<>() : list;
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                // 原始list数量(含header和footer)
                return !oldList.isEmpty() ? oldList.size() + 2 : 2;
            }

            @Override
            public int getNewListSize() {
                // 新的list数量(含header和footer)
                return !safeNew.isEmpty() ? safeNew.size() + 2 : 2;
            }


            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // 判断是否是同一个item(如果返回true,会继续通过areContentsTheSame方法比较是否是同一个itme)
                int oldType = typeOf(oldItemPosition, oldList.size());
                int newType = typeOf(newItemPosition, safeNew.size());
                // A header always matches a header, and a footer always matches a footer. A type
                // mismatch counts as different items, for example old position 3 as the footer of
                // 2 coupons against new position 3 as a coupon among 5.
                if (oldType != newType) {
                    return false;
                }
                if (oldType == TYPE_HEADER) {
                    return true;
                }
                if (oldType == TYPE_FOOTER) {
                    return true;
                }

                // Shift by 1 for the header: diff position 1 is list index 0.
                final CouponEntity oldBean = oldList.get(oldItemPosition - 1);
                final CouponEntity newBean = safeNew.get(newItemPosition - 1);

                return oldBean.getId() == (newBean.getId());

            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                int oldType = typeOf(oldItemPosition, oldList.size());
                int newType = typeOf(newItemPosition, safeNew.size());
                if (oldType != newType) {
                    return false;
                }
                if (oldType == TYPE_HEADER) {
                    return true;
                }
                if (oldType == TYPE_FOOTER) {
                    return true;
                }

                final CouponEntity oldBean = oldList.get(oldItemPosition - 1);
                final CouponEntity newBean = safeNew.get(newItemPosition - 1);


                // Only id, isCanUse and couponsStatus are compared. A change only to other fields,
                // such as name, value or times, counts as unchanged, so DiffUtil does not rebind
                // that row.
                boolean contentsSame = oldBean.getId() == newBean.getId()
                        && oldBean.isCanUse() == newBean.isCanUse() && oldBean.getCouponsStatus() == newBean.getCouponsStatus();

                return contentsSame;
            }

            /**
             * 判断该位置是属于header还是item还是footer
             */
            private int typeOf(int position ,int listSize){
                // Same rule as getItemViewType, but the list size is passed in so that old and new
                // positions can each be sorted. With 2 coupons: 0 is the header, 1 and 2 are
                // items, and 3 is the footer.
                if (position == 0) {
                    return TYPE_HEADER;
                }
                if (position == listSize + 1) {
                    return TYPE_FOOTER;
                }
                return TYPE_ITEM;
            }
        });

        // The list must be replaced before dispatchUpdatesTo, so that rebinds triggered by the
        // dispatched updates read the new coupons.
        this.list = safeNew;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, position 0 is the header and position 1 is the footer, so no item
        // rows exist.
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == list.size() + 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than header or item gets the footer layout.
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_modify_the_price_header, parent, false);
            return new HeaderViewHolder(view);
        }

        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_modify_the_price, parent, false);
            return new ViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_msg_foot, parent, false);
        return new FooterViewHolder(view);

    }


    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            if (onHeaderBindListener != null) {
                onHeaderBindListener.onBind((HeaderViewHolder) holder);
                return;
            }
        } else if (holder instanceof ViewHolder) {
            // Take list index position - 1 because the header occupies position 0. Each branch
            // below sets the text and the visibility of every view it touches, so a recycled row
            // does not keep the other value type's symbol or text. timeLineStatus 0 shows the
            // start time with 后可用; any other value shows the end time with 到期.
            CouponEntity bean = list.get(position - 1);
            // 优惠券名称
            ((ViewHolder) holder).couponsName.setText(bean.getCouponsName());

            // 优惠券说明
            ((ViewHolder) holder).couponsIntroduce.setText(bean.getCouponsIntroduce());

            //为空就是全部游戏
            if (TextUtils.isEmpty(bean.getScopeGameNames())) {
                ((ViewHolder) holder).scopeGameNames.setText("适用游戏:全部游戏");
            } else {
                ((ViewHolder) holder).scopeGameNames.setText("适用游戏:" + bean.getScopeGameNames());
            }

            // 优惠券价值 2按比例抵扣 如果不等于2就默认固定减免
            if (bean.getValueType() == 2) {
                // 折扣比例
                ((ViewHolder) holder).couponsValue.setText(StringUtils.isEmpty(bean.getDiscountRate()) ? "" : AmountUtils.getAmount(bean.getDiscountRate()));

                // 最高抵扣金额
                ((ViewHolder) holder).couponsRuleExplain.setText(StringUtils.isEmpty(bean.getCouponsValue()) ? "" : "最高抵扣￥" + AmountUtils.getAmount(bean.getCouponsValue()));

                ((ViewHolder) holder).tvDiscounts.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rmbSymbol.setVisibility(View.GONE);

            } else {
                //固定减免
                // 规则说明
                if (!TextUtils.isEmpty(bean.getCouponsRuleExplain())) {
                    ((ViewHolder) holder).couponsRuleExplain.setText(bean.getCouponsRuleExplain());
                } else {
                    ((ViewHolder) holder).couponsRuleExplain.setText("");
                }
                ((ViewHolder) holder).tvDiscounts.setVisibility(View.GONE);
                ((ViewHolder) holder).rmbSymbol.setVisibility(View.VISIBLE);
                // 优惠券价值
                ((ViewHolder) holder).couponsValue.setText(StringUtils.isEmpty(bean.getCouponsValue()) ? "" : AmountUtils.getAmount(bean.getCouponsValue()));
            }

            // 优惠券图片
            Glide.with(holder.itemView.getContext()).load(bean.getCouponsPicUrl()).into(((ViewHolder) holder).couponImg);

            // 领取时间线类型
            ((ViewHolder) holder).useEndTime.setText(bean.getTimeLineStatus() == 0 ? bean.getUseStartTime() + "后可用" : bean.getUseEndTime() + "到期");
            // 优惠券状态
            if (bean.getCouponsStatus() == 0) {
                // Only a coupon with status 0 that can be used is selectable: its overlay is
                // hidden and its check and selection area are enabled. A status-0 coupon that
                // cannot be used gets the overlay and disabled controls.
                if (bean.isCanUse()) {
                    ((ViewHolder) holder).seizeRela.setVisibility(View.GONE);
                    ((ViewHolder) holder).coupon_check.setEnabled(true);
                    ((ViewHolder) holder).select_linear.setEnabled(true);
                    ((ViewHolder) holder).couponExplain.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color999999));
                } else {
                    ((ViewHolder) holder).seizeRela.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).coupon_check.setEnabled(false);
                    ((ViewHolder) holder).select_linear.setEnabled(false);
                    ((ViewHolder) holder).couponExplain.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color333333));
                }
                ((ViewHolder) holder).useEndTime.setVisibility(View.VISIBLE);
            } else {
                // A used or expired coupon cannot be chosen either. Setting every state here keeps
                // a recycled row from showing the previous coupon's.
                ((ViewHolder) holder).seizeRela.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).coupon_check.setEnabled(false);
                ((ViewHolder) holder).select_linear.setEnabled(false);
                ((ViewHolder) holder).couponExplain.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color333333));
            }


            // The check icon is chosen by id, so after a list swap it still follows the selected
            // coupon.
            if (selectedCouponEntity != null && selectedCouponEntity.getId() == bean.getId()) {
                ((ViewHolder) holder).coupon_check.setBackgroundResource(R.mipmap.icon_checked);
            }else {
                ((ViewHolder) holder).coupon_check.setBackgroundResource(R.mipmap.icon_checked_normal);
            }

            ((ViewHolder) holder).select_linear.setOnClickListener(v -> {
                // Without an OnItemSelect listener, taps do not change the selection at all.
                if (onItemSelect == null) {
                    return;
                }

                // Adapter position of the previously selected coupon, found by scanning for its id
                // and adding 1 for the header. For example, list index 2 gives position 3. It
                // stays -1 when nothing is selected or that coupon is no longer in the list.
                int oldIndex = -1;
                if (selectedCouponEntity != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == selectedCouponEntity.getId()) {
                            oldIndex = i + 1;
                            break;
                        }
                    }
                }

                boolean alreadySelected = selectedCouponEntity != null && selectedCouponEntity.getId() == bean.getId();
                // Tapping the row that is already selected clears the selection and reports null.
                // Only this row needs a rebind, since it was the one showing the check.
                if (alreadySelected) {
                    selectedCouponEntity = null;
                    onItemSelect.selectItem(null);
                    notifyItemChanged(holder.getAdapterPosition());
                    return;

                }
                // The field is set before the notify calls so the rebinds see the new selection.
                // The old row is rebound to clear its check. The test oldIndex > 0 excludes -1,
                // and 0 cannot occur since coupon rows start at 1.
                selectedCouponEntity = bean;
                onItemSelect.selectItem(bean);
                if (oldIndex > 0) {
                    notifyItemChanged(oldIndex);
                }
                // getAdapterPosition gives the holder's current position, not the position
                // captured when the row was bound.
                notifyItemChanged(holder.getAdapterPosition());
            });

            ((ViewHolder) holder).couponExplain.setOnClickListener((v) -> {
                // A new dialog is built on each tap from the coupon that was bound to this row.
                MsgCouponExplainDialog dialog = new MsgCouponExplainDialog(((ViewHolder) holder).itemView.getContext(), bean);
                dialog.show();

            });
        }
    }

    /**
     * Looks up a coupon row's views once per holder so binding doesn't search the layout each
     * time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView couponsName;
        TextView couponsIntroduce;
        TextView scopeGameNames;
        TextView couponsValue;
        TextView useEndTime;
        RelativeLayout seizeRela;
        TextView couponExplain;
        ImageView coupon_check;
        LinearLayout priceLinear;
        ShapeableImageView couponImg;
        RelativeLayout select_linear;
        TextView couponsRuleExplain;
        /**
         * 折扣
         */
        TextView tvDiscounts;
        /**
         * 固定减免时代表金额 如￥100这个特殊符号
         */
        TextView rmbSymbol;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            couponsName = itemView.findViewById(R.id.couponsName);
            couponsIntroduce = itemView.findViewById(R.id.couponsIntroduce);
            scopeGameNames = itemView.findViewById(R.id.scopeGameNames);
            couponsValue = itemView.findViewById(R.id.couponsValue);
            useEndTime = itemView.findViewById(R.id.useEndTime);
            seizeRela = itemView.findViewById(R.id.seizeRela);
            couponExplain = itemView.findViewById(R.id.coupon_explain);
            coupon_check = itemView.findViewById(R.id.coupon_check);
            priceLinear = itemView.findViewById(R.id.priceLinear);
            couponImg = itemView.findViewById(R.id.coupon_img);
            select_linear = itemView.findViewById(R.id.select_linear);
            couponsRuleExplain = itemView.findViewById(R.id.couponsRuleExplain);
            tvDiscounts = itemView.findViewById(R.id.tv_discounts);

            rmbSymbol = itemView.findViewById(R.id.rmb_symbol);
        }
    }

    /**
     * The footer shows only its static layout; onBindViewHolder sets nothing on it.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private OnItemSelect onItemSelect;

    public void setOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }


    /**
     * Receives the newly selected coupon, or null on deselect. It is called after
     * selectedCouponEntity changes and before the affected rows are rebound.
     */
    public interface OnItemSelect {
        void selectItem(CouponEntity bean);
    }

    /**
     * Public, with public fields, so that OnHeaderBindListener implementations outside the adapter
     * can fill the header. The adapter itself writes to none of these views.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvPrice;
        public final TextView tvCompensation;
        public final TextView tvReimbursementFees;
        public final TextView tvCoupon;

        public final TextView tvMerchantDiscountAmount;
        public final TextView tvTotalPrice;
        public final TextView tvTheNumberPriceHasBeenPaid;
        public final TextView tvCompensationPaid;
        /**
         * 去使用优惠券
         */
        public final TextView tvUseACoupon;

        public final View clMerchantDiscountAmount;

        public final View llNoCoupons;

        public HeaderViewHolder(View view) {
            super(view);

            this.tvPrice = view.findViewById(R.id.tv_price);
            this.tvCompensation = view.findViewById(R.id.tv_compensation);
            this.tvReimbursementFees = view.findViewById(R.id.tv_reimbursement_fees);
            this.tvCoupon = view.findViewById(R.id.tv_coupon);

            this.tvMerchantDiscountAmount = view.findViewById(R.id.tv_merchant_discount_amount);
            this.tvTotalPrice = view.findViewById(R.id.tv_total_price);
            this.tvTheNumberPriceHasBeenPaid = view.findViewById(R.id.tv_the_number_price_has_been_paid);
            this.tvCompensationPaid = view.findViewById(R.id.tv_compensation_paid);
            // 使用优惠券
            this.tvUseACoupon = view.findViewById(R.id.tv_use_a_coupon);

            // 商家优惠金额
            this.clMerchantDiscountAmount = view.findViewById(R.id.cl_merchant_discount_amount);

            //暂无优惠券
            this.llNoCoupons = view.findViewById(R.id.ll_no_coupons);
        }
    }

    /**
     * Called on every header bind: the first layout and each notifyHeaderChanged.
     */
    public interface OnHeaderBindListener {
        void onBind(HeaderViewHolder holder);
    }
}
