/*
 * Binds consulted goods entries (GameDetailEntity) to the item_consult layout, using a single view
 * type. Each bind first resets the status styling, then sets the status look, text, image and
 * labels from the entry. It also installs the click handlers. Delete and contact pass the bound
 * position to outside listeners, while the copy icon and the goods number put the goods number on
 * the clipboard. The whole item opens the goods detail route only for ON_STAND entries. addData
 * appends to the list, which is held by reference, and refreshes all rows.
 */
package com.evsatro.other.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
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
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.R;
import com.evsatro.other.enity.GameDetailEntity;
import com.evsatro.res.saturationView.SaturationView;
import com.evsatro.res.textView.StartIconTextView;

import java.util.List;
import java.util.Set;

public class ConsultAdapter extends RecyclerView.Adapter<ConsultAdapter.ViewHolder> {

    /**
     * Held by reference: addData appends to the caller's list and getData returns that same list.
     */
    private List<GameDetailEntity> gameDetailEntityList;
    private Context context;

    /**
     * Outside callbacks for the delete and contact buttons; each receives the view and the adapter
     * position.
     */
    private OnDeleteClickLister mDeleteClickListener;
    private OnConnetionClickLister mConnetionClickListener;

    public ConsultAdapter(List<GameDetailEntity> gameDetailEntityList, Context context) {
        this.gameDetailEntityList = gameDetailEntityList;
        this.context = context;
    }
    private OnItemAdapterListener listener;

    /**
     * Appends the new entries and rebinds every row.
     */
    public void addData(List<GameDetailEntity> list){
        gameDetailEntityList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     *获取数据
     */
    public List getData(){
        return gameDetailEntityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(gameDetailEntityList!=null){
            GameDetailEntity gameDetailEntity=gameDetailEntityList.get(position);
            // ON_STAND shows the item in full color with no overlay. Every other listed status
            // shows seizeRela, a status image and saturation 0f. A status not listed here, like a
            // null status, is shown as ON_STAND is.
            holder.seizeRela.setVisibility(View.GONE);
            SaturationView.getInstance().saturationView(holder.relaContent,1f);
            SaturationView.getInstance().saturationView(holder.relaTop,1f);
            holder.gameStatusImg.setBackgroundResource(0);
            if(gameDetailEntity.getStatus()!=null){
                if(gameDetailEntity.getStatus().equals("ON_STAND")){//在售
                    holder.seizeRela.setVisibility(View.GONE);
                    SaturationView.getInstance().saturationView(holder.relaContent,1f);
                    SaturationView.getInstance().saturationView(holder.relaTop,1f);
                    holder.gameStatusImg.setBackgroundResource(0);
                }else if(gameDetailEntity.getStatus().equals("TRADING")){//交易中
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    holder.gameStatusImg.setBackgroundResource(R.mipmap.img_trading);
                    SaturationView.getInstance().saturationView(holder.relaContent,0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,0f);
                }else if(gameDetailEntity.getStatus().equals("FORCE_DOWN_STAND") || gameDetailEntity.getStatus().equals("ONESELF_DOWN_STAND")){//下架
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    holder.gameStatusImg.setBackgroundResource(R.mipmap.img_delist);
                    SaturationView.getInstance().saturationView(holder.relaContent,0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,0f);
                }else if(gameDetailEntity.getStatus().equals("BEAN_SOLD")){//已售出
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    holder.gameStatusImg.setBackgroundResource(R.mipmap.img_been_sold);
                    SaturationView.getInstance().saturationView(holder.relaContent,0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,0f);
                } else if(gameDetailEntity.getStatus().equals("WAIT_VERIFY")){//审核中
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    holder.gameStatusImg.setBackgroundResource(R.mipmap.img_wait_verify);
                    SaturationView.getInstance().saturationView(holder.relaContent,0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,0f);
                } else if(gameDetailEntity.getStatus().equals("VERIFY_FAIL")){//审核未通过
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    holder.gameStatusImg.setBackgroundResource(R.mipmap.img_verify_fail);
                    SaturationView.getInstance().saturationView(holder.relaContent,0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,0f);
                }
            }

            //item的点击
            holder.linearDelete.setTag(position);
            //item的点击
            holder.linearConnetion.setTag(position);
            // The goods number shown here is the same value the copy handlers put on the clipboard
            // and the detail route receives.
            holder.goodsNumValue.setText(gameDetailEntity.getGoodsNo());

            if(!TextUtils.isEmpty(gameDetailEntity.getUpdateTime())){
                // Keeps the part before the first space and swaps '-' for '.', so a value shaped
                // like yyyy-MM-dd HH:mm:ss shows as yyyy.MM.dd.
                holder.closingTimeValue.setText(gameDetailEntity.getUpdateTime().split(" ")[0].replace("-","."));
            }

            // This is provisional text; the title block below overwrites accountNumber in every
            // case.
            holder.accountNumber.setText(gameDetailEntity.getTitle());
            holder.accountAddress.setText(gameDetailEntity.getSimpleMessage());
            // Loads the goods image with Glide's default options into gameImg.
            Glide.with(context)
                    .load(gameDetailEntity.getGoodsImg())
                    .into(holder.gameImg);

            // An empty price clears the text.
            if(!TextUtils.isEmpty(gameDetailEntity.getPrice())){
                // The amount is formatted by AmountUtils and prefixed with the yuan sign.
                holder.price.setText("￥"+ AmountUtils.getAmount(gameDetailEntity.getPrice()));
            } else {
                holder.price.setText("");
            }

            //账号信息
            if (StringUtils.isNotEmpty(gameDetailEntity.getTitle())) {
                //是否置顶
                if (gameDetailEntity.isTop()) {
                    // Pinned entries render the title as HTML with the top-account icon in front,
                    // through StartIconTextView.setIconText; unpinned entries get plain text.
                    holder.accountNumber.setIconText(
                            Html.fromHtml((StringUtils.isNotEmpty(gameDetailEntity.getTitle())
                                    ? gameDetailEntity.getTitle()
                                    : "")),
                            R.mipmap.home_icon_top_account_tag
                    );
                } else {
                    holder.accountNumber.setText(
                            StringUtils.isNotEmpty(gameDetailEntity.getTitle())
                                    ? gameDetailEntity.getTitle()
                                    : "");
                }
            } else {
                // An empty or null title clears the account text.
                holder.accountNumber.setText("");
            }

            // The lambda captures the position of this bind, so the listener gets the position the
            // row had when it was last bound.
            holder.linearDelete.setOnClickListener(v -> {
                if(mDeleteClickListener != null){
                    mDeleteClickListener.onDeleteClick(v, position);
                }
            });

            // Same as delete: the contact listener receives the position captured at bind time and
            // is skipped when unset.
            holder.linearConnetion.setOnClickListener(v -> {
                if(mConnetionClickListener != null){
                    mConnetionClickListener.onConnetionClick(v, position);
                }
            });

            //点击跳转
            if(gameDetailEntity.getStatus() != null &&  gameDetailEntity.getStatus().equals("ON_STAND")){
                // Opens the detail route with gameId, goodsNo and a click_location extra that
                // names this page; the route is attached only for ON_STAND entries, which are also
                // the ones drawn in full colour.
                holder.itemLinear.setOnClickListener((v)->{
                    ARouter.getInstance()
                            .build("/goods/GoodsDetails")
                            .withInt("gameId",gameDetailEntity.getGameId())
                            .withString("goodsNo",gameDetailEntity.getGoodsNo())
                            .withString("click_location","我的咨询页面")
                            .navigation();
                });
            } else {
                // 复用的条目不保留在售商品的跳转
                holder.itemLinear.setOnClickListener(null);
            }

            // Copies the goods number as plain text with no label, then shows a short toast;
            // tapping the goods number text does exactly the same.
            holder.copyImg.setOnClickListener((v)->{
                ClipboardManager cmb = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, gameDetailEntity.getGoodsNo()));
                Toaster.showShort("已复制");
            });
            holder.goodsNumValue.setOnClickListener((v)->{
                ClipboardManager cmb = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, gameDetailEntity.getGoodsNo()));
                Toaster.showShort("已复制");
            });

            //是否是赔付商品
            if(gameDetailEntity.isCompensation()){
                // Exactly one of the two compensation labels is visible after each bind, chosen by
                // isCompensation().
                holder.item_goods_list_little_img_compensate_label.setVisibility(View.VISIBLE);
                holder.item_goods_list_little_img_compensate_label2.setVisibility(View.GONE);
            }else{
                holder.item_goods_list_little_img_compensate_label.setVisibility(View.GONE);
                holder.item_goods_list_little_img_compensate_label2.setVisibility(View.VISIBLE);
            }

            //添加放心购图标
            if(gameDetailEntity.isConfidenceBuy()){
                // The confidence-buy label follows isConfidenceBuy() and is hidden otherwise.
                holder.item_goods_list_little_img_relieved_label.setVisibility(View.VISIBLE);
            }else{
                holder.item_goods_list_little_img_relieved_label.setVisibility(View.GONE);
            }
            // 显示官方截图标志
            boolean isShowOfficial = false;
            if(StringUtils.isNotEmpty(gameDetailEntity.getShotType())) {
                String tag = gameDetailEntity.getShotType();
                // Either of these two shot types shows the official verification badge; an empty
                // shot type or any other value leaves it hidden.
                if("PZDS_OFFICIAL".equals(tag) || "THIRD_SHOT".equals(tag)) {
                    isShowOfficial = true;
                }
            }
            holder.iv_official_number_verification.setVisibility(isShowOfficial ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder is never asked to bind one.
        if(gameDetailEntityList==null){
            return 0;
        }
        return gameDetailEntityList.size();
    }


    /**
     * Stores the selection listener, replacing any earlier one.
     */
    public void setListener(OnItemAdapterListener mlistener) {
        listener = mlistener;
    }



    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row is inflated from item_consult.
        return 0;
    }

    /**
     * Looks up each item_consult view once when the holder is created, so binding does no
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView goodsNumValue;
        private TextView closingTimeValue;
        private TextView accountAddress;
        private StartIconTextView accountNumber;
        private TextView price;
        private ShapeableImageView gameImg;
        private ImageView gameStatusImg ;
        private ImageView copyImg;
        private LinearLayout itemRela;
        private RelativeLayout itemLinear;
        private RelativeLayout relaContent;
        private RelativeLayout seizeRela;
        private RelativeLayout relaTop;
        private LinearLayout linearDelete;
        private LinearLayout linearConnetion;
        private ImageView item_goods_list_little_img_compensate_label;
        private ImageView item_goods_list_little_img_compensate_label2;
        private ImageView item_goods_list_little_img_relieved_label;
        private ImageView iv_official_number_verification;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsNumValue = itemView.findViewById(R.id.goods_num_value);
            closingTimeValue = itemView.findViewById(R.id.closing_time_value);
            accountAddress = itemView.findViewById(R.id.account_address);
            accountNumber = itemView.findViewById(R.id.account_number);
            price = itemView.findViewById(R.id.price);
            gameImg = itemView.findViewById(R.id.game_img);
            gameStatusImg = itemView.findViewById(R.id.gameStatusImg);
            copyImg = itemView.findViewById(R.id.copy_img);
            itemRela = itemView.findViewById(R.id.item_rela);
            itemLinear = itemView.findViewById(R.id.item_linear);
            relaContent = itemView.findViewById(R.id.relaContent);
            seizeRela = itemView.findViewById(R.id.seizeRela);
            relaTop = itemView.findViewById(R.id.relaTop);
            linearDelete = itemView.findViewById(R.id.linearDelete);
            linearConnetion = itemView.findViewById(R.id.linearConnetion);
            item_goods_list_little_img_compensate_label =  itemView.findViewById(R.id.item_goods_list_little_img_compensate_label);
            item_goods_list_little_img_compensate_label2 =  itemView.findViewById(R.id.item_goods_list_little_img_compensate_label2);
            item_goods_list_little_img_relieved_label =  itemView.findViewById(R.id.item_goods_list_little_img_relieved_label);
            iv_official_number_verification = itemView.findViewById(R.id.iv_official_number_verification);
        }
    }

    public interface OnItemAdapterListener {
        void selectItem(Set set);
    }

    /**
     * The position passed to onDeleteClick is the one captured when the row was bound.
     */
    public interface OnDeleteClickLister {
        /**
         * 点击事件
         * @param view 点击Item
         * @param position 点击位置
         */
        void  onDeleteClick(View view, int position);
    }

    /**
     * The position passed to onConnetionClick is the one captured when the row was bound.
     */
    public interface OnConnetionClickLister {
        /**
         * 点击事件
         * @param view 点击Item
         * @param position 点击位置
         */
        void  onConnetionClick(View view, int position);
    }

    /**
     * 暴露方法 外部进行回调
     * @param onDeleteClickLister
     */
    public void setOnDeleteClickListener(OnDeleteClickLister onDeleteClickLister){
        // Replaces any earlier delete listener; with null, delete taps do nothing.
        this.mDeleteClickListener = onDeleteClickLister;
    }

    /**
     * 暴露方法 外部进行回调
     * @param onConnetionClickLister
     */
    public void setOnConnetionClickListener(OnConnetionClickLister onConnetionClickLister){
        // Replaces any earlier contact listener; with null, contact taps do nothing.
        this.mConnetionClickListener = onConnetionClickLister;
    }

}
