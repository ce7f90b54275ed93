/*
 * Lists coupons for the user to pick, from a list that setListBeans replaces as a whole, followed
 * by one footer row. getItemCount, getItemViewType and onCreateViewHolder agree that the position
 * equal to the list size is the footer. Binding fills each coupon's text, value, label and dates,
 * enables or disables selection by isCanUse, and draws the check mark from isSelect. Taps on the
 * selection area go to the OnItemSelect listener with the row index; the adapter only reads
 * isSelect and never changes it.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.other.R;
import com.evsatro.other.ui.dialog.CouponExplainDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty rather than null, so only the footer shows before the first setListBeans.
     */
    private List<CouponEntity> list = new ArrayList<>();
    private Context context;

    public SelectCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes the caller's list by reference and rebinds every row, which also refreshes the index
     * each selection listener captured.
     */
    public void setListBeans(List<CouponEntity> listSprites) {
        this.list = listSprites;
        notifyDataSetChanged();
    }


    /**
     * View type for coupon rows; TYPE_FOOTER marks the single trailing row.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Coupon rows use the selectable coupon layout and the footer uses the shared footer
        // layout.
        if (i == TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_coupon, viewGroup, false);
            return new ViewHolder(view);
        } else if (i == TYPE_FOOTER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_foot, viewGroup, false);
            return new FooterViewHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Footer holders fail this check and get nothing bound; for coupon rows, i is a direct
        // index into the list, since the footer is the last position.
        if (viewHolder instanceof ViewHolder) {
            CouponEntity boItem = list.get(i);
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.couponsName.setText(boItem.getCouponsName());
            holder.couponsIntroduce.setText(boItem.getCouponsIntroduce());
            holder.couponsValue.setText(AmountUtils.getAmount(boItem.getCouponsValue()));
            // An empty scope-games value shows the all-games text after the same prefix.
            if (TextUtils.isEmpty(boItem.getScopeGameNames())) {
                holder.scopeGameNames.setText("适用游戏:" + "全部游戏");
            } else {
                holder.scopeGameNames.setText("适用游戏:" + boItem.getScopeGameNames());
            }
            // The rule text is cleared when empty, so recycled rows do not keep the previous
            // coupon's rules.
            if (!TextUtils.isEmpty(boItem.getCouponsRuleExplain())) {
                holder.couponsRuleExplain.setText(boItem.getCouponsRuleExplain());
            } else {
                holder.couponsRuleExplain.setText("");
            }
            // Scope values 1, 2 and 3 each pick a label image; any other value clears the label
            // background.
            if (boItem.getScopeBusiness() == 1) {
                holder.coupons_label.setBackgroundResource(R.mipmap.tab_baopei);
            } else if (boItem.getScopeBusiness() == 2) {
                holder.coupons_label.setBackgroundResource(R.mipmap.tab_order);
            } else if (boItem.getScopeBusiness() == 3) {
                holder.coupons_label.setBackgroundResource(R.mipmap.tab_baoguang);
            } else {
                // Resource 0 removes the label background, so a recycled row does not keep the
                // previous label image.
                holder.coupons_label.setBackgroundResource(0);
            }
            Glide.with(context)
                    .load(boItem.getCouponsPicUrl())
                    .into(holder.couponImg);
            // timeLineStatus 0 shows the start time with the available-after suffix; any other
            // value shows the end time with the expiry suffix.
            holder.useEndTime.setText(boItem.getTimeLineStatus() == 0 ? boItem.getUseStartTime() + "后可用" : boItem.getUseEndTime() + "到期");
            // Usable coupons get enabled check and selection views and the 999999 explain colour;
            // others are disabled and get 333333. Both branches set all three, so recycled rows
            // never keep the old state.
            if (boItem.isCanUse()) {
                holder.coupon_check.setEnabled(true);
                holder.select_linear.setEnabled(true);
                holder.couponExplain.setTextColor(context.getResources().getColor(R.color.color999999));
            } else {
                //不可用
                holder.coupon_check.setEnabled(false);
                holder.select_linear.setEnabled(false);
                holder.couponExplain.setTextColor(context.getResources().getColor(R.color.color333333));
            }
            holder.useEndTime.setVisibility(View.VISIBLE);
            // The check image follows isSelect on every bind, so selection changes show only after
            // the caller updates the entities and rebinds.
            if (boItem.isSelect()) {
                holder.coupon_check.setBackgroundResource(R.mipmap.icon_checked);
            } else {
                holder.coupon_check.setBackgroundResource(R.mipmap.icon_checked_normal);
            }
            // Passes i, the position at bind time, kept by the listener until the row is bound
            // again. A disabled select_linear does not run this listener on touch, so unusable
            // coupons do not reach selectItem.
            holder.select_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, and taps are dropped while none is set.
                    if (onItemSelect != null) {
                        onItemSelect.selectItem(i);
                    }
                }
            });
            // The dialog receives the entity captured in this bind.
            holder.couponExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CouponExplainDialog dialog = new CouponExplainDialog(context, boItem);
                    dialog.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // Adds one for the footer: 4 coupons give 5 rows, and an empty list still shows the
        // footer.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last coupon is the footer.
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Caches the coupon row's child views once per inflated row; the Chinese notes name each
     * view's role.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        //卡券名称
        private TextView couponsName;
        //卡券名称简介
        private TextView couponsIntroduce;

        //适用游戏
        private TextView scopeGameNames;
        //卡券面值
        private TextView couponsValue;
        //可用时间或到期时间
        private TextView useEndTime;
        private RelativeLayout seizeRela;
        //使用说明
        private TextView couponExplain;
        //已选按钮
        private ImageView coupon_check;
        //底部价格
        private LinearLayout priceLinear;
        //优惠券图片
        private ShapeableImageView couponImg;
        //选中按钮
        private RelativeLayout select_linear;
        //卡券使用规则
        private TextView couponsRuleExplain;
        //优惠券类型
        private ImageView coupons_label;

        public ViewHolder(View view) {
            super(view);
            couponsName = view.findViewById(R.id.couponsName);
            couponsIntroduce = view.findViewById(R.id.couponsIntroduce);
            scopeGameNames = view.findViewById(R.id.scopeGameNames);
            couponsValue = view.findViewById(R.id.couponsValue);
            useEndTime = view.findViewById(R.id.useEndTime);
            seizeRela = view.findViewById(R.id.seizeRela);
            couponExplain = view.findViewById(R.id.coupon_explain);
            coupon_check = view.findViewById(R.id.coupon_check);
            priceLinear = view.findViewById(R.id.priceLinear);
            couponImg = view.findViewById(R.id.coupon_img);
            select_linear = view.findViewById(R.id.select_linear);
            couponsRuleExplain = view.findViewById(R.id.couponsRuleExplain);
            coupons_label = view.findViewById(R.id.coupons_label);
        }

    }

    /**
     * The footer binds no data, so its holder keeps no views.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Null until setOnItemSelect is called; while null, taps on coupons do nothing.
     */
    private OnItemSelect onItemSelect;

    /**
     * Called with the list index of the tapped coupon; the receiver decides what selection means
     * and must update isSelect and refresh the list.
     */
    public interface OnItemSelect {

        void selectItem(int index);
    }

    public void setOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }
}
