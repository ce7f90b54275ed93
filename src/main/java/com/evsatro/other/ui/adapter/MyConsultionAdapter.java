/*
 * Shows the user's consultation list in a RecyclerView, with one row per MyConsultationEntity in
 * the list passed to the constructor. The adapter keeps that list and appends to it through
 * addData. Binding first resets every view that a recycled row may have changed, then branches on
 * status. "ON_STAND" rows show the inquiry count, badges and lowest price, and open the detail
 * route through ARouter with the goods number. Any other non-null status shows an overlay and
 * hides the bottom area. Taps on the delete area go to the listener set with
 * setOnCancelFollowClickLister, which receives the holder's position at click time.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.other.R;
import com.evsatro.other.enity.MyConsultationEntity;
import com.evsatro.res.badgeview.DisplayUtil;
import com.evsatro.res.saturationView.SaturationView;

import java.util.List;

public class MyConsultionAdapter extends RecyclerView.Adapter<MyConsultionAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself rather than a copy, and addData calls addAll on it, so that
     * method needs a non-null list that accepts additions; a null list only makes the adapter show
     * zero rows.
     */
    private List<MyConsultationEntity> gameDetailEntityList;
    /**
     * Used for Glide image loads and for converting the overlay height from dp to pixels.
     */
    private Context context;

    public MyConsultionAdapter(List<MyConsultationEntity> gameDetailEntityList, Context context) {
        this.gameDetailEntityList = gameDetailEntityList;
        this.context = context;
    }

    /**
     * 添加数据
     *
     * @param list
     */
    public void addData(List<MyConsultationEntity> list) {
        // Null or empty input returns before any change, so RecyclerView never gets an empty
        // insert range.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The start index is the old size, read before addAll; with 20 rows already held and 10
        // new ones, this notifies an insert of 10 items at position 20.
        int start = this.gameDetailEntityList.size();
        this.gameDetailEntityList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Hands out the same list the adapter holds, as a raw type; changes made through it are not
     * announced to RecyclerView, so whoever changes it must notify the adapter.
     */
    public List getData() {
        return gameDetailEntityList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_response, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the holder's current binding position instead of the position argument. NO_POSITION
        // means the holder is no longer bound, so nothing is drawn.
        int pos = holder.getBindingAdapterPosition();
        if (gameDetailEntityList == null || pos == RecyclerView.NO_POSITION) {
            return;
        }
        MyConsultationEntity consultation = gameDetailEntityList.get(pos);
        String status = consultation.getStatus();
        // Recycled holders keep whatever their last row set, so each optional badge, overlay, text
        // and the click listener is cleared before the status branch sets only what applies to
        // this row.
        holder.new_response.setVisibility(View.GONE);
        holder.seizeRela.setVisibility(View.GONE);
        holder.hot_img.setVisibility(View.GONE);
        holder.goods_status.setText("");
        holder.consultation_number.setText("");
        holder.bottom_rela.setVisibility(View.VISIBLE);
        holder.itemLinear.setOnClickListener(null);
        // A null status skips both branches, which leaves the row in its reset state with no click
        // action; the shared fields below are still filled.
        if (consultation.getStatus() != null) {
            if ("ON_STAND".equals(status)) {//已上架
                holder.consultation_number.setText("询价人次:" + consultation.getConsultNum());
                if (consultation.isReply()) {
                    holder.new_response.setText("有新回复");
                    holder.new_response.setVisibility(View.VISIBLE);
                }
                // consultNum of 10 or more shows the hot icon, so 9 leaves it hidden and 10 shows
                // it.
                if (consultation.getConsultNum() >= 10) {
                    holder.hot_img.setVisibility(View.VISIBLE);
                }
                holder.seizeRela.setVisibility(View.GONE);
                // Passes 1 for listed rows; the other branch passes 0 on the same content view, so
                // every bind sets the value and recycled rows do not carry it over.
                SaturationView.getInstance().saturationView(holder.relaContent, 1);
                // The lowest-price row appears only when a value is present, formatted by
                // AmountUtils and prefixed with the currency sign.
                if (!TextUtils.isEmpty(consultation.getValue())) {
                    holder.lowest_price_rela.setVisibility(View.VISIBLE);
                    holder.lowest_price.setText("¥" + AmountUtils.getAmount(consultation.getValue()));
                } else {
                    holder.lowest_price_rela.setVisibility(View.GONE);
                }
                // Only listed rows get a click action, and it uses the goods number of the entity
                // captured in this bind; other rows keep the null listener set during the reset.
                holder.itemLinear.setOnClickListener(v -> {
                    ARouter.getInstance()
                            .build("/other/my_consultation_detail")
                            .withString("goodsNo", consultation.getGoodsNo())
                            .navigation();
                });
            } else {//商品已失效
                // The overlay's size is rebuilt on each bind as full width by 84 dp, converted to
                // pixels with the adapter's context.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 84));
                holder.seizeRela.setLayoutParams(layoutParams);
                holder.seizeRela.setVisibility(View.VISIBLE);
                SaturationView.getInstance().saturationView(holder.relaContent, 0);
                holder.bottom_rela.setVisibility(View.GONE);
                // The bottom area is hidden above, so only the overlay and this status text show
                // for the row.
                holder.goods_status.setText("商品已失效");
            }
        }
        // The tag holds the bind-time position, but the click handler below reads the live
        // position instead.
        holder.linearDelete.setTag(position);
        holder.accountNumber.setText(consultation.getTitle());
        holder.accountAddress.setText(consultation.getSimpleMessage());
        Glide.with(context).load(consultation.getGoodsImg()).into(holder.gameImg);
        // The original price is cleared when empty, so a recycled row never shows the previous
        // item's price.
        if (!TextUtils.isEmpty(consultation.getPrice())) {
            holder.price.setText("原价: ￥" + AmountUtils.getAmount(consultation.getPrice()));
        } else {
            holder.price.setText("");
        }
        holder.linearDelete.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still receives taps,
            // and taps are dropped while it is null.
            if (onCancelFollowClickLister != null) {
                // Read the position at click time so removals made since the bind do not shift the
                // index. Skip the click when the holder is unbound (NO_POSITION).
                int clickPos = holder.getBindingAdapterPosition();
                if (clickPos != RecyclerView.NO_POSITION) {
                    onCancelFollowClickLister.onCancelFollowClick(v, clickPos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, which matches the early return in onBindViewHolder.
        if (gameDetailEntityList == null) {
            return 0;
        }
        return gameDetailEntityList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView accountAddress;
        private TextView accountNumber;
        private TextView price;
        private ShapeableImageView gameImg;
        private RelativeLayout itemLinear;
        private RelativeLayout relaContent;
        private RelativeLayout seizeRela;
        private LinearLayout linearDelete;
        private RelativeLayout lowest_price_rela;
        private TextView lowest_price;
        private TextView new_response;
        private TextView goods_status;
        private TextView consultation_number;
        private ImageView hot_img;
        private RelativeLayout bottom_rela;

        public ViewHolder(@NonNull View view) {
            super(view);
            accountAddress = view.findViewById(R.id.account_address);
            accountNumber = view.findViewById(R.id.account_number);
            price = view.findViewById(R.id.price);
            gameImg = view.findViewById(R.id.game_img);
            itemLinear = view.findViewById(R.id.item_linear);
            relaContent = view.findViewById(R.id.relaContent);
            seizeRela = view.findViewById(R.id.seizeRela);
            linearDelete = view.findViewById(R.id.linearDelete);
            lowest_price_rela = view.findViewById(R.id.lowest_price_rela);
            lowest_price = view.findViewById(R.id.lowest_price);
            new_response = view.findViewById(R.id.new_response);
            goods_status = view.findViewById(R.id.goods_status);
            consultation_number = view.findViewById(R.id.consultation_number);
            hot_img = view.findViewById(R.id.hot_img);
            bottom_rela = view.findViewById(R.id.bottom_rela);
        }
    }

    /**
     * Null until setOnCancelFollowClickLister is called.
     */
    private OnCancelFollowClickLister onCancelFollowClickLister;

    public void setOnCancelFollowClickLister(OnCancelFollowClickLister onCancelFollowClickLister) {
        this.onCancelFollowClickLister = onCancelFollowClickLister;
    }

    /**
     * Receives the tapped view and the adapter position; the adapter does not remove the row
     * itself, so the receiver must change the list and notify.
     */
    public interface OnCancelFollowClickLister {
        void onCancelFollowClick(View v, int position);
    }

}
