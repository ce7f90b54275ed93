/*
 * Lists payment channels and tracks one chosen row in paySelectPos; each row has an icon, a name,
 * a check button and a divider. setData copies the channels into an adapter-owned list and
 * redraws. A tap on a row or its check button stores the position, tells the listener and redraws,
 * so only that row shows as checked. setPosStatus lets the caller move the choice from outside.
 */
package com.evsatro.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.recharge.R;

import java.util.ArrayList;
import java.util.List;

public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.ViewHolder> {
    /**
     * Null until the first setData; getItemCount reports 0 meanwhile, and clearData empties it but
     * keeps the instance.
     */
    private List<PayTypeEntity> payTypeEntityList;
    /**
     * Index of the checked row. It defaults to the first channel and is not checked against the
     * list size.
     */
    private int paySelectPos = 0;

    public void setData(List<PayTypeEntity> payTypes) {
        if (payTypeEntityList == null) {
            payTypeEntityList = new ArrayList<>();
        }
        payTypeEntityList.clear();
        payTypeEntityList.addAll(payTypes);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (payTypeEntityList != null) {
            payTypeEntityList.clear();
        }
        notifyDataSetChanged();
    }

    public void setPosStatus(int posStatus) {
        this.paySelectPos = posStatus;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_method, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (payTypeEntityList != null) {
            PayTypeEntity payTypeEntity = payTypeEntityList.get(position);
            // Channel codes are matched exactly. The first code gets its own icon, label and the
            // recommended badge, and the second hides the badge. Any other code sets none of these
            // views.
            if (payTypeEntity.getPayChannel().equals("ALIPAY")) {
                holder.pay_icon.setBackgroundResource(R.mipmap.ali_icon_new);
                holder.pay_type_name.setText("支付宝");
                holder.pay_select_img.setContentDescription("支付宝");
                holder.img_recommend.setVisibility(View.VISIBLE);

            } else if (payTypeEntity.getPayChannel().equals("WECHAT")) {
                holder.pay_icon.setBackgroundResource(R.mipmap.wx_icon_new);
                holder.pay_type_name.setText("微信");
                holder.pay_select_img.setContentDescription("微信");
                holder.img_recommend.setVisibility(View.GONE);
            }
        }

        if(position == 0){
            holder.pay_select_img.setBackgroundResource(R.mipmap.icon_checked);
        }else{
            holder.pay_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
        }

        // This check runs last, so paySelectPos alone decides which background the button ends
        // with.
        if(paySelectPos == position){
            holder.pay_select_img.setBackgroundResource(R.mipmap.icon_checked);
        }else{
            holder.pay_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
        }

        // Hides the divider under the final row; for example, with two channels only row 1 has no
        // line.
        if(position == payTypeEntityList.size()-1){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }

        // The row and the check button share the same handling: record the position, call the
        // listener, then rebind all rows to move the check mark.
        holder.pay_relative.setOnClickListener(v -> {
            paySelectPos = position;
            if (listener != null) {
                listener.clickItem(position);
            }
            notifyDataSetChanged();
        });

        holder.pay_select_img.setOnClickListener(v -> {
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

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout pay_relative;
        private ImageView pay_icon;
        private TextView pay_type_name;
        /**
         * A Button serves as the check mark; its background image shows the state.
         */
        private Button pay_select_img;
        private View line;
        private ImageView img_recommend;


        public ViewHolder(View itemView) {
            super(itemView);
            pay_relative = itemView.findViewById(R.id.pay_relative);
            pay_icon = itemView.findViewById(R.id.pay_icon);
            pay_type_name = itemView.findViewById(R.id.pay_type_name);
            pay_select_img = itemView.findViewById(R.id.pay_select_img);
            line = itemView.findViewById(R.id.line);
            img_recommend = itemView.findViewById(R.id.img_recommend);
        }
    }

    private OnItemAdapterListener listener;

    public void setListener(OnItemAdapterListener listener) {
        this.listener = listener;
    }

    public interface OnItemAdapterListener {
        void clickItem(int position);
    }
}
