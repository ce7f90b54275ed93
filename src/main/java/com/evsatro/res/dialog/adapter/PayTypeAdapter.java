/*
 * Lists payment channels. For each row, the icon and label are chosen from the payChannel string:
 * ALIPAY, WECHAT, or MERCHANT with its balance. A radio image marks the selected row, tracked in
 * paySelectPos, and a divider is hidden on the last row. Tapping either the row or its radio image
 * stores the position, informs the listener and redraws every row so only one radio is red.
 */
package com.evsatro.res.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.res.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：支付方式的适配器
 */

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.ViewHolder> {

    private List<PayTypeEntity> payTypeEntityList;
    /**
     * Starts at 0, so the first channel is selected until setPosStatus or a tap changes it.
     */
    private int paySelectPos = 0; //默认首个选中
    private OnItemAdapterListener listener;
    public PayTypeAdapter() {
    }

    /**
     * 设置适配器数据
     *
     * @param data
     */
    public void setData(List<PayTypeEntity> data) {
        // Copies the items into a list owned by the adapter, so later changes to the caller's list
        // do not affect it. A null argument makes addAll throw a NullPointerException.
        if (payTypeEntityList == null) {
            payTypeEntityList = new ArrayList<>();
        }
        payTypeEntityList.clear();
        payTypeEntityList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置默认选择状态
     *
     * @param integ
     */
    public void setPosStatus(int integ) {
        // Any index may be given; one outside the list leaves every radio grey.
        this.paySelectPos = integ;
        notifyDataSetChanged();
    }

    @Override
    public PayTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_type, parent, false);
        return new PayTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayTypeAdapter.ViewHolder holder, final int position) {
        if (payTypeEntityList != null) {
            PayTypeEntity payTypeEntity = payTypeEntityList.get(position);
            // Any other channel value sets none of the three views, so they keep the layout's
            // content or what this holder last showed.
            if (payTypeEntity.getPayChannel().equals("ALIPAY")) { //“ALIPAY”：支付宝支付
                holder.pay_icon.setBackgroundResource(R.mipmap.ali_icon_new);
                holder.pay_type_name.setText("支付宝");
                holder.pay_select_img.setContentDescription("支付宝");
            } else if (payTypeEntity.getPayChannel().equals("WECHAT")) { //“WECHAT”：微信支付
                holder.pay_icon.setBackgroundResource(R.mipmap.wx_icon_new);
                holder.pay_type_name.setText("微信");
                holder.pay_select_img.setContentDescription("微信");
            } else if (payTypeEntity.getPayChannel().equals("MERCHANT")) { // “MERCHANT”：储值金支付
                holder.pay_icon.setBackgroundResource(R.mipmap.merchant_number);
                // The balance is concatenated exactly as the entity returns it.
                holder.pay_type_name.setText("储值金(可用额度￥" + payTypeEntity.getBalance() + ")");
                holder.pay_select_img.setContentDescription("储值金");
            }
        }
        if (position==0){
            holder.pay_select_img.setBackgroundResource(R.mipmap.icon_radio_red);
        }else {
            holder.pay_select_img.setBackgroundResource(R.mipmap.icon_radio_grey);
        }

        // Only the row equal to paySelectPos gets the red radio; all others are grey.
        if (paySelectPos == position) {
            holder.pay_select_img.setBackgroundResource(R.mipmap.icon_radio_red);
        } else {
            holder.pay_select_img.setBackgroundResource(R.mipmap.icon_radio_grey);
        }
        // The divider is hidden on the last row only. This is reached only with a non-null list,
        // because the count is 0 otherwise.
        if (position == payTypeEntityList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        //条目点击
        holder.pay_relative.setOnClickListener(view -> {
            paySelectPos = position;
            if (listener != null) {
                listener.clickItem(position);
            }
            notifyDataSetChanged();
        });
        //按钮点击
        holder.pay_select_img.setOnClickListener(view -> {
            paySelectPos = position;
            if (listener != null) {
                listener.clickItem(position);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return payTypeEntityList == null ? 0 : payTypeEntityList.size();
    }

    /**
     * Holds the views of one payment row, found once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //支付方式的LayOut
        private RelativeLayout pay_relative;
        //支付方式的图标
        private ImageView pay_icon;
        //支付方式的描述
        private TextView pay_type_name;
        //支付方式的选中状态
        private Button pay_select_img;

        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            pay_relative = itemView.findViewById(R.id.pay_relative);
            pay_icon = itemView.findViewById(R.id.pay_icon);
            pay_type_name = itemView.findViewById(R.id.pay_type_name);
            pay_select_img = itemView.findViewById(R.id.pay_select_img);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * The listener is read at click time, so it can be replaced at any point.
     */
    public void setListener(PayTypeAdapter.OnItemAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnItemAdapterListener {
        void clickItem(int position);
    }
}
