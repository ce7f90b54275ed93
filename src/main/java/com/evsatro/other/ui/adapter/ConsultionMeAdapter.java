/*
 * Lists the user's consultation goods as cards and opens the detail screen for goods whose status
 * is ON_STAND. Each bind first resets the badge, overlay, hot marker and status texts, then
 * applies the active or expired look. It always sets the title, summary and image. The list given
 * to the constructor is kept by reference, and addData appends to it.
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.other.R;
import com.evsatro.other.enity.MyConsultationEntity;
import com.evsatro.res.saturationView.SaturationView;

import java.util.List;

public class ConsultionMeAdapter extends RecyclerView.Adapter<ConsultionMeAdapter.ViewHolder> {

    private List<MyConsultationEntity> gameDetailEntityList;
    private Context context;

    /**
     * Keeps the caller's list itself. With a null list the adapter shows nothing and addData
     * throws.
     */
    public ConsultionMeAdapter(List<MyConsultationEntity> accountEntityList, Context context) {
        this.gameDetailEntityList = accountEntityList;
        this.context = context;
    }

    public void addData(List<MyConsultationEntity> commonEntityList) {
        gameDetailEntityList.addAll(commonEntityList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Changes made to it appear after the next notify
     * call.
     */
    public List getData() {
        return gameDetailEntityList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_response_me, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (gameDetailEntityList != null) {
            MyConsultationEntity gameDetailEntity = gameDetailEntityList.get(position);
            // These resets come first because holders are recycled. A card that showed a badge,
            // overlay or hot marker for earlier data would otherwise keep it.
            holder.new_response.setVisibility(View.GONE);
            holder.seizeRela.setVisibility(View.GONE);
            holder.hot_img.setVisibility(View.GONE);
            holder.goods_status.setText("");
            holder.consultation_number.setText("");
            String status = gameDetailEntity.getStatus();
            // A null status skips both branches and leaves the reset defaults. Any non-null status
            // other than ON_STAND is shown as expired.
            if (gameDetailEntity.getStatus() != null) {
                if (status.equals("ON_STAND")) {
                    holder.consultation_number.setText("咨询人次:" + gameDetailEntity.getConsultNum());
                    // isConsult() true shows the new-consultation badge. Ten or more consultations
                    // show the hot marker.
                    if (gameDetailEntity.isConsult()) {
                        holder.new_response.setText("有新咨询");
                        holder.new_response.setVisibility(View.VISIBLE);
                    }
                    if (gameDetailEntity.getConsultNum() >= 10)
                        holder.hot_img.setVisibility(View.VISIBLE);
                    holder.seizeRela.setVisibility(View.GONE);
                    // Full saturation for active goods. The other branch passes 0.0f instead and
                    // shows the overlay.
                    SaturationView.getInstance().saturationView(holder.relaContent, 1.0f);
                    // The click passes both the goods number and the whole entity, as a
                    // Serializable, to the detail route.
                    holder.itemLinear.setOnClickListener(v -> {
                        ARouter.getInstance()
                                .build("/other/consultation_me_detail")
                                .withString("goodsNo", gameDetailEntity.getGoodsNo())
                                .withSerializable("entity", gameDetailEntity)
                                .navigation();
                    });
                } else {
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    SaturationView.getInstance().saturationView(holder.relaContent, 0.0f);
                    holder.goods_status.setText("商品已失效");
                }
            }
            holder.accountNumber.setText(gameDetailEntity.getTitle());
            holder.accountAddress.setText(gameDetailEntity.getSimpleMessage());
            Glide.with(context)
                    .load(gameDetailEntity.getGoodsImg())
                    .into(holder.gameImg);
            // The original price is written only when it is non-empty.
            if (!TextUtils.isEmpty(gameDetailEntity.getPrice()))
                holder.price.setText("原价: ￥" + AmountUtils.getAmount(gameDetailEntity.getPrice()));
        }
    }

    @Override
    public int getItemCount() {
        if (gameDetailEntityList == null)
            return 0;
        return gameDetailEntityList.size();
    }

    /**
     * 描述：ViewHolder的持有者
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView accountNumber, lowest_price, consultation_number, goods_status, accountAddress, price, new_response;
        private ShapeableImageView gameImg;
        private RelativeLayout relaContent, seizeRela, lowest_price_rela;
        private RelativeLayout itemLinear;
        private ImageView hot_img;

        public ViewHolder(View itemView) {
            super(itemView);
            accountAddress = itemView.findViewById(R.id.account_address);
            accountNumber = itemView.findViewById(R.id.account_number);
            price = itemView.findViewById(R.id.price);
            gameImg = itemView.findViewById(R.id.game_img);
            itemLinear = itemView.findViewById(R.id.item_linear);
            relaContent = itemView.findViewById(R.id.relaContent);
            seizeRela = itemView.findViewById(R.id.seizeRela);
            lowest_price_rela = itemView.findViewById(R.id.lowest_price_rela);
            lowest_price = itemView.findViewById(R.id.lowest_price);
            new_response = itemView.findViewById(R.id.new_response);
            goods_status = itemView.findViewById(R.id.goods_status);
            consultation_number = itemView.findViewById(R.id.consultation_number);
            hot_img = itemView.findViewById(R.id.hot_img);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }
}
